// Stand-in for com.zentaria.communication.ndata.NConflict (generated skeleton)
package com.zentaria.communication.ndata;


public class NConflict {
}
