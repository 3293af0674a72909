/*
 * Reports access to a dead entity, building message 27101 from the entity definition name and key
 * text and keeping the key object.
 */
package oracle.jbo;

  public class DeadEntityAccessException extends JboException 
  {
    static final long serialVersionUID = 3573346804654011328L;

    Key      mKey;

   /**    This exception is thrown while trying to access a dead entity.
   */
    public DeadEntityAccessException(String entityDefFullName,
                                              Key key)  {
    // A null key becomes the string "null" in the message parameters, while mKey still holds null.
    super(CSMessageBundle.class, "27101", 
      new Object[] {entityDefFullName,  key==null? "null" : key.toString()});
      mKey = key;
  }
   
  public final String getEOName() {
    return (String)getErrorParameters()[0];
  }
  
  public final Key getKey() {
    return mKey;
  }  
}
