// Stand-in for com.zentaria.communication.ndata.NPaintable: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NPaintable {
}
