// Stand-in for the toolkit's SWT rendering: a view's widgets as plain SWT controls in one column, acting through the user-side calls
package com.zentaria.gui.swt;

import com.zentaria.gui.views.DesktopDialog;
import com.zentaria.util.methods.FlLocale;
import com.zentaria.widgets.AbstractCsListBox;
import com.zentaria.widgets.CsAbstractButton;
import com.zentaria.widgets.CsCardPanel;
import com.zentaria.widgets.CsComboBox;
import com.zentaria.widgets.CsContainer;
import com.zentaria.widgets.CsForm;
import com.zentaria.widgets.CsLabel;
import com.zentaria.widgets.CsRadioButton;
import com.zentaria.widgets.CsStateButton;
import com.zentaria.widgets.CsTabbedPane;
import com.zentaria.widgets.CsTable;
import com.zentaria.widgets.CsTextArea;
import com.zentaria.widgets.CsTextField;
import com.zentaria.widgets.CsToggleButton;
import com.zentaria.widgets.CsTree;
import com.zentaria.widgets.CsTreeNode;
import com.zentaria.widgets.CsWidget;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class WidgetColumn {
    private static final List<WidgetColumn> COLUMNS = new ArrayList<>();
    private static boolean rebuildQueued;
    private final ScrolledComposite scroll;
    private final DesktopDialog dialog;
    private Composite column;
    private boolean rebuilding;

    public WidgetColumn(Composite parent, DesktopDialog dialog) {
        this.dialog = dialog;
        scroll = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
        scroll.setExpandHorizontal(true);
        scroll.setExpandVertical(true);
        scroll.addListener(SWT.Dispose, e -> COLUMNS.remove(this));
        Display display = parent.getDisplay();
        CsWidget.setChangeListener(w -> queueRebuild(display));
        COLUMNS.add(this);
        rebuild();
    }

    /** A text as shown: "#text" is literal, anything else a key of the locale. */
    public static String text(String s) {
        return s == null ? "" : s.startsWith("#") ? s.substring(1) : FlLocale.getString(s);
    }

    /** Widget states change in batches: the columns are built again once the UI thread is free. */
    private static synchronized void queueRebuild(Display display) {
        if (!rebuildQueued && !display.isDisposed()) {
            rebuildQueued = true;
            display.asyncExec(() -> {
                rebuildQueued = false;
                new ArrayList<>(COLUMNS).forEach(WidgetColumn::rebuild);
            });
        }
    }

    public void dispose() {
        scroll.dispose();
    }

    /** The size the controls want, with room for the scroll bars. */
    public Point getPreferredSize() {
        Point size = column.computeSize(SWT.DEFAULT, SWT.DEFAULT);
        return new Point(size.x + 20, size.y + 20);
    }

    /** Builds the controls again; the widget that had the focus gets it back. */
    private void rebuild() {
        if (scroll.isDisposed()) {
            return;
        }
        Control focus = scroll.getDisplay().getFocusControl();
        Object focused = focus != null && !focus.isDisposed() ? focus.getData() : null;
        rebuilding = true;
        if (column != null) {
            column.dispose();
        }
        column = new Composite(scroll, SWT.NONE);
        column.setLayout(new GridLayout(1, false));
        add(dialog.getContentPanel());
        scroll.setContent(column);
        scroll.setMinSize(column.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        scroll.getParent().layout(true, true);
        for (Control c : column.getChildren()) {
            if (focused != null && c.getData() == focused) {
                c.setFocus();
            }
        }
        rebuilding = false;
    }

    private void add(CsWidget w) {
        if (w == null || !w.isVisible()) {
            return;
        }
        if (w instanceof CsContainer) {
            ((CsContainer) w).getCells().forEach(c -> add(c.widget));
        } else if (w instanceof CsCardPanel) {
            add(((CsCardPanel) w).getCard(((CsCardPanel) w).getCurrentCard()));
        } else if (w instanceof CsForm) {
            CsForm form = (CsForm) w;
            form.getSectionTags().forEach(tag -> {
                if (form.getSection(tag).visible && form.getSection(tag).expanded) {
                    add(form.getSection(tag).panel);
                }
            });
        } else if (w instanceof CsTabbedPane) {
            add(((CsTabbedPane) w).getTab(((CsTabbedPane) w).getSelection()));
        } else {
            Control control = addControl(w);
            control.setEnabled(w.isEnabled());
            control.setData(w);
            SwtMenus.contextMenu(control, w);
        }
    }

    private Control addControl(CsWidget w) {
        if (w instanceof CsLabel) {
            return label(text(((CsLabel) w).getText()));
        } else if (w instanceof CsAbstractButton) {
            CsAbstractButton b = (CsAbstractButton) w;
            int style = w instanceof CsRadioButton ? SWT.RADIO : w instanceof CsToggleButton ? SWT.TOGGLE
                    : w instanceof CsStateButton ? SWT.CHECK : SWT.PUSH;
            Button button = new Button(column, style);
            button.setText(text(b.getText()));
            if (w instanceof CsStateButton) {
                button.setSelection(((CsStateButton) w).isSelected());
            }
            button.addListener(SWT.Selection, e -> {
                if (style != SWT.RADIO || button.getSelection()) {
                    b.click();
                }
            });
            return button;
        } else if (w instanceof CsTextField) {
            CsTextField field = (CsTextField) w;
            Text text = textBox(field, SWT.SINGLE | (field.isPassword() ? SWT.PASSWORD : 0), field.getText(), field::userSetText);
            text.addListener(SWT.DefaultSelection, e -> {
                field.userSetText(text.getText());
                field.userEnter();
            });
            return text;
        } else if (w instanceof CsTextArea) {
            Text text = textBox(w, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL, ((CsTextArea) w).getText(), ((CsTextArea) w)::userSetText);
            ((GridData) text.getLayoutData()).heightHint = 80;
            return text;
        } else if (w instanceof CsComboBox) {
            CsComboBox box = (CsComboBox) w;
            String[] values = box.getValues() != null ? box.getValues() : new String[0];
            String[] shown = box.getDescriptions() != null ? box.getDescriptions() : values;
            Combo combo = new Combo(column, SWT.READ_ONLY);
            combo.addListener(SWT.Selection, e -> box.userSelectItem(combo.getSelectionIndex()));
            combo.setItems(Arrays.stream(shown).map(WidgetColumn::text).toArray(String[]::new));
            combo.select(Arrays.asList(values).indexOf(box.getText()));
            return combo;
        } else if (w instanceof AbstractCsListBox) {
            AbstractCsListBox box = (AbstractCsListBox) w;
            org.eclipse.swt.widgets.List list = new org.eclipse.swt.widgets.List(column, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
            for (Object item : box.getItems()) {
                list.add(text(String.valueOf(item)));
            }
            list.setSelection(box.getSelectedIndices());
            list.addListener(SWT.Selection, e -> box.userSelectItems(list.getSelectionIndices()));
            list.setLayoutData(fill(80));
            return list;
        } else if (w instanceof CsTable) {
            return table((CsTable) w);
        } else if (w instanceof CsTree) {
            CsTree tree = (CsTree) w;
            Tree control = new Tree(column, SWT.MULTI | SWT.BORDER);
            for (CsTreeNode<?> node : tree.getRoot().getChildren()) {
                node(new TreeItem(control, SWT.NONE), node, tree);
            }
            control.addListener(SWT.Selection, e -> tree.userSelect(Arrays.stream(control.getSelection())
                    .map(i -> ((CsTreeNode<?>) i.getData()).getTag()).toArray(String[]::new)));
            control.addListener(SWT.Expand, e -> ((CsTreeNode<?>) e.item.getData()).expand());
            control.addListener(SWT.Collapse, e -> ((CsTreeNode<?>) e.item.getData()).collapse());
            control.setLayoutData(fill(150));
            return control;
        }
        return label(w.getTag());
    }

    private Label label(String s) {
        Label label = new Label(column, SWT.WRAP);
        label.setText(s);
        return label;
    }

    private static GridData fill(int heightHint) {
        GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
        data.heightHint = heightHint;
        return data;
    }

    /** A text box: focus in and out reach the widget, which gets the text typed when the user leaves. */
    private Text textBox(CsWidget w, int style, String value, Consumer<String> userSetText) {
        Text text = new Text(column, style | SWT.BORDER);
        text.setText(value != null ? value : "");
        GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
        data.widthHint = 200;
        text.setLayoutData(data);
        text.addListener(SWT.FocusIn, e -> {
            if (!rebuilding) {
                w.userFocus(true);
            }
        });
        text.addListener(SWT.FocusOut, e -> {
            if (!rebuilding) {
                if (!text.getText().equals(value != null ? value : "")) {
                    userSetText.accept(text.getText());
                }
                w.userFocus(false);
            }
        });
        return text;
    }

    private Table table(CsTable table) {
        Table control = new Table(column, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);
        control.setHeaderVisible(table.isHeaderVisible());
        for (int c = 0; c < table.getColumnCount(); c++) {
            TableColumn column = new TableColumn(control, SWT.NONE);
            column.setText(text(table.getColumn(c).getHeader()));
            column.setWidth(100);
        }
        for (int r = 0; r < table.getRowCount(); r++) {
            TableItem item = new TableItem(control, SWT.NONE);
            for (int c = 0; c < table.getColumnCount(); c++) {
                String value = table.getValue(r, c);
                item.setText(c, value != null ? value : "");
            }
        }
        control.setSelection(table.getSelection().getRows());
        control.addListener(SWT.Selection, e -> table.userSelectRows(control.getSelectionIndices()));
        control.setLayoutData(fill(150));
        return control;
    }

    private void node(TreeItem item, CsTreeNode<?> node, CsTree tree) {
        item.setText(text(node.getLabel()));
        item.setData(node);
        if (node.isExpanded()) {
            for (CsTreeNode<?> child : node.getChildren()) {
                node(new TreeItem(item, SWT.NONE), child, tree);
            }
            item.setExpanded(true);
        } else if (node.canExpand() || node.isUnloaded()) {
            new TreeItem(item, SWT.NONE);
        }
        if (Arrays.asList(tree.getSelection()).contains(node.getTag())) {
            item.getParent().select(item);
        }
    }
}
