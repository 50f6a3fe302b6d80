// Stand-in for com.zentaria.util.renderer.RendererMessage: a message from the renderer to the server, in data blocks
package com.zentaria.util.renderer;

import java.util.List;

public class RendererMessage {
    private final int messageTypeId;
    private final List<byte[]> dataBlocks;
    private final boolean blocking;

    public RendererMessage(int messageTypeId, List<byte[]> dataBlocks, boolean blocking) {
        this.messageTypeId = messageTypeId;
        this.dataBlocks = dataBlocks;
        this.blocking = blocking;
    }

    public int getMessageTypeId() {
        return messageTypeId;
    }

    public List<byte[]> getDataBlocks() {
        return dataBlocks;
    }

    public boolean isBlocking() {
        return blocking;
    }

    /** Messages of one type replace each other while queued. */
    public Object getMergeId() {
        return blocking ? null : messageTypeId;
    }
}
