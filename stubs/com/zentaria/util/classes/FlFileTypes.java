// Stand-in for com.zentaria.util.classes.FlFileTypes: file types of the file chooser filters
package com.zentaria.util.classes;

public class FlFileTypes {
    public static class Type {
        public static final Type DIRECTORY = new Type("DIRECTORY", null);

        private final String name;
        private final String extension;

        private Type(String name, String extension) {
            this.name = name;
            this.extension = extension;
        }

        public String getName() { return name; }

        /** The filter pattern, e.g. "*.mph"; null for DIRECTORY. */
        public String getExtension() { return extension; }
    }

    /** The types for the filter names of a file dialog: a name is a pattern ("*.txt") or an extension ("mph"). */
    public static Type[] identifyFileTypes(String[] filterNames) {
        if (filterNames == null)
            return new Type[0];
        Type[] types = new Type[filterNames.length];
        for (int i = 0; i < types.length; i++) {
            String name = filterNames[i];
            types[i] = Type.DIRECTORY.name.equals(name) ? Type.DIRECTORY
                    : new Type(name, name.contains("*") ? name : "*." + name.toLowerCase());
        }
        return types;
    }
}
