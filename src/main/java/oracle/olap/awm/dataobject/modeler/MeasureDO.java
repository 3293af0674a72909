package oracle.olap.awm.dataobject.modeler;

import oracle.AWXML.AggregationDefinition;
import oracle.AWXML.BaseObject;
import oracle.AWXML.Cube;
import oracle.AWXML.Measure;

/**
 * A measure of a cube in the model.
 */
public class MeasureDO extends ModelDO
{
  public MeasureDO()
  {
  }

  public MeasureDO(BaseObject measure)
  {
    super(measure);
  }

  public Measure getModelObject()
  {
    return (Measure) getBaseObject();
  }

  /**
   * Makes a new measure in the cube; it is created in the workspace when the object is.
   */
  public void createMeasure(Cube cube)
  {
    setBaseObject(cube.createMeasure());
    setExists(false);
    // The cached cube belonged to the previous model object, so it is made again for the new cube.
    m_cubeDO = null;
  }

  public Cube getOwnerCube()
  {
    return (Cube) getBaseObject().getOwner();
  }

  /**
   * The cube of the measure, made on first use.
   */
  public CubeDO getOwnerCubeDO()
  {
    // Without a model object or an owning cube, null is returned and nothing is cached. Once made,
    // the cube is kept until createMeasure.
    if (m_cubeDO == null && getBaseObject() != null && getOwnerCube() != null)
    {
      m_cubeDO = new CubeDO(getOwnerCube());
      m_cubeDO.setWorkspaceDO(getWorkspaceDO());
    }
    return m_cubeDO;
  }

  /**
   * The aggregation of the measure: its own aggregation definition, or else its cube's default.
   */
  public AggregateDO getAggregateDO()
  {
    // A solve definition of any other kind falls back to the cube's default aggregation.
    AggregationDefinition definition = getModelObject().getSolveDefinition() instanceof AggregationDefinition
      ? (AggregationDefinition) getModelObject().getSolveDefinition()
      : getOwnerCube().getDefaultAggregationDefinition();
    // A new AggregateDO is made on each call, so changes to one are not seen through another.
    AggregateDO aggregateDO = new AggregateDO(definition);
    aggregateDO.setWorkspaceDO(getWorkspaceDO());
    return aggregateDO;
  }

  private CubeDO m_cubeDO;
}
