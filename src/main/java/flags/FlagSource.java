/*
 * Declares getDefaultInstance, returning an untyped Object chosen by implementers.
 */
package flags;

public interface FlagSource {
    Object getDefaultInstance();
}
