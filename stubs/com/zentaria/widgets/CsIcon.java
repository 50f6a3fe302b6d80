// Stand-in for com.zentaria.widgets.CsIcon: an icon named by its image file, looked up under icons/ on the class path
package com.zentaria.widgets;

import com.zentaria.util.renderer.RendererImage;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;

public class CsIcon extends RendererImage {
    private final String name;
    private final List<Decoration> decorations = new ArrayList<>();

    public CsIcon(String name) {
        this.name = name;
    }

    public String getName() { return name; }
    public List<Decoration> getDecorations() { return decorations; }
    public void addDecoration(Decoration decoration) { decorations.add(decoration); }

    public URL getURL() {
        URL url = name == null ? null : CsIcon.class.getClassLoader().getResource("icons/" + name);
        if (url == null) {
            throw new MissingResourceException("No icon " + name, CsIcon.class.getName(), String.valueOf(name));
        }
        return url;
    }

    public boolean exists() {
        try {
            getURL();
            return true;
        } catch (MissingResourceException e) {
            return false;
        }
    }

    public static enum Decoration {
        ERROR, WARNING, INFO, LINK, LOCKED, MODIFIED;
    }
}
