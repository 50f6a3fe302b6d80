/*
 * Builds the main-window action manager: on construction it loads every contributor registered
 * under an extension point and lets each add its main actions, which come back through the
 * overridden addAction. That override attaches the main window's widget recorder to each action
 * and, for desktop actions, sets the window as their desktop.
 */
package com.zentaria.guiclient;

import com.zentaria.gui.DesktopAction;
import com.zentaria.guiclient.actions.ActionContributor;
import com.zentaria.util.methods.PluginUtil;
import com.zentaria.widgets.actions.CsAction;
import com.zentaria.widgets.actions.CsActionContext;
import com.zentaria.widgets.actions.CsActionManager;

import java.util.ArrayList;

public class ClientActionManager extends CsActionManager
{
    // Extension for action contributors.
    public static final String ACTION_CONTRIBUTOR_EXTENSION="com.zentaria.guiclient.actioncontributor";
    private ArrayList<ActionContributor> actionContributors=new ArrayList<ActionContributor>();
    private MainWindow mainWindow=null;

    public ClientActionManager(MainWindow mainWindow)
    {
        super(new CsActionContext(CsActionContext.Type.MAIN,null));
        // Assigned before contributors load, since their addMainActions calls reach addAction,
        // which reads mainWindow; a null window there would throw.
        this.mainWindow=mainWindow;
        // Load actions from the registered contributors
        loadActionContributors();
    }
    
    private void loadActionContributors()
    {
        // load action contributors registered at the extension
        ActionContributor[] contributors=PluginUtil.loadExtensions(ACTION_CONTRIBUTOR_EXTENSION, ActionContributor.class);
        // Let each contributor add its main actions
        for (int i=0; i<contributors.length; ++i)
        {
            actionContributors.add(contributors[i]);
            contributors[i].addMainActions(this);
        }
        
    }

    @Override
    public void addAction(CsAction csAction)
    {
        // The base manager registers the action first, then the recorder and desktop are attached
        // to it.
        super.addAction(csAction);
        csAction.setWidgetRecorder(mainWindow.getWidgetRecorder());
        if (csAction instanceof DesktopAction)
        {
            ((DesktopAction)csAction).setDesktop(mainWindow);
        }
    }

}
