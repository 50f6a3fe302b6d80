// Stand-in for com.zentaria.util.renderer.RendererMessage (generated skeleton)
package com.zentaria.util.renderer;

import java.util.List;

public class RendererMessage {
    public List<byte[]> getDataBlocks() { return null; }
    public Object getMergeId() { return null; }
    public int getMessageTypeId() { return 0; }
    public boolean isBlocking() { return false; }
}
