/*
 * Invalid-operation exception whose message comes from the given bundle, error number and
 * parameters.
 */
package oracle.jbo;

public class InvalidOperException extends JboException 
{
  static final long serialVersionUID = -160143750010970463L;

  /** 
   * Use this constructor for JBO exceptions
   */
  public InvalidOperException (Class resBundle, String errorNumber, Object[] params)
  {
    super(resBundle,errorNumber, params);
  }

}
