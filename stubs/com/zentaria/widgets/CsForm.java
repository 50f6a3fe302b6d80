// Stand-in for com.zentaria.widgets.CsForm: a form of expandable sections, each a container with its menus
package com.zentaria.widgets;

import com.zentaria.widgets.actions.CsActionManager;
import com.zentaria.widgets.events.ICsSectionExpansionListener;
import com.zentaria.widgets.menus.CsMenu;
import com.zentaria.widgets.menus.CsMenuManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CsForm extends CsWidget {
    // one section of the form
    public static class Section {
        public final CsWidget panel;
        public final String text;
        public final boolean collapsible, hideExpander;
        public boolean expanded = true, visible = true;
        public CsMenuManager menuManager;
        public CsActionManager actionManager;
        public CsMenu menu, toolBar;
        public final Map<String, String> properties = new HashMap<>();
        final List<ICsSectionExpansionListener> listeners = new ArrayList<>();

        Section(CsWidget panel, String text, boolean collapsible, boolean hideExpander) {
            this.panel = panel;
            this.text = text;
            this.collapsible = collapsible;
            this.hideExpander = hideExpander;
        }
    }

    private final String title;
    private final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    private CsMenuManager toolBarMenuManager;
    private boolean hideAllEmptyExpanders;

    public CsForm(String tag, String title) {
        super(tag);
        this.title = title;
    }

    @Override
    List<CsWidget> children() {
        List<CsWidget> list = new ArrayList<>();
        for (Section s : sections.values()) {
            list.add(s.panel);
        }
        return list;
    }

    public String getTitle() { return title; }
    public Section getSection(String tag) { return sections.get(tag); }
    public Set<String> getSectionTags() { return sections.keySet(); }

    // the section is inserted before the section beforeTag, or appended when there is none
    public void addSection(CsWidget panel, String text, boolean collapsible, CsMenuManager menuManager,
            CsActionManager actionManager, String beforeTag, boolean hideExpander) {
        Section section = new Section(panel, text, collapsible, hideExpander);
        section.menuManager = menuManager;
        section.actionManager = actionManager;
        panel.parent = this;
        Map<String, Section> copy = new LinkedHashMap<>(sections);
        sections.clear();
        for (Map.Entry<String, Section> e : copy.entrySet()) {
            if (e.getKey().equals(beforeTag)) {
                sections.put(panel.getTag(), section);
            }
            sections.put(e.getKey(), e.getValue());
        }
        sections.putIfAbsent(panel.getTag(), section);
        changed();
    }

    public void setSectionExpanded(String tag, boolean expanded) {
        Section s = sections.get(tag);
        if (s != null) {
            s.expanded = expanded;
            changed();
        }
    }

    public void setSectionVisible(String tag, boolean visible) {
        Section s = sections.get(tag);
        if (s != null) {
            s.visible = visible;
            changed();
        }
    }

    public void setSectionProperty(String tag, String property) {
        Section s = sections.get(tag);
        if (s != null && property != null) {
            int eq = property.indexOf('=');
            s.properties.put(eq < 0 ? property : property.substring(0, eq), eq < 0 ? "" : property.substring(eq + 1));
        }
    }

    public void setSectionMenu(String tag, CsMenu menu, CsActionManager actionManager) {
        Section s = sections.get(tag);
        if (s != null) {
            s.menu = menu;
            s.actionManager = actionManager;
        }
    }

    public void setSectionToolBar(String tag, CsMenu toolBar, CsActionManager actionManager) {
        Section s = sections.get(tag);
        if (s != null) {
            s.toolBar = toolBar;
            s.actionManager = actionManager;
        }
    }

    public CsActionManager getSectionActionManager(String tag) {
        Section s = sections.get(tag);
        return s != null ? s.actionManager : null;
    }

    public CsActionManager getActionManager(String sectionTag) { return getSectionActionManager(sectionTag); }

    public CsMenuManager getSectionMenuManager(String tag) {
        Section s = sections.get(tag);
        return s != null ? s.menuManager : null;
    }

    public CsMenuManager getToolBarMenuManager() { return toolBarMenuManager; }
    public void setToolBarMenuManager(CsMenuManager manager) { toolBarMenuManager = manager; }
    public void hideAllEmptyExpanders() { hideAllEmptyExpanders = true; }

    // expands the next (or previous) visible section after the first expanded one and collapses that one
    public void cycleSection(boolean forward) {
        List<Section> visible = new ArrayList<>();
        for (Section s : sections.values()) {
            if (s.visible) {
                visible.add(s);
            }
        }
        if (visible.isEmpty()) {
            return;
        }
        int current = 0;
        while (current < visible.size() && !visible.get(current).expanded) {
            current++;
        }
        int next = current >= visible.size() ? 0 : Math.floorMod(current + (forward ? 1 : -1), visible.size());
        for (Section s : visible) {
            s.expanded = s == visible.get(next);
        }
        changed();
    }

    public void addSectionExpansionListener(String tag, ICsSectionExpansionListener listener) {
        Section s = sections.get(tag);
        if (s != null) {
            s.listeners.add(listener);
        }
    }

    public void userSetSectionExpanded(String tag, boolean expanded) {
        setSectionExpanded(tag, expanded);
        Section s = sections.get(tag);
        if (s != null) {
            for (ICsSectionExpansionListener l : new ArrayList<>(s.listeners)) {
                if (expanded) {
                    l.sectionExpanded();
                } else {
                    l.sectionCollapsed();
                }
            }
        }
    }
}
