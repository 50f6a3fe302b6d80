// Stand-in for com.zentaria.widgets.PerspectiveDefinition (generated skeleton)
package com.zentaria.widgets;

import java.util.Collection;
import java.util.List;

public class PerspectiveDefinition {
    public PerspectiveDefinition(CsPerspective a0) {}
    public boolean containsContainer(String a0) { return false; }
    public boolean containsView(String a0) { return false; }
    public List<Object> getContainerPrefixes() { return null; }
    public Object getPerspective() { return null; }
    public Object getPerspectiveData() { return null; }
    public PerspectiveObjectView getView(String a0) { return null; }
    public Collection<? extends String> getViewIds() { return null; }
    protected PerspectiveDefinition() {}
}
