package oracle.dss.metadataManager.common;

/**
 * Work that the MetadataManager runs while it attaches, at the phase it was added under, with
 * the services it may read and add metadata through.
 */
public interface MDInitializer
{
  /**
   * Throw MDInitializerException when the work cannot be finished.
   */
  public void run(MetadataManagerServices services) throws MDInitializerException;
}
