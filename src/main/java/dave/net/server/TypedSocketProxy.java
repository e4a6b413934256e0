/*
 * Base proxy holding one closeable socket and its type label, both fixed at construction. Closing
 * the proxy closes that socket and rethrows any IOException unchecked, so callers need no throws
 * clause.
 */
package dave.net.server;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;

public abstract class TypedSocketProxy<T extends Closeable> implements SocketProxy {

	private final String mType;
	private final T mSocket;

	public TypedSocketProxy(String type, T socket) {
		mType = type;
		mSocket = socket;
	}

	@Override
	public T getSocket() {
		return mSocket;
	}

	@Override
	public String getSocketType() {
		return mType;
	}

	@Override
	public void close() {
		try {
			mSocket.close();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

}
