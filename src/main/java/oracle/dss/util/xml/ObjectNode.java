package oracle.dss.util.xml;

import oracle.dss.util.persistence.ObjectScope;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A <code>ObjectNode</code> is an implicit container for a single object.
 * This object can contain only one property. This property can be another
 * ObjectNode, but never more than one! for multiple properties
 * see the <code>ContainerNode</code> class.
 *
 * 
 * @see ContainerNode
 * @see PropertyNode
 */

public class ObjectNode extends BaseObjectNode
{
  protected String m_key = null;
  protected boolean m_isRef = false;

  //
  // constructor.
  ObjectNode(ObjectScope scope, Node node)
  {
    super(scope, node);

    //
    // Set the key. This call will return a non-null value if an id
    // attribute is found. The 'id' attribute is the unique identifier
    // for an object.
    this.m_key = ((Element)node).getAttribute("id");

    // DOM getAttribute returns an empty string for an absent attribute, so only a non-empty idref
    // marks this node as a reference.
    String sRef = ((Element)node).getAttribute("idref");
    if(!"".equals(sRef))
    {
      // An idref overrides the id, so m_key becomes the key of the referenced object, which
      // getReference looks up.
      this.m_isRef = true;

      //
      // A ref exists, set the key to this ref.
      this.m_key = sRef;
    }
    else
    {
      this.m_isRef = false;
    }
  }

  //
  // Constructors
  /**
   * Constructor.
   *
   * @param name the name used to describe the element
   * 
   */
  public ObjectNode(String name)
  {
    super(name);
  }

  //
  // This constructor is used for properties, use the next constructor
  // for general usage.
  /**
   * Constructor.
   *
   * @param propertyName the name used to describe the element
   * @param obj the object to persist
   * @param scope the ObjectScope to control references
   * 
   */
  public ObjectNode(String propertyName, Object obj, ObjectScope scope)
  {
    super(propertyName);

    //
    // Save the scope.
    this.m_scope = scope; 

    this.initBuffer();

    //
    // Check to see if the current property is set to null.
    if(obj == null)
    {
      // A null object is written as xsi:null="true" and gets neither id nor idref, leaving m_key
      // null.
      this.addProperty("xsi:null", "true");
    }
    else
    {
      // An object already in the scope is written only as an idref, so a shared object is stored
      // once. For example, the same Color saved twice yields one id and one idref.
      if(m_scope.isObjectExists(obj))
      {
        //
        // Object already exists, set up the proper reference.
        this.m_isRef = true;
        this.m_key = this.m_scope.getID(obj);
        this.m_buffer.append(" idref=\"");
        this.m_buffer.append(m_key);
        this.m_buffer.append("\"");
      }
      else
      {
        //
        // Object doesn't exists, let it know.
        this.m_isRef = false;

        //
        // Add object to this scope and get it's key back.
        this.m_key = this.m_scope.addObject(obj); 
  
        this.m_buffer.append(" id=\"");
        this.m_buffer.append(m_key);
        this.m_buffer.append("\"");
      }
    }
  }

  /**
   * Constructor.
   *
   * @param obj the object to store
   * @param scope the ObjectScope to control references
   * 
   */
  public ObjectNode(Object obj, ObjectScope scope)
  {
    // obj must be non-null; its class name becomes the element name, e.g. "java.awt.Color".
    this(obj.getClass().getName(), obj, scope);
  }

  /**
   * Add a ContainerNode to the current object.
   *
   * @param cn the ContainerNode to add to the object
   * 
   */
  public void addContainer(ContainerNode cn)
  {
    this.addChild(cn);
  }

  /**
   * Returns the named ContainerNode assoicated with the current ObjectNode.
   *
   * @param tagName the tag name of the container to return
   *
   */
  public ContainerNode getContainer(String tagName)
  {
    // Only the first child with this tag is used; null is returned when there is none.
    Element e = 
      (Element)((XMLElement)m_node).getChildrenByTagName(tagName).item(0);

    if(e == null)
    {
      return null;
    }

    return new ContainerNode(m_scope, e);
  }

  /**
   * Adds a PropertyNode to the current object. This is a convenience
   * method.
   *
   * @param node the PropertyNode to add
   *
   */
  @Override
  public void addProperty(PropertyNode node)
  {
    // A reference node holds no content of its own, so every addProperty overload silently drops
    // properties added to it.
    if(!this.m_isRef)
    {
      super.addProperty(node);
    }
    return;
  }

  /**
   * Adds a property/value pair to the current object.
   *
   * @param name the name used to describe the element.
   * @param value the value that needs to be associated with element.
   * @param processEscapes indicates that the CharacterMap should be used to
   *   substitute property and values with their escaped form. The default is
   *   to not process the contents of the mapping table.
   *
   */
  @Override
  public void addProperty(String name, String value, boolean processEscapes)
  {
    if(!this.m_isRef)
    {
      super.addProperty(name, value, 
        processEscapes);
    }
    return;
  }

  /**
   * Adds a property to the current object. This is a convenience method.
   *
   * @param pn the ObjectNode to add
   *
   */
  public void addProperty(ObjectNode pn)
  {
    if(!this.m_isRef)
    {
      this.addChild(pn);
    }
    return;
  }

  /**
   * Adds a named property to the current object. This is a convenience method.
   *
   * @param name the name of the property
   * @param node the object to add
   *
   */
  public void addProperty(String name, ObjectNode node)
  {
    // A null name is ignored in the same way.
    if(!this.m_isRef && name != null)
    {
      this.initVector();
      this.initPost();

      // The first named property builds the closing tag in m_post: the element name and '>' are
      // appended, and the first two characters become "</". Later properties only append their
      // wrapped node.
      if(!this.m_closed)
      {
        // The node is wrapped in its property tag, e.g. name "fill" gives "<fill>", the node, then
        // "</fill>".
        this.m_nodes.addElement("<" + name + ">");
        this.m_nodes.addElement(node);
        this.m_nodes.addElement("</" + name + ">");
        this.m_post.append(m_name).append(">");
        this.m_post.setCharAt(0, '<');
        this.m_post.setCharAt(1, '/');
        this.m_closed = true;
      }
      else
      {
        this.m_nodes.addElement("<" + name + ">");
        this.m_nodes.addElement(node);
        this.m_nodes.addElement("</" + name + ">");
      }
    }
  } 

  /**
   * Returns the first object node associated with the named property.
   *
   * @param name the tag name of the object to return.
   * @param as_element a boolean flag indicating that should return the element
   *        as the object or as it's child, e.g., <begin><end>val</end></begin>
   *        should return the end node if flag is false or begin node if flag
   *        is true.
   *
   */
  public ObjectNode getPropertyValueAsObjectNode(String name, 
    boolean as_element)
  {
    ObjectNode ret_node = null;
    Element e = (
      (Element)((XMLElement)m_node).getChildrenByTagName(name).item(0));

    if(e == null)
    {
      return null;
    }

    //
    // We either return the actual element node or the child of that
    // element.
    if(as_element)
    {
      ret_node = new ObjectNode(m_scope, e);
    }
    else
    {
      // Only an Element first child is returned; if the first child is text, such as whitespace
      // before the tag, the result is null.
      Node n = e.getFirstChild();
      if(n instanceof Element)
      {
        ret_node = new ObjectNode(m_scope, n);
      }
      else
      {
        //
        // The first child is not an element.
        ret_node = null;
      }
    }

    return ret_node;
  }

  /**
   * Returns the first object element associated with the named property.
   *
   * @param name the tag name of the object to return.
   *
   */
  public ObjectNode getPropertyValueAsObjectNode(String name)
  {
    return(this.getPropertyValueAsObjectNode(name, false));
  }

  /**
   * Returns the first child of the first element associated with the
   * current tag.
   *
   */        
  public ObjectNode getPropertyValueAsObjectNode()
  {
    ObjectNode ret_node = null;
    Element e = this.getFirstElement();
    if(e != null)
    {
      ret_node = new ObjectNode(m_scope, e);
      return ret_node;
    }
    return null;
  }

  /**
   * Returns the ID element that was generated for this node.
   *
   * @return a string indicating the unique id assigned to this object.
   * 
   */
  public String getID()
  {
    return this.m_key;
  }

  /**
   * Return this object node's reference.
   *
   * @return the object associated with this ObjectNode
   * @exception NoSuchObjectException if no reference object exists
   * 
   */
  public Object getReference() throws NoSuchObjectException
  {
    // A null lookup result always throws, so this method never returns null.
    if(m_scope.getObject(this.m_key) == null)
    {
      throw new NoSuchObjectException(this.m_key, this.m_scope);
    }
    else
    {
      return this.m_scope.getObject(this.m_key);
    }
  }

  /**
   * Indicates if current object is a reference.
   *
   * @return boolean indicating reference
   * 
   */
  public boolean isReference()
  {
    return this.m_isRef;
  }

  /**
   * Registers an object.
   * 
   * @param obj the object to register
   *
   * @return boolean indicating result of operation
   * 
   */
  public boolean registerObject(Object obj)
  {
    // The object is registered under this node's key, so later nodes whose idref equals that key
    // resolve to obj.
    return this.m_scope.addObject(this.m_key, obj);
  }
}
