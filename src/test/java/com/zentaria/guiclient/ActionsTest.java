/*
 * Checks that N-data for a ribbon, view toolbar, context menu and the developer menu becomes
 * client actions, and that choosing those actions sends the expected commands. Each test starts a
 * stand-alone window and feeds it server data, either through apply, show or a scripted answer. It
 * then clears the sent log, selects items through the menu or toolbar managers, and compares the
 * recorded command lines. Action ids are looked up as context, menu tag and item tag joined
 * together.
 */
package com.zentaria.guiclient;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.communication.ndata.*;
import com.zentaria.gui.views.DesktopDialog;
import com.zentaria.guiclient.actions.ClientDevAction;
import com.zentaria.widgets.CsWidget;
import com.zentaria.widgets.actions.CsAction;
import com.zentaria.widgets.actions.CsActionInfo;
import com.zentaria.widgets.actions.CsActionManager;
import com.zentaria.widgets.events.CsDesktopToolbar;
import com.zentaria.widgets.menus.CsMenuItem;
import com.zentaria.widgets.menus.CsMenuManager;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** J9 ribbon, toolbars, menus, actions; J22 developer menu. */
class ActionsTest extends DesktopTestBase {

    /**
     * Tag and text are the same string, so the menu text and command Tag follow from the one
     * argument; every action made here is in the MAIN context.
     */
    static NAction action(String tag, int accelerator) {
        NAction a = new NAction();
        a.tag = a.text = tag;
        a.accelerator = accelerator;
        a.context = "MAIN";
        return a;
    }

    /**
     * Returns the same container typed as T, so an NMenuSection can be nested inside an NMenu tab
     * in one expression; tag and fullName are set alike.
     */
    static <T extends NMenuItemContainer> T menu(T m, String tag, NMenuItem... items) {
        m.tag = m.fullName = tag;
        m.items.addAll(Arrays.asList(items));
        return m;
    }

    /**
     * Ids are context plus menu tag plus item tag: MAIN, stdeditmenu and undo give
     * "MAINstdeditmenuundo".
     */
    private CsAction action(String id) {
        return window.getActionManager().getAction(new CsActionInfo(id));
    }

    @Test
    void ribbonBuildsMenusAndToolbarsWhoseActionsSendTheirCommands() {
        startStandAlone();
        // The assertions below expect undo, given 'Z' with 0x400, to read "Ctrl+Z"; wire and fine
        // have no accelerator.
        NAction undo = action("undo", 'Z' | 0x400), wire = action("wire", 0), build = action("build", 'B' | 0x400);
        NAction fine = action("fine", 0);
        // The disabled, hidden undo is checked later: isEnabled false, isVisible false, and
        // selecting it sends no command.
        undo.isEnabled = undo.isVisible = false;
        wire.type = "TOGGLE";
        fine.type = "RADIO";
        build.icon = new NIcon("build.png", new String[0]);
        build.tooltip = "Builds all";
        // The edit tab is expected as the first main menu, while geom_tab, which holds a section,
        // is expected as a visible toolbar.
        NMenu edit = menu(new NMenu(), "stdeditmenu", undo, wire, fine);
        edit.contextualTab = "mainmenu";
        NMainWindow nmw = new NMainWindow();
        nmw.ribbon = new NRibbon();
        nmw.ribbon.tabs = Arrays.asList(edit, menu(new NMenu(), "geom_tab", menu(new NMenuSection(), "sec", build)));
        nmw.desktopToolBarStatus = new NDesktopToolBarStatus();
        nmw.desktopToolBarStatus.toolBarDisplayMode = "COMPACT";
        nmw.desktopToolBarStatus.isMainGroupVisible = true;
        nmw.desktopToolBarStatus.toolBarButtonLabelStyle = "IconOnly";
        apply(nmw);
        assertEquals("stdeditmenu", window.getMainMenus()[0].getTag());
        assertEquals(Boolean.TRUE, window.toolBarVisible.get("geom_tab"));
        assertEquals(CsDesktopToolbar.DisplayMode.COMPACT, window.getMainToolBarDisplayMode());
        assertEquals(Boolean.TRUE, window.groupVisible.get(ClientMainToolbarManager.MAIN));
        // menu items show the accelerator in text and tooltip, ribbon buttons in neither
        assertEquals(Arrays.asList("undo@ Ctrl+Z", "#undo (Ctrl+Z)", false, "build", "#Builds all"), Arrays.asList(action("MAINstdeditmenuundo").getText(),
                action("MAINstdeditmenuundo").getToolTip(), action("MAINstdeditmenuundo").isEnabled(), action("MAINsecbuild").getText(), action("MAINsecbuild").getToolTip()));
        // Only commands from the selections below are compared.
        clearSent();
        // undo is disabled, so the expected list holds three commands, for wire, fine and build,
        // and none for undo.
        window.getMenuManager().select("stdeditmenu.MAINstdeditmenuundo", window.getActionManager());
        window.getMenuManager().select("stdeditmenu.MAINstdeditmenuwire", window.getActionManager());
        window.getMenuManager().select("stdeditmenu.MAINstdeditmenufine", window.getActionManager());
        // The toolbar path is tab@section then the action id, and the command's MenuContext is the
        // section "sec", not the tab.
        window.getClientToolbarManager().select("geom_tab@sec.MAINsecbuild", window.getActionManager());
        assertEquals(Arrays.asList("WIDGET_EVENT Tag=wire ViewTag=maincoretoolbar Context=MAIN MenuContext=stdeditmenu",
                "WIDGET_EVENT Tag=fine ViewTag=maincoretoolbar Context=MAIN MenuContext=stdeditmenu",
                "WIDGET_EVENT Tag=build ViewTag=maincoretoolbar Context=MAIN MenuContext=sec"), commands());
        assertTrue(action("MAINstdeditmenuwire").isSelected(), "a toggle is selected once its command succeeded");
        assertTrue(action("MAINstdeditmenufine").isSelected(), "a chosen radio stays selected");
        clearSent();
        // An unknown context type must send nothing, so the list after clearSent stays empty.
        ClientWidgetUtil.sendCommand(window, "mesh", "nosuchtype", "w");
        assertEquals(Arrays.asList(), commands(), "an unknown context type sends nothing");
        assertEquals(Arrays.asList(false, "build.png"), Arrays.asList(action("MAINstdeditmenuundo").isVisible(), action("MAINsecbuild").getIcon().getName()));
    }

    @Test
    void viewToolbarAndContextMenuSendTheirCommands() throws Exception {
        startStandAlone();
        // hasContextMenu makes showing the menu ask the server, which is why a MODEL_ENTITY
        // command appears between zoom and export.
        NLabel label = w(new NLabel(), "plot", 0);
        label.hasContextMenu = true;
        NView view = view("results", "settings", label);
        view.toolBar = menu(new NMenu(), "rtb", action("zoom", 0));
        show(view);
        // The scripted answer to the MODEL_ENTITY request for plot carries menu "pm" with one
        // WIDGET-context action "export" bound to widget plot.
        script("MODEL_ENTITY-plot", "<object class=\"com.zentaria.communication.CommandAnswer\"><field name=\"menu\">"
                + "<object class=\"com.zentaria.communication.ndata.NMenu\"><field name=\"fullName\"><string>pm</string></field>"
                + "<void field=\"items\"><void method=\"add\"><object class=\"com.zentaria.communication.ndata.NAction\">"
                + "<field name=\"tag\"><string>export</string></field><field name=\"text\"><string>Export</string></field>"
                + "<field name=\"context\"><string>WIDGET</string></field><field name=\"widgetTag\"><string>plot</string></field>"
                + "</object></void></void></object></field></object>");
        clearSent();
        DesktopDialog results = window.getViewManager().getView("results");
        results.getToolbarMenuManager().select("rtb.MAINrtbzoom", results.getActionManager());
        CsWidget plot = results.getContentPanel().getWidget("plot");
        CsMenuItem export = plot.getContextMenuManager().showMenu("pm").getMenuItems().get(0);
        assertEquals("Export", plot.getActionManager().getAction(export.getActionInfo()).getText());
        ((CsMenuManager) plot.getContextMenuManager()).select("pm.WIDGETplotpmexport", plot.getActionManager());
        assertEquals(Arrays.asList("WIDGET_EVENT Tag=zoom ViewTag=results Context=MAIN",
                "MODEL_ENTITY Tag=plot ViewTag=results Manager=pm",
                "WIDGET_EVENT Tag=export ViewTag=results Context=WIDGET WidgetTag=plot"), commands());
    }

    /** J22. Contributed actions need the OSGi extension registry, ClientMacAction macOS: neither here. */
    @Test
    void developMenuHoldsEveryDevActionAndRunsThem() {
        // Set before startStandAlone so the develop menu is built.
        System.setProperty("cs.develop", "on");
        startStandAlone();
        CsMenuManager menus = window.getMenuManager();
        assertEquals("Physics Tools", menus.getMenu("develop.physicstools").getText());
        assertEquals("Save Graphics Window Snapshot", menus.getMenu("develop.saveaxisimage").getText());
        // Only entries whose class is exactly CsMenuItem are counted, and their number must equal
        // the number of dev action types that have a separator.
        assertEquals(Arrays.stream(ClientDevAction.Type.values()).filter(ClientDevAction.Type::hasSeparator).count(),
                menus.getMenu("develop").getMenuItems().stream().filter(i -> i.getClass() == CsMenuItem.class).count());
        for (ClientDevAction.Type type : ClientDevAction.Type.values()) {
            // A fresh action manager is used only to prove each menu path resolves; the type name
            // labels a failure.
            assertNotNull(menus.select(type.getMenuPath() + "." + type.getActionId(), new CsActionManager(null)), type.name());
            action(type.getActionId()).setFocusable(false); // refreshing the active view first needs the workbench
        }
        clearSent();
        // Both selections go through the window's action manager, so their commands are recorded;
        // cancheckout sends the tag checkout_license.
        menus.select("develop.physicstools.client_develop_loadallphysics", window.getActionManager());
        menus.select("develop.client_develop_cancheckout", window.getActionManager());
        assertEquals(Arrays.asList("WIDGET_EVENT Tag=loadallphysics",
                "WIDGET_EVENT Tag=checkout_license"), commands());
    }
}
