package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**    
 * Bean that exposes and displays the Format Cells page of the 
 * Format Customizer.
 *
 * @see FormatCells
 * @see FormatCustomizer 
 */         
public class FormatCellsBean extends BaseWebBean
{
  /**
   *  Default constructor.
   */
  public FormatCellsBean()
  {
    // No page is set here, so getFormatCells has nothing to return until a setter runs.
    super("http://xmlns.oracle.com/bibeans", "formatCells", null);
  }

  /**
   * Constructor for a FormatCellsBean that applies a FormatCells
   * @param panel The FormatCells to apply
   */
  public FormatCellsBean(Object panel)
  {
    super("http://xmlns.oracle.com/bibeans", "formatCells", null);
    // The panel is stored as given. The parameter is typed Object, so no check is made that it is
    // a FormatCells.
    setAttributeValue(FORMATCELLS_ATTR, panel);
  }

  /**
   * Binds this FormatCellsBean to data
   * @param value the bound value
   */
  public final void setFormatCells(BoundValue value)
  {
    // A bound value lets the page be supplied from data at render time instead of directly.
    setAttributeValue(FORMATCELLS_ATTR, value);
  }

  /**
   * Sets the FormatCells PageThinBeanUI
   * @param panel the FormatCells PageThinBeanUI      
   */
  public final void setFormatCells(FormatCells panel)
  {
    setAttributeValue(FORMATCELLS_ATTR, panel);
  }

  /**
   * @return the FormatCells page as an Object
   */
  public final Object getFormatCells()
  {
    // Typed Object because the attribute may hold either a FormatCells or a BoundValue.
    return getAttributeValue(FORMATCELLS_ATTR);
  }
  
  /** 
   * FormatCells AttributeKey.
   */
  public static final AttributeKey FORMATCELLS_ATTR =  BIConstants.FORMATCELLS_ATTR;
}
