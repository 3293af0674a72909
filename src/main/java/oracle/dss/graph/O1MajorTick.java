package oracle.dss.graph;

/**
 * Major tick marks of the O1 axis, backed by the O1 major grid object in m_pfj, the same object
 * O1Axis uses for its grid.
 */
public class O1MajorTick extends BaseMajorTick
{
   /**
    * Construct a O1MajorTick object.
    * @param graph the graph this component is contained in.
    */
   public O1MajorTick(Graph graph)
   {
      super(graph);
      // The major grid object is what selectObject hands to the engine and compares against.
      m_identObj = m_pfj.getO1MajorGrid();
      initDefaultValues();
   }

   /**
    * Initialize default values
    */
   private void initDefaultValues()
   {
      // These fields only hold defaults; nothing is written to m_pfj here.
      visible = GraphDefaultValues.isO1MajorTickVisible();
      lineColor = GraphDefaultValues.getO1MajorTickLineColor();
      lineWidth = GraphDefaultValues.getO1MajorTickLineWidth();
      lineStyle = GraphDefaultValues.getO1MajorTickLineStyle();
      tickStyle = GraphDefaultValues.getO1MajorTickStyle();
   }

   /**
    * Selects the major tick.
    * @param x the x coordinate.
    * @param y the y coordinate.
    * @return true if the major tick is selected otherwise false.
    */
   public boolean selectObject(int x, int y)
   {
      // The coordinates are not used; selection is handed to m_pfj, and the result is whether
      // m_pfj now reports the major grid as selected.
      m_pfj.setSelection(m_identObj);
      if (m_identObj.equals(m_pfj.getSelectionID()))
      {
         return true;
      }
      return false;
   }

   /**
    * Returns the tick style.  Valid values are enumerated below:
    *    0: no ticks
    * 1: ticks start on x axis and go up/down
    *    2: ticks start on y axis and go left
    *    3: top ticks go down, bottom ticks go up
    *    4: cross the axis line
    * @return the tick style.
    */
   public int getTickStyle()
   {
      // Read from the engine each time, so it reflects changes made elsewhere.
      return m_pfj.getO1MajorGridStyle();
   }

   /**
    * Sets the tick style.
    * @param style the tick style.
    */
   public void setTickStyle(int style)
   {
      // Only styles 0 through 4 are stored and flagged as overridden; anything else is logged and
      // the current style kept.
      if (style >= 0 && style <= 4)
      {
         m_pfj.setO1MajorGridStyle(style);
         // Set only after the engine accepted the style, so a refused style leaves the flags
         // unchanged.
         setPropertyOverrideFlags(4);
      }
      else
      {
         // The class name is a fixed string, so a subclass's log entry still names O1MajorTick.
         m_graph.getErrorHandler().log("invalid style",
                                       "oracle.dss.graph.O1MajorTick",
                                       "setTickStyle(int style)");
      }
   }

   /**
    * Returns true if the O1MajorTick is visible otherwise false.
    * @return true if the O1MajorTick is visible otherwise false.
    */
   public boolean isVisible()
   {
      // The engine's display flag, not the visible default field, is returned.
      return m_pfj.getO1MajorGridDisplay();
   }

   /**
    * Sets this O1MajorTick visible or invisible
    * @param visible true for visible else false.
    */
   public void setVisible(boolean visible)
   {
      // This is the same display flag O1Axis.setVisible writes, so either call changes it for
      // both.
      m_pfj.setO1MajorGridDisplay(visible);
      setPropertyOverrideFlags(2);
   }
   /**
    * Returns the name of this component.
    *
    * @return name of this component.
    */
   protected String getComponentName()
   {
      return "O1MajorTick";
   }
}
