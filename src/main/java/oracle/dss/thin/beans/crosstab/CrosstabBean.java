package oracle.dss.thin.beans.crosstab;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.gridView.GridViewBean;

/**
 * CrosstabBean renders a spreadsheet-like presentation of the crosstab.  It is
 * a grid view of rows and columns, and is the simplest way to view the data in a pivot
 * table.
 */
public class CrosstabBean extends GridViewBean
{
  /** Creates a new crosstab bound to blank data **/
  public CrosstabBean()
  {
    // "crosstab" names the rendered component. Both constructors must pass the same name.
    super("crosstab", null); 
  }
  
  /** Creates a new crosstab bound to the given EL expression **/
  public CrosstabBean(Object el)
  {
    super("crosstab", null);
    // The EL object is stored under the same key as the setters, so a later setCrosstab call
    // replaces it.
    setAttributeValue(CROSSTAB_ATTR, el);
  }

  /**
   * Sets the binding for this crosstab. The value must be a {@link BoundValue}
   */
  final public void setCrosstab(BoundValue value)
  {
    setAttributeValue(CROSSTAB_ATTR, value);
  }

  /**
   * Sets the binding for this crosstab. The value must be a {@link ThinCrosstab}
   * object.  Using the UI Framework Expression Language (EL) expression
   * is preferred.
   */
  final public void setCrosstab(ThinCrosstab crosstab)
  {
    setAttributeValue(CROSSTAB_ATTR, crosstab);
  }

  /**
   * Returns the object used for this crosstab.
   *
   * If the binding was provided as an EL expressionString, then this returns a String.
   * Otherwise, this returns a {@link ThinCrosstab}.
   */
  final public Object getCrosstab()
  {
    // Callers must expect either a String, a BoundValue or a ThinCrosstab.
    return getAttributeValue(CROSSTAB_ATTR);
  }

  /**
   * The key comes from BIConstants so other code reading that constant finds this binding.
   */
  static final public AttributeKey CROSSTAB_ATTR = BIConstants.CROSSTAB_ATTR;
}
