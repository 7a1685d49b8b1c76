/*
 * Runs a wrapped task and then opens a ConditionVariable, so a thread waiting in block() wakes
 * once the task ends.
 */
package pay.support;

import android.os.ConditionVariable;

public final class ConditionRunnable implements Runnable {
    public final Runnable task;
    public final ConditionVariable condition;

    public ConditionRunnable(Runnable runnable, ConditionVariable conditionVariable) {
        task = runnable;
        condition = conditionVariable;
    }

    @Override
    public final void run() {
        try {
            task.run();
        } finally {
            // Opened in finally so a throwing task still releases the waiter; the task's exception
            // then propagates.
            condition.open();
        }
    }
}
