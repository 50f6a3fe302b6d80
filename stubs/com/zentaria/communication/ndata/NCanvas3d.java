// Stand-in for com.zentaria.communication.ndata.NCanvas3d: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NCanvas3d extends NWidget {
    public String targetAxis;
}
