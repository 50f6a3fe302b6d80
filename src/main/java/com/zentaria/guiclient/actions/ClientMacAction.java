/*
 * Turns an about or preferences request into a widget event command that is named by the enum's
 * lowercase key and run through the inherited command runner.
 */
package com.zentaria.guiclient.actions;

import com.zentaria.guiclient.commands.WidgetEventCommand;

import java.util.Locale;

public class ClientMacAction extends ClientAction {
  
  public enum Type {
    ABOUT,
    PREFERENCES;
    
    private String getKey() {
      // A fixed locale keeps keys stable, so PREFERENCES always becomes "preferences".
      return this.name().toLowerCase(Locale.ENGLISH);
    }
  }
  
  private final Type type;
  
  public ClientMacAction(Type type) {
    // For ABOUT this passes "about" and "#ABOUT".
    super(type.getKey(), "#" + type.name(), null);
    this.type = type;
  }
  
  @Override
  protected void doPerformAction() {
    WidgetEventCommand wec = new WidgetEventCommand(getMainWindow(),
        type.getKey(), null, null, null, null, true, null, false, false);
    runCommand(wec);
  }

}
