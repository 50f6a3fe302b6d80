// Stand-in for com.zentaria.widgets.CsTabbedPane: holds tabs by tag and their selection
package com.zentaria.widgets;

import com.zentaria.widgets.events.CsTabEvent;
import com.zentaria.widgets.events.ICsTabListener;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CsTabbedPane extends CsWidget {
    private final Map<String, CsGridPanel> tabs = new LinkedHashMap<>();
    private final Map<String, String> titles = new LinkedHashMap<>();
    private final List<ICsTabListener> tabListeners = new ArrayList<>();
    private String selection;

    public CsTabbedPane(String tag) {
        super(tag);
    }

    @Override
    List<CsWidget> children() {
        return new ArrayList<>(tabs.values());
    }

    public void addTab(String tabTag, CsGridPanel panel, String title) {
        tabs.put(tabTag, panel);
        titles.put(tabTag, title);
        panel.parent = this;
        if (selection == null) {
            selection = tabTag;
        }
        changed();
    }

    public boolean hasTab(String tabTag) { return tabs.containsKey(tabTag); }
    public List<String> getTabTags() { return new ArrayList<>(tabs.keySet()); }
    public CsGridPanel getTab(String tabTag) { return tabs.get(tabTag); }
    public String getTabTitle(String tabTag) { return titles.get(tabTag); }
    public void setTabTitle(String tabTag, String title) { titles.put(tabTag, title); changed(); }
    public String getSelection() { return selection; }
    public void clearSelection() { selection = null; }

    public void setSelection(String tabTag) {
        if (tabTag == null || tabs.containsKey(tabTag)) {
            selection = tabTag;
            changed();
        }
    }

    public void setSelectedTab(String tabTag) { setSelection(tabTag); }
    public void showTab(String tabTag) { setSelection(tabTag); }
    public void addTabListener(ICsTabListener listener) { tabListeners.add(listener); }

    public void userSelectTab(String tabTag) {
        setSelection(tabTag);
        CsTabEvent e = new CsTabEvent(this, tabTag);
        for (ICsTabListener l : new ArrayList<>(tabListeners)) {
            l.tabSelectionChanged(e);
        }
    }
}
