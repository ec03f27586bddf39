/*
 * Exposes the app server IP, port and name, each read once from Env when the interface
 * initialises.
 */
package dm.ejb.utils;

import dm.common.Env;

public interface DMServers
{
	public static final String SERVERIP = Env.getAppServerIP();
	public static final String PORTNO = Env.getAppServerPortNo();
	public static final String SERVERNAME = Env.getAppServerName();
}
