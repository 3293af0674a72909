package oracle.jbo.pool;

/**
 * ResourceInfo is added as infrastructure around real resource Objects.<br>
 * It adds infrastructure of RecentlyUsedLinkedListElement to resource objects.<br>
 * In addition to RecentlyUsedLinkedListElement it keeps track of the time
 * needed to create the resource, its creation time and whether it is initialized.
 */
public class ResourceInfo extends RecentlyUsedLinkedListElement
{
  /**
   * -1 means no value has been recorded yet.
   */
  long mTimeToCreateMillis = -1;
  long mCreationTimeMillis = -1;
  boolean mIsInitialized = false;
  
  /**
   * @param refObject - the pool associated Object to allow a pool to reference the resoureInfo from the data structures
   * of the resource.
   */
  public ResourceInfo(Object refObject)
  {
    super(refObject);
  }

}
