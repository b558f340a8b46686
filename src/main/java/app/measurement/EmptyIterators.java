/*
 * Holds one shared static iterator and one shared iterable, built from so2 and to2 with argument
 * 2.
 */
package app.measurement;

import com.google.android.gms.internal.ads.so2;
import com.google.android.gms.internal.ads.to2;

import java.util.Iterator;

public final class EmptyIterators {
    public static final Iterator<Object> EMPTY_ITERATOR = new so2(2);

    public static final Iterable<Object> EMPTY_ITERABLE = new to2(2);

}
