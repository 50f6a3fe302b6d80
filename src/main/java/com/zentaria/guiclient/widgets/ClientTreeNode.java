/*
 * Wraps an NTreeItem as a tree node that keeps an unloaded flag and the label's main and
 * identifier texts, rebuilding styled display text from them on each call.
 */
package com.zentaria.guiclient.widgets;

import com.zentaria.communication.ndata.NTreeItem;
import com.zentaria.communication.ndata.NTreeLabel;
import com.zentaria.graphics.CsSystemColor;
import com.zentaria.guiclient.ClientWidgetUtil;
import com.zentaria.util.classes.CsStyledText;
import com.zentaria.widgets.CsTreeNode;

public class ClientTreeNode extends CsTreeNode<String> implements LazyTreeNode {
	private boolean unloaded;
	private String mainText;
	private String identifierText;

	public ClientTreeNode(NTreeItem nitem) {
		super(nitem.tag, "#" + nitem.label.mainText, ClientWidgetUtil.createIcon(nitem.icon),
				true);
		setText(nitem.dataTag);
		this.unloaded = nitem.unloaded;
		setLabel(nitem.label);
		if (nitem.toolTip != null)
			setToolTip("#" + nitem.toolTip);
	}

	@Override
	public boolean canExpand() {
		// An unloaded node reports it can expand even when the base class would not.
		if (isUnloaded())
			return true;
		return super.canExpand();
	}

	@Override
	public boolean isUnloaded() {
		return unloaded;
	}

	@Override
	public void setUnloaded(boolean flag) {
		boolean oldUnloaded = this.unloaded;
		this.unloaded = flag;
		// Fire only on a real change, so setting the same value again sends no structure event.
		if (oldUnloaded != flag) {
			fireStructureChanged();
		}
	}

	public String getText() {
		return buildStyledText().getText();
	}

	public CsStyledText buildStyledText() {
		CsStyledText stext = new CsStyledText();
		stext.append(mainText);
		String s = identifierText;
		// Identifier text is appended in italics only when it is non-null and non-empty.
		if (s != null && !s.equals(""))
			stext.append(s, CsStyledText.FontStyle.ITALIC);
		// disabled nodes are drawn in the disabled text color
		if (!isEnabled())
			stext.setColor(CsSystemColor.DISABLED_TEXT);
		return stext;
	}

	@Override
	public void setLabel(NTreeLabel nlabel) {
		this.mainText = nlabel.mainText;
		this.identifierText = nlabel.identifierText;
		setEnabled(nlabel.enabled);
		// Fired after both texts and the enabled state are set, so listeners see the complete new
		// label.
		fireNodeChanged();
	}
}
