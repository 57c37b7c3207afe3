/*
 * Firebase component factory that builds a LibraryVersion lazily. The version text comes from the
 * container's Context, passed through the given extractor, and the library name stays fixed.
 */
package app.version;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionComponent implements ComponentFactory {
    public final LibraryVersionComponents.ContextExtractor<Context> contextExtractor;
    public final String libraryName;

    public LibraryVersionComponent(String libraryName, LibraryVersionComponents.ContextExtractor<Context> contextExtractor) {
        this.libraryName = libraryName;
        this.contextExtractor = contextExtractor;
    }

    @Override
    public final Object create(ComponentContainer input) {
        Context context = input.get(Context.class);
        // If the extractor returns null, LibraryVersion throws NullPointerException while the
        // component is being created.
        return new LibraryVersion(libraryName, this.contextExtractor.extract(context));
    }
}
