/*
 * Matches key strokes against the window's KeyboardAcceleratorManager. The key context comes from
 * an SWTDesktop that returns the test's context field, so assigning the field changes the context
 * for the next call. match gives the matched accelerator's stroke or null; consumed sends a key
 * event and reports whether it was consumed. The tests cover context and platform bindings, server
 * overrides, fixed accelerators, the exclusive perspective and the blocked state.
 */
package com.zentaria.guiclient;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.communication.CommandAnswer;
import com.zentaria.gui.PerspectiveManager;
import com.zentaria.gui.swt.SWTDesktop;
import com.zentaria.systemutils.SystemUtil;
import com.zentaria.widgets.actions.CsAction.KeyboardAccelerator;
import com.zentaria.widgets.events.CsKeyEvent;
import com.zentaria.widgets.events.CsKeyStroke;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * J10. A matched stroke reaches KEY_EVENT only after KeyboardAcceleratorManager refreshed the active view through
 * PlatformUI: not without a workbench. These tests drive the matching and the paths that stop before it.
 */
class KeyboardTest extends ClientTestBase {

    private KeyboardAcceleratorManager keys;
    private String context;

    @BeforeEach
    void keyContext() {
        // The window's accelerator handler is this manager, which the tests call directly.
        keys = (KeyboardAcceleratorManager) window.getKeyboardAcceleratorHandler();
        // The context is read again on every call, so later assignments to context take effect
        // without rebuilding the desktop.
        window.toolkitDesktop = new SWTDesktop() { // the key context of the focused view, as the workbench gives it
            @Override
            public String getKeyAcceleratorContext() {
                return context;
            }
        };
    }

    private String match(String keyStroke) {
        KeyboardAccelerator a = keys.findAccelerator(CsKeyStroke.parse(keyStroke));
        return a == null ? null : a.getKeyStroke();
    }

    private boolean consumed(String keyStroke) {
        // The event has no source; the context is passed explicitly.
        CsKeyEvent event = new CsKeyEvent(null, CsKeyStroke.parse(keyStroke));
        keys.handleKeyEvent(event, context);
        return event.isConsumed();
    }

    @Test
    void keysFileAndServerOverrides() {
        startStandAlone();
        // Before any override, Ctrl+N matches and Ctrl+K does not.
        assertEquals(Arrays.asList("Ctrl+N", null), Arrays.asList(match("Ctrl+N"), match("Ctrl+K")));
        CommandAnswer answer = new CommandAnswer();
        answer.overrideKeyboardAccelerators = new CommandAnswer.OverrideKeyboardAccelerators();
        // Both strokes become overrides; only F1 is marked to work while blocked.
        answer.overrideKeyboardAccelerators.overrideKeystrokes = new String[] { "Ctrl+K", "F1" };
        answer.overrideKeyboardAccelerators.worksWhenBlockedKeystrokes = new String[] { "F1" };
        apply(answer);
        assertEquals("Ctrl+K", match("Ctrl+K"));
        assertFalse(keys.findAccelerator(CsKeyStroke.parse("Ctrl+K")).worksWhenBlocked());
        assertTrue(keys.findAccelerator(CsKeyStroke.parse("F1")).worksWhenBlocked());
        // Sorting makes the check independent of the order in which the manager returns the
        // bindings.
        assertEquals("[Ctrl+K, F1]", Arrays.stream(keys.getOverrideKeybindings()).sorted().toList().toString());
        window.setBlocked(true, false);
        clearSent();
        // While blocked, Ctrl+K is consumed but no command is sent.
        assertTrue(consumed("Ctrl+K"), "blocked: only consumed");
        assertEquals(Arrays.asList(), sent());
    }

    @Test
    void strokesMatchInTheirContextAndPlatform() {
        context = "modeltree";
        // Each context has its own bindings: F7 matches in modeltree but not in window2, and F6
        // the other way round.
        assertEquals(Arrays.asList("F7", "Ctrl+N", null), Arrays.asList(match("F7"), match("Ctrl+N"), match("F6")));
        context = "window2";
        assertEquals(Arrays.asList("F6", null), Arrays.asList(match("F6"), match("F7")));
        // Redo is Ctrl+Shift+Z on macOS and Ctrl+Y elsewhere.
        assertEquals(SystemUtil.isMacOSX ? null : "Ctrl+Y", match("Ctrl+Y"));
        assertEquals(SystemUtil.isMacOSX ? "Ctrl+Shift+Z" : null, match("Ctrl+Shift+Z"));
        context = "dialogview";
        assertNull(match("Ctrl+N"));
        // Fixed accelerators make Ctrl+N match even in dialogview.
        keys.setFixedAccelerators(new String[] { "Ctrl+N" }, new String[0]);
        assertEquals("Ctrl+N", match("Ctrl+N"));
        context = null;
        // With no context, the exclusive perspective still matches Ctrl+N but not Ctrl+O.
        window.getPerspectiveManager().setCurrentPerspective(PerspectiveManager.PerspectiveID.EXCLUSIVE);
        assertEquals(Arrays.asList("Ctrl+N", null), Arrays.asList(match("Ctrl+N"), match("Ctrl+O")));
    }

    @Test
    void blockedExcludedAndUnmatchedStrokes() {
        window.setBlocked(true, false);
        context = "settings";
        assertTrue(consumed("F7"));
        // Delete matches but is not consumed.
        assertFalse(consumed("Delete"), "consume=\"false\"");
        assertFalse(consumed("Ctrl+F"), "excluded in settings");
        context = "dialogview";
        // An unmatched Ctrl+N is still consumed in dialogview; Ctrl+O is not.
        assertTrue(consumed("Ctrl+N"), "an unmatched Ctrl+N is still consumed");
        assertFalse(consumed("Ctrl+O"));
        // Blocked strokes, whether consumed or not, send no command.
        assertEquals(Arrays.asList(), sent());
    }
}
