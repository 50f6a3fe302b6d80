// Stand-in for com.zentaria.communication.ndata.NModelTree: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NModelTree extends NWidget {
}
