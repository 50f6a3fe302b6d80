// Stand-in for com.zentaria.gui.PerspectiveManager: the desktop's current, default and saved perspectives
package com.zentaria.gui;

import java.util.Locale;

public class PerspectiveManager {
    private PerspectiveID current = PerspectiveID.DEFAULT;
    private String[] savedOptionalViews = new String[0];
    private boolean active = true;

    public static enum PerspectiveID {
        DEFAULT, EXCLUSIVE, DEVELOPER, SECONDARY_DEVELOPER, FULL_WINDOW, HELP, a, b, g, h, i, UNDEFINED;

        public String getId() {
            return "com.zentaria.gui.perspective." + name().toLowerCase(Locale.ENGLISH);
        }

        public boolean isExclusive() {
            return this == EXCLUSIVE || this == FULL_WINDOW;
        }

        public boolean isRestricted() {
            return this == DEVELOPER || this == SECONDARY_DEVELOPER;
        }

        public boolean isUndefined() {
            return this == UNDEFINED;
        }
    }

    /** The perspective registered under a workbench perspective id; UNDEFINED for any other id. */
    public static PerspectiveID fromId(String id) {
        for (PerspectiveID p : PerspectiveID.values()) {
            if (p.getId().equals(id)) {
                return p;
            }
        }
        return PerspectiveID.UNDEFINED;
    }

    /** The perspective named by the server (constant name or workbench id). */
    public static PerspectiveID toPerspectiveID(String name) {
        for (PerspectiveID p : PerspectiveID.values()) {
            if (p.name().equalsIgnoreCase(name)) {
                return p;
            }
        }
        return fromId(name);
    }

    public PerspectiveID getCurrentPerspective() {
        return current;
    }

    public void setCurrentPerspective(PerspectiveID id) {
        current = id;
    }

    public PerspectiveID getDefaultPerspective() {
        return PerspectiveID.DEFAULT;
    }

    /** The perspective the desktop window shows after start-up. */
    public void setDesktopPerspective(PerspectiveID id) {
        current = id;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String[] getSavedOptionalViews() {
        return savedOptionalViews;
    }

    public void setSavedOptionalViews(String[] views) {
        savedOptionalViews = views;
    }

    public void setPerspective(PerspectiveID id) {
        current = id;
    }

    /** Makes the perspective current and shows it in the window; false if the window could not show it. */
    public boolean setPerspective(DesktopWindow window, PerspectiveID id) {
        current = id;
        return !active || window.showPerspective(id, false);
    }

    /** Applies a perspective change the server requested. */
    public void applyPerspective(DesktopWindow window, PerspectiveID id) {
        if (id != current) {
            setPerspective(window, id);
        }
    }

    public void switchPerspective(DesktopWindow window, PerspectiveID id) {
        setPerspective(window, id);
    }

    /** Shows the current perspective again. */
    public void refresh(DesktopWindow window) {
        if (active) {
            window.showPerspective(current, false);
        }
    }
}
