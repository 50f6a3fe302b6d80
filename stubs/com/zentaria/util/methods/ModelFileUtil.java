// Stand-in for com.zentaria.util.methods.ModelFileUtil (generated skeleton)
package com.zentaria.util.methods;

import com.zentaria.util.interfaces.XmlDocument;

public class ModelFileUtil {
    public static XmlDocument readXmlEntry(String a0, String a1) { return null; }
}
