/*
 * Checks how the client reacts to server answers and view events: help context on focus, Java
 * syntax colouring, equation images, web browser callbacks, clipboard exchange, other requests,
 * progress updates on the event thread and the documentation server. Scripted answers are bound to
 * a command name and returned when that command runs. Assertions read the sent command lines,
 * printed output, widgets and static state.
 */
package com.zentaria.guiclient;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.communication.CommandAnswer;
import com.zentaria.communication.ndata.*;
import com.zentaria.gui.views.DesktopDialog;
import com.zentaria.guiclient.commands.ClipboardCommand;
import com.zentaria.guiclient.commands.ModelEntityCommand;
import com.zentaria.guiclient.commands.PingCommand;
import com.zentaria.util.docserver.DocumentationServer;
import com.zentaria.widgets.CsClipBoard;
import com.zentaria.widgets.CsCodeArea;
import com.zentaria.widgets.CsLabel;
import com.zentaria.widgets.CsProgressBar;
import com.zentaria.widgets.CsWebBrowser;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** J14 help, J15 code, equations, browser, J16 clipboard, J23 other requests in answers. */
class AnswersTest extends DesktopTestBase {

    /**
     * Shows the view built from the N-data, then returns the dialog the view manager holds under
     * the same tag.
     */
    private DesktopDialog open(String tag, String container, NWidget... widgets) {
        show(view(tag, container, widgets));
        return window.getViewManager().getView(tag);
    }

    /** J14. The help of an answer (helpInfo) asks the workbench for the active view: not here. */
    @Test
    void focusedViewSendsItsHelpContext() {
        startStandAlone();
        // Five views are focused, but only four GUI_CONTEXT lines are expected: the canvasview
        // sends none, and only the results view carries a DocMarker. All five send
        // ACTIVATE_VIEW_CONTAINER.
        DesktopDialog[] views = { open("geom1", "settings"), open("results", "results"), open("graphics", "canvasview"),
                open("add_physics", "addphysics"), open("modelwizard", "fullwindow") };
        clearSent();
        for (DesktopDialog view : views)
            view.onFocus();
        assertEquals(Arrays.asList("GUI_CONTEXT GUIContext=SETTINGS RefreshOnly=true FocusChanged=true",
                "GUI_CONTEXT GUIContext=DESKTOPVIEW DocMarker=view_results RefreshOnly=true FocusChanged=true",
                "GUI_CONTEXT GUIContext=ADDPHYSICSVIEW RefreshOnly=true FocusChanged=true",
                "GUI_CONTEXT GUIContext=MODELWIZARD RefreshOnly=true FocusChanged=true"),
                commands().stream().filter(l -> l.startsWith("GUI_CONTEXT")).collect(Collectors.toList()));
        assertEquals(5, sent("ACTIVATE_VIEW_CONTAINER").size());
    }

    /** J15. */
    @Test
    void codeAreaColoursJava() {
        startStandAlone();
        String text = "public int f() {\n  // note\n  return g(\"a\", null);\n}";
        NCodeArea code = w(new NCodeArea(), "code", 0);
        code.text = text;
        CsCodeArea area = (CsCodeArea) open("methods", "settings", code).getContentPanel().getWidget("code");
        // Each highlight becomes "type text key", collected into a TreeSet, which sorts them as
        // strings, so "10 …" comes before "4 …".
        assertEquals("[10 \"a\" 2, 4 int 0, 4 null 2, 4 public 0, 6 // note 1]", area.getHighlights().entrySet().stream()
                .flatMap(e -> e.getValue().stream().map(h -> h.type + " " + text.substring(h.start, h.start + h.length) + " " + e.getKey()))
                .collect(Collectors.toCollection(TreeSet::new)).toString());
    }

    @Test
    void equationsAndWebBrowser() throws Exception {
        startStandAlone();
        // The first image goes to an existing folder and is written; the second names a missing
        // "no" folder and must report Error instead of a size.
        for (Path image : new Path[] { dir.resolve("eq.png"), dir.resolve("no/eq.png") }) {
            script("PING", "<object class=\"com.zentaria.communication.CommandAnswer\"><field name=\"equationRequest\">"
                    + "<object class=\"com.zentaria.communication.CommandAnswer$EquationRequest\"><field name=\"equation\">"
                    + "<string>x^2</string></field><field name=\"outputName\"><string>" + image + "</string></field></object></field></object>");
            // Each PING receives the equation request scripted just before it, so the two
            // EQUATION_IMAGE lines are in loop order.
            window.getCommandManager().run(new PingCommand(window, 1));
        }
        assertTrue(Files.size(dir.resolve("eq.png")) > 0);
        assertTrue(sent("EQUATION_IMAGE").get(0).matches("\\S+ OutputName=\\S+ Width=[1-9]\\d* Height=[1-9]\\d* Depth=\\d+"), sent().toString());
        assertTrue(sent("EQUATION_IMAGE").get(1).matches("\\S+ OutputName=\\S+ Error=.+"), sent().toString());

        NWebBrowser browser = w(new NWebBrowser(), "library", 0);
        browser.cookie = new String[] { "download", "http://localhost:8080/a.mph" };
        browser.callbackFunctions = new String[] { "downloadCallback" };
        CsWebBrowser csBrowser = (CsWebBrowser) open("applibrary", "settings", browser).getContentPanel().getWidget("library");
        // The cookie's download URL is expected to be opened when the browser is shown, as seen in
        // printed output.
        assertTrue(printed().contains("open: http://localhost:8080/a.mph"));
        clearSent();
        // The cast to Object passes the array as one argument instead of spreading it over the
        // varargs, so the callback sees both ids as one list.
        csBrowser.callFunction("downloadCallback", (Object) new Object[] { "app1", "app2" });
        assertEquals(Arrays.asList("MODEL_IDS ViewTag=null ModelIDs=[app1, app2]"), commands());
    }

    /** J16. The text's size: type and length (4 bytes each) and its UTF-8 bytes. */
    @Test
    void clipboardFromAndToTheServer() {
        startStandAlone();
        CommandAnswer answer = new CommandAnswer();
        answer.clipBoardContent = new CommandAnswer.ClipBoardContent();
        answer.clipBoardContent.isSet = true;
        answer.clipBoardContent.clipBoardContentString = "<CopyPaste/>";
        // isSet true writes the server's text into the local clipboard; with isSet false the same
        // answer asks the client to send its clipboard back.
        apply(answer);
        assertEquals("<CopyPaste/>", CsClipBoard.getInstance().getText());
        answer.clipBoardContent.isSet = false;
        clearSent();
        apply(answer);
        // Per the note above: "<CopyPaste/>" is 12 UTF-8 bytes, plus 4 for type and 4 for length,
        // giving 20.
        assertEquals(Arrays.asList("CLIPBOARD_TEXT ClipBoardText=<20 bytes> ClipBoardSize=20"), sent());

        // clipboard-aware commands carry changed copy-paste XML only, and null once it is no longer such XML
        clearSent();
        // Clears the remembered text, so the first copy-paste XML counts as changed.
        ClipboardCommand.clearLastText();
        for (String text : new String[] { "plain", "<CopyPaste><a/></CopyPaste>", "<CopyPaste><a/></CopyPaste>", "plain" }) {
            CsClipBoard.getInstance().setText(text);
            window.getCommandManager().run(new ModelEntityCommand("geom1", "menu", "settings", false, window));
        }
        // The regex keeps just ClipBoardSize=n, or an empty string when absent. "plain" sends
        // none; the 27-byte XML sends 35 (27 + 8); the repeat sends none; switching back to plain
        // sends 8, the header alone.
        assertEquals(Arrays.asList("", "ClipBoardSize=35", "", "ClipBoardSize=8"), sent("MODEL_ENTITY").stream()
                .map(l -> l.replaceAll(".*?(ClipBoardSize=\\d+)?( Tag.*|$)", "$1")).collect(Collectors.toList()));
    }

    /** J23. print and clipboardImage need a display (printer dialog, image clipboard): not here. */
    @Test
    void otherRequestsInAnswers() {
        startStandAlone();
        CommandAnswer answer = new CommandAnswer();
        answer.webInfo = new NWebInfo();
        answer.webInfo.uriStrings = new String[] { "http://localhost/doc/a.html" };
        answer.timeInfo = new NTimeInfo();
        answer.timeInfo.taskNames = new String[] { "mesh", "solve" };
        answer.timeInfo.taskTimes = new Double[] { 1.5, 2.0 };
        answer.cosimCallback = "cosim";
        answer.widgetDataRequest = "settings";
        answer.sendResponse = true;
        NMainWindow nmw = new NMainWindow();
        nmw.runAction = new NMainWindow.RunAction();
        nmw.runAction.actionTag = "compute";
        nmw.desktopSize = new NDesktopSize();
        nmw.desktopSize.width = 800;
        nmw.desktopSize.height = 600;
        answer.mainWindows = new ArrayList<>(Arrays.asList(nmw));
        clearSent();
        apply(answer);
        // Expected in this order: the run action, a VIEW reply to widgetDataRequest, an error for
        // the cosim callback and the requested RESPONSE.
        assertEquals(Arrays.asList("WIDGET_EVENT Tag=compute IsUserAction=false", "VIEW",
                "ERROR_RESPONSE Message=Cosimulation is not supported from the ZENTARIA Desktop environment.", "RESPONSE"), commands());
        assertTrue(printed().contains("open: http://localhost/doc/a.html"));
        // The answer asks for 800 by 600; the window is expected to end up 850 by 700.
        assertEquals(Arrays.asList(850, 700), Arrays.asList(window.getWidth(), window.getHeight()));
        answer.timeInfo.taskTimes = new Double[] { 0.5, 1.0 };
        apply(answer);
        // After the second apply, mesh's last time is 0.5 and its total 1.5 + 0.5 = 2.0; solve
        // totals 2.0 + 1.0 = 3.0.
        assertEquals(Arrays.asList(0.5, 2.0, 3.0), Arrays.asList(TaskTimings.getLastTaskTime("mesh"),
                TaskTimings.getTotalTaskTime("mesh"), TaskTimings.getTotalTaskTime("solve")));
    }

    @Test
    void serverCommandUpdatesTheMainWindowOnTheEventThread() throws Exception {
        startStandAlone();
        show(view("progress", "progress"));
        // A one-element array lets the anonymous subclass record the thread, since captured locals
        // must be effectively final.
        Thread[] updatedOn = new Thread[1];
        window.addCsProglevelListener(new CsProgressBar("bar") {
            @Override
            public void setValue(int value) {
                updatedOn[0] = Thread.currentThread();
            }
        }, 0, new CsLabel("label"));
        // The scripted PING answer carries a main window with empty progress info, which makes the
        // client call setValue on the registered bar.
        script("PING", "<object class=\"com.zentaria.communication.CommandAnswer\"><field name=\"commandType\">"
                + "<object class=\"com.zentaria.communication.CommandInput$CommandType\" field=\"b\"/></field><field name=\"mainWindows\">"
                + "<object class=\"java.util.ArrayList\"><void method=\"add\"><object class=\"com.zentaria.communication.ndata.NMainWindow\">"
                + "<field name=\"progress\"><object class=\"com.zentaria.communication.ndata.NProgressInfo\"/></field></object></void></object></field></object>");
        window.getCommandManager().runAndWait(new PingCommand(window, 7));
        assertSame(Thread.currentThread(), updatedOn[0]); // with no display, the event thread is the one that runs the command
    }

    @Test
    void documentationServerStartsRestartsAndStops() throws Exception {
        startStandAlone();
        Path doc = Files.createDirectories(dir.resolve("doc")), doc2 = Files.createDirectories(dir.resolve("doc2"));
        Files.write(doc.resolve("index.html"), "first".getBytes());
        Files.write(doc2.resolve("index.html"), "second".getBytes());
        // The documentation server is pointed at the first folder before start.
        System.setProperty("cs.docroot", doc.toString());
        try {
            CommandAnswer answer = new CommandAnswer();
            answer.startDocumentationServer = true;
            clearSent();
            apply(answer);
            // The port is read after the start answer has been applied, and reused after restart,
            // so a restart must keep the same port.
            String port = System.getProperty("cs.docport");
            assertEquals("first", read(port));
            answer = new CommandAnswer();
            answer.restartDocumentationServer = true;
            answer.preferenceValue = new CommandAnswer.PreferenceValue();
            // The restart answer supplies the new root through preferenceValue, and the same port
            // must then serve "second".
            answer.preferenceValue.stringValue = doc2.toString();
            apply(answer);
            assertEquals("second", read(port));
            // One CONNECTION_INFO with this DocPort from the start and one from the restart.
            assertEquals(2, sent("CONNECTION_INFO").stream().filter(l -> l.endsWith(" DocPort=" + port)).count(), sent().toString());
            answer = new CommandAnswer();
            answer.stopDocumentationServer = true;
            apply(answer);
            assertFalse(DocumentationServer.isRunning());
        } finally {
            DocumentationServer.stop();
            System.clearProperty("cs.docroot");
            System.clearProperty("cs.docport");
        }
    }

    /**
     * Fetches the server root over loopback; the test expects the index.html content in the body.
     */
    private static String read(String port) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + port + "/").openStream()) {
            return new String(in.readAllBytes());
        }
    }
}
