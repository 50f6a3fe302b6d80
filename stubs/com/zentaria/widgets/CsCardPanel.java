// Stand-in for com.zentaria.widgets.CsCardPanel: holds cards by tag and shows one of them
package com.zentaria.widgets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CsCardPanel extends CsWidget {
    private final Map<String, CsContainer> cards = new LinkedHashMap<>();
    private final int packStyle;
    private String currentCard;
    private Set<String> tagsIgnoredInSizing = new HashSet<>();
    private boolean forceSetCurrent, forceUpdateOfShell;

    public CsCardPanel(String tag, int packStyle) {
        super(tag);
        this.packStyle = packStyle;
    }

    @Override
    List<CsWidget> children() {
        return new ArrayList<>(cards.values());
    }

    public void putCard(String cardTag, CsContainer card) {
        CsContainer old = cards.put(cardTag, card);
        if (old != null) {
            old.parent = null;
        }
        card.parent = this;
        changed();
    }


    public void removeCard(String cardTag) {
        CsContainer old = cards.remove(cardTag);
        if (old != null) {
            old.parent = null;
            if (cardTag.equals(currentCard)) {
                currentCard = null;
            }
            changed();
        }
    }

    public boolean hasCard(String cardTag) { return cardTag != null && cards.containsKey(cardTag); }
    public CsWidget getCard(String cardTag) { return cards.get(cardTag); }
    public List<String> getCardTags() { return new ArrayList<>(cards.keySet()); }
    public String getCurrentCard() { return currentCard; }

    // a tag without a card (or null) shows no card
    public void showCard(String cardTag) {
        currentCard = hasCard(cardTag) ? cardTag : null;
        changed();
    }

    public void setCurrentCard(String cardTag) { showCard(cardTag); }
    public void slideToCard(String cardTag) { showCard(cardTag); }
    public void fadeToCard(String cardTag) { showCard(cardTag); }
    public boolean isAnimating() { return false; }
    public void setTagsIgnoredInSizing(Collection<String> tags) { tagsIgnoredInSizing = new HashSet<>(tags); }
    public void setForceSetCurrent(boolean force) { forceSetCurrent = force; }
    public void setForceUpdateOfShell(boolean force) { forceUpdateOfShell = force; }
}
