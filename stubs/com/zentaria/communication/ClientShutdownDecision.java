// Stand-in for com.zentaria.communication.ClientShutdownDecision: what the server does when the client shuts down
package com.zentaria.communication;

public enum ClientShutdownDecision {
    a, DISCARD, FORCED
}
