package com.zentaria.guiclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.zentaria.guiclient.commands.OpenDesktopCommand;
import com.zentaria.guiclient.commands.SetStepCommand;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * J1: the stand-alone start on the in-process server with the sample script. Without a workbench the start stops
 * where MainWindow asks the workbench for the open views (the start check of .ci/run runs the whole start); the
 * rest of the sequence is driven here through the same command manager.
 */
class StartTest extends ClientTestBase {

    @Test
    void startsStandAloneAndOpensTheServersDesktop() {
        // The start reads both properties, so they are set before it.
        System.setProperty("cs.serverscript", "stubs/script");
        System.setProperty("cs.open", "sample.mph");
        startStandAlone();
        // Without a workbench, the start stops after these three commands.
        assertEquals(Arrays.asList("CONNECT", "SESSION_INIT", "SESSION_SETUP"), types());

        window.getCommandManager().runAndWait(new OpenDesktopCommand(window.getTag(), new String[0], false,
                new String[0], new String[0], null, new String[] { "Serif" }));
        assertNotNull(window.getViewManager().getView("hello"));
        assertNotNull(window.getModelBuilderViewInfo());

        // The answers to SET_STEP 1 drive the rest: two more SET_STEPs, opening the file named in
        // cs.open, and the state commands.
        window.getCommandManager().runAndWait(new SetStepCommand(1, null, null, false));
        assertEquals(Arrays.asList("CONNECT", "SESSION_INIT", "SESSION_SETUP", "OPEN_DESKTOP", "SET_STEP", "SET_STEP",
                "SET_STEP", "OPEN_FILE", "INITIAL_STARTUP_STATE", "EMPTY_BRIDGE", "WINDOW_STATE"), types());
        assertEquals("INITIAL_STARTUP_STATE DesktopTag=mainwindowview InitialStartUpState=FIRST_OPEN=sample.mph",
                sent("INITIAL_STARTUP_STATE").get(0));
    }

    private java.util.List<String> types() {
        // Only the first word of each command counts; activation and GUI context commands are
        // dropped, so the list holds the start sequence alone.
        return sent().stream().map(l -> l.split(" ")[0]).filter(t -> !t.equals("ACTIVATE_VIEW_CONTAINER") && !t.equals("GUI_CONTEXT"))
                .collect(Collectors.toList());
    }
}
