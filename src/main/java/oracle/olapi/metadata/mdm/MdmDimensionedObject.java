package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.XMLTag;

import java.util.List;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;

/**
 * An MDM object whose values are dimensioned by dimensions, such as a cube, a measure or an
 * attribute.
 */
public abstract class MdmDimensionedObject extends MdmSource
{

  /** The properties that this class reads from metadata XML, found before those of its superclass. */
  private static final XMLTag[] LOCAL_TAGS =
    { MdmXMLTags.DIMENSIONALITY };

  /**
   * Local tags are searched before the superclass tags, as in every MDM class here.
   */
  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }
  protected MdmDimensionedObject(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  protected MdmDimensionedObject(String id, String name, short status, BaseMetadataProvider mdp,
                                 BaseMetadataObject containedBy)
  {
    super(id, name, status, mdp, containedBy);
  }

  protected MdmDimensionedObject(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  /** The uses of dimensions by this object, in order. */
  @SuppressWarnings("unchecked")
  public List<MdmDimensionality> getDimensionality()
  {
    // The cast is unchecked. The element type rests only on what the DIMENSIONALITY property
    // holds.
    return (List<MdmDimensionality>)getPropertyListValues(MdmXMLTags.DIMENSIONALITY);
  }

  public void addDimensionality(MdmDimensionality dimensionality)
  {
    // The order of the dimensionalities is the order getDimensionality returns, so it is part of
    // how the object is dimensioned.
    addToListProperty(MdmXMLTags.DIMENSIONALITY, dimensionality);
  }

  public void removeDimensionality(MdmDimensionality dimensionality)
  {
    removeFromListProperty(MdmXMLTags.DIMENSIONALITY, dimensionality);
  }
}
