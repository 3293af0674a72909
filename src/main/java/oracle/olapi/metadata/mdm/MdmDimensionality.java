package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;

/**
 * The use of a dimension by a cube or another dimensioned object.
 */
public final class MdmDimensionality extends MdmObject implements MdmViewColumnOwner
{

  /** The properties that this class reads from metadata XML, found before those of its superclass. */
  private static final XMLTag[] LOCAL_TAGS =
    { MdmXMLTags.DIMENSION_REF,
      MdmXMLTags.ET_KEY_COLUMN_NAME };

  /**
   * A tag named in LOCAL_TAGS is found first, so it wins over a superclass tag of the same URI and
   * name.
   */
  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }
  MdmDimensionality(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmDimensionality(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public MdmDimensionality(String id, String name, short status, BaseMetadataObject containedBy)
  {
    // The provider comes from the container, so containedBy must not be null with this
    // constructor.
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.DIMENSIONALITY_TAG;
  }

  /** Null until getETColumn is first called. */
  private MdmViewColumn m_ETColumn = null;

  /** The column of the dimension in the view of the dimensioned object. */
  public final synchronized MdmViewColumn getETColumn()
  {
    // The column is made once and then kept. Its name is this dimensionality's name at the time of
    // the first call. Synchronized so that concurrent first callers share one column.
    if (null == m_ETColumn)
      m_ETColumn = new MdmViewColumn(this, getName(), MdmXMLTags.ET_KEY_COLUMN_NAME);
    return m_ETColumn;
  }

  /** The dimension that the dimensionality stands for. */
  public MdmDimension getDimension()
  {
    return (MdmDimension)getPropertyObjectValue(MdmXMLTags.DIMENSION_REF);
  }

  public void setDimension(MdmDimension dimension)
  {
    setPropertyObjectValue(MdmXMLTags.DIMENSION_REF, dimension);
  }
}
