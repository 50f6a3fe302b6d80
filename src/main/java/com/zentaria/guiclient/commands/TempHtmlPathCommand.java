/*
 * Builds a TEMP_HTML_PATH command holding a temporary file path from SystemUtil, requested with
 * ".html". An IOException from that call propagates out of the constructor.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.client.interfaces.ClientBridgeCommand;
import com.zentaria.communication.CommandInput;
import com.zentaria.systemutils.SystemUtil;

import java.io.IOException;

public class TempHtmlPathCommand extends ClientBridgeCommand {

  public TempHtmlPathCommand() throws IOException {
    super(CommandInput.CommandType.TEMP_HTML_PATH);
    
    this.addString("ClientPath", SystemUtil.getTempFilePath(".html"));
  }

}
