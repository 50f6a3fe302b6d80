package com.zentaria.guiclient.actions;

import com.zentaria.client.interfaces.ClientBridgeCommand;
import com.zentaria.gui.DesktopAction;
import com.zentaria.guiclient.ClientWidgetUtil;
import com.zentaria.guiclient.MainWindow;
import com.zentaria.guiclient.util.WorkbenchUtil;
import com.zentaria.util.classes.UndoType;
import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.actions.CsAction;
import com.zentaria.widgets.actions.NoUndoRedoActionCommandStackHelper;

import java.util.Locale;

import org.eclipse.ui.IViewReference;

/**
 * Base class for actions in the Client GUI.
 * 
 * These actions are not recorded and have no undo/redo; commands are run through the
 * main window's command manager.
 */
public abstract class ClientAction extends DesktopAction {
  
    
  /**
   * Constructor for ClientAction taking only generic command parameters.
   * 
   * @param internalText internal name of command (no # sign)
   * @param text text on button/menu item
   * @param icon the icon, or null
   */
  public ClientAction(String internalText, String text, CsIcon icon) {
    super(internalText, text, icon);
    
    // recording is off by default
    setRecording(false); 
    
  }

  /**
   * Constructor for ClientAction with an action type and a tooltip. A null tooltip or "#null"
   * falls back to the text.
   * 
   * @param internalText internal name of command (no # sign)
   * @param type the action type
   * @param text text on button/menu item
   * @param icon the icon, or null
   * @param tooltip the tooltip, or null
   */
  public ClientAction(String internalText, CsAction.ActionType type, String text, CsIcon icon, String tooltip) {
    super(internalText, type, text, icon,
        tooltip != null && !"#null".equals(tooltip.toLowerCase(Locale.ENGLISH)) ? tooltip : text,
        new CsAction.KeyboardAccelerator[0]);
    setRecording(false);
  }

  @Override
  protected final void prePerformAction() {
    super.prePerformAction();
    // set the focus to the view that is active
    if (isFocusable()) {
      ClientWidgetUtil.refreshActiveView(getMainWindow());
      IViewReference ivr = WorkbenchUtil.getActivePartReference();
      boolean settingsOrPropertiesActive = ivr != null && ("settings".equals(ivr.getSecondaryId()) ||
          "properties".equals(ivr.getSecondaryId()));

      if (!settingsOrPropertiesActive) {
        ClientWidgetUtil.refreshSettingsViews(getMainWindow());
      }
    }
  }
  
  protected MainWindow getMainWindow() {
    return (MainWindow)getDesktop();
  }
  
  /**
   * Runs the command through the MainWindow CommandManager.
   * 
   * @param command the command to run
   */
  protected void runCommand(ClientBridgeCommand command) {
    getMainWindow().getCommandManager().run(command);
  }

  protected void runCommandAndWait(ClientBridgeCommand command) {
    getMainWindow().getCommandManager().runAndWait(command);
  }

  /**
   * Override of the action method so that objects that extend ClientAction do not use any undo/redo helper.
   */
  protected void initCommandStackHelper() {
    commandStackHelper = NoUndoRedoActionCommandStackHelper.getInstance();
  }

  /**
   * Overriding the default should not have any effect since the helper is set in initCommandStackHelper but to be
   * secure, force the Undo/Redo type.
   */
  @Override
  public UndoType getUndoType() {
    return UndoType.NONE;
  }

}
