package oracle.jbo.domain;

import oracle.jbo.CSMessageBundle;

import oracle.jbo.AttrValException;
import oracle.jbo.ViewObject;

/**
 * This class represents the exception thrown when the data
 * entered for the dominating attribute is not consistent with
 * the data for the dependent attributes.
 */
public class DataCreationException extends AttrValException
{
  static final long serialVersionUID = -6379105704477707979L;

  /**
   * Constructor with messageKey parameter prefilled.  This constructor should be used when
   * only have setattrInfo and setdetails to be called as concrete classes.
   */
  public DataCreationException(String objName, Object attrValue, Exception detail)
   {
    // The parameters are passed as null here and set just below.
    super(CSMessageBundle.class, "25009",  null);

    // The message formats these by position: the object name first, then the offending value.
    Object[] errorParams = new Object[2];
    errorParams[0] = objName;
    errorParams[1] = attrValue;
    setErrorParameters(errorParams);
    // A null detail is skipped, so the details hold only real causes.
    if(detail != null)
    {
      addToDetails(detail);
    }
  }

  /**
   * Constructor with messageKey parameter prefilled.  This constructor should be used when
   * only have setattrInfo and setdetails to be called as concrete classes.
   */
  public DataCreationException(String objName, String etName, Exception detail)
   {
    // A String second argument selects this constructor over the Object one, so a String value
    // gets this message key, not the value message.
    super(CSMessageBundle.class, "25028",  null);

    Object[] errorParams = new Object[2];
    errorParams[0] = objName;
    errorParams[1] = etName;
    setErrorParameters(errorParams);
    if(detail != null)
    {
      addToDetails(detail);
    }
  }


  /**
   * Constructor with messageKey parameter prefilled.  This constructor should be used when
   * only have setattrInfo and setdetails to be called as concrete classes.
   */
  public DataCreationException(String etName, Exception detail)
   {
    super(CSMessageBundle.class,"25021",  null);

    // This message takes a single parameter.
    Object[] errorParams = new Object[1];
    errorParams[0] = etName;
    setErrorParameters(errorParams);
    if(detail != null)
    {
      addToDetails(detail);
    }
  }

  /**
   * The caller supplies the bundle class directly.
   */
  public DataCreationException(Class resBC, String messageKey, Object[] errorParams, Exception detail)
  {
    super(resBC, messageKey, errorParams);
    // The superclass drops the tokens, so they are set here as in the other constructors.
    setErrorParameters(errorParams);
    if(detail != null)
    {
      addToDetails(detail);
    }
  }

  /**
   * Sets the attribute information for this exception.
   * @param index - the index of the attr in the owner Object.
   * @param attrName - the name of the attribute.
   * @param attrLabel - the user friendly label for the attribute.
   * @param attrValue - the value which caused the exception.
   */
  public void setAttrInfo(int index, String attrName, String attrLabel, Object attrValue)
  {
    // init records the index, name and label; the value is kept separately in the inherited field.
    init(index, attrName, attrLabel);
    mAttrValue = attrValue;
  }

  /**
   * Does nothing, so view object parameters are never mapped into this exception.
   */
  protected void setMappedParameters(ViewObject vo, String[] parameter)
  {
  }
}
