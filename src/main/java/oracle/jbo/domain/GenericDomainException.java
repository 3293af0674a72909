/*
 * Reports a failed domain conversion, choosing message key and tokens by whether offending data
 * was supplied.
 */
package oracle.jbo.domain;

import oracle.jbo.CSMessageBundle;

import oracle.jbo.JboException;

public class GenericDomainException extends JboException {

  static final long serialVersionUID = -3138195987151128797L;

  public GenericDomainException(String domainName, Object data, Exception detail)
   {
    // Non-null data selects the three-token message: name, value and value's class name.
    super(CSMessageBundle.class, 
          (data != null) ? "25023" : "25028",  null);

    Object[] errorParams = null;
    if (data != null)
    {
      errorParams = new Object[3];
      errorParams[0] = domainName;
      errorParams[1] = data;
      errorParams[2] = data.getClass().getName();
    }
    else
    {
      errorParams = new Object[2];
      errorParams[0] = domainName;
      // Without data, the detail exception itself fills the second token.
      errorParams[1] = detail;
    }
    setErrorParameters(errorParams);
    if(detail != null)
    {
      addToDetails(detail);
    }
  }
  
}
