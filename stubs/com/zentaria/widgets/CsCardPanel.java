// Stand-in for com.zentaria.widgets.CsCardPanel (generated skeleton)
package com.zentaria.widgets;

import java.util.HashSet;
import java.util.List;

public class CsCardPanel extends CsWidget {
    public CsCardPanel(String a0, int a1) {}
    public void a(String a0, CsGridPanel a1) {}
    public void fadeToCard(String a0) {}
    public void g(String a0) {}
    public void g(Object a0) {}
    public CsWidget getCard(String a0) { return null; }
    public List<String> getCardTags() { return null; }
    public boolean hasCard(String a0) { return false; }
    public boolean isAnimating() { return false; }
    public void putCard(String a0, CsContainer a1) {}
    public void putCard(String a0, CsGridPanel a1) {}
    public void removeCard(String a0) {}
    public void setCurrentCard(Object a0) {}
    public void setForceSetCurrent(Object a0) {}
    public void setForceUpdateOfShell(Object a0) {}
    public void setTagsIgnoredInSizing(HashSet a0) {}
    public void showCard(String a0) {}
    public void showCard(Object a0) {}
    public void slideToCard(String a0) {}
    protected CsCardPanel() {}
}
