// Stand-in for com.zentaria.util.interfaces.XmlElement: an element of a DOM document
package com.zentaria.util.interfaces;

import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XmlElement {
    private final Node node;

    public XmlElement(Node node) {
        this.node = node;
    }

    /** The attribute value, or null if the element has none. */
    public String getAttribute(String name) {
        return node instanceof Element && ((Element) node).hasAttribute(name) ? ((Element) node).getAttribute(name) : null;
    }

    /** The child elements with the given name. */
    public XmlElement[] getElements(String name) {
        List<XmlElement> elements = new ArrayList<>();
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && name.equals(child.getNodeName()))
                elements.add(new XmlElement(child));
        }
        return elements.toArray(new XmlElement[elements.size()]);
    }
}
