// Stand-in for com.zentaria.renderer.client.RendererClientToolkitType: the widget toolkit the renderer draws into
package com.zentaria.renderer.client;

public enum RendererClientToolkitType {
    SWT;
}
