// Stand-in for com.zentaria.communication.ndata.NTreeDelta: GUI data sent by the server
package com.zentaria.communication.ndata;

import java.util.List;

public class NTreeDelta {
    public List<NAddedTreeItem> added;
    public boolean clearTree;
    public List<String> collapsed;
    public List<NTreeItemDataUpdate> data;
    public List<String> expanded;
    public List<NTreeIconLabelUpdate> iconLabel;
    public List<NMovedTreeItem> moved;
    public List<String> noUnloaded;
    public List<NRemovedTreeItem> removed;
    public NTree tree;
    public List<String> unloaded;
}
