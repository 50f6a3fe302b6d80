// Stand-in for com.zentaria.communication.ndata.NWidget (generated skeleton)
package com.zentaria.communication.ndata;

import java.util.List;

public class NWidget {
    public NColor background;
    public boolean bigButton;
    public Object border;
    public List<NWidget> children;
    public NColor[] colors;
    public int[] consumedKeys;
    public Object cssTag;
    public NFixedLayoutInfo fixedLayoutInfo;
    public NTableCellFontStyle font;
    public NColor foreground;
    public boolean hasContextMenu;
    public boolean hasFocusListeners;
    public Object horizontalScroll;
    public Object horizontallyScrollable;
    public Object isCollapsed;
    public boolean isEditable;
    public boolean isEnabled;
    public boolean isVisible;
    public int[] keys;
    public NLayoutInfo layoutInfo;
    public Object[] mouseEvents;
    public Object multiSelect;
    public String pathTag;
    public boolean selected;
    public Object selectionMode;
    public String tag;
    public int textAlignment;
    public Object toolTip;
    public boolean transparent;
    public Object tryForceExactSizing;
    public Object verticalScroll;
    public Object verticallyScrollable;
    public NWidgetBinaryData widgetBinaryData;
    public int width;
    public Object getBlockingMethod() { return null; }
    public NLayoutInfo getLayoutInfo() { return null; }
    public Object getSourceWidgetBinaryData() { return null; }
    public String getTag() { return null; }
    public boolean isTargetGui() { return false; }
    public void setSourceWidgetBinaryData(Object a0) {}
}
