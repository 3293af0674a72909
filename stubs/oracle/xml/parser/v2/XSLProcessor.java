// Stand-in for an outside library (the XML parser v2 of the database vendor) that no registry serves:
// a small working replacement with only the members the project calls, built on Xerces' DOM and the JDK.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/** Applies an {@link XSLStylesheet} to a document, through the JDK's XSLT. */
public class XSLProcessor
{
  private final Map<String, String> m_params = new LinkedHashMap<String, String>();
  private URL m_base;

  public void setBaseURL(URL base)
  {
    m_base = base;
  }

  public void setParam(String namespaceURI, String name, String value) throws XSLException
  {
    m_params.put(namespaceURI == null || namespaceURI.length() == 0 ? name : "{" + namespaceURI + "}" + name, value);
  }

  public void resetParams()
  {
    m_params.clear();
  }

  public XMLDocumentFragment processXSL(XSLStylesheet xsl, XMLDocument source) throws XSLException
  {
    XMLDocumentFragment result = (XMLDocumentFragment)source.createDocumentFragment();
    try
    {
      transformer(xsl).transform(new DOMSource(source, systemId()), new DOMResult(result));
    }
    catch (TransformerException e)
    {
      throw new XSLException(e.getMessage());
    }
    return result;
  }

  public void processXSL(XSLStylesheet xsl, XMLDocument source, PrintWriter out) throws XSLException, IOException
  {
    try
    {
      transformer(xsl).transform(new DOMSource(source, systemId()), new StreamResult(out));
    }
    catch (TransformerException e)
    {
      throw new XSLException(e.getMessage());
    }
    out.flush();
  }

  private String systemId()
  {
    return m_base == null ? null : m_base.toExternalForm();
  }

  private Transformer transformer(XSLStylesheet xsl) throws TransformerException
  {
    Transformer t = xsl.m_templates.newTransformer();
    for (Map.Entry<String, String> p : m_params.entrySet())
      t.setParameter(p.getKey(), p.getValue());
    return t;
  }
}
