/*
 * Stand-in for the Play Store in-app update component (no store can be reached here).
 */
package sdk;

import java.util.function.Supplier;

public final class AdsComponent {
    public final Supplier<Object> provider;

    public AdsComponent(Supplier<Object> provider) {
        this.provider = provider;
    }
}
