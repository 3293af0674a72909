/*
 * Builds and raises bundle-message exceptions that can attach an underlying exception as a detail;
 * throwException also writes diagnostic output before throwing.
 */
package oracle.jbo;

import oracle.jbo.common.Diagnostic;

public class PCollException extends JboException
{
 static final long serialVersionUID = 8359350638118734521L;

  public PCollException(Class bndl, String mesgId, Object[] mesgParams, Exception re)
  {
    super(bndl, mesgId, mesgParams);
    // A null cause adds no detail.
    if (re != null)
      addToDetails(re);
  }

  public static void throwException(Class bndl, String mesgId, Object[] mesgParams, Exception re)
  {
    // An existing exception of this type is rethrown unchanged, so it is never wrapped twice.
    if (re instanceof PCollException)
      throw (PCollException)re;
    PCollException dfe = new PCollException(bndl, mesgId, mesgParams, re);
    if (Diagnostic.isOn())
    {
      Diagnostic.println(dfe.getMessage());
    }
    if( re != null && Diagnostic.isOn())
    {
      Diagnostic.println("*** Stack trace for detail exception ***");
      Diagnostic.printStackTrace(re);
    }
    throw dfe;
  }
}
