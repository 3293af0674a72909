/*
 * Keeps per-column widths, per-row heights and the two table header sizes for a table view.
 * Individual preferred sizes are stored as discriminator rules keyed by a QDR and resolved back
 * through the rule service. Setters check the index and size, build the QDR for the position
 * through a reused component-info object, and replace any rule that already applies to that QDR.
 * Getters read a per-index cache first, where -2 means not yet resolved and -1 means no preferred
 * size, and fill it on a miss. Header sizes live in a preferred and a calculated ViewSizing, and
 * the effective size is preferred, then calculated, then default, clamped to the table's cell
 * limits. getXML and setXML write and read the defaults, the header sizes and both rule bundles,
 * and setXML clears the caches and asks the table to redo sizing after loading.
 */
package oracle.dss.table.managers;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.dss.dataView.managers.ViewSizing;
import oracle.dss.gridView.managers.GridViewRuleSizing;
import oracle.dss.rules.DiscriminatorRule;
import oracle.dss.rules.ResolutionService;
import oracle.dss.rules.RuleBundle;
import oracle.dss.rules.RuleContext;
import oracle.dss.rules.RuleException;
import oracle.dss.rules.discriminator.QDRDiscriminator;
import oracle.dss.table.TableCommon;
import oracle.dss.table.TableDefaultValues;
import oracle.dss.table.TableSizingManager;
import oracle.dss.util.ColumnComponentInfo;
import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.RowComponentInfo;
import oracle.dss.util.persistence.ObjectScope;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public class TableRuleSizing extends GridViewRuleSizing implements TableSizingManager 
{
//-------------------------------------------------
//              Constructor Methods
//-------------------------------------------------
  public TableRuleSizing(TableCommon table)
  {
    // Java runs the field initializers, including m_table = null, after super(table) returns and
    // before the next line, so any override reached from the superclass constructor sees m_table
    // as null.
    super(table);
    m_table = table;
  }


//-------------------------------------------------
//           SizingManager Methods(Common)
//-------------------------------------------------
  // column
  public void setPreferredColumnWidth (int column, int width)
  {
    // Each index-taking method checks the model first, then logs and returns (-1 for getters)
    // instead of throwing.
    if(m_table.getModel() == null)
    {
      m_table.getErrorHandler().log("null Model",
                                        getClass().getName(),
                                        m_method_setPreferredColumnWidth);
      return;
    }
    int colExtent = 0;
    try
    {
      colExtent = m_table.getModel().getDataAccess().getEdgeExtent(
                                                DataAccess.COLUMN_EDGE);
    }
    catch(EdgeOutOfRangeException e)
    {
        // If the extent lookup throws, colExtent stays 0, so the range check below rejects every
        // column, 0 included, and the call logs twice and stops.
        m_table.getErrorHandler().log("edge out of range",
                                        getClass().getName(),
                                        m_method_setPreferredColumnWidth );
    }
    // Valid indexes run from 0 to extent - 1; with an extent of 5, both 5 and -1 are logged and
    // ignored.
    if (column <0 || column >= colExtent)
    {
      m_table.getErrorHandler().log("invalid column index",
                                        getClass().getName(),
                                        m_method_setPreferredColumnWidth );
      return;
    }
   
    // -1 is allowed and means "no preferred width"
    if (width < 0 && width != -1)
    {
      m_table.getErrorHandler().log("invalid column width",
                                        getClass().getName(),
                                        m_method_setPreferredColumnWidth );
      return;
    }

    QDR ruleQDR=null;
    DataAccess dA = m_table.getModel().getDataAccess();
    if(dA == null)
    {
      m_table.getErrorHandler().log("null DataAccess",
                                        getClass().getName(),
                                        m_method_setPreferredColumnWidth );
      return;
    }
      
    // cci is a ColumnComponentInfo that is reused by retargeting its column, so the getter and
    // setter share its state between calls.
    if (cci == null)
       cci = new ColumnComponentInfo(column);
    else
       cci.setColumn(column);

    ruleQDR = cci.getQDR(dA, 0);
    if(ruleQDR == null )
    {
      m_table.getErrorHandler().log("null QDR",
                                        getClass().getName(),
                                        m_method_setPreferredColumnWidth );
      // no QDR to build a rule on, keep the width as a calculated one
      setCalculatedColumnWidth(column, width);  
      // This return leaves both the cache entry and the rules for this column as they were, so the
      // preferred width does not change.
      return;		
    }

    // The cache is written before the rule is made, so the next getPreferredColumnWidth returns
    // this width without resolving rules; -1 is cached too and means no preferred width.
    getPreferredColumnWidthsCache()[column] = width;    // put it into cache
    createIndividualColumnWidthRule(ruleQDR,width);
  }


  /**
   * Finds the width in steps: a cached value other than -2, then the rule bundle resolved against
   * the column's QDR, then -1. The answer is cached even when it is -1, but the early failure
   * returns (bad index, null DataAccess, null QDR) cache nothing, so those columns are tried again
   * on the next call.
   */
  public int getPreferredColumnWidth (int column)
  {
    if(m_table.getModel() == null)
    {
      m_table.getErrorHandler().log("null Model",
                                        getClass().getName(),
                                        m_method_getPreferredColumnWidth );
      return -1;
    }
    int colExtent = 0;
    try
    {
      colExtent = m_table.getModel().getDataAccess().getEdgeExtent(
                                                DataAccess.COLUMN_EDGE);
    }
    catch(EdgeOutOfRangeException e)
    {
        m_table.getErrorHandler().log("edge out of range",
                                        getClass().getName(),
                                        m_method_getPreferredColumnWidth );
    }
    if (column <0 || column >= colExtent)
    {
      m_table.getErrorHandler().log("invalid column index",
                                        getClass().getName(),
                                        m_method_getPreferredColumnWidth );
      return -1;
    }

    // first to look it up in cache, return it if it finds
    if (m_preferredColumnWidthsCache != null)
    {
      int tmp = m_preferredColumnWidthsCache[column];
      // Only -2 marks an unresolved entry; any other value, -1 included, is a final answer and
      // skips rule resolution.
      if( tmp != -2 )
        return tmp;
    }
   // else, if not in cache, look it up in m_preferredColumnWidths
    int rtn = -1;
    // With no rules at all, rtn stays -1 and is cached, so an empty bundle costs one array read
    // per column on later calls.
    if(m_preferredColumnWidths != null && m_preferredColumnWidths.getCount() > 0)
    { // start to lookup in rules
      QDR ruleQDR=null;

      DataAccess dA = m_table.getModel().getDataAccess();
      if(dA == null)
      {
          m_table.getErrorHandler().log("null DataAccess",
                                        getClass().getName(),
                                        m_method_getPreferredColumnWidth );
          return -1;
      }
      
      if (cci == null)
         cci = new ColumnComponentInfo(column);
      else
         cci.setColumn(column);

      ruleQDR = cci.getQDR(dA, 0);
      if(ruleQDR == null )
      {
          m_table.getErrorHandler().log("null QDR",
                                        getClass().getName(),
                                        m_method_getPreferredColumnWidth );
          return -1;
      }

      // The 1 picks the column-width side of the resolved ViewSizing in _getSize.
      rtn = _getSize(ruleQDR, getPreferredColumnWidths(), 1);
    }

    // add result into cache. The result may be -1, which means we will never look it up again next time.
    // -2 marks an entry that has not been looked up yet

    getPreferredColumnWidthsCache()[column] = rtn;

    return rtn;
  }

  // row
  public void setPreferredRowHeight (int row, int height)
  {
    if(m_table.getModel() == null)
    {
      m_table.getErrorHandler().log("null Model",
                                        getClass().getName(),
                                        m_method_setPreferredRowHeight );
      return;
    }
    int rowExtent = 0;
    try
    {
      rowExtent = m_table.getModel().getDataAccess().getEdgeExtent(
                                                DataAccess.ROW_EDGE);
    }
    catch(EdgeOutOfRangeException e)
    {
        m_table.getErrorHandler().log("edge out of range",
                                        getClass().getName(),
                                        m_method_setPreferredRowHeight );
    }
    // With incremental fetch on and its row showing, one row past the data extent is valid; with
    // 10 data rows, index 10 is the fetch row.
    if(m_table.isIncrementalFetchEnabled() && m_table.isIncrementalFetchRowVisible())
        rowExtent++;

    if (row <0 || row >= rowExtent)
    {
      m_table.getErrorHandler().log("invalid row index",
                                        getClass().getName(),
                                        m_method_setPreferredRowHeight );
      return;
    }
    // -1 is allowed and means "no preferred height"
    if (height < 0 && height != -1)
    {
      m_table.getErrorHandler().log("invalid row height",
                                        getClass().getName(),
                                        m_method_setPreferredRowHeight );
      return;
    }

    // The fetch row has no data position to build a QDR from, so its height is stored only as a
    // calculated height, with no rule and no cache entry.
    if( m_table.isIncrementalFetchEnabled() && m_table.isIncrementalFetchRowVisible() &&
              row == (rowExtent-1) )       	 //is lastrow
    {
        setCalculatedRowHeight(row, height);
        return;
    }

    QDR ruleQDR=null;
    DataAccess dA = m_table.getModel().getDataAccess();
    if(dA == null)
    {
      m_table.getErrorHandler().log("null DataAccess",
                                        getClass().getName(),
                                        m_method_setPreferredRowHeight );
      return;
    }
      
	
    // rci is reused the same way as cci, so it holds the last row any row method worked on.
    if (rci == null)
       rci = new RowComponentInfo(row);
    else
       rci.setRow(row);

    ruleQDR = rci.getQDR(dA, 0);
    if(ruleQDR == null )
    {
      m_table.getErrorHandler().log("null QDR",
                                        getClass().getName(),
                                        m_method_setPreferredRowHeight );
      // no QDR to build a rule on, keep the height as a calculated one
      setCalculatedRowHeight(row, height);
      // As with columns, this return leaves the cache and the rules untouched.
      return;	
    }

    // The cache is written before the rule is made, so the new height is returned without
    // resolving rules.
    getPreferredRowHeightsCache()[row] = height;  // put it into cache
    createIndividualRowHeightRule(ruleQDR,height);

  }

  public int getPreferredRowHeight (int row)
  {
    if(m_table.getModel() == null)
    {
      m_table.getErrorHandler().log("null Model",
                                        getClass().getName(),
                                        m_method_getPreferredRowHeight );
      return -1;
    }
    int rowExtent = 0;
    try
    {
      rowExtent = m_table.getModel().getDataAccess().getEdgeExtent(
                                                DataAccess.ROW_EDGE);
    }
    catch(EdgeOutOfRangeException e)
    {
        m_table.getErrorHandler().log("edge out of range",
                                      getClass().getName(),
                                      m_method_getPreferredRowHeight );
    }
   // This must match the setter's extent rule, or the fetch row index would be rejected here.
   if( m_table.isIncrementalFetchEnabled() && m_table.isIncrementalFetchRowVisible() )
        rowExtent++;

    if (row <0 || row >= rowExtent)
    {
      m_table.getErrorHandler().log("invalid row index",
                                        getClass().getName(),
                                        m_method_getPreferredRowHeight );
      return -1;
    }

    // The fetch row never has a preferred height; -1 makes the default height apply.
    if( m_table.isIncrementalFetchEnabled() && m_table.isIncrementalFetchRowVisible() &&
              row == (rowExtent-1) )       	 //is lastrow
        return -1;

    // first to look it up in cache, return it if it finds
    if (m_preferredRowHeightsCache != null)
    {
      int tmp = m_preferredRowHeightsCache[row];
      if( tmp != -2 )
        return tmp;
    }

    // A row still waiting for data returns -1 before anything is cached, so once the wait clears,
    // the next call resolves its rules.
    if (m_table.getWaitDataForRow(row) != null)
        return -1;  // use default row height

    // else, if not in cache, look it up in m_preferredRowHeights

    int rtn = -1;
    if (m_preferredRowHeights != null && m_preferredRowHeights.getCount()>0)
    {
      QDR ruleQDR=null;
      DataAccess dA = m_table.getModel().getDataAccess();
      if(dA == null)
      {
          m_table.getErrorHandler().log("null DataAccess",
                                        getClass().getName(),
                                        m_method_getPreferredRowHeight );
          return -1;
      }
      
      if (rci == null)
         rci = new RowComponentInfo(row);
      else
         rci.setRow(row);

      ruleQDR = rci.getQDR(dA, 0);
      if(ruleQDR == null )
      {
          m_table.getErrorHandler().log("null QDR",
                                        getClass().getName(),
                                        m_method_getPreferredRowHeight );
          return -1;
      }

      // The 0 picks the row-height side of the resolved ViewSizing.
      rtn = _getSize(ruleQDR, getPreferredRowHeights(), 0);
    }// end of 'if (m_preferredRowHeights != null)'

    // add result into cache. The result may be -1, which means we will never look it up again next time.
    // -2 marks an entry that has not been looked up yet
    getPreferredRowHeightsCache()[row] = rtn;    // if rtn is -1, it means 'using default row height'

    return rtn;
  }

  /**
   * Also drops the calculated header sizes, so both calculated header getters return -1 until they
   * are set again.
   */
  public void clearCalculatedSizes()
  {
    super.clearCalculatedSizes();
    m_calculatedHeaderSizes = null;
  }

  /**
   * After this, both preferred header getters return -1, and the effective header sizes fall back
   * to calculated or default values.
   */
  public void clearPreferredSizes()
  {
    super.clearPreferredSizes();
    m_preferredHeaderSizes = null;
  }

  /**
   * The copy uses the same table as this manager. At this level only the preferred header sizes
   * are copied; the copy's calculated header sizes start out null.
   */
  public Object clone()
  {
    TableRuleSizing mgr = new TableRuleSizing(m_table);
    copyMembersForClone(this,mgr);
    return mgr;
  }

//-------------------------------------------------
//      SizingManager Methods(Table Specific)
//-------------------------------------------------
  public void setCalculatedColumnHeaderRowHeight (int height)
  {
    // A value of -1 passes the check, and the getter then returns -1 whether or not ViewSizing
    // marks the row height as used, so -1 works as a reset.
    if(height < 0 && height != -1)
    {
      m_table.getErrorHandler().log("invalid height",
                                        getClass().getName(),
                                        m_method_setCalculatedColumnHeaderRowHeight );
      return;
    }
    // Created on first use with no arguments; clearCalculatedSizes sets it back to null.
    if (m_calculatedHeaderSizes == null) m_calculatedHeaderSizes = new ViewSizing();
    m_calculatedHeaderSizes.setRowHeight(height);
  }

  public int getCalculatedColumnHeaderRowHeight()
  {
    int rtn = -1;
    // Returns -1 when nothing was stored or when the row height is not marked used.
    if (m_calculatedHeaderSizes != null && m_calculatedHeaderSizes.isRowHeightUsed())
    {
      rtn = m_calculatedHeaderSizes.getRowHeight();
    }
    return rtn;
  }

  public void setCalculatedRowHeaderColumnWidth (int width)
  {
    if(width < 0 && width != -1)
    {
      m_table.getErrorHandler().log("invalid width",
                                        getClass().getName(),
                                        m_method_setCalculatedRowHeaderColumnWidth );
      return;
    }
    // Shares the same lazily created object as the calculated column header row height.
    if (m_calculatedHeaderSizes == null) m_calculatedHeaderSizes = new ViewSizing();
    m_calculatedHeaderSizes.setColumnWidth(width);
  }

  public int getCalculatedRowHeaderColumnWidth()
  {
    int rtn = -1;
    if (m_calculatedHeaderSizes != null && m_calculatedHeaderSizes.isColumnWidthUsed())
    {
      rtn = m_calculatedHeaderSizes.getColumnWidth();
    }
    return rtn;
  }

  public void setPreferredColumnHeaderRowHeight (int height)
  {
    if(height < 0 && height != -1)
    {
      m_table.getErrorHandler().log("invalid height",
                                        getClass().getName(),
                                        m_method_setPreferredColumnHeaderRowHeight );
      return;
    }
    // Seeded with the two d_ defaults when first created.
    if (m_preferredHeaderSizes == null) m_preferredHeaderSizes = new ViewSizing(d_preferredColumnHeaderRowHeight,
                                                                                d_preferredRowHeaderColumnWidth);
    m_preferredHeaderSizes.setRowHeight(height);
    // Unlike the calculated setters, a preferred header change asks the table to update sizes at
    // once: 2 is passed for this header and 3 for the row header width.
    m_table.updateSizes(2);
  }

  public int getPreferredColumnHeaderRowHeight()
  {
    int rtn = -1;
    if (m_preferredHeaderSizes != null && m_preferredHeaderSizes.isRowHeightUsed())
    {
      rtn = m_preferredHeaderSizes.getRowHeight();
    }
    return rtn;
  }

  public void setPreferredRowHeaderColumnWidth (int width)
  {
    if(width < 0 && width != -1)
    {
      m_table.getErrorHandler().log("invalid width",
                                        getClass().getName(),
                                        m_method_setPreferredRowHeaderColumnWidth );
      return;
    }
    if (m_preferredHeaderSizes == null) m_preferredHeaderSizes = new ViewSizing(d_preferredColumnHeaderRowHeight,
                                                                                d_preferredRowHeaderColumnWidth);
    m_preferredHeaderSizes.setColumnWidth(width);
    m_table.updateSizes(3);
  }

  public int getPreferredRowHeaderColumnWidth()
  {
    int rtn = -1;
    if (m_preferredHeaderSizes != null && m_preferredHeaderSizes.isColumnWidthUsed())
    {
      rtn = m_preferredHeaderSizes.getColumnWidth();
    }
    return rtn;
  }

  /**
   * Takes the first of preferred, calculated and default that is not -1, then clamps it. For
   * example, preferred -1, calculated 30, min 20 and max 25 give 25. The max is applied last, so
   * it wins if min is greater than max.
   */
  public int getColumnHeaderRowHeight()
  {
    int rtn = getPreferredColumnHeaderRowHeight();
    if (rtn == -1)
    {
      rtn = getCalculatedColumnHeaderRowHeight();
      if (rtn == -1)
        rtn = getDefaultColumnHeaderRowHeight();
    }
    int min = m_table.getCellMinHeight();
    if (rtn < min) rtn = min;
    int max = m_table.getCellMaxHeight();
    if (rtn > max) rtn = max;
    return rtn;
  }

  /**
   * Same order and clamping as getColumnHeaderRowHeight, using the table's cell width limits.
   */
  public int getRowHeaderColumnWidth()
  {
    int rtn = getPreferredRowHeaderColumnWidth();
    if (rtn == -1)
    {
      rtn = getCalculatedRowHeaderColumnWidth();
      if (rtn == -1)
        rtn = getDefaultRowHeaderColumnWidth();
    }
    int min = m_table.getCellMinWidth();
    if (rtn < min) rtn = min;
    int max = m_table.getCellMaxWidth();
    if (rtn > max) rtn = max;
    return rtn;
  }

//-----------------------------------------------
//                 PersistentNode
//-----------------------------------------------
 /**
 * Sets the <code>Hashtable</code> of record node properties for a rule resolved
 * component.
 * @param context a <code>Hashtable</code> of record properties.
 */
  public void setContext(Hashtable context)
  {
    // getXML pushes m_context into every rule before writing, and setXML takes an XMLContext from
    // its xml_context entry when one is present.
    this.m_context = context;
  }

  /**
   * With recurse false, only values that differ from their d_ defaults are written; with recurse
   * true, every value is written, so the node is never null. Null is returned only when nothing
   * was written and both bundles are empty.
   */
  public ObjectNode getXML(boolean recurse)
  {
    ObjectNode xmlSizeManager = new ObjectNode("SizingManager");

    boolean hasValue = false;
    if (recurse || getDefaultColumnWidth() != d_defaultColumnWidth)
    {
      hasValue = true;
      xmlSizeManager.addProperty("defColW", getDefaultColumnWidth());
    }
    if (recurse || getDefaultRowHeight() != d_defaultRowHeight)
    {
      hasValue = true;
      xmlSizeManager.addProperty("defRowH", getDefaultRowHeight());
    }
    if (recurse || getDefaultColumnHeaderRowHeight() != d_defaultColumnHeaderRowHeight)
    {
      hasValue = true;
      xmlSizeManager.addProperty("defColHdrRowH", getDefaultColumnHeaderRowHeight());
    }
    if (recurse || getDefaultRowHeaderColumnWidth() != d_defaultRowHeaderColumnWidth)
    {
      hasValue = true;
      xmlSizeManager.addProperty("defRowHdrColW", getDefaultRowHeaderColumnWidth());
    }

    // An unset preferred header size reads as -1 here, so it is written whenever its default is
    // not -1.
    if (recurse || getPreferredColumnHeaderRowHeight() != d_preferredColumnHeaderRowHeight)
    {
      hasValue = true;
      xmlSizeManager.addProperty("prefColHdrRowH", getPreferredColumnHeaderRowHeight());
    }
    if (recurse || getPreferredRowHeaderColumnWidth() != d_preferredRowHeaderColumnWidth)
    {
      hasValue = true;
      xmlSizeManager.addProperty("prefRowHdrColW", getPreferredRowHeaderColumnWidth());
    }


    // Each column rule becomes a SizingDiscRule that holds its QDR discriminator and the ColW
    // taken from the rule's ViewSizing; the container is added only if at least one rule was
    // written.
    ContainerNode xmlColBundle = new ContainerNode("ColBundle");
    boolean emptyBundle = true;
    if (m_preferredColumnWidths != null)
    {
      ViewSizing ratio;
      for (int i = 0; i < m_preferredColumnWidths.getCount(); i++)
      {
        ObjectNode xmlRule = new ObjectNode("SizingDiscRule");
        DiscriminatorRule rule = (DiscriminatorRule)m_preferredColumnWidths.getRule(i);
        // The context is set on the rule object itself and stays there after this call.
        if(m_context != null)
          rule.setContext(m_context);
        xmlRule.addProperty(((QDRDiscriminator)rule.getDiscriminator()).getXML(recurse,null,true));
        ratio = (ViewSizing)rule.getFixedMergeable();
        xmlRule.addProperty("ColW", ratio.getColumnWidth(), false);
        if (rule != null)
        {
          xmlColBundle.addContainedObject(xmlRule);
          emptyBundle = false;
        }
      }
    }
    if(!emptyBundle)
    {
      hasValue = true;
      xmlSizeManager.addContainer(xmlColBundle);
    }

    ContainerNode xmlRowBundle = new ContainerNode("RowBundle");
    // emptyBundle is reset so the column bundle's result does not carry over into the row bundle.
    emptyBundle = true;
    if (m_preferredRowHeights != null)
    {
      ViewSizing ratio;
      for (int i = 0; i < m_preferredRowHeights.getCount(); i++)
      {
        ObjectNode xmlRule = new ObjectNode("SizingDiscRule");
        DiscriminatorRule rule = (DiscriminatorRule)m_preferredRowHeights.getRule(i);
        if(m_context != null)
          rule.setContext(m_context);
        xmlRule.addProperty(((QDRDiscriminator)rule.getDiscriminator()).getXML(recurse,null,true));
        ratio = (ViewSizing)rule.getFixedMergeable();
        // Row rules are written like column rules, with RowH in place of ColW.
        xmlRule.addProperty("RowH", ratio.getRowHeight(), false);
        if (rule != null)
        {
          xmlRowBundle.addContainedObject(xmlRule);
          emptyBundle = false;
        }
      }
    }
    if(!emptyBundle)
    {
      hasValue = true;
      xmlSizeManager.addContainer(xmlRowBundle);
    }

    if (hasValue)
      return xmlSizeManager;
    return null;
  }

  /**
   * Each property is applied only if it is present, so missing keys leave current values alone.
   * Loaded rules are added to the existing bundles; a rule with the same QDR as an existing one
   * replaces it through _createRule.
   */
  public void setXML(ObjectNode xml)
  {
    XMLContext xmlContext;
    if(m_context != null && m_context.containsKey("xml_context"))
      xmlContext = (XMLContext)m_context.get("xml_context");
    else
      xmlContext = new XMLContext(new ObjectScope(), false);
    if(xmlContext.getScope() == null)
      xmlContext.setScope(new ObjectScope());

    PropertyNode propDefColW = xml.getProperty("defColW");
    if ( propDefColW != null )
    {
      int value = propDefColW.getValueAsInteger();
      // Values go through the public setters, so they are handled exactly as a direct call would
      // handle them.
      setDefaultColumnWidth(value);
    }

    PropertyNode propDefRowH = xml.getProperty("defRowH");
    if ( propDefRowH != null )
    {
      int value = propDefRowH.getValueAsInteger();
      setDefaultRowHeight(value);
    }

    PropertyNode propDefColHeaderRowHeight = xml.getProperty("defColHdrRowH");
    if ( propDefColHeaderRowHeight != null )
    {
      int value = propDefColHeaderRowHeight.getValueAsInteger();
      setDefaultColumnHeaderRowHeight(value);
    }

    PropertyNode propDefRowHeaderColWidth = xml.getProperty("defRowHdrColW");
    if ( propDefRowHeaderColWidth != null )
    {
      int value = propDefRowHeaderColWidth.getValueAsInteger();
      setDefaultRowHeaderColumnWidth(value);
    }

    PropertyNode propPrefColHeaderRowHeight = xml.getProperty("prefColHdrRowH");
    if ( propPrefColHeaderRowHeight != null )
    {
      int value = propPrefColHeaderRowHeight.getValueAsInteger();
      // The preferred header setters log and ignore negative values other than -1, and on success
      // ask the table to update sizes.
      setPreferredColumnHeaderRowHeight(value);
    }

    PropertyNode propPrefRowHeaderColWidth = xml.getProperty("prefRowHdrColW");
    if ( propPrefRowHeaderColWidth != null )
    {
      int value = propPrefRowHeaderColWidth.getValueAsInteger();
      setPreferredRowHeaderColumnWidth(value);
    }

    ContainerNode xmlColBundle = xml.getContainer("ColBundle");
    // A missing ColBundle leaves the current column rules untouched.
    if (xmlColBundle != null)
    {
      if(m_preferredColumnWidths == null)
        m_preferredColumnWidths = new RuleBundle();

      for (Enumeration objects = xmlColBundle.getContainedObject();objects.hasMoreElements(); )
      {
        ObjectNode rule = (ObjectNode)objects.nextElement();
          if (rule != null)
          {
            ObjectNode discRule = rule.getPropertyValueAsObjectNode("QDRDisc", true);
            QDRDiscriminator disc = new QDRDiscriminator();
            // The discriminator is rebuilt only to get its QDR back; _createRule builds a new
            // discriminator from that QDR. A rule without ColW is skipped.
            disc.setXML(discRule, null, null, 0);
            QDR qdr = disc.getQDR();
            PropertyNode propColW = rule.getProperty("ColW");
            if ( propColW != null )
            {
              int value = propColW.getValueAsInteger();
              // Each loaded rule calls updateSizes through _createRule, so loading n rules updates
              // sizes n times before the final doSizing.
              _createRule(qdr, getPreferredColumnWidths(), value, 1);
            }
          }
      }
    }

    ContainerNode xmlRowBundle = xml.getContainer("RowBundle");
    if (xmlRowBundle != null)
    {
      if(m_preferredRowHeights == null)
        m_preferredRowHeights = new RuleBundle();

      for (Enumeration objects = xmlRowBundle.getContainedObject();objects.hasMoreElements(); )
      {
        ObjectNode rule = (ObjectNode)objects.nextElement();
        if (rule != null)
        {
          ObjectNode discRule = rule.getPropertyValueAsObjectNode("QDRDisc", true);
          QDRDiscriminator disc = new QDRDiscriminator();
          disc.setXML(discRule, null, null, 0);
          QDR qdr = disc.getQDR();
          PropertyNode propRowH = rule.getProperty("RowH");
          if ( propRowH != null )
          {
            int value = propRowH.getValueAsInteger();
            // Row rules load the same way, using RowH and row application 0.
            _createRule(qdr, getPreferredRowHeights(), value, 0);
          }
        }
      }
    }
    // drop cached preferred sizes and resize
    clearPreferredRowHeightsCache();
    // The caches may hold sizes, or -1, resolved before these rules existed. They are cleared
    // before doSizing so that cached indexes pick up the new rules.
    clearPreferredColumnWidthsCache();
    m_table.doSizing();
  }

  protected static void copyMembersForClone(TableRuleSizing src,
                                            TableRuleSizing dst)
  {
    GridViewRuleSizing.copyMembersForClone(src, dst);
    // The preferred header sizes are copied through clone(), and a null source leaves the copy's
    // field as it is.
    if (src.m_preferredHeaderSizes != null) dst.m_preferredHeaderSizes = (ViewSizing)src.m_preferredHeaderSizes.clone();
  }

//-------------------------------------------------
//  Helper Methods for SizingManager Methods(Common)
//-------------------------------------------------
  protected void createIndividualRowHeightRule(QDR ruleQDR, int height)
  {
    // 0 marks a row-height rule for _createRule; the column version below passes 1.
    _createRule( ruleQDR, getPreferredRowHeights(), height, 0);
  }

  protected void createIndividualColumnWidthRule(QDR ruleQDR,int width)
  {
    _createRule( ruleQDR, getPreferredColumnWidths(), width, 1);
  }

  /**
   * Sizes the array to the data row extent plus one slot when incremental fetch is on, whether or
   * not the fetch row is visible, and fills it with -1. If the extent lookup fails, the length is
   * 0, or 1 with incremental fetch on.
   */
  protected void createCalculatedRowHeightsArray()
  {
    int rowExtent = 0;
    try
    {
      rowExtent = m_table.getModel().getDataAccess().getEdgeExtent(
                                                DataAccess.ROW_EDGE);
    }
    catch(EdgeOutOfRangeException e)
    {
        m_table.getErrorHandler().log("edge out of range",
                                        getClass().getName(),
                                        m_method_createCalculatedRowHeightsArray );
    }
    if( m_table.isIncrementalFetchEnabled() )
        rowExtent++;
    m_calculatedRowHeights = new int[rowExtent];
    for (int i=0; i<m_calculatedRowHeights.length; i++)
      m_calculatedRowHeights[i] = -1;
  }





//-------------------------------------------------
//     Helper Methods for SizingManager Methods
//-------------------------------------------------
  // ruleApplication: 0 resolves a row height, 1 a column width
  private int _getSize(QDR ruleQDR, RuleBundle rules, int ruleApplication)
  {
    // The bundle is resolved against a context whose only entry is the position's QDR under the
    // key "QDR", and a new ViewSizing(-1, -1) is passed along with it.
    RuleContext rc = new RuleContext();
    rc.put("QDR", ruleQDR);
    Object result = null;
    result =  ResolutionService.resolveRules(rc, new ViewSizing(-1, -1),rules);

    ViewSizing ratio = (ViewSizing)result;

    // A null result is logged and treated as no size.
    if(ratio==null)
    {
      m_table.getErrorHandler().log("Error when resolving rules",
                                        getClass().getName(),
                                        m_method__getSize );
      return -1;
    }

    // The requested side is returned only if the resolved ViewSizing marks it as used, so a rule
    // that sets only a row height never answers a column query; every other path returns -1.
    switch(ruleApplication)
    {
      case 0:
      {
        if ( ratio.isRowHeightUsed() )
           return ratio.getRowHeight();
      }break;

      case 1:
      {
        if (ratio.isColumnWidthUsed())
           return ratio.getColumnWidth();
      }break;

      default:
      {
        m_table.getErrorHandler().log("invalid argument - application",
                                        getClass().getName(),
                                        m_method__getSize );
        return -1;
      }
    }
    return -1;
  }

  // ruleApplication: 0 sets a row height, 1 a column width
  private void _createRule(QDR ruleQDR, RuleBundle rules,
                           int size, int ruleApplication)
  {
    // Rules that already apply to this QDR are removed first, so setting a size twice for one
    // position leaves a single rule. If removal throws, the error is only logged and the new rule
    // is still added.
    RuleContext rc = new RuleContext();

    rc.put("QDR", ruleQDR);
    try{
      rules.removeRulesThatApply(rc, null);
    } catch (RuleException ex)
      {
        m_table.getErrorHandler().log("RuleException when removing previous rule",
                                        getClass().getName(),
                                        m_method__createRule );
      } //end catch

     // The new ViewSizing gets only the chosen side; the discriminator then gets set operator 3
     // before the rule is added.
     ViewSizing ratio = new ViewSizing();


    QDRDiscriminator disc = new QDRDiscriminator();
    disc.setQDR(ruleQDR);

    // ruleApplication is checked only after the removal, so an invalid value removes the existing
    // rules for the QDR and adds nothing.
    switch (ruleApplication)
    {
      case 0 :
      {	ratio.setRowHeight(size);break;}

      case 1 :
      {ratio.setColumnWidth(size);break;}

      default:
      {
        m_table.getErrorHandler().log("invalid ruleApplication",
                                        getClass().getName(),
                                        m_method__createRule );
        return;
      }

    }

    disc.setSetOperator(3);
    rules.addRule(new DiscriminatorRule(disc, ratio));

    // updateSizes receives 0 for a row rule and 1 for a column rule, the same codes as
    // ruleApplication.
    m_table.updateSizes(ruleApplication);
  }
//-------------------------------------------------
//               private/protected data
//-------------------------------------------------
  protected int d_preferredRowHeaderColumnWidth = TableDefaultValues.getSizingMgrPrefRowHeaderColWidth();// default value
  /**
   * Both d_ defaults are read from TableDefaultValues when an instance is created; they seed new
   * preferred header ViewSizing objects and are the baselines getXML compares against.
   */
  protected int d_preferredColumnHeaderRowHeight = TableDefaultValues.getSizingMgrPrefColHeaderRowHeight(); // default value

  /**
   * Marked transient; it supplies the model, error handler, cell limits, fetch-row state and
   * update calls used throughout.
   */
  private transient TableCommon m_table = null;
  /**
   * Marked transient, unlike m_preferredHeaderSizes, and copyMembersForClone does not copy it.
   */
  protected transient ViewSizing m_calculatedHeaderSizes;
  protected ViewSizing m_preferredHeaderSizes;
  protected Hashtable m_context = null;

  /**
   * These labels are passed to the error handler to tag which method logged a message.
   */
  final private static String m_method_setPreferredColumnWidth
                      = "setPreferredColumnWidth(GridView view, int column, int width)";
  final private static String m_method_getPreferredColumnWidth
                      = "getPreferredColumnWidth(GridView view, int column)";
  final private static String m_method_setPreferredRowHeight
                      = "setPreferredRowHeight(GridView view, int row, int height)";
  final private static String m_method_getPreferredRowHeight
                      = "getPreferredRowHeight(GridView view, int row)";
  final private static String m_method_setCalculatedColumnHeaderRowHeight
                      = "setCalculatedColumnHeaderRowHeight(Table view, int height)";
  final private static String m_method_setCalculatedRowHeaderColumnWidth
                      = "setCalculatedRowHeaderColumnWidth(Table view, int width)";
  final private static String m_method_setPreferredColumnHeaderRowHeight
                      = "setPreferredColumnHeaderRowHeight(Table view, int height)";
  final private static String m_method_setPreferredRowHeaderColumnWidth
                      = "setPreferredRowHeaderColumnWidth(Table view, int width)";
  final private static String m_method__getSize
                      = "_getSize(QDR qdr, RuleBundle bundle, int application)";
  final private static String m_method__createRule
                      = "_createRule(QDR ruleQDR, RuleBundle bundle, int size, int ruleApplication)";
  final private static String m_method_createCalculatedRowHeightsArray
                      = "createCalculatedRowHeightsArray()";

  protected static final String    a_manualRowHeaderColumnSizingEnabled = "manualRowHeaderColumnSizingEnabled";
  protected static final String    a_manualColumnHeaderRowSizingEnabled = "manualColumnHeaderRowSizingEnabled";

  /**
   * These hold the same keys that getXML and setXML write as literals for the preferred header
   * sizes.
   */
  protected static final String    a_preferredColumnHeaderRowHeight = "prefColHdrRowH";
  protected static final String    a_preferredRowHeaderColumnWidth = "prefRowHdrColW";

}
