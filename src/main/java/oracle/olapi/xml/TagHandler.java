package oracle.olapi.xml;

import java.util.ArrayDeque;
import java.util.Deque;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Receives the callbacks of a SAX parser and hands them to a stack of XMLStates, one for each
 * open element, starting from the initial state of the subclass. Errors are recorded rather
 * than thrown at once; the first is the root exception.
 */
public abstract class TagHandler extends DefaultHandler
{
  /**
   * The states of the enclosing open elements. The innermost state is held apart in m_State.
   */
  private final Deque<XMLState> m_States = new ArrayDeque<XMLState>();
  private XMLState m_State = null;
  private Locator m_Locator = null;
  private boolean m_NeedsReset = false;
  private RuntimeException m_RootException = null;
  private int m_ErrorCount = 0;

  /** The state in which a document starts. */
  protected abstract XMLState getInitialState();

  /** The state that handles the innermost open element. */
  protected final XMLState getState()
  {
    return m_State;
  }

  protected final void setState(XMLState state)
  {
    // The stacked states are dropped too, so the given state has no outer states to return to.
    m_States.clear();
    m_State = state;
  }

  protected final boolean needsReset()
  {
    return m_NeedsReset;
  }

  protected final void setNeedsReset(boolean needsReset)
  {
    m_NeedsReset = needsReset;
  }

  /** Forgets the states and errors of an earlier parse. */
  protected void resetState()
  {
    // A null state makes the next start tag begin again from getInitialState.
    setState(null);
    m_RootException = null;
    m_ErrorCount = 0;
    m_NeedsReset = false;
  }

  @Override
  public void setDocumentLocator(Locator locator)
  {
    m_Locator = locator;
  }

  public final Locator getLocator()
  {
    return m_Locator;
  }

  /** Records an error; the first one recorded is kept as the root exception. */
  public void recordError(RuntimeException e)
  {
    // Only the first error is kept; later ones are only counted, and hasErrors reads that count.
    if (null == m_RootException)
      m_RootException = e;
    m_ErrorCount++;
  }

  public final boolean hasErrors()
  {
    return 0 != m_ErrorCount;
  }

  public final RuntimeException getRootException()
  {
    return m_RootException;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
    throws SAXException
  {
    // Without namespace processing the local name is empty, so the qualified name is used.
    String name = (null == localName || 0 == localName.length()) ? qName : localName;
    // The child's state comes from its parent's state, or from the initial state for the root
    // element.
    XMLState next = (null == m_State) ? getInitialState()
                                      : m_State.transition(name, attributes, this);
    // The parent is pushed only after transition succeeds, so an exception there leaves the stack
    // unchanged.
    if (null != m_State)
      m_States.push(m_State);
    m_State = next;
    // The locator is handed over before enter, so enter can already report positions.
    if (null != m_Locator)
      next.setLocator(m_Locator);
    next.enter(name, attributes, this);
  }

  @Override
  public void endElement(String uri, String localName, String qName)
    throws SAXException
  {
    String name = (null == localName || 0 == localName.length()) ? qName : localName;
    // The state exits before its parent is popped back as the current state.
    if (null != m_State)
      m_State.exit(name, this);
    // An empty stack means the root element ended, so the next document starts from the initial
    // state.
    m_State = m_States.isEmpty() ? null : m_States.pop();
  }

  @Override
  public void characters(char[] ch, int start, int length)
    throws SAXException
  {
    if (null != m_State)
      m_State.processCharData(new String(ch, start, length), this);
  }

  @Override
  public void error(SAXParseException e)
  {
    // Recoverable errors are recorded so the parse goes on and reports them together.
    recordError(new XMLException(e));
  }

  @Override
  public void fatalError(SAXParseException e)
    throws SAXException
  {
    // Fatal errors stop the parse at once.
    throw e;
  }
}
