/*
 * A body bean placed in the bibeans namespace that carries two Boolean attributes, startBody and
 * endBody, stored under their own attribute keys. The getters cast the stored value, so only
 * Boolean values should be set. An attribute that was never set reads back as null.
 */
package oracle.dss.thin.beans.util;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BodyBean;

public class PseudoBodyBean extends BodyBean
{

  public PseudoBodyBean()
  {
  }
  
  public String  getNamespaceURI()
  {
    return "http://xmlns.oracle.com/bibeans";
  }
	
  public final void setStartBody(Boolean startBody)
  {
    setAttributeValue(START_BODY_ATTR, startBody);
  }
  
  public final Boolean getStartBody()
  {
    return (Boolean)getAttributeValue(START_BODY_ATTR);
  }
	
  public final void setEndBody(Boolean endBody)
  {
    setAttributeValue(END_BODY_ATTR, endBody);
  }
  
  public final Boolean getEndBody()
  {
    return (Boolean)getAttributeValue(END_BODY_ATTR);
  }

  public static final AttributeKey PARTIAL_RENDERING_CONTEXT_ATTR = AttributeKey.getAttributeKey("PARTIAL_RENDERING_CONTEXT_ATTR");

  public static final AttributeKey START_BODY_ATTR = AttributeKey.getAttributeKey("startBody");
  public static final AttributeKey END_BODY_ATTR = AttributeKey.getAttributeKey("endBody");
}
