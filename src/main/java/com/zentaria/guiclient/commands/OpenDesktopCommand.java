package com.zentaria.guiclient.commands;

import com.zentaria.client.interfaces.WindowBridgeCommand;
import com.zentaria.communication.CommandInput;
import com.zentaria.communication.ndata.NDisconnectInfo;
import com.zentaria.gui.WindowType;

/**
 * Command for showing the platform GUI associated with, and executed on, this client.
 */
public class OpenDesktopCommand extends WindowBridgeCommand {
        
    /**
     * Holds the clipboard text captured when this command is built, served later in chunks as the
     * "ClipBoardText" stream.
     */
    private final ClipboardCommand clipboardHandler;
    
    /**
     * Creates new OpenDesktop command with desired open views for this desktop.
     * 
     * @param desktopTag  tag (unique identifier) of desktop/main window
     * @param openViews   the views that are open for this desktop
     */
    public OpenDesktopCommand(String desktopTag,
                              String[] openViews,
                              boolean hasCgHandler,
                              String[] appNames,
                              String[] appDescriptions,
                              NDisconnectInfo disconnectInfo,
                              String[] systemFonts) {
        // The window settings below are parallel one-element arrays, one entry per window,
        // describing only this desktop. Keep their lengths equal.
        super(CommandInput.CommandType.OPEN_DESKTOP, true, appNames, appDescriptions);
        
        set("WindowTypes", new String[] { WindowType.DESKTOP.name() });
        set("WindowTags", new String[] { desktopTag });
        set("Visible", new boolean[] { true });
        set("OpenViews", new String[][] { openViews });
        
        // UseDesktopToolbarState
        set("UseDesktopToolBarStatus", true);
        
        // Current status of CG Handler
        set("HasCGHandler", hasCgHandler);
        
        // system fonts
        if (systemFonts != null) {
            set("SystemFonts", systemFonts);
        }

        // license data
        if (disconnectInfo != null) {
            set("Licenses", disconnectInfo.licenses);
            set("BlockedLicenses", disconnectInfo.blockedLicenses);
            set("NoTestLicenses", disconnectInfo.noTestLicenses);
        }
        
        // copy text from the clipboard:
        ClipboardCommand.clearLastText();
        // The shared last text is cleared first, so this load starts without clipboard state left
        // over from earlier commands.
        clipboardHandler = new ClipboardCommand(this);
        clipboardHandler.loadClipboard();
    }

    @Override
    public byte[] getStreamedBytes(String name, int size) {
        // Same routing as ClipboardAwareCommand: clipboard chunks for "ClipBoardText", everything
        // else from the superclass.
        if ("ClipBoardText".equals(name)) {
            return clipboardHandler.readChunk(size);
        } else {
            return super.getStreamedBytes(name, size);
        }
    }
}
