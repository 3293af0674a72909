package oracle.dss.util.xml;

import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.util.persistence.ObjectScope;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

//
// This class encapsulates an XML container node.
//
/**
 * This class is a 'container' node. This node is empty and can contain
 * <code>BaseNode</code>s. This behavior is similar to a <code>Vector</code>.
 * 
 *
 */

public class ContainerNode extends BaseObjectNode
{
  //
  // Constructors
  ContainerNode(ObjectScope scope, Element node)
  {
    // Reading constructor: wraps an existing DOM element together with the scope used to resolve
    // ids and idrefs.
    super(scope, node);
  }

  /**
   * Creates a ContainerNode.
   *
   * @param name the name of the element
   *
   */
  public ContainerNode(String name)
  {
    super(name);
  }

  /**
   * Add a BaseNode to this container.
   *
   * @param n the BaseNode to add
   *
   */
  public void addContainedObject(BaseNode n)
  {
    this.addChild(n);
  }

  /**
   * Returns all the objects that are contained within this object.
   * For contained ObjectNodes to have the proper scope, they must be returned
   * via this method so the scope is properly initialized.
   *
   * @return an Enumeration of ObjectNodes
   *
   */
  public Enumeration getContainedObject()
  {
    Vector v = new Vector();
    // Every child node is cast to Element, so this precondition holds only when the container has
    // element children alone.
    NodeList nl = ((Element)m_node).getChildNodes();
    for(int i=0;i<nl.getLength();i++)
    {
      Element element = (Element)nl.item(i);
      // Each child shares this container's scope, so ids registered while reading one child
      // resolve idrefs in another.
      v.addElement(new ObjectNode(this.m_scope, element));
    }
    return v.elements();
  }

  /**
   * Gets a ObjectNode child based on the provided tag name.
   *
   * @param tagName The tag name of the object to return.
   *
   */
  public Enumeration getContainedObject(String tagName)
  {
    Vector v = new Vector();
    // The cast to XMLElement requires the DOM to come from the Oracle XML parser.
    NodeList nl = ((XMLElement)m_node).getChildrenByTagName(tagName);
    for(int i=0;i<nl.getLength();i++)
    {
      Element element = (Element)nl.item(i);
      v.addElement(new ObjectNode(this.m_scope, element));
    }
    return v.elements();
  }

  /**
   * Gets PropertyNodes within the element node.
   *
   * @return the enumeration of PropertyNodes found
   *
   */
  public Enumeration getPropertyNodes()
  {
    Vector v = new Vector();
    NodeList nl = ((Element)m_node).getChildNodes();
    PropertyNode pn = null;
    for(int i=0;i<nl.getLength();i++)
    {
      Element e = (Element)nl.item(i);
      // Each child becomes a PropertyNode whose value is the child's first text node, or an empty
      // value if it has none.
      pn = new PropertyNode(this.m_scope, e);
      v.addElement(pn);
    }

    return v.elements();
  }

  /**
   * Gets a PropertyNode child based on the provided tag name.
   *
   * @param tagName The tag name of the PropertyNode to return.
   *
   */
  public Enumeration getPropertyNodes(String tagName)
  {
    Vector v = new Vector();
    NodeList nl = ((XMLElement)m_node).getChildrenByTagName(tagName);
    PropertyNode pn = null;
    for(int i=0;i<nl.getLength();i++)
    {
      Element e = (Element)nl.item(i);
      pn = new PropertyNode(this.m_scope, e);
      v.addElement(pn);
    }

    return v.elements();
  }

  /**
   * Returns all the Containers that are contained within this node.
   * For contained ContainerNodes to have the proper scope, they must be
   * returned via this method so the scope is properly initialized.
   *
   * @return an Enumeration of ContainerNodes
   *
   */
  public Enumeration getContainerNodes()
  {
    Vector v = new Vector();
    NodeList nl = ((Element)m_node).getChildNodes();
    for(int i=0;i<nl.getLength();i++)
    {
      Element element = (Element)nl.item(i);
      // These are the same children as getContainedObject returns, wrapped as ContainerNodes so
      // their own children can be listed.
      v.addElement(new ContainerNode(this.m_scope, element));
    }
    return v.elements();
  }

  /**
   * Returns a container based on the provided tag name.
   *
   * @param tagName The tag name of the ContainerNode to return.
   *
   */
  public Enumeration getContainerNodes(String tagName)
  {
    Vector v = new Vector();
    NodeList nl = ((XMLElement)m_node).getChildrenByTagName(tagName);
    for(int i=0;i<nl.getLength();i++)
    {
      Element element = (Element)nl.item(i);
      v.addElement(new ContainerNode(this.m_scope, element));
    }
    return v.elements();
  }
}
