/*
 * Maps MetaObjectBase type codes to localized names through a lazily created base instance
 * followed by a singly linked chain of extension helpers. setExtension appends to the chain's
 * tail, which is tracked in mLastInst. Codes handled by the switch resolve through StringManager
 * against CSMessageBundle, and any other code is offered to the chain.
 */
package oracle.jbo.common;

import oracle.jbo.CSMessageBundle;

public class ObjectTypeHelper implements MetaObjectBase {
  private static ObjectTypeHelper mInst = null;
  private static ObjectTypeHelper mLastInst = null;
  
  protected ObjectTypeHelper mNext = null;

  /**
   * The first call creates the base instance and also makes it the current chain tail.
   */
  public static ObjectTypeHelper getInstance() {
    if (mInst == null) {
      mInst = new ObjectTypeHelper();
      mLastInst = mInst;
    }
    return mInst;
  }

   void setInstExtension(ObjectTypeHelper ext) {
     mNext = ext;
   }

   /**
    * Links ext after the current tail, then follows ext's own mNext links so that mLastInst ends
    * on the true end; appending a pair A→B leaves mLastInst at B.
    */
   public static void setExtension(ObjectTypeHelper ext) {
     getInstance();
     mLastInst.setInstExtension(ext);
     while (mLastInst.mNext != null) {
       mLastInst = mLastInst.mNext;
     }
   }

  public static String getTypeNameFromId(int id) {
    return getInstance().getInstTypeNameFromId(id);
  }
  /**
   * Returns the localized type name for the given type id, asking the
   * extension chain for ids not handled here.
   * @param id the type id
   * @return the type name, or null if no helper knows the id
   */
  protected String getInstTypeNameFromId(int id) {
    String msgId;
    switch (id) {
    case TYP_DEF_VIEW_OBJECT:
      msgId = "01011";
      break;
    case TYP_DEF_VIEW_LINK:
      msgId = "01012";
      break;
    case TYP_DEF_ENTITY_OBJECT:
      msgId = "01021";
      break;
    case TYP_DEF_ENTITY_ASSOC:
      msgId = "01022";
      break;
    case TYP_DEF_APP_MODULE:
      msgId = "01001";
      break;
    case TYP_DEF_ATTRIBUTE:
      msgId = "01031";
      break;
    case TYP_DEF_DOMAIN:
      msgId = "01041";
      break;
    case TYP_DEF_PACKAGE:
      msgId = "01051";
      break;

    case TYP_VIEW_OBJECT:
      msgId = "01111";
      break;
    case TYP_VIEW_ROW_SET:
      msgId = "01112";
      break;
    case TYP_VIEW_ROW_SET_ITERATOR:
      msgId = "01113";
      break;
    case TYP_VIEW_ROW:
      msgId = "01114";
      break;
    case TYP_VIEW_LINK:
      msgId = "01115";
      break;

    case TYP_ENTITY_OBJECT:
      msgId = "01121";
      break;
    case TYP_ENTITY_ROW_SET:
      msgId = "01122";
      break;
    case TYP_ENTITY_ROW_SET_ITERATOR:
      msgId = "01123";
      break;
    case TYP_ENTITY_ROW:
      msgId = "01124";
      break;
    case TYP_ENTITY_ASSOC:
      msgId = "01125";
      break;
    case TYP_ENTITY_USAGE:
      msgId = "01126";
      break;
    case TYP_ATTRIBUTE:
      msgId = "01131";
      break;
    case TYP_DOMAIN:
      msgId = "01141";
      break;
    case TYP_PACKAGE:
      msgId = "01151";
      break;
    case TYP_VALIDATOR_TYPE:
      msgId = "01161";
      break;
    
    case TYP_APP_MODULE:
      msgId = "01101";
      break;

    // Codes with no case, such as TYP_DEF_ANY (0) or TYP_DEF_COMPONENT_OBJECT (61), go to the
    // extensions, and the first non-null name wins. Each extension's own lookup also walks its own
    // mNext links.
    default:
      ObjectTypeHelper th = mNext;
      while (th != null) {
        String retName;
        if ((retName = th.getInstTypeNameFromId(id)) != null) {
          return retName;
        }
        th = th.mNext;
      }
      return null;
    }
    // Each message id is "01" followed by the three-digit type code, for example TYP_VIEW_ROW
    // (114) gives "01114".
    return StringManager.getString(CSMessageBundle.class.getName(), msgId, null, null);
  }
}
