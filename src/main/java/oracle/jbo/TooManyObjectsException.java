/*
 * Exception with message 25013 whose only parameter is the key's text; it also keeps the Key
 * itself and, through the second constructor, a row definition name.
 */
package oracle.jbo;

public  class TooManyObjectsException extends JboException {
  static final long serialVersionUID = -2820960965452515853L;

  String rowDefName;
  Key key;
  
  public TooManyObjectsException(Key keyval) {
    // A null key becomes the string "null", so the message parameter is never null.
    super(CSMessageBundle.class, "25013",
          new Object[] { keyval == null ? "null" : keyval.toString() });
    key = keyval;
  }



  public TooManyObjectsException(String rowDefName, Key keyval) {
    super(CSMessageBundle.class, "25013",
          new Object[] { keyval == null ? "null" : keyval.toString() });
    this.rowDefName = rowDefName;
    key = keyval;
  }



  public java.lang.String getRowDefName() {
    return rowDefName;
  }



  public java.lang.String getKeyString() {
    Object[] params = getErrorParameters();
    return (String)params[0];
  }



  public Key getKey() {
    return key;
  }



}
