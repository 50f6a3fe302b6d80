// Stand-in for com.zentaria.widgets.actions.CsAction (generated skeleton)
package com.zentaria.widgets.actions;

import com.zentaria.systemutils.SystemUtil;
import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.recorder.WidgetRecorder;
import org.eclipse.ui.IPerspectiveDescriptor;

public class CsAction {
    public void setEnabled(boolean a0) {}
    public void setEnabled(Boolean a0) {}
    public void setIcon(CsIcon a0) {}
    public void setSelected(boolean a0) {}
    public void setText(String a0) {}
    public void setToolTip(Object a0) {}
    public void setToolTip(String a0) {}
    public void setVisible(boolean a0) {}
    public void setWidgetRecorder(WidgetRecorder a0) {}
    public void triggerAction() {}
    public static class ActionSize {
        public static CsAction.ActionSize valueOf(Object a0) { return null; }
    }
    public static enum ActionType {
        PASSIVE, RADIO, TOGGLE;
        public static CsAction.ActionType valueOf(Object a0) { return null; }
    }
    public static enum BlockingType {
        CONDITIONAL, NON_BLOCKING, BLOCKING;
        public static CsAction.BlockingType valueOf(Object a0) { return null; }
    }
    public static class KeyboardAccelerator {
        public KeyboardAccelerator(SystemUtil.Platform a0, String a1, String a2, boolean a3, String[] a4, boolean a5, boolean a6) {}
        public KeyboardAccelerator(CsAction.KeyboardAccelerator a0, String a1) {}
        public KeyboardAccelerator(SystemUtil.Platform a0, String a1, Object a2, boolean a3, Object a4, boolean a5) {}
        public boolean consumesEvent() { return false; }
        public Integer getCode() { return null; }
        public String getContext() { return null; }
        public IPerspectiveDescriptor[] getExcludedContexts() { return null; }
        public String getKeyStroke() { return null; }
        public SystemUtil.Platform getKeys() { return null; }
        public String isInternal() { return null; }
        public boolean worksWhenBlocked() { return false; }
        protected KeyboardAccelerator() {}
    }
}
