package oracle.olapi.metadata;

/**
 * A parser callback that is also consulted while the identifiers of expressions in metadata XML
 * are resolved.
 */
public interface MetadataXMLParserCallback extends XMLParserCallback
{
}
