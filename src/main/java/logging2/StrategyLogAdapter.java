/*
 * Log adapter that accepts every message and hands it to the FormatStrategy it was given.
 */
package logging2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.LogAdapter;

public class StrategyLogAdapter implements LogAdapter {

    @NonNull
    public final FormatStrategy formatStrategy;

    public StrategyLogAdapter(@NonNull FormatStrategy formatStrategy) {
        this.formatStrategy = formatStrategy;
    }

    @Override
    public boolean isLoggable(int priority, @Nullable String tag) {
        // Every priority and tag passes, so no message is filtered here.
        return true;
    }

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String message) {
        // Passes the arguments through unchanged, so the format strategy alone decides the output.
        formatStrategy.log(priority, tag, message);
    }
}
