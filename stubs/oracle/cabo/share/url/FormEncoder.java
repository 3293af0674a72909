// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Encodes the values a form submits; the stand-in keeps values as they are.
package oracle.cabo.share.url;

public class FormEncoder
{
  // Values are sent as they are, so no parameter needs registering.
  public void registerFormParameter(Object name)
  {
  }

  public Object encodeFormValue(Object name, Object value)
  {
    return value;
  }

  public Object encodeClientParameter(Object formName, Object name, Object value)
  {
    return value;
  }
}
