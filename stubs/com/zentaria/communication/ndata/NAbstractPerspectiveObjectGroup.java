// Stand-in for com.zentaria.communication.ndata.NAbstractPerspectiveObjectGroup (generated skeleton)
package com.zentaria.communication.ndata;


public class NAbstractPerspectiveObjectGroup extends NPerspectiveObject {
}
