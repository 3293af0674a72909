// Stand-in for an outside library (the XML parser v2 of the database vendor) that no registry serves:
// a small working replacement with only the members the project calls, built on Xerces' DOM and the JDK.
package oracle.xml.parser.v2;

import org.w3c.dom.DOMException;

/** A DOM operation that was refused. */
public class XMLDOMException extends DOMException
{
  public XMLDOMException(short code, String message)
  {
    super(code, message);
  }
}
