/*
 * Edits a year-to-date time step. initStepViewUI builds the base time panel with a title chosen by
 * step type. updateData runs the base update first and then updateTimeData. In one direction
 * updateTimeData loads the step's time dimension and hierarchy into the time panel's combo model;
 * in the other it writes them back along with a fixed CalendarYear period. getYearToDatePanel lays
 * out a title and the two radio button fields in one button group, and subclasses override
 * updateTimeData and the UI builders.
 */
package oracle.dss.calculation.client.calcStepView;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

import oracle.dss.calculation.client.calcBuilder.CalcBuilder;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderUtils;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.DimensionComboModel;
import oracle.dss.datautil.gui.panel.TimePanel;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.TimeYearToDateStep;

public class TimeYearToDateStepView extends TimeCalcStepView
{
  // ----- Member variables
  protected JRadioButton         m_btnFiscalYear = null;
  protected JRadioButton         m_btnCalendarYear = null;
  
  public TimeYearToDateStepView()
  {
    super();
  }

  ////////////////////////////////////////////////////////////////////////////////////
  // Extended Interface
  // --------------------------
  ////////////////////////////////////////////////////////////////////////////////////
  public boolean updateData(boolean bIsToPanel) throws DataUtilException
  {
    // ----- Start ------
    boolean bResult = false;

    // ----- Update data for result.
    bResult = super.updateData(bIsToPanel);
    // Returns the base result when it fails, so updateTimeData runs only after a successful base
    // update; because of dispatch it runs a subclass's override when there is one.
    if (bResult == false)
      return bResult;

    // ----- Update time data
    return updateTimeData(bIsToPanel);
  }

  /**
   * Returns false unless the content converts to a TimeYearToDateStep.
   */
  protected boolean updateTimeData(boolean bIsToPanel)
  {
	// ----- Definition
	CalcStep      calcStep = null;
    CalcValue     value = null;
    
	// ----- Start 
	calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
	if (calcStep == null)
	  return false;
	if (!(calcStep instanceof TimeYearToDateStep))
	  return false;
	
	// ----- Process according to PanelToData
	if (bIsToPanel)
	{
        // ----- Set time dimension and hierarchy
        TimePanel timePanel = getTimePanel();
        if (timePanel != null)
        {
    	  DimensionComboModel model = timePanel.getDimensionComboModel();
          if (model != null)
          {
              model.setDimension(getOperandValue(((TimeYearToDateStep) calcStep).getTimeDimension()));
              model.setHierarchy(getOperandValue(((TimeYearToDateStep) calcStep).getTimeHierarchy()));
          }
        }
	}
	else
	{
      // The period written is always the String value CalendarYear; the to-panel direction does
      // not read the period back.
      value = new CalcValue("CalendarYear", String.class);
      ((TimeYearToDateStep) calcStep).setPeriod(value);

      // ----- Set time dimension and hierarchy
      TimePanel timePanel = getTimePanel();
      if (timePanel != null)
      {
  	    DimensionComboModel model = timePanel.getDimensionComboModel();
        // With no time panel or model, only the period is updated and true is still returned.
        if (model != null)
        {
            String strValue = null;
            strValue = model.getDimension();
            ((TimeYearToDateStep) calcStep).setTimeDimension(buildStringValue(strValue));
            strValue = model.getHierarchy();
            ((TimeYearToDateStep) calcStep).setTimeHierarchy(buildStringValue(strValue));
        }
      }
	}

	// ----- End
	return true;
  }

  /**
   * Vertical layout: a 4-pixel gap, the title, a gap, the fiscal year row, a gap and the calendar
   * year row, with each row indented by PANEL_INDENT width minus 5. Every call creates a new
   * ButtonGroup.
   */
  protected JPanel getYearToDatePanel()
  {
	// ----- Definition
	JPanel       panelTimePeriod = null;
    JLabel       labelTimePeriod = null;
    JPanel       panelFiscalYear = null;
    JPanel       panelCalendarYear = null;
    ButtonGroup  groupButton = null;
    Dimension    sizeIndent = null;
    String       strLabel = null;

	// ----- Create panel.
    panelTimePeriod = new JPanel();
    panelTimePeriod.setName("CalcBuilder_TimeYearToDateStepView_PanelYearToDate_Panel");
    panelTimePeriod.setLayout(new BoxLayout(panelTimePeriod, BoxLayout.Y_AXIS));

    // ----- Panel title
    strLabel = getPeriodTitle();
    labelTimePeriod = new JLabel(strLabel, SwingConstants.LEFT);
    labelTimePeriod.setAlignmentX(Component.LEFT_ALIGNMENT);
    // One Dimension object serves as the indent for both rows, so each rigid area is created with
    // the same size.
    sizeIndent = new Dimension(PANEL_INDENT.width-5, 0);
   
    // ----- Fiscal year
    panelFiscalYear = new JPanel();
    panelFiscalYear.setLayout(new BoxLayout(panelFiscalYear, BoxLayout.X_AXIS));
    panelFiscalYear.setAlignmentX(Component.LEFT_ALIGNMENT);
    panelFiscalYear.add(Box.createRigidArea(sizeIndent));
    panelFiscalYear.add(m_btnFiscalYear);

    // ----- Calendar year
    panelCalendarYear = new JPanel();
    panelCalendarYear.setLayout(new BoxLayout(panelCalendarYear, BoxLayout.X_AXIS));
    panelCalendarYear.setAlignmentX(Component.LEFT_ALIGNMENT);
    panelCalendarYear.add(Box.createRigidArea(sizeIndent));
    panelCalendarYear.add(m_btnCalendarYear);
    
    // Add to buttons group
    groupButton = new ButtonGroup();
    groupButton.add(m_btnFiscalYear);
    groupButton.add(m_btnCalendarYear);

    // ----- Setup main panel
    panelTimePeriod.add(Box.createRigidArea(new Dimension(0, 4)));
    panelTimePeriod.add(labelTimePeriod);
    panelTimePeriod.add(Box.createRigidArea(new Dimension(0, 4)));
    panelTimePeriod.add(panelFiscalYear);
    panelTimePeriod.add(Box.createRigidArea(new Dimension(0, 4)));
    panelTimePeriod.add(panelCalendarYear);
    
    // ----- Return 
    return panelTimePeriod;
  }

  ////////////////////////////////////////////////////////////////////////////////////
  // Override Interface
  // --------------------------
  ////////////////////////////////////////////////////////////////////////////////////
  protected boolean initStepViewMembers()
  {
	// ----- Definition
	boolean       bResult = false;

	// ----- Start
	bResult = super.initStepViewMembers();
	// Adds nothing beyond the base members; the base result is passed on unchanged.
	if (bResult == false)
 	  return bResult;
	
	// ----- End
	return true;
  }

  /**
   * Only the base time panel, titled by step type, is built here; the period-to-date subclass
   * overrides this to add its level panel.
   */
  protected boolean initStepViewUI()
  {
    // ----- definition
	boolean       bResult = false;
    
	// ----- Start 
	bResult = super.initStepViewUI(getTimePanelTitle());
	if (bResult == false)
 	  return bResult;

	// ----- End
	return true;
  }
  
  ////////////////////////////////////////////////////////////////////////////////////
  // Private Interface
  // --------------------------
  ////////////////////////////////////////////////////////////////////////////////////
  private String getPeriodTitle()
  {
	// ----- Definition
    CalcStep      calcStep = null;      
    int           nCalcType = -1;        
    String        strValue = null;

    // ----- Start 
	calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
	if (calcStep == null)
	  return null;
	nCalcType = calcStep.getType();
	
	// ----- By type to override period title
	switch (nCalcType)
	{
      // Only type 604 maps to a key; any other type, or a missing step, gives null, which leaves
      // the title label in getYearToDatePanel empty.
      case 604 :
    	strValue = "yearToDatePeriodTitle";
        break;
    	  
      default :
        break;
	}

	// ----- Title will be not empty
    if (strValue != null)
      return CalcBuilder.getIntlString(strValue);
    
	// ----- End
	return null;
  }

  private String getTimePanelTitle()
  {
	// ----- Definition
    CalcStep      calcStep = null;      
    int           nCalcType = -1;        
    String        strValue = null;

    // ----- Start 
	calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
	if (calcStep == null)
	  return null;
	nCalcType = calcStep.getType();
	
	// ----- By type to override panel title
	switch (nCalcType)
	{
      // Type 604 selects the panel title key; other types pass null to the base initStepViewUI.
      case 604 :
    	strValue = "yearToDateTimePanel";
        break;
    	  
      default :
        break;
	}

	// ----- Title will be not empty
    if (strValue != null)
      return CalcBuilder.getIntlString(strValue);
    
	// ----- End
	return null;
  }

  /**
   * Returns false when the content is not a step and true otherwise; in the to-panel direction it
   * reads the step's type into a local variable.
   */
  private boolean updateCalcType(boolean bIsToPanel)
  {
	  // ----- Definition
	  CalcStep      calcStep = null;
      int           nCalcType = -1;
      
	  // ----- Start 
	  calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
	  if (calcStep == null)
	    return false;

	  // ----- Process according to PanelToData
	  if (bIsToPanel)
	  {
          nCalcType = calcStep.getType();
	  }

	  // ----- End
	  return true;
  }
}
