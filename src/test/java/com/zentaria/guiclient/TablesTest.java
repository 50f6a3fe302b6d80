/*
 * Tests how tables, display tables and trees in a shown view take server updates and report user
 * actions. Each test starts from the same view "v": table "mat" with columns Name and Used,
 * display table "res" with coloured and bold-styled cells, and check-box tree "parts" with the
 * unloaded node "bolts". Server updates come in two ways, either through TableDeltaApplier and
 * TreeUpdater directly or wrapped as an NWidgetChange in an NMainWindow answer. User actions are
 * checked as the TABLE_CHANGE, DISPLAY_TABLE_CHANGE and TREE_CHANGE lines that commands() returns.
 * Tree updates are also tested on a bare TagMappedTree built by populated().
 */
package com.zentaria.guiclient;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.communication.ndata.*;
import com.zentaria.guiclient.widgets.ClientTreeNode;
import com.zentaria.guiclient.widgets.LabelTreeNode;
import com.zentaria.guiclient.widgets.TableDeltaApplier;
import com.zentaria.guiclient.widgets.TagMappedTree;
import com.zentaria.guiclient.widgets.TreeUpdater;
import com.zentaria.widgets.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * J6: tables and display tables (TableDeltaApplier, the user's edits, selections and sorting). J7: trees (TreeUpdater,
 * lazy nodes, TagMappedTree). Selecting a node of a view's tree asks Display.getCurrent() for the focus control: not
 * testable without a display.
 */
class TablesTest extends DesktopTestBase {

    /**
     * Widgets of the shown view, looked up once per test after the view is built.
     */
    private CsTable table;
    private CsDisplayTable display;

    @BeforeEach
    void openView() {
        startStandAlone();
        NTable nTable = w(new NTable(), "mat", 0);
        nTable.multiSelect = true;
        nTable.columns = new ArrayList<>(Arrays.asList(column("a", "Name"), column("c", "Used")));
        // Editable flags are kept per column: column 0 has one flag for every row, and column 1 is
        // editable only in row 0, so user edits of copper's Used cell send nothing.
        nTable.content = content(new String[][] { { "steel", "on" }, { "copper", "off" } }, new boolean[][] { { true }, { true, false } });
        NDisplayTable nDisplay = w(new NDisplayTable(), "res", 1);
        nDisplay.columnHeaders = new String[] { "Quantity", "Value" };
        nDisplay.columnTypes = new String[] { "STRING", "STRING" };
        nDisplay.tableData = new String[][] { { "mass", "2" }, { "volume", "3" } };
        // Foreground at row 1, column 1 (volume's value) with red 200, and a font style of 1,
        // which the display test reads back at cell 0,0.
        nDisplay.foregrounds = Arrays.asList(foreground(1, 1));
        nDisplay.fontStyles = Arrays.asList(new NTableCellFontStyle());
        nDisplay.fontStyles.get(0).style = 1;
        NTreeItem bolts = item(new NTreeItem(), "bolts");
        // Marked unloaded and without children, so expanding it is left to the server.
        bolts.unloaded = true;
        NCheckBoxTree tree = w(tree(new NCheckBoxTree(), bolts), "parts", 2);
        tree.confirmListener = true;
        show(view("v", "settings", nTable, nDisplay, tree));
        table = (CsTable) window.getViewManager().getWidget("v", "mat");
        display = (CsDisplayTable) window.getViewManager().getWidget("v", "res");
        // Building the view sends commands of its own, so the log is cleared and each test sees
        // only its own lines.
        clearSent();
    }

    private static NTableColumn column(String type, String header) {
        NTableColumn column = new NTableColumn();
        column.dataTypeStr = type;
        column.header = header;
        return column;
    }

    /**
     * data is per row, but editable is indexed by column and then by row, as the tests of
     * editability show.
     */
    private static NTableContent content(String[][] data, boolean[][] editable) {
        NTableContent content = new NTableContent();
        content.data = data;
        content.editable = editable;
        return content;
    }

    private static NTableCellForeground foreground(int row, int column) {
        NTableCellForeground fg = new NTableCellForeground();
        fg.color = new NColor();
        fg.color.red = 200;
        fg.row = row;
        fg.column = column;
        return fg;
    }

    private static NTableCellToolTip tip(int row, int column, String text) {
        NTableCellToolTip tip = new NTableCellToolTip();
        tip.row = row;
        tip.column = column;
        tip.text = text;
        return tip;
    }

    private static NTableCellUpdate update(int type, int row, int col, String value) {
        NTableCellUpdate cu = new NTableCellUpdate();
        cu.type = type;
        cu.row = row;
        cu.col = col;
        cu.value = value;
        return cu;
    }

    private static NTableDelta delta() {
        // Every delta made here starts with column -2. Only the selection test changes it, using
        // -1 for whole rows and a column index for a single cell.
        NTableDelta delta = new NTableDelta();
        delta.column = -2;
        return delta;
    }

    private boolean applyDeltas(NTableDelta delta) {
        // Applies one delta straight to the table, without an answer. Its result is true for a
        // delta that changes something and false for an empty one.
        return TableDeltaApplier.applyDeltas(table, Arrays.asList(delta));
    }

    /**
     * Sends the deltas through the ordinary answer path: the change is addressed to view "v" and
     * the widget path tag, and wrapped in an NMainWindow.
     */
    private void applyChange(String pathTag, String type, String kind, NTableDelta tableDelta, NTreeDelta treeDelta) {
        NWidgetChange change = new NWidgetChange();
        change.viewTag = "v";
        change.pathTag = pathTag;
        change.type = type;
        change.change = kind;
        change.tableDeltas = Arrays.asList(tableDelta);
        change.treeChange = treeDelta;
        NMainWindow nmw = new NMainWindow();
        nmw.widgetChanges = new ArrayList<>(Arrays.asList(change));
        apply(nmw);
    }

    @Test
    void userEditsACellAndTheServersDeltaUpdatesTheTable() {
        table.userEditCell(1, 0, "brass");
        assertEquals(Arrays.asList("TABLE_CHANGE Tag=mat ViewTag=v Type=TABLE Value=[brass] ChangeType=DATA Row=1 Column=0"), commands());

        NTableDelta delta = delta();
        NTableRowOrColumn row = new NTableRowOrColumn();
        row.data = new String[] { "iron", "off" };
        row.editable = new boolean[] { true };
        delta.addedRows = Arrays.asList(row);
        delta.cellUpdates = Arrays.asList(update(1, 1, 0, "Brass"));
        // One added row and one cell update arrive together, so the row count goes from 2 to 3 and
        // copper's name becomes "Brass".
        applyChange("mat", "C", "ay", delta, null);
        assertEquals(3, table.getRowCount());
        assertEquals("Brass", table.getValue(1, 0));
        assertEquals("iron", table.getValue(2, 0));
    }

    @Test
    void contentReplacesRowsAndCellStateAndOneEditableFlagHoldsForAllRows() {
        table.setToolTip("old", 0, 0, false);
        NTableDelta delta = delta();
        // Three rows with flags {{true},{false,true}}: column 0's single flag makes row 2
        // editable, and column 1's row 2 lies past its array and ends up not editable.
        delta.content = content(new String[][] { { "gold", "on" }, { "lead", "off" }, { "tin", "off" } }, new boolean[][] { { true }, { false, true } });
        delta.content.toolTips = Arrays.asList(tip(0, 1, "checked"));
        delta.content.foregrounds = Arrays.asList(foreground(0, 0));
        assertTrue(applyDeltas(delta));
        assertEquals("tin", table.getValue(2, 0));
        // New content drops cell state the user had set, such as the old tooltip at 0,0.
        assertNull(table.getToolTip(0, 0));
        assertEquals("checked", table.getToolTip(0, 1));
        assertEquals(200, table.getForeground(0, 0).getRed());
        assertTrue(table.getColumn(0).isEditable(2) && table.getColumn(1).isEditable(1));
        assertFalse(table.getColumn(1).isEditable(2));

        delta.content = content(new String[][] { { "zinc", "on" } }, new boolean[][] { { true }, { true } });
        applyDeltas(delta);
        assertEquals(1, table.getRowCount());
    }

    @Test
    void columnsAreAddedWithTheirDataAndRemoved() {
        NTableDelta add = delta();
        add.addedColumns = Arrays.asList(column("a", "Density"));
        NTableRowOrColumn data = new NTableRowOrColumn();
        // Three entries for a table with two rows; the third has no row to fill. The column goes
        // in at index 2, so its tooltip is addressed as 1,2.
        data.data = new String[] { "7850", "8960", "past the last row" };
        data.editable = new boolean[] { false };
        data.toolTips = Arrays.asList(tip(1, 2, "kg/m^3"));
        add.addedColumnData = Arrays.asList(data);
        applyDeltas(add);
        assertEquals("8960", table.getValue(1, 2));
        assertEquals("kg/m^3", table.getToolTip(1, 2));

        NTableDelta remove = delta();
        remove.removedColumns = new int[] { 1 };
        applyDeltas(remove);
        assertEquals(2, table.getColumnCount());
        assertEquals("Density", table.getColumn(1).getHeader());

        add.addedColumnData = null;
        // An added column without its data is refused with an exception, not added empty.
        assertThrows(RuntimeException.class, () -> applyDeltas(add));
    }

    @Test
    void cellUpdatesApplyWhatTheirTypeBitsSayAndDeltasSelect() {
        // With type 2|8 the cell at 0,0 takes the editability and the tooltip but keeps its value,
        // so "ignored" never reaches the table and steel stays.
        NTableCellUpdate cu = update(2 | 8, 0, 0, "ignored");
        cu.toolTip = "not editable";
        NTableDelta delta = delta();
        delta.cellUpdates = Arrays.asList(cu, update(1, 1, 1, "on"));
        delta.removedRows = new int[] { 1 };
        // Updates and row removal in one delta: the update to row 1 is applied and row 1 is then
        // removed, leaving one row.
        assertTrue(applyDeltas(delta));
        assertEquals("steel", table.getValue(0, 0));
        assertFalse(table.getColumn(0).isEditable(0));
        assertEquals("not editable", table.getToolTip(0, 0));
        assertEquals(1, table.getRowCount());
        assertFalse(applyDeltas(delta()));

        NTableDelta select = delta();
        select.rows = new int[] { 0 };
        select.column = -1;
        applyDeltas(select);
        // Column -1 selects whole rows, so the selection is not a single cell; column 1 then
        // narrows it to one cell, and an empty row list clears it.
        assertFalse(table.getSelection().isSingleCell());
        select.column = 1;
        applyDeltas(select);
        assertTrue(table.getSelection().isSingleCell());
        select.rows = new int[0];
        applyDeltas(select);
        assertTrue(table.getSelection().isEmpty());
    }

    @Test
    void userSelectionsSortingAndCheckEditsSendTableCommands() {
        table.userSelectRows(0, 1);
        table.userSelectCell(1, 0);
        table.userClickColumnHeader(1);
        table.userEditCell(0, 1, "off");
        // Row 1 of column 1 is not editable, so this edit sends nothing and only four table
        // commands are expected. The Used column sends its "off" edit as BOOLDATA false.
        table.userEditCell(1, 1, "on");
        display.userSelectRows(1);
        display.userClickColumnHeader(0);
        String t = "TABLE_CHANGE Tag=mat ViewTag=v Type=TABLE ", d = "DISPLAY_TABLE_CHANGE Tag=res ViewTag=v Type=TABLE Value=[null] ";
        assertEquals(Arrays.asList(t + "Value=[null] ChangeType=SELECT Rows=[0, 1] Row=0", t + "Value=[null] ChangeType=SELECT Row=1 Column=0",
                t + "Value=[null] ChangeType=CLICKED_COLUMN_HEADER Column=1", t + "Value=[false] ChangeType=BOOLDATA Row=0 Column=1",
                d + "ChangeType=SELECT Rows=[1]", d + "ChangeType=CLICKED_COLUMN_HEADER ColumnIndex=0"), commands());
    }

    @Test
    void displayTableTakesColoursAndFontStylesOfItsDataAndUpdates() {
        assertEquals(200, display.getForeground(1, 1).getRed());
        assertEquals(1, display.getFontStyle(0, 0));
        // Type 0x20|1 on the display table changes only the font style; the value stays "volume".
        NTableCellUpdate font = update(0x20 | 1, 1, 0, "ignored");
        font.fontStyle = 2;
        // Type 4 sets the foreground, here a new NColor with every component left at its default.
        NTableCellUpdate colour = update(4, 0, 1, null);
        colour.foreground = new NColor();
        TableDeltaApplier.applyDisplayCellUpdates(display, Arrays.asList(font, colour));
        assertEquals(2, display.getFontStyle(1, 0));
        assertEquals("volume", display.getValue(1, 0));
        assertNotNull(display.getForeground(0, 1));
    }

    @Test
    void rowsMovedByTheServerKeepTheirCellStateAndSelectionsAfterwardsAreSent() {
        NWidgetChange insert = new NWidgetChange();
        insert.viewTag = "v";
        insert.pathTag = "res";
        insert.type = "NONE";
        insert.change = "d";
        // Inserts "density", "7" at row 0 of the display table. The red foreground of volume's
        // value then moves with its row from 1,1 to 2,1.
        insert.valueArray = new String[] { "density", "7" };
        insert.valueInt = 0;
        insert.value = "True";
        NMainWindow nmw = new NMainWindow();
        nmw.widgetChanges = new ArrayList<>(Arrays.asList(insert));
        apply(nmw);
        assertEquals(200, display.getForeground(2, 1).getRed());
        display.userSelectRows(0);
        // The selection is sent with the view's row index after the insert.
        assertEquals(Arrays.asList("DISPLAY_TABLE_CHANGE Tag=res ViewTag=v Type=TABLE Value=[null] ChangeType=SELECT Rows=[0]"), commands());

        table.userSelectRows(1);
        NTableDelta delta = delta();
        delta.removedRows = new int[] { 0 };
        applyChange("mat", "C", "ay", delta, null);
        // Removing steel moves copper to row 0, along with its non-editable Used flag and its
        // selection.
        assertFalse(table.getColumn(1).isEditable(0));
        assertArrayEquals(new int[] { 0 }, table.getSelection().getRows());
    }

    // J7

    static <T extends NTreeItem> T item(T item, String tag, NTreeItem... children) {
        item.tag = tag;
        item.dataTag = tag + "data";
        item.label = new NTreeLabel();
        item.label.mainText = tag.toUpperCase();
        item.children.addAll(Arrays.asList(children));
        return item;
    }

    static <T extends NTree> T tree(T tree, NTreeItem... roots) {
        tree.selectionMode = "MULTIPLE";
        tree.children.addAll(Arrays.asList(roots));
        return tree;
    }

    /**
     * Builds a tree with roots a and b. a is expanded with children a1 and a2; b is unloaded with
     * a null children list; a2 is selected.
     */
    private static TagMappedTree populated() {
        TagMappedTree tree = new TagMappedTree("t");
        NTreeItem a = item(new NTreeItem(), "a", item(new NTreeItem(), "a1"), item(new NTreeItem(), "a2"));
        a.expanded = true;
        NTreeItem b = item(new NTreeItem(), "b");
        b.unloaded = true;
        b.children = null; // a leaf may come without a children list
        NTree data = tree(new NTree(), a, b);
        data.selection = new String[] { "a2" };
        TreeUpdater.populateTree(tree, data);
        return tree;
    }

    private static String[] tags(CsTreeNode<?> parent) {
        return Arrays.stream(parent.getChildren()).map(CsTreeNode::getTag).toArray(String[]::new);
    }

    @Test
    void expandingALazyNodeAsksTheServerWhichAddsItsChildren() {
        CsTree tree = (CsTree) window.getViewManager().getWidget("v", "parts");
        tree.getNode("bolts").expand();
        assertEquals(Arrays.asList("TREE_CHANGE Tag=parts ViewTag=v Type=TREE Value=[bolts] ChangeType=EXPAND"), commands());

        NTreeDelta delta = new NTreeDelta();
        NAddedTreeItem m6 = item(new NAddedTreeItem(), "m6");
        m6.parent = "bolts";
        m6.checkable = true;
        delta.added = Arrays.asList(m6);
        // Adding a child under the unloaded node marks it loaded and expanded.
        applyChange("parts", "H", "aJ", null, delta);
        assertEquals("M6", ((LabelTreeNode) tree.getNode("m6")).getText());
        assertFalse(tree.getNode("bolts").isUnloaded());
        assertTrue(tree.isExpanded("bolts"));

        clearSent();
        ((CsCheckBoxTreeNode<?>) tree.getNode("m6")).check(true);
        tree.getNode("bolts").collapse();
        tree.userMouseClick(1, true);
        // The first key sends nothing. The mouse click and the second key each send CONFIRM.
        tree.userKey(40);
        tree.userKey(10);
        String c = "TREE_CHANGE Tag=parts ViewTag=v Type=TREE Value=";
        assertEquals(Arrays.asList(c + "[m6, true] ChangeType=CHECK", c + "[bolts] ChangeType=COLLAPSE", c + "[null] ChangeType=CONFIRM",
                c + "[null] ChangeType=CONFIRM"), commands());
    }

    @Test
    void populatedTreeTakesAddedRemovedAndMovedItems() {
        TagMappedTree tree = populated();
        assertArrayEquals(new String[] { "a2" }, tree.getSelection());
        assertEquals("a1", tree.nameForTag("a1data"));
        assertTrue(tree.getNode("b").canExpand());
        assertFalse(tree.getNode("a1").canExpand());
        assertThrows(IllegalArgumentException.class, () -> tree.nameForTag("zdata"));

        NTreeDelta delta = new NTreeDelta();
        NAddedTreeItem added = item(new NAddedTreeItem(), "b1");
        added.parent = "b";
        delta.added = Arrays.asList(added, item(new NAddedTreeItem(), "c"));
        NRemovedTreeItem removed = new NRemovedTreeItem();
        removed.parent = "a";
        removed.position = 1;
        delta.removed = Arrays.asList(removed);
        NMovedTreeItem moved = new NMovedTreeItem();
        moved.newPosition = 2;
        delta.moved = Arrays.asList(moved);
        // b1 goes under b and c goes under the root. Position 1 of a removes a2, which also drops
        // a2 from the selection and unmaps a2data; the roots end up as a, b, c.
        TreeUpdater.applyDelta(tree, delta);

        assertArrayEquals(new String[] { "a", "b", "c" }, tags(tree.getRoot()));
        assertArrayEquals(new String[] { "a1" }, tags(tree.getNode("a")));
        assertTrue(tree.isExpanded("a") && tree.isExpanded("b"));
        assertArrayEquals(new String[0], tree.getSelection());
        assertArrayEquals(new String[] { "b1" }, tags(tree.getNode("b")));
        assertThrows(IllegalArgumentException.class, () -> tree.nameForTag("a2data"));
    }

    @Test
    void updatesSkipNodesThatAreNotThereAndEmptyDeltasChangeNothing() {
        TagMappedTree tree = populated();
        // Neither a null delta nor an empty one changes the roots a and b.
        TreeUpdater.applyDelta(tree, null);
        TreeUpdater.applyDelta(tree, new NTreeDelta());
        assertArrayEquals(new String[] { "a", "b" }, tags(tree.getRoot()));

        NTreeDelta delta = new NTreeDelta();
        NTreeIconLabelUpdate label = new NTreeIconLabelUpdate(), missing = new NTreeIconLabelUpdate();
        label.tag = "a1";
        label.label = new NTreeLabel();
        label.label.mainText = "First";
        label.toolTip = "the first";
        missing.tag = "z";
        NTreeItemDataUpdate data = new NTreeItemDataUpdate(), missingData = new NTreeItemDataUpdate();
        data.tag = "a1";
        data.dataTag = "first";
        missingData.tag = "z";
        NRemovedTreeItem ofUnloaded = new NRemovedTreeItem();
        ofUnloaded.parent = "b";
        // Position 5 of unloaded b has no node; the removal is skipped and b stays unloaded.
        ofUnloaded.position = 5;
        // Each list starts with an update for the missing tag "z". The update is skipped, and the
        // entry after it is still applied.
        delta.iconLabel = Arrays.asList(missing, label);
        delta.data = Arrays.asList(missingData, data);
        delta.removed = Arrays.asList(ofUnloaded);
        delta.collapsed = Collections.singletonList("a");
        TreeUpdater.applyDelta(tree, delta);
        assertEquals("First", ((ClientTreeNode) tree.getNode("a1")).getText());
        assertEquals("#the first", tree.getNode("a1").getToolTip());
        assertEquals("a1", tree.nameForTag("first"));
        assertFalse(tree.isExpanded("a"));
        assertTrue(tree.getNode("b").isUnloaded());

        NTreeDelta clear = new NTreeDelta();
        clear.clearTree = true;
        // clearTree removes every node, so a lookup of a returns null.
        TreeUpdater.applyDelta(tree, clear);
        assertNull(tree.getNode("a"));
    }
}
