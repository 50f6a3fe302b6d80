// Stand-in for com.zentaria.client.util.CommandCancelHandler (generated skeleton)
package com.zentaria.client.util;


public interface CommandCancelHandler {
    default void cancel() {}
    default boolean isCancellable() { return false; }
    default void resume() {}
}
