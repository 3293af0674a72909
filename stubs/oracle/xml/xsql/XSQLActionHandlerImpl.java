// Stand-in for the XML page-serving framework of the database vendor (a host that runs action
// handlers), which no registry serves: only the members the project's action handler calls.
package oracle.xml.xsql;

import java.sql.SQLException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The base of an action handler: the host calls init with the page request and the action's
 * element, then handleAction with the node that receives the action's result.
 */
public abstract class XSQLActionHandlerImpl
{
  private XSQLPageRequest m_request;
  private Element m_action;

  public void init(XSQLPageRequest request, Element action)
  {
    m_request = request;
    m_action = action;
  }

  public abstract void handleAction(Node result) throws SQLException;

  public XSQLPageRequest getPageRequest()
  {
    return m_request;
  }

  public Element getActionElement()
  {
    return m_action;
  }

  /**
   * The attribute's value with each {@code {@name}} replaced by the request parameter of that
   * name (empty where the request has none); null where the element has no such attribute.
   */
  public String getAttributeAllowingParam(String name, Element element)
  {
    if (element == null || !element.hasAttribute(name))
      return null;
    String value = element.getAttribute(name);
    StringBuilder out = new StringBuilder();
    int pos = 0;
    for (int start; (start = value.indexOf("{@", pos)) >= 0; )
    {
      int end = value.indexOf('}', start);
      if (end < 0)
        break;
      out.append(value, pos, start);
      String param = m_request == null ? null : m_request.getParameter(value.substring(start + 2, end));
      if (param != null)
        out.append(param);
      pos = end + 1;
    }
    return out.append(value.substring(pos)).toString();
  }

  /** Adds an xsql-error element with the message to the result node. */
  public void reportError(Node result, String message)
  {
    Document doc = result.getNodeType() == Node.DOCUMENT_NODE ? (Document)result : result.getOwnerDocument();
    Element error = doc.createElement("xsql-error");
    Element text = doc.createElement("message");
    text.appendChild(doc.createTextNode(message));
    error.appendChild(text);
    result.appendChild(error);
  }
}
