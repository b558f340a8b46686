// Stands in for androidx.annotation's RecentlyNonNull, which the annotation jar does not carry.
package androidx.annotation;

public @interface RecentlyNonNull
{
}
