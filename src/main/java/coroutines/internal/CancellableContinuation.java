package coroutines.internal;

/**
 * Declares no members of its own beyond those inherited from Continuation.
 */
public interface CancellableContinuation<T> extends Continuation {

}
