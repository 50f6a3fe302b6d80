// Stand-in for com.zentaria.util.interfaces.XmlDocument (generated skeleton)
package com.zentaria.util.interfaces;


public class XmlDocument {
    public XmlElement[] getElements(String a0) { return null; }
}
