package oracle.jbo.domain;

/**
 * A factory that builds values of a domain class from XML; a domain class hands its factory out
 * through a static getXMLDomainFactory(Class) method.
 */
public interface XMLValueFactory
{
}
