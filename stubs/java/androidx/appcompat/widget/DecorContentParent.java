// Stands in for androidx.appcompat's DecorContentParent.
package androidx.appcompat.widget;

public interface DecorContentParent
{
	void dismissPopups();
}
