// Stand-in for com.zentaria.widgets.CsHyperlink (generated skeleton)
package com.zentaria.widgets;


public class CsHyperlink extends CsWidget {
    public CsHyperlink(String a0, String a1, boolean a2) {}
    public void setText(String a0) {}
    public void setUrl(String a0) {}
    protected CsHyperlink() {}
}
