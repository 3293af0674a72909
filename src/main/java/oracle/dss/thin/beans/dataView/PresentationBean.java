/*
 * A UI node that renders a Presentation under the "presentation" element name in the bibeans
 * namespace. The object to render is stored under PRESENTATION_ATTR, and the renderer reads it
 * from there. Both constructors register the BI bean renderers first, so this element type can be
 * drawn.
 */
package oracle.dss.thin.beans.dataView;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

/**
 * CaboUI-based PresentationBean component.
 */
public class PresentationBean extends BaseWebBean
{
  /**
   * Creates a new instance of a PresentationBean.
   */
  public PresentationBean()
  {
    super("http://xmlns.oracle.com/bibeans", "presentation", null);
    CaboUtils.registerBIBeanRenderers();
  }

  /**
   * Creates a new instance of a PresentationBean.
   * @param presentation the presentation to render
   */
  public PresentationBean(Object presentation)
  {
    super("http://xmlns.oracle.com/bibeans", "presentation", null);
    CaboUtils.registerBIBeanRenderers();
    // The untyped constructor accepts any object, while setPresentation restricts it to a
    // Presentation or a BoundValue. Both overloads write the same attribute.
    setAttributeValue(PRESENTATION_ATTR, presentation);
  }


    public final void setPresentation(Presentation presentation)
    {
    setAttributeValue(PRESENTATION_ATTR, presentation);
    }

    /**
     * This may return either a Presentation or a BoundValue, depending on which setter was used
     * last.
     */
    public final Object getPresentation()
    {
    return getAttributeValue(PRESENTATION_ATTR);
    }

    public final void setPresentation(BoundValue bv)
    {
    setAttributeValue(PRESENTATION_ATTR, bv);
    }

    public static final AttributeKey PRESENTATION_ATTR = BIConstants.PRESENTATION_ATTR;
}
