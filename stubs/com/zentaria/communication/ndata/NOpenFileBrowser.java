// Stand-in for com.zentaria.communication.ndata.NOpenFileBrowser (generated skeleton)
package com.zentaria.communication.ndata;


public class NOpenFileBrowser {
}
