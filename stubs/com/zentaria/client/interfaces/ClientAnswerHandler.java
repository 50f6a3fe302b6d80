// Stand-in for com.zentaria.client.interfaces.ClientAnswerHandler (generated skeleton)
package com.zentaria.client.interfaces;


public interface ClientAnswerHandler {
}
