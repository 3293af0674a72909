/*
 * Edits a period-to-date step whose period is a level of the time hierarchy. It keeps the
 * year-to-date view's updateData path but replaces the UI. initStepViewUI enables an extra combo
 * on the shared time panel, rebuilds its combo boxes, turns off the periods level, and then
 * appends a panel holding the time panel's level combo. updateTimeData moves the dimension,
 * hierarchy and level between the step and the time panel's combo model, storing the level as the
 * step's period.
 */
package oracle.dss.calculation.client.calcStepView;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import oracle.dss.calculation.client.calcBuilder.CalcBuilder;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderContext;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderUtils;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.gui.BuilderCombo;
import oracle.dss.datautil.gui.DimensionComboModel;
import oracle.dss.datautil.gui.panel.TimePanel;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.TimePeriodToDateLevelStep;

public class TimePeriodToDateLevelStepView extends TimeYearToDateStepView
                                        implements StepView
{
  ///////////////////////////////////////////////////////////////////////////////////
  // Extended Interface
  // ------------------
  ///////////////////////////////////////////////////////////////////////////////////
  // ----- Override base method
  protected boolean initStepViewUI()
  {
    // ----- definition
	boolean       bResult = false;
    JPanel        panelAll = null;
    TimePanel     timePanel = null;
    
	// ----- Start 
	bResult = super.initStepViewUI(getTimePanelTitle());
	if (bResult == false)
 	  return bResult;

	// ---- Add the level selector to the time panel
	timePanel = getTimePanel();
    if (timePanel != null)
    {
      // Any failure while adjusting the time panel is logged when an error handler exists and does
      // not stop the build; the level panel below is still added.
      try 
      {
      	// ----- Set active list 
      	timePanel.setActiveComboIDs(timePanel.getActiveComboIDs() | 0x1000);

      	// ----- Initiate combo boxes
      	timePanel.initComboBoxes();

        // ----- Set level flags
      	DimensionComboModel model = timePanel.getDimensionComboModel();
		if (model != null) 
        {
		  // The model is told to leave the periods level out and is then notified with 4096, the
		  // same value as the 0x1000 mask above.
		  model.setPeriodsLevelIncluded(false);
		  model.fireComboUpdate(4096);
		}
      }
      catch (Exception ex)
      {
    	if (getErrorHandler() != null)
          getErrorHandler().log(ex.toString(), getClass().getName(), "initStepViewUI()");
      }
    }    

	// ----- Create our own level selector.
    panelAll = getTimePeriodPanel();
    panelAll.setAlignmentX(Component.LEFT_ALIGNMENT);
    this.add(Box.createRigidArea(new Dimension(0, 10)));
    this.add(panelAll);
    
    // ----- End 
	return true;
  }

  /**
   * Pairs a localised label with the time panel's level combo and hands both to getLevelPanel with
   * no indent. The combo is null when there is no time panel, and the method returns null without
   * a builder context.
   */
  protected JPanel getTimePeriodPanel()
  {
	JLabel             label = null;
    BuilderCombo       combo = null;
	TimePanel          timePanel = null;
	Dimension          sizeIndent = null;
	CalcBuilderContext context = null;

	// ----- start
    context = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (context == null)
 	  return null;
    
    // ----- Label and Time panel.
    label = DataUtils.getLabel(CalcBuilder.getIntlString("PeriodToDateLevel"), SwingConstants.LEFT);
    sizeIndent = null;
	combo = null;
	timePanel = getTimePanel();
	if (timePanel != null)
      combo = timePanel.getLevelCombo();
	
	// ----- End
	return getLevelPanel(context, label, combo, sizeIndent);
  }

  /**
   * Replaces the year-to-date version for TimePeriodToDateLevelStep content; any other step
   * returns false. In both directions nothing is copied when the time panel or its model is
   * missing, yet true is still returned.
   */
  protected boolean updateTimeData(boolean bIsToPanel)
  {
	  // ----- Definition
	  CalcStep      calcStep = null;
      CalcValue     value = null;
      String        strPeriodName = "period";
      
	  // ----- Start 
	  calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
	  if (calcStep == null)
	    return false;
	  if (!(calcStep instanceof TimePeriodToDateLevelStep))
	    return false;
	  
	  // ----- Process according to PanelToData
	  if (bIsToPanel)
	  {
          // ----- Read the period name
	      value = ((TimePeriodToDateLevelStep) calcStep).getPeriod();
	      if (value != null)
	      {
	        if (String.class == value.getType())
	          strPeriodName = (String) value.getValue();
	      }
          
          // ----- Set time dimension, hierarchy and level
          TimePanel timePanel = getTimePanel();
          if (timePanel != null)
          {
      	    DimensionComboModel model = timePanel.getDimensionComboModel();
            if (model != null)
            {
              model.setDimension(getOperandValue(((TimePeriodToDateLevelStep) calcStep).getTimeDimension()));
              model.setHierarchy(getOperandValue(((TimePeriodToDateLevelStep) calcStep).getTimeHierarchy()));
              // The step's period value is loaded as the selected level, so the period holds a
              // level name.
              model.setLevel(getOperandValue(((TimePeriodToDateLevelStep) calcStep).getPeriod()));
            }
          }
	  }
	  else
	  {
        // ----- Set time dimension and hierarchy
        TimePanel timePanel = getTimePanel();
        if (timePanel != null)
        {
      	  DimensionComboModel model = timePanel.getDimensionComboModel();
          if (model != null)
          {
            // ----- Update time to calcStep data
            String strValue = null;
            // The level choice is written back as the step's period, alongside the dimension and
            // hierarchy.
            strValue = model.getDimension();
            ((TimePeriodToDateLevelStep) calcStep).setTimeDimension(buildStringValue(strValue));
            strValue = model.getHierarchy();
            ((TimePeriodToDateLevelStep) calcStep).setTimeHierarchy(buildStringValue(strValue));
            // ----- Update period name.
            strValue = model.getLevel();
            ((TimePeriodToDateLevelStep) calcStep).setPeriod(buildStringValue(strValue));
          }
        }
	  }

	  // ----- End
	  return true;
  }

  ///////////////////////////////////////////////////////////////////////////////////
  // Private Interface
  // ------------------
  ///////////////////////////////////////////////////////////////////////////////////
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
      // Only type 614 has a title key; other types give null, which is what the base
      // initStepViewUI receives.
      case 614 :
    	strValue = "PeriodToDateTimePanel";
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

}
