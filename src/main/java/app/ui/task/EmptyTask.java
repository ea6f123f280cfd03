/*
 * A task with an integer kind that, when executed, writes an empty log entry only when kind is 0
 * and returns the shared EmptyResult instance for every kind.
 */
package app.ui.task;

import app.collections.BaseTask;
import app.functions.CompletionCallback;
import app.logging.LoggerHolder;
import app.result.EmptyResult;

public final class EmptyTask extends BaseTask implements CompletionCallback {
    /**
     * Shared instances for kinds 0 and 1; kind 1 executes without logging.
     */
    public static final EmptyTask zeroInstance = new EmptyTask(0);
    public static final EmptyTask oneInstance = new EmptyTask(1);

    public final int kind;

    public EmptyTask(final int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object execute() {
        // Both outer branches run the same inner check, so kind affects only logging: kind 5 skips
        // the log and still returns EmptyResult.INSTANCE.
        switch (kind) {
            case 0:
                // Only kind 0 writes an empty log entry.
                switch (this.kind) {
                    case 0:
                        LoggerHolder.logger.log(new Object[0]);
                        break;
                    default:
                        break;
                }
                return EmptyResult.INSTANCE;
            default:
                switch (this.kind) {
                    case 0:
                        LoggerHolder.logger.log(new Object[0]);
                        break;
                    default:
                        break;
                }
                return EmptyResult.INSTANCE;
        }
    }

}
