// Stand-in for com.zentaria.widgets.CsTree: a tree holding its nodes (by tag), expansion and selection
package com.zentaria.widgets;

import com.zentaria.widgets.events.CsDND;
import com.zentaria.widgets.events.CsDragSourceEvent;
import com.zentaria.widgets.events.CsDropTargetEvent;
import com.zentaria.widgets.events.CsTreeCheckedEvent;
import com.zentaria.widgets.events.CsTreeEvent;
import com.zentaria.widgets.events.CsTreeExpandCollapseEvent;
import com.zentaria.widgets.events.ICsCheckboxTreeListener;
import com.zentaria.widgets.events.ICsDragSourceListener;
import com.zentaria.widgets.events.ICsDropTargetListener;
import com.zentaria.widgets.events.ICsTreeExpandListener;
import com.zentaria.widgets.events.ICsTreeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CsTree extends CsWidget {
    private final Root root = new Root(this);
    private final Map<String, CsTreeNode<?>> nodes = new HashMap<>();
    private final List<ICsTreeListener> treeListeners = new ArrayList<>();
    private final List<ICsTreeExpandListener> expandListeners = new ArrayList<>();
    private final List<ICsDragSourceListener> dragSourceListeners = new ArrayList<>();
    private final List<ICsDropTargetListener> dropTargetListeners = new ArrayList<>();
    private final SelectionMode selectionMode;
    private String[] selection = new String[0];
    private CsDND.Operation dropOperation;
    private boolean nodeTracking, eventsEnabled = true, busy, dragDrop;

    public CsTree(String tag, Size width, Size height, SelectionMode selectionMode) {
        super(tag);
        this.selectionMode = selectionMode;
    }

    public CsTreeNode<?> getRoot() { return root; }
    public CsTreeNode<?> getNode(String tag) { return nodes.get(tag); }
    public boolean hasNode(String tag) { return nodes.containsKey(tag); }

    // a node (with its subtree) was added under an attached parent
    void attach(CsTreeNode<?> node, CsTreeNode<?> parent) {
        nodes.put(node.getTag(), node);
        if (nodeTracking) {
            onNodeInserted(node, parent);
        }
        for (CsTreeNode<?> child : node.getChildren()) {
            attach(child, node);
        }
    }

    void detach(CsTreeNode<?> node) {
        Set<String> removed = new HashSet<>();
        collectTags(node, removed);
        nodes.keySet().removeAll(removed);
        selection = Arrays.stream(selection).filter(t -> !removed.contains(t)).toArray(String[]::new);
        if (nodeTracking) {
            onNodesRemoved(removed);
        }
    }

    private static void collectTags(CsTreeNode<?> node, Set<String> tags) {
        tags.add(node.getTag());
        for (CsTreeNode<?> child : node.getChildren()) {
            collectTags(child, tags);
        }
    }

    protected void onNodeInserted(CsTreeNode<?> node, CsTreeNode<?> parent) {}
    protected void onNodesRemoved(Set<String> tags) {}
    public void enableNodeTracking() { nodeTracking = true; }

    public CsTreeNode[] removeAllNodes() {
        CsTreeNode[] old = root.getChildren();
        for (CsTreeNode<?> node : old) {
            root.removeChild(node);
        }
        return old;
    }

    // the nodes were detached by removeAllNodes: nothing more to free
    public void disposeNodes(CsTreeNode[] oldNodes) {}

    public boolean isExpanded(String tag) {
        CsTreeNode<?> node = nodes.get(tag);
        return node != null && node.expanded;
    }

    public void setExpanded(String tag, boolean expanded) {
        CsTreeNode<?> node = nodes.get(tag);
        if (node != null) {
            node.expanded = expanded;
        }
    }

    public String[] getSelection() { return selection.clone(); }
    public String[] getSelectedTags() { return getSelection(); }

    public void setSelection(String[] tags) {
        select(tags);
        changed();
    }

    private void select(String[] tags) {
        selection = selectionMode == SelectionMode.SINGLE && tags.length > 1 ? new String[] {tags[0]} : tags.clone();
    }

    public void setSelection(String[] tags, String focusTag) { setSelection(tags); }

    public void restoreSelection(String[] tags) {
        setSelection(Arrays.stream(tags).filter(this::hasNode).toArray(String[]::new));
    }

    public void setUpdating(boolean updating) {
        if (updating) {
            beginUpdate();
        } else {
            endUpdate();
        }
    }

    public void setRedraw(boolean redraw) {
        if (redraw) {
            changed();
        }
    }

    public boolean isBusy() { return busy; }
    public void startBusy() { busy = true; }
    public void stopBusy() { busy = false; }
    public void setEventsEnabled(boolean enabled) { eventsEnabled = enabled; }
    public void enableToolTips() {}
    public void focus() { userFocus(true); }

    public void addTreeListener(ICsTreeListener l) { treeListeners.add(l); }
    public void addCheckboxTreeListener(ICsCheckboxTreeListener l) { treeListeners.add(l); }
    public void addExpandListener(ICsTreeExpandListener l) { expandListeners.add(l); }
    public void addTreeExpandListener(ICsTreeExpandListener l) { expandListeners.add(l); }

    public void addDragSourceListener(ICsDragSourceListener l, CsDND.Operation operation) { dragSourceListeners.add(l); }

    public void addDropTargetListener(ICsDropTargetListener l, CsDND.Operation operation) {
        dropTargetListeners.add(l);
        dropOperation = operation;
    }

    public void initDragDrop() { dragDrop = true; }

    void fireExpansion(CsTreeNode<?> node, boolean expanded) {
        if (eventsEnabled) {
            CsTreeExpandCollapseEvent e = new CsTreeExpandCollapseEvent(this, node);
            for (ICsTreeExpandListener l : new ArrayList<>(expandListeners)) {
                if (expanded) {
                    l.treeExpanded(e);
                } else {
                    l.treeCollapsed(e);
                }
            }
        }
    }

    void fireChecked(CsTreeNode<?> node, boolean[] checkedStates) {
        if (eventsEnabled) {
            CsTreeCheckedEvent e = new CsTreeCheckedEvent(this, node, checkedStates);
            for (ICsTreeListener l : new ArrayList<>(treeListeners)) {
                if (l instanceof ICsCheckboxTreeListener) {
                    ((ICsCheckboxTreeListener) l).treeChecked(e);
                }
            }
        }
    }

    // user side: selects the nodes with these tags (as shown already) and tells the tree listeners
    public void userSelect(String... tags) {
        select(tags);
        if (eventsEnabled) {
            CsTreeEvent e = new CsTreeEvent(this, selection.length > 0 ? getNode(selection[0]) : null, getSelection());
            for (ICsTreeListener l : new ArrayList<>(treeListeners)) {
                l.treeSelectionChanged(e);
            }
        }
    }

    // user side: drags the selection onto a node; it is dropped if the drop target listeners accept it
    public void userDragAndDrop(CsTreeNode<?> target, boolean upperHalf, boolean center) {
        if (!dragDrop) {
            return;
        }
        CsDragSourceEvent start = new CsDragSourceEvent(this);
        for (ICsDragSourceListener l : new ArrayList<>(dragSourceListeners)) {
            l.onDragStart(start);
        }
        if (!start.isDoIt()) {
            return;
        }
        CsDropTargetEvent e = new CsDropTargetEvent(this, target, dropOperation, upperHalf, center);
        for (ICsDropTargetListener l : new ArrayList<>(dropTargetListeners)) {
            l.onDragEnter(e);
            l.onDragOver(e);
            // as SWT: the drag leaves the target before the drop is accepted
            l.onDragLeave(e);
            if (e.getDetail() != CsDND.Detail.NONE) {
                l.onDropAccepted(e);
                l.onDrop(e);
            }
        }
        for (ICsDragSourceListener l : new ArrayList<>(dragSourceListeners)) {
            l.onDragFinished(start);
        }
    }

    public static class Root extends CsTreeNode<Object> {
        private final CsTree tree;

        Root(CsTree tree) {
            super(null, null, null, true);
            this.tree = tree;
        }

        @Override
        CsTree getTree() { return tree; }
    }

    public static enum SelectionMode {
        SINGLE, MULTIPLE;
    }

    public static enum Size {
        FILL, DEFAULT;
    }
}
