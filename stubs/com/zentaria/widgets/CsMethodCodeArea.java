// Stand-in for com.zentaria.widgets.CsMethodCodeArea (generated skeleton)
package com.zentaria.widgets;


public class CsMethodCodeArea<T> {
    public void setCode(String[][] a0) {}
}
