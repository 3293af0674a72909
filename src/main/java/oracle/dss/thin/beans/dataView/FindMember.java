package oracle.dss.thin.beans.dataView;

import java.util.Vector;

import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.dataView.Model;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.EventTargetImpl;
import oracle.dss.thin.beans.InitEvent;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinBeanDialog;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;

/**
 * 
 * This class represents the query-less thin component ability to  search for a
 * member name on an edge.
 * 
 */

public class FindMember extends ThinBeanDialog
{

  /**
   * Default constructor creates a component with a default name.
   */
  public FindMember()
  {
    setThinBeanName(m_defaultName);
  }

  /**
   * Creates a component with a given name and ties it to the associated view.
   * 
   * @param view
   *          the view whose members are searched
   * @param name
   *          a unique name for the component, so it can be uniquely identified
   */
  public FindMember(String name, ThinDataviewCommon view)
  {
    
    // Wires the two components only when both names are set: the view sends "bi_initFM" to this
    // dialog, and this dialog sends "bi_page" back to the view.
    setView(view);
    setThinBeanName(name);
    if (view!=null)
    {
      String viewName = getThinBeanName();
      String viewViewName = view.getThinBeanName();
      if (viewName != null && viewViewName != null)
      {
        //pop up on button press
        EventTargetImpl et =
          new EventTargetImpl(getThinBeanName(), null);
        view.setEventTarget("bi_initFM", et);
        et = new EventTargetImpl(view.getThinBeanName(), null);
        setEventTarget("bi_page", et);
      }
    }
  }

  public void setView(ThinDataviewCommon view)
  {
    m_view = view;
    if (m_view!=null && m_errorHandler==null)
    {
        addErrorHandler(m_view.getErrorHandler());
    }
  }

  public ThinDataviewCommon getView()
  {
    return m_view;
  }
  
  /**
   * Sets the name for this component
   * 
   * @param name
   * 
   */

   public void setThinBeanName(String name)
   {
     super.setThinBeanName(name);

  }


  /**
   * Handles Query related parameter information for the events from the
   * browser
   * @param provider, QueryParameterProvider that has all the parameters
   * 
   */
  public int handleComponentEvent(QueryParameterProvider provider)
    throws ThinException
  {
    // Returns 0 when the event is handled and 1 for any other event; the "event" parameter must be
    // present.
    String event = provider.getQueryParameter("event");
    if (event.equals("bi_initFM"))
    {
      return handleInitEvent(provider);
    }
    else if (event.equals("bi_search"))
    {
      return handleSearchEvent(provider);
    }
    else if (event.equals("goto"))
    {
      return handleNavigateEvent(provider);
    }
    else
      return 1;
  }
  
  /**
   * Missing or empty edge and layer keep the current values. A bad layer after a good edge leaves
   * the new edge applied. Clearing the search string makes the rebuilt model list all siblings.
   */
  protected int handleInitEvent(QueryParameterProvider provider)
    throws ThinException
  {
    String edge = provider.getQueryParameter("bi_edge");
    String layer = provider.getQueryParameter("bi_layer");
    try
    {
      if (edge != null && (edge.length()) > 0)
        setEdge(Integer.parseInt(edge));
      if (layer != null && (layer.length()) > 0)
        setLayer(Integer.parseInt(layer));

      // Clear previous search results
      setSearchString(null);
    }
    catch (NumberFormatException e)
    {
      getErrorHandler().log(e.toString(), getClass().getName(), "handleInitEvent");
      throw new ThinException("19450", getResourceString("19450"), e);
    }
    try
    {
      m_model = createModel();
    }
    catch (DataException dse)
    {
      getErrorHandler().log(dse.toString(), getClass().getName(), "handleInitEvent");
      throw new ThinException("19450", getResourceString("19450"), dse);
    }
    // Fire init event
    fireInitEvent(new InitEvent(this, provider));
    return 0;
  }

  protected int handleSearchEvent(QueryParameterProvider provider)
    throws ThinException
  {
    // The search text is read from "bi_str" plus the event origin, falling back to this
    // component's name; origin "dmft" reads "bi_strdmft".
    String eventOrig = BaseThinBeanUI.getEventOrigin(provider);
    if (eventOrig == null || eventOrig.length() == 0)
      eventOrig = getThinBeanName();
    setSearchString(provider.getQueryParameter("bi_str" + eventOrig));
    try
    {
      m_model=createModel();
    }
    catch (DataException dse)
    {
      getErrorHandler().log(dse.toString(), getClass().getName(), "handleSearchEvent");
      throw new ThinException("19451", getResourceString("19451"), dse);
    }
    return 0;
  }
  
    protected int handleNavigateEvent(QueryParameterProvider provider)
    {
      // Changes only the start row; the model is not rebuilt, so paging stays within the current
      // result list.
      String value = provider.getQueryParameter("value");
      if(value != null)
        setStartRow(Integer.valueOf(value));
      return 0;
    }

    /**
     * Returns the layer that is going to be used to get members
     * 
     * @return layer
     */
    public int getLayer()
    {
        return m_layer;
    }

    /**
     * Sets the layer that is going to be used to get members
     * @param layer
     * 
     */
    public void setLayer(int layer)
    {
        m_layer = layer;
    }

    /**
     * returns the edge on which members are searched for
     * 
     * @return edge
     */
    public int getEdge()
    {
        return m_edge;
    }

    /**
     * Sets the edge on which members are searched for
     * @param edge
     * 
     */
    public void setEdge(int edge)
    {
        m_edge = edge;
    }
        
    /**
     * sets the start row for the popup/matches list being displayed
     */
    public void  setStartRow(int row)
    {
        m_startRow=row;
    }
    
    /**
     * Returns the start row for the popup/matches list being displayed
     */
    public int getStartRow()
    {
        return m_startRow;    
    }        
    
    /**
     * gets the size of the block of rows to be displayed to the page
     */
    public int getRowBlockSize()
    {
        return m_blockSize;    
    }        
    
    /**
     * Sets the size of the block of rows to be displayed to the page
     */
    public void setRowBlockSize(int size)
    {
        m_blockSize = size;
    }


    public void setSearchString(String whoseRowsToFind)
    {
        m_searchString = whoseRowsToFind;
    }
    
    public String getSearchString()
    {
        return m_searchString;    
    }
    
    /**
     * Built lazily and may still be null when there is no data access, the layer is out of range
     * or nothing matches.
     */
    public DataSet getModel()
        throws DataException
    {
        if (m_model == null)
        {
        	m_model = createModel();
        }
        return m_model;
    }
 
    /**
     * Enables or disables display of paging controls when page has more rows
     * than blocksize.
     */
    public void setPagingControlPopup(boolean popup)
    {
        m_bPopup = popup;
    }

    public boolean isPagingControlPopup()
    {
        return m_bPopup;
    }


    /**
     * Each row holds longName, value and HPOS_INDEX, the member's position as a string. The start
     * row is always reset to 1, then moved to the block holding the current member if it is
     * listed.
     */
    protected DataSet createModel() throws DataException
    {

        m_startRow=1;
        Object layerNameValue = null;
        int hPosSelected = -1;
        // Passed to every findMember call in the search loop.
        int maxFetch = 130;
        DataSet dataSet = null;
        DataAccess da = getDataAccess();
        DictionaryData [] newContents = null; // Dictionary Data members
        if (da != null)
        {
            int[] hPos = null;
            int hRowCount = 0;
            int currentHPos = -1;
            int arrayIndex = -1;

            // Edge 2 starts from the current position; other edges start from the first position.
            if (m_edge == 2)
            {
                hPos = da.getEdgeCurrentHPos(m_edge);
            }
            else
            {
                hPos = da.getFirstHPos(m_edge);
            }
            // The layer must index into hPos; otherwise nothing is listed and null is returned.
            if (hPos != null && hPos.length > m_layer)
            {
                currentHPos = hPos[m_layer];

                if (m_searchString != null && m_searchString.length() != 0)
                {
                    hRowCount = 0;

                    Vector memberVector = new Vector();

                    // The search starts at position 0 of the layer, and hPos is overwritten as it
                    // goes, so labels and metadata are read at each match.
                    hPos[m_layer] = 0;
                    int index = 0;

                    // Collect every matching member, continuing after the last match
                    while (hRowCount != -1)
                    {
                        String metaDataColumn = m_view.getMemberMetadataLabelType(m_edge);
                        // The loop ends only when findMember returns -1.
                        hRowCount = da.findMember(m_edge, hPos, m_layer, m_searchString, metaDataColumn, maxFetch);
                        if (hRowCount != -1)
                        {
                            DictionaryData newMemberData = new DictionaryData();
                            String longName = m_view.getMemberLabel(da,
                                                                  m_edge,
                                                                  hPos,
                                                                  m_layer,
                                                                  hRowCount);
                            newMemberData.put("longName",(longName == null) ? null : longName.toString());

                            Object value = da.getMemberMetadata(m_edge,
                                                                hPos,
                                                                m_layer,
                                                                hRowCount,
                                                                "value");
                            newMemberData.put("value",(value == null) ? null : value.toString());

                            newMemberData.put(HPOS_INDEX, Integer.toString(hRowCount));

                            memberVector.addElement(newMemberData);
                            // Resumes just past the match; a match at 4 resumes at 5.
                            hPos[m_layer] = hRowCount + 1;
                            if (hRowCount == currentHPos)
                            {
                                // arrayIndex is the row in the result list, not the member's
                                // position.
                                arrayIndex = index;
                            }
                            index++;
                        }
                    }
                    // No matches leaves newContents null, so null is returned rather than an empty
                    // set.
                    if (memberVector.size() > 0)
                    {
                        newContents = new DictionaryData[memberVector.size()];
                        memberVector.copyInto(newContents);
                    }
                }
                else
                {
                    // No search string: list all sibling members
                    int memberSiblingCount =
                        da.getMemberSiblingCount(m_edge, hPos, m_layer);
                    // Zero siblings gives an empty array and thus an empty data set, not null.
                    newContents = new DictionaryData[memberSiblingCount];
                    for (int i = 0; i < memberSiblingCount; i++)
                    {
                        newContents[i] = new DictionaryData();
                        String longName = getView().getMemberLabel(da,
                                                                    m_edge,
                                                                    hPos,
                                                                    m_layer,
                                                                    i);
                        newContents[i].put("longName",(longName == null) ? null : longName.toString());

                        Object value = da.getMemberMetadata(m_edge,
                                                            hPos,
                                                            m_layer,
                                                            i,
                                                            "value");
                        newContents[i].put("value",(value == null) ? null : value.toString());

                        newContents[i].put(HPOS_INDEX, Integer.toString(i));

                        if (currentHPos == i)
                        {
                            arrayIndex = i;
                        }
                    }
                }

                // Start on the block that contains the current member
                if (arrayIndex != -1)
                {
                    // Start rows are 1-based block starts: block size 25 and index 57 give 57 - 7
                    // + 1 = 51. A block size of 0 or less, or an index within the first block,
                    // starts at 1.
                    if (arrayIndex >= m_blockSize && m_blockSize > 0)
                    {
                        setStartRow(arrayIndex - arrayIndex % m_blockSize + 1);
                    }
                    else
                        setStartRow(1);
                }
            }
        }
        if (newContents != null)
        {

           dataSet = new ArrayDataSet(newContents);
        }
        return dataSet;
    }
    
    /**
     * Null when there is no view or the view has no model.
     */
    public DataAccess getDataAccess()
    {
      if (m_view!=null)
      {
        Model model = m_view.getModel();
        if (model!=null)
          return model.getDataAccess();
      }
      return null;
    }

    protected String m_defaultName = "dmft";

    protected DataSet m_model = null;

    protected int m_layer = 0;

    protected int m_edge = 2;

    protected int m_startRow = 1;

    /**
     * Block size used when choosing the start row after a rebuild.
     */
    protected int m_blockSize = 25;

    protected String m_searchString = null;

    protected boolean m_bPopup = true;

    protected ThinDataviewCommon m_view = null;

    /**
     * Used by dialog box when using dynamic table. Member number.
     */
    public static final String HPOS_INDEX = "hPos";    

}
