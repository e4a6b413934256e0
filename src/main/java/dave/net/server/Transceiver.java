/*
 * Writes JSON values onto output streams and reads them from input streams, for any transport.
 */
package dave.net.server;

import dave.json.JsonValue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface Transceiver {
	
	public void send(OutputStream out, JsonValue obj) throws IOException;
	
	public JsonValue receive(InputStream in) throws IOException;

}
