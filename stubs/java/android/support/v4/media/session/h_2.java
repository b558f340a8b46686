// Stands in for an obfuscated class of the support media-session library.
package android.support.v4.media.session;

public class h_2
{
}
