// Stand-in for com.zentaria.gui.PerspectiveManager (generated skeleton)
package com.zentaria.gui;


public class PerspectiveManager {
    public PerspectiveManager() {}
    public void applyPerspective(DesktopWindow a0, PerspectiveManager.PerspectiveID a1) {}
    public static PerspectiveManager.PerspectiveID fromId(String a0) { return null; }
    public PerspectiveManager.PerspectiveID getCurrentPerspective() { return null; }
    public Object getDefaultPerspective() { return null; }
    public String[] getSavedOptionalViews() { return null; }
    public void refresh(DesktopWindow a0) {}
    public void setActive(boolean a0) {}
    public void setCurrentPerspective(PerspectiveManager.PerspectiveID a0) {}
    public void setDesktopPerspective(PerspectiveManager.PerspectiveID a0) {}
    public boolean setPerspective(DesktopWindow a0, PerspectiveManager.PerspectiveID a1) { return false; }
    public void setPerspective(PerspectiveManager.PerspectiveID a0) {}
    public void setSavedOptionalViews(String[] a0) {}
    public void switchPerspective(DesktopWindow a0, PerspectiveManager.PerspectiveID a1) {}
    public static PerspectiveManager.PerspectiveID toPerspectiveID(String a0) { return null; }
    public static enum PerspectiveID {
        g, h, i, DEFAULT, EXCLUSIVE, DEVELOPER, SECONDARY_DEVELOPER, FULL_WINDOW, HELP, a, b;
        public String getId() { return null; }
        public boolean isExclusive() { return false; }
        public boolean isRestricted() { return false; }
        public boolean isUndefined() { return false; }
    }
}
