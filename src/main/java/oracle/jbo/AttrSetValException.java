package oracle.jbo;

/**
 * Indicates that setting an attribute value failed validation.
 */

public
  class AttrSetValException extends AttrValException
{
  static final long serialVersionUID = 6555982764990258574L;

  /**
   * This replaces the parameters set by the superclass with four entries {type name, object name,
   * attribute name, attrVal}, or five with origMsg appended. The message text must match that
   * count.
   */
  private void init(Object attrVal, String origMsg)
  {
    mAttrValue = attrVal;
    if (origMsg == null)
      setErrorParameters(new Object [] {getObjTypeName(), getObjName(), getAttrName(), attrVal});
    else 
      setErrorParameters(new Object [] {getObjTypeName(), getObjName(), getAttrName(), attrVal, origMsg});
  }

  /**
   * Creates an AttrSetValException object without peer exceptions.
   */
  public AttrSetValException(int objectType, 
                             Class resources,
                             String msgNumber, 
                             String location, 
                             String attrName,
                             Object attrVal)
  {
    this (objectType, resources, msgNumber, location, attrName, attrVal, null, false);
  }

  /**
   * Creates an AttrSetValException object with peer exception messages chained if desired.
   * Set bHasPeerException true if list contains peer exceptions, otherwise false.
   */
  public AttrSetValException(int objectType, 
                             Class resources,
                             String msgNumber, 
                             String location, 
                             String attrName,
                             Object attrVal,
                             Exception[] list,
                             boolean bHasPeerException)
  {
    // The superclass sets three parameters without the value; init then replaces them.
    super (objectType, resources, msgNumber, location, attrName, attrVal, list, bHasPeerException);
    init(attrVal, null);
  }

  /**
   * Creates an AttrSetValException object carrying the original exception message
   * as an additional error parameter.
   */
  public AttrSetValException(int objectType, 
                             Class resources,
                             String msgNumber, 
                             String location, 
                             String attrName,
                             Object attrValue,                             
                             String origMsg)
  {
    // This superclass constructor records no value or peer list, so attrValue is kept only by
    // init.
    super (objectType, resources, msgNumber, location, attrName);
    init(attrValue, origMsg);
  }

}
