// Stand-in for com.zentaria.widgets.CsFileChooser (generated skeleton)
package com.zentaria.widgets;

import com.zentaria.gui.DesktopWindow;
import com.zentaria.util.classes.FlFileTypes;
import com.zentaria.widgets.tk.interfaces.ITkWidgetFactory;

public class CsFileChooser {
    public static String getAutoAnswerPath() { return null; }
    public static String getSelectedPath() { return null; }
    public static void showDirectoryChooser(DesktopWindow a0, ITkWidgetFactory a1, String a2, String a3, String a4) {}
    public static void showFileChooser(DesktopWindow a0, ITkWidgetFactory a1, String a2, String a3, int a4, FlFileTypes.Type[] a5, int a6) {}
}
