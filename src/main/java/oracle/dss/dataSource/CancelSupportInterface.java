/*
 * Contract for preparing a cancellable operation from a metadata manager, then cancelling it.
 */
package oracle.dss.dataSource;

import oracle.dss.metadataManager.server.MetadataManagerImpl;

public interface CancelSupportInterface {
  public String setup(MetadataManagerImpl mdi);
  public boolean cancel();
}
