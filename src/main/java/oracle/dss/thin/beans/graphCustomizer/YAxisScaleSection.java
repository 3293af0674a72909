package oracle.dss.thin.beans.graphCustomizer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.dataView.DataviewUtils;
import oracle.dss.graph.DataEndPoints;
import oracle.dss.graph.GraphUtils;
import oracle.dss.graph.UIDataAxis;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.dataViewCustomizer.DataviewPageContext;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.thin.beans.wrapper.ThinCheckBox;
import oracle.dss.thin.beans.wrapper.ThinChoice;
import oracle.dss.thin.beans.wrapper.ThinTextInput;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.WaitDataAvailableEvent;
import oracle.dss.util.xml.ObjectNode;

/** Graph customizer dialog object containing attributes to set Y axis scale. */
public class YAxisScaleSection  extends BaseGraphPage
{
  /** Constructor. <p>Creates the tree structure representing the Y axis scale
   *  section contents. 
   *  @param isDualY <code>true</code> if handles secondary Y Axis. */ 
  public YAxisScaleSection( boolean isDualY )
  {
    this.isDualY = isDualY;
    // The bean name distinguishes the Y1 and Y2 instances of this section.
    setThinBeanName(isDualY ? "y2s" : "y1s");
    // Each sub-component adds itself to this section in its constructor, so the order here is the
    // order in which they become children.
    m_minAutoObj = new MinAuto(this);
    m_minValueObj = new MinValue(this);
    m_maxAutoObj = new MaxAuto(this);
    m_maxValueObj = new MaxValue(this);
    m_scaleObj = new Scale(this);
    m_baseObj = new Base(this);
    m_stepAutoObj = new StepAuto(this);
    m_stepValueObj = new StepValue(this);
  }

  /** Constructor. 
   *  Calls YAxisScaleSection(false). */
  public YAxisScaleSection()
  {
    this(false);
  }

  /** Gets the title string for the section. 
   *  @return section title */
  public String getTitle()
  {
    // A title set on the base page wins. Otherwise the title depends on which axis this section
    // handles.
    String strTitle = super.getTitle();
    if(strTitle == null)
      strTitle = isDualY ? getResourceString("Y2AxisScaleSectionTitle")
                         : getResourceString("Y1AxisScaleSectionTitle");
    return strTitle;
  }

  /**  <p>Initializes the component's UI from the <i>context</i> object.
   *   </p> <p>Registers a <code>PropertyChangeListener</code> on the
   *   <i>context</i> which responds to graph type changes by initializing
   *   this section and recalculating its visibility. A
   *   <code>DataDirectorListener</code> does the same when data becomes
   *   available.</p> 
   * @param context DataView page context. */
  public void setDataviewPageContext(DataviewPageContext context)
  {
    super.setDataviewPageContext(context);
    if(context != null && context.getView() != null)
    {
      init();
      determineVisibility();
      // The same listener instance is reused. It is removed before being added, so repeated calls
      // with the same context leave a single registration.
      if(m_propListener != null)
        ((GraphCustomizerContext)context).removePropertyChangeListener(m_propListener);
      else
        m_propListener = new PropertyChangeListener() {
          public void propertyChange(PropertyChangeEvent pce) { 
            // Events raised by any context other than the current one are ignored.
            if(pce.getSource() != getDataviewPageContext())
              return;
            String eventName = pce.getPropertyName();
            if(eventName.equals("GraphType")) {
              init();
              determineVisibility();
            }
          }
        };
      ((GraphCustomizerContext)context).addPropertyChangeListener(m_propListener);
      if(context.getDataDirector() != null)
      {
        DataDirector dd = context.getDataDirector();
        if(dd != null)
        {
          // As with the property listener, one listener instance is created and re-registered to
          // avoid duplicate notifications.
          if(m_ddListener != null)
            dd.removeDataDirectorListener(m_ddListener);
          else
            m_ddListener = new DataDirectorListener()
            {
              public void viewDataChanged(DataChangedEvent evt) {}
              public void viewDataAvailable(DataAvailableEvent evt) 
              {
                init();
                determineVisibility();
              }
              public void waitDataAvailable(WaitDataAvailableEvent evt) {}
            };
          dd.addDataDirectorListener(m_ddListener);
        }
      }
    }
  }

  private static final String S_DISABLED_FLAGS = "dis";
  private static final String S_SEPARATOR = "*";

  /** Initializes this section's UI components from the graph's data axis. */
  public void init()
  {
    // Any exception while getting the axis or initializing a component is ignored. Components
    // initialized before the failure keep their new state, and the rest keep their old one.
    try
    {
      UIDataAxis axis = getDataAxis(getGraph());
      m_minValueObj.init(axis);
      m_minAutoObj.init(axis);
      m_maxValueObj.init(axis);      
      m_maxAutoObj.init(axis);
      m_stepValueObj.init(axis);
      m_stepAutoObj.init(axis);
      m_scaleObj.init(axis);
      m_baseObj.init(axis);
    }
    catch(Exception e) {}
    //get default min, max and step values for client
    defaultMin = m_minValueObj.getText();
    defaultMax = m_maxValueObj.getText();
    defaultStep = m_stepValueObj.getText();
  }

  /** Called to provide data for this section's components before sending the 
      HTML page to the client. This implementation passes on the error
      messages of the min, max and step value components.
      @param context rendering context
      @param msgData message data to update */
  protected void populateComponentMessageData(RenderingContext context,
                                              BIMessageData msgData)
  {
    if(!isVisible())
      return;
    // For an XAxisLabelsSection on a graph supporting the O1 axis, no value messages are sent from
    // here.
    boolean sendXAxisValues = getGraph().isO1AxisSupported() && (this instanceof XAxisLabelsSection);
    if(!sendXAxisValues)
    {
      m_minValueObj.populateComponentMessageData(context, msgData);
      m_maxValueObj.populateComponentMessageData(context, msgData);
      m_stepValueObj.populateComponentMessageData(context, msgData);
    }
  }

  /** Reads the client disable flag and the default min, max and step values
    *  sent from the client, then calls
    *  <code>BaseGraphPage.processComponentInput</code> which in turn 
    *  calls the <code>processComponentInput()</code> method on all component
    *  classes such as <code>MinValue</code>, <code>MinAuto</code> etc.
    *  <p> <b>Note.</b> Since this method 'reads' data values sent from the 
    *  client and <code>validateNext</code> 'applies' these values to 
    *  the corresponding <code>UIDataAxis</code> object, each call to
    *  <code>validateNext</code> should be preceded by a call to this method.</p>
    * @param qpp query parameter provider
    * @see #validateNext */
  protected void processComponentInput(QueryParameterProvider qpp) throws ThinException
  {
    // Only the presence of the parameter matters, not its value. A request without it turns client
    // disabling off for this round.
    doClientDisable = qpp.getQueryParameter(getDoClientDisableName()) != null;
    defaultMin = qpp.getQueryParameter(getDefaultMinParamName());
    // A missing default becomes the empty string. A field disabled by its Auto checkbox is then
    // given empty text.
    if(defaultMin == null)
      defaultMin = "";
    defaultMax = qpp.getQueryParameter(getDefaultMaxParamName());
    if(defaultMax == null)
      defaultMax = "";
    defaultStep = qpp.getQueryParameter(getDefaultStepParamName());
    if(defaultStep == null)
      defaultStep = "";
    // The base call runs last because the components' input handlers read doClientDisable and the
    // default texts set above.
    super.processComponentInput(qpp);
  }

  /** Applies current UI values to the graph's data axis. 
      <p> Note. There should always be a preceding processComponentInput(...)
      call before every call to this method, since this method applies the
      values read by it to the underlying <code>UIDataAxis</code> object.</p>
      @param qpp query parameter provider
      @return <code>true</code> if all values are valid. */
  public boolean validateNext(QueryParameterProvider qpp)
  {
    if(!isVisible())
      return true;
    boolean isValid = true;
    UIDataAxis axis = getDataAxis(getGraph());
    DataEndPoints dataEndPoints = axis.getDataEndPoints();
        
    // The order of the steps matters. MinValue.apply must run before MaxValue.apply, and both
    // before StepValue.apply, because each later check reads the values parsed by the earlier
    // ones. Each Auto checkbox is applied before the value it governs.
    m_minAutoObj.apply(axis);
    if(!m_minValueObj.apply(axis, dataEndPoints, m_minAutoObj.isChecked()))
      isValid = false;

    m_maxAutoObj.apply(axis);
    if(!m_maxValueObj.apply(axis, dataEndPoints, m_maxAutoObj.isChecked()))
      isValid = false;

    m_scaleObj.apply(axis);
    if(!m_baseObj.apply(axis, m_scaleObj.isChecked()))
      isValid = false;
    // StepAuto.apply has no visibility check. It runs even for hidden sections and forces an
    // automatic step under logarithmic scale.
    m_stepAutoObj.apply(axis, m_scaleObj.isChecked());
    // The step value is validated and applied unless the log scale checkbox is visible and
    // checked. With log scale the step is left automatic.
    if(!(m_scaleObj.isVisible() &&      
         m_scaleObj.isVisible() && m_scaleObj.isChecked()) )
      if(!m_stepValueObj.apply(axis, dataEndPoints, m_stepAutoObj.isChecked()))
        isValid = false;
    
    return isValid;
  }
  
  /**
   * Moving back runs the same validation and apply as moving forward.
   */
  public boolean validatePrevious(QueryParameterProvider qpp)
  {
    return validateNext(qpp);
  }

  /** Returns the UI bean that represents this panel. 
   *  @param rc rendering context
   *  @return the oracle.cabo.ui.UINode associated with this section. */
  public UINode getContentUINode(RenderingContext rc)
  { return new YAxisScaleSectionBean(this);
  }

  protected void resetComponent()
  { 
  }

  /** Returns the UIDataAxis object for this axis. 
   *  @param g the Graph object backing this graph
   *  @return graph axis */
  protected UIDataAxis getDataAxis(ThinGraph g)
  {
    return isDualY ? g.getUIY2Axis() : g.getUIY1Axis();
  }

  /** Calculates and sets the visibility of this section based on the
   *  graph type and, for the secondary Y axis, on whether the graph
   *  has a dual Y axis. Then updates the disabled states of this section's
   *  components. */
  public void determineVisibility()
  { 
    boolean isVisible = true;
    int graphType = getGraph().getGraphType();

    // Graph types 55 through 60 inclusive, and percent graphs, hide the whole section.
    if( ((graphType >= 55 && 
          graphType <= 60)) || 
          GraphUtils.isPercentGraph(graphType))
    {
      isVisible = false;
    }
    else if(isDualY && (!isDualY || !getGraph().isDualY()))
    {
      isVisible = false;
    }
    else
    { 
      isVisible = true;
    }
    setVisible(isVisible);
    // Disabled states are recomputed even when the section is hidden.
    setComponentDisabled();
  }

  // graph types for which only the step components are shown
  private boolean showStepOnlyType(int type)
  {
    boolean showOnly = false;
    switch(type)
    {
      case 93 :
      case 94 :
      case 102 :
        showOnly = true;
        break;
      default:
        break;
    }
    return showOnly;
  }

  protected void setYAxisScaleSectionVisible(boolean isVisible)
  {
    m_minAutoObj.setVisible(isVisible);
    m_minValueObj.setVisible(isVisible);
    m_maxAutoObj.setVisible(isVisible);
    m_maxValueObj.setVisible(isVisible);
    m_scaleObj.setVisible(isVisible);
    m_baseObj.setVisible(isVisible);
  }

  /**  Disables the components of this section when necessary. For graph
    *  types that show only the step components, the other components are
    *  hidden and the step value is disabled when the step is automatic.
    *  Otherwise every component updates its own disabled state. */
  protected void setComponentDisabled()
  {
    // For the step-only graph types the step checkbox is always enabled, whatever the scale. The
    // other components are hidden, so their input handling and apply calls return early.
    if(showStepOnlyType(getGraph().getGraphType()))
    {
      m_stepAutoObj.setDisabled(false);
      m_stepValueObj.setDisabled(m_stepAutoObj.isChecked());
      setYAxisScaleSectionVisible(false);
    }
    else
    {
      setYAxisScaleSectionVisible(true);
      m_minValueObj.setComponentDisabled();
      m_maxValueObj.setComponentDisabled();
      m_baseObj.setComponentDisabled();
      m_stepAutoObj.setComponentDisabled();
      m_stepValueObj.setComponentDisabled();
    }
  }

  /** Returns the sub-component that controls whether the valid minimum value 
      should be calculated from the data and used as the minimum value to 
      display. */
  public ThinCheckBox getMinAutoObj() { return m_minAutoObj; }

  /** Automatic Minimum checkbox. */
  private class MinAuto extends ThinCheckBox
  {
    MinAuto(YAxisScaleSection parent)
    {
      super("MinAuto");
      setText("gc_SetAutomatically");
      parent.addChild(this);
    }

    /** Initializes this checkbox. Call this from the 
        <code>YAxisScaleSection.init</code> method. 
        @param axis UIDataAxis object */
    void init(UIDataAxis axis)
    {
      super.init();
      // The values just loaded from the axis are marked unmodified.
      setModified(false);
      setChecked(axis.isAxisMinAutoScaled());
    }
    
    /** Reads the checkbox value sent from the client. This method calls the 
    * <code>ThinCheckBox.processComponentInput</code>.
    *  @param qpp query parameter provider */
    protected void processComponentInput(QueryParameterProvider qpp) throws ThinException
    {
      if(!isVisible())
        return;
      super.processComponentInput(qpp);
      //if requested by the client, update the minimum's disabled state now
      if(doClientDisable)
        m_minValueObj.setComponentDisabled();
    }
    
    /** This method is called to set disabled state for the sub-component after 
        its state has been changed by user on client. For the <i>MinAuto</i> 
        sub-component this method updates the disabled state of the
        <code>Minimum</code> subcomponent
        @param qpp query parameter provider
        @return 0 if the event was handled, 1 otherwise */
    public int handleComponentEvent(QueryParameterProvider qpp) throws ThinException
    {
      int handled = 1;
      String eventOrigin = qpp.getQueryParameter("event");
      // The request must carry an "event" parameter; without it this line throws
      // NullPointerException. The method returns 0 when the redraw event was handled and 1
      // otherwise.
      if(eventOrigin.equals("bi_Redraw"))
      {
        m_minValueObj.setComponentDisabled();
        handled = 0;
      }
      return handled;
    }

    void apply(UIDataAxis axis)
    {
      if(!isVisible())
        return;
      // The axis is changed only when the checkbox disagrees with it.
      if(axis != null)
        if(axis.isAxisMinAutoScaled() != isChecked())
          axis.setAxisMinAutoScaled(isChecked());
    }
  }  

  /** Returns the text field object controlling the value of the Minimum value 
      of the corresponding Axis. */
  public ThinTextInput getMinValueObj() { return m_minValueObj; }

  /** Minimum Value text field. */
  private class MinValue extends ThinTextInput
  {
    MinValue(YAxisScaleSection parent)
    {
      super("Minimum");
      parent.addChild(this);
    }

    /** Initialize the text field. Call this from the 
     *  <code>YAxisScaleSection.init()</code> method. 
     *  @param axis UIDataAxis object */
    void init(UIDataAxis axis)
    { super.init();
      setModified(false);
      value = 0.0;
      if(axis.isAxisMinAutoScaled())
        value = axis.getAxisMinAutoValue();
      else
       value = axis.getAxisMinValue();
      // m_numberFormat is set only in setLocale, so setLocale must have been called before init.
      setText(m_numberFormat.format(value));
    }

    /** This method is called to set disabled state for the sub-component after 
        its state has been changed by user on client. The <i>MinValue</i>
        sub-component is disabled, and reset to the default text, when
        <code>MinAuto</code> is checked. */
    void setComponentDisabled()
    {
      boolean disable = m_minAutoObj.isChecked();
      if(disable)
        setText(defaultMin);
      setDisabled(disable);
    }

    /** Gets the current value of the minimum. Call this after the init() 
        method. After calling the apply() method this returns the value
        parsed from the text field. */
    double getValue() { return value; }

    /** Reads the Minimum value sent from the client. The value is read only
     *  if the corresponding autoMin checkbox is cleared; otherwise the
     *  default text is set.
     *  @param qpp query parameter provider
     *  @see MinAuto#processComponentInput */
    public void processComponentInput(QueryParameterProvider qpp) throws ThinException
    {
      if(!isVisible())
        return;
      if(!m_minAutoObj.isChecked())
        super.processComponentInput(qpp);
      else
        setText(defaultMin);
    }
        
    /** Attaches the minimum value error message to the HTML page if it
     *  appeared after the user pressed Next button.
     *  @param rc rendering context
     *  @param msgData message data to update */
    protected void populateComponentMessageData(RenderingContext rc,
                                                BIMessageData msgData)
    {
      if(m_errorMessage != null)
      {
        BIMessage message = new BIMessage();
        message.setError(getEventOrigin(), m_errorMessage, 
                         null, getResourceString("gc_minimumLinkText"), null);
        msgData.addMessage(message);
        // The message is cleared once reported, so it appears on one page only.
        m_errorMessage = null;
      }
    }

    /** Does error checking and sets the minimum value for the UIDataAxis object.
     *  Returns false when error checking fails.
     *  Used by validateNext.
     *  @param axis UIDataAxis object
     *  @param dataEndPoints DataEndPoints object for this axis
     *  @param isAuto flag to indicate that axis is autoscaled
     *  @return true if all validation checks are successful. */
    boolean apply(UIDataAxis axis, DataEndPoints dataEndPoints, boolean isAuto)
    {
      // The error is cleared on every apply so that a stale message is never reported. A hidden
      // field counts as valid.
      m_errorMessage = null;
      if(!isVisible())
        return true;
      // When the minimum is automatic, nothing is validated and the axis minimum is left
      // untouched.
      if(!isAuto)
      {
        if(getText() == null || getText().length() == 0)
        {
          // The argument is a key into the client GraphGUIBundle, not the displayed text.
          m_errorMessage = getClientResourceString("Min value can't be empty");
          return false;
        }
        Locale locale = getLocale();
        Double ret = DataviewUtils.toDouble(getText(), locale, m_numberFormat);
        if(ret != null)
          value = ret.doubleValue();
        else
        {
          m_errorMessage = getResourceString("gc_invalidMinimum");
          return false;
        }
        // Under log scale a negative minimum is flagged. The next check may replace this message.
        if( m_errorMessage == null && value < 0.0 &&
            m_scaleObj.isChecked() )
    	  m_errorMessage = getClientResourceString("Min must be greater than zero for log");
        // The minimum must be below the data maximum. For example, a minimum of 120 with a data
        // maximum of 100 fails.
        if(dataEndPoints != null && value >= dataEndPoints.maximum)
        {
          String [] replacements = new String [2];
          replacements[0] = m_numberFormat.format(value);
          replacements[1] = m_numberFormat.format(dataEndPoints.maximum);
          m_errorMessage = MessageFormat.format(
                                          getClientResourceString("Min greater than maxDataValue" ),
                                          replacements);
        }   
        if(m_errorMessage == null)
          if(isAuto)
            axis.setAxisMinValue(axis.getAxisMinAutoValue());
          else
          {
            // The axis is written only when the value actually differs.
            if(axis.getAxisMinValue() != value)
              axis.setAxisMinValue(value);
          }
      }
      return m_errorMessage == null;
    }
    
    private double value = 0.0;

    private String m_errorMessage = null;

  }

  /** Returns the sub-component that controls whether the valid maximum value
      should be calculated from the data and used as the maximum value to
      display. */
  public ThinCheckBox getMaxAutoObj() { return m_maxAutoObj; }

  /** Automatic Maximum checkbox. */
  private class MaxAuto extends ThinCheckBox
  {
    MaxAuto(YAxisScaleSection parent)
    {
      super("MaxAuto");
      setText("gc_SetAutomatically");
      parent.addChild(this);
    }
    
    /** Initializes this checkbox. Call this from the 
     *  <code>YAxisScaleSection.init()</code> method. 
     *  @param axis UIDataAxis object */
    void init(UIDataAxis axis)
    {
      super.init();
      setModified(false);
      setChecked(axis.isAxisMaxAutoScaled());
    }

    /** Reads the checkbox value sent from the client. This method calls the 
     *  <code>ThinCheckBox.processComponentInput</code>.
     *  @param qpp query parameter provider */
    protected void processComponentInput(QueryParameterProvider qpp) throws ThinException
    {
      if(!isVisible())
        return;
      super.processComponentInput(qpp);
      //if requested by the client, update the maximum's disabled state now
      if(doClientDisable)
        m_maxValueObj.setComponentDisabled();
    }
    
    /** This method is called to set disabled state for the sub-component after 
     *  its state has been changed by user on client. For the <i>MaxAuto</i> 
     *  sub-component this method disables the
     *  <code>Maximum</code> sub-component when checked.
     *  @param qpp query parameter provider
     *  @return 0 if the event was handled, 1 otherwise */
    public int handleComponentEvent(QueryParameterProvider qpp) throws ThinException
    {
      int handled = 1;
      String eventOrigin = qpp.getQueryParameter("event");
      if(eventOrigin.equals("bi_Redraw"))
      {
        // Only the disabled state changes here. The text is left as it is, unlike
        // MaxValue.setComponentDisabled, which also restores the default.
        m_maxValueObj.setDisabled(isChecked());
        handled = 0;
      }
      return handled;
    }       

    void apply(UIDataAxis axis)
    {
      if(!isVisible())
        return;
      if(axis != null)
        if(axis.isAxisMaxAutoScaled() != isChecked())
          axis.setAxisMaxAutoScaled(isChecked());
    }
  }

  /** Returns the text field object controlling the value of the Maximum value
      of the corresponding Axis. */
  public ThinTextInput getMaxValueObj() { return m_maxValueObj; }

  /** Maximum Value text field. */
  private class MaxValue extends ThinTextInput
  {
    MaxValue(YAxisScaleSection parent)
    {
      super("Maximum");
      parent.addChild(this);
    }

    /** Initialize the text field. Call this from the 
     *  <code>YAxisScaleSection.init()</code> method.
     *  @param axis UIDataAxis object */
    void init(UIDataAxis axis)
    { super.init();
      setModified(false);
      if(axis.isAxisMaxAutoScaled())
        value = axis.getAxisMaxAutoValue();
      else
       value = axis.getAxisMaxValue();
      setText(m_numberFormat.format(value));
    }

    /** This method is called to set disabled state for the sub-component after 
     *  its state has been changed by user on client. The <i>MaxValue</i>
     *  sub-component is disabled, and reset to the default text, when
     *  <code>MaxAuto</code> is checked. */
    void setComponentDisabled()
    {
      boolean disable = m_maxAutoObj.isChecked();
      if(disable)
        setText(defaultMax);
      setDisabled(disable);
    }

    /** Gets the current value of the Maximum. Call this after the 
     *  <code>init()</code> method. After calling <code>apply()</code> 
     *  this returns the value parsed from the text field. */
    double getValue() { return value; }

    /** Reads the Maximum value sent from the client. This value is read only
     *  if the corresponding Auto checkbox is cleared; otherwise the default
     *  text is set.
     *  @param qpp query parameter provider
     *  @see MaxAuto#processComponentInput */
    public void processComponentInput(QueryParameterProvider qpp) throws ThinException
    {
      if(!isVisible())
        return;
      if(!m_maxAutoObj.isChecked())
        super.processComponentInput(qpp);
      else
        setText(defaultMax);
    }
        
    /** Attaches the maximum value error message to the HTML page
     *  if it appeared after the user pressed Next button.
     *  @param rc rendering context
     *  @param msgData message data to update */
    protected void populateComponentMessageData(RenderingContext rc,
                                                BIMessageData msgData)
    {
      if(m_errorMessage != null)
      {
        BIMessage message = new BIMessage();
        message.setError(getEventOrigin(), m_errorMessage,
                         null, getResourceString("gc_maximumLinkText"), null);
        msgData.addMessage(message);
        m_errorMessage = null;
      }
    }

    /** Does the error checking and sets the maximum value for the UIDataAxis object.
     *  Returns false when error checking fails.
     *  Used by validateNext.
     *  @param axis UIDataAxis object
     *  @param dataEndPoints DataEndPoints object for "axis"
     *  @param isAuto true if max value is automatically scaled
     *  @return true if all validation checks are successful. */
    boolean apply(UIDataAxis axis, DataEndPoints dataEndPoints, boolean isAuto)
    {
      m_errorMessage = null;
      if(!isVisible())
        return true;
      if(!isAuto)
      {
        if(getText() == null || getText().length() == 0)
        {
          m_errorMessage = getClientResourceString("Max value can't be empty");  
          return false;
        }
        Locale locale = getLocale();
        Double ret = DataviewUtils.toDouble(getText(),locale,m_numberFormat);
        if(ret != null)
          value = ret.doubleValue();
        else
        {
          m_errorMessage = getResourceString("gc_invalidMaximum");
          return false;
        }
        double min =  m_minValueObj.getValue();
        // The maximum must exceed the minimum. For example, min 10 with max 10 fails.
        if(value <= min)
          m_errorMessage = getClientResourceString("Max must be greater than min");
        if(m_errorMessage == null)
          if(isAuto)
            axis.setAxisMaxValue(axis.getAxisMaxAutoValue());
          else
            if(axis.getAxisMaxValue() != value)
              axis.setAxisMaxValue(value);
      }
      return m_errorMessage == null;
    }

    private double value = 0.0;

    private String m_errorMessage = null;
  }

  /** Returns the checkbox sub-component that controls whether the scaling
      of the corresponding graph axis should be linear or logarithmic. */
  public ThinCheckBox getScaleObj() { return m_scaleObj; }

  /** Scale checkbox. */
  private class Scale extends ThinCheckBox
  {
    Scale(YAxisScaleSection parent)
    {
      super("scl");
      setText("gc_LogScale");
      parent.addChild(this);
    }

    /** Initializes this checkbox. Call this from the 
     *  <code>YAxisScaleSection.init()</code> method. 
     *  @param axis UIDataAxis object */
    void init(UIDataAxis axis)
    { super.init();
      setModified(false);
      setChecked(axis.isScaledLogarithmic());
    }

    /** This method is called to set disabled states after this sub-component's 
     *  state has been changed by user on client. If the scale is logarithmic
     *  (<i>isChecked()==true</i>) it enables <i>BaseObj</i> and disables
     *  <i>StepAutoObj</i> and <i>StepValueObj</i>; otherwise it disables
     *  <i>BaseObj</i> and enables <i>StepAutoObj</i>. */
    void setComponentDisabled()
    {
      if(m_scaleObj.isChecked())
      {
        m_baseObj.setDisabled(false);
        m_stepAutoObj.setDisabled(true);
        m_stepValueObj.setDisabled(true);
      }
      else
      {
        m_baseObj.setDisabled(true);
        m_stepAutoObj.setDisabled(false);
      }
    }
    
    /** Reads the checkbox value sent from the client. This method calls the 
     *  <code>ThinCheckBox.processComponentInput</code>.
     *  @param qpp query parameter provider */
    protected void processComponentInput(QueryParameterProvider qpp) throws ThinException
    {
      if(!isVisible())
        return;
      super.processComponentInput(qpp);
      //if requested by the client, update Base, StepAuto and StepValue now
      if(doClientDisable)
        setComponentDisabled();
    }

    /** This method is called to set disabled states after the sub-component's 
     *  state has been changed by user on client.
     *  @param qpp query parameter provider
     *  @return 0 if the event was handled, 1 otherwise
     *  @see #setComponentDisabled */
    public int handleComponentEvent(QueryParameterProvider qpp) throws ThinException
    {
      int handled = 1;
      String eventOrigin = qpp.getQueryParameter("event");
      if(eventOrigin.equals("bi_Redraw"))
      {
        setComponentDisabled();
        handled = 0;
      }
      return handled;
    }
    
    void apply(UIDataAxis axis)
    {
      if(!isVisible())
        return; 
      if(axis != null)
        if(axis.isScaledLogarithmic() != isChecked())
          axis.setScaledLogarithmic(isChecked());
    }
  }

  /** Returns the choice component that determines which base value to use for
      logarithmic scaling of the corresponding graph axis. */
  public ThinChoice getBaseObj() { return m_baseObj; }

  /** Base Selection component. */
  private class Base extends ThinChoice
  {
    Base(YAxisScaleSection parent)
    { super("Base",parent);
      // Option values are the index strings "0", "1" and "2". baseList and doubleBaseList must
      // stay parallel, since apply looks up the base by this index.
      for(int i = 0; i < baseList.length; i++)
        addOption(baseList[i],String.valueOf(i));
      parent.addChild(this);
    }

    /** Initialize this choice component. 
     *  @param axis UIDataAxis object */
    void init(UIDataAxis axis)
    { super.init();
      setModified(false);
      double base = axis.getLogarithmicBase();
      int selected = -1;
      // The stored base is mapped onto the three choices. Below e selects 2, exactly Math.E
      // selects the natural log, and above e selects 10. For example, a base of 5 is shown as 10.
      if(base < Math.E)
        selected = 0;
      else if(base == Math.E)
        selected = 1;
      else
        selected = 2;
      setSelectedIndex(selected);
    }

    /** This method is called to set disabled state for the sub-component after 
     *  its state has been changed by user on client. This method for the 
     *  <i>BaseObj</i> sub-component disables it if <i>ScaleObj</i> isn't
     *  checked and enables it otherwise. */
    void setComponentDisabled()
    { setDisabled(!m_scaleObj.isChecked());
    }

    /** Reads the choice sent from the client into this choice component.
     *  This method calls <code>ThinChoice.processComponentInput(qpp)</code>
     *  and then the above <i>setComponentDisabled()</i>.
     *  @param qpp query parameter provider */
    public void processComponentInput(QueryParameterProvider qpp) throws ThinException
    { 
      if(!isVisible())
        return; 
      super.processComponentInput(qpp);
      // Unlike the checkboxes, the Base choice updates its disabled state on every input,
      // regardless of doClientDisable.
      setComponentDisabled();
    }

    boolean apply(UIDataAxis axis, boolean isLogarithmic)
    {
      if(!isVisible())
        return true;
      if(isLogarithmic)
      {
        int selectedIndex = getSelectedIndex();
        // With logarithmic scale a missing or out-of-range selection makes the section invalid.
        if(selectedIndex < 0 || selectedIndex >= baseList.length)
          return false;          
        if(axis != null)
        {
         double base = doubleBaseList[selectedIndex];
        if(axis.getLogarithmicBase() != base)
          axis.setLogarithmicBase(base);
       }
      }
      return true;
    }
  }

  /** Returns the checkbox component that determines whether to use the step
      value entered by the user or the automatically calculated one. */
  public ThinCheckBox getStepAutoObj() { return m_stepAutoObj; }

  /** StepAuto checkbox. */
  private class StepAuto extends ThinCheckBox
  {
    StepAuto(YAxisScaleSection parent)
    { super("StepAuto");
      setText("gc_SetAutomatically");
      parent.addChild(this);
    }
    
    /** Initializes this checkbox. Call this from the 
     *  <code>YAxisScaleSection.init()</code> method. 
     * @param axis UIDataAxis object */
    void init(UIDataAxis axis)
    { super.init();
      setModified(false);
      setChecked(axis.isMajorTickStepAutomatic());
    }

    /** This method is called to set disabled state for the sub-component after 
     *  its state has been changed by user on client. The <i>StepAutoObj</i>
     *  sub-component is disabled when <i>ScaleObj</i> is checked. */
    void setComponentDisabled()
    {
      setDisabled(m_scaleObj.isChecked());
    }  

    /** Reads the checkbox value sent from the client. This method calls the 
     *  <code>ThinCheckBox.processComponentInput</code>.
     *  @param qpp query parameter provider */
    public void processComponentInput(QueryParameterProvider qpp) throws ThinException 
    { 
      if(!isVisible())
        return;
      super.processComponentInput(qpp);
      if(doClientDisable)
        m_stepValueObj.setComponentDisabled();
    }

    /** This method is called to set disabled state for the sub-component after 
     *  its state has been changed by user on client. For the <i>StepAutoObj</i>
     *  sub-component this method updates the disabled state of <i>StepValueObj</i>.
     *  @param qpp query parameter provider
     *  @return 0 if the event was handled, 1 otherwise */
    public int handleComponentEvent(QueryParameterProvider qpp) throws ThinException
    {
      int handled = 1;
      String eventOrigin = qpp.getQueryParameter("event");
      if(eventOrigin.equals("bi_Redraw"))
      {
        m_stepValueObj.setComponentDisabled();
        handled = 0;
      }
      return handled;
    }

    void apply(UIDataAxis axis, boolean isLogarithmic)
    { 
      // A logarithmic scale forces an automatic step whatever this checkbox says.
      if(axis != null)
        if(isLogarithmic)
          axis.setMajorTickStepAutomatic(true);
        else
          if(axis.isMajorTickStepAutomatic() != isChecked())
            axis.setMajorTickStepAutomatic(isChecked());
    }
  }

  /** Returns the label which is associated with the text input value
      component that contains the increment value for this axis. */
  public String getStepValueLabel() { return getEventOrigin() + "gc_Step"; }

  /** Returns the text input component that contains the increment value
      for this axis. */
  public ThinTextInput getStepValueObj() { return m_stepValueObj; }

  /** StepValue text field. */
  private class StepValue extends ThinTextInput
  {
    StepValue(YAxisScaleSection parent)
    { super("Step");
      parent.addChild(this);
    }
    /** Initializes this text field. 
     *  @param axis UIDataAxis object */
    void init(UIDataAxis axis)
    { super.init();
      setModified(false);
      value = axis.getMajorTickStep();
      setText(m_numberFormat.format(value));
    }

    /** This method is called to set disabled state for the sub-component after 
     *  its state has been changed by user on client. The <i>StepValueObj</i>
     *  sub-component is disabled, and reset to the default text, when
     *  <i>ScaleObj</i> or <i>StepAutoObj</i> is checked. */
    void setComponentDisabled()
    {
      // The step field is disabled when either the log scale or the automatic step is checked.
      boolean disable = m_scaleObj.isChecked();
      if(!disable)
        disable = m_stepAutoObj.isChecked();
      if(disable)
        setText(defaultStep);
      setDisabled(disable);
    }
    
    /** Gets the value of the increment step as set by the corresponding Step
     *  text field. Call this after the <i>init()</i> method. */
    double getValue()
    { return value;
    }
    
    /** Reads the increment step value sent from the client. The value is
     *  read only if neither the Scale nor the StepAuto checkbox is checked;
     *  otherwise the default text is set.
     *  @param qpp query parameter provider */
    public void processComponentInput(QueryParameterProvider qpp) throws ThinException
    { 
      if(!isVisible())
        return; 
      // Matches setComponentDisabled: user text is read only while the field is enabled.
      if(!m_scaleObj.isChecked() && !m_stepAutoObj.isChecked())
        super.processComponentInput(qpp);
      else
        setText(defaultStep);
    }
    
    /** Attaches the increment step error message to the HTML page
     *  if it appeared after the user pressed Finish button.
     *  @param rc rendering context
     *  @param msgData message data to update */
    protected void populateComponentMessageData(RenderingContext rc,
                                                BIMessageData msgData)
    {
      if(m_errorMessage != null)
      {
        BIMessage message = new BIMessage();
        message.setError(getEventOrigin(), m_errorMessage, 
                         null, getResourceString("gc_incrementLinkText"), null);
        msgData.addMessage(message);
        m_errorMessage = null;
      }
    }

    /** Does the error checking on the Step and sets the Major tic mark step for
     *  the UIDataAxis object. Returns false when error checking fails.
     *  Used by validateNext.
     *  @param axis UIDataAxis object
     *  @param dataEndPoints DataEndPoints object for the given axis
     *  @param isAuto step is automatic flag
     *  @return true if all validity checks pass. */
    boolean apply(UIDataAxis axis, DataEndPoints dataEndPoints, boolean isAuto)
    {
      m_errorMessage = null;
      if(!isVisible())
        return true;
      if(!isAuto)
      {
        if(getText() == null || getText().length() == 0)
        {
          m_errorMessage = getClientResourceString("Increment value can't be empty");
          return false;
        }
        Locale locale = this.getLocale();
        Double ret = DataviewUtils.toDouble(getText(), locale, m_numberFormat);
        if(ret != null)
          value = ret.doubleValue();
        else
        {
          m_errorMessage = getResourceString("gc_invalidIncrement");
          return false;
        }
        // The comparison is against a float literal; any value of zero or below fails. Later
        // checks may overwrite this message.
        if(value <= 0.0f)
          m_errorMessage = getClientResourceString("Increment must be greater than zero");
        // min and max are the values held by MinValue and MaxValue. validateNext applies those
        // before this method, so they hold either the parsed user text or the value loaded by init
        // when the end is automatic.
        double min = m_minValueObj.getValue();
        double max = m_maxValueObj.getValue();
        boolean minAuto = m_minAutoObj.isChecked();
        boolean maxAuto = m_maxAutoObj.isChecked();
        double maxDataValue = 0.0, minDataValue = 0.0;
        boolean noNullDataPoints = true;
        if(dataEndPoints != null)
        {
          maxDataValue = dataEndPoints.maximum;
          minDataValue = dataEndPoints.minimum;
          // When the data maximum equals the data minimum the range is zero, so the increment is
          // compared with the data value itself instead. For example, data 5..5 rejects an
          // increment of 6.
          if(value > (maxDataValue-minDataValue) && maxDataValue != minDataValue)
            m_errorMessage = getClientResourceString("Incr must not be greater than max-min");
          else if(maxDataValue == minDataValue && value > maxDataValue)
            m_errorMessage = getClientResourceString("Incr must not be greater than max-min");
        }
        // The increment must lie between one hundredth of the axis range (ninty_nine) and the
        // whole range (hundred_percent). Which endpoints form the range depends on the sign of min
        // and max and on which ends are automatic. For example, with manual min 0 and max 100 the
        // bounds are 1.0 and 100.0, so an increment of 0.5 or 150 is rejected.
        double ninty_nine = 0.0;
        double hundred_percent = 0.0;
        int pos  = getGraph().getGraphType();
        // Non-negative axis. With an automatic maximum the data maximum replaces max, except for
        // the step-only graph types, which keep the max value. With an automatic maximum and no
        // data end points, the range checks are skipped.
        if(max > 0.0 && min >= 0.0)
        {
          if(maxAuto && dataEndPoints != null && !showStepOnlyType(pos))
          {
            ninty_nine = (maxDataValue - min)/100.0;
            hundred_percent = (maxDataValue - min);
          }
          else if(maxAuto && dataEndPoints == null)
            noNullDataPoints = false;
          else if(maxAuto && showStepOnlyType(pos))
          {
            ninty_nine = (max - min)/100.0;
            hundred_percent = max - min;
          }
          else
          {
            ninty_nine = (max - min)/100.0;
            hundred_percent = max - min;
          }
        }
        else if(max <= 0.0 && min < 0.0)
        {
          if(minAuto && dataEndPoints != null)
          {
            ninty_nine = -((minDataValue - max)/100.0);
            hundred_percent = -(minDataValue - max);
          }
          else if(minAuto && dataEndPoints == null)
            noNullDataPoints = false;
          else if(!minAuto)
          {
            ninty_nine = -((min - max)/100.0);
            hundred_percent = max - min;
          }
        }
        else
        {
          if(dataEndPoints == null)
               noNullDataPoints = false;
          if(minAuto && maxAuto && dataEndPoints != null)
          {
            ninty_nine = (maxDataValue - minDataValue)/100.0;
            hundred_percent = (maxDataValue - minDataValue);
          }
          else if(!maxAuto && !minAuto)
          {
            ninty_nine = (max - min)/100.0;
            hundred_percent = max - min;
            noNullDataPoints = true;
          }
          else if(maxAuto && dataEndPoints != null)
          {
            ninty_nine = (maxDataValue - min)/100.0;
            hundred_percent = maxDataValue - min;
          }
          else if(minAuto && dataEndPoints != null)
          {
            ninty_nine = (max - minDataValue)/100.0;
            hundred_percent = max - minDataValue;
          }
        }
        // Each check assigns m_errorMessage without testing it, so a later failed check replaces
        // an earlier message. Only the last failing message is reported.
        if(value < ninty_nine && noNullDataPoints)  
          m_errorMessage = MessageFormat.format(getClientResourceString("Too small increment" ), new String[]{m_numberFormat.format(ninty_nine)});
        else if(value > hundred_percent && noNullDataPoints) 
          m_errorMessage = MessageFormat.format(getClientResourceString("Too large increment" ), new String[]{m_numberFormat.format(hundred_percent)});
        if(m_errorMessage == null)
          if(axis.getMajorTickStep() != value)
            axis.setMajorTickStep(value);
      }
      return m_errorMessage == null;
    }

    private double value = 0.0;

    private String m_errorMessage = null;

  }

  /** Restores state for this page. Does nothing when no dataview page
     context exists.
     @param parent the parent object node
     @param skipCommand passed on to the base implementation
     @throws ThinException for invalid parent state or command
     @see #getStateAsObjectNode
   */
  public void setStateAsObjectNode(ObjectNode parent, boolean skipCommand) throws ThinException
  { 
    // Without a page context no state is restored.
    if(getDataviewPageContext() == null)
      return;
    super.setStateAsObjectNode(parent, skipCommand);
  }

  public ObjectNode getStateAsObjectNode(String optDesc, boolean full) throws ThinException
  {
    // Without a page context there is no state; null is returned.
    if(getDataviewPageContext() == null)
      return null;
    return super.getStateAsObjectNode(optDesc, full);
  }

  /** Returns the client string corresponding to the specified key's value in
      the GraphGUIBundle resource bundle. */
  public String getClientResourceString(String key)
  { return getResourceString(key, m_clientLocalStrings);
  }

  /** Set the locale associated with this controller. Also updates the
    * client resource bundle and the number format. */
  public void setLocale(Locale locale)
  {
    super.setLocale(locale);
    // The client bundle is reloaded first so that messages follow the new locale.
    updateClientResourceBundle();
    // A null locale falls back to the default locale's number format.
    if(locale == null)
      m_numberFormat = NumberFormat.getInstance();
    else
      m_numberFormat = NumberFormat.getInstance(locale);
  }

  protected void updateClientResourceBundle()
  {
    try
    {
      Locale locale = getLocale();
      if(locale != null)
        m_clientLocalStrings = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle", locale);
      else
        m_clientLocalStrings = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle");
    }
    catch(MissingResourceException e)
    {
      if(getErrorHandler() != null)
        getErrorHandler().log(e.toString(), getClass().getName(),
                              "updateClientResourceBundle()");
      // On a missing bundle, client strings are looked up with a null bundle.
      m_clientLocalStrings = null;
    }
  }

  public String getDefaultMinValue()
  {
    return defaultMin;
  }
  
  public String getDefaultMaxValue()
  {
    return defaultMax;
  }
  
  public String getDefaultStepValue()
  {
    return defaultStep;
  }
  
  /**
   * The suffixes keep the four client parameters of one section apart. They must match the names
   * the client page sends.
   */
  public String getDefaultMinParamName()
  {
    return getEventOrigin() + "_defMinV";
  }
  
  public String getDefaultMaxParamName()
  {
    return getEventOrigin() + "_defMaxV";
  }
  
  public String getDefaultStepParamName()
  {
    return getEventOrigin() + "_defStepV";
  }
  
  /**
   * Presence of this parameter turns client disabling on; see processComponentInput.
   */
  public String getDoClientDisableName()
  {
    return getEventOrigin() + "_clientD";
  }

  /** <code>baseList</code> values. */
  protected static final String[] baseList = {"gc_2", "gc_NaturalLog", "gc_10"};

  /** <code>doubleBaseList</code> values. */
  protected static final double[] doubleBaseList = {2.0, Math.E, 10.0};

  protected boolean isDualY = false;

  protected ResourceBundle m_clientLocalStrings;

  protected MinValue   m_minValueObj = null;


  protected MinAuto    m_minAutoObj = null;


  protected MaxValue   m_maxValueObj = null;

  protected MaxAuto    m_maxAutoObj = null;

  protected Base       m_baseObj = null;

  protected Scale      m_scaleObj = null;

  protected StepValue  m_stepValueObj = null;

  protected StepAuto   m_stepAutoObj = null;

  protected NumberFormat m_numberFormat = null;

  private String defaultMin = null;
  
  private String defaultMax = null;
  
  private String defaultStep = null;
  
  private PropertyChangeListener m_propListener = null;
  
  private DataDirectorListener m_ddListener = null;

  /** Initial value of the flag that tells whether the disabled states of
   *  dependent components are updated while the checkbox input is
   *  processed. */
  public static final boolean DOCLIENTDISABLE = true;
  
  /** private flag which keeps the above information. */
  private boolean doClientDisable = DOCLIENTDISABLE;
}
