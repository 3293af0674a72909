/*
 * Names the XML element tags and fixed attribute values used in definition files, as public string
 * constants added to those inherited from Tags. Readers such as DefElementImpl match stored
 * element names against strings like these, so changing a value changes which elements in existing
 * files are found.
 */
package oracle.jbo.mom.xml;

import oracle.jbo.mom.Tags;

public class JTXMLTags extends Tags {

  public static final String ENTITY = "Entity";
  public static final String CMPENTITY = "CmpEntity";
  public static final String DATABASE_ATTR = "DatabaseAttribute";
  public static final String ENTITY_ATTR = "Attribute";
  public static final String ENTITY_DISCR_COLUMN = "DiscriminantColumn";
  public static final String VIEW_ATTR = "ViewAttribute";
  public static final String CMP_ATTR = "CMPAttribute";
  /**
   * Has the same value as ENTITY_ATTR, so a name comparison alone cannot tell an entity attribute
   * from a domain attribute.
   */
  public static final String DOMAIN_ATTR = "Attribute";
  public static final String CONNECTION = "DBConnection";
  public static final String VIEW_OBJECT = "ViewObject";
  public static final String VIEWOBJ_ATTR = "ViewObjectAttr";
  public static final String ENTITY_USAGE = "EntityUsage";
  public static final String ASSOCIATION = "Association";
  public static final String QUERY_ASSOCIATION = "QueryAssociation";
  public static final String ASSOCIATION_END = "AssociationEnd";
  public static final String ASSOCIATION_ACCESSOR = "AssociationAccessor";
  public static final String ACCESSOR_ATTRIBUTE = "AccessorAttribute";
  public static final String VIEW_LINK_DEF_END = "ViewLinkDefEnd";
  public static final String OBJECT = "JboObject";
  public static final String COMPONENT_OBJECT = "ComponentObject";
  public static final String COMPONENT_OBJECT_USAGE = "ComponentUsage";
  public static final String VIEW_USAGE = "ViewUsage";
  public static final String VIEW_LINK_USAGE = "ViewLinkUsage";
  public static final String VIEW_LINK = "ViewLink";
  public static final String VIEW_LINK_ACCESSOR = "ViewLinkAccessor";
  public static final String DOMAIN = "Domain";
  public static final String KEY = "Key";
  public static final String APPMODULE = "AppModule";
  public static final String APPMODULE_USAGE = "AppModuleUsage";
  public static final String APPMODULE_REMOTE = "Remote";
  /**
   * Equals the root name DefXMLParser passes to parseDTD when it loads the DTD.
   */
  public static final String PACKAGE = "JboPackage";
  public static final String EJBPACKAGE = "JboEjbPackage";

  // validator bean elements
  public static final String UNIQUEPK_VALIDATOR = "UniquePKValidationBean";
  public static final String RANGE_VALIDATOR = "RangeValidationBean";
  public static final String COMPARE_VALIDATOR = "CompareValidationBean";
  public static final String LIST_VALIDATOR = "ListValidationBean";
  public static final String METHOD_VALIDATOR = "MethodValidationBean";
  /**
   * Every validator tag above contains this string, so a substring lookup such as
   * DefElementImpl.getSimilarChildrenList("ValidationBean") returns all of them:
   * "RangeValidationBean".indexOf("ValidationBean") is 5, not -1.
   */
  public static final String VALIDATION_BEAN = "ValidationBean";
  // runtime event tags
  public static final String REGISTERED_RULE = "RegisteredRule";
  public static final String EVENT_PUBLISHER = "Publisher";
  public static final String SUBSCRIBE_METHOD = "SubscribeMethod";
  public static final String SUBSCRIBE_EVENT = "SubscribeEvent";
  
  // attribute values
  public static final String UPDATEABLE_TRUE = "true";
  public static final String UPDATEABLE_FALSE = "false";
  /**
   * Read through DefElementImpl.readBoolean, "true" gives true while "false" and "while_insert"
   * both give false, because Boolean.valueOf accepts only "true" ignoring case; telling the third
   * state apart needs readString.
   */
  public static final String UPDATEABLE_WHILE_INSERT = "while_insert";

  //staus loading values
  public static final String ATTR_LOAD_EACH = "Each";
  public static final String ATTR_LOAD_BULK = "Bulk";
  public static final String ATTR_LOAD_SKIP = "Skip";

  //binding styles
  public static final String BINDING_STYLE_JDBC = "JDBC";
  public static final String BINDING_STYLE_ORACLE = "Oracle";

  public static final String ENTITYBEAN_FINDER = "Finder";

  public static final String ENTITYBEANCLASS = "EntityBeanClass";

  /**
   * DefElementImpl.getChildrenList matches names ignoring case, so an element written as
   * "attributes" is also found for ATTRIBUTES.
   */
  public static final String ATTRIBUTES = "Attributes";
  public static final String KEY_ATTRIBUTES = "KeyAttributes";
  public static final String ENTITY_IMPORTS = "EntityImports";
  public static final String VIEW_IMPORTS = "ViewImports";

  // History types  
  public static final String NON_HISTORY = "NonHistory";
  public static final String DATE_HISTORY = "DateHistory";
  public static final String USER_HISTORY = "UserHistory";
  public static final String VERSION_HISTORY = "VersionHistory";

}
