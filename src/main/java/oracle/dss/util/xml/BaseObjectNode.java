package oracle.dss.util.xml;

import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.util.persistence.ObjectScope;
import oracle.xml.parser.v2.XMLCDATA;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLText;

import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 *
 * 
 * The abstract representation of an generic object XML fragment.
 *
 * @hierarchy
 * @visibility private
 */
public abstract class BaseObjectNode extends BaseNode
{
  /**
   * Set once the first child has turned m_post into the full closing tag, so later children leave
   * it alone.
   */
  protected boolean m_closed = false;
  
  /**
   * Create a new BaseObjectNode instance that is backed by the specified DOM
   * Node.
   *
   * @param scope the non-null scope represents the naming context for this
   * node.
   * @param node the non-null DOM Node.
   */
  BaseObjectNode(ObjectScope scope, Node node)
  {
    super(scope, node);    
    // The node must be an Element, or this cast throws ClassCastException.
    Element element = (Element)node;    
    m_name = element.getTagName();
  }

  /**
   * Create a new instance of BaseObjectNode with the specified XML tag name.
   *
   * @param tagName the non-null XML tag name.
   */
  public BaseObjectNode(String tagName)
  {
    super(tagName);
  }

  /**
   * This sets the string buffer and adds the name
   */
  void initBuffer()
  {
    // Opens the start tag and defaults the element to self-closing. Attributes are appended later,
    // and the first child replaces the shorthand.
    if (null == m_buffer)
    {
      m_buffer = new StringBuffer(s_bufSize);
      m_buffer.append("<");
      m_buffer.append(m_name);
      if (null == m_post)
      {
        initPost();
      }
    }
  }

  /**
   * This initializes a post, where children are put
   */
  void initPost()
  {
    if (null == m_post)
      m_post = new StringBuffer("/>");
  }

  /**
   * This method writes out a string name/value pair as an attribute. Methods
   * are overloaded to handle other data types.
   *
   */
  public void addProperty(String name, String value)
  {
    addProperty(name, value, true);
  }

  /**
   * This method writes out a string name/value pair as an attribute when
   * <code>isAttribute</code> is set to true, otherwise as a child element.
   */
  public void addProperty(String name, String value, boolean isAttribute)
  {
    initBuffer();
    if (isAttribute)
    {
      // Only the attribute form turns null into an empty value.
      if (value == null)
        value = "";
      // Attributes land in the start tag even when added after children, because finishAll writes
      // m_buffer before any child.
      m_buffer.append(" ");
      m_buffer.append(name);
      m_buffer.append("=\"");
      m_buffer.append(createEscapes(value));
      m_buffer.append("\"");
    }
    else
    {
      // make this a child
      StringBuffer tag = new StringBuffer(20);
      // The child element is stored as a ready-made string, so finishAll writes it as is on its
      // own line.
      tag.append("<");
      tag.append(name);
      tag.append(">");
      tag.append(createEscapes(createCDATA(value)));
      tag.append("</");
      tag.append(name);
      tag.append(">");
      addChild(tag.toString());
    }
  }

  /**
   * This method writes out a name/value pair. Methods are overloaded to
   * handle other data types.
   *
   */
  public void addProperty(String name, boolean value, boolean isAttribute)
  {
    // The primitive overloads all convert to their string form and reuse the string version, so
    // escaping and null handling stay in one place.
    addProperty(name, (new Boolean(value)).toString(), isAttribute);
  }

  /**
   * This method writes out a name/value pair. Methods are overloaded to
   * handle other data types.
   *
   */
  public void addProperty(String name, boolean value)
  {
    addProperty(name, value, true);
  }

  /**
   * This method writes out a name/value pair. Methods are overloaded to
   * handle other data types.
   *
   */
  public void addProperty(String name, int value, boolean isAttribute)
  {
    addProperty(name, (new Integer(value)).toString(), isAttribute);
  }

  /**
   * This method writes out a name/value pair. Methods are overloaded to
   * handle other data types.
   *
   */
  public void addProperty(String name, int value)
  {
    addProperty(name, value, true);
  }

  /**
   * This method writes out a name/value pair. Methods are overloaded to
   * handle other data types.
   *
   */
  public void addProperty(String name, double value, boolean isAttribute)
  {
    addProperty(name, (new Double(value)).toString(), isAttribute);
  }

  /**
   * This method writes out a name/value pair. Methods are overloaded to
   * handle other data types.
   *
   */
  public void addProperty(String name, double value)
  {
    addProperty(name, value, true);
  }

  /**
   * This method writes out a name/value pair. Methods are overloaded to
   * handle other data types.
   *
   */
  public void addProperty(String name, long value, boolean isAttribute)
  {
    addProperty(name, (new Long(value)).toString(), isAttribute);
  }

  /**
   * This method writes out a name/value pair. Methods are overloaded to
   * handle other data types.
   *
   */
  public void addProperty(String name, long value)
  {
    addProperty(name, value, true);
  }

  /**
   * This method writes out a name/value pair. Methods are overloaded to
   * handle other data types.
   *
   */
  public void addProperty(String name, char value, boolean isAttribute)
  {
    addProperty(name, (new Character(value)).toString(), isAttribute);
  }

  /**
   * This method writes out a name/value pair. Methods are overloaded to
   * handle other data types.
   *
   */
  public void addProperty(String name, char value)
  {
    addProperty(name, value, true);
  }

  /**
   * This method writes out a property like address or font, adds a property
   * child to this node
   *
   */
  public void addProperty(PropertyNode prop)
  {
    addChild(prop);
  }


  /**
   * This method adds a child node; the closing tag is set up on the first
   * child.
   */
  protected void addChild(Object o)
  {
    initVector();
    // This must run only once, since repeating it would append the name again.
    if (!m_closed)
    {
      // Rewrites the shorthand into the closing tag in place. Example: for name "font", "/>"
      // becomes "/>font>", and overwriting the first two characters gives "</font>".
      initPost();
      m_post.append(m_name).append(">");
      m_post.setCharAt(0, '<');
      m_post.setCharAt(1, '/');
      m_nodes.addElement(o);
      m_closed = true;      
    }
    else
    {
      m_nodes.addElement(o);
    }
  }


  /**
   * This method gets a property based on the given property name.
   *
   * @param name the non-null name of the property.
   * @return the PropertyNode that corresponds to the given name.
   */
  public PropertyNode getProperty(String name)
  {
    // Returns null when neither an attribute nor a child element has this name.
    Node node = getPropertyValue(name);
    if( node == null ) return null;
    // Each call wraps the found node in a new PropertyNode that uses this node's scope.
    return new PropertyNode(m_scope, node);
  }  

  /**
   * Get the property with the specified name. <code>isAttribute</code> is
   * currently ignored.
   *
   * @param name a non-null property name.
   * @return the property node with the specified name or null if not found.
   */
  protected Node getPropertyValue(String name, boolean isAttribute)
  {
    /** @todo fix isAttribute */
    return getPropertyValue(name);
  }

  /**
   * Get the property with the specified name.
   *
   * @param name a non-null property name.
   * @return the property node with the specified name or null if not found.
   */
  protected Node getPropertyValue(String name)
  {  
    // First look for attr
    Attr attr = getAttributeByName(name);
    // An attribute wins over a child element of the same name. Among child elements, only the
    // first match is used.
    if( attr == null )
    {
      // Now see if there's an similar child element
      NodeList list = ((XMLElement)m_node).getChildrenByTagName(name);
      Element element = (Element)list.item(0);
      return (element == null) ? null : element;
    }
    return attr;
  }

  /**
   * Get an enumeration of the attribute names of this node.
   *
   * @return the non-null enumeration of attribute names as Strings.
   */
  public Enumeration getPropertyNames()
  {    
    // Lists attributes only. Properties stored as child elements are not included.
    NamedNodeMap attrList = ((Element)m_node).getAttributes();
    Vector nameList = new Vector(attrList.getLength());
    for(int i = 0; i < attrList.getLength(); i++)
    {
      String attrName = attrList.item(i).getNodeName();
      nameList.addElement(attrName);
    }  
    return nameList.elements();
  }

  /**
   * Return the first child element or null if none is present.
   */
  protected Element getFirstElement()
  {
    // Skips text, comment and other non-element nodes, such as whitespace between tags.
    NodeList nodeList = ((Element)m_node).getChildNodes();
    int numNodes = nodeList.getLength();
    for (int i=0; i < numNodes; i++)
    {
      Node node = nodeList.item(i);
      if (node instanceof Element)
        return (Element)node;
    }  
    return null;
  }
    
  /**
   * This method gets a property value based on given property name. It always 
   * returns a string object. If numericValues need to be returned, invoke
   * getPropertyValueAsXXXX method.
   * 
   * @return Property value.
   */
  public String getPropertyValueAsString(String name) throws NoSuchPropertyException
  {
    // First look for attr
    Node node = getPropertyValue(name);
    // An absent property, an element with attributes, or an element whose first child is not text
    // all end in NoSuchPropertyException. An attribute that is present but empty returns an empty
    // string.
    if (node != null)
    {
      // Could be attr or element
      if (node instanceof Attr)
        return ((Attr)node).getValue();
      else if (node instanceof Element)
      {
        Element element = (Element)node;
        Node child = element.getFirstChild(); // Assume string is first or nothing's there...
        // Only an element without attributes holds a plain value
        if (element.getAttributes().getLength() == 0) {
          if (child instanceof Text) 
            return  ((XMLText)child).getNodeValue();
          else if (child instanceof CDATASection)
            return ((XMLCDATA)child).getNodeValue();
        }
      }
    }
    throw new NoSuchPropertyException( name );
  }  

  /**
   * This method gets a property with the given name and return the Integer
   * value.
   * 
   * @param name the name of the property.
   *
   * @return integer value based on given property name.
   */
  public int getPropertyValueAsInteger(String name) throws NoSuchPropertyException
  {
    // A non-numeric value throws NumberFormatException, not NoSuchPropertyException. The double
    // and long variants behave the same way.
    return (Integer.valueOf(getPropertyValueAsString(name)).intValue());
  }

  /**
   * This method gets a property with the given name and return the boolean
   * value.
   * 
   * @param name the name of the property.
   *
   * @return boolean value based on given property name.
   */
  public boolean getPropertyValueAsBoolean(String name) throws NoSuchPropertyException
  {
    // Any value other than "true", ignoring case, yields false rather than an error.
    return (Boolean.valueOf(getPropertyValueAsString(name)).booleanValue());
  }

  /**
   * This method gets a property with the given name and return the double
   * value.
   * 
   * @param name the name of the property.
   *
   * @return double value based on given property name.
   */
  public double getPropertyValueAsDouble(String name) throws NoSuchPropertyException
  {
    return (Double.valueOf(getPropertyValueAsString(name)).doubleValue());
  }

  /**
   * This method gets a property with the given name and return the long
   * value.
   *
   * @param name the name of the property.
   *
   * @return long value based on given property name.
   */
  public long getPropertyValueAsLong(String name) throws NoSuchPropertyException
  {
    return (Long.valueOf(getPropertyValueAsString(name)).longValue());
  }

  /**
   * This method gets a property with the given name and return the char
   * value.
   * 
   * @param name the name of the property.
   *
   * @return char value based on given property name.
   */
  public char getPropertyValueAsChar(String name) throws NoSuchPropertyException
  {
    // An empty value throws StringIndexOutOfBoundsException. Longer values keep only their first
    // character.
    return (getPropertyValueAsString(name)).charAt(0);
  }

  private Attr getAttributeByName(String attrName)
  {
    // Check attr and return
    return ((Element)m_node).getAttributeNode(attrName);
  }
  
  /**
   * Get the number of attributes associated with this element.
   */
  public int getAttributeCount()
  {
    NamedNodeMap attrList = ((XMLElement)m_node).getAttributes();
    // A null attribute map counts as zero.
    return attrList != null ? attrList.getLength() : 0;
  }
}
