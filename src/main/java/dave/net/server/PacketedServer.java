/*
 * Adds to Server a send that addresses each JSON value to a recipient.
 */
package dave.net.server;

import dave.json.JsonValue;

import java.io.IOException;
import java.net.SocketAddress;

public interface PacketedServer extends Server {
	
	public void send(SocketAddress recipient, JsonValue obj) throws IOException;

}
