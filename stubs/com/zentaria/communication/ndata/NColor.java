// Stand-in for com.zentaria.communication.ndata.NColor: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NColor {
    public int alpha = 255;
    public int blue;
    public int green;
    public String name;
    public int red;
    public NColor.SystemType type = SystemType.NULL;
    public static enum SystemType {
        NULL, LIST_BACKGROUND, TEXT_FOREGROUND, TEXT_DISABLED_FOREGROUND;
    }
}
