// Stand-in for an outside library (the XML parser v2 of the database vendor) that no registry serves:
// a small working replacement with only the members the project calls, built on Xerces' DOM and the JDK.
package oracle.xml.parser.v2;

import org.apache.xerces.dom.AttrNSImpl;
import org.apache.xerces.dom.CoreDocumentImpl;

/** An attribute of an {@link XMLElement}. */
public class XMLAttr extends AttrNSImpl implements XMLNode
{
  XMLAttr(CoreDocumentImpl owner, String namespaceURI, String qualifiedName, String localName)
  {
    super(owner, namespaceURI, qualifiedName, localName);
  }

  XMLAttr(CoreDocumentImpl owner, String name)
  {
    super(owner, name);
  }
}
