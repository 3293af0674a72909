// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// A node of the page tree: attributes, indexed and named children, and a renderer.
package oracle.cabo.ui;

import java.io.IOException;
import java.util.Iterator;

public interface UINode
{
  public String getNamespaceURI();

  public String getLocalName();

  public String getID();

  public Object getAttributeValue(RenderingContext context, AttributeKey key);

  public Iterator getAttributeNames(RenderingContext context);

  public int getIndexedChildCount(RenderingContext context);

  public UINode getIndexedChild(RenderingContext context, int index);

  public UINode getNamedChild(RenderingContext context, String name);

  public Iterator getChildNames(RenderingContext context);

  public Renderer getRenderer(RenderingContext context);

  public void render(RenderingContext context) throws IOException;

  public void render(RenderingContext context, UINode dataNode) throws IOException;
}
