/*
 * Keeps a shared BufferedPrinter in a public static field, created when the class loads.
 */
package logging2;

import androidx.annotation.NonNull;

public final class PrinterHolder {

    @NonNull
    public static BufferedPrinter printer = new BufferedPrinter();
}
