/*
 * Shows each kind of server dialog by applying a main window whose dialogContent holds it. The
 * answer is read back from the RESPONSE commands the client sends. dialogs() records every shown
 * dialog as "title: message". With cs.xdialogmodality off, answers come from MessageQueue instead,
 * and the after-each hook clears that property.
 */
package com.zentaria.guiclient;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.communication.ndata.*;
import com.zentaria.gui.views.DesktopDialog;
import com.zentaria.guiclient.util.MessageQueue;
import com.zentaria.widgets.CsFileChooser;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** J12: dialogs from the server; without a workbench a dialog answers its default (stand-in ViewManager). */
class DialogsTest extends DesktopTestBase {

    @Override
    protected void startStandAlone() {
        super.startStandAlone();
        // The base start records an error dialog; clearing it lets the dialog indexes below start
        // at zero.
        dialogs().clear(); // the error of the missing workbench (getOpenOptionalViews)
    }

    @AfterEach
    void modal() {
        System.clearProperty("cs.xdialogmodality");
    }

    /** Shows the dialog; returns the responses. */
    private String show(NDialog dialog) {
        NMainWindow nmw = new NMainWindow();
        nmw.dialogContent = new NDialogContent();
        nmw.dialogContent.dialog = dialog;
        // Clearing first keeps only this dialog's responses. The join gives "" when none is sent,
        // as for the dialog view below.
        clearSent();
        apply(nmw);
        // For example, "RESPONSE DesktopTag=mainwindowview ResponseType=QuestionResponse
        // Response=YES" becomes "QuestionResponse Response=YES".
        return String.join(", ", sent("RESPONSE")).replace("RESPONSE DesktopTag=mainwindowview ResponseType=", "");
    }

    private static NQuestionDialog question(String type, String answer) {
        NQuestionDialog q = new NQuestionDialog();
        q.questionType = type;
        q.title = "Save";
        q.question = "Save?";
        q.defaultAnswer = answer;
        q.escapeAnswer = "NO";
        q.icon = "WARNING";
        return q;
    }

    /**
     * The button names map to results by position, so the default CUSTOM2 answers "discard" and
     * the escape answer CUSTOM1 answers "keep".
     */
    private static NQuestionDialog custom() {
        NQuestionDialog q = question("CUSTOM", "CUSTOM2");
        q.escapeAnswer = "CUSTOM1";
        q.buttonNames = new String[] { "CUSTOM1", "CUSTOM2" };
        q.buttonDescriptions = new String[] { "Keep", "Discard" };
        q.buttonResults = new String[] { "keep", "discard" };
        return q;
    }

    @Test
    void questionIsAnsweredWithResponse() {
        startStandAlone();
        assertEquals("QuestionResponse Response=YES", show(question("YES_NO", "YES")));
        assertEquals("[Save: Save?]", dialogs().toString());
        assertFalse(window.getDialogManager().isShowingDialog());
    }

    @Test
    void everyDialogKindAnswers() {
        startStandAlone();
        NQuestionDialog custom = custom();
        custom.showOptOut = true;
        // The default button's result comes first, then the opt-out flag after a semicolon.
        assertEquals("QuestionResponse Response=discard;false", show(custom));
        NMessageDialog message = new NMessageDialog();
        message.title = "Note";
        message.message = "Done";
        assertEquals("EmptyResponse Response=null", show(message));
        NRequestDialog request = new NRequestDialog();
        request.title = "Name";
        request.question = "Name?";
        request.defaultString = "geom1";
        assertEquals("RequestResponse Response=geom1", show(request));
        NErrorDialog error = new NErrorDialog();
        error.exception = message;
        assertEquals("EmptyResponse Response=null", show(error));
        NFileDialog file = new NFileDialog();
        file.operation = "Save";
        file.startLocation = "/tmp";
        file.filterNames = new String[] { "mph" };
        // Makes the file chooser return this path instead of asking.
        CsFileChooser.setAutoAnswerPath("/tmp/a.mph");
        assertEquals("FileResponse Response=/tmp/a.mph", show(file));
        NDirectoryDialog directory = new NDirectoryDialog();
        directory.startLocation = "/tmp";
        CsFileChooser.setAutoAnswerPath("/tmp/out");
        assertEquals("DirectoryResponse Response=/tmp/out", show(directory));
        // A bare NDialog has no handler. It still answers EmptyResponse and adds an error entry at
        // index 4.
        assertEquals("EmptyResponse Response=null", show(new NDialog()));
        // Everything after "Error: " is cut off, because the error text varies.
        assertEquals("[Save: Save?, Note: Done, Name: Name?, Error: ", dialogs().toString().replaceAll("(Error: ).*", "$1"));
        assertTrue(dialogs().get(4).contains("No show-dialog support implemented for NDialog type 'NDialog'"), dialogs().toString());

        NDialogView view = new NDialogView();
        view.view = view("mesh", "dialog");
        view.view.runPostShow = true;
        // The first show creates the view.
        show(view);
        DesktopDialog dialog = window.getViewManager().getView("mesh");
        view.view.text = "Mesh 2";
        // The second show, with new text, sends no RESPONSE; it updates the same dialog, whose
        // description becomes "#Mesh 2".
        assertEquals("", show(view));
        assertSame(dialog, window.getViewManager().getView("mesh"));
        assertEquals("#Mesh 2", dialog.getDescription());
        // runPostShow makes the client notify the server with VIEW_NOTIFY.
        assertEquals("VIEW_NOTIFY DesktopTag=mainwindowview ViewTag=mesh NotifyViewManager=true", sent("VIEW_NOTIFY").get(0));
    }

    @Test
    void suppressedDialogsTakeTheQueuedAnswers() {
        startStandAlone();
        // Modality off makes the dialogs take their answers from MessageQueue instead of the
        // defaults.
        System.setProperty("cs.xdialogmodality", "off");
        NQuestionDialog optOut = question("YES_NO", "YES");
        optOut.showOptOut = true;
        // "no;true" gives NO with the opt-out flag set.
        MessageQueue.addMessage("no;true");
        assertEquals("QuestionResponse Response=NO;true", show(optOut));
        // An unrecognized queued value and an empty queue both record an error and fall back to
        // the escape answer: NO here, "keep" for the custom dialog.
        MessageQueue.addMessage("maybe");
        assertEquals("QuestionResponse Response=NO", show(question("YES_NO", "YES")));
        assertTrue(dialogs().get(0).contains("has an unrecognized value: 'maybe'"), dialogs().toString());
        assertEquals("QuestionResponse Response=NO", show(question("YES_NO", "YES")));
        assertTrue(dialogs().get(1).contains("setAutoAnswer X-command missing"), dialogs().toString());
        assertEquals("QuestionResponse Response=keep", show(custom()));
        assertTrue(dialogs().get(2).contains("setAutoAnswer X-command missing"), dialogs().toString());
        NRequestDialog request = new NRequestDialog();
        request.defaultString = "geom1";
        // An auto-answer is used once; the next request falls back to its default.
        MessageQueue.addAutoAnswer("geom2");
        assertEquals("RequestResponse Response=geom2", show(request));
        assertEquals("RequestResponse Response=geom1", show(request));
        assertEquals("FileResponse Response=null", show(new NFileDialog()));
        assertEquals("EmptyResponse Response=null", show(new NMessageDialog()));
        assertEquals(5, dialogs().size(), dialogs().toString());
    }
}
