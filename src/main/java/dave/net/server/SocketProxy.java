package dave.net.server;

import java.io.Closeable;
import java.net.SocketAddress;

/**
 * A type that is (or can be contain) in a socket
 *
 */
public interface SocketProxy extends Closeable {
	
	public SocketAddress getSocketAddress();
	
	public Object getSocket();
	
	public String getSocketType();
	
	public void close();
	
	/**
	 * By default replies go to the socket's own local address unless overridden.
	 */
	public default SocketAddress getDefaultRecipient() {
		return getSocketAddress();
	}

}
