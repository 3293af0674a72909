// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// A state whose values can be changed.
package oracle.cabo.servlet.state;

public interface MutableState extends State
{
  public void putValue(String key, Object value);
}
