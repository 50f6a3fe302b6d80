// Stand-in for com.zentaria.communication.ndata.NFiller (generated skeleton)
package com.zentaria.communication.ndata;


public class NFiller extends NWidget {
    public int height;
}
