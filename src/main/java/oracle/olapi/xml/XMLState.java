package oracle.olapi.xml;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * A state of the TagHandler while it reads an XML document: the handling of one element. The
 * handler enters the state at the start tag, hands it the character data and the start of each
 * child element, which gives the state for the child, and exits it at the end tag.
 */
public abstract class XMLState
{
  /** Keeps the location of the element, for messages. The default keeps nothing. */
  protected void setLocator(Locator locator)
  {
  }

  /** Called at the start tag of the element of this state. */
  protected void enter(String element, Attributes attributes, TagHandler handler)
    throws SAXException
  {
  }

  /**
   * Called at the start tag of a child element; returns the state that handles the child. The
   * default refuses children.
   */
  protected XMLState transition(String tagName, Attributes attributes, TagHandler handler)
    throws SAXException
  {
    // Unless a subclass overrides this, any child element ends the parse with this exception,
    // thrown out of startElement.
    throw new SAXException("Unexpected element <" + tagName + ">");
  }

  /**
   * Called with character data inside the element; returns true when the data was used. The
   * default uses none.
   */
  protected boolean processCharData(String data, TagHandler handler)
    throws SAXException
  {
    // False means the data was not used. TagHandler ignores the result, so unused text is dropped
    // without an error.
    return false;
  }

  /** Called at the end tag of the element of this state. */
  protected void exit(String element, TagHandler handler)
    throws SAXException
  {
  }
}
