package oracle.dss.metadataManager.server.drivers.persistence.resource;

/**
 * Resource bundle for the persistence metadata driver (English).
 */
public class PersistenceMetadataDriverBundle_en extends
    PersistenceMetadataDriverBundle
{
}
