package oracle.dss.util.xml;

import static org.junit.Assert.assertTrue;

import java.io.StringWriter;

import org.junit.Test;

public class XMLObjectWriterTest
{
  /** An encoding set on the writer is named in the header it writes. */
  @Test
  public void setEncodingIsNamedInHeader() throws Exception
  {
    StringWriter out = new StringWriter();
    XMLObjectWriter writer = new XMLObjectWriter(out);
    writer.setEncoding("ISO-8859-1");
    writer.writeObjectNode(new ObjectNode("Test"));
    String xml = out.toString();
    assertTrue(xml, xml.startsWith("<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?>"));
  }
}
