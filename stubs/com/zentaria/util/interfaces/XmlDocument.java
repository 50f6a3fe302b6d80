// Stand-in for com.zentaria.util.interfaces.XmlDocument: a DOM document; getElements finds the root element
package com.zentaria.util.interfaces;

import org.w3c.dom.Document;

public class XmlDocument extends XmlElement {
    public XmlDocument(Document document) {
        super(document);
    }
}
