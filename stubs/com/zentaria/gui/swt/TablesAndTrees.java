// Stand-in for the toolkit's SWT rendering of tables and trees: one Table or Tree per widget, acting through the user-side calls
package com.zentaria.gui.swt;

import com.zentaria.util.methods.ColorBase;
import com.zentaria.widgets.CsCheckBoxTree;
import com.zentaria.widgets.CsCheckBoxTreeNode;
import com.zentaria.widgets.CsCheckColumn;
import com.zentaria.widgets.CsTable;
import com.zentaria.widgets.CsTree;
import com.zentaria.widgets.CsTreeNode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

class TablesAndTrees {
    private static final Transfer[] TEXT = {TextTransfer.getInstance()};

    /** A table: rows selected, a header clicked and a cell edited by a double-click reach the table. */
    static Table table(Composite parent, CsTable table) {
        Table control = new Table(parent, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);
        control.setHeaderVisible(table.isHeaderVisible());
        for (int c = 0; c < table.getColumnCount(); c++) {
            TableColumn column = new TableColumn(control, SWT.NONE);
            column.setText(WidgetColumn.text(table.getColumn(c).getHeader()));
            column.setWidth(100);
            int index = c;
            column.addListener(SWT.Selection, e -> table.userClickColumnHeader(index));
        }
        for (int r = 0; r < table.getRowCount(); r++) {
            TableItem item = new TableItem(control, SWT.NONE);
            for (int c = 0; c < table.getColumnCount(); c++) {
                String value = table.getValue(r, c);
                item.setText(c, table.getColumn(c) instanceof CsCheckColumn ? "on".equals(value) ? "\u2611" : "\u2610"
                        : value != null ? value : "");
                ColorBase fg = table.getForeground(r, c);
                if (fg != null) {
                    item.setForeground(c, WidgetColumn.color(fg));
                }
            }
        }
        control.setSelection(table.getSelection().getRows());
        control.addListener(SWT.Selection, e -> table.userSelectRows(control.getSelectionIndices()));
        control.addListener(SWT.MouseDoubleClick, e -> edit(control, table, new Point(e.x, e.y)));
        control.setLayoutData(WidgetColumn.fill(150));
        return control;
    }

    /** A check cell toggles; another editable cell gets a text box (its key strokes are the table's edit keys) whose text the
     * table gets when the user leaves it. */
    private static void edit(Table control, CsTable table, Point point) {
        TableItem item = control.getItem(point);
        for (int c = 0; item != null && c < table.getColumnCount(); c++) {
            int row = control.indexOf(item), column = c;
            if (!item.getBounds(c).contains(point) || !table.getColumn(c).isEditable(row)) {
                continue;
            } else if (table.getColumn(c) instanceof CsCheckColumn) {
                table.userEditCell(row, c, "on".equals(table.getValue(row, c)) ? "off" : "on");
                return;
            }
            Text text = new Text(control, SWT.NONE);
            text.setText(item.getText(c));
            text.selectAll();
            TableEditor editor = new TableEditor(control);
            editor.grabHorizontal = true;
            editor.setEditor(text, item, c);
            text.addListener(SWT.DefaultSelection, e -> control.forceFocus());
            OtherWidgets.keys(text, table::userEditKey);
            text.addListener(SWT.FocusOut, e -> {
                table.userEditCell(row, column, text.getText());
                text.dispose();
            });
            text.setFocus();
        }
    }

    /** A tree (check boxes in a check box tree): selecting, checking, expanding and dragging the selection onto a node
     * reach the tree (double-click and Enter as on every widget, WidgetColumn). */
    static Tree tree(Composite parent, CsTree tree) {
        Tree control = new Tree(parent, SWT.MULTI | SWT.BORDER | (tree instanceof CsCheckBoxTree ? SWT.CHECK : 0));
        List<TreeItem> selected = new ArrayList<>();
        items(control, null, tree.getRoot(), Arrays.asList(tree.getSelection()), selected);
        control.setSelection(selected.toArray(new TreeItem[0]));
        control.addListener(SWT.Selection, e -> {
            if (e.detail == SWT.CHECK) {
                CsCheckBoxTreeNode<?> node = (CsCheckBoxTreeNode<?>) e.item.getData();
                node.check(((TreeItem) e.item).getChecked());
                ((TreeItem) e.item).setChecked(node.isChecked());
            } else {
                tree.userSelect(Arrays.stream(control.getSelection()).map(i -> ((CsTreeNode<?>) i.getData()).getTag())
                        .toArray(String[]::new));
            }
        });
        control.addListener(SWT.Expand, e -> ((CsTreeNode<?>) e.item.getData()).expand());
        control.addListener(SWT.Collapse, e -> ((CsTreeNode<?>) e.item.getData()).collapse());
        dragAndDrop(control, tree);
        control.setLayoutData(WidgetColumn.fill(150));
        return control;
    }

    /** The items of a node's children; an expanded child's items follow once its own item shows (SWT expands no item
     * under a collapsed one). An expandable child not expanded gets an empty item, so that it can be expanded. */
    private static void items(Tree control, TreeItem parent, CsTreeNode<?> node, List<String> selection, List<TreeItem> selected) {
        CsTreeNode<?>[] children = node.getChildren();
        TreeItem[] items = new TreeItem[children.length];
        for (int i = 0; i < children.length; i++) {
            items[i] = parent == null ? new TreeItem(control, SWT.NONE) : new TreeItem(parent, SWT.NONE);
            items[i].setText(children[i].getText());
            items[i].setData(children[i]);
            if (children[i] instanceof CsCheckBoxTreeNode) {
                items[i].setChecked(((CsCheckBoxTreeNode<?>) children[i]).isChecked());
            }
            if (selection.contains(children[i].getTag())) {
                selected.add(items[i]);
            }
        }
        if (parent != null) {
            parent.setExpanded(true);
        }
        for (int i = 0; i < children.length; i++) {
            if (children[i].isExpanded()) {
                items(control, items[i], children[i], selection, selected);
            } else if (children[i].canExpand()) {
                new TreeItem(items[i], SWT.NONE);
            }
        }
    }

    /** Dropping dragged nodes on a node: the tree's drag and drop from its selection onto that node, with where in the
     * node's row the pointer was (upper half, near the middle). */
    private static void dragAndDrop(Tree control, CsTree tree) {
        DragSource source = new DragSource(control, DND.DROP_MOVE);
        source.setTransfer(TEXT);
        source.addDragListener(new DragSourceAdapter() {
            @Override
            public void dragSetData(DragSourceEvent e) {
                e.data = String.join(",", tree.getSelection());
            }
        });
        DropTarget target = new DropTarget(control, DND.DROP_MOVE);
        target.setTransfer(TEXT);
        target.addDropListener(new DropTargetAdapter() {
            @Override
            public void drop(DropTargetEvent e) {
                if (e.item != null) {
                    Rectangle bounds = ((TreeItem) e.item).getBounds();
                    int y = control.toControl(e.x, e.y).y - bounds.y - bounds.height / 2;
                    tree.userDragAndDrop((CsTreeNode<?>) e.item.getData(), y < 0, Math.abs(y) < bounds.height / 4);
                }
            }
        });
    }
}
