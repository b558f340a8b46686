// Stands in for Firebase Auth's PhoneMultiFactorInfo.
package com.google.firebase.auth;

public class PhoneMultiFactorInfo
{
}
