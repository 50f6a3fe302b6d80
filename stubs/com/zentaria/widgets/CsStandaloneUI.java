// Stand-in for com.zentaria.widgets.CsStandaloneUI (generated skeleton)
package com.zentaria.widgets;


public class CsStandaloneUI {
    public static CsStandaloneUI INSTANCE;
    public void initialize() {}
}
