// Stand-in for com.zentaria.util.classes.EquationImageInfo (generated skeleton)
package com.zentaria.util.classes;


public class EquationImageInfo {
    public EquationImageInfo(String a0) {}
    public EquationImageInfo(int a0, int a1, int a2) {}
    public int getDepth() { return 0; }
    public String getErrorText() { return null; }
    public int getHeight() { return 0; }
    public int getWidth() { return 0; }
    protected EquationImageInfo() {}
}
