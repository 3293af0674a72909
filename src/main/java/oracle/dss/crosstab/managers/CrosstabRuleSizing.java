package oracle.dss.crosstab.managers;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.dss.crosstab.Crosstab;
import oracle.dss.crosstab.CrosstabSizingManager;
import oracle.dss.dataView.managers.ViewSizing;
import oracle.dss.gridView.GridViewCommon;
import oracle.dss.gridView.managers.GridViewRuleSizing;
import oracle.dss.rules.DiscriminatorRule;
import oracle.dss.rules.Mergeable;
import oracle.dss.rules.ResolutionService;
import oracle.dss.rules.Rule;
import oracle.dss.rules.RuleBundle;
import oracle.dss.rules.RuleContext;
import oracle.dss.rules.RuleException;
import oracle.dss.rules.discriminator.CompositeDiscriminator;
import oracle.dss.rules.discriminator.Discriminator;
import oracle.dss.rules.discriminator.DiscriminatorXML;
import oracle.dss.rules.discriminator.QDRDiscriminator;
import oracle.dss.rules.discriminator.TotalsDiscriminator;
import oracle.dss.util.ColumnComponentInfo;
import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.dss.util.RowComponentInfo;
import oracle.dss.util.persistence.ObjectScope;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 Sizing manager for a <code>Crosstab</code> that uses rules to determine the sizes
 of rows, columns, row header columns and column header rows.
 Resolved sizes are cached in this class.

 @see
 oracle.dss.crosstab.CrosstabSizingManager
 */
public class CrosstabRuleSizing extends GridViewRuleSizing
    implements CrosstabSizingManager
{

  /**
   Constructs a new <code>CrosstabRuleSizing</code> object. The crosstab is set
   when the given view is a <code>Crosstab</code>.
   */
  public CrosstabRuleSizing(GridViewCommon gv) {
    super(gv);
    // When gv is not a Crosstab, m_crosstab stays null and every column is treated as non-total in
    // width rules and lookups.
    if (gv instanceof Crosstab)
      this.m_crosstab = (Crosstab) gv;
  }

  /**
   Called when a dataSource has been changed. This method calls super's
   dataSourceChanged and clears the column header row height and
   row header column width caches.
   */
  @Override
  public     void dataSourceChanged()
  {
    // The header caches are sized by layer count and hold resolved values, so both are dropped
    // here together with whatever the superclass clears.
    super.dataSourceChanged();
    clearPreferredColumnHeaderRowHeightsCache();
    clearPreferredRowHeaderColumnWidthsCache();
  }

  /**
   Sets the preferred height of the specified row to <code>height</code>
   by creating a rule on the QDR of the row.<P>

   To clear the individual preferred row height, set row height to -1.

   @param row index of row
   @param height height of the specified row in pixels
   @see #getPreferredRowHeight
   @see
   #setPreferredColumnWidth
   @see
   #getPreferredColumnWidth
   @see #setDefaultRowHeight
   @see #getDefaultRowHeight
   */
  @Override
  public           void setPreferredRowHeight(int row, int height)
  {
    if (m_gridView.getModel() == null )
    {
      m_gridView.getErrorHandler().log("null Model", getClass().getName(), METHOD_SET_PREFERRED_ROW_HEIGHT);
      return;
    }

    int rowCount = 0;

    try
    {
      // row edge
      rowCount = m_gridView.getModel().getDataAccess().getEdgeExtent(1);
    }
    catch (EdgeOutOfRangeException eoore)
    {
      m_gridView.getErrorHandler().log("edge out of range", getClass().getName(), METHOD_SET_PREFERRED_ROW_HEIGHT);
    }

    // If the edge extent cannot be read, rowCount stays 0 and every index is rejected here.
    if ( row<0 ||  row>=rowCount )
    {
      m_gridView.getErrorHandler().log("invalid row index", getClass().getName(), METHOD_SET_PREFERRED_ROW_HEIGHT);
      return;
    }

    // -1 is the only negative accepted; it clears the row's preferred height.
    if ( height<0  &&  height!=-1)
    {
      m_gridView.getErrorHandler().log("invalid row height", getClass().getName(), METHOD_SET_PREFERRED_ROW_HEIGHT);
      return;
    }

    QDR    ruleQDR = null;       // rule QDR
    DataAccess	dataAccess = m_gridView.getModel().getDataAccess();
    if (dataAccess == null) {
      m_gridView.getErrorHandler().log("null DataAccess", getClass().getName(), METHOD_SET_PREFERRED_ROW_HEIGHT);
      return;
    }

    if (rci == null)
      rci = new RowComponentInfo(row);
    else
      rci.setRow(row);

    ruleQDR = rci.getQDR(dataAccess, 0);

    if (ruleQDR == null)
    {
      m_gridView.getErrorHandler().log("null QDR", getClass().getName(), METHOD_SET_PREFERRED_ROW_HEIGHT);
      // Without a QDR no rule can be written, so the height is stored as the calculated height and
      // the preferred cache is left unchanged.
      setCalculatedRowHeight(row, height);
      return;
    }

    // update cache

    getPreferredRowHeightsCache()[row] = height;

    // The cache is written first, so the next get returns height without resolving. The rule is
    // what XML saving and later resolution use.
    createIndividualRowHeightRule(ruleQDR,height);
  }


  /**
   Returns the preferred height of the specified row in this
   <code>GridView</code>. This value is specified
   with <code>setPreferredRowHeight</code>
   or is determined by rules.
   <P>
   -1 is returned if no preferred row height applies to the specified row.

   @param row index of row
   @return preferred height of the specified row in pixels, or -1

   @see #setPreferredRowHeight
   @see #setPreferredColumnWidth
   @see #getPreferredColumnWidth
   @see #setDefaultRowHeight
   @see #getDefaultRowHeight
   */
  @Override
  public           int getPreferredRowHeight(int row)
  {
    if (m_gridView.getModel() == null )
    {
      m_gridView.getErrorHandler().log("null Model", getClass().getName(), METHOD_GET_PREFERRED_ROW_HEIGHT);
      return -1;
    }

    int rowCount = 0;

    try
    {
      // row edge
      rowCount = m_gridView.getModel().getDataAccess().getEdgeExtent(1);
    }
    catch (EdgeOutOfRangeException eoore)
    {
      m_gridView.getErrorHandler().log("edge out of range", getClass().getName(), METHOD_GET_PREFERRED_ROW_HEIGHT);
    }

    if ( row<0 ||  row>=rowCount )
    {
      m_gridView.getErrorHandler().log("invalid row index", getClass().getName(), METHOD_GET_PREFERRED_ROW_HEIGHT);
      return -1;
    }

    // use the cached value when present (-2 marks an uninitialized entry)

    if (m_preferredRowHeightsCache != null  && m_preferredRowHeightsCache[row] != -2 )
      return m_preferredRowHeightsCache[row];

    // A row whose data is still pending returns -1 without caching, so it is resolved again once
    // the data arrives.
    if (m_gridView.getWaitDataForRow(row) != null)
      return -1;

    int result = -1;

    QDR    ruleQDR = null;
    DataAccess	dataAccess;
    // Resolution is skipped when there are no row rules; the result stays -1 and is still cached.
    if (m_preferredRowHeights != null && m_preferredRowHeights.getCount() > 0)
    {
      dataAccess = m_gridView.getModel().getDataAccess();
      if (dataAccess == null) {
        m_gridView.getErrorHandler().log("null DataAccess", getClass().getName(), METHOD_GET_PREFERRED_ROW_HEIGHT);
        return -1;
      }

      if (rci == null)
        rci = new RowComponentInfo(row);
      else
        rci.setRow(row);

      ruleQDR = rci.getQDR(dataAccess, 0);
      if (ruleQDR == null)
      {
        m_gridView.getErrorHandler().log("null QDR", getClass().getName(), METHOD_GET_PREFERRED_ROW_HEIGHT);
        return -1;
      }

      result = _getSize(ruleQDR, getPreferredRowHeights(), 0);
    }

    // -1 is cached as well, so a row without a rule is not resolved again until the cache is
    // cleared. Only -2 marks an entry still to resolve.
    getPreferredRowHeightsCache()[row] = result;

    return result;
}

  /**
   Sets the preferred width of the specified column to <code>width</code>.
   For a totals column, a rule is created that combines the column's QDR with a
   "not totals" discriminator. Otherwise a rule is created on the measure of the
   column; if the column has no measure member, the default non-total column
   width is set instead.

   <p>
   To clear the individual preferred column width, set column width to -1.

   @param column index of column
   @param width width of the specified column in pixels
   @see #getPreferredColumnWidth
   @see #setPreferredRowHeight
   @see #getPreferredRowHeight
   @see #setDefaultColumnWidth
   @see #getDefaultColumnWidth
   */
  @Override
  public           void setPreferredColumnWidth(int column, int width)
  {
    if ( m_gridView.getModel() == null )
    {
      m_gridView.getErrorHandler().log("null Model", getClass().getName(), METHOD_SET_PREFERRED_COLUMN_WIDTH);
      return;
    }

    int columnCount = 0;

    try
    {
      // column edge
      columnCount = m_gridView.getModel().getDataAccess().getEdgeExtent(0);
    }
    catch (EdgeOutOfRangeException eoore)
    {
      m_gridView.getErrorHandler().log("edge out of range", getClass().getName(), METHOD_SET_PREFERRED_COLUMN_WIDTH);
    }

    // If the edge extent cannot be read, columnCount stays 0 and every index is rejected here.
    if ( column<0 ||  column>=columnCount )
    {
      m_gridView.getErrorHandler().log("invalid column index", getClass().getName(), METHOD_SET_PREFERRED_COLUMN_WIDTH);
      return;
    }

    if ( width<0  &&  width!=-1 )
    {
      m_gridView.getErrorHandler().log("invalid column height", getClass().getName(), METHOD_SET_PREFERRED_COLUMN_WIDTH);
      return;
    }

    QDR    ruleQDR = null;       // rule QDR
    DataAccess	dataAccess = m_gridView.getModel().getDataAccess();
    if (dataAccess == null) {
      m_gridView.getErrorHandler().log("null DataAccess", getClass().getName(), METHOD_SET_PREFERRED_COLUMN_WIDTH);
      return;
    }

    if (cci == null)
      cci = new ColumnComponentInfo(column);
    else
      cci.setColumn(column);

    ruleQDR = cci.getQDR(dataAccess, 1);
    if (ruleQDR == null)
    {
      m_gridView.getErrorHandler().log("null QDR", getClass().getName(), METHOD_SET_PREFERRED_COLUMN_WIDTH);
      // Without a column QDR the width becomes the default for all columns, which also drops any
      // default non-total width.
      setDefaultColumnWidth(width);
      return;
    }

    // update cache

    createPreferredColumnWidthsCache();
    getPreferredColumnWidthsCache()[column] = width;

    // a totals column gets a rule combined with the "not totals" discriminator
    if (m_crosstab != null  && m_crosstab.isTotalSlice(0, column))
    {
      TotalsDiscriminator td = new TotalsDiscriminator();                                         // totals column
      CompositeDiscriminator notTD = new CompositeDiscriminator(td, null, 2);  // not totals

      // A totals column gets a rule on its full QDR with set operator 4, combined with the shared
      // not-totals discriminator and written under TOTALS_RELATION 1.
      _createRule(ruleQDR,
                  getPreferredColumnWidths(),
                  width,
                  1,
                  4,
                  getCompNotTotalsDiscriminator(),
                  true);
    }
    else
    {
      // A non-total column is sized through its measure member only. The rule therefore applies to
      // every column showing that measure, combined with the totals discriminator.
      QDRMember measureQDRM = ruleQDR.getDimMember(ruleQDR.getMeasureDim());
      // Without a measure member the width becomes the default for all non-total columns.
      if (measureQDRM == null) {
        // no measure member - set default non-total column width to width
        setDefaultNonTotalColumnWidth(width);
        return;
      }

      createMeasureBasedColumnWidthRule(ruleQDR.getMeasureDim(), measureQDRM, width);
    }
  }

  /**
   Returns the preferred width of the specified column in this
   <code>GridView</code>. This value is specified
   with <code>setPreferredColumnWidth</code>
   or is determined by rules.
   <P>
   -1 is returned if no preferred column width applies to the specified column.

   @param column index of column
   @return preferred width of the specified column in pixels, or -1
   @see #setPreferredColumnWidth
   @see #setPreferredRowHeight
   @see #getPreferredRowHeight
   @see #setDefaultColumnWidth
   @see #getDefaultColumnWidth
   */
  @Override
  public           int getPreferredColumnWidth(int column)
  {
    if ( m_gridView.getModel() == null )
    {
      m_gridView.getErrorHandler().log("null Model", getClass().getName(), METHOD_GET_PREFERRED_COLUMN_WIDTH);
      return -1;
    }

    int columnCount = 0;

    try
    {
      // column edge
      columnCount = m_gridView.getModel().getDataAccess().getEdgeExtent(0);
    }
    catch (EdgeOutOfRangeException eoore)
    {
      m_gridView.getErrorHandler().log("edge out of range", getClass().getName(), METHOD_GET_PREFERRED_COLUMN_WIDTH);
    }

    if ( column<0 ||  column>=columnCount )
    {
      m_gridView.getErrorHandler().log("invalid column index", getClass().getName(), METHOD_GET_PREFERRED_COLUMN_WIDTH);
      return -1;
    }

    // use the cached value when present (-2 marks an uninitialized entry)

    if (m_preferredColumnWidthsCache != null  && m_preferredColumnWidthsCache[column] != -2 )
      return m_preferredColumnWidthsCache[column];

    int result = -1;

    QDR    ruleQDR = null;
    DataAccess	dataAccess;
    // Resolution also runs when only a default non-total width exists, because _getSize consults
    // that bundle for columns.
    if ((m_preferredColumnWidths != null && m_preferredColumnWidths.getCount() > 0) || m_defNonTotalColWidthBundle != null)
    {
      dataAccess = m_gridView.getModel().getDataAccess();
      if (dataAccess == null) {
        m_gridView.getErrorHandler().log("null DataAccess", getClass().getName(), METHOD_GET_PREFERRED_COLUMN_WIDTH);
        return -1;
      }

      if (cci == null)
        cci = new ColumnComponentInfo(column);
      else
        cci.setColumn(column);

      ruleQDR = cci.getQDR(dataAccess, 1);
      if (ruleQDR == null)
      {
        m_gridView.getErrorHandler().log("null QDR", getClass().getName(), METHOD_GET_PREFERRED_COLUMN_WIDTH);
        return -1;
      }

      // resolve rules when rules exist or a default non-total column width exists
      RuleContext rc = new RuleContext();
      // TOTALS_RELATION follows the rule _createRule uses when writing, so totals-column rules
      // resolve only for total slices.
      if (m_crosstab != null  && m_crosstab.isTotalSlice(0, column))
        rc.put("TOTALS_RELATION", new Integer(1));
      else
        rc.put("TOTALS_RELATION", new Integer(0));

      result = _getSize(ruleQDR, getPreferredColumnWidths(), 1, rc);
    }

    // -1 is cached as well; only -2 marks an entry still to resolve.
    getPreferredColumnWidthsCache()[column] = result;

    return result;
  }

  /**
   Sets the default column width for all columns in the table and
   removes the default non-total column width.

   @param pixels width of each column in pixels
   @see #getDefaultColumnWidth
   @see #setDefaultColumnHeaderRowHeight
   @see #getDefaultColumnHeaderRowHeight
   */
  @Override
  public     void setDefaultColumnWidth(int pixels)
  {
    // Cleared first so an older non-total default cannot override the new default during column
    // resolution. getPreferredColumnWidth then skips resolution unless column rules exist.
    m_defNonTotalColWidthBundle = null;
    super.setDefaultColumnWidth(pixels);
  }

  /**
   Sets the default width to use for non-total columns. The width is stored
   in a rule with a totals discriminator.

   @param width The default non total column width value in pixels.
   @see #setDefaultColumnWidth
   */
  protected   void setDefaultNonTotalColumnWidth(int width)
  {
    // create a ViewSizing instance to hold width
    ViewSizing vs = new ViewSizing(-1, -1);
    // Only the column width is set on ViewSizing(-1, -1), so this rule contributes no row height.
    vs.setColumnWidth(width);

    // surround ViewSizing with a DiscriminatorRule to control matches
    DiscriminatorRule dr = new DiscriminatorRule(getTotalsDiscriminator(), vs);

    // put discriminator rule into its own bundle
    m_defNonTotalColWidthBundle = new RuleBundle();
    // A fresh bundle replaces any earlier one, so it always holds exactly one rule;
    // getDefaultNonTotalColumnWidth reads rule 0.
    m_defNonTotalColWidthBundle.addRule(dr);

    // column widths changed
    m_gridView.updateSizes(1);
  }

  /**
   Retrieves the default non total column width.
   When none is set, -1 is returned.

   @see #getDefaultColumnWidth
   */
  protected   int getDefaultNonTotalColumnWidth()
  {
    // look for column width in default non-total column width rule
    int result = -1;
    // -1 is returned when there is no bundle, the bundle is empty, the rule is null, its fixed
    // value is not a ViewSizing, or no width was set.
    if (m_defNonTotalColWidthBundle != null && m_defNonTotalColWidthBundle.getCount() > 0)
    {
      Rule r = m_defNonTotalColWidthBundle.getRule(0);
      if (r == null)
        return result;

      Mergeable mv = r.getFixedMergeable();
      if (mv != null  &&  mv instanceof ViewSizing)
      {
        ViewSizing vs = (ViewSizing) mv;
        if (vs.isColumnWidthUsed())
          return vs.getColumnWidth();
      }
    }

    return result;
  }

  /**
   Resets calculated sizes.
   This implementation also clears calculated column header row heights and row header column widths.
   */
  @Override
  public void clearCalculatedSizes()
  {
    // Set to null so the next set call sizes them again from the current layer count.
    super.clearCalculatedSizes();
    m_calculatedColumnHeaderRowHeights = null;
    m_calculatedRowHeaderColumnWidths = null;
  }

  /**
   Resets preferred row heights, column widths, column header row heights
   and row header column widths.
   This implemenatation calls clearPreferredColumnHeaderRowHeightsCache
   and clearPreferredRowHeaderColumnWidthsCache.
   */
  @Override
  public void clearPreferredSizes()
  {
    // The header bundles are dropped along with their caches, so no value resolved from the old
    // rules is returned.
    super.clearPreferredSizes();
    m_preferredColumnHeaderRowHeights = null;
    m_preferredRowHeaderColumnWidths = null;
    clearPreferredColumnHeaderRowHeightsCache();
    clearPreferredRowHeaderColumnWidthsCache();
  }

  /**
   Called when the data has been changed.
   This method will call clearPreferredColumnHeaderRowHeightsCache
   and clearPreferredRowHeaderColumnWidthsCache.
   */
  @Override
  public void dataChanged()
  {
    // The header caches are sized by layer count and hold values resolved against the old data, so
    // both are dropped.
    super.dataChanged();
    clearPreferredColumnHeaderRowHeightsCache();
    clearPreferredRowHeaderColumnWidthsCache();
  }

  /**
   * Clone this CrosstabRuleSizing.
   * The row header column width and column header row height rule bundles are cloned.
   *
   * @return a copy of this sizing manager
   */
  @Override
  public Object clone() {
    // The copy uses the same view. copyMembersForClone first copies the superclass members, then
    // gives the copy its own clones of the two header bundles.
    CrosstabRuleSizing crs = new CrosstabRuleSizing(m_gridView);
    copyMembersForClone(this, crs);
    return crs;
  }

  /**
   * Sets calculated row height for the column header row at
   * layer index <code>layer</code>. The height is in pixels.
   * @param layer <code>int</code> of layer index
   * @param height <code>int</code> of height of column header row at layer
   * @see #setPreferredColumnHeaderRowHeight
   * @see #getCalculatedColumnHeaderRowHeight
   * @see #getPreferredColumnHeaderRowHeight
   */
  public void setCalculatedColumnHeaderRowHeight(int layer, int height)
  {
    // The array is sized once, from the column edge layer count at first use, and filled with -1
    // (not set). It keeps that length until clearCalculatedSizes drops it. If the layer count
    // cannot be read, its length is 0 and every layer is rejected.
    if (m_calculatedColumnHeaderRowHeights == null)
    {
      int layerCount = 0;
      try
      {
        // column edge
        layerCount =  m_gridView.getModel().getDataAccess().getLayerCount(0);
      }
      catch (EdgeOutOfRangeException eoore)
      {
        m_gridView.getErrorHandler().log("edge out of range", getClass().getName(), METHOD_SET_CALCULATED_COLUMN_HEADER_ROW_HEIGHT);
      }
      m_calculatedColumnHeaderRowHeights = new int[layerCount];
      for (int i=0; i<m_calculatedColumnHeaderRowHeights.length; i++)
        m_calculatedColumnHeaderRowHeights[i] = -1;
    }


    if (layer >= 0  &&  layer <= m_calculatedColumnHeaderRowHeights.length -1)
    {
      // -1 clears the layer; any other negative is rejected and the stored value stays.
      if (height < 0  &&  height != -1)
      {
        m_gridView.getErrorHandler().log("invalid height", getClass().getName(), METHOD_SET_CALCULATED_COLUMN_HEADER_ROW_HEIGHT);
        return;
      }

      m_calculatedColumnHeaderRowHeights[layer] = height;
    }
    else
    {
      m_gridView.getErrorHandler().log("row out of range", getClass().getName(), METHOD_SET_CALCULATED_COLUMN_HEADER_ROW_HEIGHT);
    }
  }

  /**
   * Gets the calculated row height for the column header row at layer <code>layer</code>.
   * @param layer <code>int</code> of layer index
   * @return <code>int</code> of height of column header row if set - else -1
   * @see #setCalculatedColumnHeaderRowHeight
   * @see #getPreferredColumnHeaderRowHeight
   * @see #setPreferredColumnHeaderRowHeight
   */
  public int getCalculatedColumnHeaderRowHeight (int layer)
  {
    int result = -1;
    // Before any calculated height is set, every layer returns -1 without logging.
    if (m_calculatedColumnHeaderRowHeights != null)
    {
      if (layer >= 0  &&  layer <= m_calculatedColumnHeaderRowHeights.length -1)
        result = m_calculatedColumnHeaderRowHeights[layer];
      else
        m_gridView.getErrorHandler().log("row out of range", getClass().getName(), METHOD_SET_CALCULATED_COLUMN_HEADER_ROW_HEIGHT);
    }
    return result;
  }

  /**
   * Sets calculated column width for the row header column at layer <code>layer</code>.
   * The width is specified in pixels.
   *
   * @param layer <code>int</code> of layer index
   * @param width pixel width
   * @see #setCalculatedColumnHeaderRowHeight
   * @see #getPreferredRowHeaderColumnWidth
   * @see #setPreferredRowHeaderColumnWidth
   */
  public void setCalculatedRowHeaderColumnWidth (int layer, int width)
  {
    // Sized once from the row edge layer count and filled with -1, with the same rules as the
    // column header array.
    if (m_calculatedRowHeaderColumnWidths == null)
    {
      int layerCount = 0;
      try
      {
        // row edge
        layerCount = m_gridView.getModel().getDataAccess().getLayerCount(1);
      }
      catch (EdgeOutOfRangeException eoore)
      {
        m_gridView.getErrorHandler().log("edge out of range", getClass().getName(), METHOD_SET_CALCULATED_ROW_HEADER_COLUMN_WIDTH);
      }
      m_calculatedRowHeaderColumnWidths = new int[layerCount];
      for (int i=0; i<m_calculatedRowHeaderColumnWidths.length; i++)
        m_calculatedRowHeaderColumnWidths[i] = -1;
    }

    if (layer >= 0  &&  layer <= m_calculatedRowHeaderColumnWidths.length -1)
    {

        // -1 clears the layer; any other negative is rejected and the stored value stays.
        if (width < 0  &&  width != -1)
        {
          m_gridView.getErrorHandler().log("invalid width", getClass().getName(), METHOD_SET_CALCULATED_ROW_HEADER_COLUMN_WIDTH);
          return;
        }

        // set width

        m_calculatedRowHeaderColumnWidths[layer] = width;
    }
    else
    {
      m_gridView.getErrorHandler().log("column out of range", getClass().getName(), METHOD_SET_CALCULATED_ROW_HEADER_COLUMN_WIDTH);
    }
  }

  /**
   * Gets calculated row header column width for the layer <code>layer</code> row header column.
   * @param layer <code>int</code> of layer index
   * @return if set, returns width of layer of row header column in pixels - else returns -1
   * @see #setCalculatedRowHeaderColumnWidth
   * @see #setPreferredRowHeaderColumnWidth
   * @see #getPreferredRowHeaderColumnWidth
   */
  public int getCalculatedRowHeaderColumnWidth (int layer)
  {
    int result = -1;
    if (m_calculatedRowHeaderColumnWidths != null)
    {
      if (layer >= 0  &&  layer <= m_calculatedRowHeaderColumnWidths.length -1)
      {
          // get width
          result = m_calculatedRowHeaderColumnWidths[layer];
      }
      else
      {
        m_gridView.getErrorHandler().log("column out of range", getClass().getName(), METHOD_SET_CALCULATED_ROW_HEADER_COLUMN_WIDTH);
      }
    }
    return result;
  }


  /**
   * Sets preferred row height for the column header row at
   * layer <code>layer</code>. The height is specified in pixels.
   * @param layer <code>int</code> of layer index
   * @param height <code>int</code> of height of column header row at layer
   * @see #setCalculatedColumnHeaderRowHeight
   * @see #getCalculatedColumnHeaderRowHeight
   * @see #getPreferredColumnHeaderRowHeight
   */
  public void setPreferredColumnHeaderRowHeight(int layer, int height)
  {
    if ( m_gridView.getModel() == null )
    {
      m_gridView.getErrorHandler().log("null Model", getClass().getName(), METHOD_SET_PREFERRED_COLUMN_HEADER_ROW_HEIGHT);
      return;
    }

    int layerCount = 0;
    try
    {
      // column edge
      layerCount = m_gridView.getModel().getDataAccess().getLayerCount(0);
    }
    catch (EdgeOutOfRangeException eoore)
    {
      m_gridView.getErrorHandler().log("edge out of range", getClass().getName(), METHOD_SET_PREFERRED_COLUMN_HEADER_ROW_HEIGHT);
    }

    // If the layer count cannot be read, it stays 0 and every layer is rejected.
    if ( layer<0 ||  layer>=layerCount )
    {
      m_gridView.getErrorHandler().log("invalid row index", getClass().getName(), METHOD_SET_PREFERRED_COLUMN_HEADER_ROW_HEIGHT);
      return;
    }

    if ( height<0  &&  height!=-1)
    {
      m_gridView.getErrorHandler().log("invalid row height", getClass().getName(), METHOD_SET_PREFERRED_COLUMN_HEADER_ROW_HEIGHT);
      return;
    }

    QDR    ruleQDR = null;       // rule QDR
    DataAccess	dataAccess = m_gridView.getModel().getDataAccess();
    if (dataAccess == null) {
      m_gridView.getErrorHandler().log("null DataAccess", getClass().getName(), METHOD_SET_PREFERRED_COLUMN_HEADER_ROW_HEIGHT);
      return;
    }

    QDR layerQDR = null;
    // Edge 0 is the column edge. The rule is keyed on the layer's QDR, so one size covers the
    // whole header row of that layer.
    try
    {
      // QDR of the layer on the column edge
      layerQDR = dataAccess.getLayerQDR(0, layer, 0);
    }
    catch (EdgeOutOfRangeException eoore)
    {
      // Unlike the count lookup above, a failure here ends the call without updating the cache or
      // writing a rule.
      m_gridView.getErrorHandler().error(eoore, getClass().getName(), METHOD_SET_PREFERRED_COLUMN_HEADER_ROW_HEIGHT);
      return;
    }
    catch (LayerOutOfRangeException looore)
    {
      m_gridView.getErrorHandler().error(looore, getClass().getName(), METHOD_SET_PREFERRED_COLUMN_HEADER_ROW_HEIGHT);
      return;
    }

    ruleQDR = layerQDR;
    if (ruleQDR == null)
    {
      m_gridView.getErrorHandler().log("null QDR", getClass().getName(), METHOD_SET_PREFERRED_COLUMN_HEADER_ROW_HEIGHT);
      return;
    }

    // update cache

    getPreferredColumnHeaderRowHeightsCache()[layer] = height;

    // The cache is written before the rule, so the next get returns height without resolving.
    createLayerBasedColumnHeaderRowHeightRule(ruleQDR,height);
  }

  /**
   * Gets the preferred row height for the column header row at layer <code>layer</code>.
   * The height is specified in pixels.
   * @param layer <code>int</code> of layer index
   * @return <code>int</code> of height of column header row at layer if set - else -1
   * @see #setCalculatedColumnHeaderRowHeight
   * @see #getCalculatedColumnHeaderRowHeight
   * @see #setPreferredColumnHeaderRowHeight
   */
  public int getPreferredColumnHeaderRowHeight (int layer)
  {

    if ( m_gridView.getModel() == null )
    {
      m_gridView.getErrorHandler().log("null Model", getClass().getName(), METHOD_GET_PREFERRED_COLUMN_HEADER_ROW_HEIGHT);
      return -1;
    }

    int layerCount = 0;

    try
    {
      // column edge
      layerCount = m_gridView.getModel().getDataAccess().getLayerCount(0);
    }
    catch (EdgeOutOfRangeException eoore)
    {
      m_gridView.getErrorHandler().log("edge out of range", getClass().getName(), METHOD_GET_PREFERRED_COLUMN_HEADER_ROW_HEIGHT);
    }

    if ( layer<0 ||  layer>=layerCount )
    {
      m_gridView.getErrorHandler().log("invalid row index", getClass().getName(), METHOD_GET_PREFERRED_COLUMN_HEADER_ROW_HEIGHT);
      return -1;
    }

    // use the cached value when present (-2 marks an uninitialized entry)

    if (m_preferredColumnHeaderRowHeightsCache != null  && m_preferredColumnHeaderRowHeightsCache[layer] != -2 )
      return m_preferredColumnHeaderRowHeightsCache[layer];

    int result = -1;

    QDR    ruleQDR = null;
    DataAccess	dataAccess;
    if (m_preferredColumnHeaderRowHeights != null && m_preferredColumnHeaderRowHeights.getCount() > 0)
    {
      dataAccess = m_gridView.getModel().getDataAccess();
      if (dataAccess == null) {
        m_gridView.getErrorHandler().log("null DataAccess", getClass().getName(), METHOD_GET_PREFERRED_COLUMN_HEADER_ROW_HEIGHT);
        return -1;
      }

      QDR layerQDR = null;
      try
      {
        // QDR of the layer on the column edge
        layerQDR = dataAccess.getLayerQDR(0, layer, 0);
      }
      catch (EdgeOutOfRangeException eoore)
      {
        m_gridView.getErrorHandler().error(eoore, getClass().getName(), METHOD_GET_PREFERRED_COLUMN_HEADER_ROW_HEIGHT);
        return -1;
      }
      catch (LayerOutOfRangeException looore)
      {
        m_gridView.getErrorHandler().error(looore, getClass().getName(), METHOD_GET_PREFERRED_COLUMN_HEADER_ROW_HEIGHT);
        return -1;
      }

      ruleQDR = layerQDR;
      if (ruleQDR == null)
      {
        m_gridView.getErrorHandler().log("null QDR", getClass().getName(), METHOD_GET_PREFERRED_COLUMN_HEADER_ROW_HEIGHT);
        return -1;
      }

      // Application 2 reads the row height field of the resolved sizing.
      result = _getSize(ruleQDR, getPreferredColumnHeaderRowHeights(), 2);
    }

    getPreferredColumnHeaderRowHeightsCache()[layer] = result;

    return result;
  }

  /**
   * Sets preferred row header column width for the layer <code>layer</code>
   * in row header columns.
   * The width is specified in pixels.
   *
   * @param layer <code>int</code> of layer index
   * @param width pixel width
   * @see #setCalculatedRowHeaderColumnWidth
   * @see #getCalculatedRowHeaderColumnWidth
   * @see #getPreferredRowHeaderColumnWidth
   */
  public void setPreferredRowHeaderColumnWidth (int layer, int width)
  {
    if ( m_gridView.getModel() == null )
    {
      m_gridView.getErrorHandler().log("null Model", getClass().getName(), METHOD_SET_PREFERRED_ROW_HEADER_COLUMN_WIDTH);
      return;
    }

    int layerCount = 0;

    try
    {
      // row edge
      layerCount = m_gridView.getModel().getDataAccess().getLayerCount(1);
    }
    catch (EdgeOutOfRangeException eoore)
    {
      m_gridView.getErrorHandler().log("edge out of range", getClass().getName(), METHOD_SET_PREFERRED_ROW_HEADER_COLUMN_WIDTH);
    }

    if ( layer<0 ||  layer>=layerCount )
    {
      m_gridView.getErrorHandler().log("invalid column index", getClass().getName(), METHOD_SET_PREFERRED_ROW_HEADER_COLUMN_WIDTH);
      return;
    }

    if ( width<0  &&  width!=-1)
    {
      m_gridView.getErrorHandler().log("invalid column width", getClass().getName(), METHOD_SET_PREFERRED_ROW_HEADER_COLUMN_WIDTH);
      return;
    }

    QDR    ruleQDR = null;       // rule QDR
    DataAccess	dataAccess = m_gridView.getModel().getDataAccess();
    if (dataAccess == null) {
      m_gridView.getErrorHandler().log("null DataAccess", getClass().getName(), METHOD_SET_PREFERRED_ROW_HEADER_COLUMN_WIDTH);
      return;
    }

    // Edge 1 is the row edge; the rule is keyed on the layer's QDR, so one width covers the whole
    // header column of that layer.
    QDR layerQDR = null;
    try
    {
      // QDR of the layer on the row edge
      layerQDR = dataAccess.getLayerQDR(1, layer, 0);
    }
    catch (EdgeOutOfRangeException eoore)
    {
      m_gridView.getErrorHandler().error(eoore, getClass().getName(), METHOD_SET_PREFERRED_ROW_HEADER_COLUMN_WIDTH);
      return;
    }
    catch (LayerOutOfRangeException looore)
    {
      m_gridView.getErrorHandler().error(looore, getClass().getName(), METHOD_SET_PREFERRED_ROW_HEADER_COLUMN_WIDTH);
      return;
    }

    ruleQDR = layerQDR;
    if (ruleQDR == null)
    {
      m_gridView.getErrorHandler().log("null QDR", getClass().getName(), METHOD_SET_PREFERRED_ROW_HEADER_COLUMN_WIDTH);
      return;
    }

    // update cache

    getPreferredRowHeaderColumnWidthsCache()[layer] = width;

    createLayerBasedRowHeaderColumnWidthRule(ruleQDR,width);
  }

  /**
   * Gets preferred row header column width for the layer <code>layer</code> row header column.
   * @param layer <code>int</code> of layer index
   * @return if set, returns width of layer of row header column in pixels - else returns -1
   * @see #setCalculatedRowHeaderColumnWidth
   * @see #getCalculatedRowHeaderColumnWidth
   * @see #setPreferredRowHeaderColumnWidth
   */
  public int getPreferredRowHeaderColumnWidth (int layer)
  {

    if ( m_gridView.getModel() == null )
    {
      m_gridView.getErrorHandler().log("null Model", getClass().getName(), METHOD_GET_PREFERRED_ROW_HEADER_COLUMN_WIDTH);
      return -1;
    }

    int layerCount = 0;

    try
    {
      // row edge
      layerCount = m_gridView.getModel().getDataAccess().getLayerCount(1);
    }
    catch (EdgeOutOfRangeException eoore)
    {
      m_gridView.getErrorHandler().log("edge out of range", getClass().getName(), METHOD_GET_PREFERRED_ROW_HEADER_COLUMN_WIDTH);
    }

    if ( layer<0 ||  layer>=layerCount )
    {
      m_gridView.getErrorHandler().log("invalid column index", getClass().getName(), METHOD_GET_PREFERRED_ROW_HEADER_COLUMN_WIDTH);
      return -1;
    }

    // use the cached value when present (-2 marks an uninitialized entry)

    if (m_preferredRowHeaderColumnWidthsCache != null  && m_preferredRowHeaderColumnWidthsCache[layer] != -2 )
      return m_preferredRowHeaderColumnWidthsCache[layer];

    int result = -1;

    QDR    ruleQDR = null;
    DataAccess	dataAccess;
    if (m_preferredRowHeaderColumnWidths != null && m_preferredRowHeaderColumnWidths.getCount() > 0)
    {
      dataAccess = m_gridView.getModel().getDataAccess();
      if (dataAccess == null) {
        m_gridView.getErrorHandler().log("null DataAccess", getClass().getName(), METHOD_GET_PREFERRED_ROW_HEADER_COLUMN_WIDTH);
        return -1;
      }

      QDR layerQDR = null;
      try
      {
        // QDR of the layer on the row edge
        layerQDR = dataAccess.getLayerQDR(1, layer, 0);
      }
      catch (EdgeOutOfRangeException eoore)
      {
        m_gridView.getErrorHandler().error(eoore, getClass().getName(), METHOD_GET_PREFERRED_ROW_HEADER_COLUMN_WIDTH);
        return -1;
      }
      catch (LayerOutOfRangeException looore)
      {
        m_gridView.getErrorHandler().error(looore, getClass().getName(), METHOD_GET_PREFERRED_ROW_HEADER_COLUMN_WIDTH);
        return -1;
      }

      ruleQDR = layerQDR;
      if (ruleQDR == null)
      {
        m_gridView.getErrorHandler().log("null QDR", getClass().getName(), METHOD_GET_PREFERRED_ROW_HEADER_COLUMN_WIDTH);
        return -1;
      }

      // Application 3 reads the column width field of the resolved sizing.
      result = _getSize(ruleQDR, getPreferredRowHeaderColumnWidths(), 3);
    }

    getPreferredRowHeaderColumnWidthsCache()[layer] = result;

    return result;
  }

  /**
   Returns the height of the specified column header row in this
   <code>Crosstab</code>. The preferred column header row height is used
   if it is not -1; otherwise the calculated height is used if it is not -1;
   otherwise the default column header row height is used.
   The result is limited to the minimum and maximum cell height of the view.

   @param row index of row

   @return height of the specified column header row in pixels

   @see #setDefaultColumnHeaderRowHeight
   @see #setDefaultRowHeight

   */
  public int getColumnHeaderRowHeight(int row)
  {
    // The order is preferred, then calculated, then default, and only -1 counts as unset, so a
    // preferred 0 is kept and then raised to the minimum. The minimum is applied before the
    // maximum, so if the minimum exceeds the maximum the maximum wins: min 30 and max 25 give 25.
    // With preferred -1, calculated -1, default 20 and limits 5 to 100, the result is 20.
    int    result = getPreferredColumnHeaderRowHeight(row);       // may be -1 or a valid int

    if (result == -1)
    {

      // fall back to calculated height

      result = getCalculatedColumnHeaderRowHeight(row);

      // fall back to default height

      if (result == -1)
        result = getDefaultColumnHeaderRowHeight();
    }

    // check against minimum cell height

    if (result < m_gridView.getCellMinHeight())
      result = m_gridView.getCellMinHeight();

    // check against maximum cell height

    if (result > m_gridView.getCellMaxHeight())
      result = m_gridView.getCellMaxHeight();

    return result;
  }

  /**
   Returns the width of the specified row header column
   in this <code>Crosstab</code>. The preferred row header column width is used
   if it is not -1; otherwise the calculated width is used if it is not -1;
   otherwise the default row header column width is used.
   The result is limited to the minimum and maximum cell width of the view.

   @param column index of column

   @return width of the specified row header column in pixels

   @see #setDefaultRowHeaderColumnWidth
   @see #setDefaultColumnWidth
   */
  public int getRowHeaderColumnWidth(int column)
  {
    // Same fallback and clamping order as getColumnHeaderRowHeight, with the cell width limits.
    int    result = getPreferredRowHeaderColumnWidth(column);       // may be -1 or a valid int

    if (result == -1)
    {

      // fall back to calculated width

      result = getCalculatedRowHeaderColumnWidth(column);

      // fall back to default width

      if (result == -1)
        result = getDefaultRowHeaderColumnWidth();
    }

    // check against minimum cell width

    if (result < m_gridView.getCellMinWidth())
        result = m_gridView.getCellMinWidth();

    // check against maximum cell width

    if (result > m_gridView.getCellMaxWidth())
        result = m_gridView.getCellMaxWidth();

    return result;
  }

  /**
   * Map a context expressed as a Hashtable.
   *
   * @param ht <code>Hashtable</code> of name/value pairs
   */
  public void setContext(Hashtable ht)
  {
    // The table is stored as given, so later changes to ht are seen by XML reading and writing.
    this.m_context = ht;
  }

  /**
   * Get XML representation.
   *
   * @param  full <code>boolean</code> set to 'true' to write all properties, including those whose values equal their defaults
   * @return ObjectNode representing this sizing manager, or null when nothing is written
   */
  public ObjectNode getXML(boolean full)
  {
    // Returns null when every default equals its initial value and no bundle has a rule, so a
    // caller can leave the node out. With full true the four default sizes are always written.
    ObjectNode obj = new ObjectNode("SizingManager");
    ContainerNode cn;
    boolean doObj = false;

    if (full || getDefaultColumnWidth() != d_defaultColumnWidth)
    {
      obj.addProperty("defColW", getDefaultColumnWidth());
      doObj = true;
    }

    if (full || getDefaultRowHeight() != d_defaultRowHeight)
    {
      obj.addProperty("defRowH", getDefaultRowHeight());
      doObj = true;
    }

    if (full || getDefaultColumnHeaderRowHeight() != d_defaultColumnHeaderRowHeight)
    {
      obj.addProperty("defColHdrRowH", getDefaultColumnHeaderRowHeight());
      doObj = true;
    }

    if (full || getDefaultRowHeaderColumnWidth() != d_defaultRowHeaderColumnWidth)
    {
      obj.addProperty("defRowHdrColW", getDefaultRowHeaderColumnWidth());
      doObj = true;
    }

    // The non-total width is written only when its bundle exists and holds a set width, even when
    // full is true; -1 is never written.
    if ((full || m_defNonTotalColWidthBundle != null))
    {
      if (m_defNonTotalColWidthBundle != null)
      {
        int width = getDefaultNonTotalColumnWidth();
        if (width != -1)
        {
          obj.addProperty(DEF_NON_TOT_COL_W, getDefaultNonTotalColumnWidth());
          doObj = true;
        }
      }
    }

    cn = new ContainerNode("ColBundle");
    boolean isColBundleUsed = false;
    RuleBundle colBundle = null;
    if (m_preferredColumnWidths != null)
    {

      colBundle = m_preferredColumnWidths;
      for (int i = 0; i < colBundle.getCount(); i++)
      {
        ObjectNode oc = new ObjectNode("SizingDiscRule");

        DiscriminatorRule c = (DiscriminatorRule)colBundle.getRule(i);
        // Each rule gets m_context before its discriminator produces XML.
        if (m_context != null)
          c.setContext(m_context);

        // Column rules may hold composite discriminators from totals and measure rules, so any
        // DiscriminatorXML is accepted. Rules whose discriminator cannot produce XML are logged
        // and left out.
        if (c.getDiscriminator() instanceof DiscriminatorXML)
        {
            DiscriminatorXML dxml = (DiscriminatorXML)c.getDiscriminator();
            oc.addProperty(dxml.getXML(full, null, true));

            ViewSizing vs = (ViewSizing)c.getFixedMergeable();

            // save width of size
            oc.addProperty("ColW", vs.getColumnWidth(), false);

            if (c != null)
            {
              cn.addContainedObject(oc);
              isColBundleUsed = true;
            }
        }
        else
        {
          m_gridView.getErrorHandler().log("could not save discriminator XML", getClass().getName(), "getXML(boolean allProperties)");
        }
    }
    }
    if (isColBundleUsed)
    {
      obj.addContainer(cn);
      doObj = true;
    }

    cn = new ContainerNode("RowBundle");
    boolean isRowBundleUsed = false;
    RuleBundle rowBundle = null;
    if (m_preferredRowHeights != null)
    {
      rowBundle = m_preferredRowHeights;
      for (int i = 0; i < rowBundle.getCount(); i++)
      {
        ObjectNode oc = new ObjectNode("SizingDiscRule");
        DiscriminatorRule c = (DiscriminatorRule)rowBundle.getRule(i);
        if (m_context != null)
          c.setContext(m_context);
        // This bundle is filled by _createRule without an extra discriminator, so its rules carry
        // a QDRDiscriminator; setXML reads them back as QDRDisc.
        QDRDiscriminator qd;

        // get discriminator and its XML node
            qd = (QDRDiscriminator)c.getDiscriminator();
            oc.addProperty(qd.getXML(full, null, true));

        // get ViewSizing

            ViewSizing vs = (ViewSizing)c.getFixedMergeable();

            // save height of size
            oc.addProperty("RowH", vs.getRowHeight(), false);


        if (c != null)
        {
          cn.addContainedObject(oc);
          isRowBundleUsed = true;
        }
      }
    }
    if (isRowBundleUsed)
    {
      obj.addContainer(cn);
      doObj = true;
    }

    cn = new ContainerNode(COLUMN_HEADER_BUNDLE_NAME);
    boolean isColumnHeaderBundleUsed = false;
    RuleBundle columnHeaderBundle = null;
    if (m_preferredColumnHeaderRowHeights != null)
    {
      columnHeaderBundle = m_preferredColumnHeaderRowHeights;
      for (int i = 0; i < columnHeaderBundle.getCount(); i++)
      {
        ObjectNode oc = new ObjectNode("SizingDiscRule");
        DiscriminatorRule c = (DiscriminatorRule)columnHeaderBundle.getRule(i);
        if (m_context != null)
          c.setContext(m_context);
        // Filled only through _createRule without an extra discriminator, so the cast matches
        // every rule this class adds.
        QDRDiscriminator qd;

        // get discriminator and its XML node
            qd = (QDRDiscriminator)c.getDiscriminator();
            oc.addProperty(qd.getXML(full, null, true));

            // get ViewSizing

            ViewSizing vs = (ViewSizing)c.getFixedMergeable();

            // save height of size
            oc.addProperty("RowH", vs.getRowHeight(), false);

        if (c != null)
        {
          cn.addContainedObject(oc);
          isColumnHeaderBundleUsed = true;
        }
      }
    }
    if (isColumnHeaderBundleUsed)
    {
      obj.addContainer(cn);
      doObj = true;
    }

    cn = new ContainerNode(ROW_HEADER_BUNDLE_NAME);
    boolean isRowHeaderBundleUsed = false;
    RuleBundle rowHeaderBundle = null;
    if (m_preferredRowHeaderColumnWidths != null)
    {
      rowHeaderBundle = m_preferredRowHeaderColumnWidths;
      for (int i = 0; i < rowHeaderBundle.getCount(); i++)
      {
        ObjectNode oc = new ObjectNode("SizingDiscRule");
        DiscriminatorRule c = (DiscriminatorRule)rowHeaderBundle.getRule(i);
        if (m_context != null)
          c.setContext(m_context);
        // Filled only through _createRule without an extra discriminator, so the cast matches
        // every rule this class adds.
        QDRDiscriminator qd;

        // get discriminator and its XML node
            qd = (QDRDiscriminator)c.getDiscriminator();
            oc.addProperty(qd.getXML(full, null, true));

        // get ViewSizing

            ViewSizing vs = (ViewSizing)c.getFixedMergeable();

            // save width of size
            oc.addProperty("ColW", vs.getColumnWidth(), false);

        if (c != null)
        {
          cn.addContainedObject(oc);
          isRowHeaderBundleUsed = true;
        }
      }
    }
    if (isRowHeaderBundleUsed)
    {
      obj.addContainer(cn);
      doObj = true;
    }

    return doObj?obj:null;
  }

  /**
   * Set the object state from the specified XML representation.
   *
   * @param rec <code>ObjectNode</code> representing this sizing manager
   */
  public void setXML(ObjectNode rec)
  {


        XMLContext context;
        if ((m_context != null) && (m_context.containsKey("xml_context")))
          context = (XMLContext) m_context.get("xml_context");
        else
          context = new XMLContext(new ObjectScope(), false);

        if (context.getScope() == null) {
          context.setScope(new ObjectScope());
        }


        PropertyNode widthProp;
        PropertyNode heightProp;

        // Default sizes are applied before any bundle is read; each setter may notify the view.
        if ((widthProp = rec.getProperty("defColW")) != null)
          setDefaultColumnWidth(widthProp.getValueAsInteger());
        if ((heightProp = rec.getProperty("defRowH")) != null)
          setDefaultRowHeight(heightProp.getValueAsInteger());
        if ((heightProp = rec.getProperty("defColHdrRowH")) != null)
          setDefaultColumnHeaderRowHeight(heightProp.getValueAsInteger());
        if ((widthProp = rec.getProperty("defRowHdrColW")) != null)
          setDefaultRowHeaderColumnWidth(widthProp.getValueAsInteger());
        // Must stay after defColW. setDefaultColumnWidth drops the non-total bundle, so reading
        // defColW after this line would discard the non-total width just restored.
        if ((widthProp = rec.getProperty(DEF_NON_TOT_COL_W)) != null)
          setDefaultNonTotalColumnWidth(widthProp.getValueAsInteger());

        ContainerNode cn = rec.getContainer("ColBundle");
        ObjectNode    crs;
        if (cn != null)
        {
          // Loaded rules are added to the existing bundle rather than replacing it. _createRule
          // only removes earlier rules that apply to the same QDR.
          if (m_preferredColumnWidths == null)
          {
            m_preferredColumnWidths = new RuleBundle();
          }
          for (Enumeration e = cn.getContainedObject();
                     e.hasMoreElements();)
          {
            crs = (ObjectNode) e.nextElement();
            if (crs != null)
            {
              ObjectNode rc = crs.getPropertyValueAsObjectNode();

              PropertyNode cw;
              // QDRDisc rules are rebuilt through _createRule with set operator 4, as measure and
              // column rules are. ComposDisc rules, written by getXML for totals and measure
              // rules, are rebuilt as read and added without removing earlier matches. Nodes with
              // any other name are skipped.
              if ("QDRDisc".equals(rc.getName()))
              {
                QDRDiscriminator qd = new QDRDiscriminator();
                qd.setXML(rc, null, null, 0);
                QDR qdr = qd.getQDR();

                if ((cw = crs.getProperty("ColW")) != null)
                {
                  _createRule(qdr, getPreferredColumnWidths(), cw.getValueAsInteger(), 1, 4);
                }
              }
              else if (rc.getName().equals("ComposDisc"))
                {
                    CompositeDiscriminator compDisc = new CompositeDiscriminator();

                    // The context is set before setXML so the composite can use it while parsing.
                    if (m_context != null)
                      compDisc.setContext(m_context);
                    compDisc.setXML(rc, null, null, 0);

                    if ((cw = crs.getProperty("ColW")) != null)
                    {
                      ViewSizing vs = new ViewSizing(-1, -1);
                      vs.setColumnWidth(cw.getValueAsInteger());
                      DiscriminatorRule dr = new DiscriminatorRule(compDisc, vs);
                      getPreferredColumnWidths().addRule(dr);
                    }
                }
            }
          }
        }

        cn = rec.getContainer("RowBundle");
        if (cn != null)
        {
          if (m_preferredRowHeights == null)
          {
            m_preferredRowHeights = new RuleBundle();
          }
          for (Enumeration e = cn.getContainedObject();
                     e.hasMoreElements();)
          {
            crs = (ObjectNode) e.nextElement();
            if (crs != null)
            {
              // Only a QDRDisc discriminator is read back here. This matches getXML, which writes
              // every row rule from a QDRDiscriminator.
              ObjectNode rc = crs.getPropertyValueAsObjectNode("QDRDisc", true);
              PropertyNode rh;

              QDRDiscriminator qd = new QDRDiscriminator();
              qd.setXML(rc, null, null, 0);
              QDR qdr = qd.getQDR();

              if ((rh = crs.getProperty("RowH")) != null)
              {
                // Row rules are rebuilt with set operator 3, the one createIndividualRowHeightRule
                // uses.
                _createRule(qdr, getPreferredRowHeights(), rh.getValueAsInteger(), 0, 3);
              }
            }
          }
        }


        cn = rec.getContainer(COLUMN_HEADER_BUNDLE_NAME);
        if (cn != null)
        {
          if (m_preferredColumnHeaderRowHeights == null)
          {
            m_preferredColumnHeaderRowHeights = new RuleBundle();
          }
          for (Enumeration e = cn.getContainedObject();
                     e.hasMoreElements();)
          {
            crs = (ObjectNode) e.nextElement();
            if (crs != null)
            {
              ObjectNode rc = crs.getPropertyValueAsObjectNode("QDRDisc", true);
              PropertyNode rh;

              QDRDiscriminator qd = new QDRDiscriminator();
              qd.setXML(rc, null, null, 0);
              QDR qdr = qd.getQDR();

              if ((rh = crs.getProperty("RowH")) != null)
              {
                _createRule(qdr, getPreferredColumnHeaderRowHeights(), rh.getValueAsInteger(), 2, 3);
              }
            }
          }
        }

        cn = rec.getContainer(ROW_HEADER_BUNDLE_NAME);
        if (cn != null)
        {
          if (m_preferredRowHeaderColumnWidths == null)
          {
            m_preferredRowHeaderColumnWidths = new RuleBundle();
          }
          for (Enumeration e = cn.getContainedObject();
                     e.hasMoreElements();)
          {
            crs = (ObjectNode) e.nextElement();
            if (crs != null)
        {
              ObjectNode rc = crs.getPropertyValueAsObjectNode("QDRDisc", true);
              PropertyNode rh;

              QDRDiscriminator qd = new QDRDiscriminator();
              qd.setXML(rc, null, null, 0);
              QDR qdr = qd.getQDR();

              if ((rh = crs.getProperty("ColW")) != null)
        {
                _createRule(qdr, getPreferredRowHeaderColumnWidths(), rh.getValueAsInteger(), 3, 3);
        }
      }
    }
    }

    // All four caches are dropped after loading because they may hold values resolved from the
    // rules in place before this call. doSizing then lays out the view with the loaded rules.
    clearPreferredRowHeightsCache();
    clearPreferredColumnWidthsCache();
    clearPreferredColumnHeaderRowHeightsCache();
    clearPreferredRowHeaderColumnWidthsCache();
    m_gridView.doSizing();
  }


  // PROTECTED

  /**
   * Create a column header row height rule on the QDR of a column edge layer.
   * @see #setPreferredColumnHeaderRowHeight
   */
  protected void createLayerBasedColumnHeaderRowHeightRule(QDR qdr, int height)
  {
    _createRule(qdr, getPreferredColumnHeaderRowHeights(), height, 2, 3);

  }

  /**
   * Create a row header column width rule on the QDR of a row edge layer.
   *
   * @see #setCalculatedRowHeaderColumnWidth
   * @see #setPreferredRowHeaderColumnWidth
   */
  protected void createLayerBasedRowHeaderColumnWidthRule (QDR qdr, int width)
  {
    _createRule(qdr, getPreferredRowHeaderColumnWidths(), width, 3, 3 );
  }
  /**
   * Create a column width rule for a member of the measure dimension.
   * The member may be a <code>QDRMember</code> or a <code>String</code>.
   */
  protected void createMeasureBasedColumnWidthRule (String measureDim, Object measureDimMember, int width)
  {
    QDR ruleQDR = null;
    // Only type and data of a QDRMember are carried into the rule's member. Member types other
    // than QDRMember and String are logged and no rule is written.
    if (measureDimMember instanceof QDRMember)
    {
        QDRMember measureQDRM = (QDRMember) measureDimMember;
        // copy only type and data of the member for use in the rule
        QDRMember ruleQDRM = new QDRMember(measureQDRM.getType(),measureQDRM.getData());
        ruleQDR = new QDR(measureDim,measureDim,ruleQDRM);
    }
    else if (measureDimMember instanceof String)
    {
        ruleQDR = new QDR(measureDim,measureDim,(String)measureDimMember);
    }
    else
    {
        m_gridView.getErrorHandler().log("invalid type for measureDimMember", getClass().getName(), METHOD_CREATE_MEASURE_BASED_COLUMN_WIDTH_RULE);
        return;
    }

    // Combined with the totals discriminator, written under TOTALS_RELATION 0 and set operator 4.
    _createRule(ruleQDR, getPreferredColumnWidths(), width, 1, 4, getTotalsDiscriminator(), false);
  }

  /**
   * Create a row height rule for a member of the measure dimension.
   * The member may be a <code>QDRMember</code> or a <code>String</code>.
   */

   protected void createMeasureBasedRowHeightRule (String measureDim, Object measureDimMember, int height)
  {
    QDR ruleQDR = null;
    if (measureDimMember instanceof QDRMember)
    {
        QDRMember measureQDRM = (QDRMember) measureDimMember;
        // copy only type and data of the member for use in the rule
        QDRMember ruleQDRM = new QDRMember(measureQDRM.getType(),measureQDRM.getData());
        ruleQDR = new QDR(measureDim,measureDim,ruleQDRM);
    }
    else if (measureDimMember instanceof String)
    {
        ruleQDR = new QDR(measureDim,measureDim,(String)measureDimMember);
    }
    else
    {
        m_gridView.getErrorHandler().log("invalid type for measureDimMember", getClass().getName(), METHOD_CREATE_MEASURE_BASED_ROW_HEIGHT_RULE);
        return;
    }

    // Unlike the column variant, no totals discriminator is added.
    _createRule(ruleQDR, getPreferredRowHeights(), height, 0, 4);
  }

  /**
   * Create a row height rule on the QDR of a row.
   *
   * @see #setPreferredRowHeight
   */
  protected void createIndividualRowHeightRule(QDR qdr, int height)
  {
    _createRule(qdr, getPreferredRowHeights(), height, 0, 3);

  }

  // PRIVATE

  // application: 0 row height, 1 column width, 2 column header row height, 3 row header column width
  private int _getSize(QDR qdr, RuleBundle bundle, int application)
  {
    // Without a context, the other overload creates an empty one.
    return _getSize(qdr, bundle, application, null);
  }

  /**
   * Resolves one size for qdr from the bundle. application picks the field that is read: 0 row
   * height, 1 column width, 2 column header row height, 3 row header column width. Returns -1 when
   * resolution yields nothing or the chosen field is not set.
   */
  private int _getSize(QDR qdr, RuleBundle bundle, int application, RuleContext rc)
  {
    if (rc == null)
      rc = new RuleContext();
    // A context passed in keeps its entries, such as the TOTALS_RELATION that
    // getPreferredColumnWidth puts in; only the QDR key is added or overwritten.
    rc.put("QDR", qdr);

    ViewSizing result = null;

    ViewSizing vs = new ViewSizing(-1, -1);

    // consult default non total column width rule

    if (application == 1  &&  m_defNonTotalColWidthBundle != null)
    {
      // For column widths the default non-total bundle takes part in resolution alongside the
      // column bundle. A non-total column with no rule of its own can therefore still resolve to
      // the default non-total width. This also holds when the column bundle is empty.
      Vector v = new Vector();
      v.add(m_defNonTotalColWidthBundle);
      v.add(bundle);
      result = (ViewSizing) ResolutionService.resolveRules(rc, vs, v);
    }
    else // regular rule resolution
    {
      result = (ViewSizing) ResolutionService.resolveRules(rc, vs, bundle);
    }

    // A null result is logged and reported as -1, the same value callers treat as "no preferred
    // size", so they fall back to calculated or default sizes.
    if (result == null)
    {
      m_gridView.getErrorHandler().log("RuleException when resolving rules", getClass().getName(), METHOD_GET_SIZE);
      return -1;
    }

    switch (application)
    {
      case 0:
      case 2:
        return (result.isRowHeightUsed()?result.getRowHeight():-1);
      case 1:
      case 3:
        return (result.isColumnWidthUsed()?result.getColumnWidth():-1);
      default:
        m_gridView.getErrorHandler().log("invalid argument - application", getClass().getName(), METHOD_GET_SIZE);
        return -1;
    }
  }

  private void _createRule(QDR ruleQDR, RuleBundle bundle, int size, int ruleApplication, int qdrDiscSetOperator)
  {
    _createRule(ruleQDR, bundle, size, ruleApplication, qdrDiscSetOperator, null, false);
  }

  /**
   * Replaces any rule in bundle that applies to ruleQDR with one carrying size. ruleApplication
   * uses the same codes as _getSize and is also passed to updateSizes. qdrDiscSetOperator goes
   * unchanged to the QDR discriminator: 3 for individual row and header layer rules, 4 for measure
   * and column rules. When andDisc is given, the QDR discriminator is combined with it using
   * composite operator 0.
   */
  private void _createRule(QDR ruleQDR, RuleBundle bundle, int size, int ruleApplication, int qdrDiscSetOperator, Discriminator andDisc, boolean andDiscNotResult)
  {
    RuleContext rr = new RuleContext();
    rr.put("QDR", ruleQDR);
    // TOTALS_RELATION must match the value used at lookup. getPreferredColumnWidth puts 1 for
    // total slices and 0 otherwise, so a totals-column rule (andDiscNotResult true) is removed
    // under the same context it is resolved under.
    if (andDiscNotResult)
      rr.put("TOTALS_RELATION", new Integer(1));
    else
      rr.put("TOTALS_RELATION", new Integer(0));

    try
    {
      // Removing first makes repeated calls for the same QDR replace the size instead of piling up
      // rules. A RuleException here is only logged and the new rule is still added.
      bundle.removeRulesThatApply(rr, null); // remove old rule associated with QDR
    }
    catch (RuleException re)
    {
      m_gridView.getErrorHandler().log("RuleException when removing previous rule", getClass().getName(), METHOD_CREATE_RULE);
    }

    // construct sizing information

    ViewSizing    r = new ViewSizing();
    switch (ruleApplication)
    {
      case 0:
      case 2:
        r.setRowHeight(size);
        break;
      case 1:
      case 3:
        r.setColumnWidth(size);
        break;
      default:
        m_gridView.getErrorHandler().log("invalid ruleApplication", getClass().getName(), METHOD_CREATE_RULE);
        return;
    }

    // construct discriminator information

    QDRDiscriminator qdrDisc = new QDRDiscriminator();
    qdrDisc.setQDR(ruleQDR);

    qdrDisc.setSetOperator(qdrDiscSetOperator);

    Discriminator disc = null;
    if (andDisc == null)
      disc = qdrDisc;
    else
      disc = new CompositeDiscriminator(qdrDisc, andDisc, 0);

    DiscriminatorRule vr = new DiscriminatorRule(disc, r);

    // finish with this rule

    bundle.addRule(vr);
    // Notifies the view with the same code as the rule; setDefaultNonTotalColumnWidth uses 1 for
    // column widths in the same way.
    m_gridView.updateSizes(ruleApplication);
  }

  // internal operation used by clone
  protected static void copyMembersForClone(CrosstabRuleSizing src, CrosstabRuleSizing dest) {
    GridViewRuleSizing.copyMembersForClone(src, dest);
    if (src.m_preferredRowHeaderColumnWidths != null)
      dest.m_preferredRowHeaderColumnWidths = (RuleBundle) src.m_preferredRowHeaderColumnWidths.clone();
    if (src.m_preferredColumnHeaderRowHeights != null)
      dest.m_preferredColumnHeaderRowHeights = (RuleBundle) src.m_preferredColumnHeaderRowHeights.clone();
    if (src.m_defNonTotalColWidthBundle != null)
      dest.m_defNonTotalColWidthBundle = (RuleBundle) src.m_defNonTotalColWidthBundle.clone();
    dest.m_context = src.m_context;
  }

  protected RuleBundle getPreferredRowHeaderColumnWidths()
  {
    if (m_preferredRowHeaderColumnWidths == null)
      m_preferredRowHeaderColumnWidths = new RuleBundle();
    return m_preferredRowHeaderColumnWidths;
  }

  protected RuleBundle getPreferredColumnHeaderRowHeights()
  {
    if (m_preferredColumnHeaderRowHeights == null)
      m_preferredColumnHeaderRowHeights = new RuleBundle();
    return m_preferredColumnHeaderRowHeights;
  }

  protected int[] getPreferredColumnHeaderRowHeightsCache()
  {
    if (m_preferredColumnHeaderRowHeightsCache == null)
      createPreferredColumnHeaderRowHeightsCache();

    return m_preferredColumnHeaderRowHeightsCache;
  }

  protected void createPreferredColumnHeaderRowHeightsCache()
  {
    int layerCount = 0;

    try
    {
      // column edge
      layerCount = m_gridView.getModel().getDataAccess().getLayerCount(0);
    }
    catch (EdgeOutOfRangeException eoore)
    {
      m_gridView.getErrorHandler().log("edge out of range", getClass().getName(), METHOD_CREATE_PREFERRED_COLUMN_HEADER_ROW_HEIGHTS_CACHE);
    }

    // Sized to the current layer count and filled with -2, so each entry is resolved on first
    // read; a failed lookup gives length 0. Entries are indexed by layer, so the cache must be
    // dropped whenever the layer count can change, as dataChanged and dataSourceChanged do.
    m_preferredColumnHeaderRowHeightsCache = new int[layerCount];
    for (int i=0; i<layerCount; i++)
      m_preferredColumnHeaderRowHeightsCache[i] = -2;
  }

  protected void clearPreferredColumnHeaderRowHeightsCache() {
    m_preferredColumnHeaderRowHeightsCache = null;
  }

  protected int[] getPreferredRowHeaderColumnWidthsCache()
  {
    if (m_preferredRowHeaderColumnWidthsCache == null)
      createPreferredRowHeaderColumnWidthsCache();

    return m_preferredRowHeaderColumnWidthsCache;
  }

  protected void createPreferredRowHeaderColumnWidthsCache()
  {
    int layerCount = 0;

    try
    {
      // row edge
      layerCount = m_gridView.getModel().getDataAccess().getLayerCount(1);
    }
    catch (EdgeOutOfRangeException eoore)
    {
      m_gridView.getErrorHandler().log("edge out of range", getClass().getName(), METHOD_CREATE_PREFERRED_ROW_HEADER_COLUMN_WIDTHS_CACHE);
    }

    // Same sizing and -2 fill as the column header cache, using the row edge layer count.
    m_preferredRowHeaderColumnWidthsCache = new int[layerCount];
    for (int i=0; i<layerCount; i++)
      m_preferredRowHeaderColumnWidthsCache[i] = -2;
  }

  protected void clearPreferredRowHeaderColumnWidthsCache() {
    m_preferredRowHeaderColumnWidthsCache = null;
  }

  private TotalsDiscriminator getTotalsDiscriminator() {
    // Created once and shared by every rule that uses it.
    if (m_totalsDisc == null)
      m_totalsDisc = new TotalsDiscriminator();
    return m_totalsDisc;
  }

  private CompositeDiscriminator getCompNotTotalsDiscriminator() {
    // Composite operator 2 over the shared totals discriminator with no second operand; also
    // created once and shared.
    if (m_compNotTotalsDisc == null)
      m_compNotTotalsDisc = new CompositeDiscriminator(getTotalsDiscriminator(), null, 2);
    return m_compNotTotalsDisc;

  }

  // data members

  protected Crosstab    m_crosstab = null;
  /**
   * Transient, so Java serialization does not keep these arrays; -1 marks a layer with no
   * calculated size.
   */
  protected transient int [] m_calculatedColumnHeaderRowHeights = null;
  protected transient int [] m_calculatedRowHeaderColumnWidths = null;

  /**
   * Created on demand by their getters, and saved to XML under ROW_HEADER_BUNDLE_NAME and
   * COLUMN_HEADER_BUNDLE_NAME.
   */
  protected RuleBundle  m_preferredRowHeaderColumnWidths = null;
  protected RuleBundle  m_preferredColumnHeaderRowHeights = null;

  // internal cache for above values

  protected transient int [] m_preferredColumnHeaderRowHeightsCache = null;
  /**
   * In both caches -2 means not yet resolved and -1 means resolved to no preferred size.
   */
  protected transient int [] m_preferredRowHeaderColumnWidthsCache = null;

  private TotalsDiscriminator m_totalsDisc = null;
  private CompositeDiscriminator m_compNotTotalsDisc = null;

  // bundle holding the default non-total column width rule
  private RuleBundle m_defNonTotalColWidthBundle = null;
  /**
   * Passed to each rule and composite discriminator while XML is read and written; setXML also
   * looks up "xml_context" here.
   */
  protected Hashtable m_context = null;

  protected static final String COLUMN_HEADER_BUNDLE_NAME = "ColHdrBundle";    // used for XML
  protected static final String ROW_HEADER_BUNDLE_NAME = "RowHdrBundle";    // used for XML
  private static final String DEF_NON_TOT_COL_W = "defNonTotColW";

  // method names
  private static final String METHOD_SET_PREFERRED_COLUMN_WIDTH = "setPreferredColumnWidth(int column, int width)";
  private static final String METHOD_GET_PREFERRED_COLUMN_WIDTH = "getPreferredColumnWidth(int column)";
  private static final String METHOD_SET_PREFERRED_ROW_HEIGHT = "setPreferredRowHeight(int row, int height)";
  private static final String METHOD_GET_PREFERRED_ROW_HEIGHT = "getPreferredRowHeight(int row)";
  private static final String METHOD_SET_CALCULATED_COLUMN_HEADER_ROW_HEIGHT = "setCalculatedColumnHeaderRowHeight(int row, int height)";
  private static final String METHOD_GET_CALCULATED_COLUMN_HEADER_ROW_HEIGHT = "getCalculatedColumnHeaderRowHeight(int row)";
  private static final String METHOD_SET_CALCULATED_ROW_HEADER_COLUMN_WIDTH = "setCalculatedRowHeaderColumnWidth(int column, int width)";
  private static final String METHOD_GET_CALCULATED_ROW_HEADER_COLUMN_WIDTH = "getCalculatedRowHeaderColumnWidth(int column)";
  private static final String METHOD_SET_PREFERRED_COLUMN_HEADER_ROW_HEIGHT = "setPreferredColumnHeaderRowHeight(int row, int height)";
  private static final String METHOD_GET_PREFERRED_COLUMN_HEADER_ROW_HEIGHT = "getPreferredColumnHeaderRowHeight(int row)";
  private static final String METHOD_SET_PREFERRED_ROW_HEADER_COLUMN_WIDTH = "setPreferredRowHeaderColumnWidth(int column, int width)";
  private static final String METHOD_GET_PREFERRED_ROW_HEADER_COLUMN_WIDTH = "getPreferredRowHeaderColumnWidth(int column)";
  private static final String METHOD_CREATE_MEASURE_BASED_ROW_HEIGHT_RULE = "createMeasureBasedRowHeightRule(String measureDim, Object measureDimMember, int height)";
  private static final String METHOD_CREATE_MEASURE_BASED_COLUMN_WIDTH_RULE = "createMeasureBasedColumnWidthRule(String measureDim, Object measureDimMember, int width)";
  private static final String METHOD_CREATE_RULE = "_createRule(QDR ruleQDR, RuleBundle bundle, int size, int ruleApplication, int qdrDiscSetOperator)";
  private static final String METHOD_GET_SIZE = "_getSize(QDR qdr, RuleBundle bundle, ViewSizing vs, int application)";
  private static final String METHOD_CREATE_PREFERRED_COLUMN_HEADER_ROW_HEIGHTS_CACHE = "createPreferredColumnHeaderRowHeightsCache()";
  private static final String METHOD_CREATE_PREFERRED_ROW_HEADER_COLUMN_WIDTHS_CACHE = "createPreferredRowHeaderColumnWidthsCache()";

}
