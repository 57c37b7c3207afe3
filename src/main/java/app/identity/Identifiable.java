/*
 * Declares identity, one operation mapping an int argument to an int.
 */
package app.identity;

public interface Identifiable {
    int identity(int input);
}
