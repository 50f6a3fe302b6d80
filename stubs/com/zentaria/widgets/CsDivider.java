// Stand-in for com.zentaria.widgets.CsDivider: separator line with an optional text
package com.zentaria.widgets;

import com.zentaria.util.methods.ColorBase;

public class CsDivider extends CsWidget {
    private final CsGridLayoutInfo gridLayoutInfo = new CsGridLayoutInfo();
    private String text;
    private boolean vertical, forceVerticalUserControl;
    private int thickness = 1;
    private ColorBase lineColor;

    public CsDivider(String tag, String text) {
        super(tag);
        this.text = text;
    }

    public CsGridLayoutInfo getGridLayoutInfo() { return gridLayoutInfo; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; changed(); }
    public boolean isVertical() { return vertical; }
    public void setVertical() { vertical = true; }
    public void setForceVerticalUserControl() { forceVerticalUserControl = true; }
    public int getThickness() { return thickness; }
    public void setThickness(int thickness) { this.thickness = thickness; changed(); }
    public ColorBase getLineColor() { return lineColor; }
    public void setLineColor(ColorBase color) { lineColor = color; changed(); }
}
