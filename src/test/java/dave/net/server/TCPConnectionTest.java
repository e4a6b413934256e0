/*
 * Tests a loopback TCP connection whose values are framed by DataOutputStream.writeUTF. Two values
 * sent by the client must arrive at the server in order, and one value must travel back. After the
 * client closes, the server's next receive must throw. A separate test checks that a null socket
 * is rejected at construction.
 */
package dave.net.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import dave.json.JsonValue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

import org.junit.Test;

public class TCPConnectionTest {

	private static JsonValue text(String json) {
		return new JsonValue() {
			@Override
			public String toString() {
				return json;
			}
		};
	}

	/**
	 * writeUTF puts a two-byte length before the modified UTF-8 bytes, so readUTF takes exactly
	 * one value per call whatever characters it holds.
	 */
	private static final Transceiver UTF = new Transceiver() {
		@Override
		public void send(OutputStream out, JsonValue obj) throws IOException {
			new DataOutputStream(out).writeUTF(obj.toString());
		}

		@Override
		public JsonValue receive(InputStream in) throws IOException {
			// A fresh DataInputStream per call loses nothing, because it does not buffer ahead and
			// reads only the length and those bytes.
			return text(new DataInputStream(in).readUTF());
		}
	};

	@Test
	public void valuesCrossInOrderUntilTheFarEndCloses() throws IOException {
		try (TCPSocketProxy proxy = new TCPSocketProxy(0)) {
			// The connection is made before accept and is held in the listen backlog.
			Connection client = new TCPConnection(new Socket(InetAddress.getLoopbackAddress(), proxy.getSocket().getLocalPort()), UTF);
			Connection server = new TCPConnection(proxy.getSocket().accept(), UTF);
			client.send(text("{\"a\":1}"));
			client.send(text("[2,3]"));
			assertEquals("{\"a\":1}", server.receive().toString());
			assertEquals("[2,3]", server.receive().toString());
			server.send(text("true"));
			assertEquals("true", client.receive().toString());
			client.close();
			// With the client closed, readUTF reaches end of stream and throws EOFException, which
			// is an IOException.
			assertThrows(IOException.class, server::receive);
			server.close();
		}
	}

	@Test
	public void nullSocketThrows() {
		assertThrows(NullPointerException.class, () -> new TCPConnection(null, UTF));
	}

}
