// Stand-in for com.zentaria.communication.ndata.NModelTree (generated skeleton)
package com.zentaria.communication.ndata;


public class NModelTree extends NWidget {
}
