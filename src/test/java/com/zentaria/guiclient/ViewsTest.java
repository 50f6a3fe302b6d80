/*
 * Tests how ClientViewManager creates, reuses, shows and closes the views a server answer names,
 * and how widget changes from answers reach the widgets of a shown view. View tags are unique
 * within the manager: a tag is reused only within the same container, and the container also
 * decides the view class and what is sent on closing. Whether a view is shown depends on the
 * current perspective and its definition. The widget tests build view "v" with openForm and then
 * feed NWidgetChange lists through apply, checking the widgets and the commands sent.
 */
package com.zentaria.guiclient;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.communication.ndata.*;
import com.zentaria.gui.PerspectiveManager.PerspectiveID;
import com.zentaria.gui.views.DesktopDialog;
import com.zentaria.guiclient.commands.OpenCloseViewsCommand;
import com.zentaria.guiclient.views.*;
import com.zentaria.widgets.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** J3: views the server opens and closes (ClientViewManager). J5: widget changes, sections and cards from the server. */
class ViewsTest extends DesktopTestBase {

    private ClientViewManager vm;

    @BeforeEach
    void start() {
        startStandAlone();
        // The manager is shared by each test; the log is cleared after the stand-alone start so
        // commands() shows only the test's own lines.
        vm = window.getViewManager();
        clearSent();
    }

    @Test
    void viewFromAnAnswerIsShownNotifiedAndItsClosingSent() {
        NView nView = view("results", "settings");
        // runPostShow makes showing send VIEW_NOTIFY, and extraViewTag registers the same view
        // under a second tag.
        nView.runPostShow = true;
        nView.extraViewTag = "results_extra";
        show(nView);
        DesktopDialog view = vm.getView("results");
        assertInstanceOf(ClientGenericViewInfo.class, view);
        assertTrue(vm.isShown(view));
        assertSame(view, vm.getView("results_extra"));

        vm.hideView(view);
        assertFalse(vm.hasView("results_extra"));
        // Closing names the container "settings" in CLOSE_VIEWS, not the view tag; the second tag
        // has been removed as well.
        assertEquals(Arrays.asList("VIEW_NOTIFY ViewTag=results NotifyViewManager=true", "OPEN_CLOSE_VIEWS CloseViews=[settings]"), commands());
    }

    @Test
    void viewClassFollowsContainerAndTargetAxis() {
        NView canvas = view("graphics", "canvasview");
        canvas.targetAxis = "main1";
        NView standalone = view("progresswindow", "progress");
        standalone.showAsWindow = true;
        // The container decides the class: modeltree gives a model builder, progress a progress
        // view, and canvasview with a target axis a 3D canvas. form_editor_editor produces no view
        // at all, and showAsWindow gives a standalone window.
        show(view("modeltreeview", "modeltree"), view("progress", "progress"), canvas, view("form", "form_editor_editor"), standalone);

        assertInstanceOf(ClientModelBuilder.class, vm.getView("modeltreeview"));
        assertEquals("#modeltreeview", vm.getView("modeltreeview").getDescription());
        assertInstanceOf(ClientProgressView.class, vm.getView("progress"));
        assertInstanceOf(ClientCanvas3dViewInfo.class, vm.getView("graphics"));
        assertFalse(vm.hasView("form"));
        assertInstanceOf(StandaloneClientProgressView.class, vm.getStandaloneWindow("progress").getViewInfo());
    }

    @Test
    void viewWithTheSameTagIsReusedButNotInAnotherContainer() {
        show(view("results", "settings"), view("modeltreeview", "modeltree"));
        DesktopDialog first = vm.getView("results");
        NView again = view("results", "settings");
        again.text = "Results 2";
        // Showing a known tag in the same container updates the existing view, as its description
        // "#Results 2" shows.
        show(again);
        assertSame(first, vm.getView("results"));
        assertEquals("#Results 2", first.getDescription());

        // A tag already held by a view in another container is refused, in either direction.
        assertThrows(RuntimeException.class, () -> show(view("results", "properties")));
        assertThrows(RuntimeException.class, () -> show(view("modeltreeview", "settings")));
    }

    @Test
    void perspectiveDecidesWhetherTheViewIsShown() {
        window.getPerspectiveManager().setCurrentPerspective(PerspectiveID.DEVELOPER);
        // Defines the DEVELOPER perspective with a single container pattern "graph*" and no views.
        // Then graphics2 is shown, the fullwindow view also shows, and the settings view stays
        // hidden.
        define(PerspectiveID.DEVELOPER, "graph*");
        show(view("a", "settings"), view("b", "fullwindow"), view("c", "graphics2"));
        assertFalse(vm.isShown(vm.getView("a")));
        assertTrue(vm.isShown(vm.getView("b")) && vm.isShown(vm.getView("c")));

        window.getPerspectiveManager().setCurrentPerspective(PerspectiveID.EXCLUSIVE);
        // In EXCLUSIVE only views in the defined settings container show; f in properties stays
        // hidden.
        define(PerspectiveID.EXCLUSIVE, "settings", "e", "g");
        show(view("e", "settings"), view("f", "properties"));
        assertTrue(vm.isShown(vm.getView("e")));
        assertFalse(vm.isShown(vm.getView("f")));
        window.getPerspectiveManager().setCurrentPerspective(PerspectiveID.DEFAULT);
        // g is listed in EXCLUSIVE's definition, yet once DEFAULT is current it stays hidden in
        // properties.
        show(view("g", "properties"));
        assertFalse(vm.isShown(vm.getView("g")));
    }

    /**
     * Builds a perspective with one container holding the given view tags, and hands it to the
     * definition manager for the given id.
     */
    private void define(PerspectiveID id, String container, String... viewTags) {
        NPerspectiveObjectViewContainer views = new NPerspectiveObjectViewContainer();
        views.viewTag = container;
        views.children = new ArrayList<>();
        for (String tag : viewTags) {
            NPerspectiveObjectView view = new NPerspectiveObjectView();
            view.viewTag = tag;
            view.defaultFloating = "NONE";
            view.contentType = "GENERIC";
            views.children.add(view);
        }
        NPerspective perspective = new NPerspective();
        perspective.perspectiveID = id.name();
        perspective.orientation = "HORIZONTAL";
        perspective.children = new ArrayList<>(Arrays.asList(views));
        window.getPerspectiveDefinitionManager().updatePerspective(perspective, window.getPerspectiveManager());
    }

    @Test
    void closingSendsWhatTheKindOfViewNeeds() {
        NView floating = view("floating", "settings");
        floating.showAsWindow = true;
        show(view("quiet", "settings"), view("full", "fullwindow"), view("ask", "dialog"), floating, view("plain", "properties"));

        ((ClientViewInfo) vm.getView("quiet")).setCloseSilently(true);
        vm.hideView(vm.getView("quiet"));
        window.getPerspectiveManager().setCurrentPerspective(PerspectiveID.FULL_WINDOW);
        vm.hideView(vm.getView("full"));
        for (String tag : new String[] { "ask", "floating", "plain" })
            ((ClientViewInfo) vm.getView(tag)).onHide(true);
        // Only the full-window view, the dialog-container view and the floating window send
        // something; the plain properties view sends nothing.
        assertEquals(Arrays.asList("CLOSE_FULL_WINDOW", "HIDE_VIEW HideView=ask", "HIDE_VIEW HideView=floating"), commands());
    }

    @Test
    void fullWindowViewsSetTheHelpContext() {
        // helpContext is static and outlives the test, so it is reset before the checks.
        ClientViewManager.helpContext = null;
        show(view("modwiz_study", "fullwindow"), view("helpview", "fullwindow"));
        assertEquals(ClientHelpManager.GUIContext.MODELWIZARD, ClientViewManager.helpContext);
        show(view("results", "fullwindow"), view("material_manager", "settings"));
        assertEquals(ClientHelpManager.GUIContext.DESKTOPVIEW, ClientViewManager.helpContext);
    }

    // J5

    private void openForm() {
        NListBox list = w(new NListBox(), "list", 3);
        list.selectionMode = "MULTIPLE";
        // The first row of listData gives the item tags a, b; the merge test works from these.
        list.listData = new String[][] { { "a", "b" }, { "A", "B" } };
        NForm form = w(new NForm(), "form", 6);
        // s2 is left out so that the section test can insert it between s1 and s3.
        form.sections = new ArrayList<>(Arrays.asList(section("s1"), section("s3")));
        show(view("v", "settings", w(new NLabel(), "label", 0), w(new NPushButton(), "button", 1),
                w(new NTextField(), "field", 2), list, cards("c1", "c2"), form));
        clearSent();
    }

    private CsWidget widget(String tag) {
        return vm.getWidget("v", tag);
    }

    private static NWidgetChange change(String pathTag, String type, String change, String value) {
        NWidgetChange c = new NWidgetChange();
        c.viewTag = "v";
        c.pathTag = pathTag;
        c.type = type;
        c.change = change;
        c.value = value;
        return c;
    }

    private void applyChanges(NWidgetChange... changes) {
        NMainWindow nmw = new NMainWindow();
        nmw.widgetChanges = new ArrayList<>(Arrays.asList(changes));
        apply(nmw);
    }

    private static NCardPanel cards(String... tags) {
        NCardPanel cards = w(new NCardPanel(), "cards", 5);
        cards.cardTags = new ArrayList<>(Arrays.asList(tags));
        cards.cards = new ArrayList<>();
        for (String tag : tags)
            cards.cards.add(w(new NGridPanel(), tag, 0));
        cards.cardTagsIgnoredInSizing = new ArrayList<String>();
        cards.currentCardTag = tags[0];
        return cards;
    }

    private static NSection section(String tag) {
        NSection section = new NSection();
        section.tag = tag + "_section";
        section.panel = w(new NGridPanel(), tag, 0);
        return section;
    }

    @Test
    void answerChangesTextStateAndLookOfWidgets() {
        openForm();
        NWidgetChange colour = change("label", "t", "C", null);
        colour.valueColor = new NColor();
        colour.valueColor.red = 255;
        applyChanges(change("label", "t", "az", "Done"), colour, change("button", "b", "v", "false"),
                change("button", "b", "J", "run.png"), change("button", "b", "aI", "Runs it"), change("field", "E", "aM", "false"));

        CsLabel label = (CsLabel) widget("label");
        assertEquals("Done", label.getText());
        assertEquals(255, label.getForeground().getRed());
        CsPushButton button = (CsPushButton) widget("button");
        assertFalse(button.isEnabled());
        assertEquals("run.png", button.getIcon().getName());
        assertEquals("Runs it", button.getToolTip());
        assertFalse(widget("field").isVisible());

        // An empty icon name clears the icon, and the string "null" clears the tooltip.
        applyChanges(change("button", "b", "J", ""), change("button", "b", "aI", "null"));
        assertNull(button.getIcon());
        assertNull(button.getToolTip());
    }

    @Test
    void listBoxItemsAreMergedOrReplaced() {
        openForm();
        NWidgetChange merge = change("list", "u", "S", null);
        merge.listBoxChange = new NListBoxDelta();
        merge.listBoxChange.removed = new int[] { 0 };
        // Removal comes first and additions go in at their final indices: [a,b] loses a to give
        // [b], x goes in at 0 for [x,b], and z goes in at 2 for [x,b,z].
        merge.listBoxChange.added = new int[] { 0, 2 };
        merge.listBoxChange.addedValues = new String[] { "x", "z" };
        merge.listBoxChange.addedDescrs = new String[] { "X", "Z" };
        merge.listBoxChange.selection = new int[] { 1 };
        applyChanges(merge);
        CsListBox list = (CsListBox) widget("list");
        assertArrayEquals(new String[] { "x", "b", "z" }, list.getTags());
        assertArrayEquals(new int[] { 1 }, list.getSelectedIndices());

        NWidgetChange all = change("list", "u", "T", null);
        all.listBoxChange = new NListBoxDelta();
        // allItems replaces the whole list with the added values, and selectAll then selects both.
        all.listBoxChange.allItems = true;
        all.listBoxChange.addedValues = new String[] { "p", "q" };
        all.listBoxChange.selectAll = true;
        applyChanges(all);
        assertArrayEquals(new String[] { "p", "q" }, list.getTags());
        assertArrayEquals(new int[] { 0, 1 }, list.getSelectedIndices());
    }

    @Test
    void cardSwitchShowsTheCardOrAsksTheServerForAMissingOne() {
        openForm();
        CsCardPanel cards = (CsCardPanel) widget("cards");
        applyChanges(change("cards", "d", "aL", "c2"));
        assertEquals("c2", cards.getCurrentCard());
        // An unknown card leaves the current card as it is and asks the server with PATH_VIEW for
        // the path.
        applyChanges(change("cards", "d", "aL", "c9"));
        assertEquals("c2", cards.getCurrentCard());
        assertEquals(Arrays.asList("PATH_VIEW PathTag=cards ViewTag=v"), commands());
        // This marker value clears the current card.
        applyChanges(change("cards", "d", "aL", "NO$CARD$SELECTED"));
        assertNull(cards.getCurrentCard());
    }

    @Test
    void addedSectionGoesBeforeTheNextExistingOneAndAddedCardsJoinThePanel() {
        openForm();
        NMainWindow nmw = new NMainWindow();
        nmw.sectionAdded = new NSectionAdded();
        nmw.sectionAdded.viewTag = "v";
        nmw.sectionAdded.formTag = "form";
        nmw.sectionAdded.section = section("s2");
        // tags gives the full order of sections, so s2 goes in before s3, the next one that
        // exists.
        nmw.sectionAdded.tags = new String[] { "s1_section", "s2_section", "s3_section" };
        nmw.widgetAdded = new NWidgetAdded();
        nmw.widgetAdded.viewTag = "v";
        // cards("c3") makes another panel tagged "cards"; its card is added to the existing panel,
        // not shown as a new one.
        nmw.widgetAdded.card = cards("c3");
        apply(nmw);
        assertEquals(Arrays.asList("s1", "s2", "s3"), new ArrayList<>(((CsForm) widget("form")).getSectionTags()));
        assertEquals(Arrays.asList("c1", "c2", "c3"), ((CsCardPanel) widget("cards")).getCardTags());
    }

    @Test
    void refreshWhileBlockedWaitsUntilTheClientIsFree() {
        openForm();
        List<String> refreshed = new ArrayList<>();
        CsWidget.setChangeListener(w -> refreshed.add(w.getTag()));
        try {
            OpenCloseViewsCommand busy = new OpenCloseViewsCommand(window, "x", true);
            // While the window is blocked by a command, refreshes of changed widgets are held back
            // and then run when it is unblocked.
            window.block(busy, true);
            applyChanges(change("label", "t", "A", null));
            assertFalse(refreshed.contains("label"));
            window.block(busy, false);
            assertTrue(refreshed.contains("label"));
        } finally {
            // The change listener is static, so it is reset even when an assertion fails, which
            // keeps it from reaching other tests.
            CsWidget.setChangeListener(null);
        }
    }
}
