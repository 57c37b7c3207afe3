/*
 * Supplies a new TabConfig with default settings on each invoke of the shared zero-argument Kotlin
 * function, so each caller gets its own object.
 */
package app.bottombar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabConfigFactory extends Lambda
    implements Function0 {

    public static final TabConfigFactory INSTANCE = new TabConfigFactory();

    public TabConfigFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {

        return new TabConfig(0);
    }
}
