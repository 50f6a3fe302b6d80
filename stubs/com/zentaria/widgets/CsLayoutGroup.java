// Stand-in for com.zentaria.widgets.CsLayoutGroup: panels whose columns are laid out alike
package com.zentaria.widgets;

import java.util.ArrayList;
import java.util.List;

public class CsLayoutGroup {
    private final String name;
    private final List<CsContainer> panels = new ArrayList<>();

    public CsLayoutGroup(String name) {
        this.name = name;
    }

    public String getName() { return name; }
    public List<CsContainer> getPanels() { return panels; }

    public void add(CsGridPanel panel) {
        panels.add(panel);
        panel.layoutGroup = this;
    }

    public void add(CsExtendedGridPanel panel) { panels.add(panel); }

    // a panel built anew replaces the one of the same path
    public void refresh(CsGridPanel panel) {
        panels.removeIf(p -> p != panel && p.getPath() != null && p.getPath().equals(panel.getPath()));
        if (!panels.contains(panel)) {
            add(panel);
        }
    }

    // lays out the group's panels again (each is shown anew)
    public void layoutPanels(List<CsGridPanel> changed) {
        for (CsContainer p : panels) {
            p.changed();
        }
    }
}
