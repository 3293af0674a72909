package oracle.dss.persistence.resource;

/**
 * This class contains the English translations (Unicode encoded).
 *
 */
public class PersistenceCommonBundle_en_US extends PersistenceCommonBundle_en
{
  /**
   * The class constructor
   */
  public PersistenceCommonBundle_en_US()
  {
    // Adds nothing, so en_US lookups return exactly what PersistenceCommonBundle_en returns.
    super();
  }

}
