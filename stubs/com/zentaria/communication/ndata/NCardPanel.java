// Stand-in for com.zentaria.communication.ndata.NCardPanel (generated skeleton)
package com.zentaria.communication.ndata;

import java.util.ArrayList;
import java.util.Collection;

public class NCardPanel extends NWidget {
    public ArrayList<String> cardTags;
    public Collection cardTagsIgnoredInSizing;
    public ArrayList<NWidget> cards;
    public Object currentCardTag;
    public Object forceSetCurrent;
    public Object forceUpdateOfShellWhenSwitchingCard;
    public int packStyle;
}
