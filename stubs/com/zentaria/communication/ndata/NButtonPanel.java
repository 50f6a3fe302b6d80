// Stand-in for com.zentaria.communication.ndata.NButtonPanel: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NButtonPanel extends NAbstractContainer {
}
