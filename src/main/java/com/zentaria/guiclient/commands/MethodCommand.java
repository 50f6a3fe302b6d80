/*
 * Builds METHOD commands for a main window. The five constructors add a growing prefix of the
 * entries Method, ModelPath, Property and Value, with each overload adding one more entry than the
 * previous one.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

/**
 * Method call command, optionally on a model path, property and value.
 *
 */
public class MethodCommand extends MainWindowCommand {

  /**
   * Adds no entries beyond what the MainWindowCommand constructor sets up for the METHOD type.
   */
  public MethodCommand(MainWindow desktop) {
    super(desktop, CommandInput.CommandType.METHOD);
  }

  public MethodCommand(MainWindow desktop, String method) {
    super(desktop, CommandInput.CommandType.METHOD);
    this.addString("Method", method);
  }

  public MethodCommand(MainWindow desktop, String method, String model) {
    super(desktop, CommandInput.CommandType.METHOD);
    this.addString("Method", method);
    this.addString("ModelPath", model);
  }

  public MethodCommand(MainWindow desktop, String method, String model, String node) {
    super(desktop, CommandInput.CommandType.METHOD);
    this.addString("Method", method);
    this.addString("ModelPath", model);
    // The node argument is stored under the key "Property", not under a key named after nodes.
    this.addString("Property", node);
  }

  public MethodCommand(MainWindow desktop, String method, String model, String node, String value) {
    super(desktop, CommandInput.CommandType.METHOD);
    this.addString("Method", method);
    this.addString("ModelPath", model);
    this.addString("Property", node);
    // Every argument is added even when null, unlike commands here that skip null optional values.
    this.addString("Value", value);
  }

}
