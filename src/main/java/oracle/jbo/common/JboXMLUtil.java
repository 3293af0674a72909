/*
 * Bridges objects that write or read themselves as DOM nodes through an optional XSL stylesheet,
 * and adds small DOM helpers. The write paths take the node from writeXML, make it the root of a
 * new XMLDocument, transform that document with processXSL, and return the result's root element
 * detached from its document. The read path runs the other way: it detaches the incoming element,
 * transforms it, and hands the result root to readXML. The remaining helpers search nodes by type,
 * print a node to a string and parse a string into an element.
 */
package oracle.jbo.common;

import com.sun.java.util.collections.HashMap;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;

import oracle.jbo.JboException;
import oracle.jbo.XMLInterface;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XSLException;
import oracle.xml.parser.v2.XSLProcessor;
import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class JboXMLUtil {

  /**
   * Returns the node written at detail level dtl and version ver unchanged when xsl is null;
   * otherwise it returns the transformed document's root element.
   */
  static public Node writeAndProcessXML(XMLInterface valuecont, int dtl, long ver, XSLStylesheet xsl) {

    Node node = valuecont.writeXML(dtl, ver);
    if (xsl != null) {
      XMLDocument sourceDoc = new XMLDocument();
      // appendChild may throw when the node belongs to another document, so the catch adopts it
      // into sourceDoc and appends again.
      try {
        sourceDoc.appendChild(node);
      }
      catch (Exception ex) {
        sourceDoc.adoptNode(node);
        sourceDoc.appendChild(node);
      }
      XMLDocument targetDoc = processXSL(sourceDoc, xsl);
      if (targetDoc == null)
        Diagnostic.ASSERT(false, "XSL Transformation returned a null document.");
      node = targetDoc.getDocumentElement();
      if (node == null)
        Diagnostic.ASSERT(false, "XSL Transformation returned a null document element.");
      // Removing the root from targetDoc leaves it without a parent, so callers can append it into
      // another tree.
      Node parent = node.getParentNode();
      parent.removeChild(node);
    }
    return node;
  }


  /**
   * Same flow as the other overload, except writeXML receives the version and pkmap in place of a
   * detail level.
   */
  static public Node writeAndProcessXML(XMLInterface valuecont, long ver, HashMap pkmap, XSLStylesheet xsl) {

    Node node = valuecont.writeXML(ver, pkmap);
    if (xsl != null) {
      XMLDocument sourceDoc = new XMLDocument();
      try {
        sourceDoc.appendChild(node);
      }
      catch (Exception ex) {
        sourceDoc.adoptNode(node);
        sourceDoc.appendChild(node);
      }
      XMLDocument targetDoc = processXSL(sourceDoc, xsl);
      if (targetDoc == null)
        Diagnostic.ASSERT(false, "XSL Transformation returned a null document.");
      node = targetDoc.getDocumentElement();
      if (node == null)
        Diagnostic.ASSERT(false, "XSL Transformation returned a null document element.");
      Node parent = node.getParentNode();
      parent.removeChild(node);
    }
    return node;
  }


  /**
   * When xsl is non-null, node must have a parent, and it is removed from the caller's tree;
   * readXML then reads the transformed root, not the original element.
   */
  static public void processAndReadXML(XMLInterface valuecont, Element node, int dtl, XSLStylesheet xsl) {
    if (xsl != null) {
      XMLDocument sourceDoc = new XMLDocument();
      Node parent = node.getParentNode();
      parent.removeChild(node);
      try {
        sourceDoc.appendChild(node);
      }
      catch (Exception ex) {
        sourceDoc.adoptNode(node);
        sourceDoc.appendChild(node);
      }
      XMLDocument targetDoc = processXSL(sourceDoc, xsl);
      node = targetDoc.getDocumentElement();
    }
    valuecont.readXML(node, dtl);
  }

  /**
   * Appending the returned fragment moves its children into a new document, and any XSLException
   * is rethrown as a JboException.
   */
  static public XMLDocument processXSL(XMLDocument sourceDoc, XSLStylesheet xsl) {
    try {
      XSLProcessor processor = new XSLProcessor();

      XMLDocument targetDoc = new XMLDocument();
      XMLDocumentFragment targetFragment = processor.processXSL(xsl, sourceDoc);
      try {
        targetDoc.appendChild(targetFragment);
      }
      catch (Exception ex) {
        targetDoc.adoptNode(targetFragment);
        targetDoc.appendChild(targetFragment);
      }
      return targetDoc;
    }
    catch (XSLException napEx) {
      throw new JboException(napEx);
    }
  }

  /**
   * Checks only direct children, in order, and returns the first whose node type equals type (for
   * example Node.ELEMENT_NODE), or null if there is none.
   */
  static public Node getFirstChildByType(Node parent, short type) {
    NodeList nl = parent.getChildNodes();
    for (int i = 0, c = nl.getLength();i < c;i++) {
      Node childNode = nl.item(i);
      if (childNode.getNodeType() == type) {
        return childNode;
      }
    }
    return null;
  }

  static public Node getNextSiblingByType(Node sibling, short type) {
    // Stepping past the argument first means sibling itself is never returned, even when its type
    // matches; null marks the end of the list.
    sibling = sibling.getNextSibling();
    while (sibling != null && sibling.getNodeType() != type)
      sibling = sibling.getNextSibling();
    return sibling;
  }

  static public String streamXMLNodeToString(Node node) {
    // The deep clone leaves the caller's node in its own tree; the copy becomes the root of a new
    // document so that print can serialize it.
    Node newNode = node.cloneNode(true);
    XMLDocument doc = new XMLDocument();
    doc.adoptNode(newNode);
    doc.appendChild(newNode);
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    try {
      doc.print(output);
      if (Diagnostic.isOn()) {
        Diagnostic.println(output.toString());
      }
      return output.toString();
    }
    catch (Exception ex) {
      throw new JboException(ex);
    }

  }


  /**
   * converts a string into an xml element.
   */
  static public Element convertStringToElement(String xmlData) {
    // A null string returns null without parsing, and any parse failure is rethrown as a
    // JboException.
    if (xmlData != null) {
      final DOMParser p = createDOMParser(false);
      StringReader r;
      try {
        p.retainCDATASection(true);
        r = new StringReader(xmlData);
        p.parse(r);
      }
      catch (Exception nx) {
        throw new JboException(nx);
      }

      XMLDocument d = p.getDocument();
      return d.getDocumentElement();
    }
    return null;
  }


  /**
   * create xml dom parser object.
   */
  static public DOMParser createDOMParser(boolean prsrStripWS) {
    DOMParser prsr = null;
    try {
      prsr = new DOMParser();
      // The argument goes straight to setPreserveWhitespace, so passing true turns whitespace
      // preservation on.
      prsr.setPreserveWhitespace(prsrStripWS);
      return prsr;
    }
    catch (Exception ex) {
      throw new JboException(ex);
    }
  }
}
