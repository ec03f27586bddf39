/*
 * Receives decoded ISO messages and routes each by its MTI to a network, logon, admin or financial
 * handler. Any resulting response is written to a response log and the jPOS logger and sent back
 * to the source. The constructor opens the response log and loads Statement.properties, and
 * subclasses such as FinMsgHandler run it too.
 */
package dm.iso;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Serializable;
import java.util.Properties;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.jpos.iso.ISOSource;
import org.jpos.util.LogEvent;
import org.jpos.util.Logger;

public class ISOMessageHandler implements Serializable
{
	public PrintStream responseLog;
	public Properties property_=null;
	
	public ISOMessageHandler()
	{
		// Failures are only printed, so responseLog or property_ may be left null. The log is
		// opened first, so a failure to open it also leaves property_ unset.
		try
		{
			responseLog = new PrintStream(new FileOutputStream("../logFileMessageXmlResponse.xml",true));
			FileInputStream settings = new FileInputStream("Statement.properties");
			property_ = new Properties();
			property_.load(settings);
			settings.close();
		}
		catch (FileNotFoundException e)
		{
			System.out.print("        FileNotFoundException       ");
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
		
	/** 
	 * Dispatches the incoming message by its MTI to the matching handler
	 * and sends the resulting response back to the source.
	 */
	public void process(ISOSource source, ISOMsg message, ISOServerThread thread) throws ISOException,IOException
	{		
		ISOMsg newMessage = null;
		// A message without an MTI is dropped without a reply.
		if(!message.hasField(ISOConstant.FLD_MTI))
		{
			System.out.println("************************************");
			System.out.println("|    MESSAGE DOES NOT HAVE MTI.    |");
			System.out.println("************************************");
			return;
		}
		Object meti = getMti(message);
		// MTI comparisons use the ISOConstant strings: 1804 is network, 1814 is logon, 1604 is
		// admin and 1200 is financial, and any other value throws.
		if (meti.equals(ISOConstant.MTI_NET_MSG_REQ))
		{
			NetworkMangmtHandler netMgt = new NetworkMangmtHandler();
			if ( netMgt.isEchoMessage(message) )
				newMessage = netMgt.getEchoResponse(message);
		}
		else if ((meti.equals(ISOConstant.MTI_LOGON_REQ)))
		{
			NetworkMangmtHandler netMgt = new NetworkMangmtHandler();
			
			// This branch never sets newMessage, so a logon request gets no reply whichever way
			// isLoggedOn answers.
			if(netMgt.isLoggedOn(message))
			{
			System.out.println("Logged On");
				return;
			}
	
		}		
		else if ((meti.equals(ISOConstant.MTI_ADMIN_MSG_REQ)))
		{
			AdminMsgHandler adminMessageHandler = new AdminMsgHandler(message);
			System.out.println("Before Calling AdminMsgHandler:" + message);
			newMessage = adminMessageHandler.processRequest();	
			System.out.println("After AdminMsgHandler");	
		}
		else if ((meti.equals(ISOConstant.MTI_FIN_MSG_REQ)))
		{
			System.out.println("Before Calling finMsgHandler:" + message);
			newMessage = FinMsgHandler.processRequest(message);
			System.out.println("After finMsgHandler");
		}
		else 
		{
			throw new ISOException ("Unknown message type indicator: " + message.getValue(ISOConstant.FLD_MTI));
		}
		// Null means there is no response: a non-echo network message, a logon, or a financial
		// request whose handler is missing or failed.
		if (newMessage == null)
			return;
		System.out.println("After AdminMsgHandler 1" + newMessage);
		responseLog.println();
		System.out.println("After AdminMsgHandler 2");
		// The response is dumped to the file between blank lines before it is logged and sent.
		newMessage.dump(responseLog,"");
		System.out.println("After AdminMsgHandler 3");		
		responseLog.println();		
		System.out.println("After AdminMsgHandler 4");
		Logger.log( new LogEvent(thread, "XML Responce", newMessage));
		System.out.println("After AdminMsgHandler 5");
		source.send(newMessage);	
		System.out.println("After AdminMsgHandler 6");
	}

  		
	private Object getMti(ISOMsg message) throws ISOException
	{
		if(!message.hasField(ISOConstant.FLD_MTI))
		{ 
			System.out.println("************************************");
			System.out.println("|    MESSAGE DOES NOT HAVE MTI.    |");
			System.out.println("************************************");
		}
		return message.getValue(ISOConstant.FLD_MTI);
	}
}
