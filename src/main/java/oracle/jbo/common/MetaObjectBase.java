/*
 * Declares integer type codes, with metadata definition kinds below 100 and runtime object kinds
 * from 101 up, grouped by tens per family. Most runtime codes are the matching definition code
 * plus 100, for example view object 11 and 111 or attribute 31 and 131. View link is an exception,
 * at 12 and 115. Implementing classes such as ObjectTypeHelper use these names unqualified.
 */
package oracle.jbo.common;

public interface MetaObjectBase {
  public static final int TYP_DEF_ANY = 0;
  public static final int TYP_DEF_APP_MODULE = 1;
  /* meta-def stuff mirrors values in meta-obj */
  public static final int TYP_DEF_VIEW_OBJECT = 11;
  public static final int TYP_DEF_VIEW_LINK = 12;
  public static final int TYP_DEF_ENTITY_OBJECT = 21;
  public static final int TYP_DEF_ENTITY_ASSOC = 22;
  public static final int TYP_DEF_ATTRIBUTE = 31;
  public static final int TYP_DEF_DOMAIN = 41;
  public static final int TYP_DEF_COMPONENT_OBJECT = 61;
  public static final int TYP_DEF_PACKAGE = 51;

  
  /**
   * Codes from here on identify runtime objects rather than definitions.
   */
  public static final int TYP_APP_MODULE = 101;
  public static final int TYP_VIEW_OBJECT = 111;
  public static final int TYP_VIEW_ROW_SET = 112;
  public static final int TYP_VIEW_ROW_SET_ITERATOR = 113;
  public static final int TYP_VIEW_ROW = 114;
  public static final int TYP_VIEW_LINK = 115;
  
  public static final int TYP_ENTITY_OBJECT = 121;
  public static final int TYP_ENTITY_ROW_SET = 122;
  public static final int TYP_ENTITY_ROW_SET_ITERATOR = 123;
  public static final int TYP_ENTITY_ROW = 124;
  public static final int TYP_ENTITY_ASSOC = 125;
  public static final int TYP_ENTITY_USAGE = 126;
  
  public static final int TYP_ATTRIBUTE = 131;
  public static final int TYP_DOMAIN = 141;
  public static final int TYP_PACKAGE = 151;
  public static final int TYP_VALIDATOR_TYPE = 161;
  public static final int TYP_COMPONENT_OBJECT = 171;
}
