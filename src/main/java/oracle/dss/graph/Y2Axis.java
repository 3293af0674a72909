package oracle.dss.graph;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public class Y2Axis extends BaseDataAxis implements UIDataAxis
{
   /**
    * xml tags
    */
   protected static final String a_paretoMajorTickStep = "paretoMajorTickStep";

   /*
    * Stores the y2 axis major tick step.
    */
   protected double majorTickStep;

   /*
    * Stores the pareto y2 axis major tick step.
    */
   protected double paretoMajorTickStep;

   /**
    * Construct a Y2Axis object.
    * @param graph the graph this component belongs to.
    */
   public Y2Axis(Graph graph)
   {
      super(graph);
      m_identObj = m_pfj.getY2Axis();
      m_identObj2 = m_pfj.getY2AxisLine();
      m_majorGridIdentObj = m_pfj.getY2MajorGrid();
      m_labelIdentObj = m_pfj.getY2Label();
      m_id = 51;

      initDefaultValues();
   }

   /**
    * Sets default values of this component
    */
   private void initDefaultValues()
   {
      lineWidth = GraphDefaultValues.getY2AxisLineWidth();
      lineColor = GraphDefaultValues.getY2AxisLineColor();

      axisMinAutoScaled = GraphDefaultValues.isY2AxisMinAutoScaled();
      axisMaxAutoScaled = GraphDefaultValues.isY2AxisMaxAutoScaled();

      majorTickStepAutomatic = GraphDefaultValues.isY2MajorTickStepAutomatic();
      scaledLogarithmic = GraphDefaultValues.isY2AxisScaledLogarithmic();
      logarithmicBase = GraphDefaultValues.getY2AxisLogBase();
      visible = GraphDefaultValues.isY2AxisVisible();
      majorTickStep = GraphDefaultValues.getY2TickStep();
      paretoMajorTickStep = GraphDefaultValues.getParetoY2TickStep();
      axisMaxLabelVisible = GraphDefaultValues.isY2AxisMaxLabelVisible();
      axisMinLabelVisible = GraphDefaultValues.isY2AxisMinLabelVisible();
      acsending = GraphDefaultValues.isY2AxisAscending();
      axisLocation = GraphDefaultValues.getY2AxisLocation();
      axisAutoScaledFromZero = GraphDefaultValues.isY2AxisAutoScaledFromZero();

      minAutoMajorTickStep = GraphDefaultValues.getX1AxisMinAutoMajorTickStep();
   }

   /**
    * Checks to see if the auto scaled from zero
    * property is enabled for this axis.
    *
    * @return true if property is enabled.
    */
   public boolean isAxisAutoScaledFromZero()
   {
      return m_pfj.getY2MustIncludeZero();
   }

   /**
    * Enables or disables the auto scaling from zero property
    * for this axis.
    *
    * @param enabled true to enable the property, false to disable.
    */
   public void setAxisAutoScaledFromZero(boolean enabled)
   {
      m_pfj.setY2MustIncludeZero(enabled);
   }

   /**
    * Checks to see if the property is enabled for this axis to let
    * maximum be automatically scaled.
    *
    * @return true if property is enabled, otherwise false.
    */
   public boolean isAxisMaxAutoScaled()
   {
      return m_pfj.getY2ScaleMaxAuto();
   }

   /**
    * Enables or disables the property for this axis to let
    * maximum be automatically scaled.
    *
    * @param enabled true to enable the property, false to disable.
    */
   public void setAxisMaxAutoScaled(boolean enabled)
   {
      m_pfj.setY2ScaleMaxAuto(enabled);
   }

   /**
    * Checks to see if the property is enabled for this axis to let
    * minimum be automatically scaled.
    *
    * @return true if property is enabled, otherwise false.
    */
   public boolean isAxisMinAutoScaled()
   {
      return m_pfj.getY2ScaleMinAuto();
   }

   /**
    * Enables or disables the property for this axis to let
    * minimum be automatically scaled.
    *
    * @param enabled true to enable the property, false to disable.
    */
   public void setAxisMinAutoScaled(boolean enabled)
   {
      m_pfj.setY2ScaleMinAuto(enabled);
   }

   /**
    * Returns the auto maximum value for this axis.
    *
    * @return value of the auto maximum value.
    */
   public double getAxisMaxAutoValue()
   {
      if (!m_pfj.isCalculated())
         m_graph.calculatePlacement();

      return m_pfj.getY2ScaleMaxAutoValue();
   }

   /**
    * Returns the maximum value for this axis.
    *
    * @return value of the maximum value.
    */
   public double getAxisMaxValue()
   {
      // Unlike Y1Axis there is no Pareto case here: the stored maximum is returned for every graph
      // type.
      return m_pfj.getY2ScaleMax();
   }

   /**
    * Sets the maximum value for this axis.
    * Note: this method does not set the property AxisMaxAutoScaled to false.
    * You have to call method setAxisMaxAutoScaled to explicitly set the
    * property.
    *
    * @param value new maximum value.
    */
   public void setAxisMaxValue(double value)
   {
      // Stored for every graph type with no log, unlike Y1Axis.
      m_pfj.setY2ScaleMax(value);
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

      return m_pfj.getY2ScaleMinAutoValue();
   }

   /**
    * Returns the minimum value for this axis.
    *
    * @return value of the minimum value.
    */
   public double getAxisMinValue()
   {
      // Returns the stored minimum for every graph type, Pareto included.
      return m_pfj.getY2ScaleMin();
   }

   /**
    * Sets the minimum value for this axis.
    * Note: this method does not set the property AxisMinAutoScaled to false.
    * You have to call method setAxisMinAutoScaled to explicitly set the
    * property.
    *
    * @param value new minimum value.
    */
   public void setAxisMinValue(double value)
   {
      m_pfj.setY2ScaleMin(value);
   }

   /**
    * Returns the value of major tick step on the axis.
    * Only effective when IsMajorTickStepAutomatic property is swiched to false.
    *
    * @return current value of the step.
    */
   public double getMajorTickStep()
   {
      // Placement runs only when the step is automatic; a manual step is returned without forcing
      // a layout.
      if (isMajorTickStepAutomatic() && !m_pfj.isCalculated())
        m_graph.calculatePlacement();

      // graph type 102: Pareto, which keeps its own step
      if (m_graph.getGraphType() == Graph.PARETO)
	return m_pfj.getParetoY2MajorGridStep();
      else
        return m_pfj.getY2MajorGridStep();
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

      return m_pfj.getY2MajorGridStepAutoValue();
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
      // A negative step is logged and dropped; a valid one goes to the Pareto or the ordinary step
      // by the current graph type, so it is not carried over if the type changes later.
      if (value < 0)
         m_graph.getErrorHandler().log("invalid major tick step",
                                       getClass().getName(),
                                       "setMajorTickStep (double value)");
      else
        if (m_graph.getGraphType() == Graph.PARETO)
           m_pfj.setParetoY2MajorGridStep(value);
        else
	   m_pfj.setY2MajorGridStep(value);
   }

   /**
    * Checks to see if the property is enbaled to automatically set major tick step
    * on axis.
    *
    * @return true if this property is enabled.
    */
   public boolean isMajorTickStepAutomatic()
   {
      return m_pfj.getY2MajorGridStepAuto();
   }

   /**
    * Enables or disables the property to automatically set major tick step
    * on axis.
    *
    * @param enabled true to enable the property, false to disable.
    */
   public void setMajorTickStepAutomatic(boolean enabled)
   {
      m_pfj.setY2MajorGridStepAuto(enabled);
   }

   /**
    * Sets the axis and tick labels on the Y2 axis visible or invisible
    *
    * @param visible true for visible, false for invisible
    */
   public void setVisible(boolean visible)
   {
      super.setVisible(visible);

      // Hiding the axis also hides its tick labels and major grid, overriding an earlier
      // Y2MajorTick.setVisible on the same display flag.
      m_pfj.setY2LabelDisplay(visible);
      m_pfj.setY2MajorGridDisplay(visible);
   }
   /**
    * Returns the name of this component.
    *
    * @return name of this component.
    */
   protected String getComponentName()
   {
      return "Y2Axis";
   }


   /**
    * Log an error when major tick step is out of range.
    */
   private void logError()
   {
     // Only the XML reader calls this, so "setXML()" is logged as the method name.
     m_graph.getErrorHandler().log("invalid major tick step",
                                   getClass().getName(),
                                   "setXML()");
   }

   /**
    * Reads the major tick step properties of this component.
    *
    */
   protected void setMajorTickStepXML(ObjectNode object)
   {
      // Each step is optional; a missing node leaves the current value, and a negative one is
      // logged and skipped without blocking the other step.
      PropertyNode node = object.getProperty("majorTickStep");
      double value;
      if (node != null)
      {
         value = node.getValueAsDouble();
         if (value < 0)
           logError();
         else
           m_pfj.setY2MajorGridStep(value);
      }

      node = object.getProperty(a_paretoMajorTickStep);
      if (node != null)
      {
         value = node.getValueAsDouble();
         if (value < 0)
           logError();
         else
           m_pfj.setParetoY2MajorGridStep(value);
      }

   }

   /**
    * Write the major tick step properties of this component.
    *
    */
   protected boolean getMajorTickStepXML(boolean forceSet, ObjectNode object)
   {
     boolean somethingToSet = false;

     // The ordinary step is written only when forced or when it is manual, since an automatic step
     // is recomputed on placement.
     if (forceSet || !isMajorTickStepAutomatic())
     {
        object.addProperty("majorTickStep", m_pfj.getY2MajorGridStep());
        somethingToSet = true;
     }

     // The Pareto step is written only when forced or when it differs from the default kept at
     // construction; with default 10 and current 10 nothing is written.
     if (forceSet || paretoMajorTickStep != m_pfj.getParetoY2MajorGridStep())
     {
        object.addProperty(a_paretoMajorTickStep, m_pfj.getParetoY2MajorGridStep());
        somethingToSet = true;
     }

     // True if at least one property was added to the node.
     return somethingToSet;
   }


}
