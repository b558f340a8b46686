// Stands in for the operator enum of the measurement SDK's script engine (obfuscated); ordinals as BitwiseOperatorFunction expects.
package com.google.android.gms.internal.measurement;

public enum d_2
{
	ADD, AND, APPLY, ASSIGN, BITWISE_AND, BITWISE_LEFT_SHIFT, BITWISE_NOT, BITWISE_OR, BITWISE_RIGHT_SHIFT,
	BITWISE_UNSIGNED_RIGHT_SHIFT, BITWISE_XOR
}
