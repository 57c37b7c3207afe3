/*
 * Factory that runs the wrapped component's own factory inside an Android trace section named
 * traceName.
 */
package app.trace;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TracedTransform implements ComponentFactory {
    public final Component component;
    public final String traceName;

    public TracedTransform(String traceName, Component component) {
        this.traceName = traceName;
        this.component = component;
    }

    @Override
    public final Object create(ComponentContainer input) {
        try {
            Trace.beginSection(traceName);
            return component.getFactory().create(input);
        } finally {
            // Ends the section even if creation throws, keeping begin and end paired on the
            // thread.
            Trace.endSection();
        }
    }
}
