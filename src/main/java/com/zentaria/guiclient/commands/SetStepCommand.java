/*
 * Builds a SET_STEP bridge command that always carries the step number, and adds the object to
 * select, the desktop tag and the new-model flag only when they are given.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.client.interfaces.ClientBridgeCommand;
import com.zentaria.communication.CommandInput;

/**
 * Command that sets the current step in the current (architecture of current) desktop.
 */
public class SetStepCommand extends ClientBridgeCommand {

      public SetStepCommand(int step, String selectObjectToolbarItem, String currentTabTag, boolean newModel) {
            super(CommandInput.CommandType.SET_STEP);
            set("Step", step);
            // A null argument leaves its key unset instead of storing a null value.
            if (selectObjectToolbarItem!=null) {
                set("ObjectToSelect", selectObjectToolbarItem);
            }
            if (currentTabTag!=null) {
                set("DesktopTag", currentTabTag);
            }
            // A false flag adds no NewModel key at all.
            if (newModel) {
                set("NewModel", true);
            }
      }
}
