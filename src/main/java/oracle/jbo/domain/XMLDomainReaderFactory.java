package oracle.jbo.domain;

import org.w3c.dom.Element;

/**
 * Builds a domain value from the XML that the value itself wrote when it was passivated.
 */
public interface XMLDomainReaderFactory extends XMLValueFactory
{
  /**
   * Takes the element that the value wrote when it was passivated and returns the value rebuilt
   * from it.
   */
  public Object createDomainFromSerializedXML(Element element);
}
