package flags;

import config.ConfigFlags;

import java.util.Collections;
import java.util.List;

/**
 * The known flags; reading FLAGS sets them up.
 */
public final class FlagRegistry {
    public static final List<Object> FLAGS = Collections.singletonList(ConfigFlags.INSTANCE);
}
