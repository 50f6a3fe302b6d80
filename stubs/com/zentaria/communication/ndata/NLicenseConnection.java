// Stand-in for com.zentaria.communication.ndata.NLicenseConnection (generated skeleton)
package com.zentaria.communication.ndata;


public class NLicenseConnection {
    public boolean acquireFailed;
    public Object event;
    public boolean hasRecovery;
    public boolean runningOther;
    public boolean runningSelf;
    public static enum Event {
        LOST, EXPIRED, REESTABLISHED, SAVEABORTED, SAVEDONE;
        public static NLicenseConnection.Event valueOf(Object a0) { return null; }
    }
}
