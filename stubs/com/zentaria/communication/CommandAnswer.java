// Stand-in for com.zentaria.communication.CommandAnswer (generated skeleton)
package com.zentaria.communication;

import com.zentaria.communication.ndata.NModelData;

import com.zentaria.communication.ndata.NLicenseConnection;
import com.zentaria.communication.ndata.NMainWindow;
import com.zentaria.communication.ndata.NMenuItemContainer;
import com.zentaria.communication.ndata.NOpenFileBrowser;
import com.zentaria.communication.ndata.NTableContent;
import com.zentaria.communication.ndata.NTimeInfo;
import com.zentaria.communication.ndata.NWebInfo;
import java.util.ArrayList;

public class CommandAnswer {
    public CommandAnswer() {}
    public CommandAnswer.ClipBoardContent clipBoardContent;
    public CommandAnswer.ClipboardImage clipboardImage;
    public Object cosimCallback;
    public boolean delayedReInit;
    public CommandAnswer.DragDropData dragDropData;
    public Object exception;
    public boolean graphicsDisconnectFinished;
    public boolean graphicsInitFinished;
    public boolean hasGUIData;
    public Object initialDesktopTag;
    public CommandAnswer.InitializationProgress initializationProgress;
    public boolean isFirstXPLGUIStart;
    public NLicenseConnection licenseConnectionLost;
    public ArrayList<NMainWindow> mainWindows;
    public NMenuItemContainer menu;
    public String objectToSelectAfterGraphicsInit;
    public NOpenFileBrowser openFileBrowser;
    public CommandAnswer.OverrideKeyboardAccelerators overrideKeyboardAccelerators;
    public CommandAnswer.PreferenceValue preferenceValue;
    public CommandAnswer.Print print;
    public String[] refreshDueToConflicts;
    public boolean restartDocumentationServer;
    public boolean sendResponse;
    public boolean startDocumentationServer;
    public boolean stopDocumentationServer;
    public NTimeInfo timeInfo;
    public NWebInfo webInfo;
    public Object widgetDataRequest;
    public String xTag;
    public ClientShutdownDecision getClientShutdownDecision() { return null; }
    public CommandInput.CommandType getCommandType() { return null; }
    public NMainWindow getMainWindow(String a0) { return null; }
    public Object getSessionToken() { return null; }
    public static class ClipBoardContent {
        public String clipBoardContentString;
        public boolean isSet;
    }
    public static class ClipboardImage {
        public Object imagePath;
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
        public Object imagePath;
        public Object resolution;
    }
    public static class ServerCommand {
        public static CommandInput.CommandType a;
    }
    public static class DragDropData {
        public NModelData data;
    }
}
