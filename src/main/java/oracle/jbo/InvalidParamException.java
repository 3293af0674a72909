/*
 * Invalid-parameter exception: two constructors fill message 25006 with three or four parameters,
 * and the third takes any bundle and error number.
 */
package oracle.jbo;

public class InvalidParamException extends JboException 
{
  static final long serialVersionUID = 616477710515048450L;

  public InvalidParamException(String param,String objName, String objType) {
    super(CSMessageBundle.class, "25006", new Object[]{param, objName, objType});
  }
 
  /** 
   * Use this constructor for JBO exceptions
   */
  public  InvalidParamException (String param, String funcName, Object value, String msg) 
   {
    // A null value becomes the text "null"; any other value is passed as its toString result.
    super(CSMessageBundle.class, "25006", 
          new Object[]{param, funcName, value == null ? "null" : value.toString(), msg});
  }

  /** 
   * Use this constructor for JBO exceptions
   */
  public  InvalidParamException (Class resBundle, String errorNumber, Object[] params)
  {
    super(resBundle,errorNumber, params);
  }

}
