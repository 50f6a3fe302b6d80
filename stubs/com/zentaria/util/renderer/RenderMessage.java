// Stand-in for com.zentaria.util.renderer.RenderMessage: a renderer message the desktop sends on
package com.zentaria.util.renderer;

import java.util.List;

public class RenderMessage extends RendererMessage {
    public RenderMessage(int messageTypeId, List<byte[]> dataBlocks, boolean blocking) {
        super(messageTypeId, dataBlocks, blocking);
    }
}
