// Stand-in for com.zentaria.communication.ndata.NCanvas3d (generated skeleton)
package com.zentaria.communication.ndata;


public class NCanvas3d extends NWidget {
    public Object targetAxis;
}
