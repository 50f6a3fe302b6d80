// Stand-in for com.zentaria.widgets.actions.CsActionManager: the actions of one context, by tag
package com.zentaria.widgets.actions;

import java.util.LinkedHashMap;
import java.util.Map;

public class CsActionManager {
    private final CsActionContext context;
    private final Map<String, CsAction> actions = new LinkedHashMap<>();

    public CsActionManager(CsActionContext context) { this.context = context; }

    public CsActionContext getContext() { return context; }

    public void addAction(CsAction action) {
        actions.put(action.getTag(), action);
    }

    public CsAction getAction(CsActionInfo info) { return actions.get(info.getId()); }

    public boolean hasAction(CsActionInfo info) { return actions.containsKey(info.getId()); }

    public void removeAction(CsActionInfo info) {
        actions.remove(info.getId());
    }

    public void clear() {
        actions.clear();
    }
}
