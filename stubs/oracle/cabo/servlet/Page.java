// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// A page of a web application, by name.
package oracle.cabo.servlet;

public class Page
{
  private final String _name;

  public Page(String name)
  {
    _name = name;
  }

  public String getName()
  {
    return _name;
  }

  public String toString()
  {
    return _name;
  }
}
