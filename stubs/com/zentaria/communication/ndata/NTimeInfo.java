// Stand-in for com.zentaria.communication.ndata.NTimeInfo: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NTimeInfo {
    public String[] taskNames;
    public Double[] taskTimes;
}
