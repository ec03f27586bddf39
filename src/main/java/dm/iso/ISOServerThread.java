/*
 * Runs one server-side session on an accepted ISO channel: run receives a single message, writes
 * it to standard output and to the given PrintStream, logs it, and passes the channel, the message
 * and this thread to a new ISOMessageHandler. Every log event names this object as its LogSource,
 * which is how getRealm and getLogger provide the realm and logger given to the constructor.
 */
package dm.iso;

import java.io.IOException;
import java.io.PrintStream;
import java.io.Serializable;

import org.jpos.iso.ISOChannel;
import org.jpos.iso.ISOMsg;
import org.jpos.util.LogEvent;
import org.jpos.util.LogSource;
import org.jpos.util.Logger;

public class ISOServerThread implements Serializable,Runnable,LogSource
{
  
    public  ISOChannel channel;
    public  PrintStream out;
    private String realm;
    private Logger logger;
        
    public ISOServerThread()
    { 
    }
    
    public ISOServerThread(ISOChannel channel,PrintStream out,Logger logger,String realm) 
    {
        System.out.println("in session Start");
        this.channel = channel;
        this.realm = realm;
	this.logger = logger;
	this.out=out;
    }
                 
    public void run() 
    {
        System.out.println("in session run");
        // SessionStart is logged before the receive, and SessionEnd is logged after the try block
        // whether processing succeeds or fails.
        Logger.log (new LogEvent (this, "SessionStart"));
                
        try 
        {
            // The elapsed time printed at the end covers both the receive and the processing, in
            // milliseconds.
            long startTime=System.currentTimeMillis();
            String key="";
            System.out.println("Before Receive");
            ISOMsg request = new ISOMsg();
            // Blocks until one message arrives; the ISOMsg built on the line above is replaced by
            // the received one.
            request = channel.receive();
            request.dump(System.out, "XML TAG ::>");
            out.println();
            request.dump (out, "");
            System.out.println("After Receive");
            Logger.log (new LogEvent (this, "XML Request",request));
            
            ISOMessageHandler handler;
            
           
            handler = new ISOMessageHandler();
            handler.process(channel,request,this);
            
            long endTime=System.currentTimeMillis();
            System.out.println("Time Taken by thread ..>"+((endTime-startTime)));
        } 
        catch (Exception e) 
        {
	    LogEvent evt = new LogEvent (this, "SessionError", e);
            try 
            {
                // On any failure the channel is closed; an IOException from closing is added to
                // the same SessionError event instead of being thrown.
                channel.disconnect();
            } 
            catch (IOException ex) 
            {
                evt.addMessage (ex);
            }
            Logger.log (evt);
        }
        Logger.log (new LogEvent (this, "SessionEnd"));
    }
    public String getRealm () 
    {
        // Example: realm iso gives iso.session; a null realm gives null.session.
        return realm + ".session";
    }

    public void setLogger (Logger logger, String realm) { }
    
    public Logger getLogger() 
    {
        return logger;
    }
}
