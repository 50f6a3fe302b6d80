/*
 * Keeps, for each task name, the most recent time and the running sum of all recorded times, in
 * static maps shared by the whole JVM.
 */
package com.zentaria.guiclient;

import com.zentaria.communication.ndata.NTimeInfo;

import java.util.HashMap;

public class TaskTimings {
  
  private static HashMap<String, Double> lastTaskTimes =
    new HashMap();
  
  private static HashMap<String, Double> totalTaskTimes =
    new HashMap();
  
  
  /**
   * The names and times arrays are read as parallel arrays by the same index. A name repeated
   * within one call keeps its last time but adds every time to the total.
   */
  public static void recordTaskTimes(NTimeInfo timeInfo) {
    for(int i = 0; i < timeInfo.taskNames.length; i++) {
      lastTaskTimes.put(timeInfo.taskNames[i], timeInfo.taskTimes[i]);
      double old;
      if(totalTaskTimes.get(timeInfo.taskNames[i]) != null) {
        old = totalTaskTimes.get(timeInfo.taskNames[i]).doubleValue();
      } else {
        old = 0.0;
      }
      totalTaskTimes.put(timeInfo.taskNames[i], old + timeInfo.taskTimes[i]);
    }
  }
  
  public static double getLastTaskTime(String taskName) {
    // Unboxing the null returned for an unrecorded task name throws NullPointerException.
    return lastTaskTimes.get(taskName).doubleValue();
  }
  
  public static double getTotalTaskTime(String taskName) {
    return totalTaskTimes.get(taskName).doubleValue();
  }

}
