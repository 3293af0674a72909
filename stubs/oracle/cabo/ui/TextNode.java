// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// A node that renders its text, escaped.
package oracle.cabo.ui;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;

public class TextNode implements UINode
{
  private final String _text;

  public TextNode(String text)
  {
    _text = text;
  }

  public String getText(RenderingContext context)
  {
    return _text;
  }

  public String getNamespaceURI()
  {
    return null;
  }

  public String getLocalName()
  {
    return null;
  }

  public String getID()
  {
    return null;
  }

  public Object getAttributeValue(RenderingContext context, AttributeKey key)
  {
    return UIConstants.TEXT_ATTR.equals(key) ? getText(context) : null;
  }

  public Iterator getAttributeNames(RenderingContext context)
  {
    return Collections.singletonList(UIConstants.TEXT_ATTR).iterator();
  }

  public int getIndexedChildCount(RenderingContext context)
  {
    return 0;
  }

  public UINode getIndexedChild(RenderingContext context, int index)
  {
    throw new IndexOutOfBoundsException(String.valueOf(index));
  }

  public UINode getNamedChild(RenderingContext context, String name)
  {
    return null;
  }

  public Iterator getChildNames(RenderingContext context)
  {
    return Collections.emptyList().iterator();
  }

  public Renderer getRenderer(RenderingContext context)
  {
    return null;
  }

  public void render(RenderingContext context) throws IOException
  {
    render(context, this);
  }

  public void render(RenderingContext context, UINode dataNode) throws IOException
  {
    String text = getText(context);
    if (text != null)
      context.getOutputMethod().writeText(text);
  }
}
