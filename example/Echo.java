/*
 * Opens a TCP proxy and a UDP proxy on port 0 and prints each one's type and address. It then
 * connects a client socket to the TCP proxy's listening socket and accepts the server end. Each
 * argument is sent through the newline-framed transceiver and printed as the server reads it back.
 * The UDP proxy is only reported and closed.
 */
import dave.json.JsonValue;
import dave.net.server.Connection;
import dave.net.server.TCPConnection;
import dave.net.server.TCPSocketProxy;
import dave.net.server.Transceiver;
import dave.net.server.UDPSocketProxy;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Sends each argument as a JSON value over a loopback TCP connection, one value per line.
 */
public class Echo {

	/**
	 * Wraps raw text so that toString returns it unchanged; the text is never checked as JSON.
	 */
	record Text(String json) implements JsonValue {
		@Override
		public String toString() {
			return json;
		}
	}

	static class Lines implements Transceiver {
		@Override
		public void send(OutputStream out, JsonValue obj) throws IOException {
			// The trailing newline is the frame end that receive looks for.
			out.write((obj + "\n").getBytes(StandardCharsets.UTF_8));
		}

		@Override
		public JsonValue receive(InputStream in) throws IOException {
			ByteArrayOutputStream line = new ByteArrayOutputStream();
			// Bytes are gathered and decoded only once the line is complete, so multibyte UTF-8
			// characters stay intact; for example, bytes "ab\n" yield "ab" without the newline.
			for (int b = in.read(); b != '\n'; b = in.read()) {
				// End of stream before a newline throws, and the partial line is dropped.
				if (b < 0) {
					throw new EOFException();
				}
				line.write(b);
			}
			return new Text(line.toString(StandardCharsets.UTF_8));
		}
	}

	public static void main(String[] args) throws IOException {
		TCPSocketProxy tcp = new TCPSocketProxy(0);
		UDPSocketProxy udp = new UDPSocketProxy(0);
		System.out.println(tcp.getSocketType() + " proxy at " + tcp.getSocketAddress());
		System.out.println(udp.getSocketType() + " proxy at " + udp.getSocketAddress());
		// The client connects before accept is called; the pending connection waits in the listen
		// backlog until the next line accepts it.
		Connection client = new TCPConnection(new Socket("localhost", tcp.getSocket().getLocalPort()), new Lines());
		Connection server = new TCPConnection(tcp.getSocket().accept(), new Lines());
		for (String arg : args) {
			client.send(new Text(arg));
			// Blocks until the whole line for this argument has arrived.
			System.out.println("Received " + server.receive());
		}
		client.close();
		server.close();
		tcp.close();
		udp.close();
	}

}
