package com.zentaria.guiclient.views;

import com.zentaria.gui.views.DesktopDialog;
import com.zentaria.systemutils.SystemUtil;
import com.zentaria.util.classes.FontSpec;
import com.zentaria.util.methods.FlLocale;
import com.zentaria.widgets.CsContentPanel;
import com.zentaria.widgets.CsFiller;
import com.zentaria.widgets.CsGridPanel;
import com.zentaria.widgets.CsLabel;
import com.zentaria.widgets.CsProgressBar;
import com.zentaria.widgets.CsPushButton;
import com.zentaria.widgets.CsTextArea;
import com.zentaria.widgets.CsToolkitDisplay;
import com.zentaria.widgets.events.CsTriggerEvent;
import com.zentaria.widgets.events.ICsTriggerListener;

import java.util.Locale;

public class LicenseServerConnectionLostView extends DesktopDialog {

    /**
     * Handler for logic on save and exit button clicks
     */
    public interface SaveExitHandler {
        /**
         * Handle save button click
         */
        void onSave();

        /**
         * Handle exit button click
         */
        void onExit();
    }

    /**
     * View Types for different Scenarios regarding this dialog
     */
    public enum Type {
        /**
         * Type representing view shown on Lost connection to License Server
         */
        LOST("Connection_lost", "Lost_connection_to_the_license_server",
                "Lost_connection_to_license_server_can_save_info_message", true, true),

        /**
         * Type representing view shown on Lost connection to License Server (without being able to save)
         */
        LOST_NO_SAVE("Connection_lost", "Lost_connection_to_the_license_server",
                "Lost_connection_to_license_server_info_message", false, true),

        /**
         * Type representing view shown on Failed to acquire Features from License Server
         */
        ACQUIREFAILED("Acquiring_license_features", "Failed_to_acquire_license_features",
                "Failed_to_acquire_license_features_can_save_info_message", true, true),

        /**
         * Type representing view shown on Failed to acquire Features from License Server (without being able to save)
         */
        ACQUIREFAILED_NO_SAVE("Acquiring_license_features", "Failed_to_acquire_license_features",
                "Failed_to_acquire_license_features_info_message", false, true),

        /**
         * Type representing view shown on Expired license
         */
        EXPIRED("License_expired", "License_has_expired", "License_expired_can_save_info_message", true, false),

        /**
         * Type representing view shown on Expired license (without being able to save)
         */
        EXPIRED_NO_SAVE("License_expired", "License_has_expired", "License_expired_info_message", false, false);

        private final boolean canSave;
        private final boolean canRecover;
        private String description;
        private String longDescription;
        private String info;

        private Type(String description, String longDescription, String info, boolean canSave, boolean canRecover) {
            this.description = description;
            this.longDescription = longDescription;
            this.info = info;
            this.canSave = canSave;
            this.canRecover = canRecover;
        }

        /**
         * Return the connection key identifying the dialog of this type
         *
         * @return String containing dialog connection key
         */
        public String getConnectionKey() {
            StringBuilder keyBuilder = new StringBuilder();
            keyBuilder.append("license_connection_");
            keyBuilder.append(this.name().toLowerCase(Locale.ENGLISH));
            return keyBuilder.toString();
        }

        public String getDescription() {
            return this.description;
        }
    }

    private Type type;
    private SaveExitHandler saveExitHandler;
    private CsPushButton saveButton;
    private CsPushButton exitButton;

    /**
     * Constructor for the View
     *
     * @param type The type of the view
     * @param dialogId The Dialog ID
     */
    public LicenseServerConnectionLostView(Type type, String dialogId) {
        super(dialogId);
        this.type = type;
        this.setDescription(type.getDescription());
    }

    /**
     * Set the handler for the save and exit button clicks
     *
     * @param saveExitHandler the handler which handles the save and exit functionality
     */
    public void setSaveExitHandler(SaveExitHandler saveExitHandler) {
        this.saveExitHandler = saveExitHandler;
    }

    /**
     * Set enabled state of save and exit buttons
     *
     * @param enabled whether save and exit buttons are enabled or not
     */
    public void setEnabled(boolean enabled) {
        if (saveButton != null) {
            saveButton.setEnabled(enabled);
        }

        if (exitButton != null) {
            exitButton.setEnabled(enabled);
        }
    }

    @Override
    public String getContainerTag() {
        return "dialog";
    }


    @Override
    protected CsContentPanel createContentPanel() {
        final CsContentPanel contentPanel = new CsContentPanel();
        contentPanel.setMargins(20, 20, 10, 20);

        // button panel
        saveButton = null;
        if (type.canSave) {
            String id = "save_button";
            String displayLabel = SystemUtil.isMacOSX ? "Save_and_quit..." : "Save_and_exit...";

            saveButton = new CsPushButton(id, displayLabel);
            saveButton.addTriggerListener(new ICsTriggerListener() {

                @Override
                public void triggerActivated(CsTriggerEvent event) {
                    saveExitHandler.onSave();
                }
            });
        }

        String id = "exit_button";
        String displayLabel = SystemUtil.isMacOSX ? "Quit" : "Exit";
        exitButton = new CsPushButton(id, displayLabel);
        exitButton.addTriggerListener(new ICsTriggerListener() {
            @Override
            public void triggerActivated(CsTriggerEvent event) {
                saveExitHandler.onExit();
            }
        });

        int row = 0;

        CsLabel csMessageLabel = new CsLabel(this.type.longDescription);
        // use the desktop font, two sizes larger
        CsToolkitDisplay floDisplay = (CsToolkitDisplay) getDesktop().getDisplay();
        FontSpec desktopFont = floDisplay.getDesktopFont();
        if (desktopFont != null) {
            csMessageLabel.setFont(desktopFont.withSize(desktopFont.getSize() + 2));
        }

        csMessageLabel.setFontStyle(1);
        contentPanel.add(csMessageLabel, row++, 0);

        String message = FlLocale.getString(this.type.info);
        CsTextArea csMessageArea = new CsTextArea("info_area", 400, -1, message);
        csMessageArea.setEditable(false);
        csMessageArea.setWrap(true);
        contentPanel.add(new CsFiller(0, 5), row++, 0);
        contentPanel.add(csMessageArea, row++, 0);
        contentPanel.add(new CsFiller(0, 5), row++, 0);

        // progress bar panel
        contentPanel.setFill(1);
        if (type.canRecover) {
            CsProgressBar csProgressBar = new CsProgressBar("progress");
            csProgressBar.setIndeterminate();
            contentPanel.add(csProgressBar, row++, 0);
            contentPanel.add(new CsFiller(0, 5), row++, 0);
        }

        // close button panel
        CsGridPanel grpCloseBtn = new CsGridPanel();
        grpCloseBtn.removeInsets();
        grpCloseBtn.setHorizontalAlignment(6);
        grpCloseBtn.setFill(1);
        grpCloseBtn.add(new CsFiller(0, 0), 0, 0);
        grpCloseBtn.resetConstraints();
        if (type.canSave) {
            grpCloseBtn.add(saveButton, 0, 1);
        }
        grpCloseBtn.add(exitButton, 0, type.canSave ? 2 : 1);
        contentPanel.add(grpCloseBtn, row++, 0);

        return contentPanel;
    }
}
