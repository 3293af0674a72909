// Stand-in for an outside library (the XML parser v2 of the database vendor) that no registry serves:
// a small working replacement with only the members the project calls, built on Xerces' DOM and the JDK.
package oracle.xml.parser.v2;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.DocumentFragmentImpl;

/** A fragment of an {@link XMLDocument}, such as the result of a transformation. */
public class XMLDocumentFragment extends DocumentFragmentImpl implements XMLNode
{
  public XMLDocumentFragment(CoreDocumentImpl owner)
  {
    super(owner);
  }
}
