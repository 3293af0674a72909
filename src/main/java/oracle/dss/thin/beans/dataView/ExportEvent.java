package oracle.dss.thin.beans.dataView;

import java.util.EventObject;
import java.util.Vector;

import oracle.dss.thin.beans.QueryParameterProvider;

/**
 * Represents an event when someone (Controller, event handler, etc) needs to
 * export data/page from dataview.
 */
public class ExportEvent extends EventObject
{
  
  /**
   * This form leaves pages-per-sheet null and banding false.
   */
  public ExportEvent(Object source,
                     String exportFormat,
                     String exportRange,
                     Vector vExportHPos,
                     QueryParameterProvider provider)
  {
    super(source);

    m_exportFormat = exportFormat;
    m_exportRange = exportRange;
    // The vector is kept as passed. toString expects every element to be an int[] and fails with
    // ClassCastException otherwise.
    m_exportHPos = vExportHPos;
    m_provider = provider;
  }

  public ExportEvent(Object source,
                     String exportFormat,
                     String exportRange,
                     Vector vExportHPos,
                     String exportPagesPerSheet,
                     boolean bExportedBanding,
                     QueryParameterProvider provider)
  {
    // Shares the base constructor so the common fields are set in one place.
    this(source, exportFormat, exportRange, vExportHPos, provider);
    
    m_exportPagesPerSheet = exportPagesPerSheet;
    m_bBandingExported = bExportedBanding;
  }

  // get methods
  public String getExportFormat()
  {
    return m_exportFormat; 
  }

  public String getExportRange()
  {
    return m_exportRange;
  }

  public Vector getExportHPos()
  {
    return m_exportHPos;
  }
  
  public QueryParameterProvider getQueryParameterProvider()
  {
    return m_provider;
  }
  
  public String getExportPagesPerSheet() 
  {
    return m_exportPagesPerSheet;
  }
  
  public boolean isBandingExported() 
  {
    return m_bBandingExported;  
  }
  
  public String toString()
  {
    StringBuffer sBuff = new StringBuffer();
    sBuff.append("ExportEvent [");
    sBuff.append("Source: ");
    sBuff.append(getSource());
    sBuff.append(", Export format: ");
    sBuff.append(m_exportFormat);
    sBuff.append(", Page range: ");
    sBuff.append(m_exportRange);
    sBuff.append(", Export H Pos: ");
    // A null vector prints nothing. Positions {0,2} and {1} print as "[0,2] [1] ". Pages-per-sheet
    // and banding are not included.
    if (m_exportHPos != null) {
      for (int i = 0; i < m_exportHPos.size(); i++) {
        int[] pos = (int[])m_exportHPos.elementAt(i);
        sBuff.append("[");
        for (int j = 0; j < pos.length; j++) {
          sBuff.append(pos[j]);
          if (j < pos.length - 1) {
            sBuff.append(",");
          }
        }
        sBuff.append("] ");
      }
    }
    sBuff.append("]");
    return sBuff.toString();
  }
  
  /**
   * Can be called by the Controller to indicate that it has handled the event. 
   */
  public void consume() {
    // Consumed and response-done are separate flags. Nothing here clears either one once it is
    // set.
    m_consumed = true;
  }
  
 /**
  * called by Controller to determine if event is consumed by other beans.
  */ 
  public boolean isConsumed() {
    return m_consumed;
  }
  
 /**
  * Called by event handler to communiate to Conroller that a response to an event
  * is finished. 
  */ 
  public void responseDone() {
    m_responseDone = true;
  }
  
  /**
   * Called by a controller to determine if a response for an event is ready.
   */
  public boolean isResponseDone() {
    return m_responseDone;
  }

  //----------------------------------------------------------------
  // ATTRIBUTES
  //----------------------------------------------------------------
  
  protected String m_exportFormat = null;
  protected String m_exportRange = null;
  protected Vector m_exportHPos = null;
  protected QueryParameterProvider m_provider = null;
  protected String m_exportPagesPerSheet = null;
  protected boolean m_bBandingExported = false;
  protected boolean m_consumed = false; // the event is consumed by a Controller
  protected boolean m_responseDone = false; // event handler uses this to comm that event is handled.
}
