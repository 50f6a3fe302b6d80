package com.zentaria.guiclient;

import com.zentaria.communication.CommandAnswer;
import com.zentaria.communication.ndata.NMainWindow;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the client's main window as the program does, with the in-process stand-in server answering from a
 * temporary script folder, and records the commands the server receives.
 */
abstract class ClientTestBase {

    /**
     * JUnit gives each test a fresh temporary folder.
     */
    @TempDir
    Path dir;

    protected Path script;
    protected MainWindow window;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream stdout;

    @BeforeEach
    void createMainWindow() throws IOException {
        script = Files.createDirectories(dir.resolve("script"));
        // Set before the main window is created, which is what reads it.
        System.setProperty("cs.serverscript", script.toString());
        System.setProperty("cs.settingsdir", dir.resolve("settings").toString());
        stdout = System.out;
        // Auto-flush keeps the captured output current for sent() and printed() at any moment.
        System.setOut(new PrintStream(out, true));
        window = MainWindow.createMainWindow(new CsClientApplication());
    }

    @AfterEach
    void restore() throws ReflectiveOperationException {
        // Restores stdout before anything else, so failures during cleanup still print.
        System.setOut(stdout);
        resetDisplay();
        // Properties that tests may set; clearing them keeps one test's setup from leaking into
        // the next.
        for (String name : new String[] { "cs.serverscript", "cs.settingsdir", "cs.open", "cs.develop", "cs.clientdesktop" })
            System.clearProperty(name);
    }

    /** Starts the stand-alone session on the in-process server. */
    protected void startStandAlone() {
        window.initializeStandAlone();
    }

    /** Writes the answer the server gives to TYPE or TYPE-Tag. */
    protected void script(String name, String xml) throws IOException {
        // The file name is TYPE.xml or TYPE-Tag.xml. The fragment is wrapped in a <java> root
        // element and written as UTF-8.
        Files.write(script.resolve(name + ".xml"), ("<?xml version=\"1.0\"?>\n<java>\n" + xml + "\n</java>\n").getBytes("UTF-8"));
    }

    /** Hands the client an answer holding the main window's GUI data, as the connection does. */
    protected void apply(NMainWindow nmw) {
        CommandAnswer answer = new CommandAnswer();
        answer.mainWindows = new ArrayList<NMainWindow>(Arrays.asList(nmw));
        apply(answer);
    }

    /** Hands the client the answer (with an empty main window if it has none) as the connection does. */
    protected void apply(CommandAnswer answer) {
        // The client expects at least one main window in every answer.
        if (answer.mainWindows == null)
            answer.mainWindows = new ArrayList<NMainWindow>(Arrays.asList(new NMainWindow()));
        // Without this flag the client would not process the answer's GUI data.
        answer.hasGUIData = true;
        window.handleEventData(answer, true);
    }

    /** The commands the server received, one line each: "TYPE name=value ...". */
    protected List<String> sent() {
        // \R splits on any line break, so the lines match on every platform. Only lines prefixed
        // "server: " count.
        return Arrays.stream(out.toString().split("\\R")).filter(l -> l.startsWith("server: "))
                .map(l -> l.substring("server: ".length())).collect(Collectors.toList());
    }

    /** The commands of the given type the server received. */
    protected List<String> sent(String type) {
        // Matches the exact type, or the type followed by a space, so "VIEW" does not also match
        // "VIEW_X".
        return sent().stream().filter(l -> l.equals(type) || l.startsWith(type + " ")).collect(Collectors.toList());
    }

    /** The commands received, without the main window's DesktopTag. */
    protected List<String> commands() {
        // Removes the window's tag, which varies, so expected lines can be written out literally.
        return sent().stream().map(l -> l.replace(" DesktopTag=" + window.getTag(), "")).collect(Collectors.toList());
    }

    /** Everything the client and the server printed, one line each. */
    protected List<String> printed() {
        return Arrays.asList(out.toString().split("\\R"));
    }

    protected void clearSent() {
        out.reset();
    }

    /** The message, question and error dialogs shown ("title: message"). */
    protected List<String> dialogs() {
        return window.getViewManager().getShownDialogs();
    }

    protected boolean closed() {
        return !window.getApplication().getWindowManager().contains(window);
    }

    /** One main window per test: the next one installs its own toolkit display. */
    private static void resetDisplay() throws ReflectiveOperationException {
        // Clears the static instance field by reflection, since the next test's window must
        // install its own display.
        java.lang.reflect.Field instance = com.zentaria.widgets.CsToolkitDisplay.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
