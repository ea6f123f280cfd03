/*
 * Two-argument function contract, which the suspend lambdas implement as invoke(scope,
 * continuation).
 */
package app.functions;

import kotlin.Function;

public interface BinaryFunction extends Function {
    Object invoke(Object obj, Object obj2);
}
