// Stand-in for com.zentaria.communication.ndata.NAbstractPerspectiveObjectGroup: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NAbstractPerspectiveObjectGroup extends NPerspectiveObject {
}
