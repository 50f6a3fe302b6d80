// Stand-in for com.zentaria.widgets.CsFiller (generated skeleton)
package com.zentaria.widgets;


public class CsFiller extends CsWidget {
    public CsFiller(int a0, int a1) {}
    public CsFiller(Object a0, int a1) {}
    protected CsFiller() {}
}
