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

    public void deserialize(byte[] data) {
        this.data = data;
    }
}
