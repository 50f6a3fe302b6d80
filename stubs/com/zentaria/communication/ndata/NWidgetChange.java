// Stand-in for com.zentaria.communication.ndata.NWidgetChange: GUI data sent by the server
package com.zentaria.communication.ndata;

import java.util.List;

public class NWidgetChange {
    public NWidgetAdded addedCard;
    public String change;
    public String[] descriptionArray;
    public List<NTableCellUpdate> displayTableChange;
    public String formPathTag;
    public NListBoxDelta listBoxChange;
    public String pathTag;
    public NPerspective perspective;
    public NTab tab;
    public List<NTableDelta> tableDeltas;
    public String tag;
    public NMenu toolbar;
    public NTreeDelta treeChange;
    public String type;
    public String value;
    public String[] valueArray;
    public NColor valueColor;
    public NTableCellFontStyle valueFont;
    public String valueIcon;
    public Integer valueInt;
    public int[] valueIntArray;
    public String[][] valueMatrix;
    public String viewContainer;
    public String viewTag;
    public NWidgetBinaryData widgetBinaryData;
    public boolean targetGui = true;
    private Object sourceWidgetBinaryData;

    public Object getSourceWidgetBinaryData() { return sourceWidgetBinaryData; }
    public void setSourceWidgetBinaryData(Object data) { sourceWidgetBinaryData = data; }
    public boolean isTargetGui() { return targetGui; }
}
