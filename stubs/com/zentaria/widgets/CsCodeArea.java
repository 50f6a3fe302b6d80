// Stand-in for com.zentaria.widgets.CsCodeArea (generated skeleton)
package com.zentaria.widgets;

import com.zentaria.widgets.interfaces.ISyntaxHighlightProvider;

public class CsCodeArea extends CsTextArea {
    public CsCodeArea(String a0, Object a1, boolean a2, ISyntaxHighlightProvider a3, boolean a4, boolean a5, boolean a6, int a7) {}
    public void setCode(String[][] a0) {}
    public void setErrors(Object a0) {}
    protected CsCodeArea() {}
}
