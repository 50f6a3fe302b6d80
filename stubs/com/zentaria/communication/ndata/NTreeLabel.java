// Stand-in for com.zentaria.communication.ndata.NTreeLabel: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NTreeLabel {
    public boolean enabled = true;
    public String identifierText;
    public String mainText;
}
