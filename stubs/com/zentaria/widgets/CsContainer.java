// Stand-in for com.zentaria.widgets.CsContainer (generated skeleton)
package com.zentaria.widgets;


public class CsContainer extends CsWidget {
    public void add(CsWidget a0, int a1, int a2) {}
    public void addWidget(CsWidget a0, Object a1, Object a2, Object a3, Object a4) {}
    public void clearBackgroundImage() {}
    public CsWidget getWidget(String a0) { return null; }
    public boolean hasWidget(String a0) { return false; }
    public void i(int a0) {}
    public void setBackgroundImage(CsIcon a0, Object a1, Object a2) {}
    public void setLayoutData(String a0) {}
    public void setMargins(Object a0, Object a1, Object a2, Object a3) {}
    public void setShrinkBeforeShowingScrollbars(Object a0) {}
    public static class BgImageHorizontalMode {
        public static Object fromString(String a0) { return null; }
        public static Object fromValue(Object a0) { return null; }
    }
    public static class BgImageVerticalMode {
        public static Object fromString(String a0) { return null; }
        public static Object fromValue(Object a0) { return null; }
    }
}
