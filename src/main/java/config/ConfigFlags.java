package config;

import java.util.function.Supplier;

/**
 * Supplies the current flag; its value is read anew on each call.
 */
public final class ConfigFlags implements Supplier<ConfigFlags.Flag> {
    public static final ConfigFlags INSTANCE = new ConfigFlags();
    private final Flag flag = new Flag();

    @Override
    public Flag get() {
        return flag;
    }

    public static final class Flag {
        public volatile Object value = 0;

        public Object currentValue() {
            return value;
        }
    }
}
