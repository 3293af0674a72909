// Stand-in for an outside library (the XML parser v2 of the database vendor) that no registry serves:
// a small working replacement with only the members the project calls, built on Xerces' DOM and the JDK.
package oracle.xml.parser.v2;

import org.apache.xerces.dom.CDATASectionImpl;
import org.apache.xerces.dom.CoreDocumentImpl;

/** A CDATA section of an {@link XMLDocument}. */
public class XMLCDATA extends CDATASectionImpl implements XMLNode
{
  public XMLCDATA(CoreDocumentImpl owner, String data)
  {
    super(owner, data);
  }
}
