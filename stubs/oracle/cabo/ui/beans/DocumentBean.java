// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The DocumentBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans;


public class DocumentBean extends BaseWebBean
{
  public DocumentBean()
  {
    super(MARLIN_NAMESPACE, "document", null);
  }
}
