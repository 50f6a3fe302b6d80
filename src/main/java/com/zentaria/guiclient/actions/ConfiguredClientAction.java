/*
 * Builds a GUI action from a server-sent NAction, copying its type, text, icon, tooltip, state
 * flags and blocking settings. When performed, it sends the NAction's tag back through
 * ClientWidgetUtil.sendCommand, together with the toolbar, context, widget and menu-group data.
 * Menu text and tooltips get a keyboard shortcut added from the widget factory's key stroke text,
 * unless a cached system check says to skip accelerators. Toggle and radio actions change their
 * selected state only after the sent command reports success, and they do so on the display's
 * event queue.
 */
package com.zentaria.guiclient.actions;

import com.zentaria.client.interfaces.ClientBridgeCommand;
import com.zentaria.communication.ndata.NAction;
import com.zentaria.guiclient.ClientWidgetUtil;
import com.zentaria.guiclient.MainWindow;
import com.zentaria.systemutils.SystemUtil;
import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.EventQueueTask;
import com.zentaria.widgets.actions.CsAction;
import com.zentaria.widgets.actions.CsActionContext;
import com.zentaria.widgets.menus.CsMenu;
import com.zentaria.widgets.tk.interfaces.ITkWidgetFactory;

import java.util.Locale;

public class ConfiguredClientAction extends ClientAction {

  private String tag;
  private String toolbarId;
  private String context;
  private String widgetTagOrPath;
  /**
   * Key code from the NAction, where 0 means no shortcut; setText reuses it so the shortcut is
   * added again whenever the text changes.
   */
  private final int accelerator;
  private final ClientWidgetUtil.MenuLevel menuLevel;
  private String menuGroup;
  private CsAction.BlockingType blockingType;
  private int requestedArguments;
  private boolean inBackground;
  private CsAction.ActionSize preferredSize;
  private CsMenu.ItemIconSize iconSize;

  public ConfiguredClientAction(MainWindow mainWindow, NAction nAction, String tag, String toolbarId,
      String menuGroup, String contextNodePath, ClientWidgetUtil.MenuLevel menuLevel, boolean inBackground,
      CsMenu.ItemIconSize iconSize) {
    // Text and tooltip come from static helpers because no instance field is set yet while the
    // superclass constructor runs.
    super(tag,
        CsAction.ActionType.valueOf(nAction.type),
        "#" + ConfiguredClientAction.getAcceleratedText(mainWindow, nAction, menuLevel),
        ClientWidgetUtil.createIconForSize(nAction.icon, iconSize),
        "#" + getTooltipWithAccelerator(mainWindow, nAction, toolbarId, contextNodePath));
    this.iconSize = iconSize;
    setDesktop(mainWindow);
    this.toolbarId = toolbarId;
    context = nAction.context;
    // valueOf throws IllegalArgumentException if the context string names no Type constant; a
    // WIDGET_PATH context keeps the widget path tag, and any other context keeps the widget tag.
    widgetTagOrPath = CsActionContext.Type.valueOf(nAction.context) == CsActionContext.Type.WIDGET_PATH
        ? nAction.widgetPathTag : nAction.widgetTag;
    this.accelerator = nAction.accelerator;
    this.menuLevel = menuLevel;
    // Any other toolbar or group leaves menuGroup null, and null is what sendCommand then
    // receives.
    if ("maincoretoolbar".equals(toolbarId) || menuGroup != null && menuGroup.startsWith("maingraphicsmenu")) {
      this.menuGroup = menuGroup;
    }
    this.blockingType = CsAction.BlockingType.valueOf(nAction.blockingType);
    this.requestedArguments = nAction.requestedArguments;
    // The command sends this NAction tag, not the tag parameter that super received as the
    // internal action name.
    this.tag = nAction.tag;
    this.inBackground = inBackground;
    setVisible(nAction.isVisible);
    setEnabled(nAction.isEnabled);
    setSelected(nAction.isSelected);
    setForceUseOfText(nAction.forceText);
    setFocusable(nAction.isFocusable);
    this.preferredSize = CsAction.ActionSize.valueOf(nAction.preferredSize);
  }

  @Override
  public void setIcon(CsIcon icon) {
    // the large size uses the 32 pixel variant of the icon
    if (icon != null && iconSize == CsMenu.ItemIconSize.LARGE) {
      String path = icon.getName();
      // Names that already contain "_32.png" pass through unchanged, so an icon that is already
      // large is not converted a second time.
      if (!path.contains("_32.png")) {
        icon = ClientWidgetUtil.getLargeIcon(icon, path);
      }
    }
    super.setIcon(icon);
  }

  @Override
  protected void doPerformAction() {
    CsAction.ActionType actionType = getActionType();

    // Returning here means no command is sent to the server at all.
    if (actionType == CsAction.ActionType.PASSIVE) {
      // passive actions do nothing
      return;
    } else if (actionType == CsAction.ActionType.RADIO && !isSelected()) {
      // radio actions only run when selected
      return;
    }
    ClientBridgeCommand.SuccessCallback onSuccess = null;

    // toggle the selection only after the command has succeeded
    if (getActionType() == CsAction.ActionType.TOGGLE || getActionType() == CsAction.ActionType.RADIO) {
      onSuccess = new ClientBridgeCommand.SuccessCallback() {

        @Override
        public void onSuccess() {
          // toggle the selection of this toggle button, a chosen radio button stays selected
          getDesktop().getDisplay().invokeLater(new EventQueueTask() {
            @Override
            public void runTask() {
              // A radio action always ends up selected; a toggle flips whatever state it has when
              // the queued task runs, so a toggle that is unselected at that moment becomes
              // selected.
              setSelected(getActionType() == CsAction.ActionType.RADIO || !isSelected());
            }
          });
        }
      };
    }
    // The blocking flag comes from getBlockingType, so a CONDITIONAL setting is resolved when the
    // action is performed, not when it is built.
    ClientWidgetUtil.sendCommand(getMainWindow(),
        tag, toolbarId, context, widgetTagOrPath, menuGroup,
        getBlockingType() == CsAction.BlockingType.BLOCKING,
        ClientWidgetUtil.getContextTags(getMainWindow(), toolbarId, widgetTagOrPath, requestedArguments),
        inBackground, onSuccess, false);

  }

  @Override
  public CsAction.BlockingType getBlockingType() {
    // Only CONDITIONAL depends on the desktop's state at call time; every other type is returned
    // as stored.
    switch (blockingType) {
    case CONDITIONAL:
      // blocking unless the desktop is already blocked
      if (getDesktop().isBlocked()) {
        return CsAction.BlockingType.NON_BLOCKING;
      }
      return CsAction.BlockingType.BLOCKING;
    default:
      return blockingType;
    }
  }

  @Override
  public void setText(String text, boolean isBold) {
    super.setText(appendAccelerator(getMainWindow().getWidgetFactory(), text, accelerator, menuLevel), isBold);
  }
  
  /**
   * Stays null until the first call, which computes it once; later changes to the system property
   * are ignored.
   */
  private static Boolean skipAccelerators;
  
  public static boolean skipMenuAccelerators() {
    if (skipAccelerators == null) {
      String skipAccelPropertyValue = System.getProperty("cs.skipmenuaccelerators");
      // if the property has a value, then unless the value is "false" or "off" then the accelerators are skipped.
      // if the property has no value, then the accelerators are skipped only on Linux when SystemUtil.isUbuntu1204()
      boolean skipAccel = skipAccelPropertyValue != null
          ? !(skipAccelPropertyValue.equalsIgnoreCase("off") || skipAccelPropertyValue.equalsIgnoreCase("false"))
          : SystemUtil.isLinux
              ? SystemUtil.isUbuntu1204()
              : false;
      skipAccelerators = Boolean.valueOf(skipAccel);
    }
    return skipAccelerators;
  }
  
  public static String getAcceleratedText(MainWindow mainWindow, NAction nAction, ClientWidgetUtil.MenuLevel menuLevel) {
    String name = nAction.text;
    if (name == null) {
      throw new NullPointerException("Cannot add accelerator to a null string.");
    }
    return appendAccelerator(mainWindow.getWidgetFactory(), name, nAction.accelerator, menuLevel);
  }
  
  private static String appendAccelerator(ITkWidgetFactory cstkWidgetFactory, String name, int accelerator,
      ClientWidgetUtil.MenuLevel menuLevel) {
    StringBuilder sb = new StringBuilder(name);
    // With name "Save" and key stroke text "Ctrl+S", the result is "Save@ Ctrl+S" at any menu
    // level except TOOLBAR and RIBBON_SECTION, where the name stays unchanged.
    if (accelerator != 0 && !skipMenuAccelerators()) {
      String text = cstkWidgetFactory.getKeyStroke(accelerator).getText();
      if (text != null &&
          !ClientWidgetUtil.MenuLevel.TOOLBAR.equals(menuLevel) &&
          !ClientWidgetUtil.MenuLevel.RIBBON_SECTION.equals(menuLevel)) {
        sb.append("@ ").append(text);
      }
    }
    return sb.toString();
  }

  public static String getTooltipWithAccelerator(MainWindow mainWindow, NAction nAction, String toolbarId,
      String contextNodePath) {
    // A null, empty or "#null" tooltip, in any letter case, falls back to the action text; if both
    // are null, the next check throws.
    String tooltip = nAction.tooltip != null
        && nAction.tooltip.length() != 0
        && !"#null".equals(nAction.tooltip.toLowerCase(Locale.ENGLISH))
        ? nAction.tooltip
        : nAction.text;
    if (tooltip == null) {
      throw new NullPointerException("Cannot add accelerator to a null tooltip.");
    }

    int accelerator = nAction.accelerator;
    // The accelerator is zeroed when the toolbar manager rejects a shortcut hint for this toolbar
    // and context, so appendAcceleratorHint adds nothing.
    if (accelerator != 0 && !mainWindow.getClientToolbarManager().isAcceleratedTooltip(toolbarId, contextNodePath,
        accelerator, mainWindow)) {
      accelerator = 0;
    }
    return appendAcceleratorHint(mainWindow.getWidgetFactory(), tooltip, accelerator);
  }

  public static String appendAcceleratorHint(ITkWidgetFactory cstkWidgetFactory, String tooltip, int accelerator) {
    StringBuilder sb = new StringBuilder(tooltip);
    if (accelerator != 0 && !skipMenuAccelerators()) {
      String shortcut = cstkWidgetFactory.getKeyStroke(accelerator).getText();
      if (shortcut != null) {
        // For example, "Save" with shortcut "Ctrl+S" becomes "Save (Ctrl+S)"; a null shortcut text
        // leaves the tooltip unchanged.
        sb.append(" (").append(shortcut).append(")");
      }
    }
    return sb.toString();
  }

  @Override
  public CsAction.ActionSize getPreferredSize() {
    return preferredSize;
  }

}
