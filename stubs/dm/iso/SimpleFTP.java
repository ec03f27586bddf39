/*
 * Stand-in for the outside FTP client class SimpleFTP that StatementReqHandler uses (its source is
 * not part of this project): written from that caller only; the work is done by Apache Commons Net.
 */
package dm.iso;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

public class SimpleFTP
{
	private FTPClient ftp = new FTPClient();

	/** Connects and logs in; IOException when either fails. */
	public void connect(String host, int port, String user, String pass) throws IOException
	{
		ftp.connect(host, port);
		if (!ftp.login(user, pass))
			throw new IOException("FTP login refused: " + ftp.getReplyString());
		ftp.enterLocalPassiveMode();
	}

	/** Binary transfers from now on. */
	public boolean bin() throws IOException
	{
		return ftp.setFileType(FTP.BINARY_FILE_TYPE);
	}

	public boolean cwd(String dir) throws IOException
	{
		return ftp.changeWorkingDirectory(dir);
	}

	/** Uploads the stream as a file of the given name, then closes the stream. */
	public boolean stor(InputStream in, String name) throws IOException
	{
		try
		{
			return ftp.storeFile(name, in);
		}
		finally
		{
			in.close();
		}
	}

	public void disconnect() throws IOException
	{
		ftp.logout();
		ftp.disconnect();
	}
}
