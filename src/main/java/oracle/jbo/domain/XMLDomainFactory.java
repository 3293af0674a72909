package oracle.jbo.domain;

import org.w3c.dom.Element;

/**
 * Builds a domain value from the XML element that holds it.
 */
public interface XMLDomainFactory extends XMLValueFactory
{
  /**
   * Called with the element that holds the value; returns the domain value built from it.
   */
  public Object createDomainFromXMLElement(Element element);
}
