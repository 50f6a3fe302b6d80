// Stand-in for com.zentaria.widgets.SystemIcon (generated skeleton)
package com.zentaria.widgets;


public class SystemIcon {
    public static CsIcon ERROR;
    public static CsIcon INFORMATION;
    public static CsIcon QUESTION;
    public static CsIcon WARNING;
}
