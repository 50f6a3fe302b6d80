// Stand-in for com.zentaria.widgets.PerspectiveDefinition: a perspective layout and lookups of its views and containers
package com.zentaria.widgets;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PerspectiveDefinition {
    private final CsPerspective perspective;
    private final Map<String, PerspectiveObjectView> views = new LinkedHashMap<>();
    private final List<String> containers = new ArrayList<>();

    public PerspectiveDefinition(CsPerspective perspective) {
        this.perspective = perspective;
        collect(perspective);
    }

    private void collect(PerspectiveObject object) {
        for (PerspectiveObject child : object.getChildren()) {
            if (child instanceof PerspectiveObjectView) {
                views.put(child.getTag(), (PerspectiveObjectView) child);
            } else {
                containers.add(child.getTag());
            }
            collect(child);
        }
    }

    public CsPerspective getPerspective() { return perspective; }
    // the view ids in layout order (workbench view secondary ids), for the perspective factory
    public String[] getPerspectiveData() { return views.keySet().toArray(new String[0]); }
    public boolean containsView(String viewTag) { return views.containsKey(viewTag); }
    public PerspectiveObjectView getView(String viewTag) { return views.get(viewTag); }
    public Set<String> getViewIds() { return views.keySet(); }
    public boolean containsContainer(String containerTag) { return containers.contains(containerTag); }

    // a container tag ending with '*' stands for every container whose tag starts with the rest
    public List<String> getContainerPrefixes() {
        List<String> prefixes = new ArrayList<>();
        for (String c : containers) {
            if (c != null && c.endsWith("*")) {
                prefixes.add(c.substring(0, c.length() - 1));
            }
        }
        return prefixes;
    }
}
