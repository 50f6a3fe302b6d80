// Stand-in for com.zentaria.client.util.CommandCancelHandler: cancels or resumes a command held by a locked server
package com.zentaria.client.util;

public interface CommandCancelHandler {
    void cancel();
    boolean isCancellable();
    void resume();
}
