package oracle.dss.util.xml;

import oracle.dss.util.persistence.ObjectScope;
import oracle.xml.parser.v2.XMLText;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * A <code>PropertyNode</code> is a simple tag/value or attribute/value pair.
 * The values for a PropertyNode are stored as a string, this class assumes
 * that the user will store and retrieve from this object the appropriate
 * string value fromat.
 *
 * 
 */

public class PropertyNode extends BaseNode
{
  protected Object m_value;

  //
  // constructor.
  PropertyNode(ObjectScope scope, Node node)
  {
    super(scope, node);

    // An attribute supplies its name and value directly; an element supplies its tag name and the
    // text of its first child.
    if(node instanceof Attr)
    {
      this.m_name = ((Attr)node).getName();
      this.m_value = ((Attr)node).getValue();
    }
    else if(node instanceof Element)
    {
      this.m_name = ((Element)node).getTagName();
      Node n = ((Element)node).getFirstChild();
      // An empty element, or one whose first child is not text, leaves m_value null.
      if(n instanceof Text)
      {
        // The cast to XMLText requires the DOM to come from the Oracle XML parser.
        this.m_value = ((XMLText)n).getNodeValue();
      }
    }
  }

  /**
   * Constructor.
   *
   * @param name the name used to describe the element.
   * @param value the value for the element
   * 
   */
  public PropertyNode(String name, String value)
  {
    super(name);
    // A null value is stored as an empty string, so the written element is empty, e.g.
    // "<name></name>".
    if(value == null)
    {
      value = "";
    }
    this.m_value = value;
    this.initBuffer();
    this.m_buffer.append("<");
    this.m_buffer.append(name);
    this.m_buffer.append(">");
    // m_value keeps the raw text, while the buffer holds the form produced by createEscapes.
    this.m_buffer.append(this.createEscapes(value));
    this.m_buffer.append("</");
    this.m_buffer.append(name);
    this.m_buffer.append(">");
  }

  /**
   * Constructor.
   *
   * @param name the name used to describe the element.
   * @param value the value for the element
   * 
   */
  public PropertyNode(String name, boolean value)
  {
    // Typed values are stored as their toString text, e.g. true gives "true" and 42 gives "42";
    // the getValueAs methods parse that text back.
    this(name, (new Boolean(value)).toString());
  }

  /**
   * Constructor.
   *
   * @param name the name used to describe the element.
   * @param value the value for the element
   * 
   */
  public PropertyNode(String name, int value)
  {
    this(name, (new Integer(value)).toString());
  }

  /**
   * Constructor.
   *
   * @param name the name used to describe the element.
   * @param value the value for the element
   * 
   */
  public PropertyNode(String name, long value)
  {
    this(name, (new Long(value)).toString());
  }

  /**
   * Constructor.
   *
   * @param name the name used to describe the element.
   * @param value the value for the element
   * 
   */
  public PropertyNode(String name, double value)
  {
    this(name, (new Double(value)).toString());
  }

  /**
   * Constructor.
   *
   * @param name the name used to describe the element.
   * @param value the value for the element
   * 
   */
  public PropertyNode(String name, char value)
  {
    this(name, (new Character(value)).toString());
  }

  /**
   * Returns the element value.
   *
   * @return a string indicating the value of this property.
   * 
   */
  public String getValueAsString()
  {
    if(this.m_value == null)
    {
      // An absent value is replaced by an empty string and kept, so later calls see the same empty
      // string.
      this.m_value = "";
    }
    return ((String)this.m_value);
  }

  /**
   * Returns the property value as a boolean.
   *
   * @return boolean value of the object.
   * 
   */
  public boolean getValueAsBoolean()
  {
    // Only "true", in any case, yields true; any other text, including an empty string, gives
    // false.
    return (new Boolean((String)m_value)).booleanValue();
  }

  /**
   * Returns the property value as an integer.
   *
   * @return integer value of the object.
   * 
   */
  public int getValueAsInteger()
  {
    // Non-numeric text, including an empty string, throws NumberFormatException; the long and
    // double getters behave the same way.
    return (new Integer((String)m_value)).intValue();
  }

  /**
   * Returns the property value as a double.
   *
   * @return double value of the object.
   * 
   */
  public double getValueAsDouble()
  {
    return (new Double((String)m_value)).doubleValue();
  }

  /**
   * Returns the property value as a long.
   *
   * @return long value of the object.
   * 
   */
  public long getValueAsLong()
  {
    return (new Long((String)m_value)).longValue();
  }

  /**
   * Returns the property value as a char.
   *
   * @return char value for the object.
   * 
   */
  public char getValueAsCharacter()
  {
    // An empty value maps to char 0; otherwise only the first character is returned, e.g. "abc"
    // gives 'a'.
    if(m_value == null || ((String)m_value).length() == 0)
    {
      return (char)0;
    }
    return (((String)m_value).charAt(0));
  }
}
