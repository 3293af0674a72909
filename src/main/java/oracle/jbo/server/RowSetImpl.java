/*
 * Converts a row set's rows to an XML DOM and reads XML back into it, with the view object and
 * each row building the actual elements. The two-argument writeXML overloads build a scratch
 * XMLDocument and add a root element named by the view object's XML tag. They let the view object
 * append nodes under it, then detach and return that root. The stylesheet overloads hand the work
 * to JboXMLUtil. getXMLElementNode walks the rows and decides which attributes to write.
 * printXMLDefinition describes the XML type from the first row alone.
 */
package oracle.jbo.server;

import com.sun.java.util.collections.HashMap;

import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewObject;
import oracle.jbo.XMLInterface;
import oracle.jbo.common.JboXMLUtil;
import oracle.jbo.common.RowSetHelper;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

abstract class RowSetImpl extends RowSetHelper implements XMLInterface {

  abstract boolean hasNext();
  abstract Row next();
  abstract ViewObject getViewObject();
  abstract Row createRow();
  abstract void executeQuery();
  abstract void insertRow(Row aRow);
  abstract RowSetIterator createRowSetIterator(String iteratorName);
  abstract Row[] findByKey(Key aKey, int aFetchCount);
  abstract Enumeration enumerateRowsInRange();

  /**
   * A nesting level of -2 marks the limited-attribute mode that getXMLElementNode checks, so
   * viewAttrNames is first replaced by the validated map keyed by view definition full name.
   */
  public final Node writeXML(long detailflag, HashMap viewAttrNames) {
    XMLDocument doc = new XMLDocument();
    ViewObjectImpl voi = (ViewObjectImpl)getViewObject();
    viewAttrNames = ViewRowImpl.validateVOAttrXMLRules(voi.getViewDef().getFullName(),
                                                       viewAttrNames);
    // create the element node which represents the row set
    Element docroot = doc.createElement(voi.getXMLElementTag());
    doc.appendChild(docroot);
    voi.appendXMLElementNodes(this, doc, docroot, -2, detailflag, viewAttrNames);
    Node ret = doc.getDocumentElement();
    // Detaching the root from its scratch document gives the caller a standalone element; the
    // document itself is discarded.
    ret.getParentNode().removeChild(ret);
    return ret;
  }
  
  /**
   * Unlike the attribute-map overload, the caller's nesting level is passed through, and no
   * attribute map is validated.
   */
  public Node writeXML(int nestingLevel, long detailflag) {
    XMLDocument doc = new XMLDocument();
    ViewObjectImpl voi = (ViewObjectImpl)getViewObject();
    // create the element node which represents the row set
    Element docroot = doc.createElement(voi.getXMLElementTag());
    doc.appendChild(docroot);
    voi.appendXMLElementNodes(this, doc, docroot, nestingLevel, detailflag);
    Node ret = doc.getDocumentElement();
    ret.getParentNode().removeChild(ret);
    return ret;

  }

  public Node writeXML(long detailflag, HashMap viewAttrNames, 
                       XSLStylesheet stylesheet) {
    return JboXMLUtil.writeAndProcessXML(this,
                                         detailflag, viewAttrNames, stylesheet);
  }
  
  public Node writeXML(int nestingLevel, long detailflag, XSLStylesheet stylesheet) {
    return JboXMLUtil.writeAndProcessXML(this, nestingLevel, detailflag, stylesheet);
  }

  public void readXML(Element xmlfragment, int flag, XSLStylesheet stylesheet) {
    JboXMLUtil.processAndReadXML(this,xmlfragment, flag, stylesheet);
  }

  /**
   * The flag is passed unchanged to the view object, which applies the fragment to this row set.
   */
  public void readXML(Element xmlfragment, int flag) {   
    ((ViewObjectImpl)getViewObject()).updateRowSetFromXML(xmlfragment, flag, this);
  }


  /**
   * Use this method for building flat xml OR with the limited attrNames XML.
   */
  Node getXMLElementNode(Document doc, Node parentNode, int nestingLevel,
                         long detailflag, HashMap viewAttrNames) {
    ViewObjectImpl voi = (ViewObjectImpl)getViewObject();
    ViewAttributeDefImpl[] targetviewattr;
    // In -2 mode the attributes come from viewAttrNames under this view definition's full name; a
    // String[] or missing entry is converted through getViewAttrDefsFromNames and written back, so
    // later rows and row sets of the same definition reuse the converted array.
    if (nestingLevel == -2) {
      String fullname = voi.getViewDef().getFullName();
      Object tmp = viewAttrNames.get(fullname);
      // the values in the hashmap can be String [] which contains only attr names.
      // Try to convert the string attrnames to AttributeDef objects if found in 
      // this map.
      if (tmp != null && !(tmp instanceof String[])) {
        targetviewattr = (ViewAttributeDefImpl[])tmp;
      } else {
        targetviewattr = voi.getViewAttrDefsFromNames((String[])tmp);
        viewAttrNames.put(fullname,targetviewattr);
      }
    } else {
      // Any other nesting level writes every view attribute.
      targetviewattr = voi.getViewAttributeDefImpls();
    }
    
    // the element tag of the first row is used for all rows
    String targetTag = null;
    Enumeration e;
    // Bit 1 of detailflag limits output to rows in the current range, e.g. detailflag 3 gives 3 &
    // 1 = 1; otherwise every row is walked by an RSIEnumeration.
    if (0 != (detailflag & 1L)) {
      e = enumerateRowsInRange();
    } else{
      // This relies on the concrete subclass also being a RowSet; the enumeration uses the row set
      // directly when forward-only, else a new iterator, so the default iterator is not moved.
      e = new RSIEnumeration(null, (RowSet)this);
    }
    for (;e.hasMoreElements();) {
      RowImpl target = (RowImpl)e.nextElement();
      if (targetTag == null)
        targetTag = target.getXMLElementTag();

      Element rowNode = doc.createElement(targetTag);
      target.appendXMLElementNodes(doc, rowNode, nestingLevel, detailflag, viewAttrNames,
                                   targetviewattr);
      // Rows whose attributes produce no child nodes are left out of the output.
      if (rowNode.hasChildNodes())
        parentNode.appendChild(rowNode);
    }
    // The rows are appended in place, so the same parent node passed in is returned.
    return parentNode;
  }
  
  String printXMLDefinition(Hashtable typeDefs, PrintWriter out, 
                            int nestinglevel) { 
    // A separate iterator keeps the default iterator's position unchanged, and the finally block
    // closes it even if printing throws; an empty row set yields null.
    RowSetIterator ri = createRowSetIterator(null);
    String xmlname = null;
    try {
      RowImpl targetRow = (RowImpl)ri.first();
      if (targetRow != null)
       xmlname = targetRow.printXMLDefinition(typeDefs, out, nestinglevel);
    } finally {
      ri.closeRowSetIterator();
    }
    return xmlname;
  }

}
