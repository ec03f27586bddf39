package dm.utils;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**************************************************************

 ** File Name : ISOClient.java

 **

 ** Description : This class is sending the ISO Message to ISOServer

 ** and prints the response message

 **

 ** ISO Message body must be given as a File named from args[0] of

 ** main() of this class.

 **

 **************************************************************/

public class ISOClient {

	/**
	 * Connects to port 6999 on localhost, sends the request file unchanged and prints the reply.
	 * The socket is opened before the file name is checked.
	 */
	public static void main(String args[]) throws IOException {
		Socket socket = new Socket("localhost", 6999);

		OutputStream out = socket.getOutputStream();
		int i;
		String fileName = "";
		if (args.length > 0) {
			fileName = args[0];
		} else {
			System.out.println("Please Give Request File Name");
			System.exit(0);
		}
		FileInputStream fis = new FileInputStream(fileName);
		char data[];
		StringBuffer str = new StringBuffer();
		try {
			while ((i = fis.read()) != -1) {
				str.append((char) i);
			}
		} catch (IOException e) {
			socket.close();
			throw e;
		} finally {
			fis.close();
		}

		data = str.toString().toCharArray();

		for (int j = 0; j < data.length; j++) {
			// Each char holds one byte from read(), and write(int) sends its low 8 bits, so the
			// file's bytes go out as they were read.
			out.write(data[j]);
		}

		ISOClient isoClient = new ISOClient();
		isoClient.readResponse(socket);
		socket.close();

	}

	private void readResponse(Socket socket) throws IOException {

		InputStream responseISO = socket.getInputStream();
		StringBuffer sbResponse;
		String strResponse;
		DataInputStream dataInputStream = new DataInputStream(responseISO);

		// Wait until the response data is available
		do {
			sbResponse = new StringBuffer();
		} while (dataInputStream.available() <= 0);

		// The reply is a 4-digit length, then that many characters; readFully waits for all of
		// them, however many segments they arrive in.
		byte[] length = new byte[4];
		dataInputStream.readFully(length);
		byte[] message = new byte[Integer.parseInt(new String(length, "ISO-8859-1"))];
		dataInputStream.readFully(message);
		sbResponse.append(new String(length, "ISO-8859-1")).append(new String(message, "ISO-8859-1"));

		strResponse = sbResponse.toString();
		System.out.println("Responce Message >>" + strResponse);
	}

}
