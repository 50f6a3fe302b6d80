package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class ClientWidgetTableChangeCommand extends ClientWidgetChangeCommand {

  /**
   * The table change types.
   */
  public static enum ChangeType {
    BOOLDATA, CLICKED_COLUMN_HEADER, DATA, NAMEDDATA, SELECT
  }

  /**
   * Constructor.
   * @param desktop The desktop.
   * @param tag The tag.
   * @param viewTag The view tag.
   * @param changeType The change type.
   * @param rowIndex The row index.
   * @param columnIndex The column index.
   * @param value The new value.
   */
  public ClientWidgetTableChangeCommand(MainWindow desktop, String tag, String viewTag, ChangeType changeType, int rowIndex, int columnIndex, String value) {
    super(desktop, null, tag, viewTag, ChangeWidgetType.TABLE, CommandInput.CommandType.TABLE_CHANGE, new String[]{value});

    this.addString("ChangeType", changeType.toString());
    this.addInt("Row", rowIndex);
    this.addInt("Column", columnIndex);
  }

  /**
   * Constructor.
   * @param desktop The desktop.
   * @param tag The tag.
   * @param viewTag The view tag.
   * @param rowIndexes The row indexes.
   * @param selectedRowIndex The selected row index.
   */
  public ClientWidgetTableChangeCommand(MainWindow desktop, String tag, String viewTag, int[] rowIndexes, int selectedRowIndex) {
    super(desktop, null, tag, viewTag, ChangeWidgetType.TABLE, CommandInput.CommandType.TABLE_CHANGE, new String[1]);

    this.addString("ChangeType", ChangeType.SELECT.toString());
    this.addIntArray("Rows", rowIndexes);
    this.addInt("Row", selectedRowIndex);
  }

  /**
   * Constructor.
   * @param desktop The desktop.
   * @param tag The tag.
   * @param viewTag The view tag.
   * @param rowName The row name.
   * @param rowNameColumn The row name column.
   * @param valueColumn The value column.
   * @param value The new value.
   */
  public ClientWidgetTableChangeCommand(MainWindow desktop, String tag, String viewTag, String rowName, int rowNameColumn, int valueColumn, String value) {
    super(desktop, null, tag, viewTag, ChangeWidgetType.TABLE, CommandInput.CommandType.TABLE_CHANGE, new String[]{value});

    this.addString("ChangeType", ChangeType.NAMEDDATA.toString());
    this.addString("RowName", rowName);
    this.addInt("NameColIndex", rowNameColumn);
    this.addInt("Column", valueColumn);
  }

  /**
   * Constructor.
   * @param desktop The desktop.
   * @param tag The tag.
   * @param viewTag The view tag.
   * @param columnIndex The clicked column index.
   */
  public ClientWidgetTableChangeCommand(MainWindow desktop, String tag, String viewTag, int columnIndex) {
    super(desktop, null, tag, viewTag, ChangeWidgetType.TABLE, CommandInput.CommandType.TABLE_CHANGE, new String[1]);

    this.addString("ChangeType", ChangeType.CLICKED_COLUMN_HEADER.toString());
    this.addInt("Column", columnIndex);
  }

}
