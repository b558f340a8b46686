/*
 * Array-backed random-access list whose mutators (both add overloads, remove and set) first call
 * ensureIsMutable and then bump modCount; despite the name it accepts changes until makeImmutable
 * is called. A full array grows by half plus one, and mutableCopyWithCapacity returns a new list
 * over a resized copy.
 */
package app.auth;

import com.google.android.gms.internal.ads.fl2;

import java.util.Arrays;
import java.util.RandomAccess;

import app.common.StringFormatter;

public final class ImmutableArrayList<E> extends AbstractMutableList<E> implements RandomAccess {
    /**
     * Shared empty instance, frozen in the static block below.
     */
    public static final ImmutableArrayList<Object> EMPTY_LIST;
    public E[] elements;
    public int size;

    @Override
    public final void add(int n, E e) {
        this.ensureIsMutable();
        // n == size is allowed and appends at the end.
        if (n < 0 || n > this.size) {
            throw new IndexOutOfBoundsException(this.outOfBoundsMessage(n));
        }
        if (this.size < this.elements.length) {
            // Room left: shift elements n..size-1 one slot right to open position n.
            System.arraycopy(this.elements, n, this.elements, n + 1, this.size - n);
        } else {
            // grow to size * 3 / 2 + 1 and leave a gap at n
            Object[] grown = new Object[fl2.a(this.size, 3, 2, 1)];
            System.arraycopy(this.elements, 0, grown, 0, n);
            System.arraycopy(this.elements, n, grown, n + 1, this.size - n);
            this.elements = (E[]) grown;
        }
        this.elements[n] = e;
        ++this.size;
        ++this.modCount;
    }

    /**
     * Uses the given array directly, not a copy; size must not exceed its length.
     */
    public ImmutableArrayList(E[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    public final void checkIndex(int n) {
        if (n < 0 || n >= this.size) {
            throw new IndexOutOfBoundsException(this.outOfBoundsMessage(n));
        }
    }

    public final String outOfBoundsMessage(int n) {
        return StringFormatter.format(35, "Index:", n, ", Size:", this.size);
    }

    @Override
    public final E get(int n) {
        this.checkIndex(n);
        return this.elements[n];
    }

    @Override
    public final E remove(int n) {
        this.ensureIsMutable();
        this.checkIndex(n);
        E removed = this.elements[n];
        // Removing the last element needs no shift; otherwise the tail moves one slot left over n.
        if (n < this.size - 1) {
            System.arraycopy(this.elements, n + 1, this.elements, n, this.size - n - 1);
        }
        --this.size;
        ++this.modCount;
        return removed;
    }

    @Override
    public final E set(int n, E e) {
        this.ensureIsMutable();
        this.checkIndex(n);
        E previous = this.elements[n];
        this.elements[n] = e;
        ++this.modCount;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final MutableList mutableCopyWithCapacity(int n) {
        // A capacity below size could not hold the elements; the copy is padded with nulls past
        // the old length.
        if (n < this.size) {
            throw new IllegalArgumentException();
        }
        Object[] copy = Arrays.copyOf(this.elements, n);
        return new ImmutableArrayList<>(copy, this.size);
    }

    @Override
    public final boolean add(E e) {
        this.ensureIsMutable();
        if (this.size == this.elements.length) {
            // Full: length 4 grows to 4 * 3 / 2 + 1 = 7, and length 0 grows to 1, so adding to a
            // zero-length array still works.
            this.elements = Arrays.copyOf(this.elements, this.size * 3 / 2 + 1);
        }
        this.elements[this.size++] = e;
        ++this.modCount;
        return true;
    }

    static {
        EMPTY_LIST = new ImmutableArrayList<>(new Object[0], 0);
        EMPTY_LIST.makeImmutable();
    }
}
