// Stand-in for com.zentaria.util.methods.CsColor (generated skeleton)
package com.zentaria.util.methods;


public class CsColor extends ColorBase {
    public CsColor(Object a0, Object a1, Object a2, Object a3) {}
    public static CsColor BLACK;
    public static ColorBase ERRORRED;
    public static ColorBase ORANGERED;
    protected CsColor() {}
}
