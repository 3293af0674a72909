package oracle.olapi.syntax;

import oracle.olapi.syntax.parser.Identifier;
import oracle.olapi.syntax.parser.IdentifierResolver;

/**
 * An identifier that validation could not resolve to a metadata object, with the resolver that
 * tried.
 */
final class UnresolvedIdentifier
{
  private final Identifier m_Identifier;
  private final IdentifierResolver m_Resolver;

  UnresolvedIdentifier(Identifier identifier, IdentifierResolver resolver)
  {
    m_Identifier = identifier;
    // UnresolvedMetadataObjectReference hands an empty resolver here rather than null.
    m_Resolver = resolver;
  }

  Identifier getIdentifier()
  {
    return m_Identifier;
  }

  IdentifierResolver getIDResolver()
  {
    return m_Resolver;
  }

  String toSyntax()
  {
    // The identifier's own text is what gets printed for the unresolved name.
    return m_Identifier.toString();
  }
}
