package app.version;

import android.content.Context;

import app.components.Component;
import app.components.Dependency;
import app.components.ValueFactory;

public final class LibraryVersionComponents {

    public interface ContextExtractor<T> {
        String extract(Context context);
    }

    /**
     * The pair is built once here, so a null argument fails at registration rather than on lookup.
     */
    public static Component<?> createConstantVersion(String str, String str2) {
        final LibraryVersion libraryVersion = new LibraryVersion(str, str2);
        Component.Builder builder = Component.builder(VersionInfo.class);
        builder.type = 1;
        builder.factory = new ValueFactory(libraryVersion);
        return builder.build();
    }

    /**
     * The version is computed later from Context; the declared dependency supplies that Context.
     */
    public static Component<?> createContextVersion(String str, ContextExtractor<Context> contextExtractor) {
        Component.Builder builder = Component.builder(VersionInfo.class);
        builder.type = 1;
        builder.add(new Dependency(1, 0, Context.class));
        builder.factory = new LibraryVersionComponent(str, contextExtractor);
        return builder.build();
    }
}
