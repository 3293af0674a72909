package oracle.olap.awm.plugin;

import java.sql.SQLException;

import oracle.olapi.metadata.mdm.MdmMetadataProvider;

/**
 * Hands a plug-in the OLAP metadata provider of a connection, made on first use.
 */
public interface OLAPDataProvider
{
  MdmMetadataProvider getDataProvider() throws SQLException;
}
