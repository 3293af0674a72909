package oracle.jbo.domain;

import oracle.jbo.CSMessageBundle;

import oracle.jbo.JboException;

/**
 * This class represents the exception thrown when the data
 * entered for the dominating attribute is not consistent with
 * the data for the dependent attributes.
 */
public class DomainValidationException extends JboException
{
  static final long serialVersionUID = -142780779143945782L;

  /**
   * A value for the dependent attribute has not been 
   * specified in a context in which it's value is required.
   * @param etName - the name of the attribute
   */
  public DomainValidationException(String etName)
   {
      super(CSMessageBundle.class, "25010",  null);

      // The message takes one parameter, the attribute name.
      Object[] errorParams = new Object[1];
      errorParams[0] = etName;
      setErrorParameters(errorParams);
  }
}
