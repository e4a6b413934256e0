/*
 * Exchanges JSON values over one open link: send, receive, then close it.
 */
package dave.net.server;

import dave.json.JsonValue;

import java.io.IOException;

public interface Connection {

	public void send(JsonValue jval) throws IOException;

	public JsonValue receive() throws IOException;

	public void close() throws IOException;

}
