/*
 * Applies server-sent table changes to a CsTable, and applies foreground, font style and cell
 * updates to a CsDisplayTable. applyDeltas is the entry point. For each NTableDelta it appends new
 * columns, then either replaces the whole content through applyContent or applies added rows, cell
 * updates and removed rows through addRows. It then removes columns and updates the selection,
 * headers and header visibility. All of this runs inside one batch update on the widget, and the
 * returned flag becomes true once a cell of a non-text column, or a choice cell given a new value,
 * is written.
 */
package com.zentaria.guiclient.widgets;

import com.zentaria.communication.ndata.NTableCellFontStyle;
import com.zentaria.communication.ndata.NTableCellForeground;
import com.zentaria.communication.ndata.NTableCellToolTip;
import com.zentaria.communication.ndata.NTableCellUpdate;
import com.zentaria.communication.ndata.NTableChoiceColumn;
import com.zentaria.communication.ndata.NTableColumn;
import com.zentaria.communication.ndata.NTableColumnChoices;
import com.zentaria.communication.ndata.NTableContent;
import com.zentaria.communication.ndata.NTableDelta;
import com.zentaria.communication.ndata.NTableHeader;
import com.zentaria.communication.ndata.NTableRowOrColumn;
import com.zentaria.widgets.CsCheckColumn;
import com.zentaria.widgets.CsChoiceColumn;
import com.zentaria.widgets.CsDisplayTable;
import com.zentaria.widgets.CsImageColumn;
import com.zentaria.widgets.CsTable;
import com.zentaria.widgets.CsTableColumn;
import com.zentaria.widgets.CsTextColumn;

import java.util.List;

public class TableDeltaApplier {

  /**
   * Returns whether any delta reported a change. A caller that was already batching keeps its
   * batch open, and refreshLayout runs in every case, even when a delta throws.
   */
  public static boolean applyDeltas(CsTable widget, List<NTableDelta> deltas) {
    boolean changed = false;

    boolean wasBatching = widget.isBatchUpdate();
    widget.beginBatchUpdate();

    try {
      for (NTableDelta delta : deltas) {
        addColumns(widget, delta);

        // With full content, columns are removed before the content is written, so the content's
        // column indices match the final column set.
        if (delta.content != null) {
          removeColumns(widget, delta);
          boolean tableChanged = applyContent(widget, delta.content);
          changed = changed || tableChanged;
        } else {
          boolean tableChanged = false;

          // addRows reads each added row's data by the widget's current column index, so at this
          // point it still sees the columns this delta removes afterwards.
          tableChanged = addRows(widget, delta);
          changed = changed || tableChanged;

          removeColumns(widget, delta);
        }

        // Selection:
        if (delta.rows != null && delta.column != -2) {
          if (delta.rows.length == 1 && delta.column != -1) {
            widget.select(delta.rows[0], delta.column);
          } else
          // This is not for supporting multiple column selection !!!
          if (delta.rows.length > 0) {
            widget.selectRows(delta.rows, delta.firstRowSelected);
          } else {
            widget.clearSelection();
          }
        }

        if (delta.headers != null) {
          for (NTableHeader h : delta.headers) {
            widget.getColumn(h.column).setHeader(h.header);
          }
        }

        // Last update should decide wether column headers
        // shown or not
        if (delta.showHeaders != null) {
          // Only the last element counts, so showHeaders of {true, false} hides the headers.
          widget.setHeaderVisible(delta.showHeaders[delta.showHeaders.length - 1]);
        }
      }
    } finally {
      if (!wasBatching) {
        widget.endBatchUpdate();
      }

      // Must update so that column widths are updated
      widget.refreshLayout();
    }

    return changed;
  }

  /**
   * Builds one column per entry at index i and takes its editable flags from content.editable[i],
   * so content must be non-null whenever columns is.
   */
  public static void createColumns(CsTable widget, NTableContent content,
      List<NTableColumn> columns) {
    if (columns != null) {
      for (int i = 0; i < columns.size(); ++i) {
        createColumn(columns.get(i), content.editable[i], content.choiceData, i, widget);
      }
    }
  }

  /**
   * New columns are appended at the current column count. Their editable flags come from
   * addedColumnData when it is present, otherwise from the delta's full content, and a delta with
   * neither throws.
   */
  private static void addColumns(CsTable widget, NTableDelta delta) {
    List<NTableColumn> columns = delta.addedColumns;
    if (columns != null) {
      boolean[][] editable = null;

      if (delta.addedColumnData == null) {
        if (delta.content == null) {
          throw new RuntimeException("Error in table delta transfer");
        }

        editable = delta.content.editable;
      }

      for (int i = 0; i < columns.size(); ++i) {
        NTableColumn col = columns.get(i);
        int column = widget.getColumnCount();

        boolean[] colEditable = null;
        if (editable != null) {
          colEditable = editable[i];
        } else {
          colEditable = delta.addedColumnData.get(i).editable;
        }

        createColumn(col, colEditable, delta.choiceData, column, widget);

        if (delta.addedColumnData != null) {
          NTableRowOrColumn rc = delta.addedColumnData.get(i);

          int rowCount = widget.getRowCount();

          // Only rows that already exist are filled: with 3 rows and 5 data values, values 0 to 2
          // are written and the rest are dropped.
          for (int j = 0; j < rc.data.length && j < rowCount; ++j) {
            widget.setValue(rc.data[j], j, column);
          }

          applyForegrounds(widget, rc.foregrounds);
          applyToolTips(widget, rc.toolTips);
        }
      }
    }
  }

  private static void createColumn(NTableColumn col, boolean[] colEditable,
      List<NTableChoiceColumn> choiceData, int column, CsTable widget) {
    CsTableColumn tableColumn = null;
    // Constant names are looked up from the transferred string
    CsTableColumn.DataType dataType = CsTableColumn.DataType.valueOf(col.dataTypeStr);

    String columnName = col.header;

    switch (dataType) {
    case a:
    case b:
      {
        // The column is editable unless exactly one flag is sent: {false} makes it read-only,
        // while {true, false} leaves it editable here.
        boolean editable = true;
        if (colEditable.length == 1) {
          editable = colEditable[0];
        }

        tableColumn = new CsTextColumn(widget, columnName, col.width, editable, false, false);
        break;
      }
      case c:

      // Check columns are always created editable.
      tableColumn = new CsCheckColumn(widget, columnName, col.width, true, col.uncheckedIcon,
          col.checkedIcon, false, false);
      break;
      case d:
      {

        String description[] = null;
        String value[] = null;

        // Find values and descriptions from NTableChoiceColumn:
        for (NTableChoiceColumn choices : choiceData) {
          if (choices.column == column) {
            description = choices.descriptions;
            value = choices.values;
            break;
          }
        }

        tableColumn = new CsChoiceColumn(widget, columnName, col.width, true, value, description, false);

        break;

      }
      case e:
        tableColumn = new CsImageColumn(widget, columnName, col.width);
        break;
    }

    tableColumn.setResizable(col.resizable);
    tableColumn.setWidth(col.width);
    tableColumn.setGrow(col.grow);
    tableColumn.setTextAlignment(col.textAlignment);
    // Every created column is unsortable and fixed in place, whatever the transferred column says.
    tableColumn.setSortable(false);
    tableColumn.setReorderable(false);
  }

  private static void removeColumns(CsTable widget, NTableDelta delta) {
    if (delta.removedColumns != null) {
      for (int c : delta.removedColumns) {
        widget.removeColumn(c);
      }
    }
  }

  //
  // ------------- :NEW TABLE DELTA SYNCH -------------------
  //

  public static boolean applyContent(CsTable widget, NTableContent content) {
    // Replaces the table's rows, tooltips, foregrounds and editable flags with the transferred
    // content; the result is true if applyRow reported a change for any row.
    boolean changed = false;

    String[][] tableData = content.data;

    int i = 0;
    int rowCount = widget.getRowCount();
    for (i = 0; i < tableData.length; ++i) {
      // Rows are appended until row i exists, and afterwards setRowCount(i) sets the count to the
      // data length, so a 5-row table given 3 data rows ends with 3 rows.
      while (i >= rowCount) {
        widget.addRow();
        rowCount = widget.getRowCount();
      }

      boolean valueChanged = applyRow(widget, content, tableData[i], i);
      changed = changed || valueChanged;
    }

    widget.setRowCount(i);
    // Tooltips and foregrounds are cleared first so that cells absent from the new content lose
    // their old values.
    widget.clearToolTips();
    applyToolTips(widget, content.toolTips);
    widget.clearForegrounds();

    applyForegrounds(widget, content.foregrounds);

    // Update editable flags:
    if (content.editable != null) {
      for (int c = 0; c < widget.getColumnCount(); ++c) {
        CsTableColumn col = widget.getColumn(c);
        for (int r = 0; r < widget.getRowCount(); ++r) {
          // A column with fewer flags than rows reuses its first flag, so editable[c] of {false}
          // makes every row read-only.
          col.setEditable(content.editable[c].length > r ? content.editable[c][r] : content.editable[c][0],
              r);
        }
      }
    }

    return changed;
  }

  private static void applyToolTips(CsTable widget, List<NTableCellToolTip> toolTips) {
    if (toolTips != null) {
      for (NTableCellToolTip t : toolTips) {
        widget.setToolTip(t.text, t.row, t.column, false);
      }
    }
  }

  private static void applyForegrounds(CsTable widget, List<NTableCellForeground> foregrounds) {
    if (foregrounds != null) {
      for (NTableCellForeground c : foregrounds) {
        widget.setForeground(NWidgetToCs.convertColor(c.color), c.row, c.column, false);
      }
    }
  }

  public static void applyDisplayForegrounds(CsDisplayTable widget,
      List<NTableCellForeground> foregrounds) {
    if (foregrounds != null) {
      for (NTableCellForeground c : foregrounds) {
        widget.setForeground(NWidgetToCs.convertColor(c.color), c.row, c.column, false);
      }
    }
  }

  public static void applyDisplayFontStyles(CsDisplayTable widget,
      List<NTableCellFontStyle> fontStyles) {
    if (fontStyles != null) {
      for (NTableCellFontStyle style : fontStyles) {
        widget.setFontStyle(style.style, style.row, style.column);
      }
    }
  }

  /**
   * Values past the widget's column count are skipped. Any non-text column marks the row as
   * changed, whether or not its value differs.
   */
  private static boolean applyRow(CsTable widget, NTableContent content, String[] rowData, int row) {
    boolean changed = false;

    for (int i = 0; i < rowData.length; ++i) {
      if (i < widget.getColumnCount()) {
        CsTableColumn tableColumn = widget.getColumn(i);

        if (!(tableColumn instanceof CsTextColumn)) {
          changed = true;
        }

        if (tableColumn instanceof CsChoiceColumn) {
          List<NTableColumnChoices> choices = null;

          for (NTableChoiceColumn choiceData : content.choiceData) {
            if (choiceData.column == i) {
              choices = choiceData.choices;
              break;
            }
          }

          if (choices != null && choices.size() > 0) {
            // The choice list is indexed by row, so each row carries its own set of choices.
            NTableColumnChoices c = choices.get(row);

            String value = rowData[i];
            widget.setChoiceValue(value, c.values, c.descriptions, row, i);
          } else {
            widget.setValue(rowData[i], row, i);
          }
        } else {
          widget.setValue(rowData[i], row, i);
        }
      }
    }

    return changed;
  }

  /**
   * Handles an incremental delta in a fixed order: added rows, then cell updates, then removed
   * rows. Cell update indices therefore count rows before removal and can address the rows just
   * added.
   */
  private static boolean addRows(CsTable widget, NTableDelta delta) {
    boolean changed = false;

    // Added rows:
    if (delta.addedRows != null) {
      for (NTableRowOrColumn rc : delta.addedRows) {
        widget.addRow();

        int lastRow = widget.getRowCount() - 1;

        for (int i = 0; i < widget.getColumnCount(); ++i) {
          CsTableColumn tableColumn = widget.getColumn(i);
          if (tableColumn instanceof CsChoiceColumn) {
            NTableColumnChoices choices = null;

            // A choice column without a matching entry in rc.choices is written as a plain value.
            for (NTableColumnChoices c : rc.choices) {
              if (c.column == i) {
                choices = c;
                break;
              }
            }

            if (choices != null) {
              widget.setChoiceValue(rc.data[i], choices.values, choices.descriptions, lastRow, i);
            } else {
              widget.setValue(rc.data[i], lastRow, i);
            }
          } else {
            widget.setValue(rc.data[i], lastRow, i);
          }
          // A row with fewer editable flags than columns reuses its first flag for the remaining
          // columns.
          tableColumn.setEditable(rc.editable.length > i ? rc.editable[i] : rc.editable[0], lastRow);
        }

        // Setting colors:
        applyForegrounds(widget, rc.foregrounds);
        applyToolTips(widget, rc.toolTips);

        if (rc.editInLastRowIfTabbedOutsideTable) {
          boolean wasBatching = widget.isBatchUpdate();
          // The batch is ended so that editLastRow acts on a live widget, and it is reopened
          // afterwards only if it had been open.
          widget.endBatchUpdate();
          try {
            widget.editLastRow();
          } finally {
            if (wasBatching) {
              widget.beginBatchUpdate();
            }
          }
        }
      }
    }
    // Updated rows:
    if (delta.cellUpdates != null) {
      for (NTableCellUpdate cu : delta.cellUpdates) {
        boolean valueChanged = applyCellUpdate(widget, cu);
        changed = changed || valueChanged;
      }
    }

    // Removed rows:
    if (delta.removedRows != null) {
      widget.removeRows(delta.removedRows);
    }

    return changed;
  }

  /**
   * The type is a bit set: 2 sets editable, 4 the foreground, 8 the tooltip, 0x10 the choices and
   * 1 the value. For example, type 0x11 sets the choices with cu.value and skips the plain
   * setValue, type 0x10 keeps the cell's current value, and type 1 alone counts as a change only
   * for a non-text column.
   */
  private static boolean applyCellUpdate(CsTable widget, NTableCellUpdate cu) {
    boolean changed = false;

    int row = cu.row;
    int col = cu.col;

    if ((cu.type & 2) > 0) {
      widget.getColumn(col).setEditable(cu.editable, row);
    }
    if ((cu.type & 4) > 0) {
      widget.setForeground(NWidgetToCs.convertColor(cu.foreground), row, col, false);
    }
    if ((cu.type & 8) > 0) {
      widget.setToolTip(cu.toolTip, cu.row, cu.col, false);
    }

    boolean wasCategories = false;

    if ((cu.type & 0x10) > 0) {
      String value;

      // We use the value of the current cell if no value is stated and the type is only for categories.
      if ((cu.type & 1) > 0) {
        value = cu.value;
        wasCategories = true;
        changed = true;
      } else {
        value = widget.getValue(row, col);
      }

      widget.setChoiceValue(value, cu.values, cu.descriptions, row, col);
    }
    if ((cu.type & 1) > 0 && !wasCategories) {

      widget.setValue(cu.value, row, col);

      if (!(widget.getColumn(col) instanceof CsTextColumn)) {
        changed = true;
      }
    }

    return changed;
  }

  /**
   * Only bits 4 and 0x20 are read here; any other bits in the type are ignored.
   */
  public static void applyDisplayCellUpdates(CsDisplayTable widget, List<NTableCellUpdate> cellUpdates) {
    for (NTableCellUpdate cu : cellUpdates) {
      int row = cu.row;
      int col = cu.col;

      if ((cu.type & 4) > 0) {
        widget.setForeground(NWidgetToCs.convertColor(cu.foreground), row, col, false);
      }
      if ((cu.type & 0x20) > 0) {
        widget.setFontStyle(cu.fontStyle, row, col);
      }
    }
  }

}
