// Stand-in for com.zentaria.widgets.CsTree (generated skeleton)
package com.zentaria.widgets;

import com.zentaria.gui.views.DesktopDialog;
import com.zentaria.widgets.events.CsDND;
import com.zentaria.widgets.events.CsKeyAdapter;
import com.zentaria.widgets.events.ICsCheckboxTreeListener;
import com.zentaria.widgets.events.ICsDragSourceListener;
import com.zentaria.widgets.events.ICsTreeExpandListener;
import java.util.Set;

public class CsTree extends CsWidget {
    public CsTree(String a0, CsTree.Size a1, CsTree.Size a2, CsTree.SelectionMode a3) {}
    public void addCheckboxTreeListener(ICsCheckboxTreeListener a0) {}
    public void addDragSourceListener(ICsDragSourceListener a0, CsDND.Operation a1) {}
    public void addDropTargetListener(ICsDragSourceListener a0, CsDND.Operation a1) {}
    public void addExpandListener(ICsTreeExpandListener a0) {}
    public void addKeyListener(CsKeyAdapter a0) {}
    public void addTreeExpandListener(DesktopDialog a0) {}
    public void addTreeListener(DesktopDialog a0) {}
    public void disposeNodes(CsTreeNode[] a0) {}
    public void enableNodeTracking() {}
    public void enableToolTips() {}
    public void focus() {}
    public CsTreeNode<?> getNode(String a0) { return null; }
    public CsTreeNode<?> getRoot() { return null; }
    public String[] getSelectedTags() { return null; }
    public String[] getSelection() { return null; }
    public boolean hasNode(String a0) { return false; }
    public void initDragDrop() {}
    public boolean isBusy() { return false; }
    public boolean isExpanded(String a0) { return false; }
    protected void onNodeInserted(CsTreeNode<?> a0, CsTreeNode<?> a1) {}
    protected void onNodesRemoved(Set<String> a0) {}
    public CsTreeNode[] removeAllNodes() { return null; }
    public void restoreSelection(String[] a0) {}
    public void setEventsEnabled(boolean a0) {}
    public void setExpanded(String a0, boolean a1) {}
    public void setRedraw(boolean a0) {}
    public void setSelection(String[] a0) {}
    public void setSelection(String[] a0, String a1) {}
    public void setUpdating(boolean a0) {}
    public void startBusy() {}
    public void stopBusy() {}
    protected CsTree() {}
    public static class Root extends CsTreeNode {
    }
    public static enum SelectionMode {
        MULTIPLE;
        public static CsTree.SelectionMode valueOf(Object a0) { return null; }
    }
    public static enum Size {
        FILL, DEFAULT;
    }
}
