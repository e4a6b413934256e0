/*
 * Opens a TCP server socket on the given port, where 0 picks a free one, and reports its bound
 * local address.
 */
package dave.net.server;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.SocketAddress;

public class TCPSocketProxy extends TypedSocketProxy<ServerSocket> {

	public TCPSocketProxy(int port) throws IOException {
		super("TCP", new ServerSocket(port));
	}

	@Override
	public SocketAddress getSocketAddress() {
		return getSocket().getLocalSocketAddress();
	}

}
