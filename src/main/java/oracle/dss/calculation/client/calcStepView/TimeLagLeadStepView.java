package oracle.dss.calculation.client.calcStepView;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

import oracle.bali.ewt.spinBox.NumericSpinBox;
import oracle.dss.calculation.client.CalcStepUtil;
import oracle.dss.calculation.client.calcBuilder.CalcBuilder;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderContext;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderUtils;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.DimensionComboModel;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.accessible.AccessibleUtils;
import oracle.dss.datautil.gui.panel.TimePanel;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.TimeLagLeadStep;

/**
 * Step view for regular, percentage and difference lag steps and lead steps.
 *
 */
public class TimeLagLeadStepView extends TimeCalcStepView {
	protected static final int MAXIMUM_PERIODS_DEFAULT = 1000;
	protected static final int MINIMUM_PERIODS_DEFAULT = 1;
	protected static final int SPINBOX_PERIODS_WIDTH = 64;

	protected int m_nMaximumPeriods = MAXIMUM_PERIODS_DEFAULT;
	protected int m_nMinimumPeriods = MINIMUM_PERIODS_DEFAULT;

	protected JComboBox m_cboTimePeriod = null;
	protected JRadioButton m_btnYearTime = null;
	protected JRadioButton m_btnPeriodTime = null;
	protected JRadioButton m_btnCustomTime = null;
	protected NumericSpinBox m_spinPeriods = null;

	protected TimePeriodListener m_timePeriodListener = null;

	/**
	 * Creates a new <code>TimeLagLeadStepView</code> object.
	 */
	public TimeLagLeadStepView() {
		super();

		m_timePeriodListener = new TimePeriodListener();
	}

	/**
	 * Gets the maximum periods for lag step view.
	 */
	public int getMaximumPeriods() {
		return m_nMaximumPeriods;
	}

	/**
	 * Gets the minimum periods for lag step view.
	 */
	public int getMinimumPeriods() {
		return m_nMinimumPeriods;
	}

	/**
	 * Sets the maximum periods for lag step view.
	 * @param nMaximumPeriods the maximum periods
	 * @return true if the maximum periods is set successfully, otherwise
	 *		<b>false</b> is returned
	 */
	public boolean setMaximumPeriods(int nMaximumPeriods) {
		// Rejects zero and negative limits. The maximum is not compared with the minimum.
		if (nMaximumPeriods <= 0)
			return false;

		m_nMaximumPeriods = nMaximumPeriods;

		return true;
	}

	/**
	 * Sets the minimum periods for lag step view.
	 * @param nMinimumPeriods the minimum periods
	 * @return true if the minimum periods is set successfully, otherwise
	 *		<b>false</b> is returned
	 */
	public boolean setMinimumPeriods(int nMinimumPeriods) {
		// Rejects zero and negative limits. The minimum is not compared with the maximum.
		if (nMinimumPeriods <= 0)
			return false;

		m_nMinimumPeriods = nMinimumPeriods;

		return true;
	}

	/**
	 * Called before loading view (loadView = <b>true</b>) or
	 * before saving view (loadView = <b>false</b>).
	 * @param loadView true for loading view, false for saving view
	 * @return <b>true</b> if the data is updated successfully, otherwise
	 *		<b>false</b> is returned
	 *
	 * @throws DataUtilException the exception which wraps a throwable object
	 */
	public boolean updateData(boolean loadView) throws DataUtilException {
		int nTimeType = 0;
		boolean bSuccessful = false;

		// The superclass data is updated first. Time data is processed only if that succeeds, and
		// the first failure is returned.
		bSuccessful = super.updateData(loadView);
		if (!bSuccessful)
			return bSuccessful;

		bSuccessful = updateTimeData(loadView);
		if (!bSuccessful)
			return bSuccessful;

		return true;
	}

	/**
	 * Gets the spin box for the number of periods.
	 * @return the periods spin box
	 */
	public NumericSpinBox getNumericSpinBoxPeriods() {
		return m_spinPeriods;
	}

	/**
	 * Builds the UI for the time period panel.
	 * @return time period data panel in UI, or null if there is no builder context
	 */
	protected JPanel getTimePeriodPanel() {
		JPanel pnlTimePeriod = null;
		JPanel pnlTimeData = null;
		JPanel pnlYearPeriod = null;
		JPanel pnlPeriodPeriod = null;
		JPanel pnlCustomPeriod = null;
		JLabel lblCount = null;
		ButtonGroup gpTimeButton = null;
		Dimension sizePanel = null;
		Dimension sizeIndent = null;
		CalcBuilderContext builderContext = null;

		// Returns null when there is no builder context. The controls used below come from
		// initStepViewMembers, which must have run first.
		builderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
		if (builderContext == null)
			return null;

		// Falls back to the preferred size when the context gives no size.
		sizePanel = builderContext.getSize();
		if (sizePanel == null)
			sizePanel = getPreferredSize();

		// right panel after time panel
		pnlTimePeriod = new JPanel();
		pnlTimePeriod.setName("CalcBuilder_TimeLagLeadStepView_PanelTimePeriod_Panel");
		pnlTimePeriod.setLayout(new BoxLayout(pnlTimePeriod, BoxLayout.Y_AXIS));

		lblCount = DataUtils.getLabel(getPeriodTitle(), SwingConstants.LEFT);
		lblCount.setAlignmentX(0.0F);

		// time data panel
		pnlTimeData = new JPanel();
		pnlTimeData.setName("CalcBuilder_TimeLagLeadStepView_PanelTimeOptions_Panel");
		pnlTimeData.setLayout(new BoxLayout(pnlTimeData, BoxLayout.Y_AXIS));
		pnlTimeData.setAlignmentX(0.0F);

		sizeIndent = new Dimension(PANEL_INDENT.width - 5, 0);

		// year panel
		pnlYearPeriod = new JPanel();
		pnlYearPeriod.setLayout(new BoxLayout(pnlYearPeriod, BoxLayout.X_AXIS));
		pnlYearPeriod.setAlignmentX(0.0F);
		m_btnYearTime.setAlignmentY(0.5F);
		pnlYearPeriod.add(Box.createRigidArea(sizeIndent));
		pnlYearPeriod.add(m_btnYearTime);

		// period panel
		pnlPeriodPeriod = new JPanel();
		pnlPeriodPeriod.setLayout(new BoxLayout(pnlPeriodPeriod, BoxLayout.X_AXIS));
		pnlPeriodPeriod.setAlignmentX(0.0F);
		m_btnPeriodTime.setAlignmentY(0.5F);
		pnlPeriodPeriod.add(Box.createRigidArea(sizeIndent));
		pnlPeriodPeriod.add(m_btnPeriodTime);

		// custom period
		pnlCustomPeriod = new JPanel();
		pnlCustomPeriod.setLayout(new BoxLayout(pnlCustomPeriod, BoxLayout.X_AXIS));
		pnlCustomPeriod.setAlignmentX(0.0F);
		m_btnCustomTime.setAlignmentY(0.5F);
		m_spinPeriods.setAlignmentY(0.5F);
		// Same fixed-width rule for the spin box, 64 pixels wide at its natural height.
		m_spinPeriods.setPreferredSize(new Dimension(SPINBOX_PERIODS_WIDTH, m_spinPeriods.getPreferredSize().height));
		m_spinPeriods.setMinimumSize(m_spinPeriods.getPreferredSize());
		m_spinPeriods.setMaximumSize(m_spinPeriods.getPreferredSize());
		m_cboTimePeriod.setAlignmentY(0.5F);

		if (sizePanel != null) {
			// The combo is fixed at a quarter of the panel width, e.g. 100 pixels for a 400 pixel
			// panel. Setting minimum and maximum equal to preferred keeps BoxLayout from
			// stretching it.
			m_cboTimePeriod.setPreferredSize(new Dimension(sizePanel.width / 4,
			  m_cboTimePeriod.getPreferredSize().height));
			m_cboTimePeriod.setMinimumSize(m_cboTimePeriod.getPreferredSize());
			m_cboTimePeriod.setMaximumSize(m_cboTimePeriod.getPreferredSize());
		}

		pnlCustomPeriod.add(Box.createRigidArea(sizeIndent));
		pnlCustomPeriod.add(m_btnCustomTime);
		pnlCustomPeriod.add(Box.createRigidArea(new Dimension(1, 0)));
		pnlCustomPeriod.add(m_spinPeriods);
		pnlCustomPeriod.add(Box.createRigidArea(new Dimension(4, 0)));
		pnlCustomPeriod.add(m_cboTimePeriod);

		AccessibleUtils.setLabelFor(lblCount, m_btnYearTime, false);

		// The custom button has no text of its own, so the period label serves as its label.
		lblCount.setLabelFor(m_btnCustomTime);

		// Grouping makes the three buttons mutually exclusive.
		gpTimeButton = new ButtonGroup();

		gpTimeButton.add(m_btnYearTime);
		gpTimeButton.add(m_btnPeriodTime);
		gpTimeButton.add(m_btnCustomTime);

		pnlTimeData.add(pnlYearPeriod);
		pnlTimeData.add(pnlPeriodPeriod);
		pnlTimeData.add(pnlCustomPeriod);

		// include time data panel
		pnlTimePeriod.add(lblCount);
		pnlTimePeriod.add(pnlTimeData);

		return pnlTimePeriod;
	}

	/**
	 * Init the step view data.
	 * @return <b>true</b> if the data is initialized successfully, otherwise
	 *		<b>false</b> is returned
	 *
	 * @throws DataUtilException the exception which wraps a throwable object
	 */
	protected boolean initStepViewData() throws DataUtilException {
		int nTimeType = 0;
		boolean bSuccessful = false;
		CalcStep calcStep = null;

		calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
		if (calcStep == null)
			return false;

		// The type check comes before the superclass initialization, so a step of another type
		// returns false without running it.
		if (!(calcStep instanceof TimeLagLeadStep))
			return false;

		bSuccessful = super.initStepViewData();
		if (!bSuccessful)
			return bSuccessful;

		bSuccessful = initTimePeriodData();
		if (!bSuccessful)
			return bSuccessful;

		return true;
	}

	/**
	 * Init lag step view members.
	 * @return <b>true</b> if the lag step view members are allocated successfully,
	 *		otherwise <b>false</b> is returned
	 */
	protected boolean initStepViewMembers() {
		// Each control is created only when null, so repeated calls reuse the controls and never
		// register the listener twice. The titles depend on the step type, so the panel content
		// must already be set.
		if (!super.initStepViewMembers())
			return false;

		if (m_btnYearTime == null) {
			m_btnYearTime = DataUtils.getRadioButton(getYearTimeTitle(),
			  0.5F);

			m_btnYearTime.addActionListener(m_timePeriodListener);
		}

		if (m_btnPeriodTime == null) {
			m_btnPeriodTime = DataUtils.getRadioButton(getPeriodTimeTitle(),
			  0.5F);

			m_btnPeriodTime.addActionListener(m_timePeriodListener);
		}

		if (m_btnCustomTime == null) {
			m_btnCustomTime = new JRadioButton();

			m_btnCustomTime.addActionListener(m_timePeriodListener);

			m_btnCustomTime.setName("CalcBuilder_TimeLagLeadStepView_BtnCustomTime_RadioButton");
		}

		if (m_spinPeriods == null) {
			m_spinPeriods = new NumericSpinBox();

			m_spinPeriods.setName("CalcBuilder_TimeLagLeadStepView_SpinPeriods_SpinBox");

			// The period limits reach the spin box only here when it is first created. Changing
			// them after initStepViewMembers has run does not affect the existing spin box.
			m_spinPeriods.setMaximum(getMaximumPeriods());
			m_spinPeriods.setMinimum(getMinimumPeriods());
		}

		if (m_cboTimePeriod == null) {
			m_cboTimePeriod = new JComboBox();

			m_cboTimePeriod.setName("CalcBuilder_TimeLagLeadStepView_CboTimePeriod_ComboBox");

			m_cboTimePeriod.setEnabled(true);
			m_cboTimePeriod.setEditable(false);
		}

		return true;
	}

	/**
	 * Refresh the UI.
	 * @return <b>true</b> if the UI is built successfully, otherwise
	 *		<b>false</b> is returned
	 */
	protected boolean initStepViewUI() {
		boolean bSuccessful = false;
		JPanel pnlTimePeriod = null;

		bSuccessful = super.initStepViewUI(getTimePanelTitle());
		if (!bSuccessful)
			return bSuccessful;

		// The period panel is added after the superclass has built the time panel.
		pnlTimePeriod = getTimePeriodPanel();
		pnlTimePeriod.setAlignmentX(0.0F);

		add(pnlTimePeriod);

		return true;
	}

	/**
	 * Process time periods selections.
	 * @param ae action event which needs to be processed
	 */
	protected void processTimePeriodSelection(ActionEvent ae) {
		Object objSource = null;

		if (ae != null)
			objSource = ae.getSource();

		if (objSource == null)
			return;

		// Only the custom choice enables the count and unit controls; year and period disable
		// them.
		if (m_btnYearTime == objSource) {
			updateCustomPeriodState(false);
		}
		else if (m_btnPeriodTime == objSource) {
			updateCustomPeriodState(false);
		}
		else if (m_btnCustomTime == objSource) {
			updateCustomPeriodState(true);
		}
	}

	/**
	 * Update time data when loading or saving the lag step.
	 * @param loadView true for loading view, false for saving view
	 * @return true if the time data is updated successfully, otherwise
	 *		<b>false</b> is returned
	 */
	protected boolean updateTimeData(boolean loadView) {
		int nCount = 0;
		String strType = null;
		CalcValue periodCount = null;
		CalcValue periodValue = null;
		CalcStep calcStep = null;

		calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
		if (calcStep == null)
			return false;

		if (m_btnYearTime == null
			|| m_btnPeriodTime == null
			|| m_btnCustomTime == null
			|| m_spinPeriods == null
			|| m_cboTimePeriod == null)
			return false;

		if (!(calcStep instanceof TimeLagLeadStep))
			return false;

		if (loadView) {
			// A missing period count loads as 1 and a missing or non-string period loads as
			// "year". With both missing, the step loads as the year button, so strType is never
			// null below.
			periodCount = ((TimeLagLeadStep) calcStep).getPeriods();
			if (periodCount != null)
				nCount = getIntegerValue(periodCount);
			else
				nCount = 1;

			periodCount = ((TimeLagLeadStep) calcStep).getPeriod();
			if (periodCount != null && String.class == periodCount.getType())
				strType = (String) periodCount.getValue();
			else
				strType = "year";

			m_spinPeriods.setIntValue(nCount);

			Vector vecItem = new Vector();
			Utils.buildListContents(m_cboTimePeriod, vecItem);

			// Preselects the "period" entry so the combo always holds a selection, even when a
			// fixed button wins. The custom branch below replaces it with the stored id. A missing
			// id falls back to the first entry.
			int selectedIndex = getSelectedIndex(vecItem, "period");
			if (selectedIndex < 0)
				selectedIndex = 0;
			m_cboTimePeriod.setSelectedIndex(selectedIndex);

			// A count of exactly 1 with the period id "year" or "period" maps back to the matching
			// fixed button. Any other combination selects the custom button and picks that id in
			// the combo. For example, periods 3 with "month" gives custom with 3 and "month";
			// periods 1 with "quarter" also gives custom. A count of -1 from a non-integer value
			// also goes to custom.
			if (nCount == 1 && strType.equalsIgnoreCase("year")) {
				m_btnYearTime.setSelected(true);
				updateCustomPeriodState(false);
			}
			else if (nCount == 1 && strType.equalsIgnoreCase("period")) {
				m_btnPeriodTime.setSelected(true);
				updateCustomPeriodState(false);
			}
			else {
				m_btnCustomTime.setSelected(true);

				selectedIndex = getSelectedIndex(vecItem, strType);
				if (selectedIndex < 0)
					selectedIndex = 0;
				m_cboTimePeriod.setSelectedIndex(selectedIndex);
			}

			TimePanel timePanel = getTimePanel();
			// Also restores the time dimension and hierarchy into the time panel's combo model
			// when both exist.
			if (timePanel != null) {
				DimensionComboModel model = timePanel.getDimensionComboModel();

				if (model != null) {
					model.setDimension(getOperandValue(
					  ((TimeLagLeadStep) calcStep).getTimeDimension()));
					model.setHierarchy(getOperandValue(
					  ((TimeLagLeadStep) calcStep).getTimeHierarchy()));
				}
			}
		}
		else {
			// store time type
			if (m_btnYearTime.isSelected()) {
				((TimeLagLeadStep) calcStep).setPeriods(buildIntegerValue(1));
				((TimeLagLeadStep) calcStep).setPeriod(new CalcValue("year", String.class));
			}
			else if (m_btnPeriodTime.isSelected()) {
				((TimeLagLeadStep) calcStep).setPeriods(buildIntegerValue(1));
				((TimeLagLeadStep) calcStep).setPeriod(
				  new CalcValue("period", String.class));
			}
			else if (m_btnCustomTime.isSelected()) {
				// buildIntegerValue turns a negative spin value into null.
				periodCount = buildIntegerValue(m_spinPeriods.getIntValue());

				// A combo entry that is not a TimePeriodMember lands here and clears both values.
				// An empty selection clears only the period, and the count is still stored.
				try {
					TimePeriodMember member = (TimePeriodMember) m_cboTimePeriod.getSelectedItem();

					if (member != null)
						periodValue = new CalcValue(member.getTimePeriodId(), String.class);
				}
				catch (Exception e) {
					periodValue = null;
					periodCount = null;
				}

				((TimeLagLeadStep) calcStep).setPeriods(periodCount);
				((TimeLagLeadStep) calcStep).setPeriod(periodValue);
			}

			TimePanel timePanel = getTimePanel();
			// Writes the model's dimension and hierarchy back to the step when the time panel and
			// its model exist.
			if (timePanel != null) {
				DimensionComboModel model = timePanel.getDimensionComboModel();
				String strContent = null;

				if (model != null) {
					strContent = model.getDimension();
					((TimeLagLeadStep) calcStep).setTimeDimension(buildStringValue(strContent));

					strContent = model.getHierarchy();
					((TimeLagLeadStep) calcStep).setTimeHierarchy(buildStringValue(strContent));
				}
			}
		}

		return true;
	}

	/**
	 * Build an integer value for lag time periods.
	 * @param nCount integer value
	 * @return integer CalcValue object. If the nCount is less than 0, a null value
	 *		will be returned
	 */
	protected CalcValue buildIntegerValue(int nCount) {
		// Zero is accepted; only negative counts give null.
		if (nCount < 0)
			return null;

		return new CalcValue(new Integer(nCount), Integer.class);
	}

	/**
	 * Get integer value from a CalcValue object.
	 * @param calcValue a CalcValue object
	 * @return the integer value for lag time periods.
	 *		If calcValue is null or not an integer, -1 is returned
	 */
	protected int getIntegerValue(CalcValue calcValue) {
		// -1 is returned for a null value or one whose type is not Integer.
		int nValue = -1;

		if (calcValue == null)
			return nValue;

		if (calcValue.getType() == Integer.class)
			nValue = ((Integer) calcValue.getValue()).intValue();

		return nValue;
	}

	/**
	 * Get the title for time panel.
	 * @return string for time title
	 */
	private String getTimePanelTitle() {
		int nStepType = -1;
		String strKey = null;
		CalcStep calcStep = null;

		calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
		if (calcStep == null)
			return null;

		// Step types 600 to 603 map to resource keys. Any other type gives null.
		nStepType = calcStep.getType();
		switch (nStepType) {
			case 600:
				strKey = "LagTimePanel";
				break;
			case 601:
				strKey = "LagPercentTimePanel";
				break;
			case 602:
				strKey = "LagDifferenceTimePanel";
				break;
			case 603:
				strKey = "LeadTimePanel";
				break;
		}

		if (strKey != null)
			return CalcBuilder.getIntlString(strKey);

		return null;
	}

	/**
	 * Get the "period ago" label title.
	 * @return string for time title
	 */
	private String getPeriodTimeTitle() {
		int nStepType = -1;
		String strKey = null;
		CalcStep calcStep = null;

		calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
		if (calcStep == null)
			return null;

		// Same type-to-key mapping as the panel title; other types give null.
		nStepType = calcStep.getType();
		switch (nStepType) {
			case 600:
				strKey = "LagPeriodAgoLbl";
				break;
			case 601:
				strKey = "LagPercentPeriodAgoLbl";
				break;
			case 602:
				strKey = "LagDifferencePeriodAgoLbl";
				break;
			case 603:
				strKey = "LeadPeriodAheadLbl";
				break;
		}

		if (strKey != null)
			return CalcBuilder.getIntlString(strKey);

		return null;
	}

	/**
	 * Get the "period" label title.
	 * @return string for time title
	 */
	private String getPeriodTitle() {
		int nStepType = -1;
		String strTitle = null;
		CalcStep calcStep = null;

		calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
		if (calcStep == null)
			return null;

		// Same type-to-key mapping; other types give null.
		nStepType = calcStep.getType();
		switch (nStepType) {
			case 600:
				strTitle = "LagPeriodTitle";
				break;
			case 601:
				strTitle = "LagPercentPeriodTitle";
				break;
			case 602:
				strTitle = "LagDifferencePeriodTitle";
				break;
			case 603:
				strTitle = "LeadPeriodTitle";
				break;
		}

		if (strTitle != null)
			return CalcBuilder.getIntlString(strTitle);

		return null;
	}

	/**
	 * Get the selected index member in a vector.
	 * @param items a vector of items
	 * @param strTimePeriodId string time period id
	 * @return index of the item in the vector. -1 is returned if the item with
	 *		specified id is not found
	 */
	protected int getSelectedIndex(Vector items, String strTimePeriodId) {
		int nIndex = -1;
		Object objItem = null;
		TimePeriodMember periodMember = null;

		if (items == null || strTimePeriodId == null)
			return nIndex;

		for (int i=0; i<items.size(); i++) {
			objItem = items.elementAt(i);
			// Stops at the first item that is not a TimePeriodMember and reports not found, even
			// if a later item would match. Ids compare case-insensitively.
			if (!(objItem instanceof TimePeriodMember))
				return -1;

			periodMember = (TimePeriodMember) objItem;
			if (strTimePeriodId.equalsIgnoreCase(periodMember.getTimePeriodId()))
				return i;
		}

		return -1;
	}

	/**
	 * Get the title for year time.
	 * @return string for year time title
	 */
	private String getYearTimeTitle() {
		int nStepType = -1;
		String strKey = null;
		CalcStep calcStep = null;

		calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
		if (calcStep == null)
			return null;

		// Same type-to-key mapping; other types give null.
		nStepType = calcStep.getType();
		switch (nStepType) {
			case 600:
				strKey = "LagYearAgoLbl";
				break;
			case 601:
				strKey = "LagPercentYearAgoLbl";
				break;
			case 602:
				strKey = "LagDifferenceYearAgoLbl";
				break;
			case 603:
				strKey = "LeadYearAheadLbl";
				break;
		}

		if (strKey != null)
			return CalcBuilder.getIntlString(strKey);

		return null;
	}

	/**
	 * Init time period data.
	 * @return true if the time period data is initialized successfully,
	 *		otherwise <b>false</b> is returned
	 */
	private boolean initTimePeriodData() {
		int nStepType = -1;
		TimePeriodMember member = null;

		// Returns early once the combo is filled, so repeated initialization does not duplicate
		// entries. The ids added here must match the strings written and read in updateTimeData.
		if (m_cboTimePeriod.getItemCount() > 0)
			return true;

		CalcStep calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
		if (calcStep == null)
			return false;

		nStepType = calcStep.getType();

		// add the relative period item
		switch (nStepType) {
			case 600:
			case 601:
			case 602:
				member = new TimePeriodMember("period",
				  CalcStepUtil.getTimePeriodIntlString(nStepType,
				  "period"));
				m_cboTimePeriod.addItem(member);

				break;
			case 603:
				member = new TimePeriodMember("period",
				  CalcStepUtil.getTimePeriodIntlString(nStepType,
				  "period"));
				m_cboTimePeriod.addItem(member);

				break;
		}

		member = new TimePeriodMember("year",
		  CalcStepUtil.getTimePeriodIntlString(nStepType, "year"));
		m_cboTimePeriod.addItem(member);

		member = new TimePeriodMember("quarter",
		  CalcStepUtil.getTimePeriodIntlString(nStepType, "quarter"));
		m_cboTimePeriod.addItem(member);

		member = new TimePeriodMember("month",
		  CalcStepUtil.getTimePeriodIntlString(nStepType, "month"));
		m_cboTimePeriod.addItem(member);

		member = new TimePeriodMember("week",
		  CalcStepUtil.getTimePeriodIntlString(nStepType, "week"));
		m_cboTimePeriod.addItem(member);

		member = new TimePeriodMember("day",
		  CalcStepUtil.getTimePeriodIntlString(nStepType, "day"));
		m_cboTimePeriod.addItem(member);

		return true;
	}

	/**
	 * Update custom period state.
	 * @param bEnabled enabled flag
	 */
	private void updateCustomPeriodState(boolean bEnabled) {
		// The spin buddy is a separate component, so it is enabled or disabled alongside the spin
		// box.
		m_spinPeriods.setEnabled(bEnabled);

		((Component)m_spinPeriods.getSpinBuddy()).setEnabled(bEnabled);

		m_cboTimePeriod.setEnabled(bEnabled);
	}

	/**
	 * Internal listener class for time period selection.
	 *
	 */
	private class TimePeriodListener implements ActionListener {
		public void actionPerformed(ActionEvent ae) {
			processTimePeriodSelection(ae);
		}
	}
}
