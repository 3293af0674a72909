// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The PageLayoutBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;

public class PageLayoutBean extends BaseWebBean
{
  public PageLayoutBean()
  {
    super(MARLIN_NAMESPACE, "pageLayout", null);
  }

  public void setPageButtons(UINode child)
  {
    setNamedChild("pageButtons", child);
  }

  public void setMessages(UINode child)
  {
    setNamedChild("messages", child);
  }

  public void setPageStatus(UINode child)
  {
    setNamedChild("pageStatus", child);
  }

  public void setPageHeader(UINode child)
  {
    setNamedChild("pageHeader", child);
  }

  public void setLocation(UINode child)
  {
    setNamedChild("location", child);
  }
}
