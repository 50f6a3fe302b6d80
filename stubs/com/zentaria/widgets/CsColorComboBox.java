// Stand-in for com.zentaria.widgets.CsColorComboBox (generated skeleton)
package com.zentaria.widgets;

import com.zentaria.util.methods.CsColor;

public class CsColorComboBox extends CsComboBox {
    public CsColorComboBox(String a0, Object a1, Object a2, Object a3, Object a4, Object a5) {}
    public CsLabel getColorLabel() { return null; }
    public void setColorLabel(CsLabel a0) {}
    public void setColors(CsColor[] a0, String[] a1) {}
    protected CsColorComboBox() {}
}
