// Stand-in for com.zentaria.communication.ndata.NWidgetBinaryData: GUI data sent by the server
package com.zentaria.communication.ndata;

import java.nio.ByteBuffer;

public class NWidgetBinaryData {
    public ByteBuffer value;
    public Integer widgetBinaryID;
}
