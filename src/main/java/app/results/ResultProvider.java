/*
 * Declares getVersion, which returns an untyped Object for callers.
 */
package app.results;

public interface ResultProvider {
    Object getVersion();
}
