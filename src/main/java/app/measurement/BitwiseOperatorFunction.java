/*
 * Evaluates the seven bitwise operators for a script interpreter. Each operand is evaluated in the
 * supplied environment, converted to a number, and narrowed to a signed or unsigned 32-bit integer
 * through OperatorUtils. The integer result is wrapped back into a NumberValue as a double.
 * Operator names outside the registered set go to the inherited unknown-operator handling.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.d_2;

import java.util.List;

public final class BitwiseOperatorFunction extends OperatorFunction {
    /**
     * Registers each handled operator in the inherited operators collection so the function is
     * offered only those names.
     */
    public BitwiseOperatorFunction() {
        this.operators.add(
                d_2.BITWISE_AND);
        this.operators.add(
                d_2.BITWISE_LEFT_SHIFT);
        this.operators.add(
                d_2.BITWISE_NOT);
        this.operators.add(
                d_2.BITWISE_OR);
        this.operators.add(
                d_2.BITWISE_RIGHT_SHIFT);
        this.operators.add(
                d_2.BITWISE_UNSIGNED_RIGHT_SHIFT);
        this.operators.add(
                d_2.BITWISE_XOR);
    }

    @Override
    public final ScriptValue evaluate(String name, ScriptEnvironment environment, List<ScriptValue> list) {
        d_2 defaultOperator = d_2.ADD;
        switch (OperatorUtils.toOperator(name).ordinal()) {
            case 4:
                return new NumberValue((double) (OperatorUtils.toInt32(environment.evaluate((ScriptValue) ArgumentHelper.getArgument(d_2.BITWISE_AND, 2, list, 0)).toNumber()) & OperatorUtils.toInt32(environment.evaluate(list.get(1)).toNumber())));
            case 5:
                // Shift counts are read as unsigned and masked to the low five bits, so a count of
                // 33 shifts by 1.
                return new NumberValue((double) (OperatorUtils.toInt32(environment.evaluate((ScriptValue) ArgumentHelper.getArgument(d_2.BITWISE_LEFT_SHIFT, 2, list, 0)).toNumber()) << ((int) (OperatorUtils.toUint32(environment.evaluate(list.get(1)).toNumber()) & 31))));
            case 6:
                // NOT takes exactly one argument; for example 5 becomes -6.
                return new NumberValue((double) (~OperatorUtils.toInt32(environment.evaluate((ScriptValue) ArgumentHelper.getArgument(d_2.BITWISE_NOT, 1, list, 0)).toNumber())));
            case 7:
                return new NumberValue((double) (OperatorUtils.toInt32(environment.evaluate((ScriptValue) ArgumentHelper.getArgument(d_2.BITWISE_OR, 2, list, 0)).toNumber()) | OperatorUtils.toInt32(environment.evaluate(list.get(1)).toNumber())));
            case 8:
                return new NumberValue((double) (OperatorUtils.toInt32(environment.evaluate((ScriptValue) ArgumentHelper.getArgument(d_2.BITWISE_RIGHT_SHIFT, 2, list, 0)).toNumber()) >> ((int) (OperatorUtils.toUint32(environment.evaluate(list.get(1)).toNumber()) & 31))));
            case 9:
                // The left operand is shifted as a long rather than an int, so a value above
                // 2^31-1 is not read as negative before the cast to double.
                return new NumberValue((double) (OperatorUtils.toUint32(environment.evaluate((ScriptValue) ArgumentHelper.getArgument(d_2.BITWISE_UNSIGNED_RIGHT_SHIFT, 2, list, 0)).toNumber()) >>> ((int) (OperatorUtils.toUint32(environment.evaluate(list.get(1)).toNumber()) & 31))));
            case 10:
                return new NumberValue((double) (OperatorUtils.toInt32(environment.evaluate((ScriptValue) ArgumentHelper.getArgument(d_2.BITWISE_XOR, 2, list, 0)).toNumber()) ^ OperatorUtils.toInt32(environment.evaluate(list.get(1)).toNumber())));
            default:
                // Names that match none of the seven cases go to the inherited handleUnknown.
                return super.handleUnknown(name);
        }
    }
}
