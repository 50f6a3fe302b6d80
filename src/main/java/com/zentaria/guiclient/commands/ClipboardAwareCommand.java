/*
 * Builds a main window command that loads the clipboard text when it is created. When the stream
 * named ClipBoardText is requested, it serves that text in chunks of the requested size; any other
 * stream name goes to the parent.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

/**
 * Main window command that also provides the clipboard text.
 */
public class ClipboardAwareCommand extends MainWindowCommand {
    
    private final ClipboardCommand clipboardHandler;
    
    protected ClipboardAwareCommand(MainWindow window, CommandInput.CommandType type) {
        super(window, type);
        clipboardHandler = new ClipboardCommand(this);
        // Loading happens in the constructor, so the text is captured when the command is built,
        // not when it is streamed.
        clipboardHandler.loadClipboard();
    }
    
    @Override
    public byte[] getStreamedBytes(String name, int size) {
        if ("ClipBoardText".equals(name)) {
            return clipboardHandler.readChunk(size);
        } else {
            return super.getStreamedBytes(name, size);
        }
    }  
}
