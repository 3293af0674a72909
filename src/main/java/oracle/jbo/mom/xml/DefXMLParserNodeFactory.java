package oracle.jbo.mom.xml;

import oracle.xml.parser.v2.NodeFactory;
import oracle.xml.parser.v2.XMLElement;

/**
 * This is a factory class that produces a DOM node based on the node name. The object model uses a
 * DefElementImpl implementation to do the presentation of the underlying XML structure. This
 * interface abstracts all the details of the underlying XML implementation.
 */
class DefXMLParserNodeFactory extends NodeFactory {

  /**
   * DefXMLParser passes null, so this reference may be null.
   */
  final DefXMLParser parser;

  public XMLElement createElement(String pName) {
    return (XMLElement)(new DefElementImpl(pName));
  }

  DefXMLParserNodeFactory(DefXMLParser parser) {
    this.parser = parser;
  }
}
