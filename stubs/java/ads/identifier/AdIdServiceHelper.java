// Stands in for an obfuscated helper of the ads-identifier binder classes.
package ads.identifier;

public class AdIdServiceHelper
{
}
