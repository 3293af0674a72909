/*
 * Declares the en locale bundle, which adds nothing to SecurityBundle.
 */
package oracle.dss.security.resource;

public class SecurityBundle_en extends SecurityBundle
{
}
