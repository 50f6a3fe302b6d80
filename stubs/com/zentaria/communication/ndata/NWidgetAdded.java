// Stand-in for com.zentaria.communication.ndata.NWidgetAdded: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NWidgetAdded {
    public NCardPanel card;
    public String viewTag;
}
