package oracle.dss.thin.beans.dataView;

import java.text.MessageFormat;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.dataView.Model;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinBeanDialog;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;

/**
 * A Dataview Bean with a JSP tag that will allow
 * for page item finding without using applets.
 * <p>
 * Page Item finding allows the user to find a specific
 * member by value, and view it in a fashion similar to
 * a List Of Values.
 */
public class PageItemLOV extends ThinBeanDialog
{
  /**
   * Constructor.
   *
   * Create an instance of a PageItemLOV bean object with a default name.
   * The default name: "<bf>dmft</bf>" can be changed by setting the
   * thinBeanName property on this bean to the name used in the JSP page.
   */
  public PageItemLOV()
  {
    // The field initializer has already run here, so the bean starts under the name "dmft" until
    // the page sets thinBeanName.
    setThinBeanName(m_defaultName);
  }
  
  /**
   * Set the BaseDataviewBean this pageitemLOV bean
   * is associated with
   * @param view the base dataview bean
   */
  public void setView(ThinDataviewCommon view)
  {
    m_view = view;
    // The view's error handler is adopted only when none is set yet, so a handler already in
    // place, or one taken from an earlier view, is kept.
    if (m_view != null && m_errorHandler == null)
    {
      addErrorHandler(m_view.getErrorHandler());
    }
  }
  
  /**
   * Get the BaseDataviewBean this pageitemLOV bean
   * is associated with
   * @return the base dataview bean
   */
  public ThinDataviewCommon getView()
  {
    return m_view;
  }

  public void setThinBeanName(String name)
  {
    super.setThinBeanName(name);
  }

  /**
   * Only "bi_search" and "goto" are handled here, and both return 0; any other event returns 1.
   */
  public int handleComponentEvent(QueryParameterProvider parameterProvider)
    throws ThinException
  {
    String event = parameterProvider.getQueryParameter("event");

    if (event.equals("bi_search"))
    {
      return handleSearchEvent(parameterProvider);
    }
    else if (event.equals("goto"))
    {
      return handleNavigateEvent(parameterProvider);
    }

    return 1;
  }

  protected int handleSearchEvent(QueryParameterProvider parameterProvider)
    throws ThinException
  {
    String source = BaseThinBeanUI.getEventOrigin(parameterProvider);

    // With no event origin the bean's own name is used, so bean "dmft" reads its search text from
    // "bi_strdmft".
    if (source == null || source.length() == 0)
    {
      source = getThinBeanName();
    }

    // get the search string
    setSearchString(parameterProvider.getQueryParameter("bi_str" +
                                                        source));

    // The search string is set first because createModel reads it. m_model is replaced only when
    // createModel returns, so a failed search leaves the previous list in place.
    try
    {
      m_model = createModel();
    }
    catch (DataException e)
    {
      getErrorHandler().log(e.toString(), getClass().getName(),
                            "handleSearchEvent");
      // The failure is logged before it is wrapped, so the cause is recorded even if the caller
      // discards the ThinException.
      throw new ThinException("19451", getResourceString("19451"), e);
      
    }

    return 0;
  }


  protected int handleNavigateEvent(QueryParameterProvider parameterProvider)
  {
    // "value" carries the new 1-based start row; without it the current start row is kept.
    String newStartRow = parameterProvider.getQueryParameter("value");

    if (newStartRow != null)
    {
      setStartRow(Integer.valueOf(newStartRow).intValue());
    }

    return 0;
  }

  /*
   * A list of properties associated with the bean
   */

  /*
  ** Layer to find on.
  ** @return the layer to be found under
  */
  public int getLayer()
  {
    return m_layer;
  }

  /*
  ** Layer to find on.
  ** @param val the layer to be found under
  */
  public void setLayer(int val)
  {
    m_layer = val;
  }

  /*
  ** Edge (row or column) of data view
  ** @return the edge to be found under.
  */
  public int getEdge()
  {
    return m_edge;
  }

  /*
  ** Edge (row or column) of data view
  ** @param val the edge to be found under.
  */
  public void setEdge(int val)
  {
    m_edge = val;
  }

  /*
  ** Looping index start row indicator
  **  @return the starting row position
  */
  public int getStartRow()
  {
    return m_startRow;
  }

  /*
  ** Looping index start row indicator
  **  @param val the starting row position
  */
  public void setStartRow(int val)
  {
    m_startRow = val;
  }

  /*
  ** the number of items to view in each block
  ** @return block size of list in rows
  */
  public int getRowBlockSize()
  {
    return m_blockSize;
  }

  /*
  ** the number of items to view in each block
  ** @param val block size of list in rows
  */
  public void setRowBlockSize(int val)
  {
    m_blockSize = val;
  }

  /*
  ** The search string to find
  **  @param val the string for search
  */
  public void setSearchString(String val)
  {
    m_searchString = val;
  }

  public String getSearchString()
  {
    return m_searchString;
  }

  /**
  ** The model of this dialog
  ** @return data set
  */
  public DataSet getModel() throws DataException
  {
    // Built on first use and cached until a search event rebuilds it. When createModel yields null
    // nothing is cached, and the next call builds again.
    if (m_model == null)
    {
      m_model = createModel();
    }

    return m_model;
  }

  /**
   * Get the title for the component, if required.
   * @param context - web application rendering context
  */
  public String getComponentPageTitle(RenderingContext context)
  {
    // Needs a view with a model. Returns null when there is no data access, or when the label
    // lookup fails after the error is logged.
    DataAccess da = getView().getModel().getDataAccess();
    int edge = getEdge();
    int layer = getLayer();

    try
    {
      if (da == null)
      {
        return null;
      }

      // get the current layer label
      String layerLabel = getView().getLayerLabel(da, edge, layer);

      // get the formatted message
      return new MessageFormat(getResourceString("findFormat")).format(new String []{layerLabel});
    }
    catch (DataException e)
    {
      // log error msg
      getErrorHandler().error(e, getClass().getName(), "getComponentPageTitle");
     }

    return null;
  }

  /*
 ** A Factory method to create an the framework's model representation
   * of the page item members.
 */
  protected DataSet createModel() throws DataException
  {
    // Every rebuild starts paging at row 1; the block holding the current member is chosen further
    // down.
    m_startRow = 1;


    // used to keep the set of individual vectors
    DictionaryData []pageItemLOVModel = null;
    int curMemIndex = -1;
    int index = -1;
    int findFlags = 130;

    // Without a view, a model or data access the result is null.
    DataAccess da = getDataAccess();
    if (da != null)
    {
      int[] hPos = null;
      // On edge 2 the search runs under the cursor's current position; on other edges it runs
      // under the first position.
      if (m_edge == 2)
      {
        // get the actual position of the cursor
        hPos = da.getEdgeCurrentHPos(m_edge);
      }
      else
      {
        hPos = da.getFirstHPos(m_edge);
      }
      // A layer beyond the end of the position array yields no list.
      if (hPos != null && hPos.length > m_layer)
      {
        int curHPos = hPos[m_layer];

        // With a search string only matching members are listed; otherwise every sibling at the
        // layer is listed.
        if (m_searchString != null && m_searchString.length() != 0)
         {
          // Searching begins at position 0 of the layer, and hPos[m_layer] is overwritten in place
          // from here on.
          int theHPos = 0;
          Vector vPageItemLOVModel = new Vector();

          // start search from the first item
          hPos[m_layer] = theHPos;


            int i = 0;
            // findMember returns -1 when no further match exists, which ends the loop. Each hit
            // moves hPos[m_layer] to hit + 1 so the next call searches past it.
            while (theHPos != -1)
            {

              String labeltype = m_view.getMemberMetadataLabelType(m_edge);
              theHPos = da.findMember(m_edge, hPos, m_layer, m_searchString,
                                         labeltype,
                                         findFlags);

             // while there are members to read in
              if (theHPos != -1)
              {
                // get the member label
                DictionaryData memberInfo = new DictionaryData();
                Object value = m_view.getMemberLabel(da, m_edge, hPos, m_layer, theHPos);
                memberInfo.put("longName",
                               (value == null) ? null : value.toString());

                // get its member metadata
                value = da.getMemberMetadata(m_edge, hPos, m_layer, theHPos, "value");
                memberInfo.put("value",
                               (value == null) ? null : value.toString());
                // This stores the member's position in the layer, not its row in this list. For
                // hits at 3 and 8, list rows 0 and 1 store "3" and "8".
                memberInfo.put(HPOS_INDEX, Integer.toString(theHPos));

                vPageItemLOVModel.addElement(memberInfo);

                // get the next element to be searched
                hPos[m_layer] = theHPos + 1;

                // found the item for which find was issued
                if (theHPos == curHPos)
                {
                  // i counts list rows, so the start row is computed from the current member's
                  // place in the list.
                  curMemIndex = i;
                }
                i++;
              }
            }

          // When nothing matches, the result is a null data set rather than an empty one.
          if (vPageItemLOVModel.size() > 0)
          {
            pageItemLOVModel = new DictionaryData[vPageItemLOVModel.size()];
            vPageItemLOVModel.copyInto(pageItemLOVModel);
          }
        }
        else  // ** no search string
        {
          // A sibling count of 0 gives an empty data set, not null. Here the list row and the
          // layer position are the same.
          int cnt = da.getMemberSiblingCount(m_edge, hPos, m_layer);

          pageItemLOVModel = new DictionaryData[cnt];

          for (int i = 0; i < cnt; i++)
          {
            pageItemLOVModel[i] = new DictionaryData();

            // fill in member information
            Object value = getView().getMemberLabel(da, m_edge, hPos, m_layer, i);
            pageItemLOVModel[i].put("longName", 
                                    (value == null) ? null : value.toString());

            value = da.getMemberMetadata(m_edge, hPos, m_layer, i, "value");
            pageItemLOVModel[i].put("value",
                                    (value == null) ? null : value.toString());

            pageItemLOVModel[i].put(HPOS_INDEX,
                                    Integer.toString(i));

            if (curHPos == i)
            {
              curMemIndex = i;
            }
          }
        }

        // now initialize the startRow
        if (curMemIndex != -1)
        {
          // calculate the new start row
          // create the numbered block for curMemIndex
          if (curMemIndex >= m_blockSize && m_blockSize > 0)
          {
            // This gives the start of the 1-based block that holds the current member. With block
            // size 25 and index 57: 57 - 57 % 25 + 1 = 51, so rows 51 to 75 show. An index below
            // the block size, or a block size of 0 or less, gives row 1. If the current member is
            // not in the list, the row stays 1.
            setStartRow(curMemIndex - (curMemIndex % m_blockSize) + 1);
          }
          else
          {
            // reset the starting row to the first position
            setStartRow(1);
          }
        }
      }
    }

    return (pageItemLOVModel != null) ?
           new ArrayDataSet(pageItemLOVModel) : null;
   }

  // this method return the dataAccess from the Model
   public DataAccess getDataAccess()
   {
     // Null when there is no view or the view has no model.
     if (m_view != null)
     {
       Model model = m_view.getModel();
       if (model != null)
       {
         return model.getDataAccess();
       }
     }

     return null;
   }
   
  public String getPageButtonEventOnClick(String event)
  {
    // Both scripts return false, so the button never submits by itself. They do nothing while
    // _bi_blockInput is undefined or true. Other events get null.
    if(event.equals("bi_cancel"))
    {
      return "if((_bi_blockInput==undefined)||(_bi_blockInput==true))return false;_LovInputCBF();return false;";
    }
    else if(event.equals("bi_aLOV"))
    {
      return "if((_bi_blockInput==undefined)||(_bi_blockInput==true))return false;if(_bi_applyLOV()){_LovInputSBF();}return false;";
    }
    return null;
  }
  
  public String[] getPageButtonEvents()
  {
    return new String[] {"bi_cancel", "bi_aLOV"};
  }

  public String getPageButtonEventLabel(String event)
  {
    // Covers exactly the events from getPageButtonEvents; any other name, or null, gives null.
    if (event == null)
      return null;

    if (event.equals("bi_cancel"))
      return getResourceString("cancel");
    else if (event.equals("bi_aLOV"))
      return getResourceString("select");
    else
      return null;
  }
  
  public String getPageButtonEventShortDesc(String event)
  {
    if (event == null)
      return null;

    if (event.equals("bi_cancel"))
      return getResourceString("findMemberCancelDesc");
    else if (event.equals("bi_aLOV"))
      return getResourceString("findMemberSelectDesc");
    else
      return null;
  }
  
  public UINode getContentUINode(RenderingContext context)
  {
    return new PageItemLOVBean(this);
  }
  
  protected BaseThinBeanUI getComponentAlternateSource(String altId)
  {
    // Only ALTERNATE_ID resolves to this bean; any other id gives null.
    if (altId.equals(ALTERNATE_ID))
    {
      return this;
    }

    return null;
  }

  public String[] getAlternateSources()
  {
    String eventSource = getEventSource();
    // The single alternate source is the event source with ALTERNATE_ID appended, e.g. "X" becomes
    // "X0".
    return new String[]  {eventSource+ALTERNATE_ID};
  }

  /*
   ** Data fields for bean
   */
   protected String m_defaultName  = "dmft";
  /** the dataset model */
  protected DataSet m_model = null;
  /**
  ** Layer to find on.
  */
  protected int m_layer = 0;
  /**
  ** Edge (row or column) of data view
  */
  protected int m_edge = 2;

  /**
  ** Looping index start row indicator
  */
  protected int m_startRow = 1;

  /**
  ** the number of items to view in each block
  */
  protected int m_blockSize = 25;

  /**
  ** The search string to find
  */
  protected String m_searchString = null;

   /*
    * A back link to the parent dataview bean
    */
   protected ThinDataviewCommon m_view = null;

   /**
    * The param name to indicate the index value for the list
    * item used to view the next block
   */
   public static final String HPOS_INDEX = "hPos";

   /**
    * Must match the id accepted by getComponentAlternateSource.
    */
   final public static String ALTERNATE_ID = "0";
}
