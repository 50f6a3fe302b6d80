// Stand-in for com.zentaria.communication.ndata.NColor (generated skeleton)
package com.zentaria.communication.ndata;


public class NColor {
    public Object alpha;
    public Object blue;
    public Object green;
    public Object name;
    public Object red;
    public NColor.SystemType type;
    public static enum SystemType {
        NULL, LIST_BACKGROUND, TEXT_FOREGROUND, TEXT_DISABLED_FOREGROUND;
    }
}
