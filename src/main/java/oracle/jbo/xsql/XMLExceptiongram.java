/*
 * Renders a JboException and its nested details as DOM elements beneath a given node. Each format
 * overload appends one element for its exception kind and then calls formatChildren.
 * formatChildren picks an overload for each detail by its runtime type, so the recursion builds an
 * element tree that mirrors how the exceptions are nested.
 */
package oracle.jbo.xsql;

import oracle.jbo.AttributeReadXMLException;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.ReadXMLException;
import oracle.jbo.RowReadXMLException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

class XMLExceptiongram
{

  private static final String EX = "Exception";
  private static final String Y = "yes";

  XMLExceptiongram()
  {

  }

  /**
   * The row key becomes a space-separated key attribute, with null key values written as empty
   * text, so a key of (10, null, "A") gives "10  A". No key attribute is set when the exception
   * carries no key.
   */
  void format(Node node, RowReadXMLException ex) throws Exception
  {
    Key key = ex.getRowKey();
    int len = key != null ? key.getAttributeCount() : 0;
    StringBuffer buf = new StringBuffer();
    for (int i = 0; i < len; i++)
    {
      Object val = key.getAttribute(i);
      String valStr = val == null ? "" : val.toString();
      if (i > 0)
        buf.append(" ");
      buf.append(valStr);
    }
    String keyStr = key != null ? buf.toString() : null;
    String tagName = ex.getXMLTag();
    Element createdNode = node.getOwnerDocument().createElement(tagName);
    node.appendChild(createdNode);
    if (keyStr != null)
      createdNode.setAttribute("key", keyStr);
    formatChildren(createdNode, ex);
  }

  void format(Node node, AttributeReadXMLException ex) throws Exception
  {
    String tagName = ex.getXMLTag();
    String msg = ex.getLocalizedMessage();
    Element createdNode = node.getOwnerDocument().createElement(tagName);
    node.appendChild(createdNode);
    formatChildren(createdNode, ex);
  }

  /**
   * Unlike the other overloads, this one wraps the element named by getXMLTag in an extra
   * Exception element, and its details go under the inner element.
   */
  void format(Node node, ReadXMLException ex) throws Exception
  {
    String tagName = ex.getXMLTag();
    String msg = ex.getLocalizedMessage();
    Element exNode = node.getOwnerDocument().createElement(EX);
    Element createdNode = node.getOwnerDocument().createElement(tagName);
    exNode.appendChild(createdNode);
    node.appendChild(exNode);
    formatChildren(createdNode, ex);
  }

  /**
   * Generic exceptions become an Exception element carrying the localized message as its message
   * attribute.
   */
  void format(Node node, JboException ex) throws Exception
  {
    String msg = ex.getLocalizedMessage();
    Element createdNode = node.getOwnerDocument().createElement(EX);
    node.appendChild(createdNode);
    createdNode.setAttribute("message", msg);
    formatChildren(createdNode, ex);
  }

  void formatChildren(Node node, JboException ex) throws Exception
  {
    Object[] details = ex.getDetails();
    // Details are visited last to first, so the last detail becomes the first child element.
    // AttributeReadXMLException and RowReadXMLException are tested before ReadXMLException, the
    // first match picks the overload, and details that are not JboExceptions are skipped.
    for (int i = details.length -1; i >= 0; i--)
    {
      if (details[i] instanceof AttributeReadXMLException)
        format(node, (AttributeReadXMLException)details[i]);
      else if (details[i] instanceof RowReadXMLException)
        format(node, (RowReadXMLException)details[i]);
      else if (details[i] instanceof ReadXMLException)
        format(node, (ReadXMLException)details[i]);
      else if (details[i] instanceof JboException)
        format(node, (JboException)details[i]);
    }
  }
}
