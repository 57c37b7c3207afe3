/*
 * Passes a Firebase ComponentRegistrar's components through in order, giving each named one a
 * factory that traces its creation under its name; components without a name are returned
 * unchanged.
 */
package app.trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TraceComponentRegistrar implements ComponentRegistrarProcessor {
    // wraps the factory of every named component so its creation is traced
    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        Iterator<Component<?>> it = componentRegistrar.getComponents().iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            if (!hasNext) {
                return arrayList;
            }
            Component<?> next = it.next();
            String name = next.getName();
            if (name != null) {
                TracedTransform tracedTransform = new TracedTransform(name, next);
                // withFactory yields a new component, while the transform keeps the original, so
                // the original's own factory still builds the instance.
                next = next.withFactory(tracedTransform);
            }
            arrayList.add(next);
        }
    }
}
