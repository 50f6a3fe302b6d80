/*
 * Keeps two inverse maps between each tree node's tag and its String data. Entries are added as
 * nodes are inserted and dropped as nodes are removed, so nameForTag can turn a node's data back
 * into its tag.
 */
package com.zentaria.guiclient.widgets;

import com.zentaria.widgets.CsTree;
import com.zentaria.widgets.CsTreeNode;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TagMappedTree extends CsTree {
  /**
   * Keyed by a node's data and holding its tag; nameToTag holds the inverse.
   */
  private Map<String, String> tagToName = new HashMap<String, String>();
  private Map<String, String> nameToTag = new HashMap<String, String>();
  
  public TagMappedTree(String tag) {
    super(tag, CsTree.Size.FILL, CsTree.Size.FILL, CsTree.SelectionMode.MULTIPLE);
    enableNodeTracking();
  }
  
  @Override
  protected void onNodeInserted(CsTreeNode<?> addedNode, CsTreeNode<?> parent) {
    // Node data must be a String, or the cast throws ClassCastException.
    tagToName.put((String)addedNode.getData(), addedNode.getTag());
    nameToTag.put(addedNode.getTag(), (String)addedNode.getData());
  }
  
  @Override
  protected void onNodesRemoved(Set<String> removedNodes) {
    for (String removedNodeTag : removedNodes) {
      // Each removed tag maps back to its data, and that data's entry is then dropped from the
      // other map.
      tagToName.remove(nameToTag.remove(removedNodeTag));
    }
  }
  
  /**
   * Here name is a node's tag and newTag is its new data; the old data entry is dropped first.
   */
  void updateMapping(String name, String newTag) {
    tagToName.remove(nameToTag.get(name));
    nameToTag.put(name, newTag);
    tagToName.put(newTag, name);
  }
  
  public String nameForTag(String tag) {
    // Throws for an unknown key instead of returning null.
    if (!tagToName.containsKey(tag)) {
      throw new IllegalArgumentException("There is no node with the tag '" + tag +
          "' in '" + getTag() + "'.");
    }

    return tagToName.get(tag);
  }

  public String[] namesForTags(String[] tags) {
    String[] names = new String[tags.length];

    for (int i = 0; i < tags.length; ++i) {
      names[i] = nameForTag(tags[i]);
    }

    return names;
  }
}
