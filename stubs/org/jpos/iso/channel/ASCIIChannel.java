/*
 * Stand-in for the ISO 8583 library class of the same name (that library may not be used here):
 * written from this project's callers only; messages are packed by the packager (j8583 underneath).
 */
package org.jpos.iso.channel;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Observable;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.jpos.iso.ISOPackager;
import org.jpos.iso.ServerChannel;
import org.jpos.util.LogSource;
import org.jpos.util.Logger;

/** A socket channel framing each message with its length as 4 ASCII decimal digits. */
public class ASCIIChannel extends Observable implements ServerChannel, LogSource
{
	protected DataInputStream serverIn;
	private OutputStream serverOut;
	private Socket socket;
	private ISOPackager packager;
	private String host;
	private int port;
	private Logger logger;
	private String realm;

	public ASCIIChannel()
	{
	}

	public ASCIIChannel(ISOPackager p) throws IOException
	{
		packager = p;
	}

	public ASCIIChannel(String host, int port, ISOPackager p)
	{
		this.host = host;
		this.port = port;
		packager = p;
	}

	/** s is the socket to hand to accept(). */
	public ASCIIChannel(ISOPackager p, ServerSocket s) throws IOException
	{
		packager = p;
	}

	public void accept(ServerSocket s) throws IOException
	{
		connect(s.accept());
	}

	/** Connects to host:port given to the constructor. */
	public void connect() throws IOException
	{
		connect(new Socket(host, port));
	}

	private void connect(Socket s) throws IOException
	{
		socket = s;
		serverIn = new DataInputStream(s.getInputStream());
		serverOut = s.getOutputStream();
	}

	public boolean isConnected()
	{
		return socket != null && !socket.isClosed();
	}

	public ISOMsg receive() throws IOException, ISOException
	{
		if (!isConnected())
			throw new ISOException("unconnected ISOChannel");
		byte[] header = new byte[4];
		serverIn.readFully(header);
		int len;
		try
		{
			len = Integer.parseInt(new String(header, "ISO-8859-1"));
		}
		catch (NumberFormatException e)
		{
			throw new ISOException("Bad length header", e);
		}
		byte[] b = new byte[len];
		serverIn.readFully(b);
		ISOMsg m = new ISOMsg();
		m.setPackager(packager);
		m.unpack(b);
		return m;
	}

	public void send(ISOMsg m) throws IOException, ISOException
	{
		if (!isConnected())
			throw new ISOException("unconnected ISOChannel");
		m.setPackager(packager);
		byte[] b = m.pack();
		serverOut.write(String.format("%04d", new Integer(b.length)).getBytes("ISO-8859-1"));
		serverOut.write(b);
		serverOut.flush();
	}

	public void disconnect() throws IOException
	{
		if (socket != null)
			socket.close();
		socket = null;
	}

	public void setPackager(ISOPackager p)
	{
		packager = p;
	}

	public ISOPackager getPackager()
	{
		return packager;
	}

	public void setLogger(Logger logger, String realm)
	{
		this.logger = logger;
		this.realm = realm;
	}

	public String getRealm()
	{
		return realm;
	}

	public Logger getLogger()
	{
		return logger;
	}
}
