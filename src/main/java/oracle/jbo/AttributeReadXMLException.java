package oracle.jbo;

/**
 * An AttributeReadXMLException is thrown when an attribute value
 * cannot be read from an XML document.
 *
 */
public class AttributeReadXMLException extends ReadXMLException
{
  
  /**
   * Creates a new AttributeReadXMLException object.
   * @param attr The name of the attribute.
   * @param attrIdx the attribute index.
   * @param curEntity the name of the current entity.
   * @param ex the exception that caused the failure.
   */  
  public AttributeReadXMLException(String attr, int attrIdx, String curEntity, Exception ex)
  {
    // The order {entity, attribute, index} is relied on by getAttributeName and getAttributeIndex,
    // which read [1] and [2]. A null entity is shown as the text "null".
    super("25027", new Object[]{curEntity != null ? curEntity : "null", attr, new Integer(attrIdx)});
    if (ex != null)
      setDetails(new Object[]{ex});
  }

  /**
   * Returns the attribute name.
   * @return The attribute name.
   */
  public String getAttributeName()
  {
    return (String)getErrorParameters()[1];
  }

  /**
   * Returns the attribute index.
   * @return The attribute index.
   */
  public int getAttributeIndex()
  {
    return ((Integer)getErrorParameters()[2]).intValue();
  }

  static final long serialVersionUID = -6731241970071854269L;
}
