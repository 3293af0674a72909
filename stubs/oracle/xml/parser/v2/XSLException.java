// Stand-in for an outside library (the XML parser v2 of the database vendor) that no registry serves:
// a small working replacement with only the members the project calls, built on Xerces' DOM and the JDK.
package oracle.xml.parser.v2;

/** A failed XPath selection or XSL transformation. */
public class XSLException extends Exception
{
  public XSLException(String message)
  {
    super(message);
  }
}
