package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * Bean for the Columns Selections section of a table.
 *
 */
public class TableSelectionsSectionBean extends BaseWebBean
{
  /**
   * The same key object as BIConstants.TABLESELECTIONS_SECTION_ATTR, so both names reach the same
   * attribute.
   */
  public static final AttributeKey SELECTIONS_SECTION_ATTR =
    BIConstants.TABLESELECTIONS_SECTION_ATTR;


  /** Constructs a <b>TableSelectionsSectionBean</b>. */
  public TableSelectionsSectionBean()
  {
    // Both constructors must use this same namespace and element name.
    super("http://xmlns.oracle.com/bibeans", "tabSelectionsSection", null);
  }


  /** Constructs a <b>TableSelectionsSectionBean</b>. */
  public TableSelectionsSectionBean(Object pSelectionsSection)
  {
    super("http://xmlns.oracle.com/bibeans", "tabSelectionsSection", null);

    // The value is stored as an Object, so either a section or a BoundValue can be held. The
    // getter therefore returns Object.
    setAttributeValue(SELECTIONS_SECTION_ATTR, pSelectionsSection);
  }


  /**
   * Specifies this attribute's value as a direct <b>TableSelectionsSection</b> object.
   *
   */
  final public void setTableSelectionsSection(TableSelectionsSection pValue)
  {
    setAttributeValue(SELECTIONS_SECTION_ATTR, pValue);
  }

  /**
   * Gets this attribute's value as a <b>TableSelectionsSection</b> object.
   *
   */
  final public Object getTableSelectionsSection()
  {
    return getAttributeValue(SELECTIONS_SECTION_ATTR);
  }


  /**
   * Specifies this attribute's value as a {@link oracle.cabo.ui.data.BoundValue}, which
   * will be evaluated at runtime based on the current data context.
   *
   */
  final public void setTableSelectionsSection(BoundValue pValue)
  {
    setAttributeValue(SELECTIONS_SECTION_ATTR, pValue);
  }
}
