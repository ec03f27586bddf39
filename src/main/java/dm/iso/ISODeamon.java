/*
 * Runs the ISO 8583 server. main builds a logger, a thread pool and a prototype ASCIIChannel with
 * the ISO93A packager. startThread then listens on port 6999; for each connection it creates a
 * fresh channel of the prototype's class, accepts on it and hands it to an ISOServerThread in the
 * pool. Every connection thread shares the daemon's message log, logger and realm.
 */
package dm.iso;

import dm.common.Env;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.ServerSocket;

import javax.naming.Context;

import org.jpos.iso.ISOChannel;
import org.jpos.iso.ISOException;
import org.jpos.iso.ISOPackager;
import org.jpos.iso.ServerChannel;
import org.jpos.iso.channel.ASCIIChannel;
import org.jpos.iso.packager.ISO93APackager;
import org.jpos.util.LogEvent;
import org.jpos.util.LogSource;
import org.jpos.util.Logger;
import org.jpos.util.SimpleLogListener;
import org.jpos.util.ThreadPool;

public class ISODeamon implements LogSource
{
	private Logger logger;
	private String realm;
	private ThreadPool threadPool;
	private ISOChannel channel;
	private Class channelClass;
	private ISOPackager packager;
	public static final int DEFAULT_MAX_THREADS = 100;
	public int port;
	public PrintStream messageLog;
	
	private ISODeamon(Logger logger, String name, int port, ServerChannel channel, ThreadPool t) 
		throws Exception, ISOException 
	{ 
		super();
		setLogger(logger,name);
		this.port = port;
		this.channel = channel;
		this.channelClass = channel.getClass();
		this.packager = channel.getPackager();
		// If no pool is supplied, one is made with 1 to DEFAULT_MAX_THREADS (100) threads.
		this.threadPool = (t!=null) ? t : new ThreadPool (1, DEFAULT_MAX_THREADS);
		// The message log is opened once in append mode and shared by every connection thread.
		messageLog = new PrintStream(new FileOutputStream("logFileMessageXML.xml",true));
	}

	/**
	 * Main method to initialize and start the server
	 */
	public static void main(String args[]) throws Exception
	{
		// a client of the running server: every bean lookup (AppParams, EJBHomeCache) goes over ejbd
		Env.getInitialContextEnv().put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.client.RemoteInitialContextFactory");
		Logger logger = new Logger();
		PrintStream logStream = new PrintStream(new FileOutputStream("logfile.xml",true));
		logger.addListener(new SimpleLogListener(logStream));
		ThreadPool r = new ThreadPool(1,ISODeamon.DEFAULT_MAX_THREADS);
		ASCIIChannel c = new ASCIIChannel( new ISO93APackager() );
		ISODeamon daemon = new ISODeamon(logger, "ISODeamon",6999,(ServerChannel)c, r);
		System.out.println("Before Thread Start");
		daemon.startThread();
	}

	/**
	 * Alternative entry point that initializes and starts the server.
	 */
	public static void temp() throws Exception
	{
		// Same setup as main, except that Env's initial context factory is not set here.
		Logger logger = new Logger();
		PrintStream logStream = new PrintStream( new FileOutputStream
		("logfile.xml",true) );
		logger.addListener( new SimpleLogListener(logStream) );
		ThreadPool r = new ThreadPool(1,ISODeamon.DEFAULT_MAX_THREADS);
		ASCIIChannel c = new ASCIIChannel(new ISO93APackager());
		ISODeamon daemon = new ISODeamon(logger,"ISODeamon",6999,(ServerChannel)c, r);
		System.out.println("Before Thread Start");
		daemon.startThread();
	}
	
	/** Starts the ISO Server.*/
	public void startThread ()
	{
		try {					
			// The socket is bound once; if binding fails, the outer catch logs, pauses, and the
			// method returns without serving.
			ServerSocket socket = new ServerSocket (6999);		
			Logger.log (new LogEvent (this, "message", "listening on port 6999"));
			while (true)
			{
				try {

					// Each connection gets its own channel instance, created reflectively through
					// the class's no-argument constructor, with the shared packager set before
					// accept blocks for the next client.
					ServerChannel channel = (ServerChannel) channelClass.newInstance();
					channel.setPackager (packager);
					channel.accept(socket);
					threadPool.execute(new ISOServerThread (channel, messageLog, logger, realm));
				} catch (IOException e) {
					// Per-connection errors are logged and followed by a 5 second pause, after
					// which the loop keeps accepting.
					Logger.log(new LogEvent (this, "ISO-server", e));
					pauseAfterError();
				} catch (InstantiationException e) {
					Logger.log(new LogEvent (this, "ISO-server", e));
					pauseAfterError();
				} catch (IllegalAccessException e) {
					Logger.log(new LogEvent (this, "ISO-server", e));
					pauseAfterError();
				}
			}	
		} catch (Throwable t) {
			// Anything else, such as a runtime error, ends the accept loop after the log entry and
			// the pause.
			Logger.log(new LogEvent (this, "ISO-server", t));
			pauseAfterError();
		}	
	}	

	private void pauseAfterError()
	{
		try {
			Thread.sleep (5000);
		} catch (InterruptedException ie) { }	
	}

	public void setLogger (Logger logger, String realm)
	{
		this.logger = logger;
		this.realm  = realm;
	}
	public String getRealm () 
	{
		return realm;
	}
	public Logger getLogger () 
	{
		return logger;
	}

}
