// Stand-in for com.zentaria.communication.ndata.NCardPanel: GUI data sent by the server
package com.zentaria.communication.ndata;

import java.util.List;

import java.util.ArrayList;
import java.util.Collection;

public class NCardPanel extends NWidget {
    public ArrayList<String> cardTags;
    public Collection cardTagsIgnoredInSizing;
    public ArrayList<NWidget> cards;
    public String currentCardTag;
    public boolean forceSetCurrent;
    public boolean forceUpdateOfShellWhenSwitchingCard;
    public int packStyle;
}
