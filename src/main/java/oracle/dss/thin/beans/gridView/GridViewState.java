package oracle.dss.thin.beans.gridView;

import java.util.List;

import oracle.dss.gridView.GridViewDefaultValues;

/**
 * Base Helper Cache Class for GridView
 */
class GridViewState {
  /**
   * Each base value is read from GridViewDefaultValues once, when the state is created. A default
   * that changes afterwards does not reach an existing instance.
   */
  private int m_baseBanding = GridViewDefaultValues.getBanding();
  private boolean m_baseHGridVisible = GridViewDefaultValues.isHGridVisible();
  private boolean m_baseVGridVisible = GridViewDefaultValues.isVGridVisible();
  private int m_baseRowBlockSize = GridViewDefaultValues.getHTMLRowBlockSize();
  private int m_baseColumnBlockSize = GridViewDefaultValues.getHTMLColumnBlockSize();
  private int m_baseStartRow = GridViewDefaultValues.getStartRow();
  private int m_baseStartColumn = GridViewDefaultValues.getStartColumn();
  /**
   * Both format counts start at zero. The member context, format list and selections start null
   * and stay null until their setters are called.
   */
  private int m_baseFormatCount = 0;
  private int m_baseToolbarFormatCount = 0;
  private String m_baseBadColor = GridViewDefaultValues.getBadColor();
  private String m_baseWarningColor = GridViewDefaultValues.getWarningColor();
  private String m_baseGoodColor = GridViewDefaultValues.getGoodColor();
  private boolean m_baseHideData = GridViewDefaultValues.isHideData();
  private String m_baseContext = null;
  private List m_baseUIFormats = null;
  private String m_baseSelections = null;

  /**
   * Base helper class to cache base state of client/server.
   */
  public GridViewState() {
  }

  /**
   * Sets banding direction.
   *
   * @param banding the banding direction.
   */
  protected void setBanding(int banding) {
    m_baseBanding = banding;
  }

  /**
   * Returns banding direction.
   *
   * @return the banding direction.
   */
  protected int getBanding() {
    return m_baseBanding;
  }

  /**
   * Sets horizontal gridlines visible.
   *
   * @param isVisible true or false
   */
  protected void setHGridVisible(boolean isVisible) {
    m_baseHGridVisible = isVisible;
  }

  /**
   * Checks whether horizontal gridlines visible.
   *
   * @return true or false
   */
  protected boolean isHGridVisible() {
    return m_baseHGridVisible;
  }

  /**
   * Sets vertical gridlines visible.
   *
   * @param isVisible true or false
   */
  protected void setVGridVisible(boolean isVisible) {
    m_baseVGridVisible = isVisible;
  }

  /**
   * Checks whether vertical gridlines visible.
   *
   * @return true or false
   */
  protected boolean isVGridVisible() {
    return m_baseVGridVisible;
  }

  /**
   * Sets the number of rows to be fetched in the
   * block.
   * @param rowBlockSize Integer representing the
   * number of rows to be fetched in the block.
   */
  protected void setHTMLRowBlockSize(int rowBlockSize) {
    // No range check is made, so zero or negative block sizes are stored as given.
    m_baseRowBlockSize = rowBlockSize;
  }

  /**
   * Get the number of rows to be fetched in the
   * block.
   * @return rowBlockSize Integer representing the
   * number of rows to be fetched in the block.
   */
  protected int getHTMLRowBlockSize() {
    return m_baseRowBlockSize;
  }

  /**
   * Sets the block size
   * @param columnBlockSize The new block size
   */
  protected void setHTMLColumnBlockSize(int columnBlockSize) {
    m_baseColumnBlockSize = columnBlockSize;
  }

  /**
   * Get block size.
   * @return int The block size
   */
  protected int getHTMLColumnBlockSize() {
    return m_baseColumnBlockSize;
  }

  /**
   * Start row.
   * @param startRow starting row.
   */
  protected void setStartRow(int startRow) {
    // Start positions are stored without validation against the data size.
    m_baseStartRow = startRow;
  }

  /**
   * Query start row.
   * @return int which corresponds to the start row
   */
  protected int getStartRow() {
    return m_baseStartRow;
  }

  /**
   * Start column.
   * @param startColumn starting column.
   */
  protected void setStartColumn(int startColumn) {
    m_baseStartColumn = startColumn;
  }

  /**
   * Query start column.
   * @return int which corresponds to the start column
   */
  protected int getStartColumn() {
    return m_baseStartColumn;
  }

  /**
   * Sets Grid UI format count
   * @param formatcount
   */
  protected void setUIFormatCount(int formatcount) {
    m_baseFormatCount = formatcount;
  }

  /**
   * Gets Grid UI format count
   * @return formatcount
   */
  protected int getUIFormatCount() {
    return m_baseFormatCount;
  }

  /**
   * Sets ToolBar UI format count
   * @param formatcount
   */
  protected void setToolbarUIFormatCount(int formatcount) {
    m_baseToolbarFormatCount = formatcount;
  }

  /**
   * Gets ToolBar UI format count
   * @return formatcount
   */
  protected int getToolbarUIFormatCount() {
    return m_baseToolbarFormatCount;
  }

  /**
   * Sets the color to be used to display bad values.
   * @param badColor String representing the
   * color to be used to display bad values.
   */
  protected void setBadColor(String badColor) {
    // Colors are kept as plain strings with no format check, and null is accepted.
    m_baseBadColor = badColor;
  }

  /**
   * Gets the color to be used to display bad values.
   * @return badColor String representing the
   * color to be used to display bad values.
   */
  protected String getBadColor() {
    return m_baseBadColor;
  }

  /**
   * Sets the color to be used to display warning values.
   * @param warningColor String representing the
   * color to be used to display warning values.
   */
  protected void setWarningColor(String warningColor) {
    m_baseWarningColor = warningColor;
  }

  /**
   * Gets the color to be used to display warning values.
   * @return warningColor String representing the
   * color to be used to display warning values.
   */
  protected String getWarningColor() {
    return m_baseWarningColor;
  }

  /**
   * Sets the color to be used to display good values.
   * @param goodColor String representing the
   * color to be used to display good values.
   */
  protected void setGoodColor(String goodColor) {
    m_baseGoodColor = goodColor;
  }

  /**
   * Gets the color to be used to display good values.
   * @return goodColor String representing the
   * color to be used to display good values.
   */
  protected String getGoodColor() {
    return m_baseGoodColor;
  }

  /**
   * Flag to enable or disable data visibility.
   * @param hideData boolean representing the
   * visibility.
   */
  protected void setHideData(boolean hideData) {
    m_baseHideData = hideData;
  }

  /**
   * Flag access for data visibility.
   * @return hideData boolean representing the
   * visibility.
   */
  protected boolean isHideData() {
    return m_baseHideData;
  }


  /**
   * Set Base Context
   * @param context
   */
  protected void setMemberContext(String context) {
    m_baseContext = context;
  }

  /**
   * Get Base Context
   * @return String
   */
  protected String getMemberContext() {
    return m_baseContext;
  }

  /**
   * Sets the base format.
   * @param formats List of formats
   */
  protected void setUIFormats(List formats) {
    // The list reference is stored as given, not copied, so later changes by the caller show up in
    // this state.
    m_baseUIFormats = formats;
  }

  /**
   * Gets the base format.
   * @return List of formats
   */
  protected List getUIFormats() {
    // This returns the stored list itself, or null if setUIFormats was never called.
    return m_baseUIFormats;
  }

  /**
   * Sets the icicle selections.
   */
  protected void setSelections(String icicle) {
    // The icicle string is stored unparsed. It is null until set.
    m_baseSelections = icicle;
  }

  /**
   * Returns the icicle selections.
   */
  protected String getSelections() {
    return m_baseSelections;
  }

}
