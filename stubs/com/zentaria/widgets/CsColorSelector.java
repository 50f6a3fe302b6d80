// Stand-in for com.zentaria.widgets.CsColorSelector: colour picker; userSelectColor() calls its listeners
package com.zentaria.widgets;

import com.zentaria.gui.DesktopWindow;
import com.zentaria.util.methods.ColorBase;
import com.zentaria.util.methods.CsColor;
import java.util.ArrayList;
import java.util.List;

public class CsColorSelector extends CsWidget {
    private final List<ICsColorListener> colorListeners = new ArrayList<>();
    private final String text, title;
    private ColorBase selectedColor;
    private CsColor[] colors;

    public CsColorSelector(String tag, DesktopWindow desktop, String text, String title, ColorBase selected, CsColor[] colors) {
        super(tag);
        this.text = text;
        this.title = title;
        this.selectedColor = selected;
        this.colors = colors;
    }

    public String getText() { return text; }
    public String getTitle() { return title; }
    public ColorBase getSelectedColor() { return selectedColor; }
    public void setSelectedColor(ColorBase color) { selectedColor = color; changed(); }
    public void setColor(ColorBase color) { setSelectedColor(color); }
    public CsColor[] getColors() { return colors; }
    public void setColors(CsColor[] colors) { this.colors = colors; changed(); }
    public void addColorListener(ICsColorListener listener) { colorListeners.add(listener); }

    public void userSelectColor(ColorBase color) {
        setSelectedColor(color);
        for (ICsColorListener l : new ArrayList<>(colorListeners)) {
            l.colorChanged(color);
        }
    }
}
