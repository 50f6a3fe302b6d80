/*
 * Builds the desktop's main menu bar and main toolbar from a ribbon sent as a list of tabs, and
 * later applies toolbar display settings. updateToolbar scans the tabs twice: first to set flags
 * about application-supplied toolbars, menus and tabs, then to route each GUI-targeted tab either
 * into the main menu or into the toolbar. The toolbar names it records and the application toolbar
 * flag stay on the instance, so hasToolBar, isAcceleratedTooltip and updateStatus reflect the last
 * updateToolbar call.
 */
package com.zentaria.guiclient;

import com.zentaria.communication.ndata.NDesktopToolBarStatus;
import com.zentaria.communication.ndata.NMenu;
import com.zentaria.communication.ndata.NRibbon;
import com.zentaria.guiclient.commands.TagCommand;
import com.zentaria.systemutils.SystemUtil;
import com.zentaria.util.classes.FlStringList;
import com.zentaria.widgets.events.CsDesktopToolbar;
import com.zentaria.widgets.interfaces.IToolbarConstants;
import com.zentaria.widgets.menus.CsMenu;
import com.zentaria.widgets.menus.CsMenuItemContainer;
import com.zentaria.widgets.menus.CsMenuManager;
import com.zentaria.widgets.menus.CsMenuModifier;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** 
 * Manager for the main menu and the Desktop toolbar.
 * Here we define menu hierarchy for the Desktop toolbar.
 */
public class ClientMainToolbarManager extends CsMenuManager implements IToolbarConstants
{
	/**
	 * Passed to setMainToolBarButtonLabelStyle by updateStatus when the label style is "IconOnly";
	 * ICON_AND_TEXT is passed for "IconAndText".
	 */
	public static final int ICON_ONLY=0;
	public static final int ICON_AND_TEXT=1;
    
    // Identifiers for menus
    public static final String CLIENTDEVELOPMENU="develop";
    
    // Main toolbar groups names.
    public static final String ALL="desktop_all_group";
    public static final String MAIN="desktop_main_group";
    public static final String HOME="desktop_home_group";
    public static final String CONTEXTUAL="desktop_contextual_group";
    public static final String APPLICATION_TOOLBAR_GROUP="desktop_application_toolbar_group";
    /**
     * Holds the full name of every tab added as a toolbar by any updateToolbar call; entries are
     * only added here, so names from earlier ribbons stay present.
     */
    private final Set<String> toolBars =new HashSet<String>();
    /**
     * Filled once by the constructor with four group names; ALL is not among them, so
     * hasToolBarGroup(ALL) returns false.
     */
    private final Set<String> toolBarGroups =new HashSet<String>();
    
    /**
     * Kept between calls so updateStatus reapplies the application group visibility computed from
     * the last ribbon.
     */
    private boolean applicationToolbarVisible=false;
    
    public ClientMainToolbarManager()
    {
        super();
        initToolBarGroups();
    }

	private void initToolBarGroups() {
		toolBarGroups.add(MAIN);
		toolBarGroups.add(HOME);
		toolBarGroups.add(CONTEXTUAL);
		toolBarGroups.add(APPLICATION_TOOLBAR_GROUP);
	}

    // Update the main menu and the main toolbar from the ribbon
	public void updateToolbar(final MainWindow mainWindow, NRibbon ribbon) 
	{
		// Reset first so a ribbon without an application toolbar tab hides that group; each flag
		// below latches true once any tab matches, because later tabs are only tested while it is
		// still false.
		applicationToolbarVisible=false;
		boolean hasApplicationMenuVisible=false;
		boolean hasApplicationTabVisible=false;
		boolean hasApplicationFileMenu=false;
		if (ribbon.tabs!=null)
		{
			for(NMenu ntab : ribbon.tabs)
			{
				if (!applicationToolbarVisible)
					applicationToolbarVisible="mainmenu".equals(ntab.contextualTab) && ntab.tag.equals("application_toolbar");
				if (!hasApplicationMenuVisible)
					hasApplicationMenuVisible=ntab.tag!=null && ntab.tag.startsWith("application_menu%");
				if (!hasApplicationTabVisible)
					hasApplicationTabVisible=ntab.tag!=null && ntab.tag.startsWith("application_tab%");
				if (!hasApplicationFileMenu)
					hasApplicationFileMenu=ntab.tag!=null && ntab.tag.equals("application_filemenu");
			}
		}
		
		FlStringList toolbarNames=new FlStringList();
		List<Boolean> toolbarVisibility=new ArrayList<Boolean>();
		List<Boolean> toolbarEnabled=new ArrayList<Boolean>();
		final List<CsMenu> mainMenus=new ArrayList<CsMenu>();
		if (ribbon.tabs!=null)
		{
			for(NMenu ntab : ribbon.tabs)
			{
				// Only the second pass skips non-GUI tabs, so the flags above can be set by tabs
				// that are never built.
				if (!ntab.isTargetGui())
					continue;
				// Tabs marked "mainmenu" become menus in the window's menu manager; every other
				// tab, including "application_toolbar", becomes a toolbar registered with this
				// manager.
				if ("mainmenu".equals(ntab.contextualTab) && !ntab.tag.equals("application_toolbar"))
				{
					// Add menu
					CsMenuModifier menuModifier=null;
					ClientWidgetUtil.MenuLevel menuLevel=ClientWidgetUtil.MenuLevel.EXISTING_MENU;
					// The standard file menu is dynamic: each time its contents are requested, a
					// "stdfilemenu" TagCommand runs synchronously to rebuild them.
					if (ntab.tag.equals("stdfilemenu"))
					{
						menuLevel=ClientWidgetUtil.MenuLevel.DYNAMIC_MENU;
						menuModifier= new CsMenuModifier()
						{
							@Override
							protected void modifyMenu(CsMenuItemContainer menuContainer) 
							{
								mainWindow.getCommandManager().runAndWait(new TagCommand(mainWindow,"stdfilemenu"));
							}
						};
						menuModifier.setActionManager(mainWindow.getActionManager());
						menuModifier.setMenuManager(mainWindow.getMenuManager());
					}
					
					ClientWidgetUtil.addMenu(mainWindow, ntab, mainWindow.getActionManager(), mainWindow.getMenuManager(), 
							"maincoretoolbar", "maincoretoolbar", menuLevel, menuModifier, ntab.fullName);
					// Add the menu to the main menu
					if (ntab.tag.equals("stddevelopmenu"))
					{
						// The develop menu is still built by the addMenu call above, but it only
						// appears in the main menu when the first pass found no application
						// toolbar, menu, tab or file menu.
						if (!applicationToolbarVisible && !hasApplicationMenuVisible && !hasApplicationTabVisible && !hasApplicationFileMenu)
							mainMenus.add(mainWindow.getMenuManager().getMenu(CLIENTDEVELOPMENU));
					}
					else
						mainMenus.add(mainWindow.getMenuManager().getMenu(ntab.tag));
				}
				else
				{
					// Add toolbar
					toolBars.add(ntab.fullName);
					// These three lists grow together, so index i in each describes the same
					// toolbar; the visibility and enabled calls below depend on that alignment.
					toolbarNames.add(ntab.fullName);
					toolbarVisibility.add(ntab.isVisible);
					toolbarEnabled.add(ntab.isEnabled);
					ClientWidgetUtil.addMenu(mainWindow, ntab, mainWindow.getActionManager(), this, 
							"maincoretoolbar", "maincoretoolbar", ClientWidgetUtil.MenuLevel.TOOLBAR, null, ntab.fullName);
				}
			}
		}
		// Update main menu
		mainWindow.updateMainMenu(mainMenus.toArray(new CsMenu[0]));
        // Under RWT an empty main menu removes the menu bar entirely instead of leaving it blank.
        if (SystemUtil.isRWT() && mainMenus.isEmpty())
            mainWindow.removeMainMenuBar();
		// Update main toolbar
		mainWindow.updateMainToolBar(toolbarNames.toArray(), true);
		mainWindow.setMainToolBarVisible(toolbarNames.toArray(), toolbarVisibility.toArray(new Boolean[0]));
		mainWindow.setMainToolBarEnabled(toolbarNames.toArray(), toolbarEnabled.toArray(new Boolean[0]));
		mainWindow.updateMainToolBarIfDirty(true);
		// Hide/show application group
		mainWindow.setMainToolBarGroupVisible(APPLICATION_TOOLBAR_GROUP, applicationToolbarVisible);
	}

	public boolean hasToolBar(String toolBarName) {
		return toolBars.contains(toolBarName);
	}
	
	public boolean hasToolBarGroup(String toolBarGroupName) {
		return toolBarGroups.contains(toolBarGroupName);
	}
    
	/**
	 * A display mode other than the exact COMPACT string, including null, selects STANDARD; a
	 * label style matching neither accepted value, ignoring case, leaves the current style
	 * unchanged.
	 */
	public void updateStatus(MainWindow mainWindow, NDesktopToolBarStatus cs)
	{
		if (cs.toolBarDisplayMode != null && cs.toolBarDisplayMode.equals(CsDesktopToolbar.DisplayMode.COMPACT.toString())) 
			mainWindow.setMainToolBarDisplayMode(CsDesktopToolbar.DisplayMode.COMPACT);
		else
			mainWindow.setMainToolBarDisplayMode(CsDesktopToolbar.DisplayMode.STANDARD);
		
		mainWindow.setMainToolBarGroupVisible(MAIN, cs.isMainGroupVisible);
		mainWindow.setMainToolBarGroupVisible(HOME, cs.isHomeGroupVisible);
		mainWindow.setMainToolBarGroupVisible(CONTEXTUAL, cs.isContextualGroupVisible);	
		mainWindow.setMainToolBarGroupVisible(APPLICATION_TOOLBAR_GROUP, applicationToolbarVisible);
		
		// Set mainToolBarButtonLabelStyle 
		// Valid values are "IconOnly" and "IconAndText"
		if (cs.toolBarButtonLabelStyle.equalsIgnoreCase("IconOnly")) 
			mainWindow.setMainToolBarButtonLabelStyle(ICON_ONLY);
		else if (cs.toolBarButtonLabelStyle.equalsIgnoreCase("IconAndText")) 
			mainWindow.setMainToolBarButtonLabelStyle(ICON_AND_TEXT);			
	}

	/**
	 * Determines if this toolitem should show accelerated tooltip
	 */
	public boolean isAcceleratedTooltip(String areaTag, String itemid, int shortcut, MainWindow mainWindow) 
	{
		// Returns false only for a known toolbar in the "maincoretoolbar" area that is not exempt.
		// For "home_tab1" the answer depends on the shortcut: enabled makes the inner test true
		// and the result true, disabled makes the result false. Any item outside that area returns
		// true.
		return !("maincoretoolbar".equals(areaTag) && toolBars.contains(itemid) 
				&& !("application_toolbar".equals(itemid) 
						|| itemid.startsWith("application_tab%") 
						|| (itemid.startsWith("home_tab") && isShortcutEnabled(shortcut, mainWindow)) 
						|| "main_tab".equals(itemid)));
	}

	private boolean isShortcutEnabled(int shortcut, MainWindow mainWindow) 
	{
		// Defers to the window's keyboard accelerator handler, so the result follows the
		// shortcut's current enabled state.
		return (mainWindow.getKeyboardAcceleratorHandler().isEnabled(shortcut));
	}
	
	
}
