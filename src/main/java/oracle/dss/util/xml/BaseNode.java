package oracle.dss.util.xml;

import java.io.Serializable;
import java.util.Vector;

import oracle.dss.util.persistence.ObjectScope;

import org.w3c.dom.Node;

/**
 *
 * 
 * The abstract base class for the other XML node classes.  It carries the
 * functionality common to all nodes.
 * 
 * @hierarchy
 * @visibility private
 */
public abstract class BaseNode implements Serializable
{
  /**
   * Public enumerated types.
   */
//----------------------  BLOCK PUBLIC   ---------
  public static final int NONE = 0;

  /**
   * This node should be preceded by a newline, and the previous node should be
   * on a line by itself.
   */
  public static final int NEWLINE = 1;

  /**
   * This implies NEWLINE, and the children and post tags are also on their own
   * lines.
   */
  public static final int FULL = 2;

// ------------------ BLOCK PUBLIC   END ---------

  public static final String NEW_LINE = System.getProperty("line.separator");

  // All the file xml should be formatted the same way:
  // CR
  // NL and 4 spaces
  //
  public static final String INDENT = "    ";

  /**
   * These are numeric character references. Each replaces one character with five, which is the
   * four extra characters createEscapes reserves per escape.
   */
  public static final String LT_STR = "&#60;";
  public static final String GT_STR = "&#62;";
  public static final String AMP_STR = "&#38;";
  public static final String APOS_STR = "&#39;";
  public static final String QUOT_STR = "&#34;";
  public static final String SPACE_STR = " ";

  /**
   * Declared int so they can serve as switch cases against the charAt values in createEscapes.
   */
  public static final int LT = '<';    // 60
  public static final int GT = '>';    // 62
  public static final int AMP = '&';   // 38
  public static final int APOS = '\''; // 39
  public static final int QUOT = '\"'; // 34
  public static final int SPACE_CHAR = ' '; // 32

  public static final String NULL_VAL = "NULL";

  protected String m_name;

  protected Node m_node;
  protected ObjectScope m_scope;

  /**
   * Children in output order. BaseNode instances are rendered recursively, and anything else is
   * written as its toString text.
   */
  protected Vector m_nodes;

  /**
   * m_buffer holds the unterminated start tag with its attributes. m_post holds either the
   * shorthand "/>" or the full closing tag.
   */
  protected StringBuffer m_buffer; // immediate xml
  protected StringBuffer m_post; // post xml


  /**
   * This is a heuristic size -- it is the average amount of xml to which it
   * will seed.
   */
  protected static final int s_bufSize = 150;

  /**
   * Create a new instance of BaseNode for use with in-memory XML. This
   * constructor allows <code>BaseNode</code> to create an instance with
   * the specified XML tag name if <code>name</code> is non-null.
   *
   * @param name the non-null XML tag name.
   */
  public BaseNode(String name)
  {
    m_name = name;
  }

  /**
   * Create a new instance of BaseNode that uses the specified DOM Node.
   *
   * @param node the non-null DOM Node.
   * @param scope the naming scope used to resolve named node references.
   */
  BaseNode(ObjectScope scope, Node node)
  {
    // DOM-backed nodes leave m_name null here, so subclasses must set it from the element.
    m_scope = scope;
    m_node = node;
  }

  /**
   * Get the XML tag name associated with this node.
   *
   * @return the non-null XML tag name if it was specified at construction time.
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * Get the underlying DOM interface object for this node.
   *
   * @return the DOM interface object for this node.
   */
  public Object getImplObject()
  {
    return m_node;
  }

  /**
   * This method initializes the StringBuffer
   */
  void initBuffer()
  {
    if (null == m_buffer)
      m_buffer = new StringBuffer(s_bufSize);
  }

  /**
   * This method initializes the Vector
   */
  void initVector()
  {
    // Starts with room for 10 children and grows by 50 at a time.
    if (null == m_nodes)
      m_nodes = new Vector<>(10, 50);
  }

  /**
   * This method returns the DOM Element if this node is non-memory-based.
   */
  Node getDOMElement()
  {
    return m_node;
  }

  /**
   * This method returns the scope that was used to resolve named references,
   * e.g. &amp;lt;property name="foo" refName="bar"&amp;gt;.
   */
  ObjectScope getScope()
  {
    return m_scope;
  }

  /**
   * This method outputs the entire node in XML, adding current indent plus
   * tab indent. This method should be called to finish one's node. This
   * method goes through all children nodes.
   * 
   * Do not assume base is zero -- input can be set anywhere.
   * 
   */
  void finishAll(StringBuffer base, String indent, int format)
  {
    Object o = null;
    Object lbo = null;
    String tab = "";

    String eol = "";
    // NONE writes everything on one line. NEWLINE adds line ends but no extra indent. FULL also
    // indents each child level by four spaces.
    if (format == NEWLINE) {
      tab = "";
      eol = NEW_LINE;
    } else if (format == FULL) {
      tab = "    ";
      eol = NEW_LINE;
    }

    // There are four shapes: a start tag with a closing part, a bare buffer written as is, a
    // name-only element with children, or an empty <name/>.
    if ((null != m_buffer) && (null != m_post))
    {
      base.append(indent);
      base.append(m_buffer);
      // A length of 2 means m_post is still "/>", so the element closes itself. Otherwise the
      // start tag only gets ">" and the closing tag follows the children.
      if (m_post.length() == 2)
      {
        base.append(m_post);
      }
      else
      {
        base.append(">");
      }
      base.append(eol);
      finishChildren(base, indent, format, tab, eol);
    }
    else if ((null != m_buffer) && (null == m_post))
    {
      base.append(indent);
      base.append(m_buffer);
      base.append(eol);
    }
    else if (null != m_post)
    {
      base.append(indent);
      base.append("<");
      base.append(m_name);
      base.append(">");
      base.append(eol);
      finishChildren(base, indent , format, tab, eol);
    }
    else
    {
      base.append(indent);
      base.append("<");
      base.append(m_name);
      base.append("/>");
      base.append(eol);
    }
  }

  /**
   * Finish any and all children nodes.
   */
  private void finishChildren(
	  StringBuffer base, 
	  String indent, 
	  int format,
	  String tab, 
	  String eol)
  {
    // Children?
    if (null != m_nodes)
    {
      // Non-node children go on their own line at the child indent, written as is. Any escaping
      // must already be done.
      for (int i = 0; i < m_nodes.size(); i++)
      {
        Object o = m_nodes.elementAt(i);
        if (o instanceof BaseNode)
          ((BaseNode) o).finishAll(base, indent + tab, format);
        else
        {
          base.append(indent);
          base.append(tab);
          base.append(o.toString());
          base.append(eol);
        }
      }
      // The closing tag sits at the parent's indent, after all children.
      base.append(indent);
      base.append(m_post);
      base.append(eol);
    }
  }

  /**
   * Get the capacity needed to hold current XML node string.
   */
  int getRequiredCapacity(int indent, int format)
  {
    // This must count exactly what finishAll appends, branch for branch. Here indent is a
    // character count, not a string. Example: an empty node "a" at indent 4 with NONE needs 1 + 3
    // + 4 = 8 for "    <a/>".
    int total = 0;

    int tabLen = 0;
    
    int eolLen = 0;
    if (format == NEWLINE)
      eolLen = NEW_LINE.length();
    else if (format == FULL) {
      tabLen = "    ".length();
      eolLen = NEW_LINE.length();
    }

    if ((null != m_buffer) && (null != m_post))
    {
      // Adds 2 when "/>" closes the tag, or 1 for the ">" that ends the start tag.
      total += indent + m_buffer.length();
      // check for shorthand post
      if (m_post.length() == 2)
        total += 2;
      else
        total += 1;
      total += eolLen;
      
      // Children?
      if (null != m_nodes)
      {
        for (int i = 0; i < m_nodes.size(); i++)
        {
          Object o1 = m_nodes.elementAt(i);
          if (o1 instanceof BaseNode)
            total += ((BaseNode) o1).getRequiredCapacity(indent + tabLen, format);
          else
          {
            total += indent + tabLen + o1.toString().length() + eolLen;
          }
        }
        total += indent + m_post.length() + eolLen;
      }
    }
    else if ((null != m_buffer) && (null == m_post))
    {
      total += indent + m_buffer.length() + eolLen;
    }
    else if (null != m_post)
    {
      // 2 for the angle brackets around the name
      total += m_name.length() + 2 + indent + eolLen;
      // Children?
      if (null != m_nodes)
      {
        for (int i = 0; i < m_nodes.size(); i++)
        {
          Object o1 = m_nodes.elementAt(i);
          if (o1 instanceof BaseNode)
            total += ((BaseNode) o1).getRequiredCapacity(indent + tabLen, format);
          else
          {
            total += indent + tabLen + o1.toString().length() + eolLen;
          }
        }
        total += indent + m_post.length() + eolLen;
      }
    }
    else
    {
      // The 3 covers "<" and "/>".
      total += m_name.length() + 3 + indent + eolLen;
    }
    return total;
  }

  /**
   * @param original a string with escape needs.
   * @return a string with escapes like &amp;apos.
   */
  public static String createEscapes(String original)
  {
    // Scans first, so a string needing no escapes comes back as the same instance without
    // allocating. A null argument throws NullPointerException.
    if ((original.indexOf(QUOT) > -1)
        || (original.indexOf(APOS) > -1)
        || (original.indexOf(LT) > -1)
        || (original.indexOf(GT) > -1)
        || (original.indexOf(AMP) > -1))
    {
      int pos = 0;
      int last = original.length();
      int c = 0;
      // Reserves four extra characters for each of up to 20 escapes, and more just grow the
      // buffer. Example: a 10-character string gets capacity 10 + 10*4 = 50.
      int additive = Math.min(last, 20);
      StringBuffer newString = new StringBuffer(last + (additive * 4));
      for (int i = 0; i < last; i++)
      {
        c = original.charAt(i);
        switch (c)
        {
          case QUOT:
            newString.append(QUOT_STR);
            break;
          case APOS:
            newString.append(APOS_STR);
            break;
          case LT:
            newString.append(LT_STR);
            break;
          case GT:
            newString.append(GT_STR);
            break;
          case AMP:
            newString.append(AMP_STR);
            break;
          default:
            newString.append((char) c);
            break;
        }
      }
      return newString.toString();
    }
    else
    {
      return original;
    }
  }

  /**
   * Returns the value unchanged. Callers still escape the result, so no CDATA section is written.
   */
  String createCDATA(String CDATA)
  {
    return CDATA;
  }

  /**
   * This method returns the current m_buffer, or the default string
   * representation if there is no buffer yet.
   */
  public String toString()
  {
    // Shows only the start-tag text so far, without children or the closing tag.
    return (m_buffer != null) ? m_buffer.toString() : super.toString();
  }
}
