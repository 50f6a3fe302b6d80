/*
 * Builds one instance of each command class against a started window and runs them in order
 * through the window's command manager. It then compares the lines the server received, with the
 * desktop tag removed by commands(), against one expected line per command. The expected lines
 * show how each constructor's arguments map to named parameters, in what order they appear, and
 * which fixed values a command adds by itself.
 */
package com.zentaria.guiclient;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.client.interfaces.ClientBridgeCommand;
import com.zentaria.communication.ndata.NDisconnectInfo;
import com.zentaria.guiclient.commands.*;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** J25: the public commands that the client itself does not create reach the server with their parameters. */
class CommandsTest extends ClientTestBase {

    @Test
    void commandsForOtherPartsReachTheServer() {
        // The session must be started so that the command manager sends to the in-process server.
        startStandAlone();
        // All three license arrays are set, and an empty array prints as [] in the expected
        // LICENSE_STATUS line.
        NDisconnectInfo licenses = new NDisconnectInfo();
        licenses.licenses = new String[] { "CFD" };
        licenses.blockedLicenses = new String[0];
        licenses.noTestLicenses = new String[0];
        // LicenseStatusCommand and MethodCallCommand take no window. All the others do, and the
        // order of this list is the order of the expected lines.
        List<ClientBridgeCommand> commands = Arrays.asList(new PingCommand(window, 7),
                new ActionCommand(window, "results", "plot", "export"), new InitCommand(window, true),
                new DocCommand(window, "geom1", true), new LicenseStatusCommand(licenses, false),
                new MethodCallCommand("run"), new MethodCommand(window, "m1", "model1"), new MethodDocCommand(window, "m1"),
                new MethodWindowCommand(window, "m1"), new SelectionCommand(window, 2, new int[] { 1, 3 }, true),
                new ClientXSelectCommand(window, new String[] { "a" }, new String[] { "b" }, "main"),
                new StepCommand(window, true, 2), new TagLookupCommand(window, "geom1"),
                new TagViewActionCommand(window, "geom1", "graphics"), new ViewCommand2(window),
                new ViewSectionMenuCommand(window, "settings", "sec1", "menu1"),
                new WidgetContextMenuCommand(window, "settings", "table1", "menu1"),
                new WidgetMenuCommand(window, "settings", "button1", "menu1"), new WindowActionCommand(window));
        // Drops the startup traffic, so only the commands run below are compared.
        clearSent();
        commands.forEach(window.getCommandManager()::run);
        // The mapping is not positional. For example, ActionCommand(window, "results", "plot",
        // "export") arrives as ActionName=export WidgetTag=plot ViewTag=results.
        // SelectionCommand(window, 2, {1, 3}, true) gives Selection=[1, 3] Dimension=2 Show=true
        // and adds SelectionType=GEOMENTITY itself.
        assertEquals(Arrays.asList("PING PingId=7",
                "ACTION ActionName=export WidgetTag=plot ViewTag=results",
                "INIT init=true",
                "DOC Method=geom1 InDialog=true",
                "LICENSE_STATUS Licenses=[CFD] BlockedLicenses=[] NoTestLicenses=[] ExitOnError=false",
                "CLIENT_METHOD Method=run",
                "METHOD Method=m1 ModelPath=model1",
                "METHOD_DOC Method=m1",
                "METHOD_WINDOW Method=m1",
                "SELECTION Selection=[1, 3] SelectionType=GEOMENTITY Dimension=2 Show=true",
                "X_SELECT Operation=SELECTCONFIRM Selection=[a] Confirm=[b] SelectionType=OBJECT TargetAxis=main",
                "STEP Reset=true Step=2",
                "TAG_LOOKUP tag=geom1",
                "TAG_VIEW_ACTION Tag=geom1 ViewTag=graphics",
                "VIEW",
                "SECTION_MENU ViewTag=settings SectionTag=sec1 MenuTag=menu1",
                "WIDGET_CONTEXT_MENU ViewTag=settings WidgetTag=table1 MenuTag=menu1",
                "WIDGET_MENU ViewTag=settings WidgetTag=button1 MenuTag=menu1",
                "WINDOW_ACTION"), commands());
    }
}
