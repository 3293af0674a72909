package oracle.olapi.xml;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.LocatorImpl;

/**
* XMLDeferredElementState is a node in a DOM like tree
* 
*/
final public class XMLDeferredElementState extends XMLState
{

  /**
   *  Attributes for the Element-
   */
  private Attributes       m_Attributes = null;

  /**
   *  Sub-Nodes for the Element-
   */
  private ArrayList<XMLDeferredElementState> m_SubElements = null;

  /**
   *  A locator for the Element-
   */
  private Locator          m_Locator = null;

  /**
   *  Character data for the Element-
   */
  private String           m_CharData = null;

  /**
   * setAttributes    Store a copy of the attributes passed for later re-enactment-
   * 
   * @param attributes
   */
  private void setAttributes(Attributes attributes)
  {
    // The attributes are copied because a SAX parser may reuse the Attributes object once the
    // start-element callback returns.
    m_Attributes = new AttributesImpl(attributes);
  }

  /**
   * getAttributes    Retrieve the stored attributes-
   * 
   * @return The stored Attributes
   */
  Attributes getAttributes()
  {
    return m_Attributes;
  }

  /**
   * Add a sub-element to this element-
   * 
   * @param subelement A sub-element found below this one (either an element or character data wrapped in one)
   */
  private void addSubElement(XMLDeferredElementState subelement)
  {
    if (null == m_SubElements)
    {
      // The list is created on the first child only, so a node without sub-elements keeps null
      // here.
      m_SubElements = new ArrayList<XMLDeferredElementState>();
    }
    m_SubElements.add(subelement);
  }

  /**
   * getSubElements Obtain a list of sub-elements-
   * 
   * @return The List of Sub-Element Descriptions (which may also be wrapped character data)
   */
  ArrayList<XMLDeferredElementState> getSubElements()
  {
    // This returns the live list, not a copy, and returns null when no sub-element was ever added.
    return m_SubElements;
  }

  /**
   * Indicate that this node is terminal.-
   * 
   * @param data The character data for this node.
   */
  private void setCharData(String data)
  {
    m_CharData = data;
  }

  /**
   * getCharData Retrieved the stored character data.
   * 
   * @return The stored character data
   */
  String getCharData()
  {
    return m_CharData;
  }

  /**
   * setLocator   Save the current locator's location for use in error messages.
   * 
   * @param locator The Locator object found in an org.xml.sax
   */
  @Override
  protected void setLocator(Locator locator)
  {
    // The locator is copied to freeze the current line and column. The parser's own locator keeps
    // moving as parsing goes on.
    m_Locator = new LocatorImpl(locator);
  }

  /**
   * getLocator   Get the saved location of this element
   * 
   * @return A copy of the Locator that created this node.
   */
  Locator getLocator()
  {
    return m_Locator;
  }

  /**
   * enter        Override the enter method to store the attributes.
   * 
   * @param element   The element that we are entering
   * @param attributes  The attributes of that element
   * @param handler   An access to the Tag Handler
    */
  @Override
  protected void enter(String element, Attributes attributes, TagHandler handler)
    throws SAXException
  {
    // The attributes are stored at entry, while the parser's Attributes object is still valid.
    setAttributes(attributes);
  }

  /**
   * transition     Override the transition method to include tracking of processing through the document structure
   * 
   * @param tag_name    The name of the subtag to which the transition
   * @param attributes  The attributes of this new tag
   * @param handler     An access to the Tag Handler
   * @return          The next state into which the processing should be transitioned
   * @throws SAXException
   */
  @Override
  protected XMLState transition(String tag_name, 
                                Attributes attributes,
                                TagHandler handler)
    throws SAXException
  {
    // Each child tag gets its own node, appended in document order. Returning it makes it the
    // state for that child's subtree.
    XMLDeferredElementState subElementState = new XMLDeferredElementState();
    addSubElement(subElementState);
    return subElementState;
  }

  /**
   * processCharData - set the Character data, and save the loction where we were found
   */
  @Override
  protected boolean processCharData(String data, TagHandler handler)
    throws SAXException
  {
    // Character data is wrapped in its own child node so that text and elements keep their
    // interleaved order. Each callback adds a separate node, so text delivered in several pieces
    // gives several nodes.
    XMLDeferredElementState dataState = new XMLDeferredElementState();
    addSubElement(dataState);
    dataState.setCharData(data);
    // The location is captured now, at the point where the text was reported.
    dataState.setLocator(handler.getLocator());
    return true;
  }

}
