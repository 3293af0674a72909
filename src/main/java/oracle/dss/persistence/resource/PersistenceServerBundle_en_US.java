/*
 * Empty US English subclass that reuses the English bundle's entries without adding or overriding
 * any.
 */
package oracle.dss.persistence.resource;

public class PersistenceServerBundle_en_US extends PersistenceServerBundle_en
{
}
