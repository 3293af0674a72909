/*
 * Works out how grid data cells are displayed by layering three sources: the view's base format, a
 * per-cell format handle read from the data access under "dataViewFormat", and rule bundles
 * resolved against a context that describes the cell. getDataCellViewFormat returns the resulting
 * ViewFormat, and formatDataValue runs the same steps but returns the value rendered through that
 * format. Both first check and record the row's WaitData, so a row still waiting for data stops
 * early. Rules see the cell through the shared dinfo field, which each call repositions before
 * use. The general bundles are resolved before the UI bundle, so UI rules apply on top, and
 * setting either bundle tells the view to refresh.
 */
package oracle.dss.gridView.managers;

import java.util.Date;
import java.util.Vector;

import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.ViewFormatHandle;
import oracle.dss.dataView.managers.RuleManager;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.gridView.GridViewCommon;
import oracle.dss.gridView.GridViewFormatManager;
import oracle.dss.rules.ResolutionService;
import oracle.dss.rules.RuleBundle;
import oracle.dss.rules.RuleContext;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.DataException;
import oracle.dss.util.QDR;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.WaitData;
import oracle.dss.util.format.BaseViewFormat;
import oracle.dss.util.format.BaseViewFormatHandle;
import oracle.dss.util.xml.ObjectNode;

public class GridViewRuleFormatter extends RuleManager
    implements GridViewFormatManager, Cloneable
{
  // the data source has changed, so both the metadata format and the
  // value format have changed.
  public void dataSourceChanged()
  {
    // Metadata goes first, then values. Both hooks have no body here, so this call does nothing
    // unless a subclass overrides them.
    metadataFormatChanged();
    valueFormatChanged();
  }

  public void valueFormatChanged()
  {
  }

  public void metadataFormatChanged()
  {
  }

  public void setBundles(DataviewCommon view, Vector Bundles)
  {
    // The parent stores the bundles before the notifications below run, so they see the new rules.
    // A null view, which is what clone passes, skips the view refresh and runs only the two hooks.
    super.setBundles(view, Bundles);
    metadataFormatChanged();
    if (view != null)
      view.dataFormatChanged();
    valueFormatChanged();
    if (view != null)
      view.repaint();
  }

  /**
   * Returns null when the row is waiting for data, or when no readable Number or Date value
   * exists. Otherwise it returns the merged format, or the rule-resolved format, which can itself
   * be null if resolution yields nothing.
   */
  public ViewFormat getDataCellViewFormat(GridViewCommon view, int row,
                                          int column)
  {
    Object         originalUnformattedValue;
    WaitData       wait;
    ViewFormat     vf;
    Object         viewFormatHandle;
    BaseViewFormatHandle baseViewFormatHandle = null;
    BaseViewFormat baseViewFormat = null;

    originalUnformattedValue = null;

    // first, look in published data for the waitData indication
    wait = view.getWaitDataForRow(row);
    // A row already marked as waiting gets no format here, so the caller can show the wait state
    // instead.
    if (wait != null) {
      return null;
    }

    vf = view.getViewFormat();
    // Process data format...
    if (view.isDataViewFormatSupported()) {
      viewFormatHandle=null;
      try {
        // Out-of-range positions are only logged. The handle stays null, and the method goes on as
        // if the cell had no format of its own.
        viewFormatHandle = view.getModel().getDataAccess().getValue(row, column, "dataViewFormat");
      } catch (ColumnOutOfRangeException eCOOR) {
        view.getErrorHandler().log("column out of range", getClass().getName(),m_method_getDataCellViewFormat);
      } catch (RowOutOfRangeException eROOR) {
             view.getErrorHandler().log("row out of range", getClass().getName(),m_method_getDataCellViewFormat);
      }

      if (viewFormatHandle != null) {
        if (viewFormatHandle instanceof ViewFormatHandle) {
          // A ViewFormatHandle is also treated as a BaseViewFormatHandle. Its full view format is
          // preferred, and its base format is the fallback.
          baseViewFormatHandle = (BaseViewFormatHandle)viewFormatHandle;
          baseViewFormat = ((ViewFormatHandle)viewFormatHandle).getViewFormat();
          if (baseViewFormat == null) {
            baseViewFormat = ((ViewFormatHandle)viewFormatHandle).getBaseViewFormat();
          }
        }
        else if (viewFormatHandle instanceof BaseViewFormatHandle) {
          baseViewFormatHandle = (BaseViewFormatHandle) viewFormatHandle;
          baseViewFormat = baseViewFormatHandle.getBaseViewFormat();
        }
        else if (viewFormatHandle instanceof WaitData) {
          // a wait indication
          view.setWaitDataForRow(row, (WaitData)viewFormatHandle);
          // Recording the WaitData makes the next call on this row return at the first check.
          return null;
        }
        else {
          view.getErrorHandler().log("object not ViewFormatHandle type", getClass().getName(),m_method_getDataCellViewFormat);
        }
      }

      if (baseViewFormatHandle != null) {  // data format info is available
        if (baseViewFormat != null) {
          // Cloning before the merge means the merge changes a copy, not the object the view
          // handed out and shares with other cells.
          vf = (ViewFormat)vf.clone();
          vf.merge(baseViewFormat);
        }
        // A handle whose run-rules flag is 0 ends processing here. The merged format is final and
        // no rules fire.
        if(baseViewFormatHandle.getRunRulesForViewFormat() == 0 )
           return vf;
      }
    }

    // Fire the rule engine only on unformatted value of the data.
    // if there is no such value, do not fire the rules...
    if( view.isDataUnformattedSupported()) {
       originalUnformattedValue = null; 
       try {
            originalUnformattedValue = view.getModel().getDataAccess().getValue(row,column,"dataUnformatted");
       } catch(DataException e) {
           view.getErrorHandler().error(e, getClass().getName(), "getDataCellViewFormat");
       }

       // Without an unformatted value there is nothing for the rules to test, so null is returned.
       if( originalUnformattedValue == null) return null; 
       else {
         if ( originalUnformattedValue instanceof WaitData) {
             view.setWaitDataForRow(row, (WaitData)originalUnformattedValue);
                    return null;
         }
      }
    }

    // dinfo is one object reused by every call. Its row and column must be set here, before it
    // goes into the context as POSITION.
    dinfo.setRowCol(row, column);
    String keyString = null;

    // the original value should either be a Number or a Date..
    if (originalUnformattedValue instanceof Number) {
      keyString = "NUMBER_VALUE";
    } else if (originalUnformattedValue instanceof Date) {
      keyString = "DATE_VALUE";
    } else {
      return null;
    }

    RuleContext ctx = new RuleContext();
    ctx.put("POSITION", dinfo);
    ctx.put(keyString, originalUnformattedValue);
    ctx.put("COMPONENT_TYPE",
            new Integer(9));
    // set the Query Description Record if one exists
    QDR _qdr = dinfo.getQDR(view.getModel().getDataAccess(), 1);
    // QDR is optional in the context, so rules that depend on it must cope with its absence.
    if (_qdr != null) {
      ctx.put("QDR", _qdr);
    }

    // TOTALS_RELATION is 1 for a total cell and 0 otherwise. It is left out entirely when the flag
    // is not a Boolean or cannot be read.
    if (view.isDataIsTotalSupported()) {
      try {
        Object tmpOrg = view.getModel().getDataAccess().getValue(row, column, "dataIsTotal");
        if (tmpOrg != null && tmpOrg instanceof Boolean) {
          if (((Boolean)tmpOrg).booleanValue()) {
            ctx.put("TOTALS_RELATION", new Integer(1));
          } else {
            ctx.put("TOTALS_RELATION", new Integer(0));
          }
        }
      } catch ( ColumnOutOfRangeException eCOOR) {
        view.getErrorHandler().log("column out of range: could not get ISTOTAL", getClass().getName(),m_method_getDataCellViewFormat);
      } catch ( RowOutOfRangeException eROOR) {
        view.getErrorHandler().log("row out of range: could not get ISTOTAL", getClass().getName(),m_method_getDataCellViewFormat);
      }
    }

    // apply resolution rules
    ViewFormat localVf;
    localVf = null;
    // Starting from vf means that a formatter with no bundles returns the merged format unchanged.
    localVf = vf;
    try
    {
      if (m_bundles != null) {
        localVf = (ViewFormat) ResolutionService.resolveRules(ctx, vf, m_bundles);
        // Feeding the general bundles' result into the UI bundle layers UI rules on top. If that
        // result is null, the UI bundle is skipped and null is returned.
        vf = localVf;
      }
      if (m_uiBundle != null) {
        if (vf != null)
          localVf = (ViewFormat) ResolutionService.resolveRules(ctx, vf, m_uiBundle);
      }

    } catch (ClassCastException ce){
      // After a cast failure, localVf keeps whatever was assigned last, which may be the format
      // from before the rules ran.
      view.getErrorHandler().error(ce, getClass().getName(), "getDataCellViewFormat");
    }

    if(localVf == null)
      view.getErrorHandler().log("Error in resolving rules", getClass().getName(),"getDataCellViewFormat");

    return localVf;
  }

  /**
   * Here the column comes before the row, unlike getDataCellViewFormat. Returns null only for a
   * null value. A waiting row gives back the value itself, and a WaitData handle gives back its
   * cell message.
   */
  public Object formatDataValue(DataviewCommon view, Object value, int col, int row, int[] rowsOfInterest, ViewFormat vf)
  {
    WaitData            wait;
    Object              viewFormatHandle;
    BaseViewFormatHandle baseViewFormatHandle = null;
    BaseViewFormat      baseViewFormat = null;

    // if not to be formatted, get out fast!
    if (value == null)
      return null;
    
    // first, look in published data for the waitData indication
    wait = view.getWaitDataForRow(row);
    if (wait != null) {
      return value;
    }

    // Process data format...
    if (view.isDataViewFormatSupported()) {
      viewFormatHandle=null;
      try {
	viewFormatHandle = view.getModel().getDataAccess().getValue(row, col, "dataViewFormat");
      } catch (ColumnOutOfRangeException eCOOR) {
	view.getErrorHandler().log( "column out of range", getClass().getName(),m_method_formatDataValue);
      } catch (RowOutOfRangeException eROOR) {
	view.getErrorHandler().log("row out of range", getClass().getName(),m_method_formatDataValue);
      }

      if (viewFormatHandle != null) {
        if (viewFormatHandle instanceof ViewFormatHandle) {
          baseViewFormatHandle = (BaseViewFormatHandle)viewFormatHandle;
          baseViewFormat = ((ViewFormatHandle)viewFormatHandle).getViewFormat();
          if (baseViewFormat == null) {
            baseViewFormat = ((ViewFormatHandle)viewFormatHandle).getBaseViewFormat();
        }
        }
        else if (viewFormatHandle instanceof BaseViewFormatHandle) {
          baseViewFormatHandle = (BaseViewFormatHandle) viewFormatHandle;
          baseViewFormat = baseViewFormatHandle.getBaseViewFormat();
        }
        else if (viewFormatHandle instanceof WaitData) {
          // a wait indication
          view.setWaitDataForRow(row, (WaitData)viewFormatHandle);
          return ((WaitData)viewFormatHandle).getCellMessage();
        }
        else {
          view.getErrorHandler().log("object not ViewFormatHandle type", getClass().getName(),m_method_formatDataValue);
        }
      }

      if (baseViewFormatHandle != null) {
        // Booleans are localized with the incoming vf before any per-cell merge, so per-cell
        // formats never affect them. vf must be non-null on this path and on the merge below.
        if( value instanceof java.lang.Boolean)
           //always format boolean ones
           return vf.booleanToLocString((Boolean)value);
        if (baseViewFormat != null) {
          vf = (ViewFormat)vf.clone();
          vf.merge(baseViewFormat);
        }
        // With rules turned off for this cell, the merged format renders the value directly.
        if(baseViewFormatHandle.getRunRulesForViewFormat() == 0 )
           return vf.ObjectToString( value );
      }
    }

    
    // If it's boolean always format it.
    if( value instanceof java.lang.Boolean )
       return vf.booleanToLocString((Boolean)value);
            
    // run the rules if the value is neither a number nor a date, or if there are rule bundles
    if (((value instanceof java.lang.Number) == false && 
         (value instanceof java.util.Date) == false) || 
         m_uiBundle != null || m_bundles != null) {

      // This branch is entered for any value that is not a Number or Date, or whenever a bundle
      // exists. For example, a String enters and comes straight back below, while an Integer with
      // no bundles skips the branch and is formatted by vf at the end.
      dinfo.setRowCol(row, col);

      String keyString = null;
      // the original value should either be a Number or a Date..
      if (value instanceof Number) {
        keyString = "NUMBER_VALUE";
      } else if (value instanceof Date) {
        keyString = "DATE_VALUE";
      } else {
        // Values other than Number and Date are returned as the original object, not as a string.
        return value;
      }

      RuleContext ctx = new RuleContext();
      ctx.put("COMPONENT_TYPE", new Integer(9));
      ctx.put("POSITION", dinfo);
      ctx.put(keyString, value);

      // set the Query Description Record if one exists
      QDR _qdr = dinfo.getQDR(view.getModel().getDataAccess(), 1);

      if (_qdr != null) {
	ctx.put("QDR", _qdr);
      }

      // The totals flag is read only when the view is a GridViewCommon, because
      // isDataIsTotalSupported is called through that type.
      if (view instanceof GridViewCommon) {
        if (((GridViewCommon)view).isDataIsTotalSupported()) {
          Object tmpOrg;
          try {
            tmpOrg = view.getModel().getDataAccess().getValue(row, col, "dataIsTotal");
            if (tmpOrg != null && tmpOrg instanceof Boolean) {
              if (((Boolean)tmpOrg).booleanValue()) {
                ctx.put("TOTALS_RELATION", new Integer(1));
              } else {
                ctx.put("TOTALS_RELATION", new Integer(0));
              }
            }
          } catch ( ColumnOutOfRangeException eCOOR) {
            view.getErrorHandler().log("column out of range: could not get ISTOTAL", getClass().getName(),m_method_formatDataValue);
          } catch ( RowOutOfRangeException eROOR) {
            view.getErrorHandler().log("row out of range: could not get ISTOTAL", getClass().getName(),m_method_formatDataValue);
          }
        }
      }
      // apply resolution rules
      ViewFormat localVf;
      localVf = null;
      localVf = vf;
      try 
      {
        if (m_bundles != null)
        {
          localVf = (ViewFormat)ResolutionService.resolveRules(ctx, vf, m_bundles);
          vf = localVf;
        }
        if (m_uiBundle != null) 
        {
          if (vf != null)
            localVf = (ViewFormat)ResolutionService.resolveRules(ctx, vf, m_uiBundle);
        }
        
      }catch (ClassCastException ce)
      {
        // A failed rule resolution falls back to the raw value instead of a formatted string.
        return value;
      }
      if (localVf == null)
      {
        return value;            
      }
                  
      if (localVf == null)
      {
        return value;            
        }
                
      // The final format comes from the UI bundle if one ran, otherwise from the general bundles.
      String formattedString = localVf.ObjectToString(value);
            
      return formattedString;
            
    }
  // no rules to run: format with the given view format
    return vf.ObjectToString( value );
  }

  /**
   * Position, level and vf are ignored. A non-null metadata object is shown by its toString, and
   * null is logged and shown as an empty string.
   */
  public String formatMetadataValue(GridViewCommon view, Object metadata, 
                                    int row, int col, int metadataLevel, 
                                    ViewFormat vf)
  {
    if (metadata != null)
      return metadata.toString();
    view.getErrorHandler().log("Metadata value is null", getClass().getName(),
                               "formatMetadataValue");
    return "";
  }

  public ObjectNode getXML(boolean bVerbose, DataviewCommon view)
  {
    return getXML(bVerbose, "FormatManager", view);
  }

  /**
   * Builds a fresh instance instead of copying fields, so it gets its own dinfo. The general
   * bundle vector is passed over as is, while the UI bundle is cloned. The null view means no
   * refresh is triggered.
   */
  public Object clone() 
       throws CloneNotSupportedException
  {
    GridViewRuleFormatter newMan = new GridViewRuleFormatter();
    newMan.setBundles(null, m_bundles);
    if (getUIBundle() != null)
      newMan.setUIBundle(null, (RuleBundle)getUIBundle().clone());
    else
      newMan.setUIBundle(null, null);
    return newMan;
  }

  public void setUIBundle(DataviewCommon view, RuleBundle uiBundle)
  {
    // Uses the same notification order as setBundles. A null view skips the view calls and runs
    // only the hooks.
    super.setUIBundle(view, uiBundle);
    metadataFormatChanged();
    if (view != null)
      view.dataFormatChanged();
    valueFormatChanged();
    if (view != null)
      view.repaint();
  }
    
  /**
   * Marked transient, so Java serialization leaves it out. It starts at row 0, column 0 and is
   * repositioned by each format call before it is placed in a rule context.
   */
  protected transient DataComponentInfo dinfo = new DataComponentInfo( 0, 0 );  

  /**
   * Full method signatures passed as the location argument to the error handler's log calls in the
   * matching method.
   */
  static private final String m_method_formatDataValue = 
  "Object formatDataValue(DataviewCommon view, Object " +
  "data, int column, int row, int[] pageHPos, ViewFormat vf)";
  static private final String m_method_getDataCellViewFormat = 
  "ViewFormat getDataCellViewFormat(GridViewCommon view, " +
  "int row, int column)";
}
