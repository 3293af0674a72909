package oracle.dss.thin.laf.browser.gridView;

import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.dataView.managers.ViewStyle;

/**
  * The <code>DataCellDescription</code> class packages raw and formatted values
  * and view format/style information for formatting/rendering in a cell
  */
public class DataCellDescription 
{
   /* public ctor with default param */
  public DataCellDescription(Object rawValue, Object formattedValue,
      ViewFormat viewFormat, ViewStyle viewStyle,
      int numericCharOffset)
    {
      // groupSort defaults to false, so cells built this way carry no group-sort rendering hint.
      this(rawValue, formattedValue, viewFormat, viewStyle, numericCharOffset, false);
    }
  /**
   * Construct an instance of the cell descriptor
   */
  public DataCellDescription(Object rawValue, Object formattedValue,
      ViewFormat viewFormat, ViewStyle viewStyle,
      int numericCharOffset, boolean groupSort)
  {
    // Arguments are stored as given, with no null checks. The getters return these same
    // references.
    m_rawValue = rawValue;
    m_formattedValue = formattedValue;
    m_viewFormat = viewFormat;
    m_viewStyle = viewStyle;
    m_numericCharOffset = numericCharOffset;
    m_groupSort = groupSort;
  }
  
  /** returns raw value for cell */
  public Object     getRawValue() { return m_rawValue; }
  /** returns formatted value to be drawn for cell */
  public Object     getFormattedValue() { return m_formattedValue; }
  /** returns view format information for formatting value */
  public ViewFormat getViewFormat() { return m_viewFormat; }
  /** returns view style information for rendering value */
  public ViewStyle  getViewStyle() { return m_viewStyle; }
  /** returns number offset, for right-justifying numbers */
  public int        getNumericCharOffset() { return m_numericCharOffset; }
  /** returns group sort flag. Used as hint for rendering group cells */
  public boolean    isGroupSort()   { return m_groupSort; }

  /**
   * The fields are protected, so subclasses can read or change them directly instead of going
   * through the getters.
   */
  protected Object m_rawValue;
  protected Object m_formattedValue;
  protected ViewFormat m_viewFormat;
  protected ViewStyle m_viewStyle;
  protected int m_numericCharOffset;
  protected boolean m_groupSort;
}
