// Stand-in for com.zentaria.communication.ndata.NWidget: GUI data sent by the server
package com.zentaria.communication.ndata;

import java.util.ArrayList;

import com.zentaria.util.classes.WidgetBlockingMethod;
import java.util.List;

public class NWidget {
    public NColor background;
    public boolean bigButton;
    public boolean border;
    public List<NWidget> children = new ArrayList<NWidget>();
    public NColor[] colors;
    public int[] consumedKeys;
    public String cssTag;
    public NFixedLayoutInfo fixedLayoutInfo;
    public NTableCellFontStyle font;
    public NColor foreground;
    public boolean hasContextMenu;
    public boolean hasFocusListeners;
    public boolean horizontalScroll;
    public boolean horizontallyScrollable;
    public boolean isCollapsed;
    public boolean isEditable = true;
    public boolean isEnabled = true;
    public boolean isVisible = true;
    public int[] keys;
    public NLayoutInfo layoutInfo = new NLayoutInfo();
    public String[] mouseEvents;
    public boolean multiSelect;
    public String pathTag;
    public boolean selected;
    public String selectionMode;
    public String tag;
    public int textAlignment;
    public String toolTip;
    public boolean transparent;
    public boolean tryForceExactSizing;
    public boolean verticalScroll;
    public boolean verticallyScrollable;
    public NWidgetBinaryData widgetBinaryData;
    public int width;
    public String blockingMethodStr;
    public boolean targetGui = true;
    private Object sourceWidgetBinaryData;

    public WidgetBlockingMethod getBlockingMethod() {
        return blockingMethodStr == null ? WidgetBlockingMethod.c : WidgetBlockingMethod.valueOf(blockingMethodStr);
    }
    public NLayoutInfo getLayoutInfo() { return layoutInfo; }
    public Object getSourceWidgetBinaryData() { return sourceWidgetBinaryData; }
    public void setSourceWidgetBinaryData(Object data) { sourceWidgetBinaryData = data; }
    public String getTag() { return tag; }
    public boolean isTargetGui() { return targetGui; }
}
