package oracle.olapi.metadata;

/**
 * Asked what to do when metadata XML or an expression in it holds an error. Each method returns
 * the action: 1 report the error, 2 drop the object in error, 3 keep it as it is.
 */
public interface XMLParserCallback
{
  /**
   * Asked about unknown attributes and property elements, with errorLocation set to that element's
   * name. MetadataXMLReader records the error only when the answer is 1.
   */
  int processError(String errorLocation, String objectID, String errorMessage);

  /** An expression of the given text holds identifiers that resolve to no object. */
  int processSyntaxIdentifiersError(String expression, String[] invalidIdentifiers);

  /** An attribute of an object holds an expression with identifiers that resolve to no object. */
  int processSyntaxIdentifiersError(String objectID, String attributeName, String attributeValue,
                                    String[] invalidIdentifiers);
}
