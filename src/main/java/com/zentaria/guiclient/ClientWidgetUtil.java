/*
 * Turns menu trees sent by the server into client menus, toolbars and ribbon sections, sends
 * widget events to the server as commands, and builds icons. addMenu either rebuilds a top-level
 * menu or only refreshes its enabled states. addMenuItems then walks the item tree recursively,
 * registering each action with the action manager before adding its entry to the menu manager.
 * Submenus at dynamic levels get modifiers that ask the server for their contents each time they
 * are populated. A static set of tracked objects stops sendCommand from starting a command equal
 * to one still running; a finish listener removes the entry on the display thread.
 */
package com.zentaria.guiclient;

import com.zentaria.client.interfaces.ClientBridgeCommand;
import com.zentaria.client.interfaces.CommandManager;
import com.zentaria.communication.CommandAnswer;
import com.zentaria.communication.ndata.NAction;
import com.zentaria.communication.ndata.NIcon;
import com.zentaria.communication.ndata.NMenu;
import com.zentaria.communication.ndata.NMenuItem;
import com.zentaria.communication.ndata.NMenuItemContainer;
import com.zentaria.communication.ndata.NMenuSection;
import com.zentaria.communication.ndata.NMenuSeparator;
import com.zentaria.communication.ndata.NMenuWithAction;
import com.zentaria.communication.ndata.NSection;
import com.zentaria.communication.ndata.NView;
import com.zentaria.communication.ndata.NWidgetChange;
import com.zentaria.gui.swt.GenericView;
import com.zentaria.gui.views.DesktopDialog;
import com.zentaria.guiclient.actions.ClientAction;
import com.zentaria.guiclient.actions.ConfiguredClientAction;
import com.zentaria.guiclient.commands.ModelEntityCommand;
import com.zentaria.guiclient.commands.WidgetEventCommand;
import com.zentaria.guiclient.util.WorkbenchUtil;
import com.zentaria.util.classes.FontSpec;
import com.zentaria.util.classes.WidgetBlockingMethod;
import com.zentaria.util.logger.FlLogger;
import com.zentaria.util.methods.FlStringUtil;
import com.zentaria.widgets.CsContentPanel;
import com.zentaria.widgets.CsDisplayTable;
import com.zentaria.widgets.CsForm;
import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.CsToolkitDisplay;
import com.zentaria.widgets.EventQueueTask;
import com.zentaria.widgets.actions.CsAction;
import com.zentaria.widgets.actions.CsActionContext;
import com.zentaria.widgets.actions.CsActionInfo;
import com.zentaria.widgets.actions.CsActionManager;
import com.zentaria.widgets.changes.WidgetChange;
import com.zentaria.widgets.interfaces.ICsDisplay;
import com.zentaria.widgets.interfaces.ICsMenuManager;
import com.zentaria.widgets.menus.CsMenu;
import com.zentaria.widgets.menus.CsMenuAction;
import com.zentaria.widgets.menus.CsMenuItem;
import com.zentaria.widgets.menus.CsMenuItemContainer;
import com.zentaria.widgets.menus.CsMenuManager;
import com.zentaria.widgets.menus.CsMenuModifier;
import com.zentaria.widgets.menus.CsMenuModifierGlobal;
import com.zentaria.widgets.menus.CsMenuSection;
import com.zentaria.widgets.menus.CsMenuWithAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Set;

import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class ClientWidgetUtil {
	/**
	 * Computed once in the static initializer below and shared by every caller of getSystemFont.
	 */
	private static final FontSpec systemFont;
	/**
	 * Priority passed to every manager.addMenu call made by this class.
	 */
	public static final int DEFAULT_PRIORITY = 10;

	// Objects (commands) that are currently running and must not be started again
	private static final Set<Object> trackedObjects = new HashSet<Object>();
	
	/**
	 * Controls how addMenuItems builds NMenu children. DYNAMIC_MENU, RIBBON_SECTION and TOOLBAR
	 * give them a modifier that fetches their contents from the server on populate; EXISTING_MENU
	 * builds them at once from the items already received.
	 */
	public enum MenuLevel {
		DYNAMIC_MENU, EXISTING_MENU, RIBBON_SECTION, TOOLBAR
	};
	
	static {
		// Runs at class load, so FontSpec.setDefaultSize is applied before any caller can read the
		// system font.
		systemFont = createSystemFont();
	}

	/**
	 * Enum.valueOf throws IllegalArgumentException when change.type names no constant, and
	 * NullPointerException when it is null.
	 */
	public static WidgetChange.WidgetType toWidgetType(NWidgetChange change) {
		return WidgetChange.WidgetType.valueOf(change.type);
	}

	/**
	 * Example: if the toolkit reports no font, size is 0 and typeface "default" is logged, then
	 * size falls back to 9; a reported size of 11 is kept. The returned spec always uses the name
	 * "default", whatever typeface was reported.
	 */
	private static FontSpec createSystemFont() {
		FontSpec systemFontInfo = CsToolkitDisplay.getInstance().getSystemFont();
		int fontSize = systemFontInfo != null ? systemFontInfo.getSize() : 0;
		String typeface = systemFontInfo != null ? systemFontInfo.getName() : "default";
		FlLogger.log("System font:" + typeface + ", size:" + fontSize);
		FlLogger.log("System resolution:" + CsToolkitDisplay.getInstance().getResolution());

		if (fontSize <= 0)
			fontSize = 9;

		FontSpec.setDefaultSize(fontSize);
		return new FontSpec("default", fontSize);
	}

	public static FontSpec getSystemFont() {
		return systemFont;
	}

	/**
	 * Same parsing rule as toWidgetType: an unmatched or null change string throws.
	 */
	public static WidgetChange.ChangeType toChangeType(NWidgetChange change) {
		return WidgetChange.ChangeType.valueOf(change.change);
	}

	/**
	 * Cases a, b, c and g all return the view's own action manager. Case d returns the manager of
	 * the dialog's form keyed by contextTag, and e returns that form's default manager. Case f
	 * returns the manager of the content-panel widget named contextTag, or null if there is no
	 * panel or no such widget.
	 */
	public static CsActionManager getActionManager(final MainWindow mainWindow,
			final CsActionContext.Type type, final String contextTag, final String uiTag) {
		switch (type) {
		case a:
			return mainWindow.getViewManager().getView(uiTag).getActionManager();
		case b:
			return mainWindow.getViewManager().getView(uiTag).getActionManager();
		case c:
			return mainWindow.getViewManager().getView(uiTag).getActionManager();
		case g:
			return mainWindow.getViewManager().getView(uiTag).getActionManager();
		case d: {
			DesktopDialog dialog = mainWindow.getViewManager().getView(uiTag);
			return dialog.getForm(dialog.getTag()).getActionManager(contextTag);
		}
		case e: { 
			DesktopDialog dialog = mainWindow.getViewManager().getView(uiTag);
			return dialog.getForm(dialog.getTag()).getActionManager();
		}
		case f: { 
			DesktopDialog dialog = mainWindow.getViewManager().getView(uiTag);
			if(dialog.getContentPanel() != null && (dialog.getContentPanel().hasWidget(contextTag))) {
				return dialog.getContentPanel().getWidget(contextTag).getActionManager();
			}
			return null;
		}
		}
		// Reached only for a type not handled by any case above.
		throw new RuntimeException("Unknown action context type");
	}

	/**
	 * Overload with no modifier and no widget tag.
	 */
	public static void addMenu(MainWindow mainWindow, NMenu menu,
			CsActionManager actionManager, CsMenuManager manager,
			String desktopTag, String viewTag, MenuLevel level) {
		addMenu(mainWindow, menu, actionManager, manager, desktopTag, viewTag, level, null);
	}
	
	/**
	 * Overload with no widget tag.
	 */
	public static void addMenu(MainWindow mainWindow, NMenu menu,
			CsActionManager actionManager, CsMenuManager manager,
			String desktopTag, String viewTag, MenuLevel level, CsMenuModifier modifier) {
		addMenu(mainWindow, menu, actionManager, manager,
				desktopTag, viewTag, level, modifier, null);
	}
	
	public static void addMenu(MainWindow mainWindow, NMenu menu,
			CsActionManager actionManager, CsMenuManager manager,
			String desktopTag, String viewTag, MenuLevel level, CsMenuModifier modifier,
			String widgetTag) {
		// A null menu, or one not targeted at the GUI, leaves the manager untouched and skips the
		// toolbar refresh.
		if (menu == null)
			return;

		if (!menu.isTargetGui())
			return;

		
		// enableOnly updates the enabled states of the existing menu in place. The true flag makes
		// item keys include the menu's context and full name.
		if (menu.enableOnly) {
			CsMenu csMenu = manager.getMenu(menu.tag);
			updateMenuEnabled(csMenu, menu, actionManager, true);
		} else {
			CsIcon icon = createIcon(menu.icon);
			// The old container is removed by full name before re-adding, so a rebuilt menu
			// replaces the previous one and does not sit beside it.
			manager.removeContainer(menu.fullName);
			CsMenu csMenu = manager.addMenu(menu.tag, "#" + menu.text,
					icon, null, DEFAULT_PRIORITY, true, modifier);
			csMenu.setForceText(menu.forceText);
			csMenu.setEnabled(menu.isEnabled);
			csMenu.setVisible(menu.isVisible);
			// Both valueOf calls throw if the server sends a size name that is not a constant.
			csMenu.setPreferredSize(CsAction.ActionSize.valueOf(menu.preferredSize));
			csMenu.setToolbarItemIconSize(CsMenu.ItemIconSize.valueOf(menu.toolbarItemIconSize));
			if(!menu.isToolBarItemToBeBlocked)
				csMenu.setToolBarItemToNotBeBlocked();

			String fullName = menu.fullName;
			// Children are added under the menu's full name, which is their group tag.
			addMenuItems(mainWindow, manager, actionManager, fullName, menu,
					desktopTag, viewTag, level, widgetTag, false);
		}

		// The view's toolbars are refreshed only when viewTag is not "maincoretoolbar" and names
		// an open view. Contexts of type d are also skipped; getActionManager takes their managers
		// from a dialog form.
		if (!"maincoretoolbar".equals(viewTag) &&
			mainWindow.getViewManager().getView(viewTag) != null &&
				actionManager.getContext().getType() != CsActionContext.Type.d)
			
			mainWindow.getViewManager().getView(viewTag).updateToolBars(null);
	}

	public static void addMenuItems(MainWindow mainWindow,
			ICsMenuManager manager, CsActionManager actionManager,
			String groupTag, NMenuItemContainer container, String desktopTag,
			String formTag, MenuLevel level) {
		addMenuItems(mainWindow, manager, actionManager, groupTag, container,
				desktopTag, formTag, level, null, false);
	}
	
	/**
	 * Builds the entries for container.items in order, under groupTag, at the given level.
	 * Separators, plain actions, menus with actions, submenus and sections are each handled in
	 * their own branch.
	 */
	public static void addMenuItems(MainWindow win,
			ICsMenuManager manager, CsActionManager actionManager,
			String groupTag, NMenuItemContainer container, String desktopTag,
			String formTag, MenuLevel level, String widgetTag, boolean hideEnableUpdtRequired) {

		// Cleared by the first non-empty section, so only later sections get a leading separator.
		boolean needAddSep = true;
		for (NMenuItem item : container.items) {
			if (!item.isTargetGui())
				continue;

			// A separator with text gets it with the "#" prefix used for all menu texts here;
			// otherwise it is added unnamed.
			if (item instanceof NMenuSeparator) {
				String sepName = ((NMenuSeparator) item).text;
				if (sepName != null)
					manager.addSeparator(groupTag, "#" + sepName).setForceText(item.forceText);
				else
					manager.addSeparator(groupTag).setForceText(item.forceText);
				continue;
			}

			if (item instanceof NAction) {
				final NAction action = (NAction) item;
				// The id combines the action's context and widget tag with the container and item
				// names.
				final String actionTag = buildActionId(action,
						container.fullName, item);
				ClientAction clientAction = createAction(win, action, actionTag,
						formTag, container.fullName, widgetTag, level, hideEnableUpdtRequired, CsMenu.ItemIconSize.SMALL);
				// The blocking method is a when the item is not to be blocked; otherwise it is
				// parsed from widgetBlockingMethodStr, which then must name a constant.
				CsActionInfo actionInfo = new CsActionInfo(clientAction.getTag(),
						 CsActionInfo.Type.ACTION, 
						 !action.isToolBarItemToBeBlocked ?
								 WidgetBlockingMethod.a :
								 WidgetBlockingMethod.valueOf(action.widgetBlockingMethodStr));
				
				// Any action registered under the same info is removed first, so the menu entry
				// added next resolves to the newly created action.
				if (actionManager.hasAction(actionInfo))
					actionManager.removeAction(actionInfo);

				actionManager.addAction(clientAction);
				manager.addAction(actionInfo, groupTag).setForceText(item.forceText);
			} else if (item instanceof NMenuWithAction) {
				final NAction action = ((NMenuWithAction) item).action;
				final NMenuWithAction menuAction = (NMenuWithAction) item;

				// registerAction creates and installs the action; only its info is kept to attach
				// to the menu entry.
				CsActionInfo actionInfo = registerAction(win, actionManager,
						action, container, item, formTag, widgetTag, level);
				CsMenuModifierGlobal modifier = new CsMenuModifierGlobal() {
					@Override
					protected void populate(CsMenuItemContainer container) {

						// Rebuild the menu contents from the server's answer
						manager.removeChildContainers(container);
						// Clearing before the server call means a failed request leaves the menu
						// empty rather than showing stale entries.
						container.clearItems();

						ModelEntityCommand command = new ModelEntityCommand(
								menuAction.tag,
								desktopTag,
								formTag,
								action.widgetPathTag, 
								action.context,
								menuAction.manager, 
								menuAction.fullName,
								menuAction.hasBlockingGet,
								win);
						
						// runAndWait blocks the caller until the server answers, so populate does
						// not return until the menu is filled.
						CommandAnswer answer = win.getCommandManager().runAndWait(command);
						if (answer.menu != null) {
							// Nested menus in the answer are built eagerly at EXISTING_MENU, so
							// only this level is fetched lazily.
							addMenuItems(win, manager, actionManager,
									answer.menu.fullName, answer.menu,
									desktopTag, formTag,
									MenuLevel.EXISTING_MENU,
									widgetTag, hideEnableUpdtRequired);
						}
					}

					@Override
					protected void cleanup(CsMenuItemContainer container) {
					}
				};
				modifier.setActionManager(actionManager);
				modifier.setMenuManager(manager);
				CsMenuWithAction menuItem = manager.addMenuWithAction(menuAction.tag,
						"#" + menuAction.text, actionInfo,
						modifier, groupTag).setForceSwitcher(menuAction.forceSwitcher);
				menuItem.setForceText(item.forceText);
				menuItem.setEnabled(menuAction.isEnabled);
				menuItem.setVisible(menuAction.isVisible);
				menuItem.setPreferredSize(CsAction.ActionSize.valueOf(((NMenu) item).preferredSize));
				menuItem.setToolbarItemIconSize(CsMenu.ItemIconSize.valueOf(((NMenu)item).toolbarItemIconSize));
			} else if (item instanceof NMenu) {
				final NMenu menu = (NMenu) item;
				NIcon menuIcon = menu.icon;

				// At these levels a submenu's contents are not taken from the tree but requested
				// anew each time it is populated.
				if (MenuLevel.DYNAMIC_MENU.equals(level) || 
					MenuLevel.RIBBON_SECTION.equals(level) || 
					MenuLevel.TOOLBAR.equals(level)) {
					// Contents are fetched from the server each time the menu is populated
					final NMenuItemContainer menuContainer = container;
					CsMenuModifierGlobal modifier = new CsMenuModifierGlobal() {

						@Override
						protected void populate(CsMenuItemContainer container) {
							manager.removeChildContainers(container);
							container.clearItems();
							ModelEntityCommand command = new ModelEntityCommand(
									menu.tag,
									desktopTag,
									formTag, 
									menu.contextTag,
									menu.context,
									menuContainer.manager, 
									menu.fullName, 
									menu.hasBlockingGet, 
									win);
							// A null answer or one carrying an exception leaves the
							// already-cleared menu empty.
							CommandAnswer result = win.getCommandManager().runAndWait(command);
							if (result == null)
								return;
							if (result.exception != null)
								return;
							if (result.menu != null) {
								addMenuItems(win, manager, actionManager,
										result.menu.fullName, result.menu,
										desktopTag, formTag,
										MenuLevel.EXISTING_MENU, widgetTag, hideEnableUpdtRequired);
							}
						}

						@Override
						protected void cleanup(CsMenuItemContainer container) {
						}
					};

					// The action manager is set so actions registered during populate go to the
					// same manager as the parent's.
					modifier.setActionManager(actionManager);
					CsIcon csMenuIcon = createIcon(menuIcon);
					CsMenu newMenu = manager.addMenu(menu.tag, "#" + menu.text,
							csMenuIcon, groupTag, DEFAULT_PRIORITY, true, modifier);
					newMenu.setForceText(item.forceText);
					newMenu.setEnabled(menu.isEnabled);
					newMenu.setVisible(menu.isVisible);
					newMenu.setPreferredSize(CsAction.ActionSize.valueOf(menu.preferredSize));
					newMenu.hasBlockingGet(menu.hasBlockingGet);
				} else {
					
					// Eager path: the submenu gets no modifier and its children are added
					// immediately under its full name.
					CsIcon csMenuIcon = createIcon(menuIcon);
					CsMenu newMenu = manager.addMenu(menu.tag, "#" + menu.text,
							csMenuIcon, groupTag, DEFAULT_PRIORITY, true, null);
					newMenu.setForceText(menu.forceText);
					newMenu.setEnabled(menu.isEnabled);
					newMenu.setVisible(menu.isVisible);
					newMenu.setPreferredSize(CsAction.ActionSize.valueOf(menu.preferredSize));
					addMenuItems(win, manager, actionManager, menu.fullName,
							(NMenuItemContainer) item, desktopTag, formTag,
							MenuLevel.EXISTING_MENU, widgetTag, hideEnableUpdtRequired);
				}
			} else if ((item instanceof NMenuSection)) {
				// Empty sections are skipped entirely and do not clear needAddSep.
				if (((NMenuSection) item).items.size() > 0) {
					CsMenuSection created = ((CsMenuManager) manager)
							.addSection(item.tag, groupTag);

					created.setVisible(((NMenuSection) item).isVisible);
					created.setEnabled(((NMenuSection) item).isEnabled);

					created.setText("#" + ((NMenuSection) item).text);
					// Example: groupTag "file" and section tag "io" give the group "file@io" for
					// the section's children.
					String fullName = groupTag + "@" + item.tag;
					// The separator goes inside the section's own group. Containers whose full
					// name starts with "application_tab%" never get one.
					if (!needAddSep && !container.fullName.startsWith("application_tab%")) {
						manager.addSeparator(fullName).setForceText(false);
					} else
						needAddSep = false;
				
					// The level steps down per section: TOOLBAR becomes RIBBON_SECTION,
					// RIBBON_SECTION becomes DYNAMIC_MENU, and anything else becomes
					// EXISTING_MENU.
					addMenuItems(win, manager, actionManager, fullName,
							(NMenuItemContainer) item, desktopTag, formTag,
							MenuLevel.TOOLBAR.equals(level) 
								? MenuLevel.RIBBON_SECTION 
								: MenuLevel.RIBBON_SECTION.equals(level) 
									? MenuLevel.DYNAMIC_MENU 
									: MenuLevel.EXISTING_MENU, widgetTag, hideEnableUpdtRequired);
				}
			}
		}
	}

	/**
	 * Overload with no widget tag and hideEnableUpdtRequired false.
	 */
	public static ConfiguredClientAction createAction(MainWindow mainWindow,
			NAction action, String actionId, String formTag, String containerName, MenuLevel level, CsMenu.ItemIconSize itemIconSize) {
		return createAction(mainWindow, action, actionId, formTag, containerName, null, level, false, itemIconSize);
	}

	public static ConfiguredClientAction createAction(MainWindow mainWindow,
			NAction action, String actionId, String formTag, String containerName, 
			String widgetTag, MenuLevel level, boolean hideEnableUpdtRequired, 
			CsMenu.ItemIconSize itemIconSize) {
		return new ConfiguredClientAction(mainWindow, action, actionId,
				formTag, containerName, widgetTag, level, hideEnableUpdtRequired, itemIconSize);
	}

	/**
	 * Uses the same id scheme as the plain-action branch of addMenuItems. The returned info
	 * carries only the tag, without type or blocking method, and is what addMenuWithAction links
	 * the entry to.
	 */
	public static CsActionInfo registerAction(MainWindow mainWindow,
			CsActionManager actionManager, NAction action,
			NMenuItemContainer container, NMenuItem item, String formTag, 
			String widgetTag, MenuLevel level) {
		final String actionId = buildActionId(action, container.fullName, item);
		ClientAction clientAction = createAction(mainWindow, action, actionId,
				formTag, container.fullName, widgetTag, level, false, CsMenu.ItemIconSize.SMALL);
		
		CsActionInfo actionInfo = new CsActionInfo(clientAction.getTag());
		// Any previous action with this info is replaced rather than kept alongside the new one.
		if (actionManager.hasAction(actionInfo)) {
			actionManager.removeAction(actionInfo);
		}
		actionManager.addAction(clientAction);
		return actionInfo;
	}

	// contextTagsFlag bits: 1 = selected index, 2 = key accelerator context,
	// 4 = checked index, 8 = tag of the focused control
	public static String[] getContextTags(MainWindow mainWindow,
			String formTag, String widgetTag, int contextTagsFlag) {
		// Values are appended in bit order. Example: flag 9 (1 + 8) yields [selected index,
		// focused tag]. A flag of 0 or less returns null, not an empty array. Bits 1 and 4 require
		// widgetTag to name a CsDisplayTable in formTag's content panel.
		String[] contextTags = null;
		if (contextTagsFlag > 0) {
			List<String> contextTagList = new ArrayList<String>();
			if ((contextTagsFlag & 1) != 0) {
				contextTagList.add(Integer.toString(((CsDisplayTable)mainWindow.getViewManager().
						getView(formTag).getContentPanel().getWidget(widgetTag)).getSelectedIndex()));
			}
			if ((contextTagsFlag & 2) != 0) {
				contextTagList.add(mainWindow.getKeyAcceleratorContext());
			}
			if ((contextTagsFlag & 4) != 0) {
				contextTagList.add(Integer.toString(((CsDisplayTable)mainWindow.getViewManager().
						getView(formTag).getContentPanel().getWidget(widgetTag)).getCheckedIndex()));
			}
			if ((contextTagsFlag & 8) != 0) {
				contextTagList.add(getFocusedTag());
			}
			contextTags = contextTagList.toArray(new String[contextTagList.size()]);
		}
		return contextTags;
	}

	/**
	 * Walks up from the focused control to the first ancestor whose "tag" data is set. It returns
	 * "" when nothing has focus or no ancestor is tagged.
	 */
	public static String getFocusedTag() {
		Control control = Display.getDefault().getFocusControl();
		while (control != null) {
			String tag = (String) control.getData("tag");
			if (tag != null) {
				return tag;
			}
			control = control.getParent();
		}
		return "";
	}

	/**
	 * Overload that sends only a report tag, with refresh on and default options otherwise.
	 */
	public static void sendCommand(MainWindow mainWindow, String reportTag) {
		sendCommand(mainWindow, reportTag, null, null, null, null, true, null, false,
				null, false);
	}

	public static void sendCommand(MainWindow mainWindow, String formTag,
			String widgetTypeName, String widgetTag) {
		sendCommand(mainWindow, formTag, widgetTypeName, widgetTag, true);
	}

	/**
	 * Matching is case-insensitive. Upper-casing with Locale.ENGLISH keeps it independent of the
	 * default locale. A null name means type a; an unknown name is logged and nothing is sent.
	 */
	public static void sendCommand(MainWindow mainWindow, String formTag,
			String widgetTypeName, String widgetTag, boolean needsRefresh) {
		CsActionContext.Type widgetType = CsActionContext.Type.a;
		try {
			if (widgetTypeName != null) {
				widgetType = CsActionContext.Type.valueOf(widgetTypeName
						.toUpperCase(Locale.ENGLISH));
			}
		} catch (Throwable t) {
			FlLogger.log(t);
			return;
		}
		// Here formTag goes into the report-tag slot and the type name into the form-tag slot of
		// the full overload.
		sendCommand(mainWindow, formTag, null, widgetType.name(), null,
				widgetTag, true, null, false, null, needsRefresh);
	}

	public static void sendCommand(MainWindow mainWindow, String reportTag,
			String desktopTag, String formTag, String widgetPath,
			String widgetTag) {
		sendCommand(mainWindow, reportTag, desktopTag, formTag, widgetPath, widgetTag,
				true, null, false, null, false);
	}
	
	/**
	 * Overload that treats the event as a user action.
	 */
	public static void sendCommand(MainWindow mainWindow, String reportTag,
			String desktopTag, String formTag, String widgetPath,
			String widgetTag, boolean needsRefresh, String[] contextTags,
			boolean busyCursor, ClientBridgeCommand.Callback callback, boolean background) {
		sendCommand(mainWindow, reportTag, desktopTag, formTag, widgetPath, widgetTag, needsRefresh, 
				contextTags, busyCursor, callback, background, true);
	}
	
	/**
	 * Overload with no container tag.
	 */
	public static void sendCommand(MainWindow mainWindow, String reportTag,
			String desktopTag, String formTag, String widgetPath,
			String widgetTag, boolean needsRefresh, String[] contextTags,
			boolean busyCursor, ClientBridgeCommand.Callback callback, boolean background, 
			boolean isUserAction) {
		sendCommand(mainWindow, reportTag, null, desktopTag, formTag, widgetPath, widgetTag, 
				needsRefresh, contextTags, busyCursor, callback, background, isUserAction);
	}

	public static void sendCommand(MainWindow mainWindow,
			String reportTag, String containerTag, String desktopTag,
			String formTag, String widgetPath, String widgetTag,
			boolean needsRefresh, String[] contextTags, boolean busyCursor,
			ClientBridgeCommand.Callback callback, boolean background, boolean isUserAction) {
		// The ContainerTag property is set only when a container tag is given. IsUserAction is set
		// only to mark a non-user event, so its absence means a user action.
		CommandManager commandManager = mainWindow.getCommandManager();
		WidgetEventCommand command = new WidgetEventCommand(mainWindow,
				reportTag, desktopTag, formTag, widgetPath, widgetTag,
				needsRefresh, contextTags, busyCursor, background);
		command.setCallback(callback);
		if (containerTag != null) {
			command.setProperty("ContainerTag", containerTag);
		}
		if (!isUserAction) 
			command.setProperty("IsUserAction", false);
		// A command equal to one still tracked is dropped silently. The finish listener added by
		// bindToCommand untracks it, so an equal event can be sent again after completion.
		if (!isTracked(command)) {
			track(command);
			bindToCommand(command, command, mainWindow.getDisplay());
			commandManager.run(command);
		}
	}

	public static String buildActionId(NAction action, String containerName,
			NMenuItem item) {
		// Null parts are skipped. Then every '.' becomes ',' and every '@' becomes ';', so a
		// container name "file@io" appears in the id as "file;io".
		return FlStringUtil.concatIgnoreNull(
				new String[] {
						action.context, action.widgetTag, containerName, item.tag })
				.replace('.', ',').replace('@', ';');
	}

	public static CsIcon createIcon(String iconName) {
		// A null or blank name yields no icon.
		if (iconName == null || "".equals(iconName.trim()))
			return null;
		return new CsIcon(iconName);
	}

	public static CsIcon createIcon(NIcon nIcon) {
		if (nIcon == null)
			return null;
		CsIcon icon = new CsIcon(nIcon.name);
		String[] decorations;
		// Each decoration string is parsed with valueOf, so an unknown name throws. decorationStrs
		// must not be null, since its length is read.
		int count = (decorations = nIcon.decorationStrs).length;
		for (int i = 0; i < count; i++) {
			String decoration = decorations[i];
			icon.addDecoration(CsIcon.Decoration.valueOf(decoration));
		}
		return icon;
	}

	public static CsIcon createIconForSize(NIcon nIcon, CsMenu.ItemIconSize size) {
		if (nIcon == null)
			return null;
		CsIcon icon = createIcon(nIcon);
		String iconName = icon.getName();
		// Example: LARGE with "save.png" tries "save_32.png"; a name already containing "_32.png"
		// is kept. Other sizes keep the original icon.
		if (size == CsMenu.ItemIconSize.LARGE && !iconName.contains("_32.png"))
			icon = getLargeIcon(icon, iconName);
		return icon;
	}

	public static CsIcon getLargeIcon(CsIcon icon, String iconName) {
		// replace changes every ".png" occurrence, not only the suffix. getURL acts as the
		// existence probe: MissingResourceException keeps the original icon.
		String largeIconName = iconName.replace(".png", "_32.png");
		CsIcon largeIcon = new CsIcon(largeIconName);
		try {
			largeIcon.getURL();
			icon = largeIcon;
		} catch (MissingResourceException mre) {
			// no large variant available, keep the original icon
		}
		return icon;
	}
	
	public static boolean hasSection(CsForm form, String sectionTag) {
		// The form's section tags are stored without the "_section" suffix, so the tag is stripped
		// before lookup.
		return form.getSectionTags().contains(stripSectionSuffix(sectionTag));
	}

	public static String stripSectionSuffix(String sectionTag) {
		// Removes the last eight characters, the length of "_section". Example: "orders_section"
		// gives "orders". Callers must pass a tag ending in that suffix; a shorter tag throws
		// StringIndexOutOfBoundsException.
		return sectionTag.substring(0, sectionTag.length()
				- "_section".length());
	}
	
	/**
	 * mainWindow serves only as a null guard. Views in the active page whose secondary id is
	 * "settings" or "properties" are refreshed.
	 */
	public static void refreshSettingsViews(MainWindow mainWindow) {
		if (mainWindow == null)
			return;
		IViewReference[] views = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage()
				.getViewReferences();
		for (IViewReference ref : views) {
			if ("settings".equals(ref.getSecondaryId())
					|| "properties".equals(ref.getSecondaryId())) {
				refreshPart(ref);
			}
		}
	}

	public static void refreshActiveView(MainWindow mainWindow) {
		if (mainWindow == null)
			return;
		// Nothing happens when there is no active part reference.
		IViewReference activeRef = WorkbenchUtil.getActivePartReference();
		if (activeRef == null)
			return;
		refreshPart(activeRef);		
	}
	
	private static void refreshPart(IViewReference viewRef) {
		// getPart(false) does not restore a view that has not been created; it returns null and
		// the instanceof test skips it.
		IWorkbenchPart part = viewRef.getPart(false);
		if (part instanceof GenericView) {
			GenericView view = (GenericView)part;
			CsContentPanel contentPanel = view.getContentPanel();
			if (contentPanel != null) {
				contentPanel.refresh();
			}
		}
	}

	/**
	 * Finds currentSectionTag in the list, then returns the stripped tag of the first later
	 * section the form contains. Example: sections [a_section, b_section, c_section], current
	 * a_section, form holds only "c", returns "c". Returns null if the current tag is absent or no
	 * later section exists.
	 */
	public static String findNextSection(CsForm form, List<NSection> sections,
			String currentSectionTag) {
		for (int i = 0; i < sections.size(); i++) {
			if (sections.get(i).tag.equals(currentSectionTag)) {
				for (int j = i + 1; j < sections.size(); j++) {
					if (hasSection(form, sections.get(j).tag))
						return ClientWidgetUtil.stripSectionSuffix(sections
								.get(j).tag);
				}
				return null;
			}
		}
		return null;
	}
	
	/**
	 * A missing blocking method string means c; any other value must name a constant.
	 */
	public static WidgetBlockingMethod getBlockingMethod(NView layout) {
		return layout.blockingMethodStr == null ? 
				WidgetBlockingMethod.c :
				WidgetBlockingMethod.valueOf(layout.blockingMethodStr);
	}
	
	// Keeps the target tracked until the command has finished
	public static void bindToCommand(final Object target, 
			ClientBridgeCommand command, final ICsDisplay display) {
		// When the command finishes, the target is untracked on the display thread: directly if
		// already there, otherwise through asyncExec.
		command.addFinishListener(new ClientBridgeCommand.FinishListener() {
			@Override
			public void commandFinished() {
				if(display.isDisplayThread())
					untrack(target);
				else 
					display.asyncExec(new EventQueueTask() {
						@Override
						public void runTask() {
							untrack(target);
						}});
			}
		});
		track(target);
	}
	
	private static void track(Object target) {
		trackedObjects.add(target);
	}

	private static void untrack(Object target) {
		trackedObjects.remove(target);
	} 

	/**
	 * Uses HashSet membership, so equality follows the target's equals and hashCode.
	 */
	public static boolean isTracked(Object target) {
		return trackedObjects.contains(target);
	}

	/**
	 * Matches server items to existing menu items by tag and copies their enabled flags. Items
	 * with no match keep their state, and for duplicate server tags the last one wins.
	 */
	protected static void updateMenuEnabled(CsMenu menu, NMenu nMenu, CsActionManager actionManager, boolean useFullName) {
		menu.setEnabled(nMenu.isEnabled);
		HashMap<String, NMenuItem> itemsByTag = new HashMap<String, NMenuItem>();
		for (NMenuItem nMenuItem : nMenu.items) {
			// With useFullName, context "c1", full name "file" and tag "save" give the key
			// "c1filesave"; otherwise the key is just "save".
			itemsByTag.put((useFullName ? nMenu.context + nMenu.fullName : "") + nMenuItem.tag, nMenuItem);
		}
		for (CsMenuItem menuItem : menu.getMenuItems()) {
			if (itemsByTag.containsKey(menuItem.getTag())) {
				NMenuItem nMenuItem = itemsByTag.get(menuItem.getTag());
				// A matched CsMenuAction must map to an NAction, and a CsMenuWithAction to an
				// NMenuWithAction, or the cast throws ClassCastException.
				if (menuItem instanceof CsMenuAction) {
					CsMenuAction csMenuAction = (CsMenuAction) menuItem;
					NAction nAction = (NAction) nMenuItem;
					actionManager.getAction(csMenuAction.getActionInfo()).setEnabled(nAction.isEnabled);
				} else if (menuItem instanceof CsMenuWithAction) {
					CsMenuWithAction csAction = (CsMenuWithAction) menuItem;
					NMenuWithAction nAction = (NMenuWithAction) nMenuItem;
					// For a menu with an action, both the registered action and the entry itself
					// are enabled or disabled, so they stay in step.
					actionManager.getAction(csAction.getActionInfo()).setEnabled(nAction.isEnabled);
					csAction.setEnabled(nAction.isEnabled);
				} else if (menuItem instanceof CsMenu) {
					((CsMenu) menuItem).setEnabled(((NMenu) nMenuItem).isEnabled);
				}
			}		
		}
	}
}
