/*
 * Resumes a suspended PreferenceWriter.write call: it saves the incoming result in input, flags
 * label, and calls write again with null for both leading arguments and this continuation.
 */
package firebase.sessions;

import coroutines.Continuation;

import suspending.ContinuationBase;

public final class PreferenceWriteContinuation extends ContinuationBase {
    public Object input;
    public int label;
    public final PreferenceWriter writer;

    public PreferenceWriteContinuation(PreferenceWriter preferenceWriter, Continuation completion) {
        super(completion);
        this.writer = preferenceWriter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.writer.write(null, null, this);
    }
}
