package oracle.dss.metadataManager.common;

/**
 * The metadata manager as a query manager is given it (QueryManagerObject.setMetadataManager):
 * the server side of the metadata manager, MetadataManagerImpl, is one.
 */
public interface MetadataManagerObject
{
}
