/*
 * A dialog that shows progress in one of five card layouts, chosen by CsProgressStyle, above a
 * card holding a cancel button. The button runs a DesktopSessionCommand. Each setter stores its
 * value in a field and writes to the widgets only once they exist. fillPanel builds the widgets
 * from those fields and then replays the setters, so values set before the dialog is filled still
 * appear. The two CS_MAIN cards take their bars and labels from MainWindow progress-level
 * listeners, not from setProgress or setMessage. The bar width is fixed once, in the constructor,
 * from the display size.
 */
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

    /**
     * Each constant selects one card in progressCards through its progressCardTag.
     */
    public enum CsProgressStyle {
        NORMAL,
        CS_MAIN_ONE,
        CS_MAIN_TWO,
        INDETERMINATE,
        NORMAL_WITH_DETAILS
        ;

        /**
         * Derived from the constant name, for example INDETERMINATE gives
         * "prog_card_indeterminate"; putCard and showCard both read this field, so the names
         * always match.
         */
        private final String progressCardTag = "prog_card_" + name().toLowerCase();
    }

    public static final String ID = "clientprogressview";

    private final MainWindow mainWindow;
    /**
     * message, progress, cancelShown, details and progressStyle hold values set before fillPanel
     * runs; fillPanel writes them into the new widgets.
     */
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
    /**
     * Fixed at construction and used both for the bars' size hints and for the width fillers that
     * line the cards up.
     */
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
        // The button panel is built from empty arrays; the cancel button lives in cancelCards
        // instead.
        setButtons(new CsButtonPanel("buttons", new String[0], new String[0]));
        // Must come after mainWindow is assigned, because computeBarWidth reads its display.
        barWidth = computeBarWidth();
    }

    protected void fillPanel(final PropWidgetPanelBuilder builder) {
        builder.useCompactLayout();
        // The normal, indeterminate and details cards each have their own message label;
        // setMessage writes all three, so whichever card is shown has the current text.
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
        // Mirrors progressBar; setProgress writes both bars.
        this.detailsProgressBar = new CsProgressBar("status_details_progress_bar");
        this.detailsProgressBar.setAutoUpdate(false);
        this.detailsProgressBar.setSizeHint(barWidth, BAR_HEIGHT);
        this.detailsProgressBar.setValue(this.progress);
        this.detailsArea = new CsTextArea("status_detials_progress_area", CsTextArea.Size.c, CsTextArea.Size.c);
        this.detailsArea.setEditable(false);
        // Stays hidden until setDetailsText receives text of non-zero length.
        this.detailsArea.setVisible(false);
        this.detailsArea.setLineWrap(false);
        this.detailsArea.setScrollable(true,true);
        this.cancelButton = new CsPushButton("cancel", "Cancel");

        this.cancelButton.addTriggerListener(new ICsTriggerListener() {
            @Override
            public void triggerActivated(final CsTriggerEvent event) {
                // Runs the session command with true, -1 and false.
                mainWindow.getCommandManager().run(new DesktopSessionCommand(mainWindow, true, -1, false));
            }
        });

        // Builder rows: 0 an empty grid, 1 the progress cards, 2 a spacer, 3 the cancel cards.
        builder.add(new CsGridPanel(), 0, 0);
        progressCards = createProgressCards();
        builder.add(progressCards, 1, 0);
        builder.add(new CsFiller(1, SPACER_HEIGHT), 2, 0);
        cancelCards = new CsCardPanel("cancel_card_panel", 0);
        final CsGridPanel cancelCard = new CsGridPanel();
        cancelCard.removeMargins();
        cancelCard.removeSpacings();
        // The same side spacers and bar-width filler as the progress cards, so the button's column
        // lines up with the bars above.
        cancelCard.add(new CsFiller(SPACER_WIDTH, 1), 0, 0);
        cancelCard.add(new CsFiller(barWidth, 1), 0, 1);
        cancelCard.add(new CsFiller(SPACER_WIDTH, 1), 0, 2);
        cancelCard.setHorizontalAlignment(6);
        cancelCard.add(cancelButton, 1, 1);
        cancelCards.putCard("cancel_card", cancelCard);
        builder.add(cancelCards, 3, 0);
        // Replays the stored values now that the widgets exist; the setters skip widget writes
        // while their fields are null, so earlier calls take effect here.
        setProgressStyle(this.progressStyle);
        setCancelShown(cancelShown);
        setDetailsText(details);
    }

    private CsCardPanel createProgressCards() {
        CsCardPanel pc = new CsCardPanel("progress_card_panel", 0);

        // Grid row 0 fixes the column widths (spacer, bar width, spacer); the message and bar go
        // in column 1 below, separated by spacer rows.
        CsGridPanel normalCard = new CsGridPanel();
        normalCard.removeSpacings();
        normalCard.removeMargins();
        normalCard.add(new CsFiller(SPACER_WIDTH, 1), 0, 0);
        normalCard.add(new CsFiller(barWidth, 1), 0, 1);
        normalCard.add(new CsFiller(SPACER_WIDTH, 1), 0, 2);
        normalCard.add(new CsFiller(1, SPACER_HEIGHT), 1, 1);
        normalCard.add(messageLabel, 2, 1);
        normalCard.add(new CsFiller(1, SPACER_HEIGHT), 3, 1);
        normalCard.add(progressBar, 4, 1);
        pc.putCard(CsProgressStyle.NORMAL.progressCardTag, normalCard);

        CsGridPanel mainOneCard = new CsGridPanel();
        mainOneCard.removeSpacings();
        mainOneCard.removeMargins();
        CsLabel singleLevelLabel = new CsLabel("status_progress_msg_cs1_one", "");
        singleLevelLabel.setAutoUpdate(false);
        CsProgressBar singleLevelBar = new CsProgressBar("status_progress_bar_cs1_one");
        // Level 0 bar and label are driven by the main window's listener; setProgress and
        // setMessage never touch them.
        mainWindow.addCsProglevelListener(singleLevelBar, 0, singleLevelLabel);
        singleLevelBar.setValue(0);
        singleLevelBar.setAutoUpdate(false);
        singleLevelBar.setSizeHint(barWidth, BAR_HEIGHT);
        mainOneCard.add(new CsFiller(SPACER_WIDTH, 1), 0, 0);
        // This card has no bar-width filler; column 1's width comes from the bar's size hint.
        mainOneCard.add(singleLevelLabel, 0, 1);
        mainOneCard.add(new CsFiller(SPACER_WIDTH, 1), 0, 2);
        mainOneCard.add(new CsFiller(1, SPACER_HEIGHT_CS), 1, 1);
        mainOneCard.add(singleLevelBar, 2, 1);
        pc.putCard(CsProgressStyle.CS_MAIN_ONE.progressCardTag, mainOneCard);

        CsGridPanel mainTwoCard = new CsGridPanel();
        mainTwoCard.removeSpacings();
        mainTwoCard.removeMargins();
        CsLabel firstLevelLabel = new CsLabel("status_progress_msg_cs1", "");
        firstLevelLabel.setAutoUpdate(false);
        CsProgressBar firstLevelBar = new CsProgressBar("status_progress_bar_cs1");
        firstLevelBar.setAutoUpdate(false);
        mainWindow.addCsProglevelListener(firstLevelBar, 0, firstLevelLabel);
        firstLevelBar.setValue(0);
        firstLevelBar.setSizeHint(barWidth, BAR_HEIGHT);
        CsLabel secondLevelLabel = new CsLabel("status_progress_msg_cs2", "");
        secondLevelLabel.setAutoUpdate(false);
        CsProgressBar secondLevelBar = new CsProgressBar("status_progress_bar_cs2");
        // The second bar and label are bound to level 1, and the first pair to level 0.
        mainWindow.addCsProglevelListener(secondLevelBar, 1, secondLevelLabel);
        secondLevelBar.setValue(0);
        secondLevelBar.setAutoUpdate(false);
        secondLevelBar.setSizeHint(barWidth, BAR_HEIGHT);
        mainTwoCard.add(new CsFiller(SPACER_WIDTH, 1), 0, 0);
        mainTwoCard.add(firstLevelLabel, 0, 1);
        mainTwoCard.add(new CsFiller(SPACER_WIDTH, 1), 0, 2);
        mainTwoCard.add(new CsFiller(1, SPACER_HEIGHT_CS), 1, 1);
        mainTwoCard.add(firstLevelBar, 2, 1);
        mainTwoCard.add(new CsFiller(1, SPACER_HEIGHT_CS), 3, 1);
        mainTwoCard.add(secondLevelLabel, 4, 1);
        mainTwoCard.add(new CsFiller(1, SPACER_HEIGHT_CS), 5, 1);
        mainTwoCard.add(secondLevelBar, 6, 1);
        pc.putCard(CsProgressStyle.CS_MAIN_TWO.progressCardTag, mainTwoCard);

        // The indeterminate bar keeps no value, and setProgress does not write it.
        final CsProgressBar bar = new CsProgressBar("status_progress_bar_indet");
        bar.setIndeterminate();
        bar.setSizeHint(barWidth, BAR_HEIGHT);

        CsGridPanel indeterminateCard = new CsGridPanel();
        indeterminateCard.removeSpacings();
        indeterminateCard.removeMargins();
        indeterminateCard.add(new CsFiller(SPACER_WIDTH, 1), 0, 0);
        indeterminateCard.add(new CsFiller(barWidth, 1), 0, 1);
        indeterminateCard.add(new CsFiller(SPACER_WIDTH, 1), 0, 2);
        indeterminateCard.add(new CsFiller(1, SPACER_HEIGHT), 1, 1);
        indeterminateCard.add(indeterminateLabel, 2, 1);
        indeterminateCard.add(new CsFiller(1, SPACER_HEIGHT), 3, 1);
        indeterminateCard.add(bar, 4, 1);
        pc.putCard(CsProgressStyle.INDETERMINATE.progressCardTag, indeterminateCard);

        CsGridPanel detailsCard = new CsGridPanel();
        detailsCard.removeSpacings();
        detailsCard.removeMargins();
        detailsCard.add(new CsFiller(SPACER_WIDTH, 1), 0, 0);
        detailsCard.add(new CsFiller(barWidth, 1), 0, 1);
        detailsCard.add(new CsFiller(SPACER_WIDTH, 1), 0, 2);
        detailsCard.add(new CsFiller(1, SPACER_HEIGHT), 1, 1);
        detailsCard.add(detailsLabel, 2, 1);
        detailsCard.add(new CsFiller(1, SPACER_HEIGHT), 3, 1);
        detailsCard.add(detailsProgressBar, 4, 1);

        detailsCard.setGrow(1);
        detailsCard.add(detailsArea, 5, 1);
        pc.putCard(CsProgressStyle.NORMAL_WITH_DETAILS.progressCardTag, detailsCard);

        return pc;
    }

    /**
     * Stores the message and copies it to all three message labels that exist.
     */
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

    /**
     * The style is stored even before the cards exist; fillPanel shows the matching card later.
     */
    public void setProgressStyle(final CsProgressStyle progressStyle) {
        this.progressStyle = progressStyle;
        if (progressCards != null) {
            progressCards.showCard(this.progressStyle.progressCardTag);
        }
    }

    /**
     * When hidden, showCard is given null instead of the cancel card's name.
     */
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

    /**
     * Writes only the normal and details bars; the CS_MAIN and indeterminate bars are unaffected.
     */
    public void setProgress(final int progress) {
        this.progress = progress;
        if (this.progressBar != null) {
            this.progressBar.setValue(this.progress);
        }
        if (this.detailsProgressBar != null) {
            this.detailsProgressBar.setValue(this.progress);
        }
    }

    /**
     * The area is shown only when the text is non-null and of non-zero length, and hidden
     * otherwise.
     */
    public void setDetailsText(String str) {
        details = str;
        if (detailsArea != null) {
            detailsArea.setText(str);
            detailsArea.setVisible(
                (str != null && str.length() > 0));
        }
    }

    /**
     * Called once from the constructor; the result is kept in the final barWidth.
     */
    private int computeBarWidth() {
        // Narrower bar on small RWT displays
        if (SystemUtil.isRWT() && mainWindow.getDisplay().getScreenSize()[0] < 500) {
            return 200;
        } else  {
            return 500;
        }
    }
}
