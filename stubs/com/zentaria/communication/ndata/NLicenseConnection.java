// Stand-in for com.zentaria.communication.ndata.NLicenseConnection: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NLicenseConnection {
    public boolean acquireFailed;
    public String event;
    public boolean hasRecovery;
    public boolean runningOther;
    public boolean runningSelf;
    public static enum Event {
        LOST, EXPIRED, REESTABLISHED, SAVEABORTED, SAVEDONE;
    }
}
