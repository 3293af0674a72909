/*
 * Inherits getContents unchanged, so en lookups get the default table's text.
 */
package oracle.dss.persistence.resource;

public class PersistenceClientBundle_en extends PersistenceClientBundle
{
}
