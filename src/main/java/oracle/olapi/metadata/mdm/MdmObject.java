package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.BaseMetadataXMLTags;
import oracle.olapi.metadata.XMLTag;

/**
 * The base of the objects of the multidimensional model (MDM): schemas, dimensions,
 * hierarchies, levels, cubes, measures, attributes and the objects they hold.
 */
public abstract class MdmObject extends BaseMetadataObject
{
  protected MdmObject(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  protected MdmObject(String id, String name, short status, BaseMetadataProvider mdp,
                      BaseMetadataObject containedBy)
  {
    super(id, name, status, mdp, containedBy);
  }

  protected MdmObject(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public final MdmMetadataProvider getMetadataProvider()
  {
    return (MdmMetadataProvider)getBaseMetadataProvider();
  }

  /** The name of the schema that owns the object, or null. */
  public String getOwnerName()
  {
    Object owner = getPropertyObjectValue(BaseMetadataXMLTags.OWNER);
    if (owner instanceof BaseMetadataObject)
      return ((BaseMetadataObject)owner).getName();
    return (String)owner;
  }

  /** The value of a string property, for the view columns that keep their names on this object. */
  final String getViewColumnProperty(XMLTag tag)
  {
    return getPropertyStringValue(tag);
  }

  final void setViewColumnProperty(XMLTag tag, String value)
  {
    setPropertyStringValue(tag, value);
  }

  /** Calls back the method of the visitor for the class of this object. */
  public Object acceptVisitor(MdmObjectVisitor visitor, Object argument)
  {
    return visitor.visitMdmObject(this, argument);
  }
}
