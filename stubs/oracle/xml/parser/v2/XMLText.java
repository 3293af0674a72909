// Stand-in for an outside library (the XML parser v2 of the database vendor) that no registry serves:
// a small working replacement with only the members the project calls, built on Xerces' DOM and the JDK.
package oracle.xml.parser.v2;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.TextImpl;

/** A text node of an {@link XMLDocument}. */
public class XMLText extends TextImpl implements XMLNode
{
  public XMLText(CoreDocumentImpl owner, String data)
  {
    super(owner, data);
  }
}
