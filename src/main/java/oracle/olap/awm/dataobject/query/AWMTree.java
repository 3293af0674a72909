package oracle.olap.awm.dataobject.query;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * One element of a query description file (see QueryXML): its tag, its attributes, its own text
 * and its child elements, in document order.
 */
public class AWMTree
{
  public AWMTree(String tag, Map<String, String> attributes, String text, List<AWMTree> children)
  {
    // The map and the list are stored as passed, so later changes the caller makes to them show
    // through.
    m_tag = tag;
    m_attributes = attributes;
    m_text = text;
    m_children = children;
  }

  /** The tree of a parsed element and everything below it. */
  static AWMTree fromElement(Element element)
  {
    // A LinkedHashMap keeps the attributes in the order the DOM lists them.
    Map<String, String> attributes = new LinkedHashMap<String, String>();
    for (int i = 0; i < element.getAttributes().getLength(); i++)
    {
      Node attribute = element.getAttributes().item(i);
      attributes.put(attribute.getNodeName(), attribute.getNodeValue());
    }
    StringBuilder text = new StringBuilder();
    List<AWMTree> children = new ArrayList<AWMTree>();
    NodeList nodes = element.getChildNodes();
    // Only direct text and CDATA nodes are joined into the text. Comments and processing
    // instructions are dropped, and a child's text stays with the child.
    for (int i = 0; i < nodes.getLength(); i++)
    {
      Node node = nodes.item(i);
      if (node.getNodeType() == Node.ELEMENT_NODE)
        children.add(fromElement((Element)node));
      else if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE)
        text.append(node.getNodeValue());
    }
    // Trimmed after joining, so space between the pieces is kept.
    return new AWMTree(element.getTagName(), attributes, text.toString().trim(), children);
  }

  public String getTag()
  {
    return m_tag;
  }

  /** The attribute's value, or null when the element has no such attribute. */
  public String getAttribute(String name)
  {
    return m_attributes.get(name);
  }

  /** Whether the attribute is "true" (ignoring case); a missing attribute gives the default. */
  public boolean getBooleanAttribute(String name, boolean defaultValue)
  {
    String value = getAttribute(name);
    // Anything but "true" in any case gives false, including "yes" and "1". A present but empty
    // attribute gives false, not the default.
    return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
  }

  /** The element's own text, trimmed. */
  public String getText()
  {
    return m_text;
  }

  public List<AWMTree> getChildren()
  {
    // A read-only view of the children.
    return Collections.unmodifiableList(m_children);
  }

  /** The first child of the tag, or null. */
  public AWMTree getChild(String tag)
  {
    // Tags are compared case-sensitively.
    for (AWMTree child : m_children)
      if (child.getTag().equals(tag))
        return child;
    return null;
  }

  private final String m_tag;
  private final Map<String, String> m_attributes;
  private final String m_text;
  private final List<AWMTree> m_children;
}
