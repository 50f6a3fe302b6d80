// Stand-in for com.zentaria.systemutils.SystemUtil (generated skeleton)
package com.zentaria.systemutils;

import java.io.File;

public class SystemUtil {
    public static boolean isLinux;
    public static boolean isMacOSX;
    public static boolean isWindows;
    public static void deleteDirectory(File a0) {}
    public static String getBrowser(String a0) { return null; }
    public static SystemUtil.Platform getClientPlatform() { return null; }
    public static String[] getCommandLineFilename() { return null; }
    public static String getDocPort() { return null; }
    public static Object getHostAdressExternal() { return null; }
    public static String getHostName() { return null; }
    public static String getSettingsDirName() { return null; }
    public static String getTempFilePath(String a0) { return null; }
    public static boolean isApplicationClient() { return false; }
    public static boolean isClientExitWhileBusyOff() { return false; }
    public static boolean isClientExitWhileBusyOn() { return false; }
    public static boolean isDevelop() { return false; }
    public static boolean isJavaClientApiTest() { return false; }
    public static boolean isLinuxClient() { return false; }
    public static boolean isMacOSXClient() { return false; }
    public static boolean isRWT() { return false; }
    public static boolean isRunningTest() { return false; }
    public static boolean isRuntimeMode() { return false; }
    public static boolean isUbuntu1204() { return false; }
    public static boolean isWindows() { return false; }
    public static Object tGetXDialogModality(String a0) { return null; }
    public static enum Platform {
        ANY, WINDOWS, LINUX, MACOSX;
    }
}
