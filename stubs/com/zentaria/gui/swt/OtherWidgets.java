// Stand-in for the toolkit's SWT rendering of tabs, sections, check border panels, sliders, links, colour selectors, dividers and histograms; mouse and keys on every control
package com.zentaria.gui.swt;

import com.zentaria.graphics.PainterModel;
import com.zentaria.gui.histogram.HistogramPainterModel;
import com.zentaria.util.methods.ColorBase;
import com.zentaria.util.methods.CsColor;
import com.zentaria.widgets.CsCheckBorderPanel;
import com.zentaria.widgets.CsColorSelector;
import com.zentaria.widgets.CsDivider;
import com.zentaria.widgets.CsForm;
import com.zentaria.widgets.CsHyperlink;
import com.zentaria.widgets.CsSlider;
import com.zentaria.widgets.CsTabbedPane;
import com.zentaria.widgets.CsWidget;
import com.zentaria.widgets.PaintPanel;
import java.util.Arrays;
import java.util.function.IntConsumer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.ColorDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Scale;

class OtherWidgets {
    /** A title or heading: a label when there is a text. */
    static void title(Composite parent, String text) {
        String shown = WidgetColumn.text(text);
        if (!shown.isEmpty()) {
            WidgetColumn.label(parent, shown);
        }
    }

    /** The tab titles as a row of toggle buttons, the selected tab's pressed; pressing another selects its tab. */
    static void tabs(Composite parent, CsTabbedPane pane) {
        Composite row = new Composite(parent, SWT.NONE);
        row.setLayout(new RowLayout());
        row.setEnabled(pane.isEnabled());
        for (String tag : pane.getTabTags()) {
            Button tab = new Button(row, SWT.TOGGLE);
            tab.setText(WidgetColumn.text(pane.getTabTitle(tag)));
            tab.setSelection(tag.equals(pane.getSelection()));
            tab.addListener(SWT.Selection, e -> {
                tab.setSelection(true);
                if (!tag.equals(pane.getSelection())) {
                    pane.userSelectTab(tag);
                }
            });
        }
    }

    /** The check box with the panel's title, above its children. */
    static void checkTitle(Composite parent, CsCheckBorderPanel panel) {
        Button check = new Button(parent, SWT.CHECK);
        check.setText(WidgetColumn.text(panel.getTitle()));
        check.setSelection(panel.isChecked());
        check.setEnabled(panel.isEnabled());
        check.addListener(SWT.Selection, e -> panel.userSetChecked(check.getSelection()));
    }

    /**
     * A section's heading: an expander for a collapsible section (unless it hides it), else its text; an expanded
     * section's toolbar follows. Returns whether the section's panel shows.
     */
    static boolean section(Composite parent, CsForm form, String tag) {
        CsForm.Section s = form.getSection(tag);
        if (s.collapsible && !s.hideExpander) {
            Button expander = new Button(parent, SWT.TOGGLE);
            expander.setText((s.expanded ? "\u25be " : "\u25b8 ") + WidgetColumn.text(s.text));
            expander.setSelection(s.expanded);
            expander.addListener(SWT.Selection, e -> form.userSetSectionExpanded(tag, expander.getSelection()));
        } else {
            title(parent, s.text);
        }
        if (s.expanded) {
            SwtMenus.toolBar(parent, () -> s.menuManager, () -> s.actionManager);
        }
        return s.expanded;
    }

    /**
     * A scale from the slider's minimum to its maximum (an SWT scale counts from 0); moving it moves the slider, when
     * the mouse lets it go (the slider's change builds the column again).
     */
    static Scale slider(Composite parent, CsSlider slider) {
        Scale scale = new Scale(parent, SWT.HORIZONTAL);
        scale.setMaximum(slider.getMaximum() - slider.getMinimum());
        scale.setSelection(slider.getValue() - slider.getMinimum());
        scale.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        boolean[] held = {false};
        Runnable move = () -> {
            if (!held[0] && scale.getSelection() + slider.getMinimum() != slider.getValue()) {
                slider.userMove(scale.getSelection() + slider.getMinimum(), false);
            }
        };
        scale.addListener(SWT.MouseDown, e -> held[0] = true);
        scale.addListener(SWT.MouseUp, e -> {
            held[0] = false;
            move.run();
        });
        scale.addListener(SWT.Selection, e -> move.run());
        return scale;
    }

    static Link link(Composite parent, CsHyperlink hyperlink) {
        Link link = new Link(parent, SWT.NONE);
        link.setText("<a>" + WidgetColumn.text(hyperlink.getText()) + "</a>");
        link.setToolTipText(hyperlink.getUrl());
        link.addListener(SWT.Selection, e -> hyperlink.click());
        return link;
    }

    /** A button with the selector's text and a sample of its colour; it opens the colour dialog. */
    static Button colorSelector(Composite parent, CsColorSelector selector) {
        Button button = new Button(parent, SWT.PUSH);
        button.setText(WidgetColumn.text(selector.getText()));
        ColorBase selected = selector.getSelectedColor();
        if (selected != null) {
            Image sample = new Image(parent.getDisplay(), 16, 16);
            GC gc = new GC(sample);
            gc.setBackground(WidgetColumn.color(selected));
            gc.fillRectangle(0, 0, 16, 16);
            gc.dispose();
            button.setImage(sample);
            button.addListener(SWT.Dispose, e -> sample.dispose());
        }
        button.addListener(SWT.Selection, e -> {
            ColorDialog dialog = new ColorDialog(button.getShell());
            dialog.setText(WidgetColumn.text(selector.getTitle()));
            if (selected != null) {
                dialog.setRGB(WidgetColumn.color(selected).getRGB());
            }
            if (selector.getColors() != null) {
                dialog.setRGBs(Arrays.stream(selector.getColors()).map(c -> WidgetColumn.color(c).getRGB()).toArray(RGB[]::new));
            }
            RGB rgb = dialog.open();
            if (rgb != null) {
                selector.userSelectColor(new CsColor(rgb.red, rgb.green, rgb.blue, 255));
            }
        });
        return button;
    }

    /** The divider's text, then its line. */
    static Label divider(Composite parent, CsDivider divider) {
        title(parent, divider.getText());
        Label line = new Label(parent, SWT.SEPARATOR | (divider.isVertical() ? SWT.VERTICAL : SWT.HORIZONTAL));
        line.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        return line;
    }

    /** The paint panel's histograms: a bar for each value of the distribution, the selected bars in the selection colour. */
    static Canvas histogram(Composite parent, PaintPanel panel) {
        Canvas canvas = new Canvas(parent, SWT.BORDER);
        canvas.setLayoutData(WidgetColumn.fill(Math.max(panel.getSizeHint()[1], 80)));
        canvas.addListener(SWT.Paint, e -> {
            Rectangle area = canvas.getClientArea();
            for (PainterModel p : panel.getPainters().values()) {
                if (p instanceof HistogramPainterModel) {
                    bars(e.gc, area, (HistogramPainterModel) p);
                }
            }
        });
        return canvas;
    }

    private static void bars(GC gc, Rectangle area, HistogramPainterModel histogram) {
        double[] d = histogram.getDistribution();
        double max = Math.max(Arrays.stream(d).max().orElse(0), Double.MIN_VALUE);
        int[] selection = histogram.getSelection() != null ? histogram.getSelection() : new int[0];
        for (int i = 0; i < d.length; i++) {
            int x = area.width * i / d.length, height = (int) (area.height * d[i] / max), bar = i;
            boolean selected = Arrays.stream(selection).anyMatch(s -> s == bar);
            gc.setBackground(gc.getDevice().getSystemColor(selected ? SWT.COLOR_LIST_SELECTION : SWT.COLOR_DARK_GRAY));
            gc.fillRectangle(x, area.height - height, area.width * (i + 1) / d.length - x - 1, height);
        }
    }

    /** Clicks and key strokes on the control reach the widget's mouse and key listeners. */
    static void input(Control control, CsWidget w) {
        control.addListener(SWT.MouseUp, e -> w.userMouseClick(e.button, false));
        control.addListener(SWT.MouseDoubleClick, e -> w.userMouseClick(e.button, true));
        keys(control, w::userKey);
    }

    /** Key strokes on the control as CsKeyStroke codes. */
    static void keys(Control control, IntConsumer userKey) {
        control.addListener(SWT.KeyDown, e -> {
            if (SWTDesktop.keyStroke(e) != 0) {
                userKey.accept(SWTDesktop.keyStroke(e));
            }
        });
    }
}
