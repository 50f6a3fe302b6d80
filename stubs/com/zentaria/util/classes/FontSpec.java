// Stand-in for com.zentaria.util.classes.FontSpec (generated skeleton)
package com.zentaria.util.classes;


public class FontSpec {
    public FontSpec(String a0, int a1) {}
    public FontSpec(Object a0, int a1, Object a2) {}
    public String getName() { return null; }
    public int getSize() { return 0; }
    public static void setDefaultSize(int a0) {}
    public void setSize(Object a0) {}
    public FontSpec withSize(int a0) { return null; }
    protected FontSpec() {}
}
