// Stand-in for com.zentaria.communication.ndata.NFiller: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NFiller extends NWidget {
    public int height;
}
