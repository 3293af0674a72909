/*
 * Checked exception for failures while turning helpset section settings into usable values, with a
 * message and an optional cause.
 */
package oracle.help.library.helpset;

public class HelpSetParseException extends Exception
{
  public HelpSetParseException(String string)
  {
    super(string);
  }


  public HelpSetParseException(String string, Throwable cause)
  {
    super(string, cause);
  }
}
