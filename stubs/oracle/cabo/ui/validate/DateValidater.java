// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Checks on the client that a field holds a date of the given pattern.
package oracle.cabo.ui.validate;

public class DateValidater
{
  private final String _pattern;

  public DateValidater(String pattern)
  {
    _pattern = pattern;
  }

  public String getPattern()
  {
    return _pattern;
  }
}
