package app.functions;

import app.runtime.FunctionType;

/**
 * Two-argument callback. The suspend lambdas here cast the first argument to TaskScope and the
 * second to ContinuationHandle.
 */
public interface BinaryFunction extends FunctionType {
    Object invoke(Object obj, Object obj2);
}
