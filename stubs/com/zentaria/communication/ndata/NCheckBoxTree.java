// Stand-in for com.zentaria.communication.ndata.NCheckBoxTree (generated skeleton)
package com.zentaria.communication.ndata;


public class NCheckBoxTree extends NTree {
}
