// Stand-in for com.zentaria.client.interfaces.ClientDesktopHandler (generated skeleton)
package com.zentaria.client.interfaces;


public interface ClientDesktopHandler {
}
