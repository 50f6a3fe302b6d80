// Stand-in for com.zentaria.widgets.CsButtonGroup (generated skeleton)
package com.zentaria.widgets;


public class CsButtonGroup {
    public CsButtonGroup() {}
}
