// Stand-in for com.zentaria.widgets.CsContentPanel: root panel of a view, finds its widgets by tag and path
package com.zentaria.widgets;

import com.zentaria.gui.views.DesktopDialog;
import java.util.ArrayList;
import java.util.List;

public class CsContentPanel extends CsContainer {
    private final List<CsWidget> registered = new ArrayList<>();
    private DesktopDialog view;
    private CsWidget defaultButton;
    private boolean fullWindow, compact;
    private int spacing = -1, preferredWidth = -1, preferredHeight = -1;

    public CsContentPanel() {}

    public CsContentPanel(String tag) {
        super(tag);
    }

    // the view showing this panel (set by the view that creates it)
    public void setView(DesktopDialog view) { this.view = view; }
    public DesktopDialog getView() { return view; }

    public void registerWidget(CsWidget widget, boolean searchable) {
        if (searchable && !registered.contains(widget)) {
            registered.add(widget);
        }
    }

    public CsWidget findWidget(String pathTag) {
        for (CsWidget w : registered) {
            if (pathTag != null && pathTag.equals(w.getPath())) {
                return w;
            }
        }
        CsWidget w = search(pathTag, true);
        return w != null ? w : search(pathTag, false);
    }

    public boolean containsWidget(String pathTag) { return findWidget(pathTag) != null; }
    public CsWidget getWidgetAtPath(String pathTag) { return search(pathTag, true); }
    public boolean hasPath(String pathTag) { return getWidgetAtPath(pathTag) != null; }
    public CsLabel getLabel(String tag) { return (CsLabel) getWidget(tag); }
    public CsPushButton getPushButton(String tag) { return (CsPushButton) getWidget(tag); }
    public CsWidget getDefaultButton() { return defaultButton; }
    public void setDefaultButton(CsWidget button) { defaultButton = button; }
    public void setFullWindow(boolean fullWindow) { this.fullWindow = fullWindow; }
    public void setPreferredSize(int width, int height) { preferredWidth = width; preferredHeight = height; }
    public void setSpacing(int spacing) { this.spacing = spacing; }
    public void useCompactLayout() { compact = true; }
}
