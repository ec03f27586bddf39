/*
 * Starts an embedded Apache FtpServer on a free loopback port with one user allowed to write. It
 * rewrites Statement.properties in the working directory to point at that server and the temp
 * statement file. It then sends a hand-built 1604 request through AdminMsgHandler. The reply must
 * be 1614 with action code 000, and the statement file must appear in the FTP user's home
 * directory with the same bytes. The original properties file is written back and the server
 * stopped in finally.
 */
package dm.iso;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.jpos.iso.ISOMsg;
import org.junit.jupiter.api.Test;

class StatementReqHandlerTest
{
	/** A 1604 statement request is answered with 1614 and its statement file arrives on the FTP server of Statement.properties. */
	@Test
	void statementRequestIsAnsweredAndItsFileUploaded() throws Exception
	{
		// Separate temp directories keep the uploaded copy apart from the source, so finding the
		// file in home proves it came through FTP.
		Path home = Files.createTempDirectory("ftphome");
		Path statement = Files.createTempDirectory("stmt").resolve("statement.txt");
		Files.write(statement, "01/12/2026 Cr 500.00 SALARY\n".getBytes("ISO-8859-1"));
		int port;
		// A server socket on port 0 is opened and closed only to learn a free port number for the
		// FTP listener.
		try (ServerSocket free = new ServerSocket(0))
		{
			port = free.getLocalPort();
		}
		FtpServerFactory factory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		listener.setPort(port);
		factory.addListener("default", listener.createListener());
		UserManager users = new PropertiesUserManagerFactory().createUserManager();
		BaseUser user = new BaseUser();
		user.setName("stmtftp");
		user.setPassword("stmtpass");
		user.setHomeDirectory(home.toString());
		// WritePermission lets the user store files, which the upload into its home directory
		// needs.
		user.setAuthorities(Collections.singletonList(new WritePermission()));
		users.save(user);
		factory.setUserManager(users);
		FtpServer server = factory.createServer();
		server.start();

		// The handler's settings file is saved as raw bytes before being overwritten, so finally
		// can restore it byte for byte.
		Path settings = Paths.get("Statement.properties");
		byte[] shipped = Files.readAllBytes(settings);
		try
		{
			// The settings point at the local server and test user with root as the remote work
			// directory, name the temp statement file, and set ActionCode to 000, which is the
			// value field 39 is later expected to hold.
			Files.write(settings, ("IPAddress=127.0.0.1\nPortNo=" + port + "\nUserID=stmtftp\nPassword=stmtpass\nCurrentWorkDir=/\n"
					+ "FileName=" + statement + "\nClientWorhDir=\nActionCode=000\n").getBytes("ISO-8859-1"));
			ISOMsg request = new ISOMsg("1604");
			request.set(2, "4000001234567899");
			request.set(3, "380000");
			request.set(11, "000038");
			request.set(12, "261217103000");
			request.set(17, "1217");
			request.set(24, "693");
			request.set(37, "000000000038");
			request.set(49, "356");
			request.set(125, "0001SB0010000000012");
			ISOMsg response = new AdminMsgHandler(request).processRequest();
			assertEquals("1614", response.getValue(0));
			assertEquals("000", response.getValue(39));
			Path arrived = home.resolve("statement.txt");
			// Polls up to 100 times at 200 ms, 20 seconds in all, until the uploaded file exists
			// with the source's size, so an upload finishing after processRequest returns is still
			// waited for.
			for (int i = 0; i < 100 && !(Files.exists(arrived) && Files.size(arrived) == Files.size(statement)); i++)
				Thread.sleep(200);
			assertEquals("01/12/2026 Cr 500.00 SALARY\n", new String(Files.readAllBytes(arrived), "ISO-8859-1"));
		}
		finally
		{
			Files.write(settings, shipped);
			// The FTP server is stopped only after the settings file is restored.
			server.stop();
		}
	}
}
