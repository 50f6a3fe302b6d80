/*
 * Builds a LICENSE_STATUS command from disconnect info. It copies the info's license,
 * blocked-license and no-test-license arrays into string-array entries.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.client.interfaces.ClientBridgeCommand;
import com.zentaria.communication.CommandInput;
import com.zentaria.communication.ndata.NDisconnectInfo;
import com.zentaria.util.license.LicenseType;
import com.zentaria.util.methods.FlStringUtil;

public class LicenseStatusCommand extends ClientBridgeCommand {

  public LicenseStatusCommand(NDisconnectInfo di, boolean checkGuiLicenseNextTime) {
    super(CommandInput.CommandType.LICENSE_STATUS);

    String[] array;
    // When checkGuiLicenseNextTime is true, the GUI license name is merged with di.licenses. The
    // same flag is also sent as ExitOnError, so false sends the licenses unchanged and ExitOnError
    // false.
    if (checkGuiLicenseNextTime) {
      array = FlStringUtil.merge(new String[]{LicenseType.COMSOLGUI.name()}, di.licenses);
    }
    else {
      array = di.licenses;
    }
    this.addStringArray("Licenses", array);
    this.addStringArray("BlockedLicenses", di.blockedLicenses);
    this.addStringArray("NoTestLicenses", di.noTestLicenses);
    this.addBoolean("ExitOnError", checkGuiLicenseNextTime);
  }

}
