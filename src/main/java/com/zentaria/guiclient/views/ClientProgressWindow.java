package com.zentaria.guiclient.views;

import com.zentaria.gui.views.DialogViewInfo;
import com.zentaria.guiclient.MainWindow;
import com.zentaria.guiclient.commands.DesktopSessionCommand;
import com.zentaria.propwidgets.PropWidgetPanelBuilder;
import com.zentaria.systemutils.SystemUtil;
import com.zentaria.widgets.CsButtonPanel;
import com.zentaria.widgets.CsCardPanel;
import com.zentaria.widgets.CsFiller;
import com.zentaria.widgets.CsGridPanel;
import com.zentaria.widgets.CsLabel;
import com.zentaria.widgets.CsProgressBar;
import com.zentaria.widgets.CsPushButton;
import com.zentaria.widgets.CsTextArea;
import com.zentaria.widgets.events.CsTriggerEvent;
import com.zentaria.widgets.events.ICsTriggerListener;

public class ClientProgressWindow extends DialogViewInfo {

    public enum CsProgressStyle {
        NORMAL,
        CS_MAIN_ONE,
        CS_MAIN_TWO,
        INDETERMINATE,
        NORMAL_WITH_DETAILS
        ;

        private final String progressCardTag = "prog_card_" + name().toLowerCase();
    }

    public static final String ID = "clientprogressview";

    private final MainWindow mainWindow;
    private String message = "";
    private CsProgressBar progressBar;
    private CsLabel messageLabel;
    private CsLabel indeterminateLabel;
    private CsProgressBar detailsProgressBar;
    private CsTextArea detailsArea;
    private CsLabel detailsLabel;
    private CsCardPanel progressCards;
    private CsCardPanel cancelCards;
    private CsPushButton cancelButton;
    private int progress = 0;
    private final int barWidth;
    private static final int BAR_HEIGHT = 20;
    private static final int SPACER_WIDTH = 15;
    private static final int SPACER_HEIGHT = 15;
    private static final int SPACER_HEIGHT_CS = 10;
    private boolean cancelShown = true;
    private String details = "";

    private CsProgressStyle progressStyle = CsProgressStyle.NORMAL;

    public ClientProgressWindow(final MainWindow mainWindow, final String title) {
        super(ID, title);
        this.mainWindow = mainWindow;
        setButtons(new CsButtonPanel("buttons", new String[0], new String[0]));
        barWidth = computeBarWidth();
    }

    protected void fillPanel(final PropWidgetPanelBuilder builder) {
        builder.useCompactLayout();
        this.messageLabel = new CsLabel("");
        this.messageLabel.setAutoUpdate(false);
        this.messageLabel.setText(this.message);
        this.indeterminateLabel = new CsLabel("");
        this.indeterminateLabel.setAutoUpdate(false);
        this.indeterminateLabel.setText(this.message);
        this.detailsLabel = new CsLabel("");
        this.detailsLabel.setAutoUpdate(false);
        this.detailsLabel.setText(this.message);
        this.progressBar = new CsProgressBar("status_progress_bar");
        this.progressBar.setAutoUpdate(false);
        this.progressBar.setSizeHint(barWidth, BAR_HEIGHT);
        this.progressBar.setValue(this.progress);
        this.detailsProgressBar = new CsProgressBar("status_details_progress_bar");
        this.detailsProgressBar.setAutoUpdate(false);
        this.detailsProgressBar.setSizeHint(barWidth, BAR_HEIGHT);
        this.detailsProgressBar.setValue(this.progress);
        this.detailsArea = new CsTextArea("status_detials_progress_area", CsTextArea.Size.c, CsTextArea.Size.c);
        this.detailsArea.setEditable(false);
        this.detailsArea.setVisible(false);
        this.detailsArea.setLineWrap(false);
        this.detailsArea.setScrollable(true,true);
        this.cancelButton = new CsPushButton("cancel", "Cancel");

        this.cancelButton.addTriggerListener(new ICsTriggerListener() {
            @Override
            public void triggerActivated(final CsTriggerEvent event) {
                mainWindow.getCommandManager().run(new DesktopSessionCommand(mainWindow, true, -1, false));
            }
        });

        final CsGridPanel gp = new CsGridPanel();
        builder.add(gp, 0, 0);
        progressCards = createProgressCards();
        builder.add(progressCards, 1, 0);
        builder.add(new CsFiller(1, SPACER_HEIGHT), 2, 0);
        cancelCards = new CsCardPanel("cancel_card_panel", 0);
        final CsGridPanel gp3 = new CsGridPanel();
        gp3.removeMargins();
        gp3.removeSpacings();
        gp3.add(new CsFiller(SPACER_WIDTH, 1), 0, 0);
        gp3.add(new CsFiller(barWidth, 1), 0, 1);
        gp3.add(new CsFiller(SPACER_WIDTH, 1), 0, 2);
        gp3.setHorizontalAlignment(6);
        gp3.add(cancelButton, 1, 1);
        cancelCards.putCard("cancel_card", gp3);
        builder.add(cancelCards, 3, 0);
        setProgressStyle(this.progressStyle);
        setCancelShown(cancelShown);
        setDetailsText(details);
    }

    private CsCardPanel createProgressCards() {
        CsCardPanel pc = new CsCardPanel("progress_card_panel", 0);

        CsGridPanel gp1 = new CsGridPanel();
        gp1.removeSpacings();
        gp1.removeMargins();
        gp1.add(new CsFiller(SPACER_WIDTH, 1), 0, 0);
        gp1.add(new CsFiller(barWidth, 1), 0, 1);
        gp1.add(new CsFiller(SPACER_WIDTH, 1), 0, 2);
        gp1.add(new CsFiller(1, SPACER_HEIGHT), 1, 1);
        gp1.add(messageLabel, 2, 1);
        gp1.add(new CsFiller(1, SPACER_HEIGHT), 3, 1);
        gp1.add(progressBar, 4, 1);
        pc.putCard(CsProgressStyle.NORMAL.progressCardTag, gp1);

        CsGridPanel gp2 = new CsGridPanel();
        gp2.removeSpacings();
        gp2.removeMargins();
        CsLabel l_cs_1_main = new CsLabel("status_progress_msg_cs1_one", "");
        l_cs_1_main.setAutoUpdate(false);
        CsProgressBar p_cs_1_main = new CsProgressBar("status_progress_bar_cs1_one");
        mainWindow.addCsProglevelListener(p_cs_1_main, 0, l_cs_1_main);
        p_cs_1_main.setValue(0);
        p_cs_1_main.setAutoUpdate(false);
        p_cs_1_main.setSizeHint(barWidth, BAR_HEIGHT);
        gp2.add(new CsFiller(SPACER_WIDTH, 1), 0, 0);
        gp2.add(l_cs_1_main, 0, 1);
        gp2.add(new CsFiller(SPACER_WIDTH, 1), 0, 2);
        gp2.add(new CsFiller(1, SPACER_HEIGHT_CS), 1, 1);
        gp2.add(p_cs_1_main, 2, 1);
        pc.putCard(CsProgressStyle.CS_MAIN_ONE.progressCardTag, gp2);

        CsGridPanel gp3 = new CsGridPanel();
        gp3.removeSpacings();
        gp3.removeMargins();
        CsLabel l_cs_1 = new CsLabel("status_progress_msg_cs1", "");
        l_cs_1.setAutoUpdate(false);
        CsProgressBar p_cs_1 = new CsProgressBar("status_progress_bar_cs1");
        p_cs_1.setAutoUpdate(false);
        mainWindow.addCsProglevelListener(p_cs_1, 0, l_cs_1);
        p_cs_1.setValue(0);
        p_cs_1.setSizeHint(barWidth, BAR_HEIGHT);
        CsLabel l_cs_2 = new CsLabel("status_progress_msg_cs2", "");
        l_cs_2.setAutoUpdate(false);
        CsProgressBar p_cs_2 = new CsProgressBar("status_progress_bar_cs2");
        mainWindow.addCsProglevelListener(p_cs_2, 1, l_cs_2);
        p_cs_2.setValue(0);
        p_cs_2.setAutoUpdate(false);
        p_cs_2.setSizeHint(barWidth, BAR_HEIGHT);
        gp3.add(new CsFiller(SPACER_WIDTH, 1), 0, 0);
        gp3.add(l_cs_1, 0, 1);
        gp3.add(new CsFiller(SPACER_WIDTH, 1), 0, 2);
        gp3.add(new CsFiller(1, SPACER_HEIGHT_CS), 1, 1);
        gp3.add(p_cs_1, 2, 1);
        gp3.add(new CsFiller(1, SPACER_HEIGHT_CS), 3, 1);
        gp3.add(l_cs_2, 4, 1);
        gp3.add(new CsFiller(1, SPACER_HEIGHT_CS), 5, 1);
        gp3.add(p_cs_2, 6, 1);
        pc.putCard(CsProgressStyle.CS_MAIN_TWO.progressCardTag, gp3);

        final CsProgressBar bar = new CsProgressBar("status_progress_bar_indet");
        bar.setIndeterminate();
        bar.setSizeHint(barWidth, BAR_HEIGHT);

        CsGridPanel gp4 = new CsGridPanel();
        gp4.removeSpacings();
        gp4.removeMargins();
        gp4.add(new CsFiller(SPACER_WIDTH, 1), 0, 0);
        gp4.add(new CsFiller(barWidth, 1), 0, 1);
        gp4.add(new CsFiller(SPACER_WIDTH, 1), 0, 2);
        gp4.add(new CsFiller(1, SPACER_HEIGHT), 1, 1);
        gp4.add(indeterminateLabel, 2, 1);
        gp4.add(new CsFiller(1, SPACER_HEIGHT), 3, 1);
        gp4.add(bar, 4, 1);
        pc.putCard(CsProgressStyle.INDETERMINATE.progressCardTag, gp4);

        CsGridPanel gp5 = new CsGridPanel();
        gp5.removeSpacings();
        gp5.removeMargins();
        gp5.add(new CsFiller(SPACER_WIDTH, 1), 0, 0);
        gp5.add(new CsFiller(barWidth, 1), 0, 1);
        gp5.add(new CsFiller(SPACER_WIDTH, 1), 0, 2);
        gp5.add(new CsFiller(1, SPACER_HEIGHT), 1, 1);
        gp5.add(detailsLabel, 2, 1);
        gp5.add(new CsFiller(1, SPACER_HEIGHT), 3, 1);
        gp5.add(detailsProgressBar, 4, 1);

        gp5.setGrow(1);
        gp5.add(detailsArea, 5, 1);
        pc.putCard(CsProgressStyle.NORMAL_WITH_DETAILS.progressCardTag, gp5);

        return pc;
    }

    public void setMessage(String message) {
        this.message = message;
        if (this.messageLabel != null) {
            this.messageLabel.setText(message);
        }
        if (this.indeterminateLabel != null) {
            this.indeterminateLabel.setText(message);
        }
        if (this.detailsLabel != null) {
            this.detailsLabel.setText(message);
        }
    }

    public void setProgressStyle(final CsProgressStyle progressStyle) {
        this.progressStyle = progressStyle;
        if (progressCards != null) {
            progressCards.showCard(this.progressStyle.progressCardTag);
        }
    }

    public void setCancelShown(boolean cancelShown) {
        this.cancelShown = cancelShown;
        if (cancelCards != null) {
            if (cancelShown) {
                cancelCards.showCard("cancel_card");
            } else {
                cancelCards.showCard(null);
            }
        }
    }

    public void setProgress(final int progress) {
        this.progress = progress;
        if (this.progressBar != null) {
            this.progressBar.setValue(this.progress);
        }
        if (this.detailsProgressBar != null) {
            this.detailsProgressBar.setValue(this.progress);
        }
    }

    public void setDetailsText(String str) {
        details = str;
        if (detailsArea != null) {
            detailsArea.setText(str);
            detailsArea.setVisible(
                (str != null && str.length() > 0));
        }
    }

    private int computeBarWidth() {
        // Narrower bar on small RWT displays
        if (SystemUtil.isRWT() && mainWindow.getDisplay().getScreenSize()[0] < 500) {
            return 200;
        } else  {
            return 500;
        }
    }
}
