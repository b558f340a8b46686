// Stands in for Play services' executor priority (obfuscated).
package gmsbase;

public enum ExecutorPriority
{
	DEFAULT
}
