package oracle.olapi.syntax;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.syntax.parser.Identifier;

/**
 * A reference from a syntax object to a metadata object of a given type, by its identifier.
 */
public abstract class BaseMetadataObjectReference extends SyntaxObject
{
  /**
   * Every concrete reference is checked against this type, so callers may cast
   * getBaseMetadataObject to it.
   */
  private final Class m_ObjectType;

  BaseMetadataObjectReference(Class objectType)
  {
    m_ObjectType = objectType;
  }

  /** The type of metadata object that the reference must resolve to. */
  public final Class getObjectType()
  {
    return m_ObjectType;
  }

  /** The metadata object, or null while the reference is unresolved. */
  public abstract BaseMetadataObject getBaseMetadataObject();

  /** The identifier of the metadata object. */
  public abstract Identifier getIdentifier();

  /** The last component of the identifier. */
  public String getName()
  {
    Identifier id = getIdentifier();
    // The identifier must have at least one component; for components A and B the name is B.
    return id.getComponent(id.getNumComponents() - 1);
  }

  void toSyntax(SyntaxPrintingContext context)
  {
    // Printed by the full identifier, not by getName.
    context.appendIdentifier(getIdentifier().toString());
  }
}
