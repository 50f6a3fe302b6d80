// Stand-in for com.zentaria.widgets.PerspectiveObjectView: one view of a perspective with its settings
package com.zentaria.widgets;

public class PerspectiveObjectView extends PerspectiveObject {
    private boolean showAtStartup, detachable, canAutoHide, showTitle, persistent, alwaysOpenOnServer, optional, temporary;
    private Floating defaultFloating;
    private ContentType contentType;
    private String styleTag;

    public PerspectiveObjectView(String viewTag) {
        super(viewTag, 0);
    }

    public boolean isShowAtStartup() { return showAtStartup; }
    public void setShowAtStartup(boolean show) { showAtStartup = show; }
    public boolean isDetachable() { return detachable; }
    public void setDetachable(boolean detachable) { this.detachable = detachable; }
    public Floating getDefaultFloating() { return defaultFloating; }
    public void setDefaultFloating(Floating floating) { defaultFloating = floating; }
    public boolean canAutoHide() { return canAutoHide; }
    public void setCanAutoHide(boolean canAutoHide) { this.canAutoHide = canAutoHide; }
    public boolean isShowTitle() { return showTitle; }
    public void setShowTitle(boolean show) { showTitle = show; }
    public boolean isPersistent() { return persistent; }
    public void setPersistent(boolean persistent) { this.persistent = persistent; }
    public boolean isAlwaysOpenOnServer() { return alwaysOpenOnServer; }
    public void setAlwaysOpenOnServer(boolean open) { alwaysOpenOnServer = open; }
    public boolean isOptional() { return optional; }
    public void setOptional(boolean optional) { this.optional = optional; }
    public boolean isTemporary() { return temporary; }
    public void setTemporary(boolean temporary) { this.temporary = temporary; }
    public ContentType getContentType() { return contentType; }
    public void setContentType(ContentType type) { contentType = type; }
    public String getStyleTag() { return styleTag; }
    public void setStyleTag(String styleTag) { this.styleTag = styleTag; }

    @Override
    public String toString() {
        return super.toString() + "[" + showAtStartup + detachable + defaultFloating + canAutoHide + showTitle + persistent
                + alwaysOpenOnServer + optional + temporary + contentType + styleTag + "]";
    }

    public static enum Floating {
        NONE, FLOATING, DOCKED;
    }

    public static enum ContentType {
        GENERIC, CANVAS, MODEL_TREE, HELP;
    }
}
