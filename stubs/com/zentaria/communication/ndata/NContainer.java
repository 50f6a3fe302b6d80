// Stand-in for com.zentaria.communication.ndata.NContainer: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NContainer extends NWidget {
}
