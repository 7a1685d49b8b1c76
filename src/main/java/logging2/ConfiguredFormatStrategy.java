/*
 * Builds a format strategy from a Builder and passes each log call unchanged to the Builder's
 * LogStrategy, with no formatting of its own.
 */
package logging2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.LogStrategy;

public final class ConfiguredFormatStrategy implements FormatStrategy {

    @NonNull
    public final LogStrategy logStrategy;

    /**
     * Mutable holder; set logStrategy before calling the constructor.
     */
    public static final class Builder {

        @Nullable
        public LogStrategy logStrategy;
    }

    public ConfiguredFormatStrategy(Builder builder) {
        // Keeps the same reference that the builder held at construction.
        this.logStrategy = builder.logStrategy;
    }

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String message) {
        logStrategy.log(priority, tag, message);
    }
}
