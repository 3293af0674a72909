/*
 * Wraps a metadata object that has already been found and checks, in the constructor, that it is
 * an instance of the expected type. A mismatch throws SyntaxException ObjectTypeMismatch with the
 * object's ID, the expected class name and the actual class name. Otherwise the reference exposes
 * the object, its name and an Identifier parsed from its ID.
 */
package oracle.olapi.syntax;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.syntax.parser.Identifier;

/**
 * A resolved reference to a metadata object.
 */
public final class MetadataObjectReference extends BaseMetadataObjectReference
{
  private final BaseMetadataObject m_Object;

  public MetadataObjectReference(BaseMetadataObject object, Class objectType)
  {
    super(objectType);
    validateValue(object);
    if (!objectType.isInstance(object))
      throw new SyntaxException("ObjectTypeMismatch", object.getID(), objectType.getName(),
                                object.getClass().getName());
    m_Object = object;
    initialize();
  }

  public BaseMetadataObject getBaseMetadataObject()
  {
    return m_Object;
  }

  public Identifier getIdentifier()
  {
    return Identifier.parseID(m_Object.getID());
  }

  @Override
  public String getName()
  {
    return m_Object.getName();
  }

  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitMetadataObjectReference(this, data);
  }
}
