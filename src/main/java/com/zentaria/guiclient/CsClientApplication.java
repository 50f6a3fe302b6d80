/*
 * Starts the client application, builds its main window and menus, and routes help and version
 * text to the right output for the platform. doStart runs startApplication and then returns either
 * a relaunch or a normal exit code to the Equinox runtime, depending on cs.restart. After the main
 * window is initialised, doPostInit either starts standalone mode or, in client-only mode, opens a
 * connect dialog or auto-connects using stored credentials. The static clientInstance is written
 * by the constructor and read through getClientInstance.
 */
package com.zentaria.guiclient;

import com.zentaria.client.interfaces.ServerConnectionPreferences;
import com.zentaria.communication.ndata.NDisconnectInfo;
import com.zentaria.gui.CsApplication;
import com.zentaria.gui.DesktopWindow;
import com.zentaria.gui.PerspectiveManager;
import com.zentaria.gui.ViewManager;
import com.zentaria.gui.swt.SWTDesktop;
import com.zentaria.gui.views.DiscardOperation;
import com.zentaria.gui.views.MessageView;
import com.zentaria.gui.views.ViewShellWindow;
import com.zentaria.guiclient.actions.ClientDevAction;
import com.zentaria.guiclient.views.ClientProgressWindow;
import com.zentaria.guiclient.views.ConnectView;
import com.zentaria.systemutils.SystemUtil;
import com.zentaria.util.classes.FontSpec;
import com.zentaria.util.classes.ServerAddress;
import com.zentaria.util.exceptions.FlException;
import com.zentaria.util.interfaces.XmlDocument;
import com.zentaria.util.interfaces.XmlElement;
import com.zentaria.util.logger.FlLogger;
import com.zentaria.util.methods.FlLocale;
import com.zentaria.util.methods.ModelFileUtil;
import com.zentaria.util.methods.PluginUtil;
import com.zentaria.util.usermanager.UserManager;
import com.zentaria.util.usermanager.UserManagerFactory;
import com.zentaria.util.webclient.WebClientManager;
import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.CsPushButton;
import com.zentaria.widgets.CsStandaloneUI;
import com.zentaria.widgets.CsToolkitDisplay;
import com.zentaria.widgets.CsWindow;
import com.zentaria.widgets.EventQueueTask;
import com.zentaria.widgets.events.CsTriggerEvent;
import com.zentaria.widgets.events.CsWindowEvent;
import com.zentaria.widgets.events.ICsTriggerListener;
import com.zentaria.widgets.interfaces.ICsMenuManager;
import com.zentaria.widgets.menus.CsMenuManager;
import com.zentaria.widgets.menus.CsRibbonAndMainMenuInfo;
import com.zentaria.widgets.menus.CsRibbonAndMainMenuManager;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.swt.widgets.Shell;

public class CsClientApplication extends CsApplication {
	/**
	 * Holds the most recently constructed instance and stays null until the constructor runs.
	 */
	private static CsClientApplication clientInstance;

	public CsClientApplication() { 
		clientInstance = this;
	}

	/**
	 * Returns null if no CsClientApplication has been constructed yet.
	 */
	public static CsClientApplication getClientInstance() {

		return clientInstance;
	}

	@Override
	public Object doStart(String[] appArgs) throws Exception {
		boolean isLinuxDesktop = SystemUtil.isLinux && !SystemUtil.isRWT();
		// Creating a JLabel makes Swing classes load and initialise before the rest of startup, on
		// Linux outside RWT only; the label itself is discarded.
		if (isLinuxDesktop) {
			new JLabel();
		}
		// Removes any inherited cs.graphics value before startApplication runs.
		System.clearProperty("cs.graphics");
		this.appArgs = appArgs;
		try {
			startApplication();
		} catch (Exception e1) {
			// Checked startup failures are rethrown unchecked, so a failed start never reaches the
			// exit-code choice below.
			throw new RuntimeException(e1);
		}

		// Any value of cs.restart, even an empty one, selects relaunch; createRelaunchArgs runs
		// first so the arguments are ready when EXIT_RELAUNCH is returned.
		if (System.getProperty("cs.restart") != null) {
			createRelaunchArgs();
			return IApplication.EXIT_RELAUNCH;
		} else {
			return IApplication.EXIT_OK;
		}
	}

	@Override
	public String getProductName() { 
		return "ZENTARIA Multiphysics";
	}

	@Override
	protected DesktopWindow getNewDesktopWindow(String model) {
		final MainWindow window = MainWindow.createMainWindow(this);
		// In RWT mode every new window registers its own listener, so a web client disconnect
		// force-closes each window created this way.
		if (SystemUtil.isRWT())
			WebClientManager.getWebClient().addDisconnectListener(() -> {
        		window.forceClose();
        	});
		return window;
	}

	@Override
	protected DesktopWindow getNewRunApplicationDesktopWindow(
			DesktopWindow desktop, String model) {
		// The desktop argument is ignored, so run-application windows are ordinary main windows.
		return getNewDesktopWindow(model);
	}

	@Override
	public ICsMenuManager createToolbarManager(DesktopWindow window) {
		return new ClientMainToolbarManager();
	}
	
	@Override
	public CsRibbonAndMainMenuManager createRibbonAndMenuManager(DesktopWindow window) {
		CsMenuManager menuMan = new CsMenuManager();
		// Outside develop mode the menu manager stays empty.
		if (SystemUtil.isDevelop()) {
			menuMan.addMenu("develop", "#&CsDevelop", null);
			menuMan.addMenu("runmodels", "#Generate Model",
					new CsIcon("dev_app.png"), "develop");
			menuMan.addMenu("automodels", "#Automatic Modeling",
					new CsIcon("dev_automatic_modeling.png"), "develop");
			// Actions are added in enum order; for each one an optional separator comes first,
			// then its menus, then the action at its menu path.
			for (ClientDevAction.Type action : ClientDevAction.Type.values()) {
				if(action.hasSeparator()){
					menuMan.addSeparator("develop");
				}
				action.addMenus(menuMan);
				menuMan.addAction(action.getActionId(), action.getMenuPath());
			}
			addContributorActions(menuMan);
		}
		return new CsRibbonAndMainMenuManager(menuMan, new CsRibbonAndMainMenuInfo());
	}

	private void addContributorActions(CsMenuManager menuMan) {
		com.zentaria.guiclient.actions.ActionContributor[] contributors = PluginUtil
				.getExtensions(
						ClientActionManager.ACTION_CONTRIBUTOR_EXTENSION,
						com.zentaria.guiclient.actions.ActionContributor.class);
		// Each contributor's items get their own leading separator, so three contributors add
		// three separators to the develop menu.
		for (int i = 0; i < contributors.length; i++) {			
			menuMan.addSeparator("develop");
			contributors[i].addMenuItems(menuMan);
		}
	}
	
	@Override
	protected void doPostInit(DesktopWindow window) {
		final MainWindow mainWindow = (MainWindow) window;
    	// Returns early when the renderer is not initiated, so neither the connect flow nor
    	// standalone mode starts.
    	if (!mainWindow.isRendererInitiated()) {
    		return;
    	}
    	if (SystemUtil.isRWT())
    		SWTDesktop.initializeWidgetProxy();
    	// Only the exact value "on" selects client-only mode; any other value, or none, falls
    	// through to initializeStandAlone.
    	if ("on".equals(System.getProperty("cs.clientonly")))
    		mainWindow.getDisplay().asyncExec(new EventQueueTask() {
    			
    			@Override
    			public void runTask() {
    				System.setProperty("cs.dotnet", "on");
    	    		mainWindow.getPerspectiveManager().setPerspective(PerspectiveManager.PerspectiveID.DEFAULT);
    	    		
    				boolean isConnecting = false;
    				
    				// An empty disconnect info is handed to the DisconnectInfoOperation, so it has
    				// no user names or entries to report.
    				final NDisconnectInfo info = new NDisconnectInfo("",new String[0],new String[0],new String[0]);
    				
    				ViewManager viewManager = mainWindow.getViewManager();
    				final ConnectView view = new ConnectView(mainWindow);
    				view.setApplyOperations(new ConnectView.ConnectOperation[] {view.new DefaultConnectOperation(), view.new DisconnectInfoOperation(info)});
    				
    				// With cs.connect set, the dialog is skipped and a connection is made with
    				// stored credentials behind a progress window.
    				if (System.getProperty("cs.connect") != null) {
    					String title = FlLocale.getString("Progress");
    					ClientProgressWindow progressWindow = new ClientProgressWindow(mainWindow, title);
    					progressWindow.setDescription('#'+title);
    					progressWindow.setMessage(FlLocale.getString("Connecting") + "...");
    					// RWT shows a normal progress bar; desktop mode shows an indeterminate
    					// one.
    					if(SystemUtil.isRWT())
    						progressWindow.setProgressStyle(ClientProgressWindow.CsProgressStyle.NORMAL);
    					else
    						progressWindow.setProgressStyle(ClientProgressWindow.CsProgressStyle.INDETERMINATE);
    					progressWindow.setCancelShown(false);
    					viewManager.showDialogAsync(progressWindow, true, false);

    					ServerConnectionPreferences clientConfig = ServerConnectionPreferences.getInstance();
    					// The host comes from cs.connecthost, then the stored host, then
    					// localhost. The port comes from cs.connectport, then the secondary port
    					// if enabled and set, then the stored port, then 2036. If preferences are
    					// null, both properties are ignored; for example, cs.connectport=3000
    					// still yields localhost:2036.
    					String host = "localhost";
    					String port = "2036";
    					if (clientConfig != null) {
    						if (System.getProperty("cs.connecthost") != null) {
    							host = System.getProperty("cs.connecthost");
    						} else if (clientConfig.getHost() != null) {
    							host = clientConfig.getHost();
    						}
    						if (System.getProperty("cs.connectport") != null) {
    							port = System.getProperty("cs.connectport");
    						} else if (clientConfig.useSecondaryPort() && clientConfig.getSecondaryPort() != null) {
    							port = clientConfig.getSecondaryPort();
    						} else if (clientConfig.getPort() != null) {
    							port = clientConfig.getPort();
    						}
    					}

    					UserManager userManager = UserManagerFactory.getUserManager();
    					String user = System.getProperty("cs.user");
    					// Without cs.user, the first stored user name is used, in the collection's
    					// iteration order.
    					if (user == null && !userManager.getUserNames().isEmpty()) {
    						user = userManager.getUserNames().iterator().next();
    					}
    					char[] password = userManager.getPassword(user);
    					if (user != null && password != null) {
    						view.doAutoConnect(ServerAddress.create(host, port, false), user, new String(password), true);
    						isConnecting = true;
    					} else {
    						// With no usable credentials the task throws, so neither a connection
    						// nor the connect dialog follows.
    						throw new FlException("Could_not_find_a_stored_username_and_password");
    					}
    				}

    				// Only when no auto-connect started does the view become its own apply
    				// operation and show as a dialog; discarding it closes the main window.
    				if (!isConnecting) {
						view.addApplyOperation(view);
						view.addDiscardOperation(new DiscardOperation() {
							@Override
							public void discard() {
								mainWindow.close();
							}
						});
						viewManager.showDialogAsync(view);
					}
    			}
    		});
		else
			mainWindow.initializeStandAlone();
	}
	
	@Override
	public void doDisplayVersion(StringWriter sw) {
		showMessage(sw.toString());
	}

	@Override
	public void doDisplayHelp(StringWriter sw) {
		// Model help is shown only when cs.help names an existing file; otherwise the generic
		// option list is printed.
		String help = System.getProperty("cs.help", "");
		if (help.length()>0 && new File(help).exists()) {
			showModelHelp(help);
		}
		else {
			PrintWriter pw = new PrintWriter(sw);
			// The client header and the server and port options are included only when
			// cs.clientdesktop is exactly "on".
			if("on".equals(System.getProperty("cs.clientdesktop"))) {
				pw.println("Client options:");
			}
			pw.println();
			pw.println("   -open <filename>             The file to open");
			pw.println("   -edit <filename>             The application file to edit");
			pw.println("   -run  <filename>             The application file to run");
			pw.println();
			pw.println("Options when running an application:");
			pw.println();
			pw.println("   -appargnames  <names>        Comma-separated list of argument names");
			pw.println("   -appargvalues <values>       Comma-separated list of argument values");
			pw.println("   -appargsfile  <filename>     A file with arguments to the application");
			pw.println("                                Each line in the file should have the format");
			pw.println("                                  <name>=<value>");
			pw.println("   -appargvarlist  <names>      Comma-separated list of argument names");
			pw.println("                                  whose values are on file");
			pw.println("   -appargfilelist <filenames>  Comma-separated list of file names");
			pw.println("                                  Each file contains the value for one argument");
			if("on".equals(System.getProperty("cs.clientdesktop"))) {
				pw.println("   -port <server port number>   Server port number");
				pw.println("   -server <server address>     Server address (IP address)");
			}
			pw.println();
			pw.println("Example:");
			pw.println();
			pw.println("   zentaria -open <filename>");
			pw.println();
			// Closing the PrintWriter also closes the StringWriter, which has no effect on its
			// buffer, so sw.toString still returns the text.
			pw.close();
			showMessage(sw.toString());
		}
	}
	
	/**
	 * Only the first modelInfo element and its first appArgumentInfo element are read; if any step
	 * is missing or empty, help stays empty and a fallback message is shown.
	 */
	private void showModelHelp(String modelfile) {
		String help = "";
		XmlDocument doc = ModelFileUtil.readXmlEntry(modelfile, "modelinfo.xml");
		if (doc != null) {
			XmlElement[] nodes = doc.getElements("modelInfo");
			if (nodes.length > 0) {
				XmlElement[] appinfonodes = nodes[0].getElements("appArgumentInfo");
				if (appinfonodes.length > 0) {
					XmlElement[] argNodes = appinfonodes[0].getElements("appArgument");
					if (argNodes.length > 0) {
						help = buildArgumentHelp(argNodes);
					}
				}
			}
		}
		if (help.length() == 0) {
			showMessage("No application help found.");
		} else {
			showMessage(help);
		}
	}
	
	private String buildArgumentHelp(XmlElement[] argNodes) {
		List args = new ArrayList();
		for (XmlElement argNode : argNodes)
			args.add(new com.zentaria.util.arghelp.ArgumentHelp(argNode.getAttribute("name"), argNode.getAttribute("help")));
		return com.zentaria.util.arghelp.HelpFormatter.format(args);
	}
	
	/**
	 * RWT sends the text to the log, Windows opens a help window, and any other platform prints to
	 * standard output.
	 */
	private void showMessage(final String msg) {
		if (SystemUtil.isRWT()) {
			FlLogger.log(msg);
		} else if (SystemUtil.isWindows()) {
			showHelpWindow(msg);
		} else {
			System.out.println(msg);
		}
	}

	/**
	 * The shell and view are created synchronously on the display thread; the one-element arrays
	 * carry them back out of the anonymous task. Both the OK button and closing the window end the
	 * process with System.exit(0).
	 */
	private void showHelpWindow(final String message) {
		CsStandaloneUI.INSTANCE.initialize();

		final Shell[] shells = new Shell[1];
		final MessageView[] views = new MessageView[1];

		CsToolkitDisplay.getDefault().syncExec(new EventQueueTask() {
			@Override
			public void runTask() {
				shells[0] = new Shell();
				ViewManager.DialogInfo dialogInfo = new ViewManager.DialogInfo("#ZENTARIA", '#'+message); //$NON-NLS-1$
				views[0] = new MessageView("help", dialogInfo);
				views[0].preInit();
				views[0].preShow();
			}
		});

		// The message label uses a monospaced font so the padded option columns line up.
		views[0].getLabel("message_lbl").setFont(new FontSpec("Courier", 10));
		CsPushButton okButton = views[0].getPushButton("ok");
		okButton.setAsDefault();
		okButton.addTriggerListener(new ICsTriggerListener() {
			@Override
			public void triggerActivated(CsTriggerEvent event) {
				System.exit(0);
			}
		});

		CsWindow win = new ViewShellWindow(shells[0], views[0]) {
			public void windowClosing(CsWindowEvent evt) {
				System.exit(0);
			}
		};
		// osgi.noShutdown is set before the window is shown.
		System.setProperty("osgi.noShutdown", "true");
		win.show();
	}
	
	/**
	 * Preloading currently consists only of loading preferences.
	 */
	public static void preload() {
		preloadPreferences();
	}
}
