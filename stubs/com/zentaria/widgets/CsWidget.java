// Stand-in for com.zentaria.widgets.CsWidget: base widget holding its state and listeners
package com.zentaria.widgets;

import com.zentaria.util.classes.FontSpec;
import com.zentaria.util.classes.WidgetBlockingMethod;
import com.zentaria.util.methods.ColorBase;
import com.zentaria.widgets.actions.CsActionManager;
import com.zentaria.widgets.events.CsFocusEvent;
import com.zentaria.widgets.events.CsKeyEvent;
import com.zentaria.widgets.events.CsMouseEvent;
import com.zentaria.widgets.events.CsSelectionEvent;
import com.zentaria.widgets.events.CsTriggerEvent;
import com.zentaria.widgets.events.ICsFocusListener;
import com.zentaria.widgets.events.ICsKeyListener;
import com.zentaria.widgets.events.ICsMouseListener;
import com.zentaria.widgets.events.ICsSelectionListener;
import com.zentaria.widgets.events.ICsTriggerListener;
import com.zentaria.widgets.menus.CsDynamicContextMenuManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class CsWidget {
    private static Consumer<CsWidget> changeListener;
    protected String tag;
    protected String pathTag;
    protected String toolTip;
    protected String style;
    protected String cssTag;
    protected String storedText;
    protected boolean enabled = true;
    protected boolean visible = true;
    protected boolean collapsed;
    protected boolean editable = true;
    protected boolean active = true;
    protected boolean autoUpdate = true;
    protected boolean persistent = true;
    protected boolean bordered = true;
    protected boolean border;
    protected boolean focused;
    protected boolean defaultContextMenu = true;
    protected boolean tryForceExactSizing;
    protected boolean hScrollable;
    protected boolean vScrollable;
    protected int widthHint = -1;
    protected int heightHint = -1;
    protected int textAlignment;
    protected FontSpec font;
    protected ColorBase foreground;
    protected ColorBase background;
    protected WidgetBlockingMethod blockingMethod;
    protected CsActionManager actionManager;
    protected CsDynamicContextMenuManager contextMenuManager;
    CsWidget parent;
    private boolean updating;
    protected final List<ICsTriggerListener> triggerListeners = new ArrayList<>();
    protected final List<ICsSelectionListener> selectionListeners = new ArrayList<>();
    protected final List<ICsFocusListener> focusListeners = new ArrayList<>();
    protected final List<ICsKeyListener> keyListeners = new ArrayList<>();
    protected final List<ICsMouseListener> mouseListeners = new ArrayList<>();
    protected final List<Consumer<CsFocusEvent>> changeOutOfFocusListeners = new ArrayList<>();

    public CsWidget() {}

    public CsWidget(String tag) {
        this.tag = tag;
    }

    // the display registers one listener that is told when a widget's state changed
    public static void setChangeListener(Consumer<CsWidget> listener) {
        changeListener = listener;
    }

    protected void changed() {
        if (changeListener != null && !updating) {
            changeListener.accept(this);
        }
    }

    List<CsWidget> children() {
        return Collections.emptyList();
    }

    CsWidget root() {
        CsWidget w = this;
        while (w.parent != null) {
            w = w.parent;
        }
        return w;
    }

    public String getTag() { return tag; }
    public String getPathTag() { return pathTag; }
    public void setPathTag(String pathTag) { this.pathTag = pathTag; }
    public String getPath() { return pathTag != null ? pathTag : tag; }

    // the view's content panel this widget is in (a standalone window holds one inside its own panel)
    CsContentPanel viewPanel() {
        for (CsWidget w = this; w != null; w = w.parent) {
            if (w instanceof CsContentPanel && ((CsContentPanel) w).getView() != null) {
                return (CsContentPanel) w;
            }
        }
        return null;
    }

    public String getViewTag() {
        CsContentPanel p = viewPanel();
        return p != null ? p.getView().getTag() : null;
    }

    public IWindow getOwnerWindow() {
        CsWidget r = root();
        return r instanceof CsGridPanel ? ((CsGridPanel) r).window : null;
    }

    public CsContainer getParent() { return getParentContainer(); }

    // the nearest container above (cards, tabs and form sections sit in card panels, tabbed panes and forms)
    public CsContainer getParentContainer() {
        CsWidget w = parent;
        while (w != null && !(w instanceof CsContainer)) {
            w = w.parent;
        }
        return (CsContainer) w;
    }

    // one flag, not a count: a second beginUpdate leaves it set, one endUpdate clears it
    public void beginUpdate() { updating = true; }
    public void endUpdate() {
        if (updating) {
            updating = false;
            changed();
        }
    }
    public boolean isUpdating() { return updating; }
    public boolean isUndoable() { return editable && enabled; }
    public void refresh() { changed(); }

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; changed(); }
    public void setEnabledState(boolean enabled) { setEnabled(enabled); }
    public boolean isActive() { return active; }
    public void setActive(boolean active) { this.active = active; }
    public boolean isVisible() { return visible && !collapsed; }
    public void setVisible(boolean visible) { this.visible = visible; changed(); }
    public void setVisible(boolean visible, boolean collapse) { collapsed = !visible && collapse; setVisible(visible); }
    public void setVisibility(boolean visible, boolean collapsed) { setVisible(visible, collapsed); }
    public boolean isEditable() { return editable; }
    public void setEditable(boolean editable) { this.editable = editable; changed(); }
    public boolean isAutoUpdate() { return autoUpdate; }
    public void setAutoUpdate(boolean autoUpdate) { this.autoUpdate = autoUpdate; }
    public void setPersistent(boolean persistent) { this.persistent = persistent; }
    public String getToolTip() { return toolTip; }
    public void setToolTip(String toolTip) { this.toolTip = toolTip; changed(); }
    public String getStyle() { return style; }
    public void setStyle(String style) { this.style = style; changed(); }
    public void setBigStyle() { setStyle("big"); }
    public void setTransparentBigStyle() { setStyle("transparent_big"); }
    public void setCssTag(String cssTag) { this.cssTag = cssTag; }
    public String getStoredText() { return storedText; }
    public void setStoredText(String storedText) { this.storedText = storedText; }
    public FontSpec getFont() { return font; }
    public void setFont(FontSpec font) { this.font = font; changed(); }
    public ColorBase getForeground() { return foreground; }
    public void setForeground(ColorBase color) { foreground = color; changed(); }
    public ColorBase getBackground() { return background; }
    public void setBackground(ColorBase color) { background = color; changed(); }
    public int getTextAlignment() { return textAlignment; }
    public void setTextAlignment(int alignment) { textAlignment = alignment; changed(); }
    public void setBordered(boolean bordered) { this.bordered = bordered; }
    public void setBorder(boolean border) { this.border = border; }
    public void setTryForceExactSizing(boolean exact) { tryForceExactSizing = exact; }
    public void setScrollable(boolean horizontal, boolean vertical) { hScrollable = horizontal; vScrollable = vertical; }
    public int[] getSizeHint() { return new int[] {widthHint, heightHint}; }
    public void setSizeHint(int width, int height) { widthHint = width; heightHint = height; changed(); }
    public WidgetBlockingMethod getBlockingMethod() { return blockingMethod; }
    public void setBlockingMethod(WidgetBlockingMethod method) { blockingMethod = method; }
    public CsActionManager getActionManager() { return actionManager; }
    public void setActionManager(CsActionManager manager) { actionManager = manager; }
    public CsDynamicContextMenuManager getContextMenuManager() { return contextMenuManager; }
    public void setContextMenuManager(CsDynamicContextMenuManager manager) { contextMenuManager = manager; }
    public void setDefaultContextMenu(boolean useDefault) { defaultContextMenu = useDefault; }
    public boolean hasFocus() { return focused; }

    public void addTriggerListener(ICsTriggerListener l) { triggerListeners.add(l); }
    public void addSelectionListener(ICsSelectionListener l) { selectionListeners.add(l); }
    public void addFocusListener(ICsFocusListener l) { focusListeners.add(l); }
    public void addKeyListener(ICsKeyListener l) { keyListeners.add(l); }
    public void addMouseListener(ICsMouseListener l) { mouseListeners.add(l); }
    public void addChangeOutOfFocusListener(Consumer<CsFocusEvent> l) { changeOutOfFocusListeners.add(l); }

    public void fireTrigger() {
        CsTriggerEvent e = new CsTriggerEvent(this);
        for (ICsTriggerListener l : new ArrayList<>(triggerListeners)) {
            l.triggerActivated(e);
        }
    }

    protected void fireSelection(int[] indices) {
        CsSelectionEvent e = new CsSelectionEvent(this, indices);
        for (ICsSelectionListener l : new ArrayList<>(selectionListeners)) {
            l.selectionChanged(e);
        }
    }

    // a value changed from the user side: out of focus it reaches the change-out-of-focus listeners
    protected void userChanged() {
        if (!focused) {
            CsFocusEvent e = new CsFocusEvent(this);
            for (Consumer<CsFocusEvent> l : new ArrayList<>(changeOutOfFocusListeners)) {
                l.accept(e);
            }
        }
    }

    public void userFocus(boolean gained) {
        focused = gained;
        CsFocusEvent e = new CsFocusEvent(this);
        for (ICsFocusListener l : new ArrayList<>(focusListeners)) {
            if (gained) {
                l.focusGained(e);
            } else {
                l.focusLost(e);
            }
        }
    }

    public void userKey(int keyCode) {
        CsKeyEvent e = new CsKeyEvent(this, keyCode);
        // only the listeners asking for the key stroke (null or -1: all)
        List<ICsKeyListener> listening = new ArrayList<>(keyListeners);
        listening.removeIf(l -> l.getKeyStrokesToListenTo() != null
                && Arrays.stream(l.getKeyStrokesToListenTo()).noneMatch(k -> k == keyCode || k == -1));
        for (ICsKeyListener l : listening) {
            l.keyPressed(e);
        }
        for (ICsKeyListener l : listening) {
            l.keyReleased(e);
        }
    }

    public void userMouseClick(int button, boolean doubleClick) {
        CsMouseEvent e = new CsMouseEvent(this, button, 0);
        for (ICsMouseListener l : new ArrayList<>(mouseListeners)) {
            // only the events the listener asks for (null: all)
            List<ICsMouseListener.EventTypes> types = l.getMouseEventsToListenTo() == null
                    ? Arrays.asList(ICsMouseListener.EventTypes.values()) : Arrays.asList(l.getMouseEventsToListenTo());
            if (types.contains(ICsMouseListener.EventTypes.a)) {
                l.mousePressed(e);
            }
            if (types.contains(ICsMouseListener.EventTypes.b)) {
                l.mouseReleased(e);
            }
            if (doubleClick && types.contains(ICsMouseListener.EventTypes.d)) {
                l.mouseDoubleClicked(e);
            } else if (!doubleClick && types.contains(ICsMouseListener.EventTypes.c)) {
                l.mouseClicked(e);
            }
        }
    }
}
