/*
 * Wraps a connected TCP socket as a Connection, handing the socket's streams to the Transceiver to
 * write and read JSON values, and logging the peer's host:port on open and close.
 */
package dave.net.server;

import dave.json.JsonValue;
import dave.net.NetUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class TCPConnection implements Connection {
	
	private final Socket mSock;
	private final Transceiver mCom;
	private final String mRemote;
	
	public TCPConnection(Socket s, Transceiver com) {
		if (s == null) {
			throw new NullPointerException();
		}
		mSock = s;
		mCom = com;
		// The cast holds for a socket-based TCP peer; mRemote is built once so close can still log
		// it.
		InetSocketAddress address = (InetSocketAddress) mSock.getRemoteSocketAddress();
		mRemote = address.getHostString() + ":" + address.getPort();
		NetUtils.LOG.log("Established TCP connection with %s", mRemote);
	}

	@Override
	public void send(JsonValue obj) throws IOException {
		mCom.send(mSock.getOutputStream(), obj);
	}

	@Override
	public JsonValue receive() throws IOException {
		return mCom.receive(mSock.getInputStream());
	}

	@Override
	public void close() throws IOException {
		NetUtils.LOG.log("Closing TCP connection to %s", mRemote);
		mSock.close();
	}

}
