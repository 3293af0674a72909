/*
 * A UI node that places the message box under the bibeans namespace as element "msgBox".
 * Construction registers the BI bean renderers and stores the dialog in MSGBOX_ATTR, where
 * rendering can reach it.
 */
package oracle.dss.thin.beans.util;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

public class MsgBoxBean extends BaseWebBean
{
  public MsgBoxBean(Object msgBox)
  {
    super("http://xmlns.oracle.com/bibeans",
            "msgBox",
            null);
		CaboUtils.registerBIBeanRenderers();
    setAttributeValue(MSGBOX_ATTR, msgBox);
  }
 
  public static final AttributeKey MSGBOX_ATTR = BIConstants.MSGBOX_ATTR;
}
