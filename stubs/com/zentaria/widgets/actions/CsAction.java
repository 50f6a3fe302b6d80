// Stand-in for com.zentaria.widgets.actions.CsAction: an action with text, icon, state; triggerAction() runs its code
package com.zentaria.widgets.actions;

import com.zentaria.systemutils.SystemUtil;
import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.events.CsKeyStroke;
import com.zentaria.widgets.recorder.WidgetRecorder;

public class CsAction {
    public enum ActionType {
        PUSH, PASSIVE, TOGGLE, RADIO
    }

    public enum BlockingType {
        CONDITIONAL, NON_BLOCKING, BLOCKING
    }

    public enum ActionSize {
        DEFAULT, SMALL, LARGE
    }

    private static Runnable changeListener;
    private final String tag;
    private final ActionType actionType;
    private final KeyboardAccelerator[] accelerators;
    private String text;
    private boolean bold;
    private CsIcon icon;
    private String toolTip;
    private boolean enabled = true;
    private boolean visible = true;
    private boolean selected;
    private boolean focusable = true;
    private boolean forceUseOfText;
    private WidgetRecorder widgetRecorder;

    public CsAction(String tag, String text, CsIcon icon) {
        this(tag, ActionType.PUSH, text, icon, text, new KeyboardAccelerator[0]);
    }

    public CsAction(String tag, ActionType actionType, String text, CsIcon icon, String toolTip,
            KeyboardAccelerator[] accelerators) {
        this.tag = tag;
        this.actionType = actionType;
        this.text = text;
        this.icon = icon;
        this.toolTip = toolTip;
        this.accelerators = accelerators;
    }

    // the display registers one listener that is told when an action's state changed
    public static void setChangeListener(Runnable listener) {
        changeListener = listener;
    }

    private void changed() {
        if (changeListener != null) {
            changeListener.run();
        }
    }

    /** Runs the action as the user does: nothing when disabled, else (a radio action chosen is selected) prePerformAction then doPerformAction. */
    public void triggerAction() {
        if (enabled) {
            if (actionType == ActionType.RADIO) {
                setSelected(true);
            }
            prePerformAction();
            doPerformAction();
        }
    }

    protected void prePerformAction() {
    }

    protected void doPerformAction() {
    }

    public String getTag() { return tag; }

    public ActionType getActionType() { return actionType; }

    public BlockingType getBlockingType() { return BlockingType.NON_BLOCKING; }

    public ActionSize getPreferredSize() { return ActionSize.DEFAULT; }

    public KeyboardAccelerator[] getAccelerators() { return accelerators; }

    /** the text as shown: a leading '#' marks a literal text */
    public String getText() { return text != null && text.startsWith("#") ? text.substring(1) : text; }

    public void setText(String text) {
        setText(text, bold);
    }

    public void setText(String text, boolean bold) {
        this.text = text;
        this.bold = bold;
        changed();
    }

    public boolean isBold() { return bold; }

    public CsIcon getIcon() { return icon; }

    public void setIcon(CsIcon icon) { this.icon = icon; changed(); }

    public String getToolTip() { return toolTip; }

    public void setToolTip(String toolTip) { this.toolTip = toolTip; changed(); }

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; changed(); }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) { this.visible = visible; changed(); }

    public boolean isSelected() { return selected; }

    public void setSelected(boolean selected) { this.selected = selected; changed(); }

    public boolean isFocusable() { return focusable; }

    public void setFocusable(boolean focusable) { this.focusable = focusable; }

    public boolean isForceUseOfText() { return forceUseOfText; }

    public void setForceUseOfText(boolean forceUseOfText) { this.forceUseOfText = forceUseOfText; }

    public WidgetRecorder getWidgetRecorder() { return widgetRecorder; }

    public void setWidgetRecorder(WidgetRecorder widgetRecorder) { this.widgetRecorder = widgetRecorder; }

    /** A key stroke ("Ctrl+Shift+N", see CsKeyStroke) bound to a context, as read from keys/keys_<type>.xml */
    public static class KeyboardAccelerator {
        private final SystemUtil.Platform platform;
        private final String keyStroke;
        private final int code;
        private final String context;
        private final boolean internal;
        private final String[] excludedContexts;
        private final boolean worksWhenBlocked;
        private final boolean consumesEvent;

        public KeyboardAccelerator(SystemUtil.Platform platform, String keyStroke, String context, boolean internal,
                String[] excludedContexts, boolean worksWhenBlocked, boolean consumesEvent) {
            this.platform = platform;
            this.keyStroke = keyStroke;
            this.code = CsKeyStroke.parse(keyStroke);
            this.context = context;
            this.internal = internal;
            this.excludedContexts = excludedContexts;
            this.worksWhenBlocked = worksWhenBlocked;
            this.consumesEvent = consumesEvent;
        }

        public KeyboardAccelerator(SystemUtil.Platform platform, String keyStroke, String context, boolean internal,
                String[] excludedContexts, boolean worksWhenBlocked) {
            this(platform, keyStroke, context, internal, excludedContexts, worksWhenBlocked, true);
        }

        /** a copy of the accelerator for the given context */
        public KeyboardAccelerator(KeyboardAccelerator accelerator, String context) {
            this(accelerator.platform, accelerator.keyStroke, context, accelerator.internal,
                    accelerator.excludedContexts, accelerator.worksWhenBlocked, accelerator.consumesEvent);
        }

        public int getCode() { return code; }

        public String getKeyStroke() { return keyStroke; }

        public String getContext() { return context; }

        public String[] getExcludedContexts() { return excludedContexts; }

        public boolean worksWhenBlocked() { return worksWhenBlocked; }

        public boolean consumesEvent() { return consumesEvent; }
    }
}
