/*
 * Empty English subclass that inherits every key, message and method from PersistenceServerBundle
 * unchanged.
 */
package oracle.dss.persistence.resource;

public class PersistenceServerBundle_en extends PersistenceServerBundle
{
}
