// Stand-in for com.zentaria.util.classes.ServerAddress (generated skeleton)
package com.zentaria.util.classes;


public class ServerAddress {
    public static Object create(String a0, String a1, boolean a2) { return null; }
}
