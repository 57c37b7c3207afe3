/*
 * Declares one callback, onStateChanged, with no arguments and no result.
 */
package app.receiver;

public interface StateListener {
    void onStateChanged();
}
