/*
 * Tests that TCP and UDP proxies bound to port 0 report their real port and type label. They also
 * check that the socket address is the default recipient, that a second bind to the same port
 * fails, and that closing the proxy closes its socket.
 */
package dave.net.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketException;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class SocketProxyTest {

	/**
	 * The second bind runs while the proxy is still open, so the port is taken and inUse is
	 * expected; the proxy is closed only after that check.
	 */
	private static void check(SocketProxy proxy, int port, String type, Class<? extends IOException> inUse, ThrowingRunnable second) {
		assertEquals(port, ((InetSocketAddress) proxy.getSocketAddress()).getPort());
		assertEquals(type, proxy.getSocketType());
		assertEquals(proxy.getSocketAddress(), proxy.getDefaultRecipient());
		assertThrows(inUse, second);
		proxy.close();
	}

	@Test
	public void tcpProxyBindsReportsAndCloses() throws IOException {
		TCPSocketProxy proxy = new TCPSocketProxy(0);
		int port = proxy.getSocket().getLocalPort();
		// A TCP bind conflict is expected as any IOException, whereas the UDP test requires a
		// SocketException.
		check(proxy, port, "TCP", IOException.class, () -> new TCPSocketProxy(port));
		assertTrue(proxy.getSocket().isClosed());
	}

	@Test
	public void udpProxyBindsReportsAndCloses() throws IOException {
		UDPSocketProxy proxy = new UDPSocketProxy(0);
		int port = proxy.getSocket().getLocalPort();
		check(proxy, port, "UDP", SocketException.class, () -> new UDPSocketProxy(port));
		assertTrue(proxy.getSocket().isClosed());
	}

}
