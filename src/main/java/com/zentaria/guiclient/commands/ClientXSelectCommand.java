package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

/**
 * A command for carrying information about what should be selected in the graphics.
 *
 */
public class ClientXSelectCommand extends MainWindowCommand {
  public static enum SelectionType {
    GEOMENTITY, OBJECT, OBJECTENTITY
  }

  public static enum SelectionOperation {
    SELECT, CONFIRM, SELECTCONFIRM
  }

  /**
   * Full Constructor
   * Select and/or confirm by selection and/or confirmation.
   * Entity/object selection.
   * @param desktop The desktop.
   * @param geomRep The dimension to select on.
   * @param selectionArray The entities in the graphics that should be selected.
   * @param confirmArray The entities in the graphics that should be confirmed.
   * @param identifier The target axis.
   */
 public ClientXSelectCommand(MainWindow desktop, int geomRep, String[][] selectionArray, String[][] confirmArray, String identifier) {
    super(desktop, CommandInput.CommandType.X_SELECT);

    this.addString("Operation", SelectionOperation.SELECTCONFIRM.toString());
    this.addStringMatrix("Selection", selectionArray);
    this.addStringMatrix("Confirm", confirmArray);
    this.addString("SelectionType", SelectionType.OBJECTENTITY.toString());
    if (geomRep > -1)
      this.addInt("Dimension", geomRep);
    if (identifier != null)
      this.addString("TargetAxis", identifier);
  }

  /**
   * Full Constructor
   * Select and/or confirm by selection and/or confirmation.
   * Object selection.
   * @param desktop The desktop.
   * @param selectionArray The objects in the graphics that should be selected.
   * @param confirmArray The objects in the graphics that should be confirmed.
   * @param identifier The target axis.
   */
  public ClientXSelectCommand(MainWindow desktop, String[] selectionArray, String[] confirmArray, String identifier) {
    super(desktop, CommandInput.CommandType.X_SELECT);

    this.addString("Operation", SelectionOperation.SELECTCONFIRM.toString());
    this.addStringArray("Selection", selectionArray);
    this.addStringArray("Confirm", confirmArray);
    this.addString("SelectionType", SelectionType.OBJECT.toString());
    if (identifier != null)
      this.addString("TargetAxis", identifier);
  }

  /**
   * Full Constructor
   * Select and/or confirm by selection and/or confirmation.
   * Geometry entity selection.
   * @param desktop The desktop.
   * @param geomRep The dimension to select on.
   * @param selectionIndexes The entitys in the graphics that should be selected.
   * @param confirmIndexes The entitys in the graphics that should be confirmed.
   * @param identifier The target axis.
   */
  public ClientXSelectCommand(MainWindow desktop, int geomRep, int[] selectionIndexes, int[] confirmIndexes, String identifier) {
    super(desktop, CommandInput.CommandType.X_SELECT);

    this.addString("Operation", SelectionOperation.SELECTCONFIRM.toString());
    this.addIntArray("Selection", selectionIndexes);
    this.addIntArray("Confirm", confirmIndexes);
    this.addString("SelectionType", SelectionType.GEOMENTITY.toString());
    this.addInt("Dimension", geomRep);
    if (identifier != null)
      this.addString("TargetAxis", identifier);
  }

  /**
   * Confirm by selection.
   * Geometry entity confirmation.
   * @param desktop The desktop.
   * @param geomRep The dimension to select on.
   * @param selectionIndexes The entitys in the graphics that should be confirmed.
   * @param identifier The target axis.
   */
  public ClientXSelectCommand(MainWindow desktop, int geomRep, int[] selectionIndexes, String identifier) {
    super(desktop, CommandInput.CommandType.X_SELECT);

    this.addString("Operation", SelectionOperation.CONFIRM.toString());
    this.addIntArray("Selection", selectionIndexes);
    this.addString("SelectionType", SelectionType.GEOMENTITY.toString());
    this.addInt("Dimension", geomRep);
    if (identifier != null)
      this.addString("TargetAxis", identifier);
  }

/**
 * Select and/or confirm by selection.
 * Object selection.
 * @param desktop The desktop.
 * @param selectionArray The objects in the graphics that should be selected.
 * @param doConfirm Are the selected objects also confirmed at the same time?
 * @param identifier The target axis.
 */
  public ClientXSelectCommand(MainWindow desktop, String[] selectionArray, boolean doConfirm, String identifier) {
    super(desktop, CommandInput.CommandType.X_SELECT);

    this.addString("Operation", SelectionOperation.SELECT.toString());
    this.addString("SelectionType", SelectionType.OBJECT.toString());
    this.addStringArray("Selection", selectionArray);
    if (!doConfirm)
      this.addBoolean("Confirm", doConfirm);
    if (identifier != null)
      this.addString("TargetAxis", identifier);
  }

  /**
   * Confirm by selection.
   * Object confirmation.
   * @param desktop The desktop.
   * @param selectionArray The objects in the graphics that should be confirmed.
   * @param identifier The target axis.
   */
  public ClientXSelectCommand(MainWindow desktop, String[] selectionArray, String identifier) {
    super(desktop, CommandInput.CommandType.X_SELECT);

    this.addString("Operation", SelectionOperation.CONFIRM.toString());
    this.addString("SelectionType", SelectionType.OBJECT.toString());
    this.addStringArray("Selection", selectionArray);
    if (identifier != null)
      this.addString("TargetAxis", identifier);
  }

  /**
   * Select and/or confirm by selection.
   * Geometry entity confirmation and/or selection.
   * @param desktop The desktop.
   * @param geomRep The dimension to select on.
   * @param selectionIndexes The entitys in the graphics that should be selected.
   * @param doConfirm Are the selected objects also confirmed at the same time?
   * @param identifier The target axis.
   */
  public ClientXSelectCommand(MainWindow desktop, int geomRep, int[] selectionIndexes, boolean doConfirm, String identifier) {
    super(desktop, CommandInput.CommandType.X_SELECT);

    this.addString("Operation", SelectionOperation.SELECT.toString());
    this.addString("SelectionType", SelectionType.GEOMENTITY.toString());
    this.addIntArray("Selection", selectionIndexes);
    if (geomRep > -1)
      this.addInt("Dimension", geomRep);
    if (!doConfirm)
      this.addBoolean("Confirm", doConfirm);
    if (identifier != null)
      this.addString("TargetAxis", identifier);
  }

  /**
   * Confirm by selection.
   * Object entity confirmation.
   * @param desktop The desktop.
   * @param geomRep The dimension to select on.
   * @param selectionArray The objects in the graphics that should be confirmed.
   * @param identifier The target axis.
   */
  public ClientXSelectCommand(MainWindow desktop, int geomRep, String[][] selectionArray, String identifier) {
    super(desktop, CommandInput.CommandType.X_SELECT);

    this.addString("Operation", SelectionOperation.CONFIRM.toString());
    this.addStringMatrix("Selection", selectionArray);
    this.addString("SelectionType", SelectionType.OBJECTENTITY.toString());
    if (geomRep > -1)
      this.addInt("Dimension", geomRep);
    if (identifier != null)
      this.addString("TargetAxis", identifier);
  }

  /**
   * Select and/or confirm by selection.
   * Object entity confirmation and/or selection.
   * @param desktop The desktop.
   * @param selectionArray The objects in the graphics that should be selected.
   * @param doConfirm Are the selected objects also confirmed at the same time?
   * @param identifier The target axis.
   */
  public ClientXSelectCommand(MainWindow desktop, String[][] selectionArray, boolean doConfirm, String identifier) {
    super(desktop, CommandInput.CommandType.X_SELECT);

    this.addString("Operation", SelectionOperation.SELECT.toString());
    this.addString("SelectionType", SelectionType.OBJECTENTITY.toString());
    this.addStringMatrix("Selection", selectionArray);
    if (!doConfirm)
      this.addBoolean("Confirm", doConfirm);
    if (identifier != null)
      this.addString("TargetAxis", identifier);
  }

  /**
   * Select and/or confirm by selection.
   * Object entity confirmation and/or selection.
   * @param desktop The desktop.
   * @param geomRep The dimension to select on.
   * @param selectionArray The objects in the graphics that should be selected.
   * @param doConfirm Are the selected objects also confirmed at the same time?
   * @param identifier The target axis.
   */
  public ClientXSelectCommand(MainWindow desktop, int geomRep, String[][] selectionArray, boolean doConfirm, String identifier) {
    super(desktop, CommandInput.CommandType.X_SELECT);

    this.addString("Operation", SelectionOperation.SELECT.toString());
    this.addString("SelectionType", SelectionType.OBJECTENTITY.toString());
    this.addStringMatrix("Selection", selectionArray);
    this.addInt("Dimension", geomRep);
    if (!doConfirm)
      this.addBoolean("Confirm", doConfirm);
    if (identifier != null)
      this.addString("TargetAxis", identifier);
  }
}
