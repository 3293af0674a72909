/*
 * Declares the en_US locale bundle, adding nothing to SecurityBundle_en.
 */
package oracle.dss.security.resource;

public class SecurityBundle_en_US extends SecurityBundle_en
{
}
