// Stand-in for com.zentaria.client.interfaces.ProgressHandler (generated skeleton)
package com.zentaria.client.interfaces;


public interface ProgressHandler {
    public static class ProgressOverrider {
        public void a() {}
        public Object b() { return null; }
    }
}
