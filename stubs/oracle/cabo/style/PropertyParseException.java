// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// A style property value that cannot be parsed.
package oracle.cabo.style;

public class PropertyParseException extends Exception
{
  public PropertyParseException(String message)
  {
    super(message);
  }
}
