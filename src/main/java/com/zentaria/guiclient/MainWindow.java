/*
 * Main desktop window of the GUI client. It opens a session through a command manager and then
 * applies each server answer that carries GUI data: perspectives, status line, progress displays,
 * toolbars, views, widgets, dialogs and renderer events. Answers can arrive on any thread and are
 * moved onto the toolkit event thread, either applied directly or taken from a queue in arrival
 * order. Answer flags fire one-shot graphics-init and graphics-disconnect handlers, which drive
 * the start-up step commands and the disconnect, reconnect and shutdown sequences. The command
 * manager is shared by all these paths and is swapped for a null manager when the window is reset
 * or force-closed.
 */
package com.zentaria.guiclient;

import com.zentaria.client.communicationutil.ClientCadOperation;
import com.zentaria.client.communicationutil.ClientFileManager;
import com.zentaria.client.interfaces.ClientAnswerHandler;
import com.zentaria.client.interfaces.ClientBridgeCommand;
import com.zentaria.client.interfaces.ClientCommunicationHandler;
import com.zentaria.client.interfaces.ClientDesktopHandler;
import com.zentaria.client.interfaces.ClientSingleProcessCommandManager;
import com.zentaria.client.interfaces.CommandManager;
import com.zentaria.client.interfaces.ConnectCommand;
import com.zentaria.client.interfaces.DisconnectCleanupCommand;
import com.zentaria.client.interfaces.DisconnectPrepareCommand;
import com.zentaria.client.interfaces.ErrorResponseCommand;
import com.zentaria.client.interfaces.FileAnswerHandler;
import com.zentaria.client.interfaces.NullCommandManager;
import com.zentaria.client.interfaces.ResponseCommand;
import com.zentaria.client.interfaces.SessionSetupCommand;
import com.zentaria.client.interfaces.ShutdownCommand;
import com.zentaria.client.util.ClientFileUtil;
import com.zentaria.client.util.TimingRegistry;
import com.zentaria.client.util.TimingTask;
import com.zentaria.communication.ClientShutdownDecision;
import com.zentaria.communication.CommandAnswer;
import com.zentaria.communication.ndata.NConflict;
import com.zentaria.communication.ndata.NDesktopSize;
import com.zentaria.communication.ndata.NDisconnectInfo;
import com.zentaria.communication.ndata.NMainWindow;
import com.zentaria.communication.ndata.NOpenFileBrowser;
import com.zentaria.communication.ndata.NProgressInfo;
import com.zentaria.communication.ndata.NServerLockedInfo;
import com.zentaria.communication.ndata.NView;
import com.zentaria.communication.ndata.NWebInfo;
import com.zentaria.communication.ndata.NWidgetBinaryData;
import com.zentaria.communication.ndata.NWidgetChange;
import com.zentaria.gui.DesktopTextRendererLogger;
import com.zentaria.gui.DesktopWindow;
import com.zentaria.gui.PerspectiveManager;
import com.zentaria.gui.ViewManager;
import com.zentaria.gui.swt.GeneralClientPerspective;
import com.zentaria.gui.swt.SWTDesktop;
import com.zentaria.gui.views.DesktopDialog;
import com.zentaria.gui.views.ErrorView;
import com.zentaria.gui.views.QuestionView;
import com.zentaria.guiclient.actions.ClientDevAction;
import com.zentaria.guiclient.actions.ClientMacAction;
import com.zentaria.guiclient.commands.ClientAddRecordingCommand;
import com.zentaria.guiclient.commands.ClipboardTextCommand;
import com.zentaria.guiclient.commands.ConnectionInfoCommand;
import com.zentaria.guiclient.commands.DataBlocksCommand;
import com.zentaria.guiclient.commands.DisconnectGraphicsCommand;
import com.zentaria.guiclient.commands.EmptyBridgeCommand;
import com.zentaria.guiclient.commands.EmptyWindowCommand;
import com.zentaria.guiclient.commands.InitialStartUpStateCommand;
import com.zentaria.guiclient.commands.MessageCommand;
import com.zentaria.guiclient.commands.OpenCloseViewsCommand;
import com.zentaria.guiclient.commands.OpenDesktopCommand;
import com.zentaria.guiclient.commands.OpenFileCommand;
import com.zentaria.guiclient.commands.PerspectiveCommand;
import com.zentaria.guiclient.commands.ScreenSizeCommand;
import com.zentaria.guiclient.commands.SetStepCommand;
import com.zentaria.guiclient.commands.ViewCommand;
import com.zentaria.guiclient.commands.WidgetEventCommand;
import com.zentaria.guiclient.commands.WindowStateCommand;
import com.zentaria.guiclient.views.ClientGenericWindow;
import com.zentaria.guiclient.views.ClientCanvas3dViewInfo;
import com.zentaria.guiclient.views.ClientModelBuilder;
import com.zentaria.guiclient.views.ClientProgressView;
import com.zentaria.guiclient.views.ClientProgressWindow;
import com.zentaria.guiclient.views.ConnectView;
import com.zentaria.renderer.client.RendererClientFactory;
import com.zentaria.renderer.client.RendererClientSetting;
import com.zentaria.renderer.client.RendererClientToolkitType;
import com.zentaria.renderer.client.RendererEventClientCreator;
import com.zentaria.renderer.client.RendererInitResult;
import com.zentaria.renderer.client.RendererStartupFailedHandler;
import com.zentaria.renderer.interfaces.IRendererClient;
import com.zentaria.renderer.interfaces.IRendererClientHandler;
import com.zentaria.systemutils.SystemUtil;
import com.zentaria.textrenderer.TextRendererClientLogger;
import com.zentaria.textrenderer.TextRendererService;
import com.zentaria.util.classes.FlFileTypes;
import com.zentaria.util.classes.FontSpec;
import com.zentaria.util.classes.ServerInfo;
import com.zentaria.util.datatransfer.PrimitiveBinarySerializer;
import com.zentaria.util.exceptions.FlException;
import com.zentaria.util.methods.ArrayUtil;
import com.zentaria.util.methods.FlLocale;
import com.zentaria.util.methods.FlStringUtil;
import com.zentaria.widgets.CsFileChooser;
import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.CsLabel;
import com.zentaria.widgets.CsProgressBar;
import com.zentaria.widgets.CsToolkitDisplay;
import com.zentaria.widgets.CsWidget;
import com.zentaria.widgets.EventQueueTask;
import com.zentaria.widgets.PerspectiveDefinition;
import com.zentaria.widgets.PerspectiveObjectView;
import com.zentaria.widgets.SystemIcon;
import com.zentaria.widgets.WidgetFactory;
import com.zentaria.widgets.actions.CsActionManager;
import com.zentaria.widgets.changes.WidgetChange;
import com.zentaria.widgets.events.CsDesktopToolbar;
import com.zentaria.widgets.interfaces.ICsStatusLineManager;
import com.zentaria.widgets.menus.CsToolBarManager;
import com.zentaria.widgets.recorder.WidgetRecorder;
import com.zentaria.widgets.tk.actionhandlers.IKeyboardAcceleratorHandler;
import com.zentaria.widgets.tk.interfaces.ITkWidgetFactory;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Queue;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class MainWindow extends DesktopWindow implements ClientAnswerHandler, ClientDesktopHandler, ClientCommunicationHandler, ErrorView.ErrorHandler, IRendererClientHandler 
{
    /**
     * Set together with the desktop tag when an answer carries an initial desktop tag, and
     * returned unchanged by getXTag.
     */
    private String xTag;
    /**
     * Starts as a NullCommandManager, so calls made before openDesktop reach a do-nothing manager
     * instead of failing on null. setCommandManager rejects null, and resetCommandManager disposes
     * the current manager before putting a fresh null manager back.
     */
    private CommandManager commandManager = new NullCommandManager();
    
    /**
     * Receives server-locked notices for other sessions only; handleServerLocked reports a lock
     * held by this manager's own session as an exception instead.
     */
    private final com.zentaria.guiclient.util.ServerLockDialogs lockedServerHandler;
    
    /**
     * Created lazily by updateProgress for the first window-style progress and reused after that;
     * reset drops it when the view manager still knows it.
     */
    private ClientProgressWindow progressWindow;
    /**
     * Tracks whether progressWindow is currently shown, so updateProgress shows it once and hides
     * it once rather than on every update.
     */
    private boolean progressDialogShown = false;
    /**
     * True while a user progress window is open. While it is set, updateProgress ignores every
     * target except PROGRESS_WINDOW and USER_PROGRESS_WINDOW.
     */
    private boolean windowProgressActive = false;

    private final WidgetChangeApplier widgetChangeApplier;
    private final DialogContentHandler dialogManager;
    
    /**
     * Holds the perspective definitions sent by the server. showPerspective, postShowInit and
     * getOpenOptionalViews read it, and applyMainWindow loads new definitions into it.
     */
    private final PerspectiveDefinitionRegistry  perspectiveDefinitionManager;
    /**
     * Stays null until the first answer that reports a lost license connection. It is then created
     * once, registered as a desktop listener and reused. While its dialog is visible,
     * fireDesktopAboutToClose lets the close go ahead without asking the server.
     */
    private com.zentaria.guiclient.util.LicenseConnectionHandler licenseConnectionListener;

    
    /**
     * Set by forceClose, so that a close request raised during the shutdown sequence goes straight
     * to the close listeners instead of sending guiexit to the server.
     */
    private boolean closing = false;
    private String lastTextFieldMouseUp;
    private IKeyboardAcceleratorHandler keyboardAcceleratorHandler;
    
    /**
     * Released once, by the graphics-init handler registered in openDesktop, after step commands 2
     * and 3 have returned. waitUntilInitialized blocks on it.
     */
    private CountDownLatch initLatch = new CountDownLatch(1);

    /**
     * Written by the macOS mouse filters and read by handleException, which may run on another
     * thread; volatile makes the latest value visible there.
     */
    private volatile boolean mouseButtonDown;
    /**
     * Exception-handling tasks held back while the primary mouse button is down on macOS.
     * handleMouseUp runs them in the order they were added.
     */
    private ConcurrentLinkedQueue<Runnable> pendingMouseUpTasks = new ConcurrentLinkedQueue<Runnable>();
    
    /**
     * Widget changes of type WidgetChange.ChangeType.A that arrived while the window was blocked.
     * flushDeferredWidgetChanges replays them once the window is unblocked.
     */
    private List<NWidgetChange> deferredWidgetChanges = new ArrayList<NWidgetChange>();
    
    /**
     * Static, so the flag belongs to the process rather than to one window.
     * revertToFactorySettings sets it, and fireDesktopClosing checks it to delete the workspace.
     */
    private static boolean deleteWorkspaceOnClose = false;
    
    /**
     * Insertion-ordered, so listeners are notified in the order they were added. A
     * ProgressLevelListener whose bar is gone removes itself from this set on its next
     * notification.
     */
    private LinkedHashSet<ProgressListener> progressListeners = new LinkedHashSet<ProgressListener>();
    
    /**
     * Set to true by openDesktop when the open-desktop answer reports isFirstXPLGUIStart, and
     * never reset in this class.
     */
    private boolean firstXPLGUIStart = false;

    /**
     * Binary widget data of the main windows being applied, one map per nested update, keyed by binary id.
     * An entry is removed when a widget change claims its data.
     */
    public Stack<HashMap<Integer, NWidgetBinaryData>> unclaimedWidgetBinaryData = new Stack<HashMap<Integer, NWidgetBinaryData>>();
    
    /**
     * Special states that can be entered at different places in the Desktop.
     */
    private Set<String> specialStates = new HashSet<String>();

	private boolean skipDocEnabled;
	

    /**
     * Called by applyMainWindow with each progress info an answer carries, in addition to the
     * progress view and window updates.
     */
    public interface ProgressListener
    {
        public void onProgress(NProgressInfo pi);
    }
    
    /**
     * Mirrors one detail level of progress onto a progress bar and a label. The label is either
     * passed in or looked up by its id on later updates. Auto update is switched off on every
     * widget it drives, so each value is set explicitly.
     */
    private class ProgressLevelListener implements ProgressListener
    {
        private CsProgressBar bar;
        private int level;
        private CsLabel label;
        private String text;

        public ProgressLevelListener(CsProgressBar bar, int level, CsLabel label)
        {
            this.bar = bar;
            this.bar.setAutoUpdate(false);
            this.level = level;
            this.label = label;
            this.label.setAutoUpdate(false);
            this.text = null;
        }

        public ProgressLevelListener(CsProgressBar bar, int level, String text)
        {
            this.bar = bar;
            this.bar.setAutoUpdate(false);
            this.level = level;
            this.label = null;
            this.text = text;
        }

        /**
         * Rounds the percentage half up to an int for the bar: 42.5 becomes 43 and 42.4 becomes
         * 42. An empty message clears the tooltip instead of setting an empty one.
         */
        private void updateLevel(double percentage, String message)
        {
            bar.setValue((int)(percentage+0.5));
            
            bar.setToolTipText("".equals(message) ? null : message);
            
            if( label != null )
            {
                label.setText(message);
            }
            else if( text != null && bar.getView().hasWidget(text) )
            {
                // The label with this id was not loaded when the listener was created
                CsWidget w = bar.getView().getWidget(text);
                // A widget found under the id is kept in label only if it really is a CsLabel, so
                // later calls take the direct branch and skip the lookup.
                if( w instanceof CsLabel )
                {
                    label = (CsLabel) w;
                    label.setAutoUpdate(false);
                    label.setText(message);
                }
            }
        }

        @Override
        public void onProgress(NProgressInfo pi)
        {
            if( bar != null && !bar.isDisposed() )
            {
                NProgressInfo.ProgressTarget pt = pi.getProgressTarget();
                // Only PROGRESS_VIEW progress with this level enabled updates the bar. The length
                // checks keep level inside both detailLevelEnabled and detailLevels, so a short
                // array resets the bar to 0 instead of throwing.
                if( pt == NProgressInfo.ProgressTarget.PROGRESS_VIEW && pi.detailLevelEnabled != null && pi.detailLevelEnabled.length > level && pi.detailLevelEnabled[level] && pi.detailLevels.length > level )
                {
                    // Each detail level row holds the message in column 0 and the percentage text
                    // in column 1.
                    String s = pi.detailLevels[level][1];
                    String message = pi.detailLevels[level][0];
                    double percentage = 0.0;
                    // Keeps only digits and dots, so "37.5 %" becomes "37.5". If what is left does
                    // not parse, for example "1.2.3", the exception is swallowed and the
                    // percentage stays 0.
                    s = s.replaceAll("[^0-9.]","");
                    try
                    {
                        percentage = Double.parseDouble(s);
                    }
                    catch( NumberFormatException e )
                    {
                        // ignore;
                    }
                    updateLevel(percentage, message);
                }
                else if( pt == NProgressInfo.ProgressTarget.PROGRESS_VIEW || pt == NProgressInfo.ProgressTarget.NONE )
                {
                    // Any other PROGRESS_VIEW info, or a NONE target, resets the level to 0 with
                    // an empty message, which also clears the tooltip and label. Other targets
                    // leave the bar as it is.
                    updateLevel(0, "");
                }
            }
            else
            {
                // A missing or disposed bar means its view is gone, so the listener unregisters
                // itself. This is allowed during notification because applyMainWindow iterates
                // over a copy of the listener set.
                progressListeners.remove(this);
            }
        }
    }
    
    /**
     * Constructs the window and then creates its renderer, which takes this window as its handler,
     * so the returned window always has a renderer.
     */
    public static MainWindow createMainWindow(CsClientApplication app)
    {
        final MainWindow mw = new MainWindow(app);
        mw.initRenderer();
        return mw;
    }

    /**
     * Installs the toolkit display and builds the toolkit desktop before the helper objects that
     * take this window are created. It then stores a default toolbar display mode in the
     * preferences if none is stored yet.
     */
    private MainWindow(CsClientApplication client)
    {
        super("mainwindowview", "", client);
        
        MainToolkitDisplay.install(this);

        initToolkitDesktop();
        getPerspectiveManager().setActive(false);
        perspectiveDefinitionManager = new PerspectiveDefinitionRegistry();
        widgetChangeApplier = new WidgetChangeApplier(this);
        dialogManager = new DialogContentHandler(this);
        lockedServerHandler = new com.zentaria.guiclient.util.ServerLockDialogs(this);
        rendererEventCreator = new RendererEventClientCreator();
       
        Properties prefs = com.zentaria.util.preferences.PreferenceStore.getInstance().getProperties(true);

        // Set the default value for the display mode of the desktop toolbar
        if (!prefs.containsKey("general.custom.desktoptoolbardisplaymode")) 
        {
            CsDesktopToolbar.DisplayMode buttonDisplayMode = CsDesktopToolbar.DisplayMode.STANDARD;

            // For a narrow screen, use the other display mode.
            int flowModeScreenLimit = 1024;
            // Screens up to 1024 pixels wide, or up to 1280 on Linux, get COMPACT. For example, a
            // 1280-wide screen is COMPACT on Linux but STANDARD elsewhere. The value is only
            // written when the key is absent, so a stored choice is never overwritten.
            if (SystemUtil.isLinux) 
            {
                flowModeScreenLimit = 1280;
            }
            int screenWidth = getDisplay().getScreenSize()[0];
            if (screenWidth <= flowModeScreenLimit) 
            {
                buttonDisplayMode = CsDesktopToolbar.DisplayMode.COMPACT;
            }

            prefs.put("general.custom.desktoptoolbardisplaymode", buttonDisplayMode.toString());
            com.zentaria.util.preferences.PreferenceStore.getInstance().setProperties(true, prefs);
        }
    }
    
    private IRendererClient renderer;
    private com.zentaria.util.renderer.RendererEventCreator rendererEventCreator;
   
    /**
     * Builds the renderer settings from the native display, the system font size and three pivot
     * icons, then creates the renderer with this window as its handler. It also routes text
     * renderer logging to this desktop and sets the default text font size from the display
     * default, using 9 when the display has no default font.
     */
    private void initRenderer()
    {
        CsIcon imgPivot =       new CsIcon("3dx_pivot.png");
        CsIcon imgPivotManual = new CsIcon("3dx_pivot_manual.png");
        CsIcon imgPivotLocked = new CsIcon("3dx_pivot_locked.png");
        
        RendererClientSetting setting = new RendererClientSetting(
                getDisplay().getNativeDisplay(), 
                ClientWidgetUtil.getSystemFont().getSize(), new com.zentaria.util.renderer.RendererImage[] {imgPivot, imgPivotManual, imgPivotLocked}, 
                RendererClientToolkitType.SWT);
        
        renderer = RendererClientFactory.INSTANCE.createRendererClient(setting, this);
        
        TextRendererClientLogger.setLogger(new DesktopTextRendererLogger(this));
        FontSpec defaultFont = getDisplay().getDefaultFont();
        int size = 9;
        if( defaultFont != null )
            size = defaultFont.getSize();
        TextRendererService.getInstance().setDefaultFont(new FontSpec("default", size));
    }
    
    public IRendererClient getRenderer()
    {
        return renderer;
    }
    
    @Override
    public CsToolkitDisplay getDisplay()
    {
        return super.getDisplay();
    }
    
    public WidgetRecorder getWidgetRecorder()
    {
        return getWidgetFactory().getWidgetRecorder();
    }

    public void clearWidgetRecorders() 
    {
        getWidgetRecorder().clear();
    }
    
    /**
     * Creates the SWT desktop, sends its exceptions to handleException and registers the keyboard
     * accelerator manager. applyMainWindow later casts that manager back to
     * KeyboardAcceleratorManager to set fixed accelerators.
     */
    private void initToolkitDesktop() 
    {
        toolkitDesktop = new SWTDesktop();
        toolkitDesktop.initialize(this, getApplication().getProductName());
        
        toolkitDesktop.setExceptionHandler(new com.zentaria.gui.toolkit.ExceptionHandler()
        {
            public void onException(Throwable t)
            {
                handleException(t);
            }
        });

        keyboardAcceleratorHandler = new KeyboardAcceleratorManager(this);
        toolkitDesktop.addKeyboardAcceleratorHandler(keyboardAcceleratorHandler);
        
        // On macOS only, display-wide filters track the primary button: pressing button 1 sets
        // mouseButtonDown, pressing any other button clears it, and any release runs the held-back
        // tasks. handleException uses this to delay error handling while the button is held.
        if (SystemUtil.isMacOSX) 
        {
            Display.getCurrent().addFilter(SWT.MouseDown, new Listener() {
                public void handleEvent(Event e)
                {
                    mouseButtonDown = (e.button == 1);
                }
            });
            Display.getCurrent().addFilter(SWT.MouseUp, new Listener() {
                public void handleEvent(Event e)
                {
                    handleMouseUp();
                }
            });
        }
    }

    /**
     * Clears the flag first, then polls until the queue is empty, so tasks added while it drains
     * also run. Each task hands its real work to the event thread itself.
     */
    public void handleMouseUp()
    {
        mouseButtonDown = false;
        while(!pendingMouseUpTasks.isEmpty())
        {
            Runnable r = pendingMouseUpTasks.poll();
            r.run();
        }
    }
    
    /**
     * Chooses the desktop perspective from the active workbench page. An undefined perspective,
     * PerspectiveID.i or PerspectiveID.a becomes PerspectiveID.a, or PerspectiveID.b when the rule
     * in the comment below allows it, and the result is shown as a start-up perspective. The
     * window is then raised to at least 200 by 200 pixels before the superclass finishes.
     */
    @Override
    public void postShowInit()
    {
        IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        IPerspectiveDescriptor gcp =page.getPerspective();
        PerspectiveManager.PerspectiveID desktopPerspectiveID = PerspectiveManager.fromId(gcp.getId());
        if( desktopPerspectiveID.isUndefined() || desktopPerspectiveID == PerspectiveManager.PerspectiveID.i || desktopPerspectiveID == PerspectiveManager.PerspectiveID.a)
        {
            desktopPerspectiveID = PerspectiveManager.PerspectiveID.a;
            // In client-only mode, only use the perspective if the server defines it
            if( !"on".equals(System.getProperty("cs.clientonly")) || perspectiveDefinitionManager.getDefinition(PerspectiveManager.PerspectiveID.b) != null )
            {
                String initID = PerspectiveManager.PerspectiveID.b.getId();
                // Switches to PerspectiveID.b only when a registered perspective with its id is
                // also one of the page's open perspectives.
                for( IPerspectiveDescriptor p : PlatformUI.getWorkbench().getPerspectiveRegistry().getPerspectives() )
                {
                    if( initID.equals(p.getId()) && ArrayUtil.contains(page.getOpenPerspectives(), p) )
                        desktopPerspectiveID = PerspectiveManager.PerspectiveID.b;
                }
            }
            showPerspective(desktopPerspectiveID, true);
        }
        if( desktopPerspectiveID == null )
            desktopPerspectiveID = PerspectiveManager.PerspectiveID.b;
        getPerspectiveManager().setDesktopPerspective(desktopPerspectiveID);
        int width = getWidth();
        int height = getHeight();
        
        // Each side is raised on its own: a 150 by 800 window becomes 200 by 800.
        if( width < 200 || height < 200 )
        {
            setSizeBg(Math.max(width, 200), Math.max(height, 200));
        }

        super.postShowInit();
    }

    /**
     * Reports a renderer start-up failure recorded by rendererStartupFailed. The error message, if
     * any, is shown with a leading "#", and the window is force-closed when no renderer can be
     * created at all. Nothing happens when no failure was recorded.
     */
    public void postWindowOpen()
    {
        if( rendererInitResult != null && rendererInitResult.startupFailed() )
        {
            String errorMessage = rendererInitResult.getErrorMessage();
            if( errorMessage != null )
            {
                getViewManager().showMessageDialog("Graphics_initialization_failed", "#" + errorMessage);
            }
            if( !rendererInitResult.canCreateRenderer() )
            {
                forceClose();
            }        
        }
    }
    
    
    /**
     * Any failure during start-up, checked or not, is turned into an FlException (unless it
     * already is one), marked to force the window closed, and passed to handleException.
     */
    public void initializeStandAlone()
    {
        try
        {
            initializeStandAlone(null, null);
        }
        catch (Throwable t)
        {
            FlException ex;
            if (t instanceof FlException)
            {
                ex = (FlException) t;
            }
            else
            {
                ex = new FlException(t);
            }
            ex.setForceClose(true);
            handleException(ex);
        }
    }
    
    /**
     * Initializes the stand-alone client, including the graphics.
     */
    public void initializeStandAlone(final NDisconnectInfo disconnectInfo, final CommandManager previous)
    {
        // The single-process manager sends answers both to this window and to a FileAnswerHandler
        // built on the same file manager and CAD operation; openDesktop then connects all of them
        // to that manager.
        final ClientFileManager fileManager = new ClientFileManager();
        final ClientCadOperation cadOperation = new ClientCadOperation(getProgressView());
        final ClientSingleProcessCommandManager singleProcessManager = new ClientSingleProcessCommandManager(
                new ClientAnswerHandler[] { this, new FileAnswerHandler(fileManager, cadOperation) },
                this, this);
        openDesktop(singleProcessManager, fileManager, cadOperation, disconnectInfo, previous);
    }

    /**
     * Opens the desktop, including the graphics, through the given command manager.
     */
    public void openDesktop(final CommandManager singleProcessManager, final ClientFileManager fileManager,
            final ClientCadOperation cadOperation, final NDisconnectInfo disconnectInfo, final CommandManager previous)
    {

        // The file manager, the CAD operation and this window get the same command manager before
        // any command runs, so every later command goes through it.
        fileManager.setEquationRenderer(new com.zentaria.guiclient.util.EquationImageRenderer(this));
        fileManager.setCommandManager(singleProcessManager);
        cadOperation.setCommandManager(singleProcessManager);
        setCommandManager(singleProcessManager);
        
        // One-element array, so the handler below can read the object id that only becomes known
        // when OpenDesktopCommand returns, well before graphics init finishes.
        final String[] objectToSelect = new String[1];
        // Runs once, from applyMainWindow, on the first answer with graphicsInitFinished set; the
        // handler list is dropped afterwards. Steps 2 and 3 are awaited before the latch is
        // released, so waitUntilInitialized returns only after both have completed. The remaining
        // commands are queued without waiting.
        addGraphicsInitEventHandler(new GraphicsInitHandler() {
            @Override
            public void run()
            {
                singleProcessManager.runAndWait(new SetStepCommand(2, null, null, false));
                singleProcessManager.runAndWait(new SetStepCommand(3, objectToSelect[0], getTag(), false));
                
                initLatch.countDown();
                
                // With cs.clientdesktop set to "on", a first start without disconnect info
                // connects to a server through a widget event, and a file given on the command
                // line is not opened.
                boolean isClientDesktop = "on".equals(System.getProperty("cs.clientdesktop"));
                // After a disconnect that produced a new manager, a non-empty model path from the
                // disconnect info is reopened in the new session.
                if (disconnectInfo != null && singleProcessManager != previous && !"".equals(disconnectInfo.modelPath))
                {
                    singleProcessManager.run(new OpenFileCommand(MainWindow.this, disconnectInfo.modelPath, null, false));                    
                }
                if (disconnectInfo == null && isClientDesktop)
                {
                    // Initial client desktop startup without a model: connect to a server.
                    singleProcessManager.run(new WidgetEventCommand(MainWindow.this, "connecttotomcatserver", null, "DEFAULT", null, null, true, null, false, false));
                }
                // The command-line file is opened with both parts of the returned array, then
                // cs.open, cs.edit and cs.run are cleared. The start-up state sent below is
                // NOT_FIRST after a disconnect or on the client desktop, FIRST_OPEN= followed by
                // the path when a file was given, and FIRST otherwise.
                String[] argfile = SystemUtil.getCommandLineFilename();
                if (argfile != null && !isClientDesktop)
                {
                    singleProcessManager.run(new OpenFileCommand(MainWindow.this, argfile[0], argfile[1], false));
                    System.clearProperty("cs.open");
                    System.clearProperty("cs.edit");
                    System.clearProperty("cs.run");
                }
                            
                // Sends the initial startup state
                singleProcessManager.run(new InitialStartUpStateCommand(MainWindow.this, (disconnectInfo != null || isClientDesktop) ? "NOT_FIRST" :
                                        ((argfile != null) ? "FIRST_OPEN=" + argfile[0] : "FIRST")));
        
                singleProcessManager.run(new EmptyBridgeCommand());
                
                // init window state
                singleProcessManager.run(new WindowStateCommand(MainWindow.this));
            }
        });

        // Session init, session setup and opening the desktop run only when the connect answer has
        // no exception. Otherwise the method returns with the manager set but none of these steps
        // done.
        CommandAnswer answer = singleProcessManager.runAndWait(new ConnectCommand());
        if (answer.exception == null)
        {
            singleProcessManager.runAndWait(new com.zentaria.client.interfaces.SessionInitCommand());
            singleProcessManager.runAndWait(new SessionSetupCommand());
            
            // After a disconnect, views from the previous session are cleared, keeping the ones
            // clearAllViews always preserves but not the toolbar-only or full-window views.
            if (disconnectInfo != null)
            {
                clearAllViews(false);
            }
            
            boolean hasLicense = com.zentaria.util.license.LicenseManager.hasLicense();
            
            // The open request carries the tag, the open optional views, the license flag, two
            // empty arrays, the disconnect info and every font family name. Its answer supplies
            // the object that step 3 selects.
            answer = singleProcessManager.runAndWait(new OpenDesktopCommand(
                    getTag(), 
                    getOpenOptionalViews(), 
                    hasLicense, 
                    new String[0], 
                    new String[0], 
                    disconnectInfo, 
                    TextRendererService.getInstance().getAllFontFamilyNames()));
            
            objectToSelect[0] = answer.objectToSelectAfterGraphicsInit;
            if( answer.isFirstXPLGUIStart )
                firstXPLGUIStart = true;
            
            // Now that the desktop exists, send perspective change
            singleProcessManager.runAndWait(new PerspectiveCommand(
                    this, 
                    getPerspectiveManager().getCurrentPerspective().toString(),
                    getPerspectiveManager().getDefaultPerspective().toString()));
            
            // Step 1 is awaited here. Steps 2 and 3 follow later, in the graphics-init handler.
            singleProcessManager.runAndWait(new SetStepCommand(1, null, null, false));
        }
    }
    
    /**
     * Remove all views, except for the connect, model builder, error, progress, server locked and reconnect views
     * and, optionally, the views with only toolbar refresh and the full window views.
     */
    public void clearAllViews(boolean exceptToolBarViews)
    {
        // Redraw is switched off while views are removed and restored in finally, so a failure
        // while clearing never leaves the window without redraw.
        setRedraw(false);
        try
        {
            List<String> saveViews = new ArrayList<String>();
            Collections.addAll(saveViews, new String[] { "connecttoserver", "modeltreeview", "_internal_error_view_tag", "progress", "clientprogressview", "server_locked_view", "reconnecttoserver" });
            if (exceptToolBarViews)
            {
                Collections.addAll(saveViews, getViewManager().getViewsWithOnlyToolBarRefreshOrFullWindowViews());
            }
            getViewManager().clearReallyAllViews(saveViews.toArray(new String[saveViews.size()]));
        }
        finally
        {
            setRedraw(true);
        }
    }
    
    /**
     * Queued onto the event thread. In runtime mode a runtime-specific dialog is shown; otherwise
     * the dialog's result decides whether the url opens in the configured browser. In every case
     * the window is force-closed afterwards.
     */
    public void handleLicenseExpired(final String url)
    {
        getDisplay().queueInEventThread(new EventQueueTask() {

            @Override
            public void runTask()
            {
                if (SystemUtil.isRuntimeMode())
                {
                    getViewManager().showRuntimeLicenseExpiredDialog();
                }
                else if (getViewManager().showLicenseExpiredDialog())
                {
                    final String browser = SystemUtil.getBrowser("");
                    ClientFileUtil.openBrowser(url, browser, "default");
                }
                forceClose();
            }
        });    
    }
    
    /**
     * Handles exceptions on the event queue. On macOS, the handling waits until the mouse button is released.
     */
    @Override
    public void handleException(final Throwable t)
    {
        // In Java client API tests the exception is rethrown, wrapped in FlException unless it
        // already is one, instead of being shown.
        if( SystemUtil.isJavaClientApiTest() )
        {
            if( t instanceof FlException )
                throw (FlException) t;
            throw new FlException(t);
        }
        
        // The held-back task still posts to the event thread, because whichever thread drains the
        // queue runs it. MainWindow.super makes the superclass handling run rather than this
        // override, which would otherwise defer again.
        if (mouseButtonDown && SystemUtil.isMacOSX)
        {
            pendingMouseUpTasks.add(new Runnable() {
                @Override
                public void run()
                {
                    getDisplay().runInEventThread(new EventQueueTask() {
                        @Override
                        public void runTask()
                        {
                            MainWindow.super.handleException(t);  
                        }
                    });
                }
            });
        }
        else
        {
            getDisplay().runInEventThread(new EventQueueTask() {
                @Override
                public void runTask()
                {
                    MainWindow.super.handleException(t);  
                }
            });
        }
    }
    
    /**
     * A fatal communication exception occurred.
     */
    public void handleFatalCommunicationException(Throwable t)
    {
        handleException(t);
    }
    
    public ITkWidgetFactory getWidgetFactory()
    {
        return WidgetFactory.getInstance();
    }

    public void setCommandManager(CommandManager commandManager)
    {
        if (commandManager == null)
        {
            throw new NullPointerException("Command manager must not be null.");
        }
        this.commandManager = commandManager;
    }
    
    public CommandManager getCommandManager()
    {
        return commandManager;
    }
    
    /**
     * Disposes the current manager before replacing it, so nothing can reach the old one through
     * this window afterwards.
     */
    private void resetCommandManager()
    {
        commandManager.dispose();
        commandManager = new NullCommandManager();
    }

    public DialogContentHandler getDialogManager()
    {
        return dialogManager;
    }
    
    @Override
    public ClientViewManager getViewManager()
    {
        return (ClientViewManager) super.getViewManager();
    }
    
    /**
     * Every developer action type is registered, and every macOS action type is registered on
     * macOS only.
     */
    protected CsActionManager createActionManager()
    {
        ClientActionManager actionManager = new ClientActionManager(this);
        for( ClientDevAction.Type type : ClientDevAction.Type.values() )
            actionManager.addAction(new ClientDevAction(type));
        
        if( SystemUtil.isMacOSX )
        {
            for( ClientMacAction.Type type : ClientMacAction.Type.values() )
                actionManager.addAction(new ClientMacAction(type));
        }
        return actionManager;
    }
    
    public boolean hasUnsavedChanges()
    {
        return false;
    }

    public String getXTag()
    {
        return xTag;
    }
    
    public String getDefaultFileName()
    {
        return "Unused";
    }

    protected ViewManager createViewManager()
    {
        return new ClientViewManager(this);
    }
    
    protected PerspectiveManager createPerspectiveManager()
    {
        return new DesktopPerspectiveManager();
    }
    
    /**
     * The server-sent definition for the perspective, or null when none is loaded, is handed to
     * GeneralClientPerspective before the superclass shows the perspective.
     */
    @Override
    public boolean showPerspective(PerspectiveManager.PerspectiveID id, boolean isStartUp)
    {
        PerspectiveDefinition definition = perspectiveDefinitionManager.getDefinition(id);
        if( definition != null )
        {
            GeneralClientPerspective.setPerspectiveData(definition.getPerspectiveData());
        }
        else
        {
            GeneralClientPerspective.setPerspectiveData(null);
        }
        return super.showPerspective(id, isStartUp);
    }
    
    public PerspectiveDefinitionRegistry getPerspectiveDefinitionManager()
    {
        return perspectiveDefinitionManager;
    }
 
    public boolean supportsViewCaching()
    {
        return true;
    }
    
    /**
     * Always throws; the main toolbar of this window is reached through getClientToolbarManager.
     */
    public CsToolBarManager getToolbarManager()
    {
        throw new RuntimeException("Client uses menu manager to handle main toolbar");
    }

    public ClientMainToolbarManager getClientToolbarManager()
    {
        return (ClientMainToolbarManager) getMainToolbarManager();
    }
    
    /**
     * Returns the secondary ids of the open views that are optional in the current perspective definition,
     * all open views if there is no definition, or null in that case for the perspective PerspectiveID.a.
     */
    public String[] getOpenOptionalViews()
    {
        IViewReference[] viewReferences = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getViewReferences();
        PerspectiveManager.PerspectiveID id = getPerspectiveManager().getCurrentPerspective();
        PerspectiveDefinition definition = perspectiveDefinitionManager.getDefinition(id);
        
        List<String> openOptionalViews = new ArrayList<String>();
        
        if( definition == null )
        {
            if( id == PerspectiveManager.PerspectiveID.a )
                return null;
            for( IViewReference ref : viewReferences )
            {
                openOptionalViews.add(ref.getSecondaryId());
            }
        }
        else
        {
            // Views that the definition does not know, or that it marks as required, are left out.
            // For example, with an open optional view "plot" and a required view "tree", only
            // "plot" is returned.
            for( IViewReference ref : viewReferences )
            {
                PerspectiveObjectView perspectiveView = definition.getView(ref.getSecondaryId());
                if( perspectiveView != null && perspectiveView.isOptional() )
                {
                    openOptionalViews.add(ref.getSecondaryId());
                }
            }
        }
        return openOptionalViews.toArray(new String[openOptionalViews.size()]);
    }
    
    /**
     * Collects the optional views before and after the reset action and tells the server which
     * ones to close and open. close and open each come from ArrayUtil.difference, with the
     * arguments in opposite order. With closeAllOptionalViews, the before list is replaced by an
     * empty array before open is computed, so open is derived from the after list alone. No
     * command is sent when both arrays are empty.
     */
    public void resetDesktop(boolean closeAllOptionalViews)
    {
        String[] openOptionalViewsBefore = getOpenOptionalViews();
        doAction("resetdesktop");
        String[] openOptionalViewsAfter = getOpenOptionalViews();
        
        String[] close = ArrayUtil.difference(openOptionalViewsBefore, openOptionalViewsAfter);
        if( closeAllOptionalViews )
            openOptionalViewsBefore = new String[0];
        String[] open = ArrayUtil.difference(openOptionalViewsAfter, openOptionalViewsBefore);
        
        if( close.length > 0 || open.length > 0 )
            commandManager.run(new OpenCloseViewsCommand(this, open, close));
    }
    
    public ClientModelBuilder getModelBuilderViewInfo()
    {
        return (ClientModelBuilder) getViewManager().getView("modeltreeview");
    }
    
    /**
     * Prefers the docked progress view. When it is missing or set to show as a window, the
     * standalone progress window's view is used if such a window exists; otherwise the first
     * lookup is returned as is, which may be null.
     */
    public ClientProgressView getProgressView()
    {
        ClientProgressView pw = (ClientProgressView) getViewManager().getClientViewInfo("progress");
        if( pw == null || pw.showAsWindow() )
        {
            ClientGenericWindow window = getViewManager().getStandaloneWindow("progress");
            if( window != null )
                pw = (ClientProgressView) window.getViewInfo();
        }
        return pw;
    }
    
    /**
     * Commands that ignore blocking leave the state untouched. Otherwise the blocked state is set
     * on the event thread, directly when already on it, and deferred widget changes are flushed
     * right after. The flush does nothing while the window is still blocked, so only an unblock
     * replays them.
     */
    public void block(ClientBridgeCommand command, final boolean blocked)
    {
        if (command.ignoresBlocking())
        {
            return;
        }
        
        if (getDisplay().isEventThread())
        {
            setBlocked(blocked, false);
            flushDeferredWidgetChanges();
        }
        else
        {
            getDisplay().runInEventThread(new EventQueueTask() {
                @Override
                public void runTask()
                {
                    setBlocked(blocked, false);
                    flushDeferredWidgetChanges();
                }
            });
        }
    }
    
    public void runQueuedCommand(final Runnable r)
    {
        getDisplay().queueInEventThread(new EventQueueTask() {
            @Override
            public void runTask()
            {
                r.run();
            }
        });
    }
    
    
    /**
     * Closes without removing the model, using ClientShutdownDecision.a.
     */
    public void forceClose()
    {
        forceClose(false, ClientShutdownDecision.a);
    }
    
    /**
     * Graphics contexts are destroyed first on both paths. With removeModel the close waits: three
     * disconnect commands are queued, and only when an answer reports graphicsDisconnectFinished
     * does the handler await the shutdown command, dispose the manager and close. Without
     * removeModel the manager is replaced by a null manager and the window closes at once.
     */
    public void forceClose(boolean removeModel, final ClientShutdownDecision decision)
    {
        // Set before anything else, so a close request raised during this sequence is not
        // forwarded to the server.
        closing = true;
        
        DestroyGraphicsContext();

        if (removeModel)
        {
            setGraphicsDisconnectEventHandler(new GraphicsDisconnectHandler() {
                @Override
                public void onGraphicsDisconnect()
                {
                    final CommandManager oldManager = commandManager;
                    oldManager.runAndWait(new ShutdownCommand(decision));
                    oldManager.dispose(true);
                    close();
                }
            });
            final CommandManager oldManager = commandManager;
            oldManager.run(new DisconnectPrepareCommand());
            oldManager.run(new DisconnectCleanupCommand());
            oldManager.run(new DisconnectGraphicsCommand());
        }
        else
        {
            resetCommandManager();
            close();
        }
    }
    
    public void DestroyGraphicsContext()
    {
        for( ClientCanvas3dViewInfo g : getViewManager().getCanvas3dViews() )
        {
            g.DestroyGraphicsContext();
        }
    }
    
    /**
     * Decides whether a window close may go ahead. It goes straight to the listeners when already
     * closing, when the manager is a null manager, or while the license-connection dialog is
     * showing. When the window is blocked, single-process managers and the exit-while-busy-off
     * setting refuse with a message; otherwise the user may confirm, and the manager is then
     * disposed. When the window is idle, false is returned and a non-user guiexit widget event is
     * sent instead.
     */
    public boolean fireDesktopAboutToClose()
    {
        if( closing || commandManager.isNull() || (licenseConnectionListener != null && licenseConnectionListener.isDialogVisible()) )
            return fireDesktopAboutToCloseListeners();
        if( isBlocked() )
        {
            if( commandManager.isSingleProcess() || SystemUtil.isClientExitWhileBusyOff() )
            {
                getViewManager().showMessageDialog("Cannot_exit", "Cannot_exit_while_operation_is_in_progress._You_need_to_cancel_the_current_operation_first");
                return false;
            }
            else if( confirmExitWhileBusy() )
            {
                commandManager.dispose();
                return true;
            }
            return false;
        }
        else
        {
            WidgetEventCommand command = new WidgetEventCommand(this, "guiexit", null, null, null, null, true, null, false, false);
            command.setProperty("IsUserAction", false);
            commandManager.run(command);
            return false;
        }
    }
    
    /**
     * Returns true without asking when exit-while-busy is switched on outside the application
     * client. Otherwise a warning with Exit (Quit on the macOS client) and Cancel is shown, with
     * Exit as the default, and only Exit returns true. The message text differs between the
     * application client and the full client.
     */
    private boolean confirmExitWhileBusy()
    {
        final String message;
        if( SystemUtil.isApplicationClient() )
            message = FlLocale.getString("Exiting_while_the_operation_is_in_progress_will_leave_the_application_running_on_the_server._You_can_reconnect_to_it_later");
        else
            message = FlLocale.getString("Exiting_the_ZENTARIA_Multiphysics_client_while_the_operation_is_in_progress_will_leave_the_server_running._You_can_reconnect_to_it_later");
        
        final String closeText = FlLocale.getString(SystemUtil.isMacOSXClient() ? "Quit" : "Exit", true);
        final QuestionView.Answer exitAnswer = QuestionView.Answer.CUSTOM.withLabel(closeText);
        QuestionView.Type questionType = QuestionView.Type.CUSTOM.withIcon(SystemIcon.WARNING).
                withAnswers(new QuestionView.Answer[] { exitAnswer, QuestionView.Answer.CANCEL }).withDefaultAnswer(exitAnswer).withCancelAnswer(QuestionView.Answer.CANCEL);
        if (SystemUtil.isClientExitWhileBusyOn() && !SystemUtil.isApplicationClient()
                || getViewManager().showQuestionDialog(questionType, closeText, message) == exitAnswer)
        {
            return true;
        }
        return false;
    }
    
    /**
     * An answer with a non-empty session token leaves the manager unchanged.
     */
    public void handleConnection(CommandAnswer answer)
    {
        if (answer.getSessionToken().equals(""))
        {
            // No session: fall back to the null command manager
            commandManager = new NullCommandManager();
        }
    }

    /**
     * A lock reported for this manager's own session is raised as an error that names the blocked
     * command, its description and the running command. Locks from other sessions go to the
     * server-lock dialogs.
     */
    public void handleServerLocked(ClientBridgeCommand cc, NServerLockedInfo n, boolean blocked)
    {
        if (commandManager.getSessionToken().equals(n.session))
            handleException(new IllegalStateException("Server is locked while trying to run command " + cc.getName() + ".\n\n" + cc.getDescription() + "\n" + "Blocking command: " + n.runningCommand));
        else
            lockedServerHandler.handleServerLocked(cc, n, blocked);    
    }
    
    /**
     * On the event thread, clears the views while keeping the toolbar-only and full-window ones,
     * then asks the server for an empty window.
     */
    public void handleConflict(final List<NConflict> conflicts)
    {
        getDisplay().queueInEventThread(new EventQueueTask() {
            @Override
            public void runTask()
            {
                clearAllViews(true);
                getCommandManager().run(new EmptyWindowCommand(MainWindow.this));
            }
        });
    }

    /**
     * Answers waiting to be applied, in arrival order. processQueuedAnswers drains it only on the
     * event thread; the concurrent queue lets other threads add answers at the same time.
     */
    private Queue<CommandAnswer> queuedAnswers = new ConcurrentLinkedQueue<CommandAnswer>();
    /**
     * Renderer event being assembled from data blocks; null between events.
     */
    private com.zentaria.util.renderer.RendererEvent currentRendererEvent;
    
    /**
     * Only answers with GUI data and with either no command type or command type a are queued; all
     * others are left out here.
     */
    public void queueCommandAnswer(CommandAnswer answer)
    {
        if (answer.hasGUIData)
        {
            if (answer.getCommandType() == null || answer.getCommandType() == CommandAnswer.ServerCommand.a)
            {
                queuedAnswers.offer(answer);
            }
        }
    }
    
    /**
     * Starts a new renderer event of the given service type and feeds it the first block, which
     * may already be the empty end block.
     */
    public void handleRendererEventType(int serviceTypeId, byte[] serializedEvent)
    {
        currentRendererEvent = rendererEventCreator.createRendererEvent(serviceTypeId);
        handleRendererDataBlock(serializedEvent);
    }
    
    /**
     * Each block, including the empty end block, is passed to deserialize. The empty block
     * completes the event: the event is handed to the renderer and the slot is cleared, so blocks
     * that arrive without a new type are ignored. For example, blocks of 4096, 1200 and 0 bytes
     * make one event, delivered after the third.
     */
    public void handleRendererDataBlock(byte[] serializedEvent)
    {
        if( currentRendererEvent != null )
        {
            currentRendererEvent.deserialize(serializedEvent);
            if( serializedEvent.length == 0 )
            {
                final com.zentaria.util.renderer.RendererEvent event = currentRendererEvent;
                currentRendererEvent = null;
                handleRendererEvent(event);
            }
        }
    }
    
    public void handleRendererEvent(com.zentaria.util.renderer.RendererEvent event)
    {
        renderer.receiveRendererEvent(event);
    }

    /**
     * Answers without GUI data are ignored. A main window update applies just this answer;
     * otherwise every queued answer up to and including this one is applied in queue order. The
     * work runs directly on the event thread or is posted to it.
     */
    public void handleEventData(final CommandAnswer answer, final boolean mainWindowUpdate)
    {
        
        if (!answer.hasGUIData) {
            return;
        }

        if( getDisplay().isEventThread() )
        {
            if( mainWindowUpdate )
                handleMainWindowAnswer(answer);
            else
                processQueuedAnswers(answer);
            return;
        }

        // not main thread
        getDisplay().runInEventThread(new EventQueueTask() {
            @Override
            public void runTask()
            {
                if( mainWindowUpdate )
                    handleMainWindowAnswer(answer);
                else
                    processQueuedAnswers(answer);
            }
        });
    }

    private void processQueuedAnswers(CommandAnswer answer)
    {
        // Apply all queued answers up to and including this one
        CommandAnswer otherAnswer;
        // An answer that is not queued, for example one an earlier call already applied, is
        // ignored; without this check the loop would drain and apply the whole queue. With a queue
        // of A, B and C, a call for B applies A and B and leaves C.
        if( !queuedAnswers.contains(answer) )
            return;
        while( (otherAnswer = queuedAnswers.poll()) != null )
        {
            handleMainWindowAnswer(otherAnswer);
            if( otherAnswer == answer )
                break;
        }
    }

    private void handleMainWindowAnswer(CommandAnswer answer)
    {
        if( answer.initialDesktopTag != null )
        {
            this.reTag(answer.initialDesktopTag, CsClientApplication.getClientInstance());
            this.xTag = answer.xTag;
        }

        // The window data is looked up with the tag as it is after any renaming above, so an
        // answer that renames the window also finds its data.
        NMainWindow mw = answer.getMainWindow(getTag());

        // A closeDesktop request force-closes with model removal. Otherwise the data is applied,
        // and if the conflict refresh list contains the model builder's model tag, views are
        // cleared and an empty window is requested.
        if( mw.closeDesktop )
        {
            forceClose(true, answer.getClientShutdownDecision());
        }
        else
        {
            applyMainWindow(answer, mw);
            if( answer.refreshDueToConflicts != null && getModelBuilderViewInfo() != null && FlStringUtil.contains(answer.refreshDueToConflicts, getModelBuilderViewInfo().getModelTag()) )
            {
                clearAllViews(true);
                getCommandManager().run(new EmptyWindowCommand(this));
            }
        }
    }


    /**
     * Applies one main window update in a fixed order. Progress is exclusive: when progress is
     * present, toolbars, widget changes, views, dialogs and the answer flags are all skipped, but
     * the cosimulation reply and the finally block still run. Widget changes are applied in
     * phases: closing views and card transitions come before new views open, view changes come
     * right after opening, and the remaining widget updates only after sections, added widgets,
     * the model builder and dialog content.
     */
    private void applyMainWindow(CommandAnswer answer, NMainWindow nmw)
    {
        TimingTask task = new TimingTask("MainWindow.doHandleEventData");
        boolean binaryDataRegistered = false;
        final ClientViewManager viewManager = getViewManager();
        
        try
        {
            // If any binary widget data is present, register it temporarily
            if( nmw.widgetBinaryData != null )
            {
                // create a table in the stack
                unclaimedWidgetBinaryData.add(new HashMap<Integer, NWidgetBinaryData>());
                binaryDataRegistered = true;
                // A later entry with the same id replaces an earlier one. Each nested call that
                // has binary data pushes its own map, and getSourceWidgetBinaryData only reads the
                // innermost one.
                for( NWidgetBinaryData wd : nmw.widgetBinaryData )
                    unclaimedWidgetBinaryData.peek().put(wd.widgetBinaryID, wd);
            }

            // The last argument tells the registry whether PerspectiveID.a is the perspective of
            // the active page.
            if( nmw.perspectives != null )
            {
                perspectiveDefinitionManager.loadPerspectives(
                        nmw.perspectives, 
                        getPerspectiveManager(), 
                        PerspectiveManager.PerspectiveID.a.getId().equals(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getPerspective().getId()));            
            }
                        
            if( nmw.statusBar != null )
            {
                final ICsStatusLineManager statusLine = getStatusLineManager();
                statusLine.setItemsVisible(nmw.statusBar.showConnection, nmw.statusBar.showMemory, nmw.statusBar.showProgress, nmw.statusBar.showProgressViewButton);
                if (nmw.statusBar.serverMemory != null)
                {
                    statusLine.setServerMemory(nmw.statusBar.serverMemory[0], nmw.statusBar.serverMemory[1]);
                }
                // The server name is cleared to an empty string when the manager has no server.
                ServerInfo server = getCommandManager().getServer();
                if (server != null)
                    statusLine.setServerName(server.getDisplayName());
                else
                    statusLine.setServerName("");
            }

            if( nmw.progress != null )
            {
                getProgressView().update(nmw.progress);
                updateProgress(nmw.progress);
              
                // Iterates over a copy, because a ProgressLevelListener whose bar is gone removes
                // itself from progressListeners during its own notification.
                for (ProgressListener listener : new LinkedHashSet<ProgressListener>(progressListeners))
                {
                    listener.onProgress(nmw.progress);
                }
            }
            else
            {
                // The ribbon is rebuilt only when it has at least one tab or forceNewRibbon is
                // set; an empty tab list without the flag leaves the toolbar alone.
                if (nmw.ribbon != null && (nmw.ribbon.tabs != null && nmw.ribbon.tabs.size() > 0 || nmw.ribbon.forceNewRibbon))
                {
                    task.beginStep("Toolbar");
                    getClientToolbarManager().updateToolbar(this, nmw.ribbon);
                    task.endStep();
                }

                if( nmw.desktopToolBarStatus != null )
                {
                    getClientToolbarManager().updateStatus(this, nmw.desktopToolBarStatus);
                }

                List<NWidgetChange> applyNWidgetChanges = null;
                if (nmw.widgetChanges != null)
                {
                    applyNWidgetChanges = new ArrayList<NWidgetChange>();
                    {
                        for (NWidgetChange nwc : nmw.widgetChanges)
                        {
                            // make sure the sourceWidgetBinaryData is set if data is present
                            if( nwc.widgetBinaryData != null )
                                nwc.setSourceWidgetBinaryData(getSourceWidgetBinaryData(nwc.widgetBinaryData));
                            
                            // The ChangeType.ai check below runs whether or not the change was
                            // held back here.
                            if( !deferWidgetChangeIfBlocked(nwc) )
                            {
                                applyNWidgetChanges.add(nwc);
                            }                            

                            // For this change type, the current screen width and height are sent
                            // to the server.
                            if( WidgetChange.ChangeType.ai.name().equals(nwc.change) )
                            {
                                int[] size = getDisplay().getScreenSize();
                                commandManager.run(new ScreenSizeCommand(this, size[0], size[1]));
                            }
                        }
                    }
                }
                
                // Closing views and card transitions use the same filtered list, so held-back
                // changes take part in neither until they are replayed.
                if( applyNWidgetChanges != null && applyNWidgetChanges.size() > 0 )
                    widgetChangeApplier.closeViews(applyNWidgetChanges);
                
                if (applyNWidgetChanges != null && applyNWidgetChanges.size() > 0)
                {
                    task.beginStep("RemoveCards");
                    widgetChangeApplier.applyCardTransitions(applyNWidgetChanges);
                    task.endStep();
                }

                ArrayList<NView> views = nmw.views;
                if( views != null )
                {
                    task.beginStep("ShowView");
                    for( NView view : views )
                    {
                        viewManager.openView(view);
                    }
                    task.endStep();
                }

                if (applyNWidgetChanges != null && applyNWidgetChanges.size() > 0)
                {
                    widgetChangeApplier.applyViewChanges(applyNWidgetChanges);
                }

                if (nmw.sectionAdded != null)
                {
                    task.beginStep("SectionAdded");
                    viewManager.addSection(nmw.sectionAdded);
                    task.endStep();
                }

                if (nmw.widgetAdded != null)
                {
                    task.beginStep("AddWidget");
                    viewManager.applyCardPanelUpdate(nmw.widgetAdded);
                    task.endStep();
                }

                // The model builder, when its view is open, applies its part of the update from
                // the whole main window data.
                ClientModelBuilder mbv = (ClientModelBuilder) viewManager.getView("modeltreeview");
                if( mbv != null )
                {
                    task.beginStep("ModelBuilder");
                    mbv.applyChanges(nmw);
                    task.endStep();

                }

                if (nmw.dialogContent != null)
                {
                    task.beginStep("DialogContent");
                    dialogManager.showDialog(nmw.dialogContent);
                    task.endStep();
                }

                if(applyNWidgetChanges != null && applyNWidgetChanges.size() > 0 )
                {   
                    task.beginStep("UpdateWidgets");
                    widgetChangeApplier.applyChanges(applyNWidgetChanges);
                    task.endStep();
                }
                
                // Printing, clipboard, accelerator and timing data come from the answer itself
                // rather than from the main window data.
                if( answer.print != null )
                {
                    com.zentaria.gui.swt.SwtPrintService.getInstance().print((Shell) getNativeWindow().getNativeWindow(), answer.print.imagePath, answer.print.resolution);
                }
                
                if(answer.clipBoardContent != null)
                {
                    // When isSet is true, the answer's text goes onto the clipboard; otherwise a
                    // ClipboardTextCommand is sent to the server.
                    if( answer.clipBoardContent.isSet )
                    {
                        getWidgetFactory().getClipboardService().setText(answer.clipBoardContent.clipBoardContentString);
                    }
                    else
                    {
                        commandManager.run(new ClipboardTextCommand());
                    }
                }
                
                // keyboardAcceleratorHandler is only ever assigned the KeyboardAcceleratorManager
                // created in initToolkitDesktop, so this cast holds. The desktop then receives the
                // resulting override keybindings.
                if (answer.overrideKeyboardAccelerators != null)
                {
                    ((KeyboardAcceleratorManager) keyboardAcceleratorHandler).setFixedAccelerators(
                            answer.overrideKeyboardAccelerators.overrideKeystrokes,
                            answer.overrideKeyboardAccelerators.worksWhenBlockedKeystrokes);
                    toolkitDesktop.addOverrideEnvironmentKeybindings(keyboardAcceleratorHandler.getOverrideKeybindings());
                }
                
                if (answer.timeInfo != null)
                {
                    TaskTimings.recordTaskTimes(answer.timeInfo);
                }
                
                // Changes the widget change applier held back are applied here, after all widget
                // updates of this answer and before web, file browser and graphics steps.
                widgetChangeApplier.applyDeferredChanges();
                
                if (answer.webInfo != null)
                {
                    openWebInfo(answer.webInfo);
                }
                
                if (answer.openFileBrowser != null)
                {
                    openFileBrowser(answer.openFileBrowser);
                }
                
                if( answer.clipboardImage != null )
                {
                    com.zentaria.gui.swt.SwtPrintService.getInstance().copyToClipboard(answer.clipboardImage.imagePath);
                }
                
                // Init handlers run once: the list is dropped in finally even if one throws, and a
                // throwing handler stops the ones after it. Any later start-up must register its
                // handlers again.
                if (answer.graphicsInitFinished)
                {
                    task.beginStep("GraphicsInit");
                    if (graphicsInitHandlers != null)
                    {
                        try
                        {
                            graphicsInitHandlers.stream().forEach(handler -> handler.run());
                        }
                        finally
                        {
                            graphicsInitHandlers = null;
                        }
                    }
                    task.endStep();
                }
                
                // The server-requested action is sent back as a widget event marked as not a user
                // action, using the blocking flag the server gave.
                if (nmw.runAction != null)
                {
                    task.beginStep("RunAction " + nmw.runAction.actionTag);
                    WidgetEventCommand command = new WidgetEventCommand(this, nmw.runAction.actionTag, null, null, null, null, nmw.runAction.blocking, null, false, false);
                    command.setProperty("IsUserAction", false);
                    commandManager.run(command);
                    task.endStep();
                }
                
                // The disconnect handler is one-shot like the init handlers and is cleared even if
                // it throws.
                if (answer.graphicsDisconnectFinished)
                {
                    task.beginStep("GraphicsDisconnected");
                    if (graphicsDisconnectHandler != null)
                    {
                        try
                        {
                            graphicsDisconnectHandler.onGraphicsDisconnect();
                        }
                        finally
                        {
                            graphicsDisconnectHandler = null;
                        }
                    }
                    task.endStep();
                }
                
                if( nmw.helpInfo != null )
                {
                    ClientHelpManager.showHelp(this, nmw.helpInfo.refreshOnly);
                }
                
                // Maximizing saves the current window state first. Otherwise a negative width or
                // height means no resize at all.
                if (nmw.desktopSize != null)
                {
                    NDesktopSize s = nmw.desktopSize;
                    if( s.maximize )
                    {
                        ((DesktopPerspectiveManager) getPerspectiveManager()).saveWindowState(this);
                        setMaximized(true);
                    }
                    else
                    {
                        if( s.width < 0 || s.height < 0  )
                            ; // no size -> no action
                        else
                        {
                            ((DesktopPerspectiveManager) getPerspectiveManager()).saveWindowState(this);
                            setMaximized(false);
                            // Without exactSize the size is grown by 50 by 100 pixels: 800 by 600
                            // becomes 850 by 700.
                            setDesktopSize(s.width + (s.exactSize ? 0 : 50), s.height + (s.exactSize ? 0 : 100), s.centered);
                        }            
                    }
                }
                
                if( nmw.disconnectInfo != null )
                {
                    handleDisconnect(nmw, answer.getClientShutdownDecision());
                }

                // The start message is reported back as connection info: a message that starts
                // with "Started on port: " is sent as null, any other message is sent unchanged.
                if( answer.startDocumentationServer )
                {
                    String docMessage = com.zentaria.util.docserver.DocumentationServer.start();
                    commandManager.run(new ConnectionInfoCommand(
                            SystemUtil.getHostName(), 
                            SystemUtil.getDocPort(),
                            docMessage != null && docMessage.startsWith("Started on port: ") ? null : docMessage));
                }
                
                // Restarting stops the server, then polls every 200 ms until it no longer reports
                // running or 10 seconds have passed. An interrupt during the wait is ignored and
                // polling goes on.
                if( answer.restartDocumentationServer )
                {
                    com.zentaria.util.docserver.DocumentationServer.stop();
                    
                    long maxWait = 10 * 1000;
                    long start = System.currentTimeMillis();
                    while (com.zentaria.util.docserver.DocumentationServer.isRunning())
                    {
                        if(System.currentTimeMillis() - start >= maxWait)
                        {
                            break;
                        }
                        try
                        {
                            Thread.sleep(200);
                        }
                        catch (InterruptedException e)
                        {
                            // nothing to do
                        }
                    }
                    
                    // The preferences directory comes from the answer's preference value if one is
                    // present, and is null otherwise.
                    String preferencesDir = answer.preferenceValue != null ? answer.preferenceValue.stringValue : null;
                    
                    String docMessage = com.zentaria.util.docserver.DocumentationServer.start(preferencesDir);
                    commandManager.run(new ConnectionInfoCommand(
                            SystemUtil.getHostName(), 
                            SystemUtil.getDocPort(),
                            docMessage != null && docMessage.startsWith("Started on port: ") ? null : docMessage));

                }
                if( answer.stopDocumentationServer )
                {
                    com.zentaria.util.docserver.DocumentationServer.stop();
                }
                
                if( answer.widgetDataRequest != null )
                {
                    commandManager.run(new ViewCommand(this));
                }
                
                // Step 4 reselects the object only when the answer asks for delayed
                // reinitialization.
                if( answer.objectToSelectAfterGraphicsInit != null && answer.delayedReInit )
                {
                    commandManager.run(new SetStepCommand(4, answer.objectToSelectAfterGraphicsInit, getTag(), false));
                }
                
                if( answer.licenseConnectionLost != null )
                {
                    if( licenseConnectionListener == null )
                    {
                        licenseConnectionListener = new com.zentaria.guiclient.util.LicenseConnectionHandler(this);
                        addDesktopListener(licenseConnectionListener);
                    }
                    licenseConnectionListener.onConnectionEvent(answer.licenseConnectionLost);
                }
                
                // Initialization progress is shown only under RWT and only when the client
                // progress view is open. The percentage is rounded to the nearest int, so 66.6
                // becomes 67.
                if (answer.initializationProgress != null && SystemUtil.isRWT())
                {
					ClientProgressWindow ci = (ClientProgressWindow) getViewManager().getView("clientprogressview");
					if (ci != null) {
						ci.setMessage(answer.initializationProgress.progressMessage);
						ci.setProgress((int)Math.round(answer.initializationProgress.percentageComplete));
					}
				}
            }
            
            // Runs outside the progress branch, so a cosimulation callback is always answered with
            // an error response.
            if (answer.cosimCallback != null)
            {
                commandManager.run(new ErrorResponseCommand(null, null, "Cosimulation is not supported from the ZENTARIA Desktop environment."));
            }
        }
        finally
        {
            // Popping in finally keeps a failed update from leaving its map on the stack for the
            // next answer.
            if( binaryDataRegistered )
            {
                unclaimedWidgetBinaryData.pop();
            }

            // The response is sent even when applying the update failed.
            if (answer.sendResponse)
            {
                getCommandManager().run(new ResponseCommand());
            }

            task.finish();
            TimingRegistry.getInstance().log(task, "\n");
        }
    }

    
    /**
     * Claims the data with the widget's binary id from the innermost map and removes it, so each
     * data item is decoded at most once. The first int selects the primitive type, and
     * PrimitiveBinarySerializer reads the value from the rest; an IOException becomes an
     * IllegalStateException. Returns null when the id is absent, for example when the data was
     * already claimed. A map must be registered, since peek on an empty Stack throws
     * EmptyStackException.
     */
    public Object getSourceWidgetBinaryData(NWidgetBinaryData nwcd)
    {
        if( unclaimedWidgetBinaryData.peek().containsKey(nwcd.widgetBinaryID) )
        {
            byte[] dataToCopy = unclaimedWidgetBinaryData.peek().remove(nwcd.widgetBinaryID).value.array();

            ByteArrayInputStream bais = new ByteArrayInputStream(dataToCopy);
            DataInputStream dis = new DataInputStream(bais);
            
            try
            {
                return PrimitiveBinarySerializer.read(
                        PrimitiveBinarySerializer.typeForId(dis.readInt()), 
                        dis);                    
            }
            catch( IOException e )
            {
                throw new IllegalStateException(e);
            }
        }
        else 
        {
            return null;
        }
    }

    /**
     * After the superclass reset, the progress window is hidden and dropped only if the view
     * manager still has it. Open dialogs are then closed and the progress view, if present, is
     * cleared.
     */
    @Override
    public void reset()
    {
        super.reset();
        
        if( progressWindow != null && getViewManager().hasView(progressWindow.getTag()) )
        {
            getViewManager().hideDialog(progressWindow); 
            progressWindow = null;
            progressDialogShown = false;
        }
        getViewManager().closeOpenDialogs();
        ClientProgressView pv = getProgressView();
        if( pv != null )
            pv.clear();
    }
    
    /**
     * Only changes of ChangeType.A are held back, and only while the window is blocked; returns
     * true when the change was held back.
     */
    private boolean deferWidgetChangeIfBlocked(NWidgetChange nwc)
    {
        WidgetChange.ChangeType changeType = ClientWidgetUtil.toChangeType(nwc);
        if( changeType == WidgetChange.ChangeType.A && isBlocked() )
        {
            deferredWidgetChanges.add(nwc);
            return true;
        }
        return false;
    }
    
    /**
     * Replays held-back changes as a synthetic answer for this window's tag through
     * applyMainWindow, keeping only changes whose widget still exists. Nothing happens while the
     * window is still blocked.
     */
    private void flushDeferredWidgetChanges()
    {
        if( deferredWidgetChanges.size() > 0 && !isBlocked() )
        {
            CommandAnswer answer = new CommandAnswer();
            answer.mainWindows = new ArrayList<NMainWindow>();
            NMainWindow nw = new NMainWindow(getTag()); 
            answer.mainWindows.add(nw);
            nw.widgetChanges = new ArrayList<NWidgetChange>();
            for( NWidgetChange wc : deferredWidgetChanges )
            {
                if( getViewManager().hasWidget(wc.viewTag, wc.pathTag) )
                    nw.widgetChanges.add(wc);
            }
            // Cleared before applying, so changes held back again during the replay stay queued
            // for the next flush.
            deferredWidgetChanges.clear();
            applyMainWindow(answer, nw);
        }
    }
    
    private void openWebInfo(NWebInfo webInfo)
    {
        ClientFileUtil.openURIs(webInfo.uriStrings);
    }
    
    private void openFileBrowser(NOpenFileBrowser nOpenFileBrowser)
    {
        throw new UnsupportedOperationException("Not supported in Java client.");
    }
    
    /**
     * Both captured managers are taken before any replacement, so the handler disposes the manager
     * that was active at the disconnect.
     */
    private void handleDisconnect(NMainWindow w, final ClientShutdownDecision decision)
    {
        // Keep previous command manager even after new one as replaced for disconnect operation
        final CommandManager previous = commandManager;
        final NMainWindow window = w;
        final CommandManager manager = commandManager;
        
        // For a single-process manager, the connect view (created if it is not open) is shown as
        // an asynchronous dialog offering close and reconnect with the disconnect settings, plus a
        // discard operation that knows whether the client desktop was on. cs.clientdesktop is then
        // cleared, so a later openDesktop no longer treats the start as a client desktop.
        // Otherwise the disconnect commands are queued, and once graphics are disconnected the
        // shutdown is awaited, the manager disposed and a new stand-alone session opened.
        if (commandManager.isSingleProcess())
        {
            getDisplay().runInEventThread(new EventQueueTask() {
                @Override
                public void runTask()
                {
                    ViewManager vm = getViewManager();
                    ConnectView view = (ConnectView) vm.getView("connecttoserver");
                    if (view == null)
                    {
                        view = new ConnectView(MainWindow.this);
                    }
                                        
                    view.setApplyOperations(view.new CloseOperation(), view.new ReconnectOperation(view.new DisconnectSettings(window.disconnectInfo)));
                    view.addApplyOperation(view);
                    view.addDiscardOperation(view.new DiscardOperation(window.disconnectInfo, System.getProperty("cs.clientdesktop", "off").equals("on")));
                    System.clearProperty("cs.clientdesktop");
                    vm.showDialogAsync(view);
                }
            });
        }
        else
        {
            setGraphicsDisconnectEventHandler(new GraphicsDisconnectHandler() {
                
                @Override
                public void onGraphicsDisconnect()
                {
                    manager.runAndWait(new ShutdownCommand(decision));
                    manager.dispose();
                    initializeStandAlone(window.disconnectInfo, previous);
                }
            });
            previous.run(new DisconnectPrepareCommand());
            previous.run(new DisconnectCleanupCommand());
            previous.run(new DisconnectGraphicsCommand());
        }
    }

    /**
     * Routes progress either to a widget or to the progress window. PROGRESS_WIDGET sets the named
     * progress bar and, when there is a message and exactly one detail header, the label with that
     * tag in the same view; it never touches the window.
     */
    private void updateProgress(NProgressInfo pi)
    {
        if( pi.getProgressTarget() == NProgressInfo.ProgressTarget.PROGRESS_WIDGET )
        {
            CsWidget w = getViewManager().getWidget(pi.pWViewTag, pi.pWPathTag);
            if( w instanceof CsProgressBar )
            {
                CsProgressBar pb = (CsProgressBar) w;
                pb.setValue(pi.work);
                if( pi.message != null &&
                    pi.detailHeaders != null &&
                    pi.detailHeaders.length == 1 )
                {
                    String tag = pi.detailHeaders[0];
                    CsWidget lb = getViewManager().getWidget(pi.pWViewTag, tag);
                    if( lb instanceof CsLabel )
                    {
                        CsLabel label = (CsLabel) lb;
                        label.setText(pi.message);
                    }
                }
            }
            return;
        }
        
        // While a user progress window is open, only window targets may change the dialog.
        if( windowProgressActive && pi.getProgressTarget() != NProgressInfo.ProgressTarget.PROGRESS_WINDOW && pi.getProgressTarget() != NProgressInfo.ProgressTarget.USER_PROGRESS_WINDOW )
            return;
        
        int level = 0;
        ClientProgressWindow.CsProgressStyle style = null;
        String details = "";
        boolean cancelable = false;

        // For PROGRESS_WINDOW, negative work means indeterminate, and an enabled second detail
        // level adds its message as details. This target also ends any user progress window state.
        if( pi.getProgressTarget() == NProgressInfo.ProgressTarget.PROGRESS_WINDOW )
        {
            cancelable = pi.cancelVisible && pi.cancelEnabled;
            if( pi.work < 0 )
            {
                style = ClientProgressWindow.CsProgressStyle.INDETERMINATE;
            }
            else if ( pi.detailLevelEnabled != null && pi.detailLevelEnabled.length > 1 && pi.detailLevelEnabled[1] )
            {
                style = ClientProgressWindow.CsProgressStyle.NORMAL_WITH_DETAILS;
                details = pi.detailLevels[1][0];
            }
            else
            {
                style = ClientProgressWindow.CsProgressStyle.NORMAL;
            }
            windowProgressActive = false;
        }
        
        if( pi.getProgressTarget() == NProgressInfo.ProgressTarget.USER_PROGRESS_WINDOW )
        {
            // A full close sets no style, which hides the dialog below.
            if( !pi.fullCloseUserProgress )
            {
                boolean[] levels = pi.detailLevelEnabled;
                
                // Counts the leading enabled levels: true, true, false gives 2 and CS_MAIN_TWO,
                // and a single true gives CS_MAIN_ONE. Zero, or three and more, fall back to
                // indeterminate or normal depending on work.
                while( levels != null && level < levels.length && levels[level] )
                    level++;
    
                if( level == 1 )
                    style = ClientProgressWindow.CsProgressStyle.CS_MAIN_ONE;
                else if( level == 2 )
                    style = ClientProgressWindow.CsProgressStyle.CS_MAIN_TWO;
                else
                    style = (pi.work < 0) ? ClientProgressWindow.CsProgressStyle.INDETERMINATE : ClientProgressWindow.CsProgressStyle.NORMAL;
    
                cancelable = pi.cancelVisible && pi.cancelEnabled;
                windowProgressActive = true;
            }
            else
            {
                windowProgressActive = false;
            }
        }
        
        // Targets that set no style, such as a fully closed user progress or a progress view
        // target, hide the dialog if it is shown.
        if( style == null )
        {
            if( progressDialogShown )
            {
                progressDialogShown = false;
                getViewManager().hideDialog(progressWindow);
            }
        }
        else
        {
            // Do not show the progress dialog while another dialog is showing
            if( !getDialogManager().isShowingDialog() )
            {
                // While another dialog shows, the update is dropped rather than queued; the next
                // update after that dialog closes brings the window up.
                if( progressWindow == null )
                {
                    progressWindow = new ClientProgressWindow(this, pi.windowTitle);
                }
                progressWindow.setDescription("#" + pi.windowTitle);
                progressWindow.setMessage(pi.message);
                progressWindow.setProgress(pi.work);
                progressWindow.setProgressStyle(style);
                progressWindow.setCancelShown(cancelable);
                progressWindow.setDetailsText(details);
                // Shown asynchronously only once; later updates only change the contents of the
                // window that is already showing.
                if( !progressDialogShown )
                {
                    progressDialogShown = true;
                    getViewManager().showDialogAsync(progressWindow, false, false);
                }
            }
        }
    }
    
    /**
     * Command type a applies the queued answers up to this one; command type b applies this
     * answer's main window data directly, bypassing the queue. Both run on the event thread, and
     * other types are ignored.
     */
    public void handleServerCommand(final CommandAnswer answer)
    {
        switch (answer.getCommandType())
        {
        case a:
            getDisplay().runInEventThread(new EventQueueTask(false) {                
                @Override
                public void runTask()
                {
                    processQueuedAnswers(answer);
                }
            });
            break;

        case b:
            getDisplay().runInEventThread(new EventQueueTask(false) {
                
                @Override
                public void runTask()
                {
                    applyMainWindow(answer, answer.getMainWindow(getTag()));
                }
            });
            break;

        default:
            break;
        }
    }
    
        
    /**
     * Show a file choose dialog and return the selected file or null if user cancels the operation.
     * @return Full path of the selected file or null.
     */
    public String selectFile(String title, String pathName, int filterIndex, FlFileTypes.Type[] filterType, int opentype)
    {
        // Without a path, and outside RWT, the default file location preference is fetched from
        // the server, waiting for the answer.
        if( pathName == null && !SystemUtil.isRWT() )
        {
            final com.zentaria.client.interfaces.GetPreferenceCommand cmd = new com.zentaria.client.interfaces.GetPreferenceCommand("file.defaultlocations.all");
            CommandAnswer answer = commandManager.runAndWait(cmd);
            pathName = answer.preferenceValue.stringValue; 
        }

        // A filter list holding exactly DIRECTORY opens a directory chooser. In both cases the
        // result is read back from CsFileChooser after the chooser returns.
        if( filterType.length == 1 && filterType[0] == FlFileTypes.Type.DIRECTORY )
        {
            CsFileChooser.showDirectoryChooser(this, getWidgetFactory(), title, "", pathName);
        }
        else
        {
            CsFileChooser.showFileChooser(this, getWidgetFactory(), title, pathName, filterIndex, filterType, opentype);
        }
        return CsFileChooser.getSelectedPath();
    }
    
    /**
     * The on-hold counter of desktop dialogs is reset before switching to PerspectiveID.i.
     */
    public void enterFullWindowMode()
    {
        DesktopDialog.resetOnHoldCounter();
        getPerspectiveManager().switchPerspective(this, PerspectiveManager.PerspectiveID.i);        
    }
    
    public void refreshMainWindow(boolean setFullWindow)
    {
        getPerspectiveManager().refresh(this);
    }
    
    public void sendRenderMessage(com.zentaria.util.renderer.RenderMessage command)
    {
        commandManager.run(new DataBlocksCommand(command));
    }
    
    public static interface GraphicsInitHandler {
        
        public void run();
    };
    
    public static interface GraphicsDisconnectHandler {
        
        public void onGraphicsDisconnect();
    };
    
    /**
     * Null when no handlers are waiting. addGraphicsInitEventHandler creates the list lazily, and
     * applyMainWindow drops it after running the handlers.
     */
    private List<GraphicsInitHandler> graphicsInitHandlers = null;
    
    /**
     * Only one disconnect handler is kept: setting a new one replaces the previous one, and
     * applyMainWindow clears it after running it.
     */
    private GraphicsDisconnectHandler graphicsDisconnectHandler = null;

    public void addGraphicsInitEventHandler(GraphicsInitHandler handler)
    {
        if (graphicsInitHandlers == null)
        {
            graphicsInitHandlers = new ArrayList<GraphicsInitHandler>();
        }
        graphicsInitHandlers.add(handler);
    }
    
    public void clearGraphicsInitEventHandlers()
    {
        graphicsInitHandlers = null;
    }
    
    public void setGraphicsDisconnectEventHandler(GraphicsDisconnectHandler handler)
    {
        graphicsDisconnectHandler = handler;
    }
    
    /**
     * Focus loss is triggered before the switch is recorded. The recorded text is the new context,
     * or the old one when the new one is null.
     */
    public void toolbarContextChanged(String from, String to)
    {
        triggerFocusLost();
        
        String[] data = {"Text", to != null ? to : from};
        ClientAddRecordingCommand command = new ClientAddRecordingCommand(
                this, 
                ClientAddRecordingCommand.XCommand.setToolbarContext, 
                null,
                from,
                data);
        commandManager.run(command);
    }
    
    public void setFocusControlBeforeBlock(Control lastInputControl)
    {
        toolkitDesktop.setFocusControlBeforeBlock(lastInputControl);
    }
    
    public void triggerFocusLost()
    {
        toolkitDesktop.triggerFocusLost();
    }
    
    /**
     * Requires the toolkit desktop to be a ToolbarModeDesktop; the cast fails otherwise.
     */
    public void setToolbarContext(String context)
    {
        ((com.zentaria.gui.toolkit.ToolbarModeDesktop) toolkitDesktop).getToolbarModeSwitcherHandler().setContext(context);
    }
    
    public String getLastTextFieldMouseUp()
    {
        return lastTextFieldMouseUp;
    }
    
    public void setLastTextFieldMouseUp(String string)
    {
        lastTextFieldMouseUp = string;
    }
    
    public String getKeyAcceleratorContext()
    {
        return toolkitDesktop.getKeyAcceleratorContext();
    }

    public void showMainToolBar()
    {
        setMainToolBarGroupVisible(ClientMainToolbarManager.ALL, true);
    }

    public void hideMainToolBar()
    {
        setMainToolBarGroupVisible(ClientMainToolbarManager.ALL, false);
    }
    
    /**
     * A negative timeout waits without a limit. Otherwise it returns false if the latch is not
     * released in time, and an interrupt also returns false.
     */
    public boolean waitUntilInitialized(int timeoutMs)
    {
        try
        {
            if (timeoutMs >= 0)
                return initLatch.await(timeoutMs, TimeUnit.MILLISECONDS);
            else
                initLatch.await();
            return true;
        }
        catch (InterruptedException e)
        {
            return false;
        }
    }

    public IKeyboardAcceleratorHandler getKeyboardAcceleratorHandler()
    {
        return keyboardAcceleratorHandler;
    }
    
    public void appendLogMessage(String messageHeader)
    {
        getCommandManager().run(new MessageCommand(this, messageHeader));
    }
    
    public void refreshHelp()
    {
        ClientHelpManager.showHelp(this, true);
    }

    /**
     * After the superclass closing, the workspace directory is deleted only if
     * revertToFactorySettings was called. Its path is osgi.instance.area with "file:" removed, and
     * any failure is ignored.
     */
    @Override
    public void fireDesktopClosing()
    {
        super.fireDesktopClosing();
        
        if( deleteWorkspaceOnClose )
        {
            try
            {
                File workspace = new File(System.getProperty("osgi.instance.area", "").replace("file:", ""));
                if( workspace.exists() )
                    SystemUtil.deleteDirectory(workspace);
            }
            catch( Exception e )
            {
                // Just clean up the best you can
            }
        }
    }

    /**
     * Deletes the settings files and the workspace; the workspace is deleted again when the desktop closes.
     */
    public void revertToFactorySettings()
    {
        String files[] = { 
                "mainwindow.xml", 
                "formeditor.xml", 
                "methodeditor.xml", 
                "zentaria.prefs", 
                System.getProperty("osgi.instance.area", "").replace("file:", "") // the workspace
        };
        for( String s : files )
        {
            try
            {
                File f;
                // Entries containing a slash are used as paths, which applies to the workspace;
                // bare names are resolved in the settings directory. Files are deleted and
                // directories go to SystemUtil.deleteDirectory, and each failure is ignored so the
                // remaining entries are still tried.
                if( s.contains("/") )
                    f = new File(s); 
                else
                    f = new File(SystemUtil.getSettingsDirName(), s);
                if( f.exists() )
                {
                    if( f.isFile() )
                        f.delete();
                    else
                        SystemUtil.deleteDirectory(f);
                }
            }
            catch( Exception e )
            {
                // Just clean up the best you can
            }
        }
        // Set so the workspace is deleted once more when the desktop closes.
        deleteWorkspaceOnClose = true;
    }
    
    public void addCsProglevelListener(CsProgressBar cspb, int level, CsLabel progressLevel)
    {
        if( level < 0 )
            return;
        progressListeners.add(new ProgressLevelListener(cspb, level, progressLevel));
    }
    
    public void addCsProglevelListener(CsProgressBar cspb, int level, String textID)
    {
        if( level < 0 )
            return;
        progressListeners.add(new ProgressLevelListener(cspb, level, textID));
    }

    public boolean isFirstXPLGUIStart()
    {
        return firstXPLGUIStart;
    }

	public void setSkipDoc(boolean b) 
	{
		skipDocEnabled = b;
	}
	
	public boolean skipDoc()
	{
		return skipDocEnabled;
	}
	
	/**
	 * Add the defined special state to the set of active special states.
	 */
	public void addSpecialState(String specialState)
	{
		specialStates.add(specialState);
	}

	/**
	 * Remove the defined special state from the set of active special states.
	 */
	public void removeSpecialState(String specialState)
	{
		specialStates.remove(specialState);
	}

	/**
	 * Checks whether the defined special state has been previously activated. 
	 */
	public boolean isInSpecialState(String specialState)
	{
		return specialStates.contains(specialState);
	}
	
	public final void updateViewActionsEnabledState(boolean enabled)
	{
		//Do Nothing
	}
	
	public final void updateEditActionsEnabledState(boolean enabled)
	{
		//Do Nothing
	}
	
	/**
	 * Stays null until rendererStartupFailed records a result; postWindowOpen and
	 * isRendererInitiated read it.
	 */
	private RendererInitResult rendererInitResult = null;

	
	/**
	 * Runs the preference handling for the failure first, then keeps the result for postWindowOpen
	 * to report.
	 */
	public void rendererStartupFailed(RendererInitResult initResult)
	{
		RendererStartupFailedHandler.handlePreference(initResult, true);
		rendererInitResult = initResult;
	}
	/**
	 * Reports true while no failure has been recorded; after a failure, the result decides whether
	 * a renderer can still be created.
	 */
	public boolean isRendererInitiated()
	{
		if( rendererInitResult != null )
			return rendererInitResult.canCreateRenderer();
		else
			return true; // assume yes, since rendererStartupFailed(..) hasn't been called yet
	}
	

}
