package oracle.help.common.xml;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A node of a parsed help file. The root stands for the document, and the children of a node are
 * its elements only; text is read through getString.
 */
public class XMLNode
{
  /**
   * Package-private: nodes come only from Parser.getRoot and from navigating.
   */
  XMLNode(Node node)
  {
    _node = node;
  }

  /**
   * The first child element, or null.
   */
  public XMLNode getFirstChild()
  {
    // Text, comment and processing-instruction nodes are skipped, so whitespace between elements
    // never shows as a child.
    return _element(_node.getFirstChild());
  }

  /**
   * The next element beside this one, or null.
   */
  public XMLNode getNextSibling()
  {
    return _element(_node.getNextSibling());
  }

  /**
   * The element's name.
   */
  public String getTokenValue()
  {
    // For the root this is the DOM name of the document, "#document".
    return _node.getNodeName();
  }

  public boolean tokenEquals(String name)
  {
    return _node.getNodeName().equals(name);
  }

  /**
   * The value of the named attribute, or null when the element has none.
   */
  public String getTokenProperty(String name)
  {
    // getAttribute answers "" for a missing attribute, so hasAttribute tells missing from empty.
    // The root is not an Element and always gives null.
    if (!(_node instanceof Element) || !((Element)_node).hasAttribute(name))
      return null;
    return ((Element)_node).getAttribute(name);
  }

  /**
   * The element's text, trimmed, or null when it holds none.
   */
  public String getString()
  {
    // The text of nested elements is included: <a>x<b>y</b></a> gives "xy". The root's text
    // content is null.
    String text = _node.getTextContent();
    if (text == null)
      return null;
    text = text.trim();
    return (text.length() == 0) ? null : text;
  }

  private static XMLNode _element(Node node)
  {
    while (node != null && node.getNodeType() != Node.ELEMENT_NODE)
      node = node.getNextSibling();
    return (node == null) ? null : new XMLNode(node);
  }

  private Node _node;
}
