package com.zentaria.guiclient.commands;

import com.zentaria.client.interfaces.ClientBridgeCommand;
import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class ClientWidgetDisplayTableChangeCommand extends ClientWidgetChangeCommand {

  public static enum ChangeType {
    SELECT, CLICKED_COLUMN_HEADER
  }

  public boolean clickColumn = false;

  /**
   * Constructor.
   * @param desktop The desktop.
   * @param tag The tag.
   * @param viewTag The view tag.
   * @param changeType The change type.
   * @param rows The row numbers.
   */
  public ClientWidgetDisplayTableChangeCommand(MainWindow desktop, String tag, String viewTag, ChangeType changeType, int[] rows, String modelInputId, boolean clickColumn) {
    super(desktop, null, tag, viewTag, ChangeWidgetType.TABLE, CommandInput.CommandType.DISPLAY_TABLE_CHANGE, new String[]{modelInputId});

    this.clickColumn = clickColumn;
    this.addString("ChangeType", changeType.toString());
    this.addIntArray("Rows", rows);
  }

  /**
   * Constructor.
   * @param desktop The desktop.
   * @param tag The tag.
   * @param viewTag The view tag.
   * @param columnIndex The clicked column index.
   */
  public ClientWidgetDisplayTableChangeCommand(MainWindow desktop, String tag, String viewTag, int columnIndex) {
    super(desktop, null, tag, viewTag, ChangeWidgetType.TABLE, CommandInput.CommandType.DISPLAY_TABLE_CHANGE, new String[1]);

    this.clickColumn = true;
    this.addString("ChangeType", ChangeType.CLICKED_COLUMN_HEADER.toString());
    this.addInt("ColumnIndex", columnIndex);
  }

  public ClientBridgeCommand.Channel getChannel() {
    return clickColumn ? ClientBridgeCommand.Channel.BLOCKING : ClientBridgeCommand.Channel.NONBLOCKING;
  }
}
