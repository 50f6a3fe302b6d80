// Stand-in for com.zentaria.util.renderer.RendererEventCreator: creates the event of a service type
package com.zentaria.util.renderer;

public class RendererEventCreator {
    public RendererEvent createRendererEvent(int serviceTypeId) {
        return new RendererEvent(serviceTypeId);
    }
}
