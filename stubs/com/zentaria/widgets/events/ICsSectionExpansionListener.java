// Stand-in for com.zentaria.widgets.events.ICsSectionExpansionListener (generated skeleton)
package com.zentaria.widgets.events;


public interface ICsSectionExpansionListener {
    void sectionCollapsed();
    void sectionExpanded();
}
