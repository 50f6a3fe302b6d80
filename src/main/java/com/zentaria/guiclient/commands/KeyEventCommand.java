package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;
import com.zentaria.systemutils.SystemUtil;

/**
 * Command that sends key events to server-side platform.
 */
public class KeyEventCommand extends MainWindowCommand {

    private boolean primaryChannel;
    
    /**
     * Constructs key event input for specified desktop/window.
     * 
     * @param window  owning main window
     * @param keys    string specifying the pressed keys
     * @param platform platform that the command was generated at
     * @param context optional string that specifies a context in which the keypress will be checked
     * @param viewTag the tag for the view forwarding key to rendering
     * @param isPrimaryChannel True if this is a keystroke for the primary channel, False if keystroke is for secondary channel
     */
    public KeyEventCommand(MainWindow window, String keys, SystemUtil.Platform platform, String context, String viewTag, boolean isPrimaryChannel) {
        super(window, CommandInput.CommandType.KEY_EVENT);
        set("Keys", keys);
        set("Platform", platform.toString());
        set("Context", context);
        set("ViewTag", viewTag);

        primaryChannel = isPrimaryChannel;
    }
    
    @Override
    public Channel getChannel() {
        // Primary or secondary channel, depending on the flag given at construction.
        return primaryChannel ? Channel.PRIMARY : Channel.SECONDARY;
    }
}
