// Stand-in for com.zentaria.widgets.tk.actionhandlers.IKeyboardAcceleratorHandler (generated skeleton)
package com.zentaria.widgets.tk.actionhandlers;

import com.zentaria.widgets.actions.CsAction;
import java.util.Collection;

public interface IKeyboardAcceleratorHandler {
    Collection<CsAction.KeyboardAccelerator> getFixedAccelerators();
    default Object getOverrideKeybindings() { return null; }
    boolean hasGlobalAccelerator(int a0);
    default boolean isEnabled(int a0) { return false; }
}
