/*
 * Tests both ends of the ISO socket exchange. The first test accepts an ASCIIChannel on a loopback
 * server socket on a second thread and hands it to ISOServerThread. The main thread then writes
 * the recorded 1804 echo bytes and reads back a length-prefixed reply, which is unpacked and
 * checked. The second test plays the switch on fixed port 6999: it answers dm.utils.ISOClient in
 * two delayed writes. It captures System.out to check that the client prints the whole reply.
 */
package dm.iso;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.DataInputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.jpos.iso.ISOMsg;
import org.jpos.iso.channel.ASCIIChannel;
import org.jpos.iso.packager.ISO93APackager;
import org.jpos.util.Logger;
import org.junit.jupiter.api.Test;

class ISOServerThreadTest
{
	/** The shipped 1804 echo sample, sent over a loopback socket as ISOClient sends it. */
	@Test
	void answersEchoOverLoopback() throws Exception
	{
		// Port 0 with a backlog of 1 on the loopback address; try-with-resources closes the
		// listening socket when the test ends.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			ASCIIChannel channel = new ASCIIChannel(new ISO93APackager());
			// The session runs on its own thread because channel.accept blocks until the client
			// socket below connects; exceptions are only printed, so a failure surfaces as a
			// missing reply or the read timeout.
			Thread session = new Thread(() -> {
				try
				{
					channel.accept(server);
					new ISOServerThread(channel, new PrintStream(System.out), new Logger(), "test").run();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			});
			session.start();
			try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort()))
			{
				// A 20-second read timeout makes the test fail instead of hanging when the server
				// thread never answers.
				socket.setSoTimeout(20000);
				socket.getOutputStream().write(Files.readAllBytes(Paths.get("src/test/resources/iso/echo-1804.txt")));
				DataInputStream in = new DataInputStream(socket.getInputStream());
				// The reply starts with 4 ASCII digits giving the body length; decoding them as
				// ISO-8859-1 and parsing gives the exact number of bytes readFully must wait for.
				byte[] header = new byte[4];
				in.readFully(header);
				byte[] body = new byte[Integer.parseInt(new String(header, "ISO-8859-1"))];
				in.readFully(body);
				ISOMsg reply = new ISOMsg();
				reply.setPackager(new ISO93APackager());
				reply.unpack(body);
				assertEquals("1814", reply.getValue(0));
				assertEquals("800", reply.getValue(39));
				assertEquals("000001", reply.getValue(11));
				assertEquals("831", reply.getValue(24));
			}
		}
	}

	/** dm.utils.ISOClient on port 6999 prints the whole reply when its message arrives a moment after its length. */
	@Test
	void clientPrintsAReplyArrivingInTwoSegments() throws Exception
	{
		// The port is fixed at 6999 because that is where ISOClient connects, so this test fails
		// if another process holds it.
		try (ServerSocket server = new ServerSocket(6999))
		{
			new Thread(() -> {
				try (Socket socket = server.accept())
				{
					// One read of up to 45 bytes takes in the client's request before any answer
					// is written.
					socket.getInputStream().read(new byte[45]);
					// The length 0008 goes out first and the eight message bytes only after a 500
					// ms pause, so the client must keep reading past its first segment to print
					// the whole reply.
					socket.getOutputStream().write("0008".getBytes());
					Thread.sleep(500);
					socket.getOutputStream().write("1814ECHO".getBytes());
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}).start();
			PrintStream console = System.out;
			java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
			// System.out is swapped for an autoflushing buffer so the client's printed line can be
			// compared; finally restores the console even if main throws.
			System.setOut(new PrintStream(printed, true));
			try
			{
				dm.utils.ISOClient.main(new String[] { "src/test/resources/iso/echo-1804.txt" });
			}
			finally
			{
				System.setOut(console);
			}
			// The expected line holds the 4-byte length and the body joined, which shows the
			// client printed both segments together.
			assertEquals("Responce Message >>00081814ECHO", printed.toString().trim());
		}
	}
}
