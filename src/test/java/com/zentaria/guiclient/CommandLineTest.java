/*
 * Runs the client application's start method with a single argument while standard output is
 * captured, and checks the printed text and the EXIT_OK result for -help and -version. The
 * cs.clientdesktop property switches help to the client option list, which includes -port. cs.help
 * points help at a model archive whose modelinfo.xml lists application arguments. The after-each
 * hook clears both properties so that one test's settings do not reach the next.
 */
package com.zentaria.guiclient;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.util.arghelp.*;

import java.io.*;
import java.nio.file.*;
import java.util.Arrays;
import java.util.zip.*;

import org.eclipse.equinox.app.IApplication;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J2: -help, -version, cs.help. Off Windows they print; the help window of Windows (showHelpWindow) needs a display. */
class CommandLineTest {

    @TempDir
    Path dir;

    @AfterEach
    void clear() {
        System.clearProperty("cs.help");
        System.clearProperty("cs.clientdesktop");
    }

    /**
     * Swaps System.out for a buffer, asserts the exit code, and restores the real stream in
     * finally, even when doStart or the assertion throws.
     */
    private static String run(String arg) throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            assertEquals(IApplication.EXIT_OK, new CsClientApplication().doStart(new String[] { arg }));
        } finally {
            System.setOut(stdout);
        }
        // Dropping carriage returns lets the expected strings use plain "\n" whatever line
        // separator the platform prints.
        return out.toString().replace("\r", "");
    }

    @Test
    void helpAndVersionArePrintedAndTheProgramEnds() throws Exception {
        String help = run("-help");
        // Without cs.clientdesktop, help opens with an empty line followed by the -open option and
        // never lists -port.
        assertTrue(help.startsWith("\n   -open <filename>             The file to open\n"), help);
        assertFalse(help.contains("-port"), help);
        System.setProperty("cs.clientdesktop", "on");
        help = run("-help");
        assertTrue(help.startsWith("Client options:\n") && help.contains("   -port <server port number>   Server port number\n"), help);
        assertEquals("ZENTARIA Multiphysics (development)\n", run("-version"));
    }

    /**
     * Writes a zip holding one entry with the given name and UTF-8 XML. Closing the stream in
     * try-with-resources finishes the archive before its path is returned.
     */
    private String model(String name, String entry, String xml) throws Exception {
        Path file = dir.resolve(name);
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(file))) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.write(xml.getBytes("UTF-8"));
        }
        return file.toString();
    }

    @Test
    void modelHelpListsTheApplicationArguments() throws Exception {
        System.setProperty("cs.help", model("app.mph", "modelinfo.xml", "<modelInfo><appArgumentInfo><appArgument name=\"length\""
                + " help=\"Beam length\"/><appArgument name=\"load\" help=\"Tip load\"/></appArgumentInfo></modelInfo>"));
        // The expected text is HelpFormatter's output for both arguments, in file order, followed
        // by a newline.
        assertEquals(HelpFormatter.format(Arrays.asList(new ArgumentHelp("length", "Beam length"),
                new ArgumentHelp("load", "Tip load"))) + "\n", run("-help"));
        // An empty appArgumentInfo and an archive without modelinfo.xml both give the same "no
        // help" line.
        System.setProperty("cs.help", model("none.mph", "modelinfo.xml", "<modelInfo><appArgumentInfo/></modelInfo>"));
        assertEquals("No application help found.\n", run("-help"));
        System.setProperty("cs.help", model("noentry.mph", "dmodel.xml", "<model/>"));
        assertEquals("No application help found.\n", run("-help"));
        // A model path that does not exist falls through to a help text that mentions
        // -appargnames.
        System.setProperty("cs.help", dir.resolve("missing.mph").toString());
        assertTrue(run("-help").contains("-appargnames"));
    }
}
