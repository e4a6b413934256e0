/*
 * Opens a UDP datagram socket on the given port, where 0 picks a free one, and reports its bound
 * local address.
 */
package dave.net.server;

import java.net.DatagramSocket;
import java.net.SocketAddress;
import java.net.SocketException;

public class UDPSocketProxy extends TypedSocketProxy<DatagramSocket> {

	public UDPSocketProxy(int port) throws SocketException {
		super("UDP", new DatagramSocket(port));
	}

	@Override
	public SocketAddress getSocketAddress() {
		return getSocket().getLocalSocketAddress();
	}

}
