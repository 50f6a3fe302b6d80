package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;
import com.zentaria.util.datatransfer.PrimitiveBinarySerializer;
import com.zentaria.widgets.CsWidget;
import com.zentaria.widgets.IWindow;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ClientWidgetChangeCommand extends MainWindowCommand {

  public static enum ChangeWidgetType {
    BROWSER, CHECKBORDERPANEL, CHECKBOX, COLOR, COMBOBOX, LISTBOX, PUSHBUTTON, RADIO, SECTION, SLIDER, TEXTAREA, TEXTFIELD, TABBEDPANE, TABLE, TOGGLEBUTTON, TREE
  }

  private Map<String, ByteArrayInputStream> streams;
  private IWindow widgetWindow;

  /**
   * Constructor with an empty value.
   * @param desktop The desktop.
   * @param tag The tag.
   * @param viewTag The view tag.
   * @param widgetType The widget type.
   */
  public ClientWidgetChangeCommand(MainWindow desktop, String tag, String viewTag, ChangeWidgetType widgetType) {
    this(desktop, null, tag, viewTag, widgetType, CommandInput.CommandType.WIDGET_CHANGE, new String[0]);
  }
    
  /**
   * Single String constructor.
   * @param desktop The desktop.
   * @param tag The tag.
   * @param viewTag The view tag.
   * @param widgetType The widget type.
   * @param value The value of the changed widget.
   */
  public ClientWidgetChangeCommand(MainWindow desktop, String tag, String viewTag, ChangeWidgetType widgetType, String value) {
    this(desktop, null, tag, viewTag, widgetType, CommandInput.CommandType.WIDGET_CHANGE, new String[]{value});
  }

  /**
   * Single String constructor.
   * @param desktop The desktop.
   * @param widget The widget, used for checking the widgets window.
   * @param tag The tag.
   * @param viewTag The view tag.
   * @param widgetType The widget type.
   * @param value The value of the changed widget.
   */
  public ClientWidgetChangeCommand(MainWindow desktop, CsWidget widget, String tag, String viewTag, ChangeWidgetType widgetType, String value) {
    this(desktop, widget, tag, viewTag, widgetType, CommandInput.CommandType.WIDGET_CHANGE, new String[]{value});
  }

  /**
   * Single int array constructor.
   * @param desktop The desktop.
   * @param tag The tag.
   * @param viewTag The view tag.
   * @param widgetType The widget type.
   * @param value The value of the changed widget.
   */
  public ClientWidgetChangeCommand(MainWindow desktop, String tag, String viewTag, ChangeWidgetType widgetType, int[] value) {
    super(desktop, CommandInput.CommandType.WIDGET_CHANGE);
    this.addString("Tag", tag);
    this.addString("ViewTag", viewTag);
    // The type is sent as its enum constant name, such as "TEXTFIELD".
    this.addString("Type", widgetType.toString());
    this.addIntArray("Value", value);
  }

  /**
   * Constructor for widget-specific subclasses.
   * @param desktop The desktop.
   * @param widget The widget, used for checking the widgets window.
   * @param tag The tag.
   * @param viewTag The view tag.
   * @param widgetType The widget type.
   * @param commandType The command type.
   * @param value The value of the changed widget.
   */
  public ClientWidgetChangeCommand(MainWindow desktop, CsWidget widget, String tag, String viewTag, ChangeWidgetType widgetType, CommandInput.CommandType commandType, String[] value) {
    super(desktop, commandType);
    this.addString("Tag", tag);
    this.addString("ViewTag", viewTag);
    this.addString("Type", widgetType.toString());
    // A null value adds no "Value" entry, while the empty-value constructor still adds an empty
    // array.
    if (value != null)
      this.addStringArray("Value", value);
    if (widget != null)
      this.widgetWindow = widget.getOwnerWindow();
  }

  public void putStringArray(String name, String[] strings) {
    this.putSerialized(name, PrimitiveBinarySerializer.PrimitiveType.STRINGARRAY, strings);
  }

  public void putIntArray(String name, int[] ints) {
    this.putSerialized(name, PrimitiveBinarySerializer.PrimitiveType.INTARRAY, ints);
  }

  /**
   * Registers the property as a stream and records its byte length under the name plus "Size", so
   * "Value" gives "ValueSize".
   */
  private void putSerialized(String name, PrimitiveBinarySerializer.PrimitiveType primitiveType, Object data) {
    this.addStream(name);
    if (streams == null)
      streams = new HashMap<String, ByteArrayInputStream>();
    byte[] bytes;
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrimitiveBinarySerializer.write(primitiveType, new DataOutputStream(baos), data);
      bytes = baos.toByteArray();
    } catch (IOException e) {
      // Any IOException from serializing is rethrown unchecked, so callers need no throws clause.
      throw new IllegalStateException(e);
    }
    streams.put(name, new ByteArrayInputStream(bytes));
    this.addInt(name + "Size", bytes.length);
  }

  @Override
  public byte[] readStream(String propertyKey, int remaining) {
    // The key must first be registered through putStringArray or putIntArray; otherwise no stream
    // exists for it.
    ByteArrayInputStream bais = streams.get(propertyKey);
    // Hands out at most remaining bytes per call. For example, 10 bytes left with remaining 4
    // gives chunks of 4, 4 and 2, then an empty array.
    int read = bais.available() > remaining ? remaining : bais.available();
    byte[] data = new byte[read];
    try {
      bais.read(data);
      // An empty read means the stream is used up, so it is rewound to its start and the same
      // bytes can be sent again by a reused command.
      if (read == 0)
        bais.reset();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return data;
  }

  /**
   * Reuse relies on readStream rewinding each stream once it has been drained.
   */
  public boolean isReusable() {
    return true;
  }

  @Override
  public boolean isSendable(boolean isX, long timestamp) {
    if (!super.isSendable(isX, timestamp))
      return false;
    // Commands from a widget whose owner window is closed are held back. Commands built without a
    // widget skip this check.
    if (widgetWindow != null && widgetWindow.isClosed())
      return false;
    return true;
  }
}
