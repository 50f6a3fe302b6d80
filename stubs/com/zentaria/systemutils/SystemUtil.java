// Stand-in for com.zentaria.systemutils.SystemUtil: platform flags and the cs.* properties of this process
package com.zentaria.systemutils;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class SystemUtil {
    private static final String OS = System.getProperty("os.name", "").toLowerCase();
    public static final boolean isLinux = OS.startsWith("linux");
    public static final boolean isMacOSX = OS.startsWith("mac");
    public static final boolean isWindows = OS.startsWith("windows");

    public static enum Platform {
        ANY, WINDOWS, LINUX, MACOSX;
    }

    private static boolean on(String property) {
        return "on".equals(System.getProperty(property));
    }

    public static Platform getClientPlatform() {
        return isWindows ? Platform.WINDOWS : isMacOSX ? Platform.MACOSX : isLinux ? Platform.LINUX : Platform.ANY;
    }

    public static boolean isWindows() { return isWindows; }
    public static boolean isLinuxClient() { return isLinux; }
    public static boolean isMacOSXClient() { return isMacOSX; }

    public static boolean isUbuntu1204() {
        try {
            String release = new String(Files.readAllBytes(Paths.get("/etc/os-release")));
            return isLinux && release.contains("ID=ubuntu") && release.contains("VERSION_ID=\"12.04\"");
        } catch (IOException e) {
            return false;
        }
    }

    /** The web (RWT) client is not part of the desktop client. */
    public static boolean isRWT() { return false; }
    public static boolean isDevelop() { return on("cs.develop"); }
    public static boolean isApplicationClient() { return on("cs.clientdesktop"); }
    public static boolean isRuntimeMode() { return on("cs.runtime"); }
    public static boolean isRunningTest() { return on("cs.runningtest"); }
    public static boolean isJavaClientApiTest() { return on("cs.javaclientapitest"); }
    public static boolean isClientExitWhileBusyOn() { return on("cs.clientexitwhilebusy"); }
    public static boolean isClientExitWhileBusyOff() { return "off".equals(System.getProperty("cs.clientexitwhilebusy")); }

    public static String tGetXDialogModality(String defaultValue) {
        return System.getProperty("cs.xdialogmodality", defaultValue);
    }

    public static String getBrowser(String defaultBrowser) {
        return System.getProperty("cs.browser", defaultBrowser);
    }

    /** The file given by -open, -edit or -run and the property naming the mode, or null. */
    public static String[] getCommandLineFilename() {
        for (String mode : new String[] { "cs.open", "cs.edit", "cs.run" }) {
            if (System.getProperty(mode) != null)
                return new String[] { System.getProperty(mode), mode };
        }
        return null;
    }

    public static String getSettingsDirName() {
        return System.getProperty("cs.settingsdir", System.getProperty("user.home") + File.separator + ".zentaria");
    }

    /** A path in the temporary folder, the same for a suffix during this process. */
    public static String getTempFilePath(String suffix) {
        return new File(System.getProperty("java.io.tmpdir"), "zentaria" + ProcessHandle.current().pid() + suffix).getPath();
    }

    public static String getDocPort() {
        return System.getProperty("cs.docport");
    }

    public static String getHostName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (IOException e) {
            return "localhost";
        }
    }

    public static String getHostAdressExternal() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (IOException e) {
            return InetAddress.getLoopbackAddress().getHostAddress();
        }
    }

    public static void deleteDirectory(File dir) {
        File[] children = Files.isSymbolicLink(dir.toPath()) ? null : dir.listFiles();
        if (children != null) {
            for (File child : children)
                deleteDirectory(child);
        }
        dir.delete();
    }
}
