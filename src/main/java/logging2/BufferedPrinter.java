package logging2;

import com.orhanobut.logger.Printer;

import java.util.ArrayList;

/**
 * Printer whose only kept state is one list, empty per instance.
 */
public final class BufferedPrinter implements Printer {
    public final ArrayList buffer;

    public BufferedPrinter() {
        // the thread-local is created but never kept
        new ThreadLocal<>();
        buffer = new ArrayList<>();
    }
}
