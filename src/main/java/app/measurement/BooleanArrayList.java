/*
 * Stores booleans in a growable primitive array and exposes them as a mutable List of Boolean,
 * boxing on read and unboxing on write. Every mutator calls ensureIsMutable before it touches the
 * array. get, set and remove bound indexes through checkIndex, which compares against size rather
 * than against the array length. Growth either shifts elements within the existing array or copies
 * them into a larger one, and bulk appends from another BooleanArrayList copy arrays directly.
 */
package app.measurement;

import com.google.android.gms.internal.ads.fl2;

import app.auth.AbstractMutableList;
import app.auth.MutableList;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class BooleanArrayList extends AbstractMutableList implements RandomAccess, PrimitiveCollection {
    /**
     * Only the first size slots are live, and the array length is the current capacity.
     */
    public boolean[] values;
    public int size;

    public BooleanArrayList() {
        // Starts with capacity 10 and no elements.
        this(new boolean[10], 0);
    }

    @Override
    public final boolean add(Object element) {
        addBoolean((Boolean) element);
        return true;
    }

    @Override
    public final void add(int index, Object element) {
        // Unboxing runs before the mutability check, so a null element fails with
        // NullPointerException even on an immutable list.
        boolean value = ((Boolean) element).booleanValue();

        this.ensureIsMutable();
        // index may equal size, which appends at the end.
        if (index >= 0 && index <= this.size) {
            int arrayLength = this.values.length;

            if (this.size < arrayLength) {
                // When there is room, the tail moves one slot right in place to open the gap.
                System.arraycopy(this.values, index, this.values, index + 1, this.size - index);
            } else {
                // When the array is full, head and tail are copied into a larger array, leaving
                // the gap at index in the same pass.
                int newLength = fl2.a(this.size, 3, 2, 1);
                boolean[] newArray = new boolean[newLength];

                System.arraycopy(this.values, 0, newArray, 0, index);
                System.arraycopy(this.values, index, newArray, index + 1, this.size - index);
                this.values = newArray;
            }

            this.values[index] = value;
            this.size += 1;
            this.modCount += 1;
        } else {
            throw new IndexOutOfBoundsException(this.outOfBoundsMessage(index));
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        this.ensureIsMutable();

        ProtoUtil.checkNotNull(collection);

        // Only another BooleanArrayList takes the direct array-copy path below; any other
        // collection uses the inherited addAll.
        if (!(collection instanceof BooleanArrayList)) {
            return super.addAll(collection);
        }

        BooleanArrayList booleanArrayList = (BooleanArrayList) collection;
        int collectionSize = booleanArrayList.size;

        // Appending an empty list changes nothing and returns false, so modCount is left
        // untouched.
        if (collectionSize == 0) {
            return false;
        }

        int expectedSize = this.size;

        // A combined size past Integer.MAX_VALUE is rejected before the sum can overflow, for
        // example 2147483640 plus 10.
        if (Integer.MAX_VALUE - expectedSize < collectionSize) {
            throw new OutOfMemoryError();
        }

        int newSize = expectedSize + collectionSize;
        boolean[] newArray = this.values;

        // The array grows to exactly the combined size, not by a growth factor.
        if (newSize > newArray.length) {
            this.values = Arrays.copyOf(newArray, newSize);
        }

        System.arraycopy(booleanArrayList.values, 0, this.values, this.size, booleanArrayList.size);
        this.size = newSize;
        this.modCount += 1;

        return true;
    }

    /**
     * Appends at index size, growing the array first only when size equals its length.
     */
    public final void addBoolean(boolean value) {
        this.ensureIsMutable();

        int arrayLength = this.size;
        boolean[] array = this.values;

        if (arrayLength == array.length) {
            int newLength = fl2.a(arrayLength, 3, 2, 1);
            boolean[] newArray = new boolean[newLength];

            System.arraycopy(array, 0, newArray, 0, arrayLength);
            this.values = newArray;
        }

        boolean[] boolArray = this.values;
        int i = this.size;

        this.size = i + 1;
        boolArray[i] = value;
    }

    @Override
    public final boolean contains(Object o) {
        return this.indexOf(o) != -1;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Any other kind of argument falls back to the inherited list equality.
        if (!(o instanceof BooleanArrayList)) {
            return super.equals(o);
        }

        BooleanArrayList booleanArrayList = (BooleanArrayList) o;
        if (this.size != booleanArrayList.size) {
            return false;
        }

        boolean[] otherValues = booleanArrayList.values;

        // Only the live prefix is compared, so differing spare capacity does not matter.
        for (int i = 0; i < this.size; i++) {
            if (this.values[i] != otherValues[i]) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final Object get(int i) {
        this.checkIndex(i);
        return this.values[i];
    }

    @Override
    public final int hashCode() {
        int hashCode = 1;

        for (int i = 0; i < this.size; i++) {
            // Folds each element in with multiplier 31 starting from 1, so an empty list hashes to
            // 1.
            hashCode = hashCode * 31 + ProtoUtil.hashBoolean(this.values[i]);
        }

        return hashCode;
    }

    @Override
    public final int indexOf(Object element) {
        // Non-Boolean arguments, null included, are never found.
        if (!(element instanceof Boolean)) {
            return -1;
        }

        boolean value = ((Boolean) element).booleanValue();
        int size = this.size;

        for (int i = 0; i < size; i++) {
            if (this.values[i] == value) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int index) {
        this.ensureIsMutable();
        this.checkIndex(index);
        boolean[] boolArray = this.values;
        boolean element = boolArray[index];

        // The tail shifts left only when the removed slot is not the last one.
        if (index < this.size - 1) {
            System.arraycopy(boolArray, index + 1, boolArray, index, this.size - index - 1);
        }

        this.size -= 1;
        this.modCount += 1;
        return Boolean.valueOf(element);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        this.ensureIsMutable();

        // Only the order of the bounds is checked here; for example, size 5 with range [1,3) moves
        // 2 elements from index 3 to index 1 and leaves size 3.
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }

        boolean[] boolArray = this.values;
        int moveCount = this.size - toIndex;

        System.arraycopy(boolArray, toIndex, boolArray, fromIndex, moveCount);
        this.size -= toIndex - fromIndex;
        this.modCount += 1;
    }

    @Override
    public final Object set(int index, Object element) {
        // Replacing a value is not a structural change, so modCount stays as it is.
        boolean value = ((Boolean) element).booleanValue();

        this.ensureIsMutable();
        this.checkIndex(index);
        boolean[] boolArray = this.values;
        boolean oldValue = boolArray[index];

        boolArray[index] = value;
        return Boolean.valueOf(oldValue);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final MutableList mutableCopyWithCapacity(int capacity) {
        // The copy keeps the same size, and capacity becomes its array length; a capacity below
        // size is rejected.
        if (capacity >= this.size) {
            return new BooleanArrayList(java.util.Arrays.copyOf(this.values, capacity), this.size);
        }
        throw new IllegalArgumentException();
    }

    public final void checkIndex(int index) {
        // Valid indexes run from 0 to size - 1, and slots beyond size are never addressable even
        // if the array holds them.
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(this.outOfBoundsMessage(index));
        }
    }

    public final String outOfBoundsMessage(int index) {
        int size = this.size;

        return app.common.StringFormatter.format(35, "Index:", index, ", Size:", size);
    }

    /**
     * Adopts the given array itself without copying, and takes size as given.
     */
    public BooleanArrayList(boolean[] value, int size) {
        this.values = value;
        this.size = size;
    }

    static {
        BooleanArrayList emptyList = new BooleanArrayList(new boolean[0], 0);

        emptyList.makeImmutable();
    }
}
