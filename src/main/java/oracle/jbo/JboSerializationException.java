package oracle.jbo;

public class JboSerializationException extends JboException 
{
  static final long serialVersionUID = 3165269778983746560L;
  
  //The integer is the serial version of the row or view we got, the string is the serialized representation of an attribute we got
  
  public JboSerializationException(boolean doWrite, int serialVersion, String row, Exception reason) {
    // doWrite picks the write or the read message number. The version is boxed so it can be a
    // message parameter.
    super(CSMessageBundle.class, doWrite ? "25032" : "25033", new Object[] { new Integer(serialVersion), row} );
    // A null reason adds no detail.
    if (reason != null)
      addToDetails(reason);
  }
}
