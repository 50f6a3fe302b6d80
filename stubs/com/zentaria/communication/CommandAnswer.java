// Stand-in for com.zentaria.communication.CommandAnswer: the server's answer to a command, with the GUI data
package com.zentaria.communication;

import com.zentaria.communication.ndata.NConflict;
import com.zentaria.communication.ndata.NLicenseConnection;
import com.zentaria.communication.ndata.NMainWindow;
import com.zentaria.communication.ndata.NMenuItemContainer;
import com.zentaria.communication.ndata.NMessageDialog;
import com.zentaria.communication.ndata.NModelData;
import com.zentaria.communication.ndata.NOpenFileBrowser;
import com.zentaria.communication.ndata.NServerLockedInfo;
import com.zentaria.communication.ndata.NTimeInfo;
import com.zentaria.communication.ndata.NWebInfo;
import java.util.ArrayList;
import java.util.List;

public class CommandAnswer {
    public CommandInput.CommandType commandType;
    public String sessionToken;
    public ClientShutdownDecision shutdownDecision = ClientShutdownDecision.a;
    public NMessageDialog exception;
    public NServerLockedInfo serverLocked;
    public List<NConflict> conflicts;
    public String licenseExpiredUrl;
    public EquationRequest equationRequest;
    public boolean hasGUIData;
    public ArrayList<NMainWindow> mainWindows;
    public String initialDesktopTag;
    public String xTag;
    public ClipBoardContent clipBoardContent;
    public ClipboardImage clipboardImage;
    public String cosimCallback;
    public boolean delayedReInit;
    public DragDropData dragDropData;
    public boolean graphicsDisconnectFinished;
    public boolean graphicsInitFinished;
    public InitializationProgress initializationProgress;
    public boolean isFirstXPLGUIStart;
    public NLicenseConnection licenseConnectionLost;
    public NMenuItemContainer menu;
    public String objectToSelectAfterGraphicsInit;
    public NOpenFileBrowser openFileBrowser;
    public OverrideKeyboardAccelerators overrideKeyboardAccelerators;
    public PreferenceValue preferenceValue;
    public Print print;
    public String[] refreshDueToConflicts;
    public boolean restartDocumentationServer;
    public boolean sendResponse;
    public boolean startDocumentationServer;
    public boolean stopDocumentationServer;
    public NTimeInfo timeInfo;
    public NWebInfo webInfo;
    public String widgetDataRequest;

    public ClientShutdownDecision getClientShutdownDecision() { return shutdownDecision; }
    public CommandInput.CommandType getCommandType() { return commandType; }
    public String getSessionToken() { return sessionToken; }

    // The window with this tag, else one without a tag, else an empty one
    public NMainWindow getMainWindow(String tag) {
        NMainWindow any = null;
        if (mainWindows != null) {
            for (NMainWindow w : mainWindows) {
                if (tag != null && tag.equals(w.tag))
                    return w;
                if (w.tag == null && any == null)
                    any = w;
            }
        }
        return any != null ? any : new NMainWindow(tag);
    }

    public static class ClipBoardContent {
        public String clipBoardContentString;
        public boolean isSet;
    }
    public static class ClipboardImage {
        public String imagePath;
    }
    public static class InitializationProgress {
        public float percentageComplete;
        public String progressMessage;
    }
    public static class OverrideKeyboardAccelerators {
        public String[] overrideKeystrokes;
        public String[] worksWhenBlockedKeystrokes;
    }
    public static class PreferenceValue {
        public String stringValue;
    }
    public static class Print {
        public String imagePath;
        public int resolution;
    }
    public static class DragDropData {
        public NModelData data;
    }
    public static class EquationRequest {
        public String equation;
        public String outputName;
        public int fontSize;
    }
    public static class ServerCommand {
        public static final CommandInput.CommandType a = CommandInput.CommandType.a;
    }
}
