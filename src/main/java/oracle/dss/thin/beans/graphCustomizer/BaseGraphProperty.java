package oracle.dss.thin.beans.graphCustomizer;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.dss.graph.UISeries;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.graph.ThinGraph;

/**
 * Base class for all Graph properties of the Graph Customizer wizard
 * 
 */
public abstract class BaseGraphProperty extends BaseGraphPage {
  /** Register given property change listener. */
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    // Created on first registration; removing and firing are no-ops until then.
    if ( eventSupport == null ) {
      eventSupport = new PropertyChangeSupport( this );
    }
    eventSupport.addPropertyChangeListener( listener );
  }
  
  /** Unregister given property change listener. */
  public void removePropertyChangeListener(PropertyChangeListener listener) {
    if ( eventSupport != null ) {
        eventSupport.removePropertyChangeListener( listener );
    }
  }

  /** Fire property change event to all registered listeners. */
  protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    if ( eventSupport != null ) {
        eventSupport.firePropertyChange( propertyName, oldValue, newValue );
    }
  }
  
  /** @see BaseGraphPage#processInput() 
   * @param provider
   * @throws ThinException */
  public void processInput(QueryParameterProvider provider) throws ThinException {
    processComponentInput(provider);
  }

  /** @see BaseGraphPage#validateNext() 
   * @param provider */
  public boolean validatePrevious(QueryParameterProvider provider) throws ThinException {
      // The result of validateNext is ignored, so going back is never refused, but its
      // ThinException still propagates.
      validateNext(provider);
      return true;
  }

  protected abstract BaseWebBean createColumnBean(RenderingContext ui);

  public UINode getContentUINode(RenderingContext context) {
    // The column and its child bean are built once, from the first rendering context.
    if (m_column == null) {
        m_column = new ColumnBean();
        m_column.setColumnFormat(TableStyle.getTextFormat());
        m_column.addIndexedChild(createColumnBean(context));
    }
    // The header is set on every call so a changed title is shown.
    m_column.setColumnHeader(new TextNode(getTitle()));
    return m_column;
  }

  public boolean isPropertySupported(ThinGraph thinGraph) {
    return true;
  }

  /**
   * @see BaseGraphPage#isVisible()
   */
  public boolean isVisible() {
    return m_visible;
  }

  /**
   * @see BaseGraphPage#setVisible(boolean)
   */
  public void setVisible(boolean visible) {
    m_visible = visible;
  }

  public void init(ThinGraph g) {
  }

  public void handleSeriesEvent() {
  }

  public void initPareto(ThinGraph g) {
  }
  
  public void setParetoRowData(RenderingContext ui, HashMap hashMap, 
                               ThinGraph g, int paretoIndex) {
  }
  
  /** Fill hashMap with row-specific data.
   * hashMap is used for visualization of the properties and for capturing input data.
   */
  public abstract void setSeriesRowData(RenderingContext ui, HashMap hashMap, 
                                        String seriesName, UISeries theSeries, int seriesIndex, int rowIndex, String hashItem[]);
  
  /** Lets a property reset itself after changes are made in
   * other properties.
   */
  protected abstract void resetComponent();

  protected int getRowCount() {
      // Row count is 0 unless the parent bean is a SeriesSection.
      if (getParentThinBean() instanceof SeriesSection) {
          return ((SeriesSection) getParentThinBean()).getRowCount();
      }
      return 0;
  }

  protected ColumnBean m_column = null;
  protected PropertyChangeSupport eventSupport;
  
  private Object m_context = null;
  private boolean m_visible = true;

  // Property lists item separator string for use in StringTokenizer
  protected static final String ENTRY_SEPARATOR_S = "*";

  // 
  // code for conversion between arrays and controls
  //
  
  /**
   * Splits up a string consisting of integer numbers,
   * which are seperated by "*". Null is returned for empty entries.
   * @param s string to be splitted up
   * @return Integer list with split up strings, nulls are 
   *         returned for empty item.
   */
  protected Integer[] stringToIntegerList(String s) {
  	// StringTokenizer never returns empty tokens and merges adjacent separators, so "1**3" gives
  	// [1, 3] and the null branch is not reached. A non-numeric token throws NumberFormatException,
  	// and an empty string gives an empty array.
  	StringTokenizer st = new StringTokenizer(s, ENTRY_SEPARATOR_S);
      List l = new ArrayList();
      String t;

      while (st.hasMoreTokens()) {
          t = st.nextToken();
          if (t != null && t.length() > 0) {
              l.add(Integer.valueOf(t));
          }
          else {
      	    l.add(null);
          }
      }
      return (Integer[])l.toArray(new Integer[l.size()]);
  }
  
  /**
   * Converts an Integer list to a string to be used within 
   * property/registry lists.
   * @param seriesSelectedList
   * @return String separated with "*"
   */
  protected String integerListToString(Integer[] seriesSelectedList) {
      if (seriesSelectedList != null) {
          StringBuffer sb = new StringBuffer();
      
          for (int i = 0; i < seriesSelectedList.length; i++) {
              if (i > 0) {
                  sb.append(ENTRY_SEPARATOR_S);
              }
              // A null element is written as "null", which stringToIntegerList cannot parse back.
              sb.append(seriesSelectedList[i]);
          }
          return sb.toString();
      }
      return null;
  }
  
  /**
   * Splits up a string of entries separated by "*" and stores
   * them in the given array: "1" becomes true, anything else false.
   * @param s string to be splitted up
   * @param bb array to be filled, entries beyond its length are ignored
   */
  protected void stringToBooleanArray(String s, boolean bb[]) {
  	// Adjacent separators merge here too, so "1**1" sets bb[0] and bb[1].
  	StringTokenizer st = new StringTokenizer(s, ENTRY_SEPARATOR_S);
      List l = new ArrayList();
      String t;

      while (st.hasMoreTokens()) {
          t = st.nextToken();
          if (t != null && t.length() > 0) {
              l.add(t);
          }
          else {
      	    l.add(null);
          }
      }
      // update values
      for (int i = 0; i < l.size(); i++) {
          // Entries beyond bb are dropped, and elements of bb past the last token keep their
          // previous values.
          if (i >= bb.length) break;
          if (l.get(i) == null) {
              bb[i] = false;
          }
          else {
              // initialize checkbox
              bb[i] = (l.get(i).equals("1") == true);
          }
      }
  }
  
  /**
   * Converts the first n entries of a boolean array to a string
   * of "1"/"0" entries to be used within property/registry lists.
   * @param bb boolean values
   * @param n number of entries to convert
   * @return String separated with "*"
   */
  protected String booleanArrayToString(boolean[] bb, int n) {
      if (bb != null) {
          StringBuffer sb = new StringBuffer();
      
          // n must not exceed bb.length; for example bb = {true, false, true} with n = 2 gives
          // "1*0".
          for (int i = 0; i < n; i++) {
              if (i > 0) {
                  sb.append(ENTRY_SEPARATOR_S);
              }
              sb.append(bb[i] ? "1" : "0");
          }
          return sb.toString();
      }
      return null;
  }
}
