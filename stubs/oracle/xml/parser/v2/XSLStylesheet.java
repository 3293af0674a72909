// Stand-in for an outside library (the XML parser v2 of the database vendor) that no registry serves:
// a small working replacement with only the members the project calls, built on Xerces' DOM and the JDK.
package oracle.xml.parser.v2;

import java.io.InputStream;
import java.net.URL;

import javax.xml.transform.Templates;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

/** A compiled XSL stylesheet, for {@link XSLProcessor}. */
public class XSLStylesheet
{
  final Templates m_templates;

  public XSLStylesheet(InputStream in, URL base) throws XSLException
  {
    try
    {
      m_templates = TransformerFactory.newInstance().newTemplates(base == null ? new StreamSource(in) : new StreamSource(in, base.toExternalForm()));
    }
    catch (TransformerConfigurationException e)
    {
      throw new XSLException(e.getMessage());
    }
  }
}
