/*
 * Test server that accepts a single connection on port 6999 and reads one message with the ISO87A
 * packager. It writes that message to the message log and the jPOS logger, then closes the client
 * and the socket. main runs process to completion before test logs the startup line.
 */
package dm.iso;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;

import org.jpos.iso.ISOMsg;
import org.jpos.iso.channel.ASCIIChannel;
import org.jpos.iso.packager.ISO87APackager;
import org.jpos.util.LogEvent;
import org.jpos.util.LogSource;
import org.jpos.util.Logger;
import org.jpos.util.SimpleLogListener;

public class ISOMessageProcessor implements LogSource
{

	public Logger logger;
	public String realm;
	public PrintStream messageLog;

	public static void main (String args[]) throws Exception
	{
		Logger logger = new Logger ();
		PrintStream logStream = new PrintStream (new FileOutputStream ("logfile", true));
		logger.addListener (new SimpleLogListener(logStream));

		ISOMessageProcessor isomp = new ISOMessageProcessor(logger, "ISOMessageProcessor");  
		isomp.process();
		isomp.test();
	}
	
	public void process () throws Exception
	{
		ServerSocket socket = new ServerSocket (6999);
		try
		{
		Logger.log(new LogEvent(this, "message","Listening on Port 6999")); 
		ASCIIChannel newClient = new ASCIIChannel();
		try
		{
		// The packager must be set before accept and receive, because receive unpacks the message
		// with it.
		newClient.setPackager (new ISO87APackager());
		newClient.accept(socket);
		ISOMsg msg = new ISOMsg();
		System.out.println("receiveb44");
		msg = newClient.receive(); 
		msg.dump(messageLog,"");
		Logger.log(new LogEvent(this, "XML Request",msg));
		System.out.println("receive");
		}
		finally
		{
			// The nested finally blocks disconnect the client and then close the server socket,
			// even if receive fails.
			newClient.disconnect();
		}
		}
		finally
		{
			socket.close();
		}
	}
	
	public ISOMessageProcessor (Logger logger, String realm)
	{
		// Errors while opening the message log are swallowed, which leaves messageLog null.
		try
		{
			setLogger (logger,realm);
			messageLog = new PrintStream(new FileOutputStream("logFileMessageXML",true));
		}
		catch(Exception e)
		{
		}
	}

	public void setLogger (Logger logger,String realm)
	{
		this.logger = logger;
		this.realm = realm;
	}
	
	public Logger getLogger()
	{
		return this.logger;
	}
	
	public String getRealm ()
	{
		return this.realm;
	}
	
	public void test()
	{
		Logger.log(new LogEvent(this, "message", "Server is started now."));
	}
}
