/*
 * Orders script values for sorting. Undefined values go last. The rest are ordered by
 * String.compareTo on stringValue() when no evaluator is given, or by the evaluator's numeric
 * result turned into an int.
 */
package app.measurement;

import java.util.Arrays;
import java.util.Comparator;

public final class ExpressionComparator implements Comparator {
    public final ValueFunction evaluator;
    public final ScriptEnvironment context;

    public ExpressionComparator(ValueFunction evaluator, ScriptEnvironment context) {
        this.evaluator = evaluator;
        this.context = context;
    }

    @Override
    public final int compare(Object object1, Object object2) {
        ScriptValue first = ((ScriptValue)object1);
        ScriptValue second = ((ScriptValue)object2);
        // UndefinedValue instances sort after all other values
        if(first instanceof UndefinedValue) {
            return second instanceof UndefinedValue ? 0 : 1;
        }

        if(second instanceof UndefinedValue) {
            return -1;
        }

        // Without an evaluator the order is lexicographic on strings, so "10" sorts before "9".
        if(this.evaluator == null) {
            return first.stringValue().compareTo(second.stringValue());
        }

        // The evaluator gets the context and the list [first, second]; a negative result puts
        // first before second.
        double result = this.evaluator.call(this.context, Arrays.<ScriptValue>asList(new ScriptValue[]{first, second})).toNumber().doubleValue();
        return (int)ValueUtils.toInteger(result);
    }
}
