package oracle.dss.graph;

public class Y1ZeroLine extends BaseBorderLine implements Line, Visible
{
   /**
    * Construct a Y1ZeroLine object.
    * @param graph the graph this component is contained in.
    */
   public Y1ZeroLine(Graph graph)
   {
      super(graph);
      visible = GraphDefaultValues.isY1ZeroLineVisible();
      // The default color is given as a hex string and converted to an int for lineColor.
      lineColor = hexStringToInt(GraphDefaultValues.getY1ZeroLineLineColor());
      lineWidth = GraphDefaultValues.getY1ZeroLineLineWidth();
      lineStyle = GraphDefaultValues.getY1ZeroLineLineStyle();
      m_identObj = m_pfj.getY1ZeroLine();
   }

   /**
    * Method to select the zero line.
    * @param xPos The X coordinate of the current mouse position
    * @param yPos The Y coordinate of the current mouse position
    * @return     Whether the zero line was selected.
    */
   public boolean selectObject(int xPos, int yPos)
   {
      // The coordinates are not used; the result is whether m_pfj accepted the zero line as the
      // selection.
      m_pfj.setSelection(m_identObj);
      if (m_identObj.equals(m_pfj.getSelectionID()))
      {
         return true;
      }
      return false;
   }

   /**
    * Returns true if this Y1ZeroLine is visible.
    * @return true if this Y1ZeroLine is visible.
    */
   public boolean isVisible()
   {
      // Read from m_pfj, so the visible field set in the constructor only holds the default.
      return m_pfj.getY1ZeroLineDisplay();
   }

   /**
    * Sets this Y1ZeroLine visible or invisible
    * @param visible true for visible else false.
    */
   public void setVisible(boolean visible)
   {
      m_pfj.setY1ZeroLineDisplay(visible);
      setPropertyOverrideFlags(2);
   }
   /**
    * Returns the name of this component.
    *
    * @return name of this component.
    */
   protected String getComponentName()
   {
      return "Y1ZeroLine";
   }
}
