package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;

/**
 * A measure of a cube.
 */
public abstract class MdmMeasure extends MdmDimensionedObject implements MdmViewColumnOwner
{
  protected MdmMeasure(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  protected MdmMeasure(String id, String name, short status, BaseMetadataProvider mdp,
                      BaseMetadataObject containedBy)
  {
    super(id, name, status, mdp, containedBy);
  }

  protected MdmMeasure(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  /** Null until getETMeasureColumn is first called. */
  private MdmViewColumn m_ETMeasureColumn = null;

  /** The column of the measure in the view of its cube. */
  public final synchronized MdmViewColumn getETMeasureColumn()
  {
    if (null == m_ETMeasureColumn)
      m_ETMeasureColumn = new MdmViewColumn(this, getName(), MdmXMLTags.ET_MEASURE_COLUMN_NAME);
    return m_ETMeasureColumn;
  }

  /** The cube the measure belongs to. */
  public MdmCube getCube()
  {
    return (MdmCube)getContainedByObject();
  }
}
