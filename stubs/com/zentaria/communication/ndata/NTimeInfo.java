// Stand-in for com.zentaria.communication.ndata.NTimeInfo (generated skeleton)
package com.zentaria.communication.ndata;


public class NTimeInfo {
    public String[] taskNames;
    public Double[] taskTimes;
}
