/*
 * Parses small XML texts through an XMLProcessor subclass whose initial state is an
 * XMLDeferredElementState, then walks the tree of states it built. TreeReader creates a new
 * document state on each call to getInitialState and keeps it in document, and root returns the
 * document's first child element.
 */
package oracle.olapi.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.ArrayList;

import org.junit.Test;
import org.xml.sax.SAXException;

public class XMLDeferredElementStateTest
{
  private static final class TreeReader extends XMLProcessor
  {
    XMLDeferredElementState document;

    @Override
    protected XMLState getInitialState()
    {
      document = new XMLDeferredElementState();
      return document;
    }

    XMLDeferredElementState root()
    {
      return document.getSubElements().get(0);
    }
  }

  @Test
  public void keepsElementsAndTextInDocumentOrder() throws Exception
  {
    TreeReader reader = new TreeReader();
    reader.parse("<a x='1'>text<b y='2'/></a>");
    assertEquals(1, reader.document.getSubElements().size());
    assertEquals("1", reader.root().getAttributes().getValue("x"));
    ArrayList<XMLDeferredElementState> children = reader.root().getSubElements();
    assertEquals(2, children.size());
    // Character data is kept as its own child state, ahead of the b element, with a locator that
    // reports its line.
    assertEquals("text", children.get(0).getCharData());
    assertEquals(1, children.get(0).getLocator().getLineNumber());
    assertEquals("2", children.get(1).getAttributes().getValue("y"));
    // An element without children reports null, not an empty list.
    assertNull(children.get(1).getSubElements());
  }

  @Test
  public void malformedDocumentFailsAndTheReaderCanBeUsedAgain() throws Exception
  {
    TreeReader reader = new TreeReader();
    try
    {
      reader.parse("<a><b></a>");
      fail();
    }
    catch (SAXException e)
    {
      // expected
    }
    // The reader is reused after the failed parse and starts from a fresh document state, so
    // nothing of the broken a element remains.
    reader.parse("<c/>");
    assertEquals(1, reader.document.getSubElements().size());
    assertNull(reader.root().getSubElements());
  }
}
