// Stand-in for com.zentaria.widgets.CsHTMLLabel: label showing HTML text
package com.zentaria.widgets;

public class CsHTMLLabel extends CsWidget {
    private String text;

    public CsHTMLLabel(String tag, String text) {
        super(tag);
        this.text = text;
    }

    public String getText() { return text; }
    public void setText(String text) { this.text = text; changed(); }
}
