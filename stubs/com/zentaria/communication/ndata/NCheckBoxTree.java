// Stand-in for com.zentaria.communication.ndata.NCheckBoxTree: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NCheckBoxTree extends NTree {
}
