// Stand-in for com.zentaria.widgets.CsHTMLLabel (generated skeleton)
package com.zentaria.widgets;


public class CsHTMLLabel extends CsWidget {
    public CsHTMLLabel(String a0, Object a1) {}
    public void setText(Object a0) {}
    protected CsHTMLLabel() {}
}
