package oracle.dss.graph;

/**
 * Title: class Y1Axis
 * <P>Description: The class contains properties and methods for manipulating axis.
 */
public class Y1Axis extends BaseDataAxis implements UIDataAxis
{
   /*
    * Stores the y1 axis major tick step.
    */
   protected double majorTickStep;

   /**
    * Constructor of class Y1Axis
    *
    * @param graph the graph this component belong to.
    */
   public Y1Axis(Graph graph)
   {
      super(graph);
      // These identity objects tie the axis, its line, its tick labels and its major grid to their
      // Y1 counterparts in m_pfj, which every accessor below reads and writes.
      m_identObj = m_pfj.getY1Axis();
      m_identObj2= m_pfj.getY1AxisLine();
      m_labelIdentObj = m_pfj.getY1Label();
      m_majorGridIdentObj = m_pfj.getY1MajorGrid();
      m_id = 46;
      // Defaults are loaded only after the identity objects are assigned.
      initDefaultValues();
   }

   /**
    * Sets default values of this component
    */
   private void initDefaultValues()
   {
      // These fields only hold the Y1 defaults; the setters in this class write m_pfj and never
      // update them.
      lineWidth = GraphDefaultValues.getY1AxisLineWidth();
      lineColor = GraphDefaultValues.getY1AxisLineColor();

      axisMinAutoScaled = GraphDefaultValues.isY1AxisMinAutoScaled();
      axisMaxAutoScaled = GraphDefaultValues.isY1AxisMaxAutoScaled();

      majorTickStepAutomatic = GraphDefaultValues.isY1MajorTickStepAutomatic();
      scaledLogarithmic = GraphDefaultValues.isY1AxisScaledLogarithmic();
      logarithmicBase = GraphDefaultValues.getY1AxisLogBase();
      visible = GraphDefaultValues.isY1AxisVisible();
      // Only a default; getMajorTickStep and setMajorTickStep go through m_pfj and leave this
      // field as loaded.
      majorTickStep = GraphDefaultValues.getY1TickStep();
      axisMaxLabelVisible = GraphDefaultValues.isY1AxisMaxLabelVisible();
      axisMinLabelVisible = GraphDefaultValues.isY1AxisMinLabelVisible();
      acsending = GraphDefaultValues.isY1AxisAscending();
      axisLocation = GraphDefaultValues.getY1AxisLocation();
      axisAutoScaledFromZero = GraphDefaultValues.isY1AxisAutoScaledFromZero();

      minAutoMajorTickStep = GraphDefaultValues.getY1AxisMinAutoMajorTickStep();
   }

   /**
    * Checks to see if the auto scaled from zero
    * property is enabled for this axis.
    *
    * @return true if property is enabled.
    */
   public boolean isAxisAutoScaledFromZero()
   {
      // Read from m_pfj, not from the axisAutoScaledFromZero field filled in initDefaultValues.
      return m_pfj.getY1MustIncludeZero();
   }

   /**
    * Enables or disables the auto scaling from zero property
    * for this axis.
    *
    * @param enabled true to enable the property, false to disable.
    */
   public void setAxisAutoScaledFromZero(boolean enabled)
   {
      m_pfj.setY1MustIncludeZero(enabled);
   }

   /**
    * Checks to see if the property is enabled for this axis to let
    * maximum be automatically scaled.
    *
    * @return true if property is enabled, otherwise false.
    */
   public boolean isAxisMaxAutoScaled()
   {
      return m_pfj.getY1ScaleMaxAuto();
   }

   /**
    * Enables or disables the property for this axis to let
    * maximum be automatically scaled.
    *
    * @param enabled true to enable the property, false to disable.
    */
   public void setAxisMaxAutoScaled(boolean enabled)
   {
      m_pfj.setY1ScaleMaxAuto(enabled);
   }

   /**
    * Checks to see if the property is enabled for this axis to let
    * minimum be automatically scaled.
    *
    * @return true if property is enabled, otherwise false.
    */
   public boolean isAxisMinAutoScaled()
   {
      return m_pfj.getY1ScaleMinAuto();
   }

   /**
    * Enables or disables the property for this axis to let
    * minimum be automatically scaled.
    *
    * @param enabled true to enable the property, false to disable.
    */
   public void setAxisMinAutoScaled(boolean enabled)
   {
      m_pfj.setY1ScaleMinAuto(enabled);
   }

   /**
    * Returns the auto maximum value for this axis.
    *
    * @return value of the auto maximum value.
    */
   public double getAxisMaxAutoValue()
   {
      // Auto values exist only after placement, so a stale m_pfj forces a full calculatePlacement
      // before reading.
      if (!m_pfj.isCalculated())
         m_graph.calculatePlacement();

      return m_pfj.getY1ScaleMaxAutoValue();
   }

   /**
    * Returns the maximum value for this axis.
    *
    * @return value of the maximum value.
    */
   public double getAxisMaxValue()
   {
      // graph type 102: Pareto
      if(m_graph.getGraphType() != Graph.PARETO)
      {
          return m_pfj.getY1ScaleMax();
      }
      // For a Pareto graph the stored maximum is ignored and the computed auto maximum is
      // returned, which may trigger placement.
      return getAxisMaxAutoValue();
   }

   /**
    * Sets the maximum value for this axis.
    * Note: this method does not set the property AxisMaxAutoScaled to false.
    * You have to call method setAxisMaxAutoScaled to explicitly set the
    * property.
    *
    * This property is valid for all graph types except the Pareto graph
    *
    * @param value new maximum value.
    */
   public void setAxisMaxValue(double value)
   {
      // The value is stored even for a Pareto graph; the log only notes it has no effect, since
      // getAxisMaxValue then returns the auto maximum.
      m_pfj.setY1ScaleMax(value);
      if((m_graph.getGraphType() == Graph.PARETO))
      {
         m_graph.getErrorHandler().log("Current graph type doesn't support set Y1 axis maximum value",
                                       getClass().getName(),
                                       "setAxisMaxValue (double value)");
      }
   }

   /**
    * Returns the auto minimum value for this axis.
    *
    * @return value of the auto minimum value.
    */
   public double getAxisMinAutoValue()
   {
      if (!m_pfj.isCalculated())
         m_graph.calculatePlacement();

      return m_pfj.getY1ScaleMinAutoValue();
   }

   /**
    * Returns the minimum value for this axis.
    *
    * @return value of the minimum value.
    */
   public double getAxisMinValue()
   {
      // Graph type 102 is Pareto, as in getAxisMaxValue; it always reports the auto minimum.
      if(m_graph.getGraphType() != Graph.PARETO)
      {
          return m_pfj.getY1ScaleMin();
      }
      return getAxisMinAutoValue();
   }

   /**
    * Sets the minimum value for this axis.
    * Note: this method does not set the property AxisMinAutoScaled to false.
    * You have to call method setAxisMinAutoScaled to explicitly set the
    * property.
    *
    * This property is valid for all graph types except the Pareto graph
    * @param value new minimum value.
    */
   public void setAxisMinValue(double value)
   {
      // Stored for every graph type; for Pareto it is kept but getAxisMinValue returns the auto
      // minimum instead.
      m_pfj.setY1ScaleMin(value);
      if((m_graph.getGraphType() == Graph.PARETO))
      {
         m_graph.getErrorHandler().log("Current graph type doesn't support set Y1 axis minimum value",
                                       getClass().getName(),
                                       "setAxisMinValue (double value)");
      }
   }

   /**
    * Returns the value of major tick step on the axis.
    * Only effective when IsMajorTickStepAutomatic property is swiched to false.
    *
    * @return current value of the step.
    */
   public double getMajorTickStep()
   {
      // Placement runs only when the step is automatic; a manual step is returned as stored
      // without forcing a layout.
      if (isMajorTickStepAutomatic() && !m_pfj.isCalculated())
        m_graph.calculatePlacement();

      return m_pfj.getY1MajorGridStep();
   }

   /**
    * Returns the automatic value of major tick step calculated in auto mode
    *
    * @return current value of the automatic step.
    */
   public double getAutoMajorTickStep()
   {
      if (!m_pfj.isCalculated())
         m_graph.calculatePlacement();

      return m_pfj.getY1MajorGridStepAutoValue();
   }

   /**
    * Sets the value of major tick step.
    * Note: this method does not set the property IsMajorTickStepAutomatic to false.
    * You have to call method setMajorTickStepAutomatic to set the property explicitly.
    *
    * @param value new value of major tick step.
    */
   public void setMajorTickStep(double value)
   {
      // A negative step is logged and dropped, leaving the previous step in place; zero is
      // accepted.
      if (value < 0)
         m_graph.getErrorHandler().log("invalid major tick step",
                                       getClass().getName(),
                                       "setMajorTickStep (double value)");
      else
         m_pfj.setY1MajorGridStep(value);
   }

   /**
    * Checks to see if the property is enbaled to automatically set major tick step
    * on axis.
    *
    * @return true if this property is enabled.
    */
   public boolean isMajorTickStepAutomatic()
   {
      return m_pfj.getY1MajorGridStepAuto();
   }

   /**
    * Enables or disables the property to automatically set major tick step
    * on axis.
    *
    * @param enabled true to enable the property, false to disable.
    */
   public void setMajorTickStepAutomatic(boolean enabled)
   {
      m_pfj.setY1MajorGridStepAuto(enabled);
   }

   /**
    * Sets the axis and tick labels on the Y1 axis visible or invisible
    *
    * @param visible true for visible, false for invisible
    */
   public void setVisible(boolean visible)
   {
      // Hiding the axis also hides its tick labels and major grid, and showing it turns both on
      // again, overriding an earlier Y1MajorTick.setVisible on the same display flag.
      super.setVisible(visible);

      m_pfj.setY1LabelDisplay(visible);
      m_pfj.setY1MajorGridDisplay(visible);
   }

   /**
    * Returns the name of this component.
    *
    * @return name of this component.
    */
   protected String getComponentName()
   {
      return "Y1Axis";
   }
}
