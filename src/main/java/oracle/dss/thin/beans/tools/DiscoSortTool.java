/*
 * DiscoSortTool turns a sort request posted from a form into sort definitions on a table or
 * crosstab view. It keeps two choice controls, one for the column or dimension and one for the
 * order, and both share the container BaseSortTool for the view, resource strings and error
 * handling. setContainer must run first, since it builds both choices that processInput and
 * handleSortEvent use. processInput reads both choices and then rebuilds the order list for the
 * chosen item; a "bi_sort" event then puts the chosen item at the top of the view's sort list
 * through DataDirector2. getItemObj fills an empty item list from the view's current first sort.
 */
package oracle.dss.thin.beans.tools;

import java.util.ArrayList;
import java.util.List;

import oracle.cabo.ui.UINode;
import oracle.dss.gridView.DimensionMetadata;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.thin.beans.table.ThinTable;
import oracle.dss.thin.beans.tableCustomizer.SortPage;
import oracle.dss.thin.beans.wrapper.ThinChoice;
import oracle.dss.util.ColumnSortInfo;
import oracle.dss.util.DataDirector2;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.SortInfo;

/**
 * Controller Bean - used to expose attributes and sort capabilities
 * for creating sorts on table view model. 
 */
public class DiscoSortTool implements SortToolAccess
{
      //***************************************************************************************
      //                                      Class Methods
      //***************************************************************************************
  /**
   * Sets the containing Tool Bean.
   */
  public void setContainer(BaseSortTool cont)
  {
    // Builds new choice objects on each call, so any earlier selections are lost.
    m_container = cont;
    m_itemObj = new ItemChoice(m_container);
    m_orderObj = new OrderChoice(m_container);
  }
    
    public ThinDataviewCommon getView()
    {
        if(m_container!=null)
      return m_container.getView();

    return null;
    }

    /**
     * The argument is ignored; clearing the cached datatypes makes getLayerDatatypes read them
     * again from the container's view.
     */
    public void setView(ThinDataviewCommon view)
    {
      m_layerDatatypes = null;
  }

  // ViewTool Interface
  public int handleComponentEvent(QueryParameterProvider provider) throws ThinException
  {
    // Returns whatever handleSortEvent returns for a sort event, and 1 for any other event.
    if(provider.getQueryParameter("event").equals("bi_sort"))
      return handleSortEvent(provider);
    return 1;
  }

  public void processInput(QueryParameterProvider provider) throws ThinException
  {
    // Order matters: the item must be read first, because updateOptions picks the order options
    // from the item's selected index.
    m_itemObj.processInput(provider);
    m_orderObj.processInput(provider);

    // update the available sort orders
    m_orderObj.updateOptions();
  }

  /**
   * Without a container the key itself is returned as the text.
   */
  public String getResourceString(String key)
  {
    if(m_container!=null)
      return m_container.getResourceString(key);

    return key;
  }
  public ErrorHandler getErrorHandler()
  {
    if(m_container != null)
        return m_container.getErrorHandler();

    return null;
  }
    
  /**
   * Handles sort (un)set
   */
  protected int handleSortEvent(QueryParameterProvider par) throws ThinException
  {
    // get sort column
    int order = m_orderObj.getSortOrder();
    // An order index of 0 adds no new entry, so the event only drops any existing sort on this
    // item.
    String strDim = m_itemObj.getSortColumn();
    try
    {
      // A null or empty column leaves the sorts unchanged and still returns 0.
      if(strDim==null || strDim.length()==0) 
        // do nothing
        return 0;

      if(getView() instanceof ThinTable) {
        // check if item is already sorted
        ThinTable viewBean = (ThinTable)getView();
        ColumnSortInfo[] sorts = SortPage.getColumnSorts(viewBean);    // current selection
        ArrayList newSorts = new ArrayList();
        boolean modified = false;
        if (order != 0) {
          // add new column (to 'the top' of the sort order list)
          newSorts.add(new ColumnSortInfo(strDim, order, 1, false, null));
          modified = true;
        }

        if(sorts != null && sorts.length > 0) {
          // The rebuilt list stops at 10 entries. For example, a new top sort plus 12 older sorts
          // keeps the new one and the first 9 others.
          for(int i = 0; (i < sorts.length) && (newSorts.size() < 10); i++)
          {
            if(sorts[i] != null) {
              // An older entry for the same item is dropped, so the item appears only once, at the
              // top. If the order is 0 and the item was not sorted, modified stays false and
              // nothing is written.
              if(sorts[i].getLayerName().equals(strDim))
                modified = true;
              else
                newSorts.add(sorts[i]);
            }
          }
        }
        if (modified) {
          ColumnSortInfo[] newSortArray = new ColumnSortInfo[newSorts.size()];
          newSortArray = (ColumnSortInfo[])newSorts.toArray(newSortArray);
          DataDirector2 dd = SortPage.getDataDirector2(viewBean);
          dd.setColumnSorts(newSortArray);
        }
      }
      else if(getView() instanceof ThinCrosstab) {
        // check if item is already sorted
        ThinCrosstab viewBean = (ThinCrosstab)getView();
        SortInfo[] sorts = SortPage.getSorts(viewBean);    // current selection
        ArrayList newSorts = new ArrayList();
        boolean modified = false;
        if (order != 0) {
          // add new column (to 'the top' of the sort order list)
          newSorts.add(new SortInfo(strDim, new int[]{order}, null));
          modified = true;
        }

        if(sorts != null && sorts.length > 0) {
          for(int i = 0; (i < sorts.length) && (newSorts.size() < 10); i++)
          {
            if(sorts[i] != null) {
              if(sorts[i].getLayerName().equals(strDim))
                modified = true;
              else
                newSorts.add(sorts[i]);
            }
          }
        }
        if (modified) {
          SortInfo[] newSortArray = new SortInfo[newSorts.size()];
          newSortArray = (SortInfo[])newSorts.toArray(newSortArray);
          DataDirector2 dd = SortPage.getDataDirector2(viewBean);
          dd.setSorts(newSortArray);
        }
      }
    }
    catch(Exception e)
    {
      // Any failure is reported to the error handler and then thrown again as a ThinException with
      // resource key "19402".
      getErrorHandler().error(e, getClass().getName(), "handleSortEvent()");
      throw new ThinException("19402", getResourceString("19402"), e);
    }
    
    return 0;
  }


    /**
     * function returns columnsorts supported or not
     * @param view a ThinGridView object.
     * @return true if column(s) sort is supported, false otherwise.
     */
    public static boolean isColumnSortSupported(ThinGridView view)
    {
        // get columnSortsSupported data director property
        DataDirector2 dd = SortPage.getDataDirector2(view);
        // Returns false when there is no director, when the property is not a Boolean, or when the
        // lookup throws.
        if(dd!=null) 
        {
            try
            {
                Object obj = null;
                // Tables are checked with the "columnSortsSupported" property and other grid views
                // with "sortsSupported".
                if(view instanceof ThinTable) {
                  String sdcSupported = "columnSortsSupported";
                    obj = dd.getProperty(sdcSupported);
                }
                else {
                  String sdcSupported = "sortsSupported";
                    obj = dd.getProperty(sdcSupported);
                }
                if (!(obj instanceof Boolean)) 
                    return false;
                return ((Boolean)obj).booleanValue();
            }
            catch(Exception e)
            {
                return false;
            }            
        }
        return false;
    }
    
  /**
   * Returns state of this controlled - enable or disabled
   * @return true - enabled 
   */
  public boolean isEnabled()
    {
    // Only a ThinGridView whose director reports sort support enables the tool.
    if(getView() instanceof ThinGridView)
    {
        return isColumnSortSupported((ThinGridView)getView());
    }
      return false;
  }

  public UINode getContentUINode()
  {
    return null;
    }
  
  // Model/View Render Methods
  
  /**
   * Returns current tool sort column.
   */
  protected SortInfo getColumnSort()
  {
    SortInfo[] cSort = null;
    // Any view that is not a ThinTable is read as a ThinCrosstab. The first entry is returned
    // because handleSortEvent always puts the latest sort there.
    if(getView() instanceof ThinTable) 
      cSort = SortPage.getColumnSorts((ThinTable)getView());
    else
      cSort = SortPage.getSorts((ThinCrosstab)getView());
    if(cSort!=null && cSort.length > 0)
      return cSort[0];

    return null;
  }
  
  /**
   * Returns sort types for data columns
   */
  public int[] getLayerDatatypes()
  {
    // Cached until setView clears it. The index into this array is the item choice's selected
    // index.
    if(m_layerDatatypes==null)
      m_layerDatatypes = SortPage.getLayerDatatypes((ThinGridView)getView(), false);
      
    return m_layerDatatypes;
  }


  /**
   * Returns sort column option object(s)
   */
  public ThinChoice getItemObj()
  {
    // The list is rebuilt only when it is missing or holds just the placeholder. It then selects
    // the view's current first sort item and direction, and the direction stays 0 when there is no
    // sort.
    if(m_itemObj==null || m_itemObj.isEmptyList())
    {
      if(m_itemObj==null) 
        m_itemObj = new ItemChoice(m_container);
      if(m_orderObj==null) 
        m_orderObj = new OrderChoice(m_container);
      String colSort = null;
      int dir = 0;
      SortInfo cSort = getColumnSort();
      if(cSort!=null) {
        colSort = cSort.getLayerName();
                // Only the first direction is used; any others are ignored.
                int[] dirs = cSort.getDirection();
                if (dirs != null && dirs.length > 0) {
          // only the first sort order is supported for column sort
        dir = dirs[0];
                }
            }
      
      m_itemObj.updateOptions(SortPage.getSortList((ThinGridView)getView()));
      m_itemObj.setSortColumn(colSort);
      m_orderObj.updateOptions();
      m_orderObj.setSortOrder(dir);
    }
    return m_itemObj;
  }
  /**
   * Form choice "bi_sd". It starts with the placeholder option, so it is never shown empty.
   */
  private class ItemChoice extends ThinChoice
  {
    ItemChoice(BaseSortTool container)
    {
      super("bi_sd", container);
      addRawOption(DummyText, "");
    }
    
    boolean isEmptyList() 
    {
      int N = getOptionCount();
      // The list counts as empty when it has no options or only the placeholder.
      if(N == 0 || (N == 1 && getOption(0).getText().equals(DummyText)))
        return true;

      return false;
    }
    
    void updateOptions(List dimOrMeas)
    {
          if (dimOrMeas != null) 
          {
              // Options are removed from the end so the remaining indices stay valid while
              // looping.
              for(int i = getOptionCount()-1; i >= 0; i--)
                  removeOption(i);        
        
              for (int i = 0; i < dimOrMeas.size(); i++) 
              {
            // Only DimensionMetadata entries become options, with the label shown and the ID as
            // the value. If the list is null, the current options are kept.
            if(dimOrMeas.get(i) instanceof DimensionMetadata)
              {
                DimensionMetadata dim = (DimensionMetadata)dimOrMeas.get(i);
                addRawOption(dim.getDimLabel(), dim.getDimID());
              }
          }
        }

        // The placeholder is added back when no entry was usable.
        if(getOptionCount() == 0)
            addRawOption(DummyText, "");
    }
    
    void setSortColumn(String sortItem)
    {
      // Resets the choice state and clears the modified flag. When sortItem is null or empty, no
      // value is selected.
      super.init();
      // reset the modified state; no selection is made if the sort column is empty
      setModified(false);
      if(sortItem!=null && sortItem.length() > 0)         
        setSelectedValue(sortItem);
    }
    
    String getSortColumn()
    {
      return getSelectedValue(); 
    }
  }

  /**
   * Returns sort order option object(s)
   */
  public ThinChoice getOrderObj()
  {
    return m_orderObj;
  }
  
  private class OrderChoice extends ThinChoice
  {
    OrderChoice(BaseSortTool container)
    {
      super("bi_so", container);
      addRawOption(DummyText, "");
    }
    
    void updateOptions()
    {
      // Saves the old selection before clearing, so it can be restored if that index still exists
      // in the new list.
      int index = getSelectedIndex();
      for(int i = getOptionCount()-1; i >= 0; i--)
        removeOption(i);        

      int[] dts = getLayerDatatypes();
      // The item's selected index is used directly as an index into the datatypes array.
      int dim = m_itemObj.getSelectedIndex();

      if(dim < 0 ||  (dts == null) || (dim >= dts.length))
      {
        // no sortable column is selected
        addRawOption(DummyText, "");
        return;
      }

      // else, setup the appropriate sort drop
      int dt = dts[dim]; 
      // Each row of the list holds the order labels for one datatype. For example, dt 2 adds every
      // label in list[2].
      String[][] list = SortPage.getOrderList();
      for(int i = 0; i < list[dt].length; i++)
        addOption(list[dt][i]);

      if(index >= 0 && index < getOptionCount())
        setSelectedIndex(index);
    }

    void setSortOrder(int order)
    {
      super.init();
      // reset the modified state before selecting the order
      setModified(false);
      // The sort direction is used directly as an option index. For example, direction 0 selects
      // the first order option.
      setSelectedIndex(order);
    }
    
    int getSortOrder()
    {
      return getSelectedIndex();
    }
  }

  /**
   * A single space marks the placeholder option that isEmptyList checks for.
   */
  private static String DummyText = " ";
  protected int[] m_layerDatatypes = null;
  protected BaseSortTool m_container = null;
  protected ItemChoice m_itemObj = null;
  protected OrderChoice m_orderObj = null;

}
