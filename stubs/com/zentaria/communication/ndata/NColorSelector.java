// Stand-in for com.zentaria.communication.ndata.NColorSelector: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NColorSelector extends NWidget {
    public String colorText;
    public NColor selected;
    public String title;
}
