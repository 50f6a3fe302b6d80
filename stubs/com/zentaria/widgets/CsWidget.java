// Stand-in for com.zentaria.widgets.CsWidget (generated skeleton)
package com.zentaria.widgets;

import com.zentaria.util.classes.FontSpec;
import com.zentaria.util.methods.ColorBase;
import com.zentaria.widgets.actions.CsActionManager;
import com.zentaria.widgets.events.CsFocusEvent;
import com.zentaria.widgets.events.CsMouseAdapter;
import com.zentaria.widgets.events.ICsFocusListener;
import com.zentaria.widgets.events.ICsKeyListener;
import com.zentaria.widgets.events.ICsMouseListener;
import com.zentaria.widgets.events.ICsSelectionListener;
import com.zentaria.widgets.events.ICsTriggerListener;
import com.zentaria.widgets.menus.CsDynamicContextMenuManager;

public class CsWidget {
    public void a(boolean a0, boolean a1) {}
    public void addChangeOutOfFocusListener(java.util.function.Consumer<CsFocusEvent> a0) {}
    public void addFocusListener(ICsFocusListener a0) {}
    public void addKeyListener(ICsKeyListener a0) {}
    public void addMouseListener(ICsMouseListener a0) {}
    public void addMouseListener(CsMouseAdapter a0) {}
    public void addSelectionListener(ICsSelectionListener a0) {}
    public void addTriggerListener(ICsTriggerListener a0) {}
    public void beginUpdate() {}
    public void clearSelection() {}
    public void endUpdate() {}
    public void fireTrigger() {}
    public void g_(boolean a0) {}
    public CsActionManager getActionManager() { return null; }
    public Object getContextMenuManager() { return null; }
    public IWindow getOwnerWindow() { return null; }
    public CsContainer getParent() { return null; }
    public CsContainer getParentContainer() { return null; }
    public String getPath() { return null; }
    public String getPathTag() { return null; }
    public String getStoredText() { return null; }
    public String getTag() { return null; }
    public String getViewTag() { return null; }
    public void h(boolean a0) {}
    public boolean isEditable() { return false; }
    public boolean isExecuting() { return false; }
    public boolean isUndoable() { return false; }
    public boolean isUpdating() { return false; }
    public boolean isVisible() { return false; }
    public void r(boolean a0) {}
    public void refresh() {}
    public void s(boolean a0) {}
    public void setActionManager(CsActionManager a0) {}
    public void setActive(boolean a0) {}
    public void setAutoUpdate(boolean a0) {}
    public void setBackground(ColorBase a0) {}
    public void setBigStyle() {}
    public void setBlockingMethod(Object a0) {}
    public void setBorder(Object a0) {}
    public void setBordered(boolean a0) {}
    public void setContextMenuManager(CsDynamicContextMenuManager a0) {}
    public void setCssTag(Object a0) {}
    public void setDefaultContextMenu(boolean a0) {}
    public void setEditable(boolean a0) {}
    public void setEnabled(boolean a0) {}
    public void setEnabledState(boolean a0) {}
    public void setFont(FontSpec a0) {}
    public void setForeground(ColorBase a0) {}
    public void setItems(String[] a0, Object[] a1) {}
    public void setPathTag(String a0) {}
    public void setPersistent(boolean a0) {}
    public void setScrollable(Object a0, Object a1) {}
    public void setScrollable(boolean a0, boolean a1) {}
    public void setSelected(Object a0) {}
    public void setSizeHint(int a0, int a1) {}
    public void setSizeHint(Object a0, int a1) {}
    public void setSizeHint(int a0, Object a1) {}
    public void setStoredText(String a0) {}
    public void setStyle(String a0) {}
    public void setTextAlignment(int a0) {}
    public void setToolTip(Object a0) {}
    public void setToolTip(String a0) {}
    public void setTransparentBigStyle() {}
    public void setTryForceExactSizing(Object a0) {}
    public void setVisibility(boolean a0, Object a1) {}
    public void setVisible(boolean a0, boolean a1) {}
}
