/*
 * Reports connection details on the DIRECT channel: the document host and port, this client's
 * address and an optional error message.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.client.interfaces.ClientBridgeCommand;
import com.zentaria.communication.CommandInput;
import com.zentaria.systemutils.SystemUtil;
import com.zentaria.util.methods.FlStringUtil;

public class ConnectionInfoCommand extends ClientBridgeCommand
{
	public ConnectionInfoCommand(String document, String portStr, String errMess)
	{
		super(CommandInput.CommandType.CONNECTION_INFO);
		String docHost = System.getProperty("cs.dochost", "localhost");
		//Make sure that cs.dochost is present in the system properties
		System.setProperty("cs.dochost", docHost);
		//Use the same host for cs.solrhost
		System.setProperty("cs.solrhost", docHost);

		setParameter("DocHost", docHost);
		String[] hostStrings = FlStringUtil.strSplit(SystemUtil.getHostAdressExternal(), ',');
		// Only the last entry of the comma-separated external address list is sent; for
		// "first,second" that is "second".
		String hostAdress = hostStrings[hostStrings.length - 1];
		setParameter("ClientIPAddress", hostAdress);

		setParameter("DocPort", portStr);
		// ErrorMessage is left out entirely when there is no error.
		if (errMess != null) setParameter("ErrorMessage", errMess);
	}

	public Channel getChannel()
	{
		return Channel.DIRECT;
	}
}
