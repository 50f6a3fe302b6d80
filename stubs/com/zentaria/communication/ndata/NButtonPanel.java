// Stand-in for com.zentaria.communication.ndata.NButtonPanel (generated skeleton)
package com.zentaria.communication.ndata;


public class NButtonPanel extends NAbstractContainer {
}
