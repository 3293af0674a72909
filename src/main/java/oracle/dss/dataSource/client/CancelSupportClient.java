package oracle.dss.dataSource.client;

import oracle.dss.dataSource.common.CancelSupport;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.server.MetadataManagerImpl;

/**
 * The client side cancel support supports client side query cancellation requests.
 */
public class CancelSupportClient extends CancelSupport
        implements CancelSupportClientInterface {
    
    /** Constructs a client side cancel support object
     * @param managerClient The client side manager.
     */
    public CancelSupportClient(oracle.dss.dataSource.common.QueryManager managerClient) {
        super(managerClient);
    }
    
    /** Sets up a client side cancel support object: 
     * @param mdm The Metadata Manager from which to extract the Database object.
     * @param databaseName The name of the database to query.
     */
    public void setup(MetadataManager mdm, String databaseName) {
        
        Object databaseObject = null;
        
        // The database object is looked up only when no name is given and the proxy is a
        // MetadataManagerImpl; otherwise null is passed on.
        if (databaseName == null) {
            if (mdm.getProxy() instanceof MetadataManagerImpl) {
                MetadataManagerImpl mm = (MetadataManagerImpl) mdm.getProxy();
                
                try {
                    databaseObject = mm.getDataProvider(m_qmc.getDatabaseString());
                } catch (MetadataManagerException e) {
                    // Rethrows the checked exception as unchecked, keeping its message and cause.
                    throw new QueryRuntimeException(e.getMessage(), e);
                }
            }
        }
        setDatabase(databaseName, databaseObject);
    }
}
