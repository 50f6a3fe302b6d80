/*
 * Shows server progress in two places: the status-line progress item, and a hidden grid of ten
 * detail rows by five columns, each row with a stop button. createContentPanel builds the widgets
 * and hooks a handler into the status-line item. The handler either defers to an installed
 * overrider or runs a DesktopSessionCommand, and it can also bring this view forward. update takes
 * one of three paths for each NProgressInfo: attach mode, progress-view mode (fills headers, rows
 * and buttons, then shows the grid), or clear. The attachMode flag carries the last path taken
 * into the commands the handler runs.
 */
package com.zentaria.guiclient.views;

import com.zentaria.client.interfaces.ProgressHandler;
import com.zentaria.communication.ndata.NProgressInfo;
import com.zentaria.communication.ndata.NView;
import com.zentaria.guiclient.MainWindow;
import com.zentaria.guiclient.actions.ClientAction;
import com.zentaria.guiclient.commands.DesktopSessionCommand;
import com.zentaria.widgets.CsContentPanel;
import com.zentaria.widgets.CsFiller;
import com.zentaria.widgets.CsGridPanel;
import com.zentaria.widgets.CsLabel;
import com.zentaria.widgets.CsPushButton;
import com.zentaria.widgets.interfaces.ICsStatusLineProgressItem;
import com.zentaria.widgets.interfaces.ICsStatusProgressActionHandler;

public class ClientProgressView extends ClientGenericViewInfo implements ProgressHandler {
    public static final String ID = "progress";

    private CsGridPanel rootPanel;
    /**
     * One stop button per detail row, sharing the row index used as the first dimension of
     * detailLabels.
     */
    private CsPushButton[] stopButtons;
    private CsLabel messageLabel;
    private CsLabel[] headerLabels;
    /**
     * Indexed [row][column]; filled only by createDetailsGrid, so the entries stay null until the
     * content panel has been built.
     */
    private CsLabel[][] detailLabels;

    /**
     * Set true by an attach update and false by a progress-view update; passed as the last
     * argument of every DesktopSessionCommand the status-line handler runs.
     */
    private boolean attachMode;

    /**
     * When non-null, handles the status-line handler's first callback and supplies the work value
     * that update shows instead of the info's own work.
     */
    private ProgressHandler.ProgressOverrider overrider;

    protected static final int DETAIL_COLUMNS = 5;
    protected static final int DETAIL_ROWS = 10;

    public ClientProgressView(final MainWindow mainWindow, final NView nView) {
        super(mainWindow, nView, false);

        this.stopButtons = new CsPushButton[ClientProgressView.DETAIL_ROWS];
        this.headerLabels = new CsLabel[ClientProgressView.DETAIL_COLUMNS];
        this.detailLabels = new CsLabel[ClientProgressView.DETAIL_ROWS][ClientProgressView.DETAIL_COLUMNS];
        this.overrider = null;
    }

    @Override
    protected CsContentPanel createContentPanel() {
        final CsContentPanel cp = new CsContentPanel();

        // rootPanel is assigned only here, so update and clear use its null state to tell whether
        // the widgets exist yet.
        this.rootPanel = new CsGridPanel();
        final CsGridPanel gp = new CsGridPanel();
        gp.setHorizontalAlignment(4);
        gp.setFill(1);
        gp.setHorizontalAlignment(4);
        this.messageLabel = new CsLabel("");
        this.messageLabel.setAutoUpdate(false);
        gp.add(this.messageLabel, 0, 1);
        gp.add(new CsFiller(1, 20), 0, 0);
        gp.resetAlignment();
        gp.setVerticalAlignment(4);
        gp.setFill(1);
        gp.addSpan(new CsFiller(1, 1), 1, 0, 1, 2);
        gp.resetConstraints();
        this.rootPanel.setFill(1);
        // Row 0 holds the message grid and row 1 the scrollable detail grid built below.
        this.rootPanel.add(gp, 0, 0);
        this.rootPanel.setFill(3);
        this.rootPanel.add(this.createDetailsGrid(), 1, 0);
        cp.setFill(3);
        cp.add(this.rootPanel, 0, 0);
        // Starts hidden; a progress-view update shows it and clear hides it again.
        this.rootPanel.setVisible(false);
        // Registering the handler here ties it to content creation rather than to construction of
        // the view.
        this.mainWindow.getStatusLineManager().a().a(new ICsStatusProgressActionHandler() {
            @Override
            public void a() {
                // The overrider takes priority; without one, the command is run with true, -1 and
                // the current attachMode.
                if (ClientProgressView.this.overrider != null) {
                    ClientProgressView.this.overrider.a();
                } else {
                    ClientProgressView.this.mainWindow.getCommandManager().run(new DesktopSessionCommand(ClientProgressView.this.mainWindow, true, -1, attachMode));
                }
            }

            @Override
            public void b() {
                // This callback ignores the overrider and always runs the session command.
                ClientProgressView.this.mainWindow.getCommandManager().run(new DesktopSessionCommand(ClientProgressView.this.mainWindow, true, -1, attachMode));
            }

            @Override
            public void c() {
                // Brings this progress view to the front through the view manager.
                ClientProgressView.this.mainWindow.getViewManager().showView(ClientProgressView.this);
            }
        });
        return cp;
    }

    private CsGridPanel createDetailsGrid() {
        final CsGridPanel gp = new CsGridPanel();
        gp.setScrollable(true, true);
        // The widths take effect through one filler per column in grid row 1, giving the
        // description column 220 and the other four 80 each.
        final int[] columnWidths = {220, 80, 80, 80, 80};
        for (int i = 0; i < ClientProgressView.DETAIL_COLUMNS; ++i) {
            headerLabels[i] = new CsLabel("", true, true);
            headerLabels[i].setAutoUpdate(false);
            gp.add(headerLabels[i], 0, i);
        }
        for (int i = 0; i < ClientProgressView.DETAIL_COLUMNS; ++i) {
            gp.add(new CsFiller(columnWidths[i], 1), 1, i);
        }
        // Grid row 0 holds the headers and row 1 the width fillers, so detail row j lands on grid
        // row j + 2 (the first on row 2, the tenth on row 11).
        int row = 2;
        for (int j = 0; j < ClientProgressView.DETAIL_ROWS; ++j) {
            final String[] labelPrefixes = {"descr", "progress", "conv", "param", "value"};
            for (int k = 0; k < ClientProgressView.DETAIL_COLUMNS; ++k) {
                // Each label's tag is a column prefix plus the 1-based row number, for example
                // "conv3" for row index 2, column index 2.
                this.detailLabels[j][k] = new CsLabel(labelPrefixes[k] + (j + 1), "");
                this.detailLabels[j][k].setAutoUpdate(false);
            }
            // Each StopAction keeps its own 0-based row index, which it sends with its command.
            final StopAction stopAction = new StopAction(j);
            stopAction.setDesktop(this.mainWindow);
            this.stopButtons[j] = new CsPushButton("stop" + (j + 1), stopAction);
            // Buttons start hidden; update reveals each one through stopVisible.
            this.stopButtons[j].setVisible(false);
            this.stopButtons[j].x(false);
            this.stopButtons[j].setAutoUpdate(false);
            for (int l = 0; l < ClientProgressView.DETAIL_COLUMNS; ++l) {
                gp.add(this.detailLabels[j][l], row, l);
            }
            // The button sits in column 5, just after the label columns 0 to 4.
            gp.add(this.stopButtons[j], row, 5);
            ++row;
        }
        return gp;
    }

    /**
     * On the progress-view path, detailHeaders must have at least DETAIL_COLUMNS entries,
     * detailLevels at least DETAIL_ROWS rows of DETAIL_COLUMNS strings, and detailLevelEnabled and
     * stopVisible at least DETAIL_ROWS entries; shorter arrays throw
     * ArrayIndexOutOfBoundsException.
     */
    public void update(final NProgressInfo nProgressInfo) {
        final ICsStatusLineProgressItem item = this.mainWindow.getStatusLineManager().a();
        // This check comes before the branch, so it runs on all three paths.
        if (nProgressInfo.resetAttachState) {
            item.c(false);
        }
        // Attach mode wins over the progress target; its path leaves the detail grid untouched.
        if (nProgressInfo.attachVisible) {
            messageLabel.setText("");
            item.a(false);
            this.setCancelControls(nProgressInfo.cancelVisible, nProgressInfo.cancelEnabled, nProgressInfo.cancelTooltip, nProgressInfo.cancelIcon);
            item.c(true);
            attachMode = true;
        } else if (nProgressInfo.getProgressTarget() == NProgressInfo.ProgressTarget.PROGRESS_VIEW) {
            // The writes below need rootPanel and the label arrays, which createContentPanel
            // fills; this request for the content panel is made only while they are missing.
            if (this.rootPanel == null) {
                this.getContentPanel();
            }
            this.messageLabel.setText(nProgressInfo.message);
            this.setCancelControls(nProgressInfo.cancelVisible, nProgressInfo.cancelEnabled, nProgressInfo.cancelTooltip, nProgressInfo.cancelIcon);
            final ICsStatusLineProgressItem item2 = this.mainWindow.getStatusLineManager().a();
            // The overrider's value replaces nProgressInfo.work whenever an overrider is
            // installed.
            item2.a(this.overrider != null ? this.overrider.b() : nProgressInfo.work);
            String message = null;
            // The status text falls back from a non-empty message to the first cell of the first
            // detail row, else null. For example, message "" with detailLevels[0][0] = "Loading"
            // shows "Loading".
            if (nProgressInfo.message != null && !"".equals(nProgressInfo.message)) {
                message = nProgressInfo.message;
            } else if (nProgressInfo.detailLevels != null && nProgressInfo.detailLevels.length >= 1 && nProgressInfo.detailLevels[0] != null && nProgressInfo.detailLevels[0].length >= 1) {
                message = nProgressInfo.detailLevels[0][0];
            }
            item2.a(message);
            item2.a(true);
            // Later status-line commands now carry false until another attach update arrives.
            attachMode = false;
            for (int i = 0; i < ClientProgressView.DETAIL_COLUMNS; ++i) {
                this.headerLabels[i].setText(nProgressInfo.detailHeaders[i]);
            }
            final String[][] detailLevels = nProgressInfo.detailLevels;
            for (int j = 0; j < ClientProgressView.DETAIL_ROWS; ++j) {
                for (int k = 0; k < ClientProgressView.DETAIL_COLUMNS; ++k) {
                    this.detailLabels[j][k].setText(detailLevels[j][k]);
                    // detailLevelEnabled[j] sets active, enabled and visible together for all five
                    // labels of row j. The stop button's enabled state follows the same flag, but
                    // its visibility follows stopVisible[j].
                    this.detailLabels[j][k].setActive(nProgressInfo.detailLevelEnabled[j]);
                    this.detailLabels[j][k].setEnabled(nProgressInfo.detailLevelEnabled[j]);
                    this.detailLabels[j][k].setVisible(nProgressInfo.detailLevelEnabled[j]);
                }
                this.stopButtons[j].setText(nProgressInfo.stopText);
                this.stopButtons[j].setActive(nProgressInfo.detailLevelEnabled[j]);
                this.stopButtons[j].setEnabled(nProgressInfo.detailLevelEnabled[j]);
                this.stopButtons[j].setVisible(nProgressInfo.stopVisible[j]);
            }
            this.rootPanel.setVisible(true);
        } else {
            // Any update that is neither attach nor aimed at the progress view resets the display.
            this.clear();
        }
    }

    /**
     * Passes enabled, tooltip and icon on to the status-line progress item.
     */
    private void setCancelControls(final boolean visible, final boolean enabled, final String tooltip, final String icon) {
        final ICsStatusLineProgressItem item = this.mainWindow.getStatusLineManager().a();
        item.b(enabled);
        item.b(tooltip);
        item.c(icon);
    }

    /**
     * Does nothing before the widgets exist. Header text is blanked, but detail labels are only
     * hidden; the next progress-view update rewrites both their text and their visibility.
     */
    public void clear() {
        if (this.rootPanel != null) {
            messageLabel.setText("");
            this.mainWindow.getStatusLineManager().a().a(false);
            for (int i = 0; i < ClientProgressView.DETAIL_COLUMNS; ++i) {
                this.headerLabels[i].setText("");
            }
            for (int j = 0; j < ClientProgressView.DETAIL_ROWS; ++j) {
                for (int k = 0; k < ClientProgressView.DETAIL_COLUMNS; ++k) {
                    this.detailLabels[j][k].setVisible(false);
                }
                this.stopButtons[j].setVisible(false);
            }
            this.rootPanel.setVisible(false);
        }
    }

    private class StopAction extends ClientAction {
        private final int stopIndex;

        public StopAction(final int value) {
            // The tag includes the row index, for example "progress_view_stop_action_0" for the
            // first row, so each row's action is distinct.
            super("progress_view_stop_action_" + value, "Stop", null);
            this.stopIndex = value;
        }

        protected void doPerformAction() {
            // Sends false and this row's index, whereas the status-line handler sends true and -1.
            this.runCommand(new DesktopSessionCommand(ClientProgressView.this.mainWindow, false, this.stopIndex, false));
        }
    }

    /**
     * Passing null restores the default behaviour; the value is read on the next handler callback
     * or update.
     */
    public void setOverrider(final ProgressHandler.ProgressOverrider overrider) {
        this.overrider = overrider;
    }
}
