/*
 * Declares createEmptySet, which returns its result typed only as Object.
 */
package reflect;

public interface ObjectFactory {
    Object createEmptySet();
}
