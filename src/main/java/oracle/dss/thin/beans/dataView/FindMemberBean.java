package oracle.dss.thin.beans.dataView;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

/**
 *
 * Web Bean for FindMember thin component.
 *
 */
public class FindMemberBean extends BaseWebBean

{
  /**
   * Default constructor.
   */
  public FindMemberBean()
  {
    // Both constructors register the BI bean renderers before any attribute is set.
    super("http://xmlns.oracle.com/bibeans", "findMember",null);

    CaboUtils.registerBIBeanRenderers();
  }


  /**
   * Constructor that takes in the find member attribute value.
   */
  public FindMemberBean(Object xmlObjectData)
  {
    super("http://xmlns.oracle.com/bibeans", "findMember",null);

    CaboUtils.registerBIBeanRenderers();

    // Stored untyped, so the value may be a FindMember, a bound value or other data.
    setAttributeValue(FIND_MEMBER_ATTR, xmlObjectData);
  }

  /**
   * Sets the findMember attribute
   *
   * @param value  The new FindMember value
   */
  public final void setFindMember(FindMember value)
  {
    setAttributeValue(FIND_MEMBER_ATTR, value);
  }


  /**
   * Gets the findMember attribute
   *
   * @return   The FindMember value
   */
  public final Object getFindMember()
  {
    // Returns Object because the attribute may hold a BoundValue set through the other setter.
    return getAttributeValue(FIND_MEMBER_ATTR);
  }

  /**
   * Sets the findMember attribute
   *
   * @param boundvalue  The new FindMember value
   */
  public final void setFindMember(BoundValue boundvalue)
  {
    setAttributeValue(FIND_MEMBER_ATTR, boundvalue);
  }


    public static final AttributeKey FIND_MEMBER_ATTR = BIConstants.FIND_MEMBER_ATTR;
}
