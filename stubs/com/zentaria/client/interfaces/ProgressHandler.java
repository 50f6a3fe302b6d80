// Stand-in for com.zentaria.client.interfaces.ProgressHandler: a progress display whose progress another operation may take over
package com.zentaria.client.interfaces;

public interface ProgressHandler {
    void setOverrider(ProgressOverrider overrider);

    // a(): the user asks for the progress; b(): the work done, in percent
    public static interface ProgressOverrider {
        void a();
        int b();
    }
}
