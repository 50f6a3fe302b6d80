// Stand-in for com.zentaria.communication.ndata.NWidgetAdded (generated skeleton)
package com.zentaria.communication.ndata;


public class NWidgetAdded {
    public NCardPanel card;
    public String viewTag;
}
