// Stand-in for com.zentaria.widgets.menus.CsMenuManager: the menus of a menu bar, toolbar or ribbon, by path
package com.zentaria.widgets.menus;

import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.actions.CsAction;
import com.zentaria.widgets.actions.CsActionInfo;
import com.zentaria.widgets.actions.CsActionManager;
import com.zentaria.widgets.interfaces.ICsMenuManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CsMenuManager implements ICsMenuManager {
    private final List<CsMenu> topLevelMenus = new ArrayList<>();
    private final Map<String, CsMenuItemContainer> containers = new HashMap<>();

    public CsMenu addMenu(String tag, String text, CsIcon icon) {
        return addMenu(tag, text, icon, null);
    }

    public CsMenu addMenu(String tag, String text, CsIcon icon, String group) {
        return addMenu(tag, text, icon, group, 10, true, null);
    }

    @Override
    public CsMenu addMenu(String tag, String text, CsIcon icon, String group, int priority, boolean dynamic,
            CsMenuModifier modifier) {
        CsMenu menu = new CsMenu(tag, text, icon, modifier);
        if (group == null) {
            removeContainer(tag);
            menu.path = tag;
            topLevelMenus.add(menu);
            containers.put(tag, menu);
        } else {
            add(group, menu, ".");
        }
        return menu;
    }

    @Override
    public CsMenuWithAction addMenuWithAction(String tag, String text, CsActionInfo actionInfo,
            CsMenuModifier modifier, String group) {
        return add(group, new CsMenuWithAction(tag, text, actionInfo, modifier), ".");
    }

    public CsMenuSection addSection(String tag, String group) {
        return add(group, new CsMenuSection(tag), "@");
    }

    @Override
    public CsMenuAction addAction(CsActionInfo actionInfo, String group) {
        return add(group, new CsMenuAction(actionInfo), null);
    }

    public CsMenuAction addAction(String actionId, String group) {
        return addAction(new CsActionInfo(actionId), group);
    }

    @Override
    public CsMenuItem addSeparator(String group) {
        return addSeparator(group, null);
    }

    @Override
    public CsMenuItem addSeparator(String group, String text) {
        return add(group, new CsMenuItem(null, text), null);
    }

    private <T extends CsMenuItem> T add(String group, T item, String separator) {
        CsMenuItemContainer parent = containers.get(group);
        if (parent == null) {
            throw new IllegalArgumentException("No menu container " + group);
        }
        parent.addItem(item);
        if (separator != null) {
            CsMenuItemContainer container = (CsMenuItemContainer) item;
            container.path = group + separator + item.getTag();
            containers.put(container.path, container);
        }
        return item;
    }

    public CsMenu getMenu(String path) {
        CsMenuItemContainer container = containers.get(path);
        return container instanceof CsMenu ? (CsMenu) container : null;
    }

    public CsMenuSection getMenuSection(String path) {
        CsMenuItemContainer container = containers.get(path);
        return container instanceof CsMenuSection ? (CsMenuSection) container : null;
    }

    public List<CsMenu> getTopLevelMenus() {
        return new ArrayList<>(topLevelMenus);
    }

    /** removes the container at the path with everything in it */
    public void removeContainer(String path) {
        CsMenuItemContainer container = containers.remove(path);
        if (container != null) {
            removeChildContainers(container);
            topLevelMenus.remove(container);
            if (container.getParent() != null) {
                container.getParent().removeItem(container);
            }
        }
    }

    @Override
    public void removeChildContainers(CsMenuItemContainer container) {
        containers.keySet().removeIf(p -> p.startsWith(container.path + ".") || p.startsWith(container.path + "@"));
    }

    public void clear() {
        topLevelMenus.clear();
        containers.clear();
    }

    /**
     * User side: opens the containers above the path (running their modifiers) and selects the item at the path
     * (container path + "." + tag; an action item's tag is its action id): an item with an action runs it from the
     * action manager when item and action are enabled, a menu is shown. Returns the item, null if none.
     */
    public CsMenuItem select(String path, CsActionManager actionManager) {
        for (int i = 1; i < path.length(); i++) {
            char c = path.charAt(i);
            if ((c == '.' || c == '@') && containers.containsKey(path.substring(0, i))) {
                containers.get(path.substring(0, i)).show();
            }
        }
        CsMenuItem item = containers.get(path);
        int dot = path.lastIndexOf('.');
        if (item == null && dot > 0 && containers.containsKey(path.substring(0, dot))) {
            for (CsMenuItem child : containers.get(path.substring(0, dot)).getMenuItems()) {
                if (path.substring(dot + 1).equals(child.getTag())) {
                    item = child;
                }
            }
        }
        CsAction action = item == null || item.getActionInfo() == null ? null
                : actionManager.getAction(item.getActionInfo());
        if (action != null && item.isEnabled()) {
            action.triggerAction();
        } else if (item instanceof CsMenu) {
            ((CsMenu) item).show();
        }
        return item;
    }
}
