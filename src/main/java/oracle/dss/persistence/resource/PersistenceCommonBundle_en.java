package oracle.dss.persistence.resource;

/**
 * This class contains the English translations (Unicode encoded).
 *
 */
public class PersistenceCommonBundle_en extends PersistenceCommonBundle
{
  /**
   * The class constructor
   */
  public PersistenceCommonBundle_en()
  {
    // Adds no entries, so English keys resolve through PersistenceCommonBundle.
    super();
  }

}
