/*
 * Three-argument function contract whose first argument is a flow collector.
 */
package app.functions;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Function;

public interface TernaryFunction extends Function {
    Object invoke(FlowCollector collector, Object obj, Object obj2);
}
