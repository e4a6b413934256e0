/*
 * Declares an empty interface that has no methods to implement.
 */
package dave.net.server;

public interface Server {
}
