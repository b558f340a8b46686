// Stands in for Play services' BaseImplementation.ResultHolder (obfuscated name).
package q3;

public interface c_2<R>
{
	void setResult(R result);
}
