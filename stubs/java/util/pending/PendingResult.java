// Stands in for firebase-components' Provider.
package util.pending;

public interface PendingResult<T>
{
}
