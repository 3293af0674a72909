package oracle.olapi.syntax.parser;

import java.util.List;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.MetadataXMLParserCallback;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.syntax.Query;
import oracle.olapi.syntax.SyntaxException;

/**
 * Resolves the identifiers of an expression to metadata objects of a provider. An identifier
 * that is not found as written is also looked for under the owner named by the USING clause: a
 * name, or DIMENSION.HIERARCHY and DIMENSION.LEVEL as the calculation panels write them.
 */
public class IdentifierResolver
{
  private final String m_UseClause;
  private final List<Query> m_Queries;
  private final MdmMetadataProvider m_Provider;
  private final MetadataXMLParserCallback m_Callback;

  public IdentifierResolver(String useClause, List<Query> queries, MdmMetadataProvider provider,
                            MetadataXMLParserCallback callback)
  {
    m_UseClause = useClause;
    m_Queries = queries;
    m_Provider = provider;
    m_Callback = callback;
  }

  public String getUseClause()
  {
    return m_UseClause;
  }

  public List<Query> getQueries()
  {
    return m_Queries;
  }

  /** The provider that the identifiers are resolved through, or null. */
  public MdmMetadataProvider getProvider()
  {
    return m_Provider;
  }

  public MetadataXMLParserCallback getCallback()
  {
    return m_Callback;
  }

  /**
   * Returns the metadata object of the identifier when the provider has one of the given type,
   * else null.
   */
  public BaseMetadataObject resolve(Identifier id, Class objectType)
  {
    // With no provider, no identifier resolves.
    if (null == m_Provider)
      return null;
    // a name printed in quotes, as a keyword such as TIME is, has its ID without them
    String text = id.toString().replace("\"", "");
    Object obj = m_Provider.getMetadataObject(text);
    // The USING fallback applies only to identifiers of one or two components with no namespace.
    // With USING clause OWNER, CUBE is also looked up as OWNER.CUBE.
    if ((null == obj) && (null != m_UseClause) && !id.hasNamespace() && (3 > id.getNumComponents()))
      obj = m_Provider.getMetadataObject(m_UseClause + "." + text);
    // A null objectType accepts any metadata object. Results that are not BaseMetadataObjects
    // count as not found.
    if ((obj instanceof BaseMetadataObject) && ((null == objectType) || objectType.isInstance(obj)))
      return (BaseMetadataObject)obj;
    return null;
  }

  /** Reports an identifier that cannot be resolved. */
  public void error(Identifier id)
  {
    // This method always throws and never returns normally.
    throw new SyntaxException("InvalidIdentifier", id.toString());
  }
}
