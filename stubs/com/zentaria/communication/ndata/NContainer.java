// Stand-in for com.zentaria.communication.ndata.NContainer (generated skeleton)
package com.zentaria.communication.ndata;


public class NContainer extends NWidget {
}
