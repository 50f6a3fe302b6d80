// Stand-in for com.zentaria.communication.ndata.NPaintable (generated skeleton)
package com.zentaria.communication.ndata;


public class NPaintable {
}
