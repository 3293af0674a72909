// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Writes the markup of a page: elements, attributes, text and raw text.
package oracle.cabo.ui.io;

import java.io.IOException;

public interface OutputMethod
{
  public void startElement(String name) throws IOException;

  public void endElement(String name) throws IOException;

  public void writeAttribute(String name, Object value) throws IOException;

  public void writeURIAttribute(String name, Object value) throws IOException;

  public void writeText(String text) throws IOException;

  public void writeRawText(String text) throws IOException;

  public void writeComment(String comment) throws IOException;

  public void flush() throws IOException;
}
