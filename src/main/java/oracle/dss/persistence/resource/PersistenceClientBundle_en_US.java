package oracle.dss.persistence.resource;

/**
 * Empty subclass: en_US lookups resolve to the default table's English text.
 */
public class PersistenceClientBundle_en_US extends PersistenceClientBundle_en
{
}
