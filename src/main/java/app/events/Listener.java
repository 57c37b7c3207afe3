package app.events;

/**
 * The registry a receiver registration reports to.
 */
public interface Listener {
}
