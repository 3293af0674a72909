package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.MetadataObject;
import oracle.olapi.metadata.mtm.MtmMeasureMap;
import oracle.olapi.metadata.mtm.MtmPartitionedCube;
import oracle.olapi.syntax.SQLDataType;

/**
 * Creates the custom metadata objects of a provider: numeric attributes of a dimension and
 * numeric measures of a cube, under the IDs that its naming convention gives. They become
 * visible to others once the current transaction is committed.
 */
public class MdmCustomObjectFactory
{
  private final MdmMetadataProvider m_Provider;
  private final MdmNamingConvention m_NamingConvention = new MdmNamingConvention();

  MdmCustomObjectFactory(MdmMetadataProvider provider)
  {
    m_Provider = provider;
  }

  public MdmNamingConvention getMdmNamingConvention()
  {
    return m_NamingConvention;
  }

  /** Creates, or finds, the numeric attribute of the given name on the dimension. */
  public MdmAttribute createNumericAttribute(String name, MdmPrimaryDimension dimension, String description)
  {
    // A found attribute also has its data type and description overwritten by these values.
    MdmBaseAttribute attribute = dimension.findOrCreateBaseAttribute(name);
    attribute.setSQLDataType(new SQLDataType("NUMBER"));
    attribute.setDescription(description);
    return attribute;
  }

  /**
   * Creates, or finds, the numeric measure of the given name in the cube, with the map that ties
   * it to the cube.
   */
  public MdmMeasure createNumericMeasure(String name, MtmPartitionedCube cube, String description)
  {
    // The ID is computed before locking; only the lookup and the creation need to be atomic.
    String id = m_NamingConvention.generateMeasureID(cube, name);
    // Holding the provider's lock makes the lookup and the creation one step for every caller that
    // also locks the provider, so two of them cannot make two measures with the same ID.
    synchronized (m_Provider)
    {
      MetadataObject existing = m_Provider.fetchMetadataObject(id);
      // A measure found under the ID is returned as it is: its data type and description are not
      // reset.
      if (existing instanceof MdmMeasure)
        return (MdmMeasure)existing;
      MdmBaseMeasure measure = new MdmBaseMeasure(id, name, (short)0, cube);
      measure.setSQLDataType(new SQLDataType("NUMBER"));
      measure.setDescription(description);
      // The map's ID is the measure's ID plus ".MAP", so a measure with ID "C.M" gets the map
      // "C.M.MAP".
      measure.setMeasureMap(new MtmMeasureMap(id + ".MAP", (short)0, cube));
      return measure;
    }
  }
}
