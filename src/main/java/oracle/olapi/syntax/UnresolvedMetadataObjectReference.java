package oracle.olapi.syntax;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.syntax.parser.Identifier;
import oracle.olapi.syntax.parser.IdentifierResolver;

/**
 * A reference that the parser made from an identifier in the text. Validation asks the resolver
 * for the object; when it is found the reference is replaced by a MetadataObjectReference, else
 * the identifier is recorded as unresolved and the reference stays.
 */
public final class UnresolvedMetadataObjectReference extends BaseMetadataObjectReference
{
  private final Identifier m_Identifier;
  private final IdentifierResolver m_Resolver;

  public UnresolvedMetadataObjectReference(Identifier identifier, Class objectType,
                                           IdentifierResolver resolver)
  {
    super(objectType);
    validateValue(identifier);
    m_Identifier = identifier;
    m_Resolver = resolver;
    initialize();
  }

  public BaseMetadataObject getBaseMetadataObject()
  {
    // Always null. Code that reads the object through this reference gets null until validation
    // swaps the reference out.
    return null;
  }

  public Identifier getIdentifier()
  {
    return m_Identifier;
  }

  @Override
  public SyntaxObject validate(ValidationContext context)
  {
    // Without a resolver nothing can be found, and the identifier goes straight to the unresolved
    // list.
    BaseMetadataObject obj = (null == m_Resolver) ? null : m_Resolver.resolve(m_Identifier, getObjectType());
    if (null != obj)
      return new MetadataObjectReference(obj, getObjectType());
    // Each failed validation records the identifier again. A null resolver is replaced by an empty
    // one, so the record always holds a resolver.
    context.addUnresolvedID(new UnresolvedIdentifier(m_Identifier,
      (null == m_Resolver) ? new IdentifierResolver(null, null, null, null) : m_Resolver));
    return this;
  }

  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitUnresolvedMetadataObjectReference(this, data);
  }
}
