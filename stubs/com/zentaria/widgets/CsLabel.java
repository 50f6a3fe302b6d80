// Stand-in for com.zentaria.widgets.CsLabel: label with a text or an icon
package com.zentaria.widgets;

public class CsLabel extends CsWidget {
    private String text;
    private CsIcon icon;
    private int fontStyle;
    private boolean bold, header;

    public CsLabel(String text) {
        this(null, text);
    }

    public CsLabel(String tag, String text) {
        super(tag);
        this.text = text;
    }

    public CsLabel(String text, boolean bold, boolean header) {
        this(null, text);
        this.bold = bold;
        this.header = header;
    }

    public CsLabel(String tag, CsIcon icon) {
        super(tag);
        this.icon = icon;
    }

    public CsLabel(CsIcon icon) {
        this(null, icon);
    }

    public String getText() { return text; }
    public void setText(String text) { this.text = text; changed(); }
    public CsIcon getIcon() { return icon; }
    public void setIcon(CsIcon icon) { this.icon = icon; changed(); }
    public int getFontStyle() { return fontStyle; }
    public void setFontStyle(int style) { fontStyle = style; changed(); }
}
