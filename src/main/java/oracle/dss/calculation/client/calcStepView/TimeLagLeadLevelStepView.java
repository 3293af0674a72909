/*
 * Builds and keeps in sync the Swing view for a lag or lead calculation step that works by time
 * level. initStepViewUI runs the superclass setup with a title chosen by step type, turns on the
 * period level combo of the shared TimePanel, then appends the panel built by getTimePeriodPanel.
 * updateTimeData copies values in one direction or the other between the TimeLagLeadLevelStep and
 * the controls: the periods spin box, and the dimension, hierarchy and level held in the
 * TimePanel's combo model. The four title methods each map the step type code to a resource key
 * and look it up through CalcBuilder.getIntlString, returning null when there is no step or the
 * type is not listed.
 */
package oracle.dss.calculation.client.calcStepView;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import oracle.dss.calculation.client.calcBuilder.CalcBuilder;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderContext;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderUtils;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.gui.DimensionComboModel;
import oracle.dss.datautil.gui.accessible.AccessibleUtils;
import oracle.dss.datautil.gui.panel.TimePanel;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.TimeLagLeadLevelStep;

public class TimeLagLeadLevelStepView extends TimeLagLeadStepView {
	
	/**
	 * Get the time panel.
	 * @return The JPanel.
	 */
	protected JPanel getTimePeriodPanel() {
		JPanel panelTimePeriod = null; // used to hold the period time components.
		JPanel panelOptions = null; // used to hold time panel options.
		JPanel panelCustomTime = null;

		// Without a builder context no panel is built, and the caller receives null. When the
		// context has no size yet, getPreferredSize is called only for what the call itself does;
		// its result is not kept.
		CalcBuilderContext cbc = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
		if(cbc == null)
			return null;
		if(cbc.getSize() == null) {
			getPreferredSize();
		}
		
		panelTimePeriod = new JPanel();
		panelTimePeriod.setName("CalcBuilder_TimeLagLeadLevelStepView_PanelTimePeriod_Panel");
		panelTimePeriod.setLayout(new BoxLayout(panelTimePeriod, BoxLayout.Y_AXIS));
		
		JLabel labelPeriodTitle = DataUtils.getLabel(getPeriodTitle(), SwingConstants.LEFT);
		labelPeriodTitle.setAlignmentX(Component.LEFT_ALIGNMENT);
		
		panelOptions = new JPanel();
		panelOptions.setName("CalcBuilder_TimeLagLeadLevelStepView_PanelTimeOptions_Panel");
		panelOptions.setLayout(new BoxLayout(panelOptions, BoxLayout.Y_AXIS));
		panelOptions.setAlignmentX(Component.LEFT_ALIGNMENT);
		// The spin box is pushed right by this filler plus the 1-pixel area below, so it starts
		// PANEL_INDENT.width - 4 pixels in; for an indent width of 20, that is 15 + 1 = 16.
		Dimension fillerDim = new Dimension(PANEL_INDENT.width - 5, 0);
		
		panelCustomTime = new JPanel();
		panelCustomTime.setName("CalcBuilder_TimeLagLeadLevelStepView_PanelCustomTime_Panel");
		panelCustomTime.setLayout(new BoxLayout(panelCustomTime, BoxLayout.X_AXIS));
		panelCustomTime.setAlignmentX(Component.LEFT_ALIGNMENT);
		
		getNumericSpinBoxPeriods().setAlignmentY(JPanel.CENTER_ALIGNMENT);
		// Sets the preferred, maximum and minimum sizes of the spinbox and the gaps between the components.
		getNumericSpinBoxPeriods().setPreferredSize(new Dimension(64, getNumericSpinBoxPeriods().getPreferredSize().height));
		// Fixing the minimum and maximum to the 64-pixel-wide preferred size stops BoxLayout from
		// stretching or squeezing the spin box along the row.
		getNumericSpinBoxPeriods().setMinimumSize(getNumericSpinBoxPeriods().getPreferredSize());
		getNumericSpinBoxPeriods().setMaximumSize(getNumericSpinBoxPeriods().getPreferredSize());
		panelCustomTime.add(Box.createRigidArea(fillerDim));
		panelCustomTime.add(Box.createRigidArea(new Dimension(1,0)));
		panelCustomTime.add(getNumericSpinBoxPeriods());
		panelCustomTime.add(Box.createRigidArea(new Dimension(4,0)));
		// The level panel is built from the builder context, and the level combo follows it on the
		// same row to the right of the spin box.
		panelCustomTime.add(getTimePanel().getLevelPanel(cbc));
		// The title label is tied to the spin box twice, through the accessibility helper and
		// through Swing's own setLabelFor, so it names that control.
		AccessibleUtils.setLabelFor(labelPeriodTitle,getNumericSpinBoxPeriods(),false);
		labelPeriodTitle.setLabelFor(getNumericSpinBoxPeriods());
		panelCustomTime.add(getTimePanel().getLevelCombo());
		panelOptions.add(panelCustomTime);
		
		panelTimePeriod.add(labelPeriodTitle);
		panelTimePeriod.add(Box.createRigidArea(new Dimension(0, 10)));
		panelTimePeriod.add(panelOptions);

		return panelTimePeriod;
	}
	
	protected boolean initStepViewUI() {
		//
		// Initialize calculation step specific function information.
		//
		boolean ok = super.initStepViewUI(getTimePanelTitle());
		// If the superclass setup fails, the method stops here and adds nothing to the view.
		if(!ok) 		
			return ok;
		
		TimePanel timePanel = getTimePanel();
		if(timePanel != null) {
			try {
				int combos = timePanel.getActiveComboIDs();
				// OR-ing keeps every combo already active and adds the period level combo; 0x1000
				// is the same value, 4096, passed to fireComboUpdate below.
				combos |= 0x1000; // include the period level combo
				timePanel.setActiveComboIDs(combos);
				timePanel.initComboBoxes();
				DimensionComboModel comboModel = timePanel.getDimensionComboModel();
				if(comboModel != null){
					comboModel.setPeriodsLevelIncluded(true);
					comboModel.fireComboUpdate(4096);
				}
			}
			catch(Exception e) {
				// Errors while setting up the combos are only logged, and only when an error
				// handler exists; the time panel is still built afterwards.
				if(getErrorHandler() != null)
					getErrorHandler().log(e.toString(), getClass().getName(), "initStepViewUI()");
			}
        }
        
		//
		// Build the time panel.
		//
		JPanel panelTimePeriod = getTimePeriodPanel();
		panelTimePeriod.setAlignmentX(Component.LEFT_ALIGNMENT);
	    // A 10-pixel vertical gap separates the time period panel from the components the
	    // superclass added above it.
	    add(Box.createRigidArea(new Dimension(0, 10)));
		add(panelTimePeriod);
	
		return true;
	}
	
	protected boolean updateTimeData(boolean updatePanelFromStep) {
		CalcStep calcStep = null;
		CalcValue calcValue = null;
		int intValue = 0;
		String stringValue = null;
		
		//
		// Get the calculation step.
		//
		calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
		if(calcStep == null)
			return false;
		// Only TimeLagLeadLevelStep content is handled; any other step type makes the update
		// report false and change nothing.
		if(!(calcStep instanceof TimeLagLeadLevelStep))
			return false;
		
		if(updatePanelFromStep) { // Update the panel from the step.
			// Get the periods value.
			calcValue = ((TimeLagLeadLevelStep)calcStep).getPeriods();
			// A step with no periods value shows 1 in the spin box.
			if(calcValue == null)
				intValue = 1;
			else
				intValue = getIntegerValue(calcValue);
				
			// Get the period value.
			calcValue = ((TimeLagLeadLevelStep)calcStep).getPeriod();
			if(calcValue != null && String.class == calcValue.getType())
				stringValue = (String)calcValue.getValue();
			else				
				stringValue = "period";

			// Set the panel values.
			getNumericSpinBoxPeriods().setIntValue(intValue);
				
			TimePanel timePanel = getTimePanel();
			if(timePanel != null) {
				DimensionComboModel dcm = timePanel.getDimensionComboModel();
				if(dcm != null) {
					// The combo model's level is filled from the step's period operand; the
					// reverse branch writes the level back through setPeriod, so level and period
					// stay the same value in both directions.
					dcm.setDimension(getOperandValue(((TimeLagLeadLevelStep)calcStep).getTimeDimension()));
					dcm.setHierarchy(getOperandValue(((TimeLagLeadLevelStep)calcStep).getTimeHierarchy()));
					dcm.setLevel(getOperandValue(((TimeLagLeadLevelStep)calcStep).getPeriod()));
				}
			}
		}
		else { // Update the step from the panel.
			// Get the periods value.
			intValue = getNumericSpinBoxPeriods().getIntValue();
			// The spin box integer is wrapped with buildIntegerValue before being stored as the
			// step's periods.
			calcValue = buildIntegerValue(intValue);
			((TimeLagLeadLevelStep)calcStep).setPeriods(calcValue);
				
			TimePanel timePanel = getTimePanel();
			if(timePanel != null) {
				DimensionComboModel dcm = timePanel.getDimensionComboModel();
				if(dcm != null) {
					// Dimension, hierarchy and level are each read from the combo model and stored
					// as string values; if the TimePanel or its model is missing, only the periods
					// value is written.
					stringValue = dcm.getDimension();
					calcValue = buildStringValue(stringValue);
					((TimeLagLeadLevelStep)calcStep).setTimeDimension(calcValue);
					
					stringValue = dcm.getHierarchy();
					calcValue = buildStringValue(stringValue);
					
					((TimeLagLeadLevelStep)calcStep).setTimeHierarchy(calcValue);
					
					stringValue = dcm.getLevel();
					calcValue = buildStringValue(stringValue);
					((TimeLagLeadLevelStep)calcStep).setPeriod(calcValue);
				}
			}
		}
		return true;
	}
	
	/**
	 * Get the panel title.
	 * @return The content of the title string.
	 */
	protected String getTimePanelTitle() {
		String key = null;
		CalcStep calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
		if(calcStep == null)
			return null;
	
		// Type codes 615 to 618 select the lag, lag percent, lag difference and lead keys in that
		// order; any other code leaves the key null, so the method returns null.
		switch(calcStep.getType()) {
			case 615:
				key = "LagLevelTimePanel";
				break;
			case 616:
				key = "LagPercentLevelTimePanel";
				break;
			case 617:
				key = "LagDifferenceLevelTimePanel";
				break;
			case 618:
				key = "LeadLevelTimePanel";
				break;
		}
	
		if(key != null)
			return CalcBuilder.getIntlString(key);
		return null;
	}

	/**
	 * Get the periods panel time title.
	 * @return The content of the title string.
	 */
	protected String getPeriodTimeTitle() {
		String key = null;
		CalcStep calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
		if(calcStep == null)
			return null;
	
		// Uses the same four type codes, mapped to the "period ago" labels or, for 618, the
		// "period ahead" label.
		switch(calcStep.getType()) {
			case 615:
				key = "LagLevelPeriodAgoLbl";
				break;
			case 616:
				key = "LagPercentLevelPeriodAgoLbl";
				break;
			case 617:
				key = "LagDifferenceLevelPeriodAgoLbl";
				break;
			case 618:
				key = "LeadLevelPeriodAheadLbl";
				break;
		}
	
		if(key != null)
			return CalcBuilder.getIntlString(key);
		return null;
	}
	
	/**
	 * Get the periods title.
	 * @return The content of the title string.
	 */
	protected String getPeriodTitle() {
		String key = null;
		CalcStep calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
		if(calcStep == null)
			return null;
	
		// getTimePeriodPanel puts this title on the label above the spin box row.
		switch(calcStep.getType()) {
			case 615:
				key = "LagLevelPeriodTitle";
				break;
			case 616:
				key = "LagPercentLevelPeriodTitle";
				break;
			case 617:
				key = "LagDifferenceLevelPeriodTitle";
				break;
			case 618:
				key = "LeadLevelPeriodTitle";
				break;
		}
	
		if(key != null)
			return CalcBuilder.getIntlString(key);
		return null;
	}
    
	/**
	 * Get the year time title.
	 * @return The content of the title string.
	 */
	protected String getYearTimeTitle() {
		String key = null;
		CalcStep calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
		if(calcStep == null)
			return null;
	
		// Uses the same four type codes, mapped to the "year ago" labels or, for 618, the "year
		// ahead" label.
		switch(calcStep.getType()) {
			case 615:
				key = "LagLevelYearAgoLbl";
				break;
			case 616:
				key = "LagPercentLevelYearAgoLbl";
				break;
			case 617:
				key = "LagDifferenceLevelYearAgoLbl";
				break;
			case 618:
				key = "LeadLevelYearAheadLbl";
				break;
		}
	
		if(key != null)
			return CalcBuilder.getIntlString(key);
		return null;
	}
}
