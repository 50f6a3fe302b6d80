/*
 * Maps a help view name to a GUI context and runs a command that shows help for it. showHelp
 * passes no name, so the secondary id of the workbench's active part is used, while a given view
 * name overrides that lookup. If no name can be found, no command is run.
 */
package com.zentaria.guiclient;

import com.zentaria.gui.PerspectiveManager;
import com.zentaria.guiclient.commands.GuiContextCommand;
import com.zentaria.guiclient.util.WorkbenchUtil;

import java.util.Locale;

import org.eclipse.ui.IViewReference;

public class ClientHelpManager 
{	
	// Contexts that help can be shown for
	public enum GUIContext {
        ADDINLIBRARY,
        ADDPHYSICSVIEW,
        ADDMULTIPHYSICSVIEW,
        ADDSTUDYVIEW,
        APPLICATIONLIBRARY,
		APPLICATIONLIBRARYUPDATE,
        COMPLETION,
        DESKTOPVIEW,
        MATERIALBROWSER,
        MODELTREE,
        MODELWIZARD,
        MODELNAVIGATOR,
        NEWVIEW,
        PARTLIBRARY,
        PARTLIBRARYUPDATE,
        PROPERTIES,
        SETTINGS,
        RIBBON
    };
    
	/**
	 * Shows help for whichever view is active, always inline rather than as a dialog.
	 */
	public static void showHelp(MainWindow mainWindow, boolean showWhenCreating)
	{
		showHelpView(mainWindow, null, showWhenCreating, false);
	} 
	public static void showHelpView(MainWindow mainWindow, String viewName, 
											boolean showWhenCreating, boolean openAsDialog)
    {	
		String helpView=null;
        if (viewName==null)
    	{
			// Find the view id of the activated view in the main window.
            IViewReference ref = WorkbenchUtil.getActivePartReference();
            if (ref != null) 
            {
            	// The secondary id, not the primary id, serves as the help view name; it may be
            	// null, which skips help entirely.
            	helpView = ref.getSecondaryId();
            }
    	}
        else
        {
        	helpView=viewName;
        } 	
        
        if (helpView != null) 
        { 
        	// Help requested from the help view while the help perspective is current is treated
        	// as the full-window case.
        	if (helpView.equals("helpview") && mainWindow.getPerspectiveManager().getCurrentPerspective() == PerspectiveManager.PerspectiveID.HELP) 
        	{
        		helpView = "fullwindow";
        	}
    		GuiContextCommand cmd;
        	// These three names match enum constants once upper-cased, e.g. "modeltree" becomes
        	// MODELTREE; Locale.ENGLISH keeps the case mapping stable under locales such as
        	// Turkish.
        	if (helpView.equals("settings") || helpView.equals("properties") || helpView.equals("modeltree"))
        	{
        		cmd = new GuiContextCommand(mainWindow,
					ClientHelpManager.GUIContext.valueOf(helpView.toUpperCase(Locale.ENGLISH)),
					null,
					showWhenCreating, openAsDialog);
        	}
        	else if (helpView.equals("fullwindow"))
	        {
        		cmd = new GuiContextCommand(mainWindow,
            		ClientViewManager.helpContext,
            		null,
            		showWhenCreating, openAsDialog);
        	}
        	else if (helpView.equals("add_physics"))
	        {
        		cmd = new GuiContextCommand(mainWindow,
            		ClientHelpManager.GUIContext.ADDPHYSICSVIEW,
            		null,
            		showWhenCreating, openAsDialog);
        	}
        	else if (helpView.equals("add_multiphysics"))
	        {
        		cmd = new GuiContextCommand(mainWindow,
            		ClientHelpManager.GUIContext.ADDMULTIPHYSICSVIEW,
            		null,
            		showWhenCreating, openAsDialog);
        	}
        	else if (helpView.equals("add_study"))
	        {
        		cmd = new GuiContextCommand(mainWindow,
            		ClientHelpManager.GUIContext.ADDSTUDYVIEW,
            		null,
            		showWhenCreating, openAsDialog);
        	}
        	else
        	{
        		// Any other name falls back to the desktop context with a "view_" prefix, e.g.
        		// "results" gives "view_results".
        		cmd = new GuiContextCommand(mainWindow,
						ClientHelpManager.GUIContext.DESKTOPVIEW,
						"view_" + helpView,
						showWhenCreating, openAsDialog);
        	}
        	// The command is handed to the main window's command manager rather than run directly.
        	mainWindow.getCommandManager().run(cmd);
        }
    }
}
