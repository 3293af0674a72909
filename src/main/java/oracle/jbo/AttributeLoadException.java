package oracle.jbo;

/**
 * An AttributeLoadException is thrown when an exception occurs while loading an attribute.
 */

public class AttributeLoadException extends JboException
{
  /**
   * Creates a new AttributeLoadException object.
   * @param attrIdx The attribute index.
   * @param clazz The class of the attribute.
   * @param primeException selects the message used.
   * @param exceptionData the cause of the exception.
   */
  public AttributeLoadException(int attrIdx, Class clazz, boolean primeException, Exception exceptionData)
   {             
    // PrimeException picks message 27021 over 27022. A null exceptionData gives a null class-name
    // parameter and no detail, and clazz must not be null.
    super(CSMessageBundle.class, primeException ? "27021" : "27022", new Object[]{new Integer(attrIdx), clazz.getName(), exceptionData != null ? exceptionData.getClass().getName() : null});
    if (exceptionData != null)
      addToDetails(exceptionData);
  }
  
  static final long serialVersionUID = -5305727229450484823L;
}
