// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The BodyBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans;


public class BodyBean extends BaseWebBean
{
  public BodyBean()
  {
    super(MARLIN_NAMESPACE, "body", null);
  }
}
