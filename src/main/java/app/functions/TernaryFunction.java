package app.functions;

import app.flow.ValueCollector;
import app.runtime.FunctionType;

/**
 * Three-argument callback whose first parameter is typed as a ValueCollector.
 */
public interface TernaryFunction extends FunctionType {
    Object invoke(ValueCollector collector, Object obj, Object obj2);
}
