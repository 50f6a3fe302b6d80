// Stand-in for the toolkit's SWT menus and toolbars: menu bar, ribbon row, view toolbars and context menus, acting through the user-side calls
package com.zentaria.gui.swt;

import com.zentaria.gui.DesktopWindow;
import com.zentaria.gui.views.DesktopDialog;
import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.CsWidget;
import com.zentaria.widgets.actions.CsAction;
import com.zentaria.widgets.actions.CsActionManager;
import com.zentaria.widgets.menus.CsMenu;
import com.zentaria.widgets.menus.CsMenuItem;
import com.zentaria.widgets.menus.CsMenuItemContainer;
import com.zentaria.widgets.menus.CsMenuManager;
import com.zentaria.widgets.menus.CsMenuSection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;
import org.eclipse.e4.ui.workbench.renderers.swt.TrimmedPartLayout;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Widget;

public class SwtMenus {
    /** How each shown bar (menu bar, ribbon, view toolbar) is drawn. */
    private static final List<Runnable> BARS = new ArrayList<>();
    private static Display display;
    private static boolean redrawQueued;
    private static Menu popUp;

    /** An action or a toolbar changed: every bar is drawn again once the UI thread is free. */
    public static synchronized void redraw() {
        if (display != null && !display.isDisposed() && !redrawQueued) {
            redrawQueued = true;
            display.asyncExec(() -> {
                redrawQueued = false;
                new ArrayList<>(BARS).forEach(Runnable::run);
            });
        }
    }

    private static void bar(Widget owner, Runnable draw) {
        display = owner.getDisplay();
        CsAction.setChangeListener(SwtMenus::redraw);
        BARS.add(draw);
        owner.addListener(SWT.Dispose, e -> BARS.remove(draw));
        draw.run();
    }

    /**
     * The desktop's main menus as the window's menu bar (drawn again only while none of its menus is open), its
     * visible main toolbars as a row above the views.
     */
    public static void install(Shell shell, DesktopWindow desktop) {
        Menu menuBar = new Menu(shell, SWT.BAR);
        shell.setMenuBar(menuBar);
        bar(menuBar, () -> {
            if (Arrays.stream(menuBar.getItems()).noneMatch(i -> i.getMenu().isVisible())) {
                Arrays.stream(menuBar.getItems()).forEach(MenuItem::dispose);
                Arrays.stream(desktop.getMainMenus()).filter(m -> m != null && m.isVisible())
                        .forEach(m -> cascade(menuBar, m, desktop.getActionManager()));
            }
        });
        Composite ribbon = new Composite(((TrimmedPartLayout) shell.getLayout()).getTrimComposite(shell, SWT.TOP), SWT.NONE);
        ribbon.setLayout(new RowLayout());
        ribbon.moveAbove(null);
        bar(ribbon, () -> {
            Arrays.stream(ribbon.getChildren()).forEach(Control::dispose);
            if (!Boolean.FALSE.equals(desktop.groupVisible.get("desktop_all_group"))) {
                desktop.getMainToolbarManager().getTopLevelMenus().stream()
                        .filter(tab -> tab.isVisible() && Boolean.TRUE.equals(desktop.toolBarVisible.get(tab.getTag())))
                        .forEach(tab -> ribbonTab(ribbon, tab, desktop));
            }
            ribbon.requestLayout();
        });
    }

    /** The tab's title and own items, then a group for each of its visible sections: a title and a toolbar. */
    private static void ribbonTab(Composite ribbon, CsMenu tab, DesktopWindow desktop) {
        boolean enabled = tab.isEnabled() && !Boolean.FALSE.equals(desktop.toolBarEnabled.get(tab.getTag()));
        List<CsMenuItemContainer> groups = new ArrayList<>();
        groups.add(tab);
        tab.getMenuItems().stream().filter(i -> i instanceof CsMenuSection && i.isVisible()).forEach(i -> groups.add((CsMenuSection) i));
        for (CsMenuItemContainer group : groups) {
            Label title = new Label(ribbon, SWT.NONE);
            title.setText(group == tab ? desktop.toolBarTitles.getOrDefault(tab.getTag(), tab.getText()) : group.getText());
            ToolBar bar = new ToolBar(ribbon, SWT.FLAT);
            bar.setEnabled(enabled);
            group.getMenuItems().stream().filter(i -> !(i instanceof CsMenuSection))
                    .forEach(i -> toolItem(bar, i, desktop.getActionManager()));
            if (bar.getItemCount() == 0) {
                bar.dispose();
                if (group != tab) {
                    title.dispose();
                }
            }
        }
    }

    /** The toolbar at the top of a view: the top-level menus of the view's toolbar menu manager. */
    public static ToolBar viewToolBar(Composite parent, Supplier<DesktopDialog> view) {
        return toolBar(parent, () -> view.get() != null ? view.get().getToolbarMenuManager() : null, () -> view.get().getActionManager());
    }

    /** A toolbar of the top-level menus of a menu manager (a view's, a toolbar widget's, a form's or a section's). */
    static ToolBar toolBar(Composite parent, Supplier<? extends CsMenuManager> menus, Supplier<CsActionManager> actions) {
        ToolBar bar = new ToolBar(parent, SWT.FLAT | SWT.WRAP);
        GridData data = new GridData(SWT.FILL, SWT.TOP, true, false);
        bar.setLayoutData(data);
        bar(bar, () -> {
            Arrays.stream(bar.getItems()).forEach(ToolItem::dispose);
            CsMenuManager manager = menus.get();
            if (manager != null) {
                manager.getTopLevelMenus().stream().filter(CsMenuItem::isVisible)
                        .forEach(menu -> menu.getMenuItems().forEach(i -> toolItem(bar, i, actions.get())));
            }
            data.exclude = bar.getItemCount() == 0;
            bar.setVisible(!data.exclude);
            bar.requestLayout();
        });
        return bar;
    }

    /**
     * Right-click on the control loads the widget's context menu (showMenu) and shows it, after the click has
     * selected what it hit.
     */
    public static void contextMenu(Control control, CsWidget w) {
        if (w.getContextMenuManager() != null) {
            control.addListener(SWT.MenuDetect, e -> {
                Point at = new Point(e.x, e.y);
                e.doit = false;
                control.getDisplay().asyncExec(() -> {
                    CsMenu menu = w.getContextMenuManager().showMenu(null);
                    if (menu != null && !control.getShell().isDisposed()) {
                        popUp(control.getShell(), menu, w.getActionManager(), at);
                    }
                });
            });
        }
    }

    private static void popUp(Shell shell, CsMenuItemContainer container, CsActionManager actions, Point at) {
        if (popUp != null) {
            popUp.dispose();
        }
        popUp = new Menu(shell, SWT.POP_UP);
        opens(popUp, container, actions);
        popUp.setLocation(at);
        popUp.setVisible(true);
    }

    private static CsAction action(CsMenuItem item, CsActionManager actions) {
        return item.getActionInfo() != null && actions != null ? actions.getAction(item.getActionInfo()) : null;
    }

    private static boolean isSeparator(CsMenuItem item) {
        return item.getClass() == CsMenuItem.class;
    }

    /** An item is shown when it and its action are visible; an item that is neither separator, menu nor action is not. */
    private static boolean shown(CsMenuItem item, CsAction action) {
        return item.isVisible() && (action != null ? action.isVisible() : isSeparator(item) || item instanceof CsMenuItemContainer);
    }

    private static int style(CsAction action) {
        return action.getActionType() == CsAction.ActionType.TOGGLE ? SWT.CHECK
                : action.getActionType() == CsAction.ActionType.RADIO ? SWT.RADIO : SWT.PUSH;
    }

    private static void label(Item swt, CsMenuItem item, CsAction action) {
        String text = action != null ? action.getText() : item.getText();
        CsIcon icon = action != null ? action.getIcon() : item instanceof CsMenu ? ((CsMenu) item).getIcon() : null;
        swt.setText(textOrIcon(swt, text != null ? text.replace("@ ", "\t") : null, icon, swt::setImage));
    }

    /** The text, or when there is none the icon (given to setImage, disposed with the widget) or its name. */
    static String textOrIcon(Widget swt, String text, CsIcon icon, Consumer<Image> setImage) {
        if ((text == null || text.isEmpty()) && icon != null && icon.exists()) {
            Image image = ImageDescriptor.createFromURL(icon.getURL()).createImage();
            setImage.accept(image);
            swt.addListener(SWT.Dispose, e -> image.dispose());
            return "";
        }
        return text != null && !text.isEmpty() ? text : icon != null ? icon.getName() : "";
    }

    /** Runs the item's action as the user does; then the bars show the actions' new state. */
    private static void run(CsMenuItem item, CsAction action) {
        if (item.isEnabled()) {
            action.triggerAction();
        }
        redraw();
    }

    /** The menu's items are made each time it opens, after its modifier ran (show); hide when it closes. */
    private static void opens(Menu menu, CsMenuItemContainer container, CsActionManager actions) {
        menu.addListener(SWT.Show, e -> {
            container.show();
            Arrays.stream(menu.getItems()).forEach(MenuItem::dispose);
            addItems(menu, container, actions);
        });
        menu.addListener(SWT.Hide, e -> container.hide());
    }

    private static void cascade(Menu parent, CsMenuItemContainer container, CsActionManager actions) {
        MenuItem item = new MenuItem(parent, SWT.CASCADE);
        label(item, container, null);
        item.setEnabled(container.isEnabled());
        Menu menu = new Menu(item);
        item.setMenu(menu);
        opens(menu, container, actions);
    }

    /** Separators, sub-menus and actions; a section's items stand in the menu itself. */
    private static void addItems(Menu menu, CsMenuItemContainer container, CsActionManager actions) {
        for (CsMenuItem item : container.getMenuItems()) {
            CsAction action = action(item, actions);
            if (!shown(item, action)) {
                continue;
            } else if (item instanceof CsMenuSection) {
                addItems(menu, (CsMenuSection) item, actions);
            } else if (item instanceof CsMenuItemContainer) {
                cascade(menu, (CsMenuItemContainer) item, actions);
            } else if (isSeparator(item)) {
                new MenuItem(menu, SWT.SEPARATOR);
            } else {
                MenuItem mi = new MenuItem(menu, style(action));
                label(mi, item, action);
                mi.setEnabled(item.isEnabled() && action.isEnabled());
                mi.setSelection(action.isSelected());
                mi.addListener(SWT.Selection, e -> {
                    if (style(action) != SWT.RADIO || mi.getSelection()) {
                        run(item, action);
                    } else {
                        action.setSelected(false); // another radio item was chosen
                    }
                });
            }
        }
    }

    /** A tool item: an action, or a drop-down showing its menu (an item with an action runs it unless the arrow is hit). */
    private static void toolItem(ToolBar bar, CsMenuItem item, CsActionManager actions) {
        CsAction action = action(item, actions);
        if (!shown(item, action)) {
            return;
        } else if (isSeparator(item)) {
            new ToolItem(bar, SWT.SEPARATOR);
            return;
        }
        ToolItem ti = new ToolItem(bar, item instanceof CsMenuItemContainer ? SWT.DROP_DOWN : style(action));
        label(ti, item, action);
        ti.setToolTipText(action != null ? WidgetColumn.text(action.getToolTip()) : null);
        ti.setEnabled(item.isEnabled() && (action == null || action.isEnabled()));
        ti.setSelection(action != null && action.isSelected());
        ti.addListener(SWT.Selection, e -> {
            if (item instanceof CsMenuItemContainer && (action == null || e.detail == SWT.ARROW)) {
                Point at = bar.toDisplay(ti.getBounds().x, ti.getBounds().y + ti.getBounds().height);
                popUp(bar.getShell(), (CsMenuItemContainer) item, actions, at);
            } else if (style(action) != SWT.RADIO || ti.getSelection()) {
                run(item, action);
            } else {
                action.setSelected(false); // another radio item was chosen
            }
        });
    }
}
