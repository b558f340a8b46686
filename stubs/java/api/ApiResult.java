// Stands in for Play services' Result, which the decompiled files also name result.ApiResult and p3.h_2.
package api;

public interface ApiResult
{
}
