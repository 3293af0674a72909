package oracle.dss.metadataUtil;

/**
 * Decides when two ids of metadata, which are not equal as strings, stand for the same object.
 */
public interface Comparison
{
  /**
   * True when the level ids ID1 and ID2 name the same level.
   */
  public boolean areLevelIDsEquivalent(String ID1, String ID2);
}
