// Stand-in for com.zentaria.util.methods.ModelFileUtil: reads an XML entry of a model file (a zip)
package com.zentaria.util.methods;

import com.zentaria.util.interfaces.XmlDocument;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import javax.xml.parsers.DocumentBuilderFactory;

public class ModelFileUtil {
    /** The parsed entry, or null if the file is no zip, has no such entry or the entry is no XML. */
    public static XmlDocument readXmlEntry(String modelFile, String entryName) {
        try (ZipFile zip = new ZipFile(modelFile)) {
            ZipEntry entry = zip.getEntry(entryName);
            if (entry == null)
                return null;
            try (InputStream in = zip.getInputStream(entry)) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                return new XmlDocument(factory.newDocumentBuilder().parse(in));
            }
        } catch (Exception e) {
            return null;
        }
    }
}
