package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class ClientWidgetTreeChangeCommand extends ClientWidgetChangeCommand {

  private static final int MAX_TREE_NODE_COUNT_FOR_ONE_MESSAGE = 1000;
  private static final String VALUE_TAG = "Value";

  /**
   * The tree change types.
   */
  public static enum ChangeType {
    EXPAND, EXPANDALL, COLLAPSE, SELECT, DELETE_NODE, CONFIRM, CHECK
  }

  /**
   * Constructor.
   * @param desktop The desktop.
   * @param tag The tag.
   * @param viewTag The view tag.
   * @param changeType The change type.
   * @param path The tree path.
   */
  public ClientWidgetTreeChangeCommand(MainWindow desktop, String tag, String viewTag, ChangeType changeType, String path) {
    this(desktop, tag, viewTag, changeType, new String[]{path});
  }

  /**
   * Constructor.
   * @param desktop The desktop.
   * @param tag The tag.
   * @param viewTag The view tag.
   * @param changeType The change type.
   * @param paths The tree paths.
   */
  public ClientWidgetTreeChangeCommand(MainWindow desktop, String tag, String viewTag, ChangeType changeType, String[] paths) {
    super(desktop, null, tag, viewTag, ChangeWidgetType.TREE, CommandInput.CommandType.TREE_CHANGE,
          paths.length > MAX_TREE_NODE_COUNT_FOR_ONE_MESSAGE ? null : paths);
    this.addString("ChangeType", changeType.toString());
    if (paths.length > MAX_TREE_NODE_COUNT_FOR_ONE_MESSAGE)
      this.putStringArray(VALUE_TAG, paths);
  }

}
