// Stand-in for com.zentaria.communication.ndata.NTreeLabel (generated skeleton)
package com.zentaria.communication.ndata;


public class NTreeLabel {
    public Object enabled;
    public String identifierText;
    public String mainText;
}
