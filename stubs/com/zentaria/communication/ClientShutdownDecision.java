// Stand-in for com.zentaria.communication.ClientShutdownDecision (generated skeleton)
package com.zentaria.communication;


public class ClientShutdownDecision {
    public static ClientShutdownDecision DISCARD;
    public static ClientShutdownDecision FORCED;
    public static ClientShutdownDecision a;
}
