package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * Bean for the threshold section.
 *
 */
public class ThresholdSectionBean extends BaseWebBean
{
  /**
   * The same key object as BIConstants.THRESHOLD_SECTION_ATTR, so both names reach the same
   * attribute.
   */
  public static final AttributeKey THRESHOLD_SECTION_ATTR =
    BIConstants.THRESHOLD_SECTION_ATTR;


  /** Constructs a <b>ThresholdSectionBean</b>. */
  public ThresholdSectionBean()
  {
    // Both constructors must use this same namespace and element name.
    super("http://xmlns.oracle.com/bibeans", "thresholdSection", null);
  }


  /** Constructs a <b>ThresholdSectionBean</b>. */
  public ThresholdSectionBean(Object pThresholdSection)
  {
    super("http://xmlns.oracle.com/bibeans", "thresholdSection", null);

    // The value is stored as an Object, so either a section or a BoundValue can be held. The
    // getter therefore returns Object.
    setAttributeValue(THRESHOLD_SECTION_ATTR, pThresholdSection);
  }


  /**
   * Specifies this attribute's value as a direct <b>ThresholdSection</b> object.
   *
   */
  final public void setThresholdSection(ThresholdSection pValue)
  {
    setAttributeValue(THRESHOLD_SECTION_ATTR, pValue);
  }

  /**
   * Gets this attribute's value as a <b>ThresholdSection</b> object.
   *
   */
  final public Object getThresholdSection()
  {
    return getAttributeValue(THRESHOLD_SECTION_ATTR);
  }


  /**
   * Specifies this attribute's value as a {@link oracle.cabo.ui.data.BoundValue}, which
   * will be evaluated at runtime based on the current data context.
   *
   */
  final public void setThresholdSection(BoundValue pValue)
  {
    setAttributeValue(THRESHOLD_SECTION_ATTR, pValue);
  }
}
