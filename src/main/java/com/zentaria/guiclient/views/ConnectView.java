package com.zentaria.guiclient.views;

import com.zentaria.client.communicationutil.ClientCadOperation;
import com.zentaria.client.communicationutil.ClientFileManager;
import com.zentaria.client.interfaces.ClientAnswerHandler;
import com.zentaria.client.interfaces.CommandManager;
import com.zentaria.client.interfaces.EmptyCommandManager;
import com.zentaria.client.interfaces.FileAnswerHandler;
import com.zentaria.client.interfaces.RemoteCommandManager;
import com.zentaria.client.interfaces.ServerConnectionPreferences;
import com.zentaria.client.interfaces.ShutdownCommand;
import com.zentaria.communication.ClientShutdownDecision;
import com.zentaria.communication.ndata.NDisconnectInfo;
import com.zentaria.gui.views.DesktopDialog;
import com.zentaria.guiclient.MainWindow;
import com.zentaria.guiclient.util.ServerDisconnectHandler;
import com.zentaria.util.classes.ServerAddress;
import com.zentaria.util.classes.ServerInfo;
import com.zentaria.widgets.CsButtonPanel;
import com.zentaria.widgets.CsContentPanel;
import com.zentaria.widgets.CsLabel;
import com.zentaria.widgets.CsTextField;
import com.zentaria.widgets.events.CsTriggerEvent;
import com.zentaria.widgets.events.ICsTriggerListener;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * The dialog to connect to a server: host, port, user name and password.
 * Connecting runs the connect operations in order; discarding runs the discard operations.
 */
public class ConnectView extends DesktopDialog implements Runnable {

    public static final String TAG = "connecttoserver";

    private final MainWindow mainWindow;
    private final List<Runnable> applyOperations = new ArrayList<>();
    private final List<com.zentaria.gui.views.DiscardOperation> discardOperations = new ArrayList<>();
    private ConnectOperation[] connectOperations = new ConnectOperation[0];

    private final CsTextField hostField = new CsTextField("host", CsTextField.Width.DEFAULT);
    private final CsTextField portField = new CsTextField("port", CsTextField.Width.DEFAULT);
    private final CsTextField userField = new CsTextField("username", CsTextField.Width.DEFAULT);
    private final CsTextField passwordField = new CsTextField("password", CsTextField.Width.DEFAULT);
    private final CsLabel messageLabel = new CsLabel("message", "");

    // The connection being made
    private ServerInfo server;
    private String user;
    private String passwordHash;
    private boolean autoConnect;
    private String sessionToken;
    private CommandManager previous;
    private RemoteCommandManager manager;
    private ClientFileManager fileManager;
    private ClientCadOperation cadOperation;

    public ConnectView(MainWindow mainWindow) {
        super(TAG);
        this.mainWindow = mainWindow;
        this.setDescription("Connect_to_Server");

        ServerConnectionPreferences preferences = ServerConnectionPreferences.getInstance();
        hostField.setText(preferences != null && preferences.getHost() != null ? preferences.getHost() : "localhost");
        portField.setText(preferences != null && preferences.getPort() != null ? preferences.getPort() : "2036");
        passwordField.setPassword(true);
    }

    /**
     * Creates the view that connects again to the session of a lost connection and opens its desktop.
     *
     * @param mainWindow the main window whose connection was lost
     * @param sessionToken the session to connect to
     */
    public static ConnectView createReconnectWindow(MainWindow mainWindow, String sessionToken) {
        ConnectView view = new ConnectView(mainWindow);
        view.sessionToken = sessionToken;
        view.setApplyOperations(view.new ReconnectOperation(view.new DisconnectSettings(null)));
        return view;
    }

    /**
     * Sets what connecting does, in order.
     */
    public void setApplyOperations(ConnectOperation... operations) {
        this.connectOperations = operations;
    }

    /**
     * Adds an operation run when the user clicks Connect.
     */
    public void addApplyOperation(Runnable operation) {
        if (!applyOperations.contains(operation)) {
            applyOperations.add(operation);
        }
    }

    /**
     * Adds an operation run when the user cancels or closes the dialog.
     */
    public void addDiscardOperation(com.zentaria.gui.views.DiscardOperation operation) {
        discardOperations.add(operation);
    }

    @Override
    public String getContainerTag() {
        return "dialog";
    }

    @Override
    protected CsContentPanel createContentPanel() {
        CsContentPanel contentPanel = new CsContentPanel();
        contentPanel.setMargins(20, 20, 10, 20);

        contentPanel.add(new CsLabel("Server:"), 0, 0);
        contentPanel.add(hostField, 0, 1);
        contentPanel.add(new CsLabel("Port:"), 0, 2);
        contentPanel.add(portField, 0, 3);
        contentPanel.add(new CsLabel("Username:"), 1, 0);
        contentPanel.addSpan(userField, 1, 1, 1, 3);
        contentPanel.add(new CsLabel("Password:"), 2, 0);
        contentPanel.addSpan(passwordField, 2, 1, 1, 3);
        contentPanel.addSpan(messageLabel, 3, 0, 1, 4);

        contentPanel.setHorizontalAlignment(6);
        CsButtonPanel bp = new CsButtonPanel("button_panel",
                new String[]{"connect_button", "cancel_button"},
                new String[]{"Connect", "Cancel"});
        bp.addButtonListener(new ICsTriggerListener() {
            @Override
            public void triggerActivated(CsTriggerEvent event) {
                if ("connect_button".equals(event.getWidget().getTag())) {
                    applyAll();
                } else {
                    mainWindow.getViewManager().hideDialog(ConnectView.this);
                    discardAll();
                }
            }
        });
        contentPanel.addSpan(bp, 4, 0, 1, 4);
        contentPanel.setDefaultButton(bp.getPushButton("connect_button"));

        return contentPanel;
    }

    @Override
    public void onHide(boolean closing) {
        super.onHide(closing);
        if (closing) {
            discardAll();
        }
    }

    private void applyAll() {
        try {
            for (Runnable operation : applyOperations) {
                operation.run();
            }
            mainWindow.getViewManager().hideDialog(this);
        } catch (RuntimeException e) {
            messageLabel.setText("#" + e.getMessage());
        }
    }

    private void discardAll() {
        for (com.zentaria.gui.views.DiscardOperation operation : discardOperations) {
            operation.discard();
        }
    }

    /**
     * Connects with the server, user and password entered.
     */
    @Override
    public void run() {
        connect(new ServerInfo(ServerAddress.create(hostField.getText(), portField.getText(), false)),
                userField.getText(), hashPassword(passwordField.getText()), false, false);
    }

    /**
     * Connects with a stored user and password, without asking.
     *
     * @param showDialogOnFailure show this dialog with the error if connecting fails, else throw
     */
    public void doAutoConnect(ServerAddress address, String user, String password, boolean showDialogOnFailure) {
        userField.setText(user);
        passwordField.setText(password);
        try {
            connect(new ServerInfo(address), user, hashPassword(password), showDialogOnFailure, true);
        } finally {
            DesktopDialog progress = mainWindow.getViewManager().getView(ClientProgressWindow.ID);
            if (progress != null) {
                mainWindow.getViewManager().hideDialog(progress);
            }
        }
    }

    /**
     * Connects to the server and runs the connect operations; a lost connection later shows the reconnect dialog.
     *
     * @param showDialogOnFailure show this dialog with the error if connecting fails, else throw
     * @param autoConnect whether the user and password are the stored ones
     */
    public void connect(ServerInfo server, String user, String passwordHash, boolean showDialogOnFailure, boolean autoConnect) {
        this.server = server;
        this.user = user;
        this.passwordHash = passwordHash;
        this.autoConnect = autoConnect;
        this.previous = mainWindow.getCommandManager();
        this.manager = null;
        try {
            for (ConnectOperation operation : connectOperations) {
                operation.apply();
            }
        } catch (Exception e) {
            if (manager != null) {
                manager.dispose();
            }
            String message = "Could not connect to " + server.getDisplayName() + ": " + e.getMessage();
            if (!showDialogOnFailure) {
                throw new IllegalStateException(message, e);
            }
            hostField.setText(server.getAddress().getHost());
            portField.setText(String.valueOf(server.getAddress().getPort()));
            messageLabel.setText("#" + message);
            if (applyOperations.isEmpty()) {
                addApplyOperation(this);
            }
            if (discardOperations.isEmpty()) {
                addDiscardOperation(new DiscardOperation(null, false));
            }
            mainWindow.getViewManager().showDialogAsync(this);
        }
    }

    private static String hashPassword(String password) {
        try {
            StringBuilder hash = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
                hash.append(String.format("%02x", b));
            }
            return hash.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * One step of connecting.
     */
    public static abstract class ConnectOperation {
        protected abstract void apply() throws Exception;
    }

    /**
     * Opens the connection to the server as the command manager of the main window.
     */
    public class DefaultConnectOperation extends ConnectOperation {
        @Override
        protected void apply() throws Exception {
            manager = new RemoteCommandManager(server.getAddress().getHost(), server.getAddress().getPort());
            fileManager = new ClientFileManager();
            cadOperation = new ClientCadOperation(mainWindow.getProgressView());
            manager.setHandlers(new ClientAnswerHandler[] { mainWindow, new FileAnswerHandler(fileManager, cadOperation) },
                    mainWindow, mainWindow);
            manager.setServer(server);
            manager.setLogin(user, passwordHash, sessionToken);
        }
    }

    /**
     * Opens the desktop on the connected server, handing on the licenses and the model of the disconnect info,
     * and shows the reconnect dialog when the connection is lost.
     */
    public class DisconnectInfoOperation extends ConnectOperation {
        private final NDisconnectInfo info;

        public DisconnectInfoOperation(NDisconnectInfo info) {
            this.info = info;
        }

        @Override
        protected void apply() {
            mainWindow.openDesktop(manager, fileManager, cadOperation, info, previous);
            manager.addDisconnectListener(new ServerDisconnectHandler(mainWindow, server, user, passwordHash, autoConnect,
                    manager.getSessionToken()));
        }
    }

    /**
     * Closes the session of the main window's present command manager.
     */
    public class CloseOperation extends ConnectOperation {
        @Override
        protected void apply() {
            previous.runAndWait(new ShutdownCommand(ClientShutdownDecision.a));
            previous.dispose();
            mainWindow.setCommandManager(new EmptyCommandManager());
        }
    }

    /**
     * What a disconnect from the present session hands on to the next one.
     */
    public class DisconnectSettings {
        private final NDisconnectInfo info;

        public DisconnectSettings(NDisconnectInfo info) {
            this.info = info;
        }
    }

    /**
     * Connects to the server and opens the desktop there with the disconnect settings.
     */
    public class ReconnectOperation extends ConnectOperation {
        private final DisconnectSettings settings;

        public ReconnectOperation(DisconnectSettings settings) {
            this.settings = settings;
        }

        @Override
        protected void apply() throws Exception {
            new DefaultConnectOperation().apply();
            new DisconnectInfoOperation(settings.info).apply();
        }
    }

    /**
     * Leaves the server: back to the stand-alone client with the disconnect info if it is a client desktop,
     * else closes the main window.
     */
    public class DiscardOperation extends com.zentaria.gui.views.DiscardOperation {
        private final NDisconnectInfo info;
        private final boolean clientDesktop;

        public DiscardOperation(NDisconnectInfo info, boolean clientDesktop) {
            this.info = info;
            this.clientDesktop = clientDesktop;
        }

        @Override
        public void discard() {
            if (clientDesktop) {
                CommandManager current = mainWindow.getCommandManager();
                current.dispose();
                mainWindow.initializeStandAlone(info, current);
            } else {
                mainWindow.forceClose();
            }
        }
    }
}
