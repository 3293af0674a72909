/*
 * Exposes an association's name, its definitions, and attribute definitions for its ends,
 * including lookup by end name.
 */
package oracle.jbo.server;

interface Association {

  public AttributeDefImpl[] getAttributeDefImpls();
  public AttributeDefImpl[] getOtherAttributeDefImpls();
  public AttributeDefImpl[] getAttributeDefImplsByEndName(String s);
  public DefObject[] getDefs();
  public String getName();

}
