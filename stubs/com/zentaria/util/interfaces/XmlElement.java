// Stand-in for com.zentaria.util.interfaces.XmlElement (generated skeleton)
package com.zentaria.util.interfaces;


public class XmlElement {
    public Object getAttribute(String a0) { return null; }
    public XmlElement[] getElements(String a0) { return null; }
}
