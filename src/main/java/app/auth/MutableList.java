/*
 * Random-access List that can be frozen, checked for mutability and copied at a chosen capacity.
 */
package app.auth;

import java.util.List;
import java.util.RandomAccess;

public interface MutableList<E> extends List<E>, RandomAccess {
    void makeImmutable();

    boolean isMutable();

    MutableList<E> mutableCopyWithCapacity(int n);
}
