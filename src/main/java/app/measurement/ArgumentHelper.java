/*
 * Checks that the list holds the argument count the operator expects, then returns the element at
 * index.
 */
package app.measurement;

import java.util.List;

public final class ArgumentHelper {
    public static Object getArgument(com.google.android.gms.internal.measurement.d_2 operator, int expectedCount, List list, int index) {
        OperatorUtils.checkArgumentCount(operator.name(), expectedCount, list);
        return list.get(index);
    }
}
