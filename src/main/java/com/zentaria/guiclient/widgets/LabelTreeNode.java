/*
 * Holds a tree node built from a server tree item, with its text kept as a main part and an
 * optional identifier part. The text is rendered as styled text. A node can be marked unloaded,
 * and then it reports that it can expand whether or not it has children. A change to the unloaded
 * flag fires a structure change, and each label update fires a node change.
 */
package com.zentaria.guiclient.widgets;

import com.zentaria.communication.ndata.NTreeItem;
import com.zentaria.communication.ndata.NTreeLabel;
import com.zentaria.graphics.CsSystemColor;
import com.zentaria.guiclient.ClientWidgetUtil;
import com.zentaria.util.classes.CsStyledText;
import com.zentaria.widgets.CsCheckBoxTreeNode;
import com.zentaria.widgets.CsTreeNode;

public class LabelTreeNode extends CsCheckBoxTreeNode<String> implements LazyTreeNode {

  private boolean unloaded;

  private String mainText;
  private String identifierText;

  public LabelTreeNode(NTreeItem n) {
    // The parent receives the main text prefixed with '#', the same prefix the tooltip gets below.
    super(n.tag, '#' + n.label.mainText, ClientWidgetUtil.createIcon(n.icon), n.checkable);
    this.setData(n.dataTag);

    this.unloaded = n.unloaded;
    setLabel(n.label);

    if (n.toolTip != null) {
      setToolTip('#' + n.toolTip);
    }
  }

  //
  // Overriding parent methods
  //

  @Override
  public boolean canExpand() {
    if (isUnloaded()) {
      return true;
    } else {
      return super.canExpand();
    }
  }

  //
  // Implementing LazyTreeNode
  //

  @Override
  public boolean isUnloaded() {
    return unloaded;
  }

  @Override
  public void setUnloaded(boolean unloaded) {
    boolean oldUnloaded = this.unloaded;
    this.unloaded = unloaded;
    // Listeners are told only on a real change; setting the same value fires nothing.
    if (oldUnloaded != unloaded) {
      fireStructureChanged();
    }
  }

  /**
   * The plain text is the main text followed directly by the identifier, with no separator added.
   */
  public String getText() {
    CsStyledText s = buildStyledText();
    return s.getPlainText();
  }

  public CsStyledText buildStyledText() {
    CsStyledText s = new CsStyledText();
    s.append(mainText);

    String idText = identifierText;

    // A null or empty identifier leaves only the main text.
    if (idText != null && !idText.equals("")) {
      s.append(idText, CsStyledText.FontStyle.IDENTIFIER);
    }
    if (!isEnabled()) {
      s.setColor(CsSystemColor.DISABLED);
    }

    return s;
  }

  @Override
  public void setLabel(NTreeLabel label) {
    this.mainText = label.mainText;
    this.identifierText = label.identifierText;
    setEnabled(label.enabled);
    fireNodeChanged();
  }
  
  @Override
  public CsTreeNode[] getChildren() {
    return getChildNodes();
  }
}
