/*
 * Single-method interface answering a yes-or-no test on an int.
 */
package app.measurement;

public interface IntPredicate {
    boolean test(int value);
}
