/*
 * Supplies the read-only series column of the graph customizer grid, where each row shows text and
 * nothing is edited. createColumnBean builds a text bean bound to the "goSeries" key, and the
 * row-data methods fill that key in each row's HashMap. For Pareto rows the text is a fixed Bar or
 * Line label. For series rows it is the "All series" label or the graph's slice label for that
 * series.
 */
package oracle.dss.thin.beans.graphCustomizer;

import java.util.HashMap;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.dss.graph.UISeries;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

public class SeriesProperty
  extends BaseGraphProperty
{
  //**************************************************************************
  //* Member variables
  //**************************************************************************
  /**
   * Used for obtaining this property's value from the event QueryParameterProvider
   */
  private static final String SELECT_KEY        = "goSeries";   //$NON-NLS-1$

  //**************************************************************************
  //* Constructors
  //**************************************************************************
  public SeriesProperty()
  {
    super();
    setThinBeanName("sp");
  }

  //**************************************************************************
  //* Public Methods
  //**************************************************************************


  /**
   * Method to return the display String for this property.  Typically this
   * String should be domain-specific. See <code>getResourceString()</code> for
   * assistance in translating the title per locale.
   *
   * @return The title String for this property.
   */
  public String getTitle()
  {
    String retString = super.getTitle();

    if (retString == null)
    {
      retString = getResourceString("gc_Series");
    }

    return retString;
  }

  //**************************************************************************
  //			BaseGraphProperty methods
  //**************************************************************************

  protected BaseWebBean createColumnBean(RenderingContext arc)
  {
    StyledTextBean text = new StyledTextBean("OraInstructionText");
    // The rendered text is whatever setParetoRowData or setSeriesRowData stored under SELECT_KEY
    // for the row.
    text.setTextBinding(SELECT_KEY);

    return text;
  }

  public void setParetoRowData(RenderingContext arc, HashMap data,
                               ThinGraph tGraph, int row)
  {
    // Only the first two Pareto rows get a label, bar for row 0 and line for row 1; any other row
    // leaves the key unset.
    switch (row)
    {
      case 0: data.put(SELECT_KEY, getResourceString("gc_Bar"));
              break;
      case 1: data.put(SELECT_KEY, getResourceString("gc_Line"));
              break;
      default:
              break;
    }
  }

  public void setSeriesRowData(RenderingContext arc, HashMap data, String ID,
                               UISeries series, int row, int columnCount, String[] userParams)
  {
    String strID;
    // Row -1 is the all-series row at the top of the grid.
    if (row == -1)
      strID = getResourceString("gc_AllSeries");
    else
    {
      ThinGraph tGraph = getGraph();
      // Starts empty, so if the label lookup throws, the cell shows an empty string rather than
      // null.
      strID = "";
      try
      {
        // When data rows are shown as series, the labels come from edge 1, otherwise from edge 0;
        // row is the slice index on that edge.
        int edge = tGraph.isDataRowShownAsASeries() ? 1 : 0;
        strID = (String) tGraph.getDataAccessSliceLabel(edge, row,
                                   tGraph.getMemberMetadataLabelType(edge));
      }
      catch (EdgeOutOfRangeException edgeException)
      {
        edgeException.printStackTrace();
      }
      catch (SliceOutOfRangeException soore)
      {
        soore.printStackTrace();
      }
    }
    data.put(SELECT_KEY, strID);
  }

  public String getSelectKey()
  {
    return SELECT_KEY;
  }

  /**
   * The class holds no instance state, so there is nothing to clear here.
   */
  protected void resetComponent()
  {
  }

}
