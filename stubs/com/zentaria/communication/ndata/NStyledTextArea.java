// Stand-in for com.zentaria.communication.ndata.NStyledTextArea: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NStyledTextArea extends NTextArea {
    public String styleContext;
}
