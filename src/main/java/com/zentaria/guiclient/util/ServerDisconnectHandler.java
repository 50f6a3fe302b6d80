/*
 * Handles a lost server connection. onDisconnected disposes the CommandManager that reported the
 * disconnect and detaches graphics from the window's renderer. It then runs ReconnectTask
 * synchronously on the display thread. That task destroys the graphics context of every MainWindow
 * in the window manager, resets each one, and shows a reconnect dialog whose callback calls
 * reconnect. reconnect opens a reconnect ConnectView with the stored session token and connects
 * again with the saved server, user and password hash.
 */
package com.zentaria.guiclient.util;

import com.zentaria.client.interfaces.CommandManager;
import com.zentaria.client.interfaces.DisconnectListener;
import com.zentaria.gui.DesktopWindow;
import com.zentaria.gui.ViewManager;
import com.zentaria.guiclient.CsClientApplication;
import com.zentaria.guiclient.MainWindow;
import com.zentaria.guiclient.views.ConnectView;
import com.zentaria.guiclient.views.ReconnectView;
import com.zentaria.renderer.interfaces.IRendererClient;
import com.zentaria.util.classes.ServerInfo;
import com.zentaria.widgets.EventQueueTask;

/**
 * Displays a "reconnect" dialog when the connection to the server is broken.
 * It also disposes the CommandManager that detected the disconnect. 
 * 
 */
public class ServerDisconnectHandler implements DisconnectListener {
    
    private final MainWindow window;
    private final ServerInfo server;
    private final String user;
    private final String passwordHash;
    private final boolean autoConnect;
    private final String sessionToken;
    
    public ServerDisconnectHandler(MainWindow owningWindow, ServerInfo server, String user, String passwordHash, boolean autoConnect, String sessionToken) {
        // Every argument except autoConnect is checked here, so reconnect can never receive a null
        // server, user, hash or token.
        if (owningWindow == null) {
            throw new NullPointerException("owningWindow");
        }
        if (server == null) {
            throw new NullPointerException("server");
        }
        if (user == null) {
            throw new NullPointerException("user");
        }
        if (passwordHash == null) {
            throw new NullPointerException("passwordHash");
        }
        if (sessionToken == null) {
            throw new NullPointerException("sessionToken");
        }
        
        this.window = owningWindow;
        this.server = server;
        this.user = user;
        this.passwordHash = passwordHash;
        this.autoConnect = autoConnect;
        this.sessionToken = sessionToken;
    }
    
    void reconnect() {
        ConnectView connectView = ConnectView.createReconnectWindow(window, sessionToken);
        connectView.connect(server, user, passwordHash, false, autoConnect);
    }

    @Override
    public void onDisconnected(CommandManager commandManager) {
        // The manager is disposed before any display work, so it is released before the dialog is
        // set up.
        commandManager.dispose();
        final IRendererClient renderer = window.getRenderer();
        // A window may have no renderer, and in that case there are no graphics to disconnect.
        if (renderer != null) {
            renderer.disconnectGraphics();
        }

        window.getDisplay().syncExec(new ReconnectTask(this));
    }
    
    private static class ReconnectTask extends EventQueueTask {

        private final ServerDisconnectHandler handler;
        
        ReconnectTask(ServerDisconnectHandler owner) {
            handler = owner;
        }
        
        @Override
        public void runTask() {
            // Mark all windows inactive
            for (DesktopWindow window : CsClientApplication.getClientInstance().getWindowManager()) {
                // Only MainWindow instances have their graphics context destroyed; other desktop
                // windows are skipped.
                if(window instanceof MainWindow) {
                    MainWindow mainWindow = (MainWindow) window;
                    mainWindow.DestroyGraphicsContext();
                    window.reset();
                }
            }
            
            // Show reconnect dialog
            ViewManager vm = handler.window.getViewManager();
            // A reconnect view already registered under this id is reused; otherwise a new one is
            // created. The cast requires that any view under that id is a ReconnectView.
            ReconnectView view = (ReconnectView) vm.getView("reconnecttoserver");
            if (view == null) {
                view = new ReconnectView();
            }
            // The callback only calls reconnect, so it reuses the credentials and token given at
            // construction.
            view.initialize(handler.window, new Runnable() {
                @Override
                public void run() {
                    handler.reconnect();
                }
            });
            
            vm.showDialogAsync(view , false, false);
        }
        
    }

}
