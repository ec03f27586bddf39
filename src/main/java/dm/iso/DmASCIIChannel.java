/*
 * Receives ISO messages framed by a length prefix of j bytes. Each prefix byte is turned into
 * binary text by DmISOUtility.toBinary, and the joined text is converted to the body length.
 * receive reads that many bytes as characters, logs the raw request, picks the bitmap slice by
 * whether a secondary bitmap is flagged, and unpacks into a DmISOMessage through DmISOPackager.
 * Every constructor opens two append-mode log files, and observers receive each unpacked message.
 */
package dm.iso;

import java.io.EOFException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.Date;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.jpos.iso.ISOPackager;
import org.jpos.iso.channel.ASCIIChannel;
import org.jpos.util.LogEvent;
import org.jpos.util.Logger;

public class DmASCIIChannel extends ASCIIChannel {

	/**
	 * Both log streams are public and are written on every receive.
	 */
	public PrintStream lengthLog;

	public PrintStream requestLog;

	public DmASCIIChannel() {
		openLogs();
	}

	/**
	 * The files are opened in append mode, so earlier contents survive restarts. If opening fails,
	 * each stream not yet opened falls back to System.out.
	 */
	private void openLogs() {
		try {
			lengthLog = new PrintStream(new FileOutputStream(
					"logFileMessageLength", true));
			requestLog = new PrintStream(new FileOutputStream("logFileRequest",
					true));

		} catch (Exception e) {
			e.printStackTrace();
			if (lengthLog == null)
				lengthLog = System.out;
			if (requestLog == null)
				requestLog = System.out;
		}
	}

	public DmASCIIChannel(String host, int port, ISOPackager p) {
		super(host, port, p);
		openLogs();
	}

	public DmASCIIChannel(ISOPackager p) throws IOException {
		super(p);
		openLogs();
	}

	public DmASCIIChannel(ISOPackager p, ServerSocket s) throws IOException {
		super(p, s);
		openLogs();
	}

	/**
	 * Reads exactly j bytes from the socket. How each byte is rendered before conversion depends
	 * on DmISOUtility.toBinary.
	 */
	public int getMessageLength(int j) throws IOException, ISOException {
		StringBuffer sbTemp = new StringBuffer();
		int nTemp = 0;
		for (int i = 0; i < j; i++) {
			System.out.println("Before Reading Socket");
			nTemp = serverIn.read();
			// A return of -1 means the peer closed the stream, reported as EOFException.
			if (nTemp == -1)
				throw new EOFException();
			System.out.println("***Length :***" + (char) nTemp + "Number:"
					+ nTemp);
			lengthLog.println("***Length :***" + (char) nTemp + " "
					+ "Equi Number:" + nTemp);
			sbTemp.append(DmISOUtility.toBinary(nTemp));
		}
		System.out.println("***Length :*** Binary" + sbTemp);
		lengthLog.println("***Length  Binary:" + sbTemp);
		int mLen = DmISOUtility.binTodec(sbTemp.toString());
		System.out.println("***Length :*** Converted" + mLen);
		lengthLog.println("Length Converted:" + mLen);
		return mLen;
	}

	public ISOMsg receive(int j) throws IOException, ISOException {
		LogEvent evt = new LogEvent(this, "receive");
		DmISOMessage m = new DmISOMessage();
		int mLen = 0;
		StringBuffer strMessage = new StringBuffer();
		try {
			if (!isConnected())
				throw new ISOException("unconnected ISOChannel");
			mLen = getMessageLength(j);
			// A length of 10 or less, or above 4096, is rejected before any body byte is read; the
			// prefix bytes have already been consumed.
			if (mLen <= 10 || mLen > 4096)
				throw new ISOException("receive length " + mLen
						+ " seems extrange");
			for (int k = 0; k < mLen; k++) {
				int c = serverIn.read();
				if (c == -1)
					throw new EOFException();
				// Each byte from 0 to 255 becomes the char with the same code, so the body maps
				// one-to-one onto characters.
				strMessage.append((char) c);
			}
			String strMessage1 = strMessage.toString();
			// ***** Begin:FileWrite *****
			requestLog.println();
			requestLog.println(new Date());
			requestLog.println("-----------------------");
			requestLog.println("Request :" + strMessage1);
			requestLog.println("-----------------------");
			requestLog.println();
			// ***** End:FileWrite *****
			m.setPackager(getPackager());
			if ((strMessage1.length() > 0)) {
				try {
					// The character at index 4, just after a 4-character MTI, decides the bitmap:
					// 16 characters (indexes 4 to 19) are used when hasSecondery is true,
					// otherwise 8 characters (indexes 4 to 11).
					if (DmISOUtility.hasSecondery(strMessage1.substring(4,
							5))) {
						System.out.println(" strMessage::" + strMessage1);

						String strBitPart = strMessage1.substring(4, 20);
						System.out.println("\n\n strBitPart::"
								+ strBitPart);
						String strBitMap = DmISOUtility
								.getHexBitMap(strBitPart);
						System.out.println("\n\n strBitMAp::" + strBitMap);
						// The whole message, MTI included, is passed along with the separately
						// extracted bitmap text.
						m.unpack(strMessage1.getBytes(), strBitMap);
					} else {
						String strBitMap = DmISOUtility
								.getHexBitMap(strMessage1.substring(4, 12));
						m.unpack(strMessage1.getBytes(), strBitMap);
					}
				} catch (Exception e) {
					System.out
							.println("Exception Reading Primary & Secondary BitMap");
					e.printStackTrace();
					throw new ISOException("unpack failed", e);
				}
			}
			// setChanged must come first, or notifyObservers does nothing.
			setChanged();
			notifyObservers(m);
		} catch (ISOException e) {
			evt.addMessage(e);
			throw e;
		} catch (EOFException e) {
			evt.addMessage("<peer-disconnect/>");
			throw e;
		} catch (InterruptedIOException e) {
			evt.addMessage("<io-timeout/>");
			throw e;
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			evt.addMessage(e);
			throw new ISOException("unexpected exception", e);
		} finally {
			// The event is logged on every path, success or failure.
			Logger.log(evt);
		}
		return m;
	}
}
