// Stand-in for com.zentaria.communication.ndata.NConflict: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NConflict {
}
