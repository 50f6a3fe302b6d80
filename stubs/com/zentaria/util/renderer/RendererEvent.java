// Stand-in for com.zentaria.util.renderer.RendererEvent: an event for the renderer: its service type and serialized data
package com.zentaria.util.renderer;

public class RendererEvent {
    private final int serviceTypeId;
    private byte[] data = new byte[0];

    public RendererEvent(int serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public int getServiceTypeId() {
        return serviceTypeId;
    }

    public byte[] getData() {
        return data;
    }

    /** Reads one more data block of the event (MainWindow hands them on until an empty one). */
    public void deserialize(byte[] block) {
        byte[] all = java.util.Arrays.copyOf(data, data.length + block.length);
        System.arraycopy(block, 0, all, data.length, block.length);
        data = all;
    }
}
