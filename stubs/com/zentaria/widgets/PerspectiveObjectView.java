// Stand-in for com.zentaria.widgets.PerspectiveObjectView (generated skeleton)
package com.zentaria.widgets;


public class PerspectiveObjectView {
    public PerspectiveObjectView(Object a0) {}
    public boolean isOptional() { return false; }
    public void setAlwaysOpenOnServer(Object a0) {}
    public void setCanAutoHide(Object a0) {}
    public void setContentType(Object a0) {}
    public void setDefaultFloating(Object a0) {}
    public void setDetachable(Object a0) {}
    public void setOptional(Object a0) {}
    public void setPersistent(Object a0) {}
    public void setShowAtStartup(Object a0) {}
    public void setShowTitle(Object a0) {}
    public void setStyleTag(Object a0) {}
    public void setTemporary(Object a0) {}
    protected PerspectiveObjectView() {}
    public static class ContentType {
        public static Object valueOf(Object a0) { return null; }
    }
    public static class Floating {
        public static Object valueOf(Object a0) { return null; }
    }
}
