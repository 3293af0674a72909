package oracle.jbo.server.xml;

import java.io.PrintWriter;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.jbo.AttributeDef;
import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewObject;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Create an XML representation of a set of ApplicationModule data.
 *      
 * XML RowSetRenderer will map each RowSet to a set of XML elements enclosed within a rowset tag (created by this component). 
 * You can customize the RowSet tag and Row tag names to any desired value. You can omit (or hide) any attribute/column 
 * from the XML rendering by setting its XML_ELEMENT property to "#hide".  
 */
public class XmlRowSetRenderer 
{  
  /**
   * The document is created here and replaced by a new one at the start of each render, which
   * appends its rowset element to it.
   */
  public XmlRowSetRenderer()
  {
    super();
    source = new oracle.xml.parser.v2.XMLDocument();
  }

  public XmlRowSetRenderer(RowSet rset)
  {
    super();
    this.root = rset;
    source = new oracle.xml.parser.v2.XMLDocument();
  }

  /**
   * Set the root tag name for a rowset ("RowSet" by default)
   * @param name
   */
  public void setRowSetTag(String name)
  {
    if (name != null)
    {
      rowSetTag = name;
    }
  }

  /**
   * Set the tag name for a row (by default the view object's XML_ELEMENT property or definition name is used)
   * @param name
   */
  public void setRowTag(String name)
  {
    if (name != null)
    {
      rowTag = name;
      useRowTagInsteadOfVOName = true;
    }
  }

  public void setRowSet(RowSet set)
  {
    this.root = set;
  } 

  /**
   * Renders the root rowset into the document. With a stylesheet, returns a new document holding
   * the transform output. On any exception, prints the message and returns the untransformed
   * document.
   */
  public Document getXMLDocument()
  {
    try
    {
      source = new oracle.xml.parser.v2.XMLDocument();
      printXmlForRowSet(root, source, rowSetTag, true);
      if (xslt != null)
      {
        oracle.xml.parser.v2.XSLProcessor processor = new oracle.xml.parser.v2.XSLProcessor();
        setStylesheetParameters(processor);
        if (xsltBaseURL != null)
        {
          processor.setBaseURL(xsltBaseURL);
        }
        oracle.xml.parser.v2.XMLDocumentFragment doc = processor.processXSL(xslt,source);
        oracle.xml.parser.v2.XMLDocument xmlDoc = new oracle.xml.parser.v2.XMLDocument();
        xmlDoc.appendChild(doc);
        return xmlDoc;
      }
      else
      {
        return source;
      }
    }
    catch (Exception e)
    {
      System.out.println(e.getMessage());
      return source;
    }   
    
  }  

  /**
   * Set the value of a stylesheet global parameter (use with an XSL stylesheet)
   * @param name parameter name
   * @param value parameter value
   */
  public void setStylesheetParam(String name, String value)
  {
    // Wraps the value in single quotes so the processor reads it as a string literal, e.g. abc is
    // passed as 'abc'.
    setStylesheetParameter(name,new StringBuilder().append("'").append(value).append("'").toString());
  }

  /**
   * Set the value of a stylesheet global parameter to an XPath expression (the value is passed unquoted)
   * @param name parameter name
   * @param value XPath expression
   */
  public void setStylesheetParamXPath(String name, String value)
  {
    setStylesheetParameter(name,value);
  }

  public void setStylesheet(oracle.xml.parser.v2.XSLStylesheet xslt)
  {
    setStylesheet(xslt,null);
  }

  /**
   * If the generated XML should be passed through an XSL stylesheet, set it with this method
   * @param xslt
   * @param base
   */
  public void setStylesheet(oracle.xml.parser.v2.XSLStylesheet xslt,java.net.URL base)
  {
    this.xslt = xslt;
    this.xsltBaseURL = base;
  }  
  
  /**
   * Set the maxiumum number of rows to be rendered to XML following a render request.
   * Default = -1, which means unlimited number of rows will be rendered.
   * @param maxRows
   */
  public void setMaxRows(int maxRows)
  {
    // Every negative count becomes -1, the unlimited marker tested in the render loop. Zero
    // renders no root rows but still emits the rowset element.
    if (maxRows < 0)
    {
      this.maxRows = -1;
    }
    else
    {
      this.maxRows = maxRows;
    }
  }

  /**
   * Follows the same steps as getXMLDocument but writes to out, and exceptions propagate to the
   * caller.
   */
  public void print(PrintWriter out) 
    throws Exception
  {
    source = new oracle.xml.parser.v2.XMLDocument();
    printXmlForRowSet(root, source, rowSetTag, true);
    if (xslt != null)
    {
      oracle.xml.parser.v2.XSLProcessor processor = new oracle.xml.parser.v2.XSLProcessor();
      setStylesheetParameters(processor);
      if (xsltBaseURL != null)
      {
        processor.setBaseURL(xsltBaseURL);
      }
      processor.processXSL(xslt,source,out);
    }
    else
    {
      source.print(out);
    }
  }

  private void setStylesheetParameter(String name, String value)
  {
    // Created on the first parameter. A later parameter with the same name replaces the earlier
    // value.
    if (_sParams == null)
      _sParams = new Hashtable(10);
    _sParams.put(name,value);
  }
 
  private void printXmlForRowSet(RowSet rs, Node e, String name, boolean isRootRowSet)
    throws Exception
  {        
    RowSetIterator rsi;
    // A scrollable root rowset is read through a new iterator. Forward-only and nested rowsets are
    // iterated directly.
    if (isRootRowSet && !rs.isForwardOnly())
    {
      rsi = rs.createRowSetIterator(null);
    }
    else
    {
      rsi = rs;
    }    
    ViewObject vo = rsi.getRowSet().getViewObject();
    AttributeDef[] adef = vo.getAttributeDefs();
    int acount = vo.getAttributeCount();
    Row r = null;
    Node se = null;
    String rowName = xmlElementNameFor(rsi.getRowSet());
    int rcount = 0;    
    
    // The rowset element is appended before any row, so an empty rowset still yields an empty
    // element.
    se = append(e,name);     
    
    // only the root rowset is limited by maxRows; nested rowsets are rendered completely
    while ((isRootRowSet && (rcount < maxRows || maxRows == -1) || !isRootRowSet) && rsi.hasNext())
    {
      r = rsi.next();
      rcount++;
      Node rowNode = append(se,rowName);
      // traverse each attribute
      for (int i = 0; i < acount; i++) {        
        // find the XML_ELEMENT mapping info
        AttributeDef ad = adef[i];
        String dName = xmlElementNameFor(ad);

        // Nested rowset attributes are rendered unless hidden with "#hide". Their XML_ELEMENT
        // name becomes the nested rowset tag.
        if (isRowSet(ad) && !dName.equals("#hide"))
        {
          // a nested rowset
          RowSet rsa = (RowSet)r.getAttribute(i);
          // all nested RowSets must be executed before rendering
          rsa.executeQuery();                    
          // ensure that all non-root rowsets returns an iterator to iterate through the result set
          // rather than backward in-memory scrollable rowsets
          rsa.setForwardOnly(true);
          printXmlForRowSet(rsa,rowNode,dName,false);
        }
        else if (!dName.equals("#hide"))
        {
          append(rowNode,dName,valueOf(r,ad,rowNode.getOwnerDocument()));
        }
      } // end for loop      
    }
  }  
  
  /**
   * Once setRowTag is called, its name applies to the rows of nested rowsets as well as the root.
   */
  private String xmlElementNameFor(RowSet rsi)
  {    
    if (useRowTagInsteadOfVOName)
      return rowTag;
    else
    {
      ViewObject vo = rsi.getViewObject();
      String name = (String)vo.getProperty("XML_ELEMENT");
      return name != null ? name : vo.getDefName();
    }
  }
  
  private String xmlElementNameFor(AttributeDef ad)
  {
    String name = (String)ad.getProperty("XML_ELEMENT");
    return name != null ? name : ad.getName();
  }

  private Node valueOf(Row r, AttributeDef ad, Document docFactory)
  {    
    // A null attribute becomes empty text, so its element is still emitted.
    String val = "";
    if (r.getAttribute(ad.getIndex()) != null)
      val = r.getAttribute(ad.getIndex()).toString();
    // Any non-null CDATA property selects CDATA, whatever its value. CDATA content is not escaped.
    if (treatAsCDATA(ad))
    {
      return docFactory.createCDATASection(val);
    }
    else
    {
      return docFactory.createTextNode(normalize(val));
    }
  }
  
  /**
   * Leaves <, > and & for the serializer to escape and turns each carriage return into a newline,
   * e.g. "a<b\r\n" becomes "a<b\n\n".
   */
  private String normalize(String value) 
  {
    StringBuffer sb = new StringBuffer();
    int start = 0;
    int count = value.length();

    for (int i = start; i < count; i++) 
    {
      char c = value.charAt(i);

      switch (c) 
      {
        case '\r':{
          sb.append('\n');
          break;
        }
        
        default:
        {
          sb.append(c);
        }
      }
    }

    return sb.toString();
  }  
  
  private boolean treatAsCDATA(AttributeDef ad)
  {
    return (String)ad.getProperty("CDATA") != null;
  }
  
  private boolean isRowSet(AttributeDef ad)
  {
    // attribute kinds that hold a nested rowset
    byte k = ad.getAttributeKind();
    return k == 2 || k == 6;   
  }
  
  private Node append(Node parent, String name)
  {  
    Element e = null;
    org.w3c.dom.Text t = null;
    try
    {        
       e = source.createElement(name);        
       parent.appendChild(e);
       return e;
    }
    catch (DOMException ex)
    {
      // A DOMException, such as one for an element name that is not a valid XML name, is rethrown
      // unchecked, carrying only its message.
      throw new RuntimeException(ex.getMessage());
    }
  }
  
  private void append(Node parent, String name, Node tn)
  {
    Element e = source.createElement(name);    
    e.appendChild(tn);
    parent.appendChild(e);
  }  
  
  private void setStylesheetParameters(oracle.xml.parser.v2.XSLProcessor processor)
  {
    // Parameters are applied only when a stylesheet is set. Earlier parameters on the processor
    // are cleared, then every stored one is set with an empty namespace.
    if (_sParams != null && xslt != null)
    {
      try
      {
        processor.resetParams();
        Enumeration names = _sParams.keys();
        if (names != null)
        {
          String name;
          while (names.hasMoreElements())
          {
            name = (String)names.nextElement();
            processor.setParam("",name,(String)_sParams.get(name));
          }
        }
      }
      catch (oracle.xml.parser.v2.XSLException x)
      {
        throw new RuntimeException(x.getMessage());
      }
    }
  } 

  
  private Hashtable _sParams = null;  

  private String DEFAULT_ROWSET_TAG;

  private String DEFAULT_ROW_TAG;
  

  private String rowSetTag = "RowSet";
  private String rowTag = null;
  
  private oracle.xml.parser.v2.XSLStylesheet xslt = null;
  private URL xsltBaseURL = null;  
  
  /**
   * -1 means no limit. setMaxRows keeps every negative value at -1.
   */
  private int maxRows = -1;
  private boolean useRowTagInsteadOfVOName = false;
  private RowSet root = null;
  
  private oracle.xml.parser.v2.XMLDocument source = null;   
}
