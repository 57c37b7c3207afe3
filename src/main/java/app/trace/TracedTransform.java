package app.trace;

import android.os.Trace;

import app.components.Component;
import app.components.Input;
import app.components.Transformer;

/**
 * Runs a component's factory inside a platform trace section named after the component.
 */
public final class TracedTransform implements Transformer {
    public final Component component;
    public final String traceName;

    public TracedTransform(String str, Component component) {
        this.traceName = str;
        this.component = component;
    }

    @Override
    public final Object applyTraced(Input input) {
        String str = this.traceName;
        Component component = this.component;
        // endSection in finally keeps trace sections balanced even when the factory throws.
        try {
            Trace.beginSection(str);
            return component.factory.applyTraced(input);
        } finally {
            Trace.endSection();
        }
    }
}
