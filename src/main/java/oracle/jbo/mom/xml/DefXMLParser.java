package oracle.jbo.mom.xml;

import java.io.IOException;
import java.io.InputStream;

import oracle.jbo.common.JBOClass;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.mom.DefinitionManager;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.DTD;
import oracle.xml.parser.v2.XMLComment;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;
import oracle.xml.parser.v2.XMLParseException;

import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * DOM parser that builds <code>DefElementImpl</code> elements and uses the Jbo DTD as its doctype.
 * The implementation is tied to the Oracle xml parser ("oracle.xml.parser.v2").
 */
public class DefXMLParser extends DOMParser {
  private String mDTDFileName;
  private DefinitionManager defMgr;
  /**
   * This field is static, so each new parser overwrites the mode seen by all instances.
   */
  private static boolean mXmlValidationMode = false;

  public DefXMLParser(DefinitionManager defMgr) throws XMLParseException {
    super();
    // Every element is created as DefElementImpl, which DefElementImpl's own casts depend on. The
    // factory gets no parser reference.
    DefXMLParserNodeFactory nf = new DefXMLParserNodeFactory(null);
    super.setNodeFactory(nf);
    this.defMgr = defMgr;
    
    // use the DTD for validation
    try{//this property settings should not be used if older xdks are in use
    	// Older parsers reject this property. Any Throwable is ignored so construction still
    	// continues.
    	setAttribute("oracle.xml.parser.XMLParser.UseDTDForValidation", Boolean.TRUE);
    }catch(Throwable th){//exception occurs when old xdk is used
    	//do notihing here
    }

    // getJboDTD runs before setDTDFileName can be called, so this doctype is always the latest
    // version's. It may be null if the resource is missing or cannot be parsed.
    setDoctype(this.getJboDTD());
    
    mXmlValidationMode = PropertyMetadata.ENV_JBO_XML_VALIDATION.getPropertyAsBoolean();

    setValidationMode(mXmlValidationMode);
    setPreserveWhitespace(false);
  }

  public static String getComment(XMLDocument node) {
    NodeList list = node.getChildNodes();
    int length = list.getLength();
    StringBuffer retVal = new StringBuffer();
    for (int i = 0; i < length; i++) {
      XMLNode child = (XMLNode)list.item(i);
      if (child instanceof XMLComment)
        retVal.append(child.getNodeValue()+"\n");
    }
    return retVal.toString();
  }

  void setDTDFileName(String pDTDFileName) {
    mDTDFileName = pDTDFileName;
  }

  public DTD getJboDTD() throws XMLParseException {
    DTD dtd = null;

    // dtd is always null here, so each call reads and parses the DTD resource again.
    if (dtd == null) {
      if (mDTDFileName == null) {
        mDTDFileName = DTDVersion.getLatestDTDFullName(defMgr);
      }

      InputStream iStream = JBOClass.getResourceAsStream(mDTDFileName);
      if (iStream == null)
        return null;

      DOMParser parser = null; 
      try {
        parser = new DOMParser();
        parser.setValidationMode(false);
        parser.parseDTD(iStream, "JboPackage");        
        dtd = parser.getDoctype();
        parser = null;
      }
      catch (IOException e) {
      }
      catch (SAXException e1) {
      }
    } //endif
    return dtd;
  }
}
