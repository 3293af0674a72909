/*
 * Server-side cancel support that sets its database from the data provider the metadata manager
 * returns for the query manager's database string.
 */
package oracle.dss.dataSource;

import oracle.dss.dataSource.common.CancelSupport;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.server.MetadataManagerImpl;

public class CancelSupportServer extends CancelSupport implements CancelSupportInterface {
  
  public CancelSupportServer(QueryManagerServer qms) {
    super(qms);
  }

  public String setup(MetadataManagerImpl mmi) {
    try {
      setDatabase(null, mmi.getDataProvider(m_qmc.getDatabaseString()));
    }
    catch (MetadataManagerException e) {
    }
    return null;
  }
}
