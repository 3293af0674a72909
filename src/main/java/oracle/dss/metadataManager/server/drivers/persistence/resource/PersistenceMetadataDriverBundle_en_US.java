package oracle.dss.metadataManager.server.drivers.persistence.resource;

/**
 * Resource bundle for the persistence metadata driver (English, US).
 */
public class PersistenceMetadataDriverBundle_en_US extends
    PersistenceMetadataDriverBundle_en
{
}
