// Stand-in for an outside library (the XML parser v2 of the database vendor) that no registry serves:
// a small working replacement with only the members the project calls, built on Xerces' DOM and the JDK.
package oracle.xml.parser.v2;

/**
 * Makes the elements of a parsed document; a parser given a subclass builds its elements with it.
 */
public class NodeFactory
{
  public XMLElement createElement(String name)
  {
    return new XMLElement(name);
  }
}
