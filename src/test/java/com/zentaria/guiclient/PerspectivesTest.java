/*
 * Tests how the perspective registry and manager use server perspective definitions. Because no
 * workbench runs, definitions are loaded or updated straight into the registry. The tests then
 * switch perspectives on the window and read back the current id, the static container list and
 * the window size state. Small builders assemble the server objects: views, containers of views
 * and whole perspectives.
 */
package com.zentaria.guiclient;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.communication.ndata.*;
import com.zentaria.gui.PerspectiveManager;
import com.zentaria.gui.PerspectiveManager.PerspectiveID;
import com.zentaria.gui.swt.GeneralClientPerspective;
import com.zentaria.widgets.PerspectiveDefinition;
import com.zentaria.widgets.PerspectiveObjectView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * J11: perspectives. handleEventData asks the workbench for the shown perspective before loading them, and postShowInit,
 * getOpenOptionalViews and resetDesktop read the workbench page: not without a workbench; the registry is fed here.
 */
class PerspectivesTest extends ClientTestBase {

    /**
     * The "graphics" tag gets CANVAS content and every other tag GENERIC; floating is always NONE.
     */
    private static NPerspectiveObjectView view(String tag, boolean optional) {
        NPerspectiveObjectView view = new NPerspectiveObjectView();
        view.viewTag = tag;
        view.optional = optional;
        view.defaultFloating = "NONE";
        view.contentType = tag.equals("graphics") ? "CANVAS" : "GENERIC";
        return view;
    }

    private static NPerspectiveObjectViewContainer views(String tag, NPerspectiveObjectView... views) {
        NPerspectiveObjectViewContainer container = new NPerspectiveObjectViewContainer();
        container.viewTag = tag;
        container.children = new ArrayList<NPerspectiveObject>(Arrays.asList(views));
        return container;
    }

    /**
     * Every perspective built here is HORIZONTAL; isCurrent marks the one to show if the loader
     * honours it.
     */
    private static NPerspective perspective(String id, boolean current, NAbstractPerspectiveObjectGroup... children) {
        NPerspective perspective = new NPerspective();
        perspective.perspectiveID = id;
        perspective.isCurrent = current;
        perspective.orientation = "HORIZONTAL";
        perspective.children = new ArrayList<NAbstractPerspectiveObjectGroup>(Arrays.asList(children));
        return perspective;
    }

    @Test
    void perspectivesFromTheServerAreShown() throws Exception {
        // With true as last argument, the perspective marked current, EXCLUSIVE, becomes current.
        window.getPerspectiveDefinitionManager().loadPerspectives(Arrays.asList(
                perspective("DEFAULT", false, views("left", view("modeltreeview", false)), views("right", view("settings", true))),
                perspective(PerspectiveID.EXCLUSIVE.getId(), true, views("main", view("graphics", false)))),
                window.getPerspectiveManager(), true);
        assertEquals(PerspectiveID.EXCLUSIVE, window.getPerspectiveManager().getCurrentPerspective());
        // Read with get(null), so the field is static. It holds the view ids of the perspective
        // last shown, optional views included.
        java.lang.reflect.Field data = GeneralClientPerspective.class.getDeclaredField("containers");
        data.setAccessible(true);
        assertTrue(window.showPerspective(PerspectiveID.DEFAULT, false));
        assertEquals(PerspectiveID.DEFAULT, window.getPerspectiveManager().getCurrentPerspective());
        assertArrayEquals(new String[] { "modeltreeview", "settings" }, (String[]) data.get(null));
        // HELP was not loaded, so the container list becomes null.
        window.showPerspective(PerspectiveID.HELP, false);
        assertNull(data.get(null));
        window.enterFullWindowMode();
        assertEquals(PerspectiveID.i, window.getPerspectiveManager().getCurrentPerspective());
    }

    /**
     * The first apply sets an exact 600 by 400 size. The second apply resends that same size with
     * maximize set.
     */
    @Test
    void windowStateIsRestoredWhenLeavingAnExclusivePerspective() {
        NMainWindow nmw = new NMainWindow();
        nmw.desktopSize = new NDesktopSize();
        nmw.desktopSize.width = 600;
        nmw.desktopSize.height = 400;
        nmw.desktopSize.exactSize = true;
        apply(nmw);
        nmw.desktopSize.maximize = true;
        apply(nmw);
        assertTrue(window.isMaximized());
        PerspectiveManager manager = window.getPerspectiveManager();
        manager.setPerspective(window, PerspectiveID.EXCLUSIVE);
        assertTrue(window.isMaximized());
        // the state saved last comes back once
        manager.setPerspective(window, PerspectiveID.DEFAULT);
        assertFalse(window.isMaximized());
        assertEquals(Arrays.asList(600, 400), Arrays.asList(window.getWidth(), window.getHeight()));
        window.setDesktopSize(700, 500, false);
        manager.setPerspective(window, PerspectiveID.DEFAULT);
        assertEquals(700, window.getWidth());
    }

    @Test
    void definitionsKeepTheLayoutAndTheViewSettings() {
        NPerspectiveObjectGroupContainer group = new NPerspectiveObjectGroupContainer();
        group.viewTag = "group";
        group.orientation = "VERTICAL";
        group.absoluteSize = 250;
        NPerspectiveObjectEditorArea editor = new NPerspectiveObjectEditorArea();
        editor.viewTag = "editorarea";
        editor.editorView = view("graphics", false);
        editor.singletonViews = new ArrayList<NPerspectiveObjectView>(Arrays.asList(view("messages", true)));
        group.children = new ArrayList<NPerspectiveObject>(Arrays.asList(views("results*", view("table", true)), editor));
        PerspectiveDefinitionRegistry registry = window.getPerspectiveDefinitionManager();
        // With false as last argument, b being marked current does not switch perspectives, and
        // DEFAULT stays current.
        registry.loadPerspectives(Arrays.asList(perspective("b", true, views("left", view("modeltreeview", false)), group)),
                window.getPerspectiveManager(), false);
        assertEquals(PerspectiveID.DEFAULT, window.getPerspectiveManager().getCurrentPerspective());

        PerspectiveDefinition definition = registry.getDefinition(PerspectiveID.b);
        // Order follows the tree: the left container's view, then the results container's table,
        // then the editor area's singleton views before its editor view.
        assertEquals(Arrays.asList("modeltreeview", "table", "messages", "graphics"), new ArrayList<>(definition.getViewIds()));
        assertTrue(definition.getView("table").isOptional() && definition.getView("messages").isOptional());
        assertFalse(definition.getView("graphics").isOptional());
        assertEquals(PerspectiveObjectView.ContentType.CANVAS, definition.getView("graphics").getContentType());
        // The trailing star of "results*" turns the container into the prefix "results".
        assertEquals(Arrays.asList("results"), definition.getContainerPrefixes());
        assertTrue(definition.containsContainer("group") && definition.containsContainer("editorarea"));
        assertEquals(250, definition.getPerspective().getChildren().get(1).getAbsoluteSize());

        // an update tells whether the perspective changed
        assertFalse(registry.updatePerspective(perspective("HELP", false, views("help", view("helpview", false))), null));
        PerspectiveDefinition help = registry.getDefinition(PerspectiveID.HELP);
        assertTrue(registry.updatePerspective(perspective("HELP", false, views("help", view("helpview", false))), null));
        assertSame(help, registry.getDefinition(PerspectiveID.HELP));
        assertFalse(registry.updatePerspective(perspective("HELP", false, views("help", view("helpview", true))), null));
        assertTrue(registry.getDefinition(PerspectiveID.HELP).getView("helpview").isOptional());
    }
}
