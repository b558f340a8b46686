// Stands in for an obfuscated Mobile Ads SDK class.
package dynamic;

public class AdLoadConfig
{
}
