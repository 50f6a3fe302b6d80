// Stand-in for com.zentaria.widgets.CsToolkitDisplay (generated skeleton)
package com.zentaria.widgets;

import com.zentaria.guiclient.MainToolkitDisplay;
import com.zentaria.util.classes.FontSpec;
import com.zentaria.widgets.interfaces.ICsDisplay;

public class CsToolkitDisplay implements ICsDisplay {
    public CsToolkitDisplay() {}
    public static MainToolkitDisplay instance;
    public void a(Runnable a0) {}
    public void a(EventQueueTask a0) {}
    public int[] e() { return null; }
    public void enqueue(EventQueueTask a0) {}
    public static CsToolkitDisplay getDefault() { return null; }
    public FontSpec getDefaultFont() { return null; }
    public FontSpec getDesktopFont() { return null; }
    public static CsToolkitDisplay getInstance() { return null; }
    public Object getNativeDisplay() { return null; }
    public Object getResolution() { return null; }
    public int[] getScreenSize() { return null; }
    public FontSpec getSystemFont() { return null; }
    public void invokeLater(EventQueueTask a0) {}
    public boolean isEventThread() { return false; }
    public static boolean isInstalled() { return false; }
    public void queueInEventThread(EventQueueTask a0) {}
    public void runInEventThread(EventQueueTask a0) {}
    public void syncExec(EventQueueTask a0) {}
}
