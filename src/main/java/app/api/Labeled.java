/*
 * Declares a readable label and an integer count for implementing types.
 */
package app.api;

public interface Labeled {
    String getLabel();

    int getCount();
}
