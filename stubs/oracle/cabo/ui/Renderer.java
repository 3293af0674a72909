// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Writes a UINode to the rendering context's output method.
package oracle.cabo.ui;

import java.io.IOException;

public interface Renderer
{
  public void render(RenderingContext context, UINode node) throws IOException;
}
