// Stand-in for com.zentaria.client.interfaces.ClientCommunicationHandler (generated skeleton)
package com.zentaria.client.interfaces;


public interface ClientCommunicationHandler {
}
