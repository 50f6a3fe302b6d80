// Stand-in for com.zentaria.gui.ViewManager (generated skeleton)
package com.zentaria.gui;

import com.zentaria.gui.views.DesktopDialog;
import com.zentaria.gui.views.DialogViewInfo;
import com.zentaria.gui.views.QuestionView;
import com.zentaria.guiclient.views.ClientCanvas3dViewInfo;
import com.zentaria.guiclient.views.ConnectView;
import com.zentaria.util.classes.OptionResult;
import com.zentaria.widgets.CsWidget;
import java.util.Map;

public class ViewManager {
    public ViewManager(DesktopWindow a0) {}
    public DesktopWindow desktop;
    public Map<Object, Object> views;
    public void addCard(Object a0) {}
    public void addView(String a0, DesktopDialog a1) {}
    public void clearReallyAllViews(String[] a0) {}
    public void closeOpenDialogs() {}
    public void displayError(Throwable a0, DesktopWindow a1) {}
    public void disposeDialog(DesktopDialog a0) {}
    public void disposeView(DesktopDialog a0) {}
    public CsWidget findWidget(String a0, String a1) { return null; }
    public ClientCanvas3dViewInfo getClientView(String a0) { return null; }
    public String getCurrentView(String a0) { return null; }
    public ViewManager.ShowViewOperation getShowViewOperation(Object a0) { return null; }
    public DesktopDialog getView(String a0) { return null; }
    public String[] getViewsWithOnlyToolBarRefreshOrFullWindowViews() { return null; }
    public boolean hasView(String a0) { return false; }
    public void hideDialog(DialogViewInfo a0) {}
    public void hideDialog(DesktopDialog a0) {}
    public void hideView(DesktopDialog a0) {}
    public void hideView(String a0) {}
    public void killView(DesktopDialog a0) {}
    public void postDisposeView(DesktopDialog a0) {}
    public void removeView(String a0) {}
    public void resetView(String a0) {}
    public void showDialogAsync(ConnectView a0) {}
    public void showDialogAsync(DialogViewInfo a0, boolean a1, boolean a2) {}
    public void showDialogAsync(DesktopDialog a0, boolean a1, boolean a2) {}
    public void showDialogAsync(DesktopDialog a0, boolean a1) {}
    public boolean showLicenseExpiredDialog() { return false; }
    public void showMessageDialog(String a0, String a1) {}
    public void showMessageDialog(ViewManager.DialogInfo a0) {}
    public QuestionView.Answer showQuestionDialog(QuestionView.Type a0, String a1, String a2) { return null; }
    public QuestionView.Answer showQuestionDialog(QuestionView.Type a0, ViewManager.DialogInfo a1) { return null; }
    public OptionResult showQuestionOptionDialog(QuestionView.Type a0, String a1, String a2) { return null; }
    public String showRequestDialog(ViewManager.DialogInfo a0, String a1, Object a2, Object a3) { return null; }
    public void showRuntimeLicenseExpiredDialog() {}
    public void showView(DesktopDialog a0) {}
    public void showView(DesktopDialog a0, ViewManager.ShowViewOperation a1, boolean a2) {}
    public void updateDescription(String a0) {}
    public void updateIcon(String a0) {}
    protected ViewManager() {}
    public static class DialogInfo {
        public DialogInfo(String a0, String a1, String a2) {}
        public DialogInfo(String a0, String a1) {}
        protected DialogInfo() {}
    }
    public static class ShowViewOperation {
    }
}
