/*
 * Shared logger that formats with String.format and prints to standard error.
 */
package dave.net;

public class NetUtils {

	public static interface Logger {
		public void log(String format, Object... args);
	}

	public static final Logger LOG = (format, args) -> System.err.println(String.format(format, args));

}
