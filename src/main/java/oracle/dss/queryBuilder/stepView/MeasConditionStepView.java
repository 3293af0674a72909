/*
 * Provides the shared editing view for condition steps that test a measure, keeping a measure
 * combo in step with the step's measure, its QDR and its field description. The constructor loads
 * the static strings once per locale, reads the measure dimension name and subscribes to selection
 * changes, so a change on that dimension refills the combo. updateControls calls
 * updateMeasureEditorSelection, which fills an empty combo first and then selects the step's
 * measure or the placeholder label. Choices made in the combo go through processItemStateChanged,
 * either from an item event or from re-selecting while abstract. That method updates the step, the
 * QDR and the description, or opens the measure list or the qualify editor, while subclasses
 * decide through isSupportedMeasureType which data types are offered.
 */
package oracle.dss.queryBuilder.stepView;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

import oracle.dss.datautil.DataAccessChangedEvent;
import oracle.dss.datautil.DimensionsChangedEvent;
import oracle.dss.datautil.QueryAccessListener;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.SelectionChangedEvent;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.dialog.MeasureListDialog;
import oracle.dss.datautil.gui.hierLevel.HyperLinkCombo;
import oracle.dss.datautil.gui.hierLevel.MDObjectHyperComboRenderer;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.step.MeasConditionStep;
import oracle.dss.selection.step.Step;

public abstract class MeasConditionStepView extends ConditionStepView
{
	/**
	 * Key under which the measure field is registered and later looked up in getFieldDesc and
	 * updateFieldDesc; it is an identifier, not a measure that is shown.
	 */
	public static final String MEASURE = "SALES";
	/**
	 * Measure currently shown and applied to the step; it is null while the step has no measure,
	 * and updateQDR then does nothing.
	 */
	protected MDMeasure m_curMeasure = null;
	protected HyperLinkCombo m_measureEditor;
	/**
	 * Name of the measure dimension, read once in the constructor; MeasureSelectionListener
	 * ignores selection changes on any other dimension.
	 */
	protected String m_measureDimName = null;

	/**
	 * Locale the static strings were last loaded for; it is shared by all instances, so the
	 * strings are reloaded only when a view is built under a locale for which they are stale.
	 */
	private static Locale m_locale;
	protected static String m_strColon, m_strMeasure;

	//*********************** Methods used once during construction*******************************

	public MeasConditionStepView(QueryBuilder queryBuilder)
	{
		super(queryBuilder);
		// updateResources runs only when areResourcesUpdated reports stale strings for the
		// builder's locale; m_locale is stored afterwards so the next view with the same locale
		// skips the reload.
		if (!areResourcesUpdated(
				m_locale,
				m_queryBuilder.getLocale(),
				m_strColon))
		{
			updateResources();
			m_locale = m_queryBuilder.getLocale();
		}

		m_measureDimName =
			queryBuilder
				.getSelectedQueryAccess()
				.getQueryAccess()
				.getMeasureDimension(
				"dimName");

		// The listener is attached to the query access selected at construction time, so its
		// selection changes drive updateMeasureEditorContents.
		queryBuilder
			.getSelectedQueryAccess()
			.getQueryAccess()
			.addQueryAccessListener(
			new MeasureSelectionListener());

		registerField(MEASURE);
	}

	/**
	 * Sets the colon and placeholder-measure strings shared by every instance; getMeasureLabel
	 * returns the placeholder.
	 */
	public static void updateResources()
	{
		m_strColon = QueryBuilder.getIntlString("strColon");
		m_strMeasure = QueryBuilder.getIntlString("strAbstractMeasure");
	}

	/**
	 * Picks a sample start value by data type: localized text for "String", the current time for
	 * "Date", and 10000 for numeric types; a null or any other type gives null.
	 */
	public static Object getDefaultStartValue(String dataType)
	{
		Object value = null;

		if (dataType != null)
		{
			if (dataType.equals("String"))
			{
				value = QueryBuilder.getIntlString("sampleStartText");
			}
			else
				if (dataType
					.equals("Date"))
			{
				value = new Date();
			}
			else
				if (QueryBuilderUtils.isNumeric(dataType))
			{
				value = new Double(10000);
			}
		}

		return value;
	}

	/**
	 * Follows the same cases as getDefaultStartValue but gives 20000 for numeric types, so a
	 * numeric default range runs from 10000 to 20000.
	 */
	public static Object getDefaultEndValue(String dataType)
	{
		Object value = null;

		if (dataType != null)
		{
			if (dataType.equals("String"))
			{
				value = QueryBuilder.getIntlString("sampleEndText");
			}
			else
				if (dataType
					.equals("Date"))
			{
				value = new Date();
			}
			else
				if (QueryBuilderUtils.isNumeric(dataType))
			{
				value = new Double(20000);
			}
		}

		return value;
	}

	/**
	 * Works like getDefaultStartValue but also handles "Boolean", which is tested first and gives
	 * true.
	 */
	public static Object getDefaultValue(String dataType)
	{
		Object value = null;

		if (dataType != null)
		{
			if (dataType
				.equals("Boolean"))
			{
				value = new Boolean(true);
			}
			else
				if (dataType
					.equals("String"))
			{
				value = QueryBuilder.getIntlString("sampleStartText");
			}
			else
				if (dataType
					.equals("Date"))
			{
				value = new Date();
			}
			else
				if (QueryBuilderUtils.isNumeric(dataType))
			{
				value = new Double(10000);
			}
		}

		return value;
	}

	protected void initConditionControls()
	{
		super.initConditionControls();
		// The step is read once here, so mcStep is the step present when the controls are built,
		// not a later one.
		final MeasConditionStep mcStep = (MeasConditionStep)m_step;
		m_measureEditor = new HyperLinkCombo() {
			// After the abstract check it performs the normal selection and then clears silent
			// mode, so later changes raise item events again.
			public void setSelectedIndex(int anIndex)
			{
				// Re-selecting the current index while the measure is abstract still has to be
				// processed, since no item event is fired for an unchanged selection.
				if (anIndex == m_measureEditor.getSelectedIndex() && mcStep != null && mcStep.isMeasureAbstract())
					MeasConditionStepView.this.processItemStateChanged( m_measureEditor, getItemAt(anIndex) );
				super.setSelectedIndex(anIndex);
				setSilent(false);
			}
		};
		m_measureEditor.setName("QueryBuilder_MeasConditionStepView_Measures_ComboBox");
		MDObjectHyperComboRenderer measureHyperRenderer = new MDObjectHyperComboRenderer(m_measureEditor, m_queryBuilder);
		// An abstract measure shows "X" in the combo field instead of a measure name.
		if (mcStep != null && mcStep.isMeasureAbstract())
			measureHyperRenderer.setFieldText("X");
		m_measureEditor.setRenderer(measureHyperRenderer);
		m_measureEditor.addItemListener(new MeasureListener());
		registerControl(MEASURE, m_measureEditor);
	}

	//*********************** Display Methods **************************************************
	protected void updateControls()
	{
		super.updateControls();
		updateMeasureEditorSelection();
	}

	protected void updateMeasureEditorSelection()
	{
		// An empty combo is filled by updateMeasureEditorContents, which calls back here once
		// items exist; if getSelectedMeasures returns null the combo stays empty and nothing else
		// happens.
		if (m_step != null)
		{
			if (m_measureEditor.getItemCount() == 0)
			{
				updateMeasureEditorContents();
				return;
			}

			String measureID = ((MeasConditionStep) m_step).getMeasure();

			// With no measure on the step the placeholder label is inserted at the top only once,
			// because indexOf guards against duplicates, and then selected; updateQDR does nothing
			// since m_curMeasure is null.
			if (measureID == null)
			{
				m_curMeasure = null;

				if (Utils.indexOf(m_measureEditor, getMeasureLabel()) == -1){
					m_measureEditor.insertItemAt(getMeasureLabel(), 0);
				}

				m_measureEditor.setSelectedItem(getMeasureLabel());

				measureTypeChanged();
				updateFieldDesc(MEASURE, getMeasureLabel());
				updateQDR();
			}
			else
			{
				try
				{
					MDMeasure measure = m_metadataManager.getMeasureByUniqueID(measureID);
					// A measure whose data type the subclass does not support leaves the combo and
					// m_curMeasure unchanged.
					if (verifyMeasureType(measure))
					{
						m_curMeasure = measure;
						if (Utils.indexOf(m_measureEditor, m_curMeasure) == -1)
							m_measureEditor.insertItemAt(m_curMeasure, 0);
						// b is true only when this measure was already selected before the silent
						// selection, and only then is updateQualifyEnabled called here.
						boolean b = m_curMeasure.equals(m_measureEditor.getSelectedItem());
						m_measureEditor.setSelectedItemSilently(m_curMeasure);
						if (b)
							updateQualifyEnabled(m_curMeasure);
						measureTypeChanged();
						updateQDR();
						updateFieldDesc(MEASURE, 
							((MeasConditionStep) m_step).isMeasureAbstract() ? "X" : 
							m_curMeasure.toString(
							m_queryBuilder.getDisplayMemberLabelType()));
					}
				}
				catch (MetadataManagerException e)
				{
					m_queryBuilder.getErrorHandler().error(e, getClass().getName(), "updateMeasureEditorSelection");
				}
			}
			// Sizing the drop-down to the model size lists every entry without scrolling.
			m_measureEditor.setMaximumRowCount(m_measureEditor.getModel().getSize());
		}
	}

	protected abstract boolean isSupportedMeasureType(String measureType); //Return true to show this measure type

	protected void updateMeasureEditorContents()
	{
		// The items are the filtered measures followed by the "more" entry and, when the qualifier
		// is visible, a "|" entry and the qualify entry; the step's measure is then selected
		// again.
		if (m_measureEditor != null)
		{
			Vector v = getSelectedMeasures();

			if (v != null)
			{
				v.addElement(m_strMore);
				if (m_queryBuilder.isQualifierVisible())
				{
					v.addElement("|");
					v.addElement(m_strQualify1);
				}
				m_measureEditor.setItems(v);
				updateMeasureEditorSelection();
			}
		}
	}

	protected Vector getFilteredMeasures(String[] measureFilters)
	{
		// Filters the measures of the selected query access by the given data types for the step's
		// dimension, and reports errors to the builder's error handler.
		return QueryBuilderUtils.getFilteredMeasures(
			m_queryBuilder.getMetadataManager(),
			QueryBuilderUtils.getMeasureIDs(
				m_queryBuilder.getSelectedQueryAccess().getQueryAccess()),
			m_step.getDimension(),
			measureFilters,
			10,
			m_queryBuilder.getErrorHandler());
	}

	protected Vector getSelectedMeasures()
	{
		return getFilteredMeasures(QueryBuilderUtils.getValidDataTypes(m_step));
	}

	protected boolean verifyMeasureType(MDMeasure measure)
	{
		// A null measure is rejected; otherwise the subclass decides by data type.
		if (measure != null)
		{
			return isSupportedMeasureType(measure.getDataType());
		}
		return false;
	}

	protected String getFieldDesc(String field, Step step)
	{
		String desc = null;

		MeasConditionStep measStep = (MeasConditionStep) step;

		// For MEASURE the description is "X" when the measure is abstract and the placeholder
		// label when none is set; otherwise it is the measure's label, and the unique ID is kept
		// if lookup fails or returns null.
		if (field.equals(MEASURE))
		{
			String uniqueID = measStep.getMeasure();

			if (measStep.isMeasureAbstract())
			{
				desc = "X";
			}
			else if (uniqueID == null)
			{
				desc = getMeasureLabel();
			}
			else
			{
				desc = uniqueID;
				try
				{
					MDMeasure measure = m_metadataManager.getMeasureByUniqueID(uniqueID);
					if (measure != null)
						desc = measure.toString(m_queryBuilder.getDisplayMemberLabelType());
				}
				catch (MetadataManagerException e)
				{
					m_queryBuilder.getErrorHandler().error(e, getClass().getName(), "getFieldDesc");
				}
			}
		}
		else
		{
			desc = super.getFieldDesc(field, step);
		}
		return desc;
	}

	/**
	 * Return the panel with the specific options on how to display your Step
	 * @return   options pane for your Step
	 */
	public JPanel getOptionsPnl()
	{
		return null;
	}

	//*********************** Helper Methods **************************************************
	protected void updateQDR()
	{
		// The step's QDR is rebuilt for the current measure while keepOldDimensionMembers keeps
		// members already chosen for each dimension, and the display QDR is rebuilt only when one
		// already exists. The qualify button's tooltip and accessible name are then set from
		// m_formatQualify with the measure label.
		if (m_curMeasure != null)
		{
			OlapQDR newQDR =
				m_queryBuilder
					.getSelectedQueryAccess()
					.getQueryAccess()
					.getQDR(m_curMeasure.getUniqueID(), null, "dimName");

			OlapQDR oldQDR = m_step.getQDR();

			OlapQDR oldDispQDR = m_step.getDispQDR();

			m_step.setQDR(QueryBuilderUtils.keepOldDimensionMembers(oldQDR, newQDR));
			if (oldDispQDR != null)
			{
				OlapQDR newDispQDR =
					m_queryBuilder
						.getSelectedQueryAccess()
						.getQueryAccess()
						.getQDR(
						m_curMeasure.getUniqueID(),
						null,
						m_queryBuilder.getDisplayMemberLabelType());
				m_step.setDispQDR(QueryBuilderUtils.keepOldDimensionMembers(oldDispQDR, newDispQDR));
			}
			updateQDRControls();
			String[] formatArgs = { m_curMeasure.toString(m_queryBuilder.getDisplayMemberLabelType())};
			String toolTip = m_formatQualify.format(formatArgs);
			m_qualifyDlgBtn.setToolTipText(toolTip);
			m_qualifyDlgBtn.getAccessibleContext().setAccessibleName(toolTip);
		}
	}

	protected void addConditionControlsToDlg()
	{
		JComponent control = null;

		// Controls are added in their stored order, and when the qualifier is visible the QDR edit
		// panel goes right after the measure combo.
		for (Enumeration e = m_vShortStepControls.elements(); e.hasMoreElements();)
		{
			control = (JComponent) e.nextElement();
			if (control.equals(m_measureEditor) && m_queryBuilder.isQualifierVisible())
			{
				m_stepEditDlg.addControl(control, null);
				m_stepEditDlg.addControl(m_qdrEditPnl, null);
			}
			else
				m_stepEditDlg.addControl(control, null);
		}
	}

	/**
	 * Hook run when the measure may have changed type; it does nothing here and is meant for
	 * subclasses.
	 */
	protected void measureTypeChanged()
	{
	};

	protected String getMeasureLabel()
	{
		return m_strMeasure;
	}

	protected void processMeasureListDialog(MeasureListDialog dialog, HyperLinkCombo measureEditor)
	{
		if (dialog != null)
		{
			// The combo's previous selection is restored silently before the dialog opens. Return
			// code 0 selects the chosen measure and inserts it at the top if it is not yet listed,
			// while any other code leaves the combo silent.
			measureEditor.restoreSilently();
			int returnCode = dialog.display();
			if (returnCode == 0)
			{
				// Silent mode is cleared first so that setSelectedIndex raises the item event that
				// applies the measure.
				measureEditor.setSilent(false);
				MDMeasure measure =
					QueryBuilderUtils.getMeasure(
						m_metadataManager,
						dialog.getSelectedMeasure(),
						m_queryBuilder.getErrorHandler());

				int index = Utils.indexOf(measureEditor, measure);

				if (index == -1)
				{
					index = 0;
					measureEditor.insertItemAt(measure, index);
				}
				measureEditor.setSelectedIndex(index);
			}
			else
			{
				measureEditor.setSilent(true);
			}
		}
	}

	protected boolean hasQDR(MDMeasure measure)
	{
		MDDimension[] dims = null;
		try
		{
			// A measure counts as having a QDR only with more than one dimension; a metadata error
			// is reported and treated as no QDR.
			dims = measure.getDimensions();
		}
		catch (MetadataManagerException e)
		{
			m_queryBuilder.getErrorHandler().error(e, getClass().getName(), "hasQDR");
		}
		return dims != null && dims.length > 1;
	}

	private class MeasureSelectionListener implements QueryAccessListener
	{

		public void dataAccessChanged(DataAccessChangedEvent evt)
		{
		};

		public void selectionChanged(SelectionChangedEvent evt)
		{
			if (evt
				.getSelection()
				.getDimension()
				.equals(m_measureDimName))
			{
				// The combo is refilled only for changes on the measure dimension.
				updateMeasureEditorContents();
			}
		}

		public void dimensionsChanged(DimensionsChangedEvent evt)
		{
		};
	}

	private class MeasureListener implements ItemListener
	{
		public void itemStateChanged(ItemEvent evt)
		{
			// Only SELECTED events are handled; the DESELECTED event for the previous item is
			// ignored.
			if (evt.getStateChange() == ItemEvent.SELECTED)
			{
				MeasConditionStepView.this.processItemStateChanged( (HyperLinkCombo) evt.getSource(), evt.getItem() );
			}
		}
	}

	private void updateQualifyEnabled(MDMeasure measure)
	{
		// The qualify entry, button, QDR panel and display list are enabled or disabled together,
		// and a null measure or one without a QDR disables all of them.
		boolean areDisabled = measure == null || !hasQDR(measure);
		if (!areDisabled)
			m_measureEditor.enableItem(m_strQualify1);
		else
			m_measureEditor.disableItem(m_strQualify1);
		m_qualifyDlgBtn.setEnabled(!areDisabled);
		m_qdrEditPnl.setEnabled(!areDisabled);
		m_qdrDisplayList.setEnabled(!areDisabled);
	}
	
	private boolean wasAbstract(MeasConditionStep mcStep, HyperLinkCombo combo)
	{
		boolean isAbsAdded = false;
		// While the step is abstract and the combo is not silent, this clears the abstract flag
		// and the "X" field text, then returns true so the caller applies the selection even when
		// it equals the current measure.
		if ( mcStep.isMeasureAbstract() && !combo.isSilent() )
		{
			mcStep.setMeasureAbstract(false);
			// Clear the field text, since a new measure is definitely being selected
			// (I.e.: We were abstract, and this isn't)
			ListCellRenderer baseRenderer = combo.getRenderer();
			if (baseRenderer != null && baseRenderer instanceof MDObjectHyperComboRenderer)
				((MDObjectHyperComboRenderer)baseRenderer).setFieldText(null);
			isAbsAdded = true;
		}
		return isAbsAdded;
	}

	// Handles an item selected in the measure combo: a measure, the "more" entry or the qualify entry.
	private void processItemStateChanged(HyperLinkCombo measureCombo, Object selectedItem)
	{
		MeasConditionStep mcStep = (MeasConditionStep)m_step;
		if (selectedItem instanceof MDMeasure)
		{
			MDMeasure selectMeasure = (MDMeasure)selectedItem;
			updateQualifyEnabled(selectMeasure);
			// Work is done only when leaving abstract mode or choosing a different measure;
			// re-selecting the same measure just refreshes the qualify state.
			if ( wasAbstract(mcStep, measureCombo) || !selectMeasure.equals(m_curMeasure) )
			{
				MDMeasure oldMeasure = m_curMeasure;
				m_curMeasure = selectMeasure;
				((MeasConditionStep) m_step).setMeasure(m_curMeasure.getUniqueID());

				// The type hook runs for the first measure and whenever the comparison of data
				// types reports a difference.
				if ( oldMeasure == null || m_curMeasure.getDataType() != oldMeasure.getDataType() )
					measureTypeChanged();
				updateQDR();
				updateFieldDesc(MEASURE, mcStep.isMeasureAbstract() ? "X" :
					m_curMeasure.toString (
					m_queryBuilder.getDisplayMemberLabelType()));
				// The description is regenerated only when the combo is in hyperlink mode.
				if (measureCombo.isHyperLink())
					generateDesc();
			}
		}
		else if (selectedItem.toString().equals(m_strMore))
		{
			// The "more" entry opens a measure list limited to the step's dimension and valid data
			// types, with the step's measure passed in.
			MeasureListDialog measListDlg =
				StepViewUtils.makeMeasureListDialog(
					m_queryBuilder,
					m_step.getDimension(),
					QueryBuilderUtils.getValidDataTypes(m_step),
					((MeasConditionStep) m_step).getMeasure(),
					measureCombo);
			processMeasureListDialog(measListDlg, measureCombo);
		}
		else if (selectedItem.toString().equals(m_strQualify1))
		{
			// The qualify entry is not a real selection, so the previous item is restored, the
			// combo is left silent and the QDR editor opens.
			measureCombo.restoreSilently();
			measureCombo.setSilent(true);
			editQDR();
		}
	}
}
