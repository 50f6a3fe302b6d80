// Stand-in for com.zentaria.widgets.SystemIcon: the standard message icons
package com.zentaria.widgets;

public class SystemIcon {
    public static final CsIcon ERROR = new CsIcon("error.png");
    public static final CsIcon INFORMATION = new CsIcon("information.png");
    public static final CsIcon QUESTION = new CsIcon("question.png");
    public static final CsIcon WARNING = new CsIcon("warning.png");
}
