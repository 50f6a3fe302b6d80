/*
 * Builds a WIDGET_EVENT command for a main window, adding an entry for Tag and for each optional
 * field that is non-null. It keeps the identifying fields so that events can be compared: equals
 * and hashCode use the desktop tag, tag, view tag, context, widget tag, menu context and
 * arguments. The blocking flag only selects the channel in getChannel, while buildingModel and isX
 * only decide whether their entries are added; none of the three affects equality.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.client.interfaces.ClientBridgeCommand;
import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;
import com.zentaria.util.methods.FlStringUtil;

import java.util.Arrays;

public class WidgetEventCommand extends MainWindowCommand {

  private String tag;
  private String viewTag;
  private String context;
  private String widgetTag;
  private String menuContext;
  private boolean blocking;
  private String desktopTag;
  private String[] arguments;

  public WidgetEventCommand(MainWindow desktop, String tag, String viewTag, String context, String widgetTag, String menuContext,
                            boolean blocking, String[] arguments, boolean buildingModel,
                            boolean isX) {
    super(desktop, CommandInput.CommandType.WIDGET_EVENT);
    this.tag = tag;
    this.viewTag = viewTag;
    this.context = context;
    this.widgetTag = widgetTag;
    this.menuContext = menuContext;
    this.blocking = blocking;
    this.arguments = arguments;
    // The window tag is read once here, so equality uses the tag the window had at construction.
    desktopTag = desktop.getTag();

    this.addString("Tag", tag);
    if (viewTag != null)
      this.addString("ViewTag", viewTag);

    if (context != null)
      this.addString("Context", context);

    if (widgetTag != null)
      this.addString("WidgetTag", widgetTag);

    if (menuContext != null)
      this.addString("MenuContext", menuContext);

    // IsX and ModelBuilder are added only when true, so a false value leaves the key absent rather
    // than sending false.
    if (isX)
      this.addBoolean("IsX", true);

    if (arguments != null)
      this.addStringArray("Arguments", arguments);

    if (buildingModel)
      this.addBoolean("ModelBuilder", buildingModel);
  }

  public ClientBridgeCommand.Channel getChannel() {
    return blocking ? ClientBridgeCommand.Channel.BLOCKING : ClientBridgeCommand.Channel.NONBLOCKING;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof WidgetEventCommand))
      return false;
    WidgetEventCommand otherEvent = (WidgetEventCommand) other;
    // String fields are compared with FlStringUtil.equals and arguments with Arrays.equals.
    // Arrays.equals compares element by element and treats two null arrays as equal.
    if (FlStringUtil.equals(this.desktopTag, otherEvent.desktopTag) &&
          FlStringUtil.equals(this.tag, otherEvent.tag) &&
          FlStringUtil.equals(this.viewTag, otherEvent.viewTag) &&
          FlStringUtil.equals(this.context, otherEvent.context) &&
          FlStringUtil.equals(this.widgetTag, otherEvent.widgetTag) &&
          FlStringUtil.equals(this.menuContext, otherEvent.menuContext) &&
          Arrays.equals(this.arguments, otherEvent.arguments)) {
      return true;
    }

    return false;
  }

  @Override
  public int hashCode() {
    // Sums the hash codes of the non-null fields that equals compares, so a null field adds 0 and
    // the int sum wraps on overflow. Addition ignores order, so swapping the values of tag and
    // viewTag gives the same hash.
    int widgetEventHash = 0;

    if (this.desktopTag != null)
      widgetEventHash += this.desktopTag.hashCode();
    if (this.tag != null)
      widgetEventHash += this.tag.hashCode();
    if (this.viewTag != null)
      widgetEventHash += this.viewTag.hashCode();
    if (this.context != null)
      widgetEventHash += this.context.hashCode();
    if (this.widgetTag != null)
      widgetEventHash += this.widgetTag.hashCode();
    if (this.menuContext != null)
      widgetEventHash += this.menuContext.hashCode();
    if (this.arguments != null)
      widgetEventHash += Arrays.hashCode(this.arguments);

    return widgetEventHash;
  }
}
