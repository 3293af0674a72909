package oracle.dss.dataSource.client;

import oracle.dss.metadataManager.client.MetadataManager;

/**
 * The CancelSupportClientInterface defines an interface
 * for the cancel support implementation.
 */
public interface CancelSupportClientInterface {
    /** Sets up a client side cancel support object: 
     * @param mdm The Metadata Manager from which to extract the Database object.
     * @param databaseName The name of the database to query.
     */
    public void setup(MetadataManager mdm, String databaseName);
    
    /** Cancels the current query held by the cancel support object.
     * @return True if a cancel was issued, false otherwise.
     */
    public boolean cancel();
}
