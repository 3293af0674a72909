package oracle.dss.thin.beans.queryBuilder;

import java.text.MessageFormat;
import java.util.Vector;

import javax.naming.NamingException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataSet;
import oracle.dss.bicontext.BIFilter;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.thin.beans.QueryParameterProvider;

/**
* Interface for the Select Items Panel  within a LOV
* Note that the SelectItemsLOV and SelectItems can be used interchangeably (the SelectItems menus will not be shown).
* This class must implement its own get*PageStatus* and get*PageTitle* methods.
*/
public class SelectItemsLOV extends SelectItems
{
  
  /**
  * Constructs a new SelectItemsLOV instance.
  */
  public SelectItemsLOV()
  {
    super();
    // LOV defaults: no scrolling, no saved selections, flat hierarchy and visual deprecation on.
    // Smart focus stays off until selectMeasure turns it on.
    setSelectionMode(SINGLE_SELECTION_MODE);
    setScrollingEnabled(false);
    setShouldDisplaySavedSelections(false);
    setFocusPathSmart(false);
    setHierarchyEnabled(false);
    setVisualDeprecationEnabled(true);
  }

  /**
  * Constructs a new SelectItemsLOV instance associated with the MetadataManager.
  * @param qc QueryCustomizerContext
  * @param dimID dimension to focus to (<B>null</B> for root).
  * @param hierID hierarchy name (<B>null</B> for default).
  */
  public SelectItemsLOV(QueryCustomizerContext qc, String dimID, String hierID) throws NamingException
  {
    // Dimension and hierarchy are set before the query context. A null dimID focuses on the root,
    // and a null hierID uses the default hierarchy.
    this();
    setDimension(dimID);
    setHierarchy(hierID);
    setQueryCustomizerContext(qc);
  }

  /**
  * Constructs a new SelectItemsLOV instance associated with the MetadataManager.
  * @param qc QueryCustomizerContext
  * @param dimID dimension to focus to (<B>null</B> for root).
  * @param hierID hierarchy name (<B>null</B> for default).
  * @param filterDimID dimension to filter
  * @param validDataTypes valid dimension data types
  */
  public SelectItemsLOV(QueryCustomizerContext qc, String dimID,          String hierID, 
                        String filterDimID,        String[] validDataTypes) throws NamingException
  {
    this();
    setDimension(dimID);
    setHierarchy(hierID);
    setFilterDimension(filterDimID);
    setValidDataTypes(validDataTypes);
    setQueryCustomizerContext(qc);

  }

  /**
  * Constructs a new SelectItemsLOV instance associated with the MetadataManager.
  * @param qc QueryCustomizerContext
  * @param dimID dimension to focus to (<B>null</B> for root).
  * @param hierID hierarchy name (<B>null</B> for default).
  * @param filterDimID dimension to filter
  * @param validDataTypes valid dimension data types
  * @param filter BIFilter
  */
  public SelectItemsLOV(QueryCustomizerContext qc, String dimID,          String hierID, 
                        String filterDimID,        String[] validDataTypes, BIFilter filter) throws NamingException
  {
    // Same steps as the five-argument constructor, plus a BIFilter.
    this();
    setDimension(dimID);
    setHierarchy(hierID);
    setFilterDimension(filterDimID);
    setValidDataTypes(validDataTypes);
    setQueryCustomizerContext(qc);
    setBIFilter(filter); 
    // Overrides the default constructor, which turned visual deprecation on.
    setVisualDeprecationEnabled(false);
  }

  /**
  * Rendering method that is passed a RenderingContext and
  * should return an XML representation of the object. Returns
  * a SelectItemsLOVBean implemented in the DSSBeans library.
  */
  public UINode getContentUINode(RenderingContext rc)
  {
    return new SelectItemsLOVBean(this);
  }

  /**
   * Returns the associated javascript for the get button event OnClick.
   */
  public String getPageButtonEventOnClick(String eventName)
  {
      if (eventName.equals("bi_cancel"))
      {
         return ("if((_bi_blockInput==undefined)||(_bi_blockInput==true))return false;" +
                 "_LovInputCBF();" + "return false;");  // Just Close (no set function)
      }
      else if (eventName.equals("bi_aLOV"))
      {
         return ("if((_bi_blockInput==undefined)||(_bi_blockInput==true))return false;" +
                 "_bi_applyLOV();" + "_LovInputSBF();" + "return false;");  // Set and Close Function (apply this LOV)
      }
      return null;
  }
    
  public String[] getPageButtonEvents()
  {
     return new String[] {"bi_cancel", "bi_aLOV"};
  }
    
   /**
   * Returns a localized button label for the given event.
   * This implementation returns the resource strings "thinCancel" and "thinApply"
   * defined in the resource bundle for this class.
   * @return String button label
   */
   public String getPageButtonEventLabel(String eventName)
   {
     if (eventName != null)
     {
       if (eventName.equals("bi_cancel"))
       {
          return getResourceString("thinCancel");
       }
       else if (eventName.equals("bi_aLOV"))
       {
          return getResourceString("thinApply");
       }
     }
     return null;
   }
   
   public String getPageButtonEventShortDesc(String eventName)
   {
     if (eventName != null)
     {
       if (eventName.equals("bi_cancel"))
       {
          return getResourceString("thinCancelDesc");
       }
      else if (eventName.equals("bi_aLOV"))
      {
         return getResourceString("thinApplyDesc");        
      }
     }
     return null;
   }

  /**
  * Returns the localized title.
  * This is an optional method (unless using the Help/Cancel/Apply/... PanelButtonBar).
  * @return Resource string for control panel title.
  */
  public String getComponentPageTitle(RenderingContext rc)
  {
    // Needs a non-null query context whenever a dimension is set.
    if(getDimension() != null)
    {
      if(getDimension().equals(getMeasureDimension()))
      {
        String root = null;
        try
        {
          // If this throws, the error is reported and root stays null. The title is still
          // formatted with a null label.
          root = m_queryCustomizerContext.getMetadataManager().getMeasureDimension(null).toString(m_queryCustomizerContext.getDisplayLabelType());         
        }
        catch(MetadataManagerException ex)
        {
          getErrorHandler().error(ex, getClass().getName(), "getComponentPageTitle");         
        }
        return MessageFormat.format(getResourceString("selectMeasure"), new String[]{root});
      }
      else
      {
        return getResourceString("selectMember");
      }
    }
    else
    {
      return super.getComponentPageTitle(rc);
    }
  }

  /**
  * Returns the localized status line.
  * This implementation returns the resource string "selectMeasureStatus" or
  * "selectMemberStatus" defined in the resource bundle for this class.
  * This is an optional method (unless using the PanelButtonBar).
  * @return String Default status text
  */
  protected String getPageStatusText(RenderingContext rc)
  {
    // The status key depends on whether the current dimension is the measure dimension. Its label
    // is looked up by unique ID.
    String status = null;
    if(getDimension() != null)
    {
      if(getDimension().equals(getMeasureDimension()))
        status = "selectMeasureStatus";
      else
        status = "selectMemberStatus";
      String root = null;
      try
      {
        MDDimension dim = m_queryCustomizerContext.getMetadataManager().getDimensionByUniqueID(getDimension());
        // An unknown dimension or a lookup error leaves root null, and the status text is still
        // formatted.
        if(dim != null)
          root = dim.toString(m_queryCustomizerContext.getDisplayLabelType());
      }
      catch(MetadataManagerException ex)
      {
        getErrorHandler().error(ex, getClass().getName(), "getPageStatusText");         
      }
      return MessageFormat.format(getResourceString(status), new String[]{root});
    }
    else
    {
      return super.getPageStatusText(rc);
    }
  }

  /**
  * Smart focus on measure
  */
  public void selectMeasure(String fld)
  {
    // set smartFocusPath to fld
    if(getMeasureDimension().equals(getDimension()))
    {
      // This only acts when the current dimension is the measure dimension. getMeasureDimension
      // must not return null.
      setFocusPathSmart(true);
      Vector vec = new Vector();
      vec.addElement(fld);
      useSmartFocusPath(vec);
      // find the element
      QueryBuilderNode node = null;
      try
      {
        node = (QueryBuilderNode) getModel(); 
      }
      catch(NamingException ex)
      {
        getErrorHandler().error(ex, getClass().getName(), "selectMeasure");        
      }
      if(node != null)
      {
        DataSet ds = node.getChildren();
        if(ds != null)
        {
          // scroll Table to this item
          int flt = -1;
          // Linear scan that stops at the first child whose name equals fld.
          for(int i=0; i<ds.getLength(); i++)
          {
            QueryBuilderNode qn = (QueryBuilderNode) ds.getItem(i);
            if(fld.equals(qn.getName()))
            {
              flt = i;
              break;
            }
          }
          if(flt != -1)
          {
            // navigate to the page
            int startRow = (flt/(m_blockSize))*m_blockSize;
            node.setStartRow(startRow);
            // catch the first selected index
            //   Note that the index is 0 based (i.e. the root is 0)
            //   Also that the top node & the child count takes 1 line
            int si = (flt%(m_blockSize))+1;
            if(ds.getLength() > m_blockSize)
              si++;
            m_firstSelectedIndex = si;
          }
          // Returns once the children are scanned. If there is no match, m_firstSelectedIndex
          // keeps its old value.
          return;
        }
      }
    }  
  }

  /**
  * Clear stored first selected index
  * Overrides SelectItems
  */
  protected int handleNavigateEvent(QueryParameterProvider inputParameters)
  {
    // Cleared before navigating so an index computed for the previous page is not reused.
    m_firstSelectedIndex = -1;  
    return super.handleNavigateEvent(inputParameters);
  }

  /**
  * Clear stored first selected index
  * Overrides SelectItems
  */
  protected int handleRowNavigateEvent(QueryParameterProvider inputParameters)
  {
    // Same reset as for block navigation.
    m_firstSelectedIndex = -1;
    return super.handleRowNavigateEvent(inputParameters);
  }

  /**
  * Should Search be Shown
  */
  public boolean isSearchVisible()
  {
    // Search is always shown in the LOV, but without a show-search button and aligned left.
    return true;    
  }

  public boolean isShowSearchButtonShown()
  {
    return false;    
  }

  public boolean isSearchButtonLeftAligned()
  {
    return true;
  }

}
