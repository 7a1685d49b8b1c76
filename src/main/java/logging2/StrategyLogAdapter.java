package logging2;

import androidx.annotation.NonNull;

import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.LogAdapter;

/**
 * Adapter holding one FormatStrategy, fixed at construction and never replaced.
 */
public class StrategyLogAdapter implements LogAdapter {

    @NonNull
    public final FormatStrategy formatStrategy;

    public StrategyLogAdapter(@NonNull FormatStrategy formatStrategy) {
        this.formatStrategy = formatStrategy;
    }
}
