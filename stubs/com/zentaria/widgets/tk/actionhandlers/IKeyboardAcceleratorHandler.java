// Stand-in for com.zentaria.widgets.tk.actionhandlers.IKeyboardAcceleratorHandler: handles the key strokes of a desktop window
package com.zentaria.widgets.tk.actionhandlers;

import com.zentaria.widgets.actions.CsAction;
import com.zentaria.widgets.events.CsKeyEvent;

import java.util.Collection;

public interface IKeyboardAcceleratorHandler {
    /** the desktop hands each key stroke on, with the key accelerator context of the focused view */
    void handleKeyEvent(CsKeyEvent event, String keyAcceleratorsContext);

    Collection<CsAction.KeyboardAccelerator> getFixedAccelerators();

    boolean hasGlobalAccelerator(int code);

    /** whether the key code runs an accelerator outside any view context */
    default boolean isEnabled(int code) {
        return hasGlobalAccelerator(code) || getFixedAccelerators().stream().anyMatch(a -> a.getCode() == code);
    }

    /** the key strokes the desktop must leave to the handler instead of the environment's key bindings */
    default String[] getOverrideKeybindings() {
        return getFixedAccelerators().stream().map(CsAction.KeyboardAccelerator::getKeyStroke).toArray(String[]::new);
    }
}
