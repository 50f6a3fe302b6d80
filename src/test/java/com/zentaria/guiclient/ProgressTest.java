/*
 * Tests how progress in main window updates reaches the status line, the progress view, standalone
 * and progress windows and progress bars inside other views. Each case shows a progress view
 * first, then applies updates built by the progress helper or by hand with a chosen target. It
 * checks widget values and the CONNECT_STATE commands sent by stop, cancel and attach. Widgets are
 * looked up by tag in a view's content panel and cast to the type the caller expects.
 */
package com.zentaria.guiclient;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.communication.ndata.*;
import com.zentaria.communication.ndata.NProgressInfo.ProgressTarget;
import com.zentaria.gui.DesktopStatusLine;
import com.zentaria.gui.views.DesktopDialog;
import com.zentaria.guiclient.views.ClientGenericWindow;
import com.zentaria.widgets.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** J13: progress in answers. */
class ProgressTest extends DesktopTestBase {

    /**
     * Sent on cancel and attach. The caller appends FileLoaded: false when cancelling, true when
     * attaching.
     */
    private static final String CONNECT_STATE = "CONNECT_STATE Connecting=true RemainingFiles=-1 FileLoaded=";

    /** An answer with progress; levels: the enabled detail levels (level i: "Level i", 10 i + 5 %). */
    private void progress(ProgressTarget target, int work, boolean... levels) {
        NProgressInfo pi = new NProgressInfo();
        pi.progressTarget = target;
        pi.work = work;
        pi.message = "Meshing";
        pi.windowTitle = "Progress";
        pi.cancelVisible = pi.cancelEnabled = true;
        pi.detailHeaders = new String[5];
        pi.detailLevels = new String[10][];
        // copyOf pads with false, so (true, true) enables levels 0 and 1 only, and no arguments
        // disable all ten.
        pi.detailLevelEnabled = Arrays.copyOf(levels, 10);
        // The same array, so each level's stop button is visible exactly when the level is
        // enabled.
        pi.stopVisible = pi.detailLevelEnabled;
        // Level 1 therefore reads "Level 1" and "15 %", which gives the 15 the bar checks below
        // expect.
        for (int i = 0; i < 10; i++)
            pi.detailLevels[i] = new String[] { "Level " + i, (10 * i + 5) + " %", "", "", "" };
        NMainWindow nmw = new NMainWindow();
        nmw.progress = pi;
        apply(nmw);
    }

    private DesktopStatusLine status() {
        return (DesktopStatusLine) window.getStatusLineManager();
    }

    private static <T extends CsWidget> T widget(DesktopDialog view, String tag) {
        // Unchecked cast: a wrong expected type fails with ClassCastException where the result is
        // assigned.
        return (T) view.getContentPanel().getWidget(tag);
    }

    @Test
    void progressViewShowsTheProgressAndStopsAndCancels() {
        startStandAlone();
        show(view("progress", "progress"));
        progress(ProgressTarget.PROGRESS_VIEW, 40, true, true);
        DesktopDialog view = window.getProgressView();
        assertTrue(status().getText().endsWith("Meshing 40%"), status().getText());
        // Widget numbers are one above the level, so descr2 and stop2 belong to level 1; stop3
        // (level 2) is hidden.
        assertEquals("Level 1", ((CsLabel) widget(view, "descr2")).getText());
        assertEquals(Arrays.asList(true, false), Arrays.asList(widget(view, "stop2").isVisible(), widget(view, "stop3").isVisible()));
        clearSent();
        CsPushButton stop = widget(view, "stop2");
        stop.getAction().setFocusable(false); // refreshing the active view first needs the workbench
        stop.click();
        status().userCancel();
        // The level 1 stop sends RemainingFiles=1, while the user cancel sends the prefix with
        // RemainingFiles=-1.
        assertEquals(Arrays.asList("CONNECT_STATE Connecting=false RemainingFiles=1 FileLoaded=false",
                CONNECT_STATE + "false"), commands());
        // Target NONE hides the detail rows and drops the percentage from the status line.
        progress(ProgressTarget.NONE, 0);
        assertFalse(widget(view, "descr1").isVisible());
        assertFalse(status().getText().contains("%"));
    }

    @Test
    void standaloneProgressWindowAndAttach() {
        startStandAlone();
        NView view = view("progress", "progress");
        view.showAsWindow = true;
        show(view);
        // showAsWindow opens the view in its own window, which then serves as the progress view.
        ClientGenericWindow standalone = window.getViewManager().getStandaloneWindow("progress");
        progress(ProgressTarget.PROGRESS_VIEW, 10, true);
        assertTrue(standalone.isVisible());
        assertSame(standalone.getViewInfo(), window.getProgressView());
        progress(ProgressTarget.NONE, 0);
        assertFalse(standalone.isVisible());
        NMainWindow nmw = new NMainWindow();
        nmw.progress = new NProgressInfo();
        // Only attachVisible is set; after this update the status line's attach sends
        // FileLoaded=true.
        nmw.progress.attachVisible = true;
        apply(nmw);
        clearSent();
        status().userAttach();
        assertEquals(Arrays.asList(CONNECT_STATE + "true"), commands());
    }

    @Test
    void progressWindowFollowsTheTargetAndStyle() {
        startStandAlone();
        show(view("progress", "progress"));
        progress(ProgressTarget.PROGRESS_WINDOW, 30, true, true);
        DesktopDialog dialog = window.getViewManager().getView("clientprogressview");
        CsCardPanel cards = widget(dialog, "progress_card_panel");
        // The window title appears in the description with a leading "#".
        assertEquals("#Progress", dialog.getDescription());
        assertEquals("prog_card_normal_with_details", cards.getCurrentCard());
        assertEquals(30, ((CsProgressBar) widget(dialog, "status_details_progress_bar")).getValue());
        // With levels 0 and 1 enabled, the area shows the level 1 text.
        assertEquals("Level 1", ((CsTextArea) widget(dialog, "status_detials_progress_area")).getText());
        clearSent();
        ((CsPushButton) widget(dialog, "cancel")).click();
        assertEquals(Arrays.asList(CONNECT_STATE + "false"), commands());
        // Work of -1 switches to the indeterminate card.
        progress(ProgressTarget.PROGRESS_WINDOW, -1);
        assertEquals("prog_card_indeterminate", cards.getCurrentCard());
        progress(ProgressTarget.NONE, 0);
        assertNull(window.getViewManager().getView("clientprogressview"));

        // a user progress window with two levels: other targets leave it; its bars follow the progress view's levels
        progress(ProgressTarget.USER_PROGRESS_WINDOW, 0, true, true);
        dialog = window.getViewManager().getView("clientprogressview");
        assertEquals("prog_card_cs_main_two", ((CsCardPanel) widget(dialog, "progress_card_panel")).getCurrentCard());
        progress(ProgressTarget.PROGRESS_VIEW, 50, true, true);
        assertSame(dialog, window.getViewManager().getView("clientprogressview"));
        assertEquals(15, ((CsProgressBar) widget(dialog, "status_progress_bar_cs2")).getValue());
        assertEquals("Level 1", ((CsLabel) widget(dialog, "status_progress_msg_cs2")).getText());
        NMainWindow nmw = new NMainWindow();
        nmw.progress = new NProgressInfo();
        nmw.progress.progressTarget = ProgressTarget.USER_PROGRESS_WINDOW;
        // Only a user-window update with fullCloseUserProgress removes the user window.
        nmw.progress.fullCloseUserProgress = true;
        apply(nmw);
        assertNull(window.getViewManager().getView("clientprogressview"));
    }

    @Test
    void progressBarsOfViews() {
        startStandAlone();
        show(view("progress", "progress"));
        NProgressBar level = w(new NProgressBar(), "levelbar", 2);
        level.csProgressLevel = 1;
        level.csProgressLabelTag = "label";
        show(view("study", "settings", w(new NProgressBar(), "bar", 0), w(new NLabel(), "label", 1), level));
        NMainWindow nmw = new NMainWindow();
        nmw.progress = new NProgressInfo();
        // PROGRESS_WIDGET aims at the bar tagged "bar" in view "study". detailHeaders names the
        // label that receives the message.
        nmw.progress.progressTarget = ProgressTarget.PROGRESS_WIDGET;
        nmw.progress.pWViewTag = "study";
        nmw.progress.pWPathTag = "bar";
        nmw.progress.work = 70;
        nmw.progress.message = "Sweep 7";
        nmw.progress.detailHeaders = new String[] { "label" };
        apply(nmw);
        DesktopDialog study = window.getViewManager().getView("study");
        CsLabel label = widget(study, "label");
        assertEquals(70, ((CsProgressBar) widget(study, "bar")).getValue());
        assertEquals("Sweep 7", label.getText());
        // a bar of a progress level follows that level of the progress view, its label found by id
        progress(ProgressTarget.PROGRESS_VIEW, 0, true, true);
        assertEquals(Arrays.asList(15, "Level 1"), Arrays.asList(((CsProgressBar) widget(study, "levelbar")).getValue(), label.getText()));
        progress(ProgressTarget.PROGRESS_VIEW, 0, true, false);
        assertEquals(Arrays.asList(0, ""), Arrays.asList(((CsProgressBar) widget(study, "levelbar")).getValue(), label.getText()));
        // an attach update of the progress view has no detail levels: the bar is reset as well
        progress(ProgressTarget.PROGRESS_VIEW, 0, true, true);
        nmw.progress = new NProgressInfo();
        nmw.progress.progressTarget = ProgressTarget.PROGRESS_VIEW;
        nmw.progress.attachVisible = true;
        apply(nmw);
        assertEquals(0, ((CsProgressBar) widget(study, "levelbar")).getValue());
    }
}
