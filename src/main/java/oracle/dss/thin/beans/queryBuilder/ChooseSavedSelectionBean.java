package oracle.dss.thin.beans.queryBuilder;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

/** Choose Saved Selection bean.
 * UI node that renders a <code>ChooseSavedSelection</code> page.
 */
public class ChooseSavedSelectionBean extends BaseWebBean
{
  /**
   * Create a ChooseSavedSelection bean with a ChooseSavedSelection page.
   *
   * @param chooseSavedSelection A ChooseSavedSelection instance or a BoundValue.
   */
  public ChooseSavedSelectionBean(Object chooseSavedSelection)
  {
     // The namespace and name given to the base identify this node. The null is its id.
     super("http://xmlns.oracle.com/bibeans", BIConstants.CHOOSE_SAVED_SELECTION_NAME, null);

     CaboUtils.registerBIBeanRenderers();

     // The constructor takes any Object, so a ChooseSavedSelection, a BoundValue or anything else
     // ends up under this one attribute.
     setAttributeValue(BIConstants.CHOOSE_SAVED_SELECTION_ATTR, chooseSavedSelection);
  }

  public final void setChooseSavedSelection(BoundValue value)
  {
    setAttributeValue(BIConstants.CHOOSE_SAVED_SELECTION_ATTR, value);
  }

  public final void setChooseSavedSelection(ChooseSavedSelection chooseSavedSelection)
  {
    setAttributeValue(BIConstants.CHOOSE_SAVED_SELECTION_ATTR, chooseSavedSelection);
  }

  /**
   * Answers whatever was stored last, by the constructor or a setter, without checking its type.
   */
  public final Object getChooseSavedSelection()
  {
    return getAttributeValue(BIConstants.CHOOSE_SAVED_SELECTION_ATTR);
  }
}
