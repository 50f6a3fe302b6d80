// Stand-in for com.zentaria.communication.ndata.NOpenFileBrowser: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NOpenFileBrowser {
}
