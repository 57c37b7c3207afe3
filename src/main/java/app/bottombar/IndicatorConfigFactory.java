/*
 * Supplies a fresh IndicatorConfig with default settings each time the shared zero-argument Kotlin
 * function is invoked, so each call gets its own object.
 */
package app.bottombar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IndicatorConfigFactory extends Lambda implements Function0 {

    public static final IndicatorConfigFactory INSTANCE = new IndicatorConfigFactory();

    public IndicatorConfigFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new IndicatorConfig();
    }
}
