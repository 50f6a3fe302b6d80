// Stand-in for the toolkit's SWT rendering: a view's widgets as plain SWT controls in one column, acting through the user-side calls
package com.zentaria.gui.swt;

import com.zentaria.gui.views.DesktopDialog;
import com.zentaria.textrenderer.TextRendererService;
import com.zentaria.util.methods.ColorBase;
import com.zentaria.util.methods.FlLocale;
import com.zentaria.widgets.AbstractCsListBox;
import com.zentaria.widgets.CsAbstractButton;
import com.zentaria.widgets.CsCardPanel;
import com.zentaria.widgets.CsCheckBorderPanel;
import com.zentaria.widgets.CsCodeArea;
import com.zentaria.widgets.CsColorSelector;
import com.zentaria.widgets.CsComboBox;
import com.zentaria.widgets.CsContainer;
import com.zentaria.widgets.CsDivider;
import com.zentaria.widgets.CsEquationLabel;
import com.zentaria.widgets.CsForm;
import com.zentaria.widgets.CsGridPanel;
import com.zentaria.widgets.CsHTMLLabel;
import com.zentaria.widgets.CsHyperlink;
import com.zentaria.widgets.CsLabel;
import com.zentaria.widgets.CsProgressBar;
import com.zentaria.widgets.CsRadioButton;
import com.zentaria.widgets.CsSlider;
import com.zentaria.widgets.CsStateButton;
import com.zentaria.widgets.CsTabbedPane;
import com.zentaria.widgets.CsTable;
import com.zentaria.widgets.CsTableListBox;
import com.zentaria.widgets.CsTextArea;
import com.zentaria.widgets.CsTextField;
import com.zentaria.widgets.CsToggleButton;
import com.zentaria.widgets.CsToolBar;
import com.zentaria.widgets.CsTree;
import com.zentaria.widgets.CsWebBrowser;
import com.zentaria.widgets.CsWidget;
import com.zentaria.widgets.PaintPanel;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class WidgetColumn {
    private static final List<WidgetColumn> COLUMNS = new ArrayList<>();
    private static boolean rebuildQueued;
    private final ScrolledComposite scroll;
    private final Supplier<? extends CsWidget> content;
    private Composite column;
    private boolean rebuilding;

    public WidgetColumn(Composite parent, DesktopDialog dialog) {
        this(parent, dialog::getContentPanel);
    }

    /** The column of the widgets under the content's root widget. */
    public WidgetColumn(Composite parent, Supplier<? extends CsWidget> content) {
        this.content = content;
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
        add(content.get());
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
            if (w instanceof CsCheckBorderPanel) {
                OtherWidgets.checkTitle(column, (CsCheckBorderPanel) w);
            } else if (w instanceof CsGridPanel) {
                OtherWidgets.title(column, ((CsGridPanel) w).getTitle());
            }
            ((CsContainer) w).getCells().forEach(c -> add(c.widget));
        } else if (w instanceof CsCardPanel) {
            add(((CsCardPanel) w).getCard(((CsCardPanel) w).getCurrentCard()));
        } else if (w instanceof CsForm) {
            CsForm form = (CsForm) w;
            OtherWidgets.title(column, form.getTitle());
            SwtMenus.toolBar(column, form::getToolBarMenuManager, form::getActionManager);
            form.getSectionTags().forEach(tag -> {
                if (form.getSection(tag).visible && OtherWidgets.section(column, form, tag)) {
                    add(form.getSection(tag).panel);
                }
            });
        } else if (w instanceof CsTabbedPane) {
            OtherWidgets.tabs(column, (CsTabbedPane) w);
            add(((CsTabbedPane) w).getTab(((CsTabbedPane) w).getSelection()));
        } else {
            Control control = addControl(w);
            control.setEnabled(w.isEnabled());
            control.setData(w);
            control.setForeground(w.getForeground() != null ? color(w.getForeground()) : null);
            control.setBackground(w.getBackground() != null ? color(w.getBackground()) : null);
            SwtMenus.contextMenu(control, w);
            OtherWidgets.input(control, w);
            if (!(control instanceof Text || control instanceof StyledText)) {
                focus(control, w, null, () -> "", s -> {});
            }
        }
    }

    private Control addControl(CsWidget w) {
        if (w instanceof CsLabel) {
            CsLabel l = (CsLabel) w;
            Label label = label(column, "");
            label.setText(SwtMenus.textOrIcon(label, text(l.getText()), l.getIcon(), label::setImage));
            int[] hint = l.getSizeHint();
            label.setLayoutData(new GridData(hint[0] > 0 ? hint[0] : SWT.DEFAULT, hint[1] > 0 ? hint[1] : SWT.DEFAULT));
            return label;
        } else if (w instanceof CsHTMLLabel) {
            return label(column, text(((CsHTMLLabel) w).getText()).replaceAll("<[^>]*>", ""));
        } else if (w instanceof CsHyperlink) {
            return OtherWidgets.link(column, (CsHyperlink) w);
        } else if (w instanceof CsColorSelector) {
            return OtherWidgets.colorSelector(column, (CsColorSelector) w);
        } else if (w instanceof CsDivider) {
            return OtherWidgets.divider(column, (CsDivider) w);
        } else if (w instanceof PaintPanel) {
            return OtherWidgets.histogram(column, (PaintPanel) w);
        } else if (w instanceof CsToolBar) {
            return SwtMenus.toolBar(column, ((CsToolBar) w)::getToolBarManager, w::getActionManager);
        } else if (w instanceof CsAbstractButton) {
            CsAbstractButton b = (CsAbstractButton) w;
            int style = w instanceof CsRadioButton ? SWT.RADIO : w instanceof CsToggleButton ? SWT.TOGGLE
                    : w instanceof CsStateButton ? SWT.CHECK : SWT.PUSH;
            Button button = new Button(column, style);
            button.setText(SwtMenus.textOrIcon(button, text(b.getText()), b.getIcon(), button::setImage));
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
            text.addListener(SWT.KeyDown, e -> {
                if (e.character == SWT.CR) {
                    field.userSetText(text.getText());
                }
            });
            text.addListener(SWT.DefaultSelection, e -> field.userEnter());
            return text;
        } else if (w instanceof CsCodeArea) {
            return codeArea((CsCodeArea) w);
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
                String[] strings = item instanceof String[] ? (String[]) item : item instanceof CsTableListBox.IconStringArrayPair
                        ? ((CsTableListBox.IconStringArrayPair) item).strings : new String[] {String.valueOf(item)};
                list.add(Arrays.stream(strings).map(WidgetColumn::text).collect(Collectors.joining("  ")));
            }
            list.setSelection(box.getSelectedIndices());
            list.addListener(SWT.Selection, e -> box.userSelectItems(list.getSelectionIndices()));
            list.setLayoutData(fill(80));
            return list;
        } else if (w instanceof CsTable) {
            return TablesAndTrees.table(column, (CsTable) w);
        } else if (w instanceof CsTree) {
            return TablesAndTrees.tree(column, (CsTree) w);
        } else if (w instanceof CsSlider) {
            return OtherWidgets.slider(column, (CsSlider) w);
        } else if (w instanceof CsProgressBar) {
            ProgressBar bar = new ProgressBar(column, ((CsProgressBar) w).isIndeterminate() ? SWT.INDETERMINATE : SWT.HORIZONTAL);
            bar.setSelection(((CsProgressBar) w).getValue());
            return bar;
        } else if (w instanceof CsEquationLabel) {
            return equation((CsEquationLabel) w);
        } else if (w instanceof CsWebBrowser) {
            return label(column, Objects.toString(((CsWebBrowser) w).getUrl(), ""));
        }
        return label(column, Objects.toString(w.getTag(), ""));
    }

    static Label label(Composite parent, String s) {
        Label label = new Label(parent, SWT.WRAP);
        label.setText(s);
        return label;
    }

    static Color color(ColorBase c) {
        return new Color(c.getRed(), c.getGreen(), c.getBlue());
    }

    static GridData fill(int heightHint) {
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
        focus(text, w, value, text::getText, userSetText);
        return text;
    }

    private void focus(Control text, CsWidget w, String value, Supplier<String> typed, Consumer<String> userSetText) {
        text.addListener(SWT.FocusIn, e -> {
            if (!rebuilding) {
                w.userFocus(true);
            }
        });
        text.addListener(SWT.FocusOut, e -> {
            if (!rebuilding) {
                if (!typed.get().equals(value != null ? value : "")) {
                    userSetText.accept(typed.get());
                }
                w.userFocus(false);
            }
        });
    }

    /** Code in a StyledText, coloured from the area's highlights (comments, strings, other kinds). */
    private StyledText codeArea(CsCodeArea area) {
        StyledText text = new StyledText(column, SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER);
        text.setText(area.getText());
        area.getHighlights().values().stream().flatMap(List::stream).distinct().forEach(h -> text.setStyleRange(
                new StyleRange(h.start, h.length, text.getDisplay().getSystemColor(
                        h.type == 6 ? SWT.COLOR_DARK_GREEN : h.type == 10 ? SWT.COLOR_BLUE : SWT.COLOR_DARK_MAGENTA), null)));
        text.setLayoutData(fill(150));
        focus(text, area, area.getText(), text::getText, area::userSetText);
        return text;
    }

    /** The equation drawn by the text renderer into an image file. */
    private Label equation(CsEquationLabel w) {
        File file = new File(System.getProperty("java.io.tmpdir"), "equation" + System.identityHashCode(w) + ".png");
        TextRendererService.getInstance().saveEquationImage(Objects.toString(w.getEquation(), ""), file.getPath(), w.getFont(), 0, null);
        Image image = new Image(column.getDisplay(), file.getPath());
        file.delete();
        Label label = label(column, "");
        label.setImage(image);
        label.addListener(SWT.Dispose, e -> image.dispose());
        return label;
    }

    /** A shell of its own over the workbench window showing the widgets: sized to them, or as given. */
    public static Shell shell(int style, String title, Supplier<? extends CsWidget> content, int width, int height) {
        Shell parent = PlatformUI.getWorkbench().getWorkbenchWindows()[0].getShell();
        Shell shell = new Shell(parent, style);
        shell.setText(text(title));
        shell.setLayout(new FillLayout());
        Point size = new WidgetColumn(shell, content).getPreferredSize();
        Rectangle p = parent.getBounds(), bounds = shell.computeTrim(0, 0, width > 0 ? width : size.x, height > 0 ? height : size.y);
        shell.setSize(bounds.width, bounds.height);
        shell.setLocation(p.x + (p.width - bounds.width) / 2, p.y + (p.height - bounds.height) / 3);
        return shell;
    }
}
