// Stand-in for com.zentaria.widgets.events.ICsSectionExpansionListener: told when a form section expands or collapses
package com.zentaria.widgets.events;

public interface ICsSectionExpansionListener {
    void sectionExpanded();

    void sectionCollapsed();
}
