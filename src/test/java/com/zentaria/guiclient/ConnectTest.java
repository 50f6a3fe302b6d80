/*
 * Each test gets a StandInServer thread on a free loopback port. The client then connects through
 * the connect view, the auto-connect properties, the disconnect dialog, or a RemoteCommandManager
 * set up by hand. sent() then shows the login sequence CONNECT, SESSION_INIT, SESSION_SETUP. The
 * server field always holds the socket that is listening at the moment, so after-each closes the
 * right one and clears the connection properties.
 */
package com.zentaria.guiclient;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.client.interfaces.*;
import com.zentaria.client.server.StandInServer;
import com.zentaria.communication.ndata.*;
import com.zentaria.gui.views.DesktopDialog;
import com.zentaria.guiclient.util.ServerDisconnectHandler;
import com.zentaria.guiclient.views.ConnectView;
import com.zentaria.guiclient.views.ReconnectView;
import com.zentaria.util.classes.*;
import com.zentaria.util.exceptions.FlException;
import com.zentaria.widgets.*;

import java.io.IOException;
import java.net.*;
import java.nio.file.Files;
import java.util.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * J17, J18: the stand-in server process runs here on a free local port. Without a workbench MainWindow.openDesktop
 * stops after CONNECT, SESSION_INIT, SESSION_SETUP (getOpenOptionalViews); the connect view shows that as a failure.
 */
class ConnectTest extends ClientTestBase {

    /**
     * The same value appears in the expected CONNECT line and is passed to setLogin and the
     * disconnect handler, so a reconnect must send it unchanged.
     */
    private static final String HASH = "2bb1b87d13acad6621975845e70f331de99e587ba9d7a8235e210fccde5a0411"; // of "secret"

    private ServerSocket server;

    @BeforeEach
    void startServer() throws IOException {
        // Port 0 lets the system choose a free port, with a backlog of 50, bound to loopback only.
        serve(new ServerSocket(0, 50, InetAddress.getLoopbackAddress()));
    }

    @AfterEach
    void stopServer() throws IOException {
        server.close();
        for (String name : new String[] { "cs.clientonly", "cs.connect", "cs.connecthost", "cs.connectport" })
            System.clearProperty(name);
    }

    private void serve(ServerSocket socket) {
        // Recorded before the thread starts, so the tests can read the port and stopServer can
        // close this socket.
        server = socket;
        Thread thread = new Thread(() -> StandInServer.serve(socket));
        // A daemon thread cannot keep the JVM alive while the serve loop waits for clients.
        thread.setDaemon(true);
        thread.start();
    }

    private ConnectView connectView() {
        // Doubles as an assertion that the view is shown, so every caller also checks visibility.
        ConnectView view = (ConnectView) window.getViewManager().getView(ConnectView.TAG);
        assertTrue(window.getViewManager().isShown(view));
        return view;
    }

    private static void type(DesktopDialog view, String field, String text) {
        ((CsTextField) view.getWidget(field)).userSetText(text);
    }

    private static String text(DesktopDialog view, String widget) {
        CsWidget w = view.getWidget(widget);
        // Covers labels and text fields only; any other widget fails the cast.
        return w instanceof CsLabel ? ((CsLabel) w).getText() : ((CsTextField) w).getText();
    }

    /**
     * Walks container cells depth first and collects non-empty label texts in cell order. The
     * reconnect view's messages are read this way.
     */
    private static List<String> texts(CsWidget widget) {
        List<String> texts = new ArrayList<>();
        if (widget instanceof CsLabel && !((CsLabel) widget).getText().isEmpty())
            texts.add(((CsLabel) widget).getText());
        if (widget instanceof CsContainer)
            for (CsContainer.Cell cell : ((CsContainer) widget).getCells())
                texts.addAll(texts(cell.widget));
        return texts;
    }

    /**
     * The login goes after "User=" as given, so it can carry extra parameters, as in
     * connected("anna PasswordHash=" + HASH).
     */
    private static List<String> connected(String login) {
        return Arrays.asList("CONNECT User=" + login, "SESSION_INIT", "SESSION_SETUP");
    }

    /**
     * Runs the post-init step again on the existing window under the current properties. This is
     * why the auto-connect test can call it a second time after writing users.prefs.
     */
    private void clientOnly() {
        System.setProperty("cs.clientonly", "on");
        ((CsClientApplication) window.getApplication()).doPostInit(window);
    }

    @Test
    void connectDialogConnectsToTheServer() {
        clientOnly();
        ConnectView view = connectView();
        String port = String.valueOf(server.getLocalPort());
        type(view, "host", "localhost");
        type(view, "port", port);
        type(view, "username", "anna");
        type(view, "password", "secret");
        view.getPushButton("connect_button").click();
        assertEquals(connected("anna PasswordHash=" + HASH), sent());
        assertTrue(window.getCommandManager() instanceof RemoteCommandManager);
        assertEquals("localhost:" + port, window.getCommandManager().getServer().getDisplayName());
        // The view reports a failure even though the login lines were sent, because opening the
        // desktop stops after SESSION_SETUP.
        assertTrue(text(connectView(), "message").startsWith("#Could not connect to localhost:" + port + ": "));
    }

    @Test
    void autoConnectUsesTheStoredUser() throws IOException {
        System.setProperty("cs.connect", "on");
        System.setProperty("cs.connecthost", "localhost");
        System.setProperty("cs.connectport", String.valueOf(server.getLocalPort()));
        clientOnly();
        // With no stored user, auto-connect shows one error dialog and sends nothing.
        assertEquals(Arrays.asList("Error: " + new FlException("Could_not_find_a_stored_username_and_password")), dialogs());
        assertEquals(Arrays.asList(), sent());

        // This is the settings folder that ClientTestBase sets in cs.settingsdir, so users.prefs
        // is where the client looks for the stored user.
        Files.createDirectories(dir.resolve("settings"));
        Files.write(dir.resolve("settings/users.prefs"), "anna=secret\n".getBytes());
        clientOnly();
        assertEquals(connected("anna PasswordHash=" + HASH), sent());
        assertNull(window.getViewManager().getView("clientprogressview"));
        assertEquals(String.valueOf(server.getLocalPort()), text(connectView(), "port"));
        assertTrue(text(connectView(), "message").startsWith("#Could not connect to localhost:"));
    }

    /**
     * Starts a session under the given cs.clientdesktop value and applies a main window carrying
     * disconnectInfo, which brings up the connect view. Clearing the log keeps only what follows
     * the disconnect.
     */
    private ConnectView disconnect(String clientDesktop) {
        System.setProperty("cs.clientdesktop", clientDesktop);
        startStandAlone();
        NMainWindow nmw = new NMainWindow();
        nmw.disconnectInfo = new NDisconnectInfo("", new String[0], new String[0], new String[0]);
        apply(nmw);
        clearSent();
        return connectView();
    }

    @Test
    void serverDisconnectOffersReconnectCloseAndDiscard() {
        ConnectView view = disconnect("off");
        type(view, "port", String.valueOf(server.getLocalPort()));
        view.getPushButton("connect_button").click();
        // The shutdown decision goes to the old session before the new login, which has no user
        // name.
        assertEquals("SHUTDOWN Decision=a", sent().get(0));
        assertEquals(connected(" PasswordHash=e3b021cf675f0899c37facfd21ee4521f41936ef885fcc8988be15649731e707"), sent().subList(1, 4));

        // discard: a client desktop goes back to stand-alone (up to the workbench), else the window closes
        assertThrows(IllegalStateException.class, () -> disconnect("on").getPushButton("cancel_button").click());
        assertEquals(Arrays.asList("CONNECT", "SESSION_INIT", "SESSION_SETUP"), sent());
        // Without a client desktop, cancel drops the command manager and closes the window.
        disconnect("off").getPushButton("cancel_button").click();
        assertTrue(window.getCommandManager().isNull() && closed());
    }

    @Test
    void lostServerShowsReconnectAndReconnectingRestoresTheSession() throws Exception {
        int port = server.getLocalPort();
        // Built by hand, rather than through the connect view, so that the test can attach a
        // ServerDisconnectHandler that carries the session token.
        RemoteCommandManager manager = new RemoteCommandManager("localhost", port);
        manager.setHandlers(new ClientAnswerHandler[] { window }, window, window);
        manager.setLogin("anna", HASH, null);
        window.setCommandManager(manager);
        manager.runAndWait(new ConnectCommand());
        String session = manager.getSessionToken();
        manager.addDisconnectListener(new ServerDisconnectHandler(window, new ServerInfo(ServerAddress.create("localhost",
                String.valueOf(port), false)), "anna", HASH, false, session));

        // Closing the socket makes the client lose its server. The loop then polls up to 100
        // times, 50 ms apart (5 s), until the reconnect view exists.
        server.close();
        ReconnectView view = null;
        for (int i = 0; i < 100 && view == null; i++, Thread.sleep(50))
            view = (ReconnectView) window.getViewManager().getView(ReconnectView.ID);
        assertTrue(window.getViewManager().isShown(view));
        String attempt = "The connection to the server has been lost Attempting to automatically reconnect 1 of 5 attempts";
        assertEquals(Arrays.asList(attempt), texts(view.getContentPanel()));
        CsPushButton reconnect = view.getPushButton("reconnectbutton");
        // The button stays disabled while the first automatic attempt is running.
        assertFalse(reconnect.isEnabled());
        // after a second the first attempt fails (no server), the button comes back and the countdown runs
        for (int i = 0; i < 100 && !texts(view.getContentPanel()).contains("Retrying in 9 seconds"); i++)
            Thread.sleep(50);
        assertEquals(Arrays.asList(attempt, "Retrying in 9 seconds"), texts(view.getContentPanel()));
        assertTrue(reconnect.isEnabled());

        // Reuse-address lets the new socket bind the same port while the old one may still linger.
        // serve() then makes it the socket stopServer closes.
        ServerSocket again = new ServerSocket();
        again.setReuseAddress(true);
        again.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        serve(again);
        clearSent();
        reconnect.click();
        // The reconnect sends the earlier session token, and the manager keeps that same token.
        assertEquals(connected("anna PasswordHash=" + HASH + " Session=" + session), sent());
        assertEquals(session, window.getCommandManager().getSessionToken());
        assertEquals(Arrays.asList("The connection to the server was lost and all automatic attempts to reconnect failed",
                "Click reconnect to try again"), texts(view.getContentPanel()));
        // Exit drops the command manager and closes the window.
        view.getPushButton("exitbutton").click();
        assertTrue(window.getCommandManager().isNull() && closed());
    }
}
