/*
 * Declares what a tree node must support to be filled in later: toggling its unloaded flag,
 * reading and replacing children, and updating label, icon, tooltip and text.
 */
package com.zentaria.guiclient.widgets;

import com.zentaria.communication.ndata.NTreeLabel;
import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.CsTreeNode;

public interface LazyTreeNode {
	void setUnloaded(boolean flag);

	CsTreeNode<?>[] getChildren();

	void setChildren(CsTreeNode<?>[] children);

	boolean canExpand();

	void setLabel(NTreeLabel nlabel);

	void setIcon(CsIcon icon);

	void setToolTip(String tooltip);

	void setText(String dataTag);
}
