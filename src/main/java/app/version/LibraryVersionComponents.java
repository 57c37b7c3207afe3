/*
 * Registers library versions into Firebase's VersionInfo set in one of two ways. One version is
 * known at once. The other is read later from the app Context through a ContextExtractor, after
 * declaring Context as a required dependency.
 */
package app.version;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public final class LibraryVersionComponents {

    public interface ContextExtractor<T> {
        String extract(Context context);
    }

    public static Component<?> createConstantVersion(String libraryName, String version) {
        // The value is built right away, so a null name or version fails when the component is
        // registered, not when it is used.
        final LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        return Component.intoSet(libraryVersion, VersionInfo.class);
    }

    public static Component<?> createContextVersion(String libraryName, ContextExtractor<Context> contextExtractor) {
        Component.Builder builder = Component.intoSetBuilder(VersionInfo.class);
        // Declaring Context as required lets the factory's input.get(Context.class) succeed when
        // the component is created.
        builder.add(Dependency.required(Context.class));
        builder.factory(new LibraryVersionComponent(libraryName, contextExtractor));
        return builder.build();
    }
}
