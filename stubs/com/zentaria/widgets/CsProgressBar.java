// Stand-in for com.zentaria.widgets.CsProgressBar: progress bar holding its value
package com.zentaria.widgets;

import com.zentaria.gui.views.DesktopDialog;

public class CsProgressBar extends CsWidget {
    protected final Orientation orientation;
    protected int value;
    protected boolean indeterminate;

    public CsProgressBar(String tag) {
        this(tag, Orientation.HORIZONTAL, 0);
    }

    public CsProgressBar(String tag, Orientation orientation, int value) {
        super(tag);
        this.orientation = orientation;
        this.value = value;
    }

    public int getValue() { return value; }
    public void setValue(int value) { this.value = value; changed(); }
    public boolean isIndeterminate() { return indeterminate; }
    public void setIndeterminate() { indeterminate = true; changed(); }
    public void setToolTipText(String text) { setToolTip(text); }
    public boolean isDisposed() { return false; }

    // the view whose content panel holds this bar
    public DesktopDialog getView() {
        CsContentPanel p = viewPanel();
        return p != null ? p.getView() : null;
    }

    public static enum Orientation {
        HORIZONTAL, VERTICAL;
    }
}
