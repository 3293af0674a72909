/*
 * Wraps a preview-selection value as a web bean with the element name previewSelection in the
 * bibeans namespace, keeping it in one attribute keyed by BIConstants.PREVIEW_SELECTION_ATTR. Both
 * setters write that same key, so the last call wins, and the getter returns whichever was stored,
 * a BoundValue or the object itself.
 */
package oracle.dss.thin.beans.queryBuilder;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

public class PreviewSelectionBean

extends BaseWebBean
{

  public PreviewSelectionBean()
  {
    super("http://xmlns.oracle.com/bibeans",
          "previewSelection", null);

    CaboUtils.registerBIBeanRenderers() ;
  }

  /**
   * The value is stored as given, with no type check, so null or any other object goes straight
   * into the attribute.
   */
  public PreviewSelectionBean(Object ps)
  {
    super("http://xmlns.oracle.com/bibeans",
          "previewSelection", null);

    CaboUtils.registerBIBeanRenderers() ;
    
    // code for the value attribute
    setAttributeValue(BIConstants.PREVIEW_SELECTION_ATTR, ps);
  }

  /**
   * previewSelection
   *
   * @param ps (value reference)
   */
  public final void setPreviewSelection(BoundValue ps)
  {
    // code for the value reference setter
    setAttributeValue( BIConstants.PREVIEW_SELECTION_ATTR, ps );
  }

  /**
 * previewSelection
 *
 * @param ps (actual obj)
 */
public final void setPreviewSelection(PreviewSelection ps)
{
    setAttributeValue( BIConstants.PREVIEW_SELECTION_ATTR, ps );
}

  /**
   * previewSelection
   */
  public final Object getPreviewSelection()
  {
    return getAttributeValue( BIConstants.PREVIEW_SELECTION_ATTR );
  }

}
