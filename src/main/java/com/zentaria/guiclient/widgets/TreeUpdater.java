/*
 * Keeps a client tree widget in step with tree data that arrives either as a full NTree snapshot
 * or as an NTreeDelta change set. populateTree throws away every node and rebuilds the hierarchy,
 * then applies expansion, check state and selection from the snapshot. applyDelta either clears,
 * repopulates, or applies incremental changes in a fixed order: removals, loaded-state changes,
 * additions, moves, icon/label and data updates, then expand/collapse. Tree changes run while the
 * tree's updating flag is set, and finally blocks clear that flag again.
 */
package com.zentaria.guiclient.widgets;

import com.zentaria.communication.ndata.NAddedTreeItem;
import com.zentaria.communication.ndata.NMovedTreeItem;
import com.zentaria.communication.ndata.NRemovedTreeItem;
import com.zentaria.communication.ndata.NTree;
import com.zentaria.communication.ndata.NTreeDelta;
import com.zentaria.communication.ndata.NTreeIconLabelUpdate;
import com.zentaria.communication.ndata.NTreeItem;
import com.zentaria.communication.ndata.NTreeItemDataUpdate;
import com.zentaria.guiclient.ClientWidgetUtil;
import com.zentaria.widgets.CsCheckBoxTree;
import com.zentaria.widgets.CsTree;
import com.zentaria.widgets.CsTreeNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TreeUpdater {

	public static void populateTree(CsTree tree, NTree ntree) {
		// Old nodes are detached while updating is on, but disposed only after the flag is
		// cleared; the finally clears it even if removal throws.
		tree.setUpdating(true);
		CsTreeNode[] oldRoots = null;
		try {
			oldRoots = tree.removeAllNodes();
		} finally {
			tree.setUpdating(false);
			if (oldRoots != null)
				tree.disposeNodes(oldRoots);
		}

		tree.setUpdating(true);
		try {
			List<CsTreeNode<String>> newRoots = new ArrayList<CsTreeNode<String>>();
			// Each root is built with its whole subtree before being attached, with refersNewTree
			// false so expansion and check state wait for applyExpansion, which runs once every
			// node hangs under the root.
			for (NTreeItem nitem : ntree.children) {
				CsTreeNode<?> newRoot = createNode(tree, nitem);
				addChildNodes(tree, newRoot, nitem, false);
				newRoots.add((CsTreeNode<String>) newRoot);
			}
			tree.getRoot().addChildren(
					newRoots.toArray(new CsTreeNode[newRoots.size()]));
			applyExpansion(tree, ntree.children);
			// Without a selection in the snapshot, setSelection is not called.
			if (ntree.selection != null) {
				tree.setSelection(ntree.selection);
			}
		} finally {
			tree.setUpdating(false);
		}
	}

	/**
	 * Walks depth first, so a parent's expansion is set before its children's; a null child list
	 * ends the recursion.
	 */
	private static void applyExpansion(CsTree tree, List<NTreeItem> nchildren) {
		if (nchildren == null)
			return;
		for (NTreeItem nitem : nchildren) {
			tree.setExpanded(nitem.tag, nitem.expanded);
			if (tree instanceof CsCheckBoxTree) {
				if (nitem.checkable)
					((CsCheckBoxTree) tree).setChecked(nitem.tag,
							nitem.checked);
			}
			applyExpansion(tree, nitem.children);
		}
	}

	/**
	 * With refersNewTree true the parent is already in the tree, so each child's expansion and
	 * check state are set right after its own subtree is built, deepest nodes first.
	 */
	private static void addChildNodes(CsTree tree,
			CsTreeNode<?> parent, NTreeItem fromItem, boolean refersNewTree) {
		if (fromItem.children == null)
			return;
		for (NTreeItem nchild : fromItem.children) {
			CsTreeNode<?> newNode = createNode(tree, nchild);
			parent.addChild(newNode);
			addChildNodes(tree, newNode, nchild, refersNewTree);
			if (refersNewTree) {
				tree.setExpanded(newNode.getTag(),
						nchild.expanded);
				if (tree instanceof CsCheckBoxTree) {
					if (nchild.checkable)
						((CsCheckBoxTree) tree).setChecked(nchild.tag,
								nchild.checked);
				}
			}
		}
	}

	public static void applyDelta(CsTree tree, NTreeDelta delta) {
		if (delta == null)
			return;

		// stopBusy is called at the end only if the tree was not busy before, so an enclosing busy
		// period is not ended early.
		boolean lastBusyState = tree.isBusy();
		tree.startBusy();

		boolean locked = false;
		String[] oldSelection = null;
		try {
			// Clearing ignores every other part of the delta; the finally still releases the lock
			// and the busy state.
			if (delta.clearTree) {
				tree.setUpdating(true);
				locked = true;

				tree.disposeNodes(tree.removeAllNodes());
				return;
			}

			if (delta.tree != null) {
				// populateTree sets and clears the updating flag itself, so locked stays false
				// here.
				populateTree(tree, delta.tree);
				return;
			}

			if (delta.unloaded != null) {
				for (String tag : delta.unloaded) {
					tree.setExpanded(tag, false);
				}
			}

			tree.setUpdating(true);
			locked = true;

			if (delta.removed != null) {
				// Selection is captured before removals so the finally block can drop entries
				// whose nodes are gone.
				oldSelection = tree.getSelection();
				// collapse an expanded parent while its children are removed, expand it again afterwards
				String lastParent = null;
				String prevParent = null;
				for (NRemovedTreeItem removed : delta.removed) {
					if (removed.parent == null) {
						removeChildAt(tree.getRoot(),
								removed.position);
					} else {
						// Consecutive removals under one parent collapse it once. For removals
						// under A, A, B: A is collapsed before the first, re-expanded when B
						// starts, and B, if expanded, is collapsed and re-expanded after the loop.
						if (!removed.parent.equals(lastParent)) {
							if (prevParent != null) {
								tree.setExpanded(prevParent, true);
							}
							prevParent = null;
							if (tree.isExpanded(removed.parent)) {
								prevParent = removed.parent;
								tree.setExpanded(prevParent, false);
							}
						}
						// Each position is an index into the parent's children as left by the
						// earlier removals.
						removeChildAt(tree.getNode(removed.parent), removed.position);
					}
					lastParent = removed.parent;
				}
				if (prevParent != null)
					tree.setExpanded(prevParent, true);
			}

			if (delta.noUnloaded != null) {
				for (String tag : delta.noUnloaded) {
					// These tags must name LazyTreeNode instances, otherwise the cast throws.
					LazyTreeNode node = (LazyTreeNode) tree.getNode(tag);
					node.setChildren(node.getChildren());
					node.setUnloaded(false);
				}
			}

			if (delta.unloaded != null) {
				for (String tag : delta.unloaded) {
					LazyTreeNode node = (LazyTreeNode) tree.getNode(tag);
					if (node.canExpand()) {
						node.setChildren(node.getChildren());
					}
					node.setUnloaded(true);
				}
			}

			if (delta.added != null) {
				// Additions run after removals, so their positions refer to the already shortened
				// child lists.
				for (NAddedTreeItem added : delta.added) {
					if (added.parent == null) {
						addItem(tree, tree.getRoot(), added);
					} else {
						addItem(tree, tree.getNode(added.parent), added);
					}
				}
			}

			if (delta.moved != null) {
				for (NMovedTreeItem moved : delta.moved) {
					if (moved.parent == null) {
						moveItem(tree, tree.getRoot(), moved);
					} else {
						moveItem(tree, tree.getNode(moved.parent), moved);
					}
				}
			}

			if (delta.iconLabel != null) {
				for (NTreeIconLabelUpdate upd : delta.iconLabel) {
					// Updates for tags that are not in the tree are skipped.
					if (!tree.hasNode(upd.tag))
						continue;
					LazyTreeNode node = (LazyTreeNode) tree.getNode(upd.tag);
					if (upd.label != null) {
						node.setLabel(upd.label);
					}
					if (upd.icon != null) {
						node.setIcon(ClientWidgetUtil.createIcon(upd.icon));
					}
					if (upd.toolTip != null) {
						node.setToolTip("#" + upd.toolTip);
					}
					if (upd.checkedChanged) {
						if (tree instanceof CsCheckBoxTree)
							((CsCheckBoxTree) tree).setChecked(
									upd.tag, upd.checked);
					}
				}
			}

			if (delta.data != null) {
				for (NTreeItemDataUpdate upd : delta.data) {
					if (!tree.hasNode(upd.tag))
						continue;
					((LazyTreeNode) tree.getNode(upd.tag))
							.setText(upd.dataTag);
					if (tree instanceof TagMappedTree) {
						((TagMappedTree) tree).updateMapping(upd.tag, upd.dataTag);
					}
				}
			}

			// Expansion runs before collapse, so a tag listed in both ends up collapsed.
			if (delta.expanded != null) {
				for (String tag : delta.expanded) {
					tree.setExpanded(tag, true);
				}
			}
			if (delta.collapsed != null) {
				for (String tag : delta.collapsed) {
					tree.setExpanded(tag, false);
				}
			}
		} finally {
			if (locked)
				tree.setUpdating(false);

			if (oldSelection != null) {
				// it seems some nodes were removed from the tree
				String[] newSelection = tree.getSelection();
				// Only a selection that shrank is rebuilt. For old selection a, b, c with b
				// removed and the tree reporting a, the expected selection is a, c, and it is set
				// because the two arrays differ.
				if (newSelection.length < oldSelection.length) {
					// make new selection smaller
					List<String> expectedSelection = new ArrayList<String>();
					for (String selNode : oldSelection) {
						if (tree.hasNode(selNode)) {
							expectedSelection.add(selNode);
						}
					}
					String[] expectedSelectionA = expectedSelection
							.toArray(new String[expectedSelection.size()]);
					if (!Arrays.equals(newSelection, expectedSelectionA)) {
						tree.setSelection(expectedSelectionA);
					}
				}
			}

			if (!lastBusyState)
				tree.stopBusy();
		}
	}

	private static void removeChildAt(CsTreeNode<?> parent,
			int position) {
		// A parent whose children are unloaded holds none, so the removal is skipped instead of
		// indexing an empty array.
		if (!parent.isUnloaded()) {
			parent.removeChild(parent.getChildren()[position]);
		}
	}

	private static void addItem(CsTree tree, CsTreeNode<?> parent,
			NAddedTreeItem added) {
		// The parent is marked loaded before the child is inserted.
		if (parent instanceof LazyTreeNode) {
			((LazyTreeNode) parent).setUnloaded(false);
		}
		CsTreeNode<?> newNode = createNode(tree, added);
		parent.insertChild(added.position, newNode);
		addChildNodes(tree, newNode, added, true);
		tree.setExpanded(newNode.getTag(), added.expanded);
		// The parent is always expanded so the inserted item becomes visible.
		tree.setExpanded(parent.getTag(), true);
		if (tree instanceof CsCheckBoxTree) {
			if (added.checkable)
				((CsCheckBoxTree) tree).setChecked(added.tag,
						added.checked);
		}
	}

	private static void moveItem(CsTree tree, CsTreeNode<?> parent,
			NMovedTreeItem moved) {
		CsTreeNode<?> node = parent.getChildren()[moved.oldPosition];
		// Expansion and selection are read before the node is detached and restored after it is
		// reinserted at newPosition.
		boolean expanded = tree.isExpanded(node.getTag());
		String[] currSelection = tree.getSelection();
		parent.removeChild(node);
		parent.insertChild(moved.newPosition, node);
		tree.setExpanded(node.getTag(), expanded);
		tree.restoreSelection(currSelection);
	}

	private static CsTreeNode<?> createNode(CsTree tree,
			NTreeItem nchild) {
		// Checkbox trees get LabelTreeNode instances, all other trees ClientTreeNode.
		if (tree instanceof CsCheckBoxTree)
			return new LabelTreeNode(nchild);
		return new ClientTreeNode(nchild);
	}
}
