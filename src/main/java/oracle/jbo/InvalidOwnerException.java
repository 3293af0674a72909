/*
 * Invalid-owner exception built from a row type and referenced key, with the bundle given as a
 * class or a class name.
 */
package oracle.jbo;

public class InvalidOwnerException extends JboException 
{
  static final long serialVersionUID = -8667451932886909198L;
        
 
  /** 
   * Use this constructor for JBO exceptions
   */
  public  InvalidOwnerException (Class resBundle, String errorNumber, String rowType, Key refKey)
  {
    // A null key stays null in the parameters instead of becoming text.
    super(resBundle, errorNumber, new Object[]{rowType, refKey != null ? refKey.toString(): null});
  }

  /** 
   * Use this constructor for JBO exceptions
   */
  public InvalidOwnerException (String resBundleClass, String errorNumber, String rowType, Key refKey)
  {
    super(resBundleClass, errorNumber, new Object[]{rowType, refKey != null ? refKey.toString(): null});
  }
}
