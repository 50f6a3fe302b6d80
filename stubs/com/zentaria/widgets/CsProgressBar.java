// Stand-in for com.zentaria.widgets.CsProgressBar (generated skeleton)
package com.zentaria.widgets;

import com.zentaria.guiclient.views.ClientProgressView;

public class CsProgressBar extends CsWidget {
    public CsProgressBar(String a0) {}
    public CsProgressBar(String a0, Object a1, int a2) {}
    public void a(int a0) {}
    public ClientProgressView getView() { return null; }
    public void h(int a0, int a1) {}
    public void h() {}
    public boolean isDisposed() { return false; }
    public void setIndeterminate() {}
    public void setToolTipText(Object a0) {}
    public void setValue(int a0) {}
    protected CsProgressBar() {}
    public static class Orientation {
        public static Object valueOf(Object a0) { return null; }
    }
}
