package oracle.jbo.pcoll;

/**
 * An element of a persistent collection, that can be written to the persistent store and read
 * back: it keeps its id in the store, its parent node's id and whether it has changed since.
 */
public interface PCollPersistable
{
  /**
   * False for an element that is not to be written to the store.
   */
  public boolean canBePersisted();

  public boolean getHasBeenPersisted();

  public void setHasBeenPersisted(boolean hasBeenPersisted);

  /**
   * True when the element has changed since it was last written.
   */
  public boolean getPCollChanged();

  public void setPCollChanged(boolean pCollChanged);

  public long getPersistentId();

  public void setPersistentId(long persistId);

  /**
   * The id in the store of the element's parent node.
   */
  public long getPCollParentId();

  public void setPCollParentId(long pCollParentId);
}
