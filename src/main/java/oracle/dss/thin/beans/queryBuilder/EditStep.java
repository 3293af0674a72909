/*
 * Drives a thin-client page that edits a single selection step of a dimension query, with each
 * step kind (members, top/bottom, measure conditions, family, time range, match, attribute, saved
 * selection) read from its own form fields. Each post first passes through processComponentInput,
 * which writes the posted values into the step held in m_step and files any bad value in
 * m_fieldErrors under its form field name. populateComponentMessageData then turns those entries
 * into page messages. Apply runs validateStep and closes the page only if nothing is wrong.
 * createLOV builds the list-of-values child dialogs a field asks for. Page state is saved and
 * restored as differences from a base or checkpoint BaseState snapshot, keyed by the short
 * property names declared at the end.
 */
package oracle.dss.thin.beans.queryBuilder;

import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.NamingException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.DimensionMemberCallback;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.StepFilter;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDAttribute;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.AllStep;
import oracle.dss.selection.step.AttributeStep;
import oracle.dss.selection.step.BasicFamilyStep;
import oracle.dss.selection.step.ConditionStep;
import oracle.dss.selection.step.FamilyLevelStep;
import oracle.dss.selection.step.FamilyStep;
import oracle.dss.selection.step.FirstLastStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MatchStep;
import oracle.dss.selection.step.MeasConditionStep;
import oracle.dss.selection.step.MeasValRangeStep;
import oracle.dss.selection.step.MeasValStep;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.RangeTimeStep;
import oracle.dss.selection.step.SavedSelectionStep;
import oracle.dss.selection.step.Step;
import oracle.dss.selection.step.TopBottomStep;
import oracle.dss.selection.step.TopBottomSumStep;
import oracle.dss.selection.step.TwoMeasConditionStep;
import oracle.dss.selection.step.TwoMeasNumRangeStep;
import oracle.dss.selection.step.TwoMeasNumStep;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.PageThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Edits m_step in place. setStep must be called before input is processed, because
 * processComponentInput returns at once while no step is set.
 */
public class EditStep extends BaseQueryPage
{
	/**
	 * Snapshot of the page fields that are saved as state. Two instances are kept, a base and a
	 * checkpoint, and only values that differ from the chosen snapshot are written out. The step
	 * is held as a clone, so later edits to m_step do not reach it.
	 */
	private class BaseState
	{

		public String dimension;
		public String dimensionLabel;
		public boolean newStep;
		public boolean firstStep;
		public Step step;
		public boolean qdr1Visible;
		public boolean qdr2Visible;
		public boolean error;
		public boolean qualifierVariesAllowed;
		public String dataType;
		public boolean applyEnabled;
		public String inlineMessage;
	}


	/**
	 * Fills every field with its default and builds the members shuttle and the
	 * unrelated-dimensions error page, both added as children. The shuttle hides saved selections
	 * and starts with its models not required by state; setStep turns them on only for member
	 * steps.
	 */
	public EditStep()
	{
		m_defaultName = "editStep";
		m_dimension = null;
		m_dimensionLabel = "";
		m_UINode = null;
		m_bNewStep = true;
		m_bFirstStep = false;
		m_step = null;
		m_qdr1Visible = true;
		m_qdr2Visible = true;
		m_membersShuttle = null;
		m_errorPage = null;
		m_editSavedSelection = null;
		m_bQualifierVariesAllowed = true;
		m_dataType = null;
		// Both snapshots exist from the start, so state can be diffed against them before any base
		// state has been established.
		m_baseState = new BaseState();
		m_checkpointState = new BaseState();
		m_applyEnabled = true;
		m_inlineMessage = null;
		m_stepFilter = null;
		m_callback = null;
		setThinBeanName(m_defaultName);
		m_membersShuttle = new SelectItemsShuttle();
		m_membersShuttle.getAvailableItems().setShouldDisplaySavedSelections(false);
		m_membersShuttle.getAvailableItems().setFocusPathSmart(false);
		m_membersShuttle.getAvailableItems().setModelRequiredByState(false);
		m_membersShuttle.getSelectedItems().setModelRequiredByState(false);
		m_errorPage = new UnrelatedDimensionsError();
		addChild(m_membersShuttle);
		addChild(m_errorPage);
		// Maps a form field name (base name plus event origin) to a String array holding the
		// entered text, the field label and the message, and for hierarchy errors a fourth detail
		// entry.
		m_fieldErrors = new Hashtable();
	}

	/**
	 * An explicit m_title always wins. Otherwise a resource pattern is filled with the dimension
	 * label and the step-type label: editStepFormatNew for a new step, editStepFormat when editing
	 * an existing one.
	 */
	public String getTitle()
	{
		if(m_title != null)
			return m_title;
		String formatKey = m_bNewStep ? "editStepFormatNew" : "editStepFormat";
		Object parms[] = {
			m_dimensionLabel, getStepType()
		};
		return MessageFormat.format(getResourceString(formatKey), parms);
	}

	/**
	 * Only when an existing step is being edited inside a named parent process is the plain title
	 * wrapped in the editStepProcess pattern together with that process name.
	 */
	public String getComponentPageTitle(RenderingContext rc)
	{
		String pageTitle = getTitle();
		String processName = getParentProcessName(rc);
		if(!m_bNewStep && processName != null)
		{
			String formatKey = "editStepProcess";
			Object parms[] = {
				processName, pageTitle
			};
			pageTitle = MessageFormat.format(getResourceString(formatKey), parms);
		}
		return pageTitle;
	}

	/**
	 * The status line shows the per-step-type introduction text.
	 */
	protected String getPageStatusText()
	{
		return getStepDescription();
	}

	/**
	 * Routes page events by name. Apply, choose-type and show-QDR each return their own result.
	 * Auto-submit returns 0 without reaching the base class. Cancel closes the page and then still
	 * falls through to the base handler.
	 */
	public int handleComponentEvent(QueryParameterProvider qpp)
		throws ThinException
	{
		String event = qpp.getQueryParameter("event");
		if(event.equals("bi_applyEditStep"))
			return handleApplyEditStepEvent(qpp);
		if(event.equals("bi_chooseStepType"))
			return handleChooseStepTypeEvent(qpp);
		if(event.equals("bi_showQDR"))
			return handleShowQDREvent(qpp);
		if(event.equals("bi_autoSubmit"))
			return 0;
		// Cancel releases the LOV and shuttle resources and detaches the saved-selection editor
		// created by setStep. It then marks the page canceled before closing, so the caller can
		// tell the edit was abandoned.
		if(event.equals("bi_cancel"))
		{
			cleanup();
			if(m_step instanceof SavedSelectionStep)
				removeChild(m_editSavedSelection);
			setCanceled(true);
			close(qpp);
		}
		return super.handleComponentEvent(qpp);
	}

	/**
	 * Copies one post's form values into m_step, using the branch that matches the step's class.
	 * Every parameter name is a base name followed by the event origin. A bad value leaves that
	 * part of the step unchanged and adds a field error instead of throwing.
	 */
	protected void processComponentInput(QueryParameterProvider qpp)
		throws ThinException
	{
		String eventOrigin = getEventOrigin();
		String piStr = qpp.getQueryParameter("bi_pi" + eventOrigin);
		// With no bi_pi marker for this origin the page's fields were not posted, so the step is
		// left untouched.
		if(piStr == null)
			return;
		if(m_step == null)
			return;
		// Messages from earlier posts are cleared first, so after this method the errors describe
		// only the current input.
		m_inlineMessage = null;
		m_fieldErrors.clear();
		QueryCustomizerContext qcCtx = m_queryCustomizerContext;
		MetadataManager mdMgr = qcCtx.getMetadataManager();
		String actionStr = qpp.getQueryParameter("bi_action" + eventOrigin);
		// If the action value does not parse, the error handler is told and the step keeps its
		// previous action.
		if(actionStr != null)
			try
			{
				int action = Integer.parseInt(actionStr);
				m_step.setAction(action);
			}
			catch(Exception e)
			{
				getErrorHandler().error(e, getClass().getName(), "processComponentInput");
			}
		// An absent levels value or the __allLevels marker clears the levels to null. Otherwise
		// the list is split on semicolons, so "L1;L2" becomes the two level names L1 and L2.
		if(m_step instanceof ConditionStep)
		{
			Vector levelNames = null;
			String levelNameList = qpp.getQueryParameter("bi_levels" + eventOrigin);
			if("__allLevels".equals(levelNameList))
				levelNameList = null;
			if(levelNameList != null)
				levelNames = DataUtils.parseDelimitedStringVector(levelNameList, ";");
			ConditionStep condStep = (ConditionStep)m_step;
			condStep.setLevels(levelNames);
		}
		try
		{
			String operator1Str = qpp.getQueryParameter("bi_operator1" + eventOrigin);
			// Minus one stands for an operator that was not posted. The branches below pass it on
			// unchanged to the steps that use it.
			int operator1 = -1;
			if(operator1Str != null)
				operator1 = Integer.parseInt(operator1Str);
			String operator2Str = qpp.getQueryParameter("bi_operator2" + eventOrigin);
			int operator2 = -1;
			// Records whether a second operator was posted at all. For two-measure steps the
			// offset fields are read only when it was.
			boolean hasOperator2 = false;
			if(operator2Str != null)
			{
				hasOperator2 = true;
				operator2 = Integer.parseInt(operator2Str);
			}
			String value1Str = qpp.getQueryParameter("bi_value1" + eventOrigin);
			String value2Str = qpp.getQueryParameter("bi_value2" + eventOrigin);
			String percentStr = qpp.getQueryParameter("bi_percent" + eventOrigin);
			// The measure dimension's display label is used in the error messages below.
			MDDimension mdMeasDim = mdMgr.getMeasureDimension(null);
			String measDimLabel = mdMeasDim.toString(qcCtx.getDisplayLabelType());
			MDMeasure measure1 = null;
			if(m_step instanceof MeasConditionStep)
			{
				// Set to true when the newly chosen measure has a different data type from the
				// previous one. The value validators then return sample defaults instead of
				// parsing text that was typed for the old type.
				boolean dataTypeChanged = false;
				String measIDparam = qpp.getQueryParameter("bi_measure1" + eventOrigin);
				if(measIDparam != null)
				{
					DimensionMember dimMember = null;
					try
					{
						dimMember = DimensionMember.getDimensionMember(measIDparam);
					}
					catch(Exception e)
					{
						// The error label depends on the step kind: the measure1 pattern for
						// two-measure steps, basedOn for top/bottom steps, and the measure
						// dimension label for everything else.
						String errors[] = new String[3];
						errors[0] = measIDparam;
						if((m_step instanceof TwoMeasNumStep) || (m_step instanceof TwoMeasNumRangeStep))
						{
							String attrIDs[] = {
								measDimLabel
							};
							errors[1] = MessageFormat.format(getResourceString("measure1"), attrIDs);
						} else
						if(m_step instanceof TopBottomStep)
							errors[1] = getResourceString("basedOn");
						else
							errors[1] = measDimLabel;
						String errorStrings[] = {
							measDimLabel
						};
						errors[2] = MessageFormat.format(getResourceString("stepMeasureInvalid"), errorStrings);
						m_fieldErrors.put("bi_measure1" + eventOrigin, errors);
					}
					if(dimMember != null)
					{
						String measID = dimMember.getDimMemberID();
						measure1 = qcCtx.getMeasureByUniqueID(measID);
						QueryAccess qa = qcCtx.getSelectedQueryAccess();
						Hashtable attrID2selObj = QueryBuilderUtils.getSelections(qa);
						// A measure that is not valid against the current query's selections gets
						// a four-entry error that carries an extra description. The measure is
						// still stored on the step below.
						if(!QueryBuilderUtils.isValid(new MDMeasure[] {
		                	measure1
						}, attrID2selObj))
						{
							String errors[] = new String[4];
							errors[0] = measID;
							if((m_step instanceof TwoMeasNumStep) || (m_step instanceof TwoMeasNumRangeStep))
							{
								String attrIDs[] = {
									measDimLabel
								};
								errors[1] = MessageFormat.format(getResourceString("measure1"), attrIDs);
							} else
							if(m_step instanceof TopBottomStep)
								errors[1] = getResourceString("basedOn");
							else
								errors[1] = measDimLabel;
							String errorStrings[] = {
								measDimLabel
							};
							errors[2] = MessageFormat.format(getResourceString("stepMeasureInvalidHierarchy"), errorStrings);
							String errorStrings2[] = {
								measDimLabel
							};
							errors[3] = MessageFormat.format(getResourceString("stepMeasureInvalidHierDesc"), errorStrings2);
							m_fieldErrors.put("bi_measure1" + eventOrigin, errors);
						}
						String measDataType = null;
						if(measure1 != null)
							measDataType = measure1.getDataType();
						// For example, switching from a numeric measure to a Date measure makes
						// this true. m_dataType is updated only after the comparison.
						dataTypeChanged = !Utility.compareObj(measDataType, m_dataType);
						MeasConditionStep measStep = (MeasConditionStep)m_step;
						measStep.setMeasure(measID);
						m_dataType = measDataType;
					}
				}
				// Rebuilds the qualifier from the bi_measure1 and bi_qdr1 fields. When a new
				// measure was chosen it is merged with that measure's qualifier from the selected
				// query.
				OlapQDR qdr = getQDR(qpp, m_step.getQDR(), measure1, "bi_measure1", "bi_qdr1");
				m_step.setQDR(qdr);
				if(m_step instanceof TopBottomStep)
				{
					TopBottomStep ts = (TopBottomStep)m_step;
					ts.setTopBottomType(operator1);
					// Percent mode is on whenever the percent checkbox was posted.
					ts.setPercent(percentStr != null);
					if(percentStr != null)
					{
						try
						{
							// In percent mode the value must lie between 0 and 100 inclusive, so
							// 150 fails. The NumberFormatException thrown here is handled by the
							// same catch as a parse failure.
							Number number = DataUtils.parseNumber(value1Str, getLocale(), false);
							if(number.doubleValue() < 0.0D || number.doubleValue() > 100D)
								throw new NumberFormatException();
							ts.setPosition(number);
						}
						catch(NumberFormatException e)
						{
							String errors[] = new String[3];
							errors[0] = value1Str;
							errors[1] = getResourceString("rank");
							errors[2] = getResourceString("stepPercentInvalid");
							m_fieldErrors.put("bi_value1" + eventOrigin, errors);
						}
					} else
					{
						try
						{
							// In count mode the integer part must be at least 1, so 0 or 0.5 fails
							// with the positive-integer message and the position is not changed.
							Number number = DataUtils.parseNumber(value1Str, getLocale(), true);
							if(number.intValue() < 1)
								throw new NumberFormatException();
							ts.setPosition(number);
						}
						catch(NumberFormatException e)
						{
							String errors[] = new String[3];
							errors[0] = value1Str;
							errors[1] = getResourceString("rank");
							errors[2] = getResourceString("stepPositiveIntegerInvalid");
							m_fieldErrors.put("bi_value1" + eventOrigin, errors);
						}
					}
				} else
				if(m_step instanceof TopBottomSumStep)
				{
					TopBottomSumStep ts = (TopBottomSumStep)m_step;
					ts.setTopBottomType(operator1);
					try
					{
						Number number = DataUtils.parseNumber(value1Str, getLocale(), false);
						// Negative amounts are rejected. Zero and positive values are stored as
						// the percentage.
						if(number.doubleValue() < 0.0D)
							throw new NumberFormatException();
						ts.setPercentage(number);
					}
					catch(NumberFormatException e)
					{
						String errors[] = new String[3];
						errors[0] = value1Str;
						errors[1] = getResourceString("number");
						errors[2] = getResourceString("stepPositiveNumberInvalid");
						m_fieldErrors.put("bi_value1" + eventOrigin, errors);
					}
				} else
				if(m_step instanceof MeasValStep)
				{
					MeasValStep mvStep = (MeasValStep)m_step;
					// The posted operator is checked against the measure's data type by
					// validateOperator before it is stored.
					mvStep.setCmpOperator(QueryBuilderUtils.validateOperator(operator1, m_dataType, false));
					try
					{
						// A ParseException comes only from date parsing and a
						// NumberFormatException from number parsing, so each gets its own message.
						mvStep.setCmpValue(validateValue(value1Str, m_dataType, dataTypeChanged));
					}
					catch(ParseException e)
					{
						String errors[] = new String[3];
						errors[0] = value1Str;
						errors[1] = getResourceString("value");
						errors[2] = getResourceString("stepDateInvalid");
						m_fieldErrors.put("bi_value1" + eventOrigin, errors);
					}
					catch(NumberFormatException e)
					{
						String errors[] = new String[3];
						errors[0] = value1Str;
						errors[1] = getResourceString("value");
						errors[2] = getResourceString("stepNumberInvalid");
						m_fieldErrors.put("bi_value1" + eventOrigin, errors);
					}
				} else
				if(m_step instanceof MeasValRangeStep)
				{
					// The start and end values are validated separately, so both fields can report
					// an error in the same post.
					MeasValRangeStep mvStep = (MeasValRangeStep)m_step;
					mvStep.setCmpOperator(operator1);
					try
					{
						mvStep.setRangeStartValue(validateStartValue(value1Str, m_dataType, dataTypeChanged));
					}
					catch(ParseException e)
					{
						String errors[] = new String[3];
						errors[0] = value1Str;
						errors[1] = getResourceString("value1");
						errors[2] = getResourceString("stepDateInvalid");
						m_fieldErrors.put("bi_value1" + eventOrigin, errors);
					}
					catch(NumberFormatException e)
					{
						String errors[] = new String[3];
						errors[0] = value1Str;
						errors[1] = getResourceString("value1");
						errors[2] = getResourceString("stepNumberInvalid");
						m_fieldErrors.put("bi_value1" + eventOrigin, errors);
					}
					try
					{
						mvStep.setRangeEndValue(validateEndValue(value2Str, m_dataType, dataTypeChanged));
					}
					catch(ParseException e)
					{
						String errors[] = new String[3];
						errors[0] = value2Str;
						errors[1] = getResourceString("value2");
						errors[2] = getResourceString("stepDateInvalid");
						m_fieldErrors.put("bi_value2" + eventOrigin, errors);
					}
					catch(NumberFormatException e)
					{
						String errors[] = new String[3];
						errors[0] = value2Str;
						errors[1] = getResourceString("value2");
						errors[2] = getResourceString("stepNumberInvalid");
						m_fieldErrors.put("bi_value2" + eventOrigin, errors);
					}
				}
			}
			MDMeasure measure2 = null;
			// For comparison steps the second measure and its qualifier are read from the
			// bi_measure2 and bi_qdr2 fields.
			if(m_step instanceof TwoMeasConditionStep)
			{
				TwoMeasConditionStep measStep = (TwoMeasConditionStep)m_step;
				String measIDparam = qpp.getQueryParameter("bi_measure2" + eventOrigin);
				if(measIDparam != null)
				{
					DimensionMember dimMember = null;
					try
					{
						dimMember = DimensionMember.getDimensionMember(measIDparam);
					}
					catch(Exception e)
					{
						String errors[] = new String[3];
						errors[0] = measIDparam;
						String attrIDs[] = {
							measDimLabel
						};
						errors[1] = MessageFormat.format(getResourceString("measure2"), attrIDs);
						String errorStrings[] = {
							measDimLabel
						};
						errors[2] = MessageFormat.format(getResourceString("stepMeasureInvalid"), errorStrings);
						m_fieldErrors.put("bi_measure2" + eventOrigin, errors);
					}
					if(dimMember != null)
					{
						String measID = dimMember.getDimMemberID();
						// validateMeasure keeps the chosen comparison measure only if its data
						// type is compatible with the first measure's. Otherwise it substitutes a
						// compatible measure from the query, or null if there is none.
						measID = validateMeasure(measID, m_dataType, ((MeasConditionStep)m_step).getMeasure());
						measure2 = qcCtx.getMeasureByUniqueID(measID);
						QueryAccess qa = qcCtx.getSelectedQueryAccess();
						Hashtable attrID2selObj = QueryBuilderUtils.getSelections(qa);
						if(!QueryBuilderUtils.isValid(new MDMeasure[] {
			                measure2
						}, attrID2selObj))
						{
							String errors[] = new String[4];
							errors[0] = measID;
							String attrIDs[] = {
								measDimLabel
							};
							errors[1] = MessageFormat.format(getResourceString("measure2"), attrIDs);
							String errorStrings[] = {
								measDimLabel
							};
							errors[2] = MessageFormat.format(getResourceString("stepMeasureInvalidHierarchy"), errorStrings);
							String errorStrings2[] = {
								measDimLabel
							};
							errors[3] = MessageFormat.format(getResourceString("stepMeasureInvalidHierDesc"), errorStrings2);
							m_fieldErrors.put("bi_measure2" + eventOrigin, errors);
						}
						measStep.setCmpMeasure(measID);
					}
				}
				OlapQDR comparisonQDR = getQDR(qpp, measStep.getComparisonQDR(), measure2, "bi_measure2", "bi_qdr2");
				measStep.setComparisonQDR(comparisonQDR);
				// While same-as was already on, the comparison qualifier is merged with the first
				// qualifier before the flag is updated. It is merged again afterwards if the flag
				// stays on.
				if(measStep.isQDRSameAs())
					measStep.setComparisonQDR(QueryBuilderUtils.keepOldDimensionMembers(measStep.getQDR(), measStep.getComparisonQDR()));
				// The same-as checkbox takes effect only when the comparison qualifier's
				// dimensions are a subset of the first qualifier's. Otherwise the flag is forced
				// off.
				boolean newIsQDRSameAs = (!isQDRSameAsDisabled()) && (qpp.getQueryParameter("bi_qdrSameAs" + eventOrigin) != null);
				measStep.setQDRSameAs(newIsQDRSameAs);
				if(measStep.isQDRSameAs())
					measStep.setComparisonQDR(QueryBuilderUtils.keepOldDimensionMembers(measStep.getQDR(), measStep.getComparisonQDR()));
				if(m_step instanceof TwoMeasNumStep)
				{
					TwoMeasNumStep m2mStep = (TwoMeasNumStep)m_step;
					m2mStep.setCmpOperator(operator1);
					// A posted second operator of minus one switches offset calculation off. Any
					// other value turns it on and becomes the numeric operator.
					if(hasOperator2)
					{
						if(operator2 == -1)
							m2mStep.setOffsetCalculated(false);
						else
						{
							m2mStep.setOffsetCalculated(true);
							m2mStep.setNumOperator(operator2);
						}
						try
						{
							Number n = DataUtils.parseNumber(value1Str, getLocale(), false);
							m2mStep.setOffset(n);
						}
						catch(NumberFormatException e)
						{
							String errors[] = new String[3];
							errors[0] = value1Str;
							errors[1] = getResourceString("offset");
							errors[2] = getResourceString("stepNumberInvalid");
							m_fieldErrors.put("bi_value1" + eventOrigin, errors);
						}
						m2mStep.setPercent(percentStr != null);
					}
				} else
				if(m_step instanceof TwoMeasNumRangeStep)
				{
					TwoMeasNumRangeStep nrStep = (TwoMeasNumRangeStep)m_step;
					nrStep.setRangeOperator(operator1);
					try
					{
						Number number = DataUtils.parseNumber(value1Str, getLocale(), false);
						// The range offset must not be negative. A bad value leaves the previous
						// offset in place.
						if(number.doubleValue() < 0.0D)
							throw new NumberFormatException();
						nrStep.setOffset(number);
					}
					catch(NumberFormatException e)
					{
						String errors[] = new String[3];
						errors[0] = value1Str;
						errors[1] = getResourceString("range");
						errors[2] = getResourceString("stepPositiveNumberInvalid");
						m_fieldErrors.put("bi_value1" + eventOrigin, errors);
					}
					nrStep.setPercent(percentStr != null);
				}
			}
			if(m_step instanceof BasicFamilyStep)
			{
				// The __currentSelection marker clears both the family members and their levels.
				if("__currentSelection".equals(value1Str))
				{
					((BasicFamilyStep)m_step).setFamilyValues(null);
					((BasicFamilyStep)m_step).setFamilyValuesLevels(null);
				} else
				{
					// The posted text is a run of member strings, each ending in "/>". If any one
					// of them fails to parse, an error is recorded and the step keeps its previous
					// members.
					Vector p2 = splitDimensionMembers(value1Str);
					if(p2 != null)
					{
						Vector dimMembers = new Vector();
						try
						{
							for(int i = 0; i < p2.size(); i++)
								dimMembers.addElement(DimensionMember.getDimensionMember((String)p2.elementAt(i)));

						}
						catch(Exception e)
						{
							String errors[] = new String[3];
							errors[0] = value1Str;
							errors[1] = getResourceString("value");
							errors[2] = getResourceString("stepMemberInvalid");
							m_fieldErrors.put("bi_value1" + eventOrigin, errors);
							dimMembers.removeAllElements();
						}
						// An empty result, for example from a blank field, also leaves the
						// existing family values as they were.
						if(dimMembers.size() > 0)
						{
							Vector v1 = new Vector();
							Vector v2 = new Vector();
							for(int i = 0; i < dimMembers.size(); i++)
							{
								v1.addElement(((DimensionMember)dimMembers.elementAt(i)).getDimMemberID());
								v2.addElement(((DimensionMember)dimMembers.elementAt(i)).getLevelName());
							}

							((BasicFamilyStep)m_step).setFamilyValues(v1);
							((BasicFamilyStep)m_step).setFamilyValuesLevels(v2);
						}
					}
				}
				// Only FamilyStep has a family operator. The include checkbox applies to every
				// BasicFamilyStep.
				if(m_step instanceof FamilyStep)
					((FamilyStep)m_step).setFamilyOp(operator1);
				((BasicFamilyStep)m_step).setFamilyValuesIncluded(qpp.getQueryParameter("bi_includeValue" + eventOrigin) != null);
			} else
			if(m_step instanceof RangeTimeStep)
			{
				RangeTimeStep rtStep = (RangeTimeStep)m_step;
				try
				{
					// The count must have an integer part of at least 1. For example, "3" becomes
					// Integer 3, and "0" records the positive-integer error.
					Number number = DataUtils.parseNumber(value1Str, getLocale(), true);
					if(number.intValue() < 1)
						throw new NumberFormatException();
					rtStep.setNumValues(new Integer(number.intValue()));
				}
				catch(NumberFormatException e)
				{
					String errors[] = new String[3];
					errors[0] = value1Str;
					errors[1] = getResourceString("number");
					errors[2] = getResourceString("stepPositiveIntegerInvalid");
					m_fieldErrors.put("bi_value1" + eventOrigin, errors);
				}
				rtStep.setOperatorType(operator1);
				// The reference member comes from the second value. When it cannot be parsed, the
				// previous reference value and level are kept.
				DimensionMember dimMember = null;
				try
				{
					dimMember = DimensionMember.getDimensionMember(value2Str);
				}
				catch(Exception e)
				{
					String errors[] = new String[3];
					errors[0] = value2Str;
					errors[1] = getResourceString("value");
					errors[2] = getResourceString("stepMemberInvalid");
					m_fieldErrors.put("bi_value2" + eventOrigin, errors);
				}
				if(dimMember != null)
				{
					rtStep.setRefValue(dimMember.getDimMemberID());
					rtStep.setRefValueLevel(dimMember.getLevelName());
				}
			} else
			if(m_step instanceof FirstLastStep)
			{
				FirstLastStep flStep = (FirstLastStep)m_step;
				flStep.setFirstLastType(operator1);
				try
				{
					Number number = DataUtils.parseNumber(value1Str, getLocale(), true);
					if(number.intValue() < 1)
						throw new NumberFormatException();
					flStep.setNumValues(new Integer(number.intValue()));
				}
				catch(NumberFormatException e)
				{
					String errors[] = new String[3];
					errors[0] = value1Str;
					errors[1] = getResourceString("number");
					errors[2] = getResourceString("stepPositiveIntegerInvalid");
					m_fieldErrors.put("bi_value1" + eventOrigin, errors);
				}
			} else
			if(m_step instanceof MatchStep)
			{
				// The second operator is stored as the label type, so it is minus one when that
				// field was not posted. Match case is on when its checkbox was posted.
				MatchStep matchStep = (MatchStep)m_step;
				matchStep.setMatchType(operator1);
				matchStep.setLabelType(operator2);
				matchStep.setMatchText(value1Str);
				matchStep.setMatchCase(value2Str != null);
			} else
			if(m_step instanceof AttributeStep)
			{
				boolean attributeChanged;
				AttributeStep attributeStep = (AttributeStep)m_step;
				// Compares the posted attribute with the current one before overwriting it. When
				// they differ the old values belong to another attribute, so they are reset to an
				// empty list instead of being parsed.
				attributeChanged = !Utility.compareObj(qpp.getQueryParameter("bi_attribute" + eventOrigin), attributeStep.getAttribute());
				attributeStep.setAttribute(qpp.getQueryParameter("bi_attribute" + eventOrigin));
				attributeStep.setAttributeOp(operator1);
				if(attributeChanged)
					attributeStep.setAttributeValues(new Vector());
				else
				{
					Vector p2 = splitDimensionMembers(value1Str);
					if(p2 != null)
					{
						Vector dimMembers = new Vector();
						try
						{
							for(int i = 0; i < p2.size(); i++)
								dimMembers.addElement(DimensionMember.getDimensionMember((String)p2.elementAt(i)));

						}
						catch(Exception e)
						{
							getErrorHandler().error(e, getClass().getName(), "processComponentInput");
							dimMembers.removeAllElements();
						}
						if(dimMembers.size() > 0)
						{
							Vector v1 = new Vector();
							for(int i = 0; i < dimMembers.size(); i++)
								v1.addElement(((DimensionMember)dimMembers.elementAt(i)).getDimMemberID());

							attributeStep.setAttributeValues(v1);
						}
					}
				}
			}
		}
		catch(MetadataManagerException e)
		{
			getErrorHandler().error(e, getClass().getName(), "processComponentInput");
		}
		catch(InvalidStepArgException e)
		{
			getErrorHandler().error(e, getClass().getName(), "processComponentInput");
		}
		// The base class processes the input only after the step has been updated.
		super.processComponentInput(qpp);
	}

	/**
	 * Applies the pending edit and closes the page if validateStep succeeds. Otherwise the page
	 * stays open with its messages. It returns 0 either way.
	 */
	protected int handleApplyEditStepEvent(QueryParameterProvider qpp)
		throws ThinException
	{
		if(m_step instanceof MemberStep)
		{
			MemberStep tmpMemberStep = (MemberStep)m_step;
			// In edit mode the members are rebuilt from the shuttle's selected items: the list is
			// cleared, then each member's value and levelName metadata is added from the shuttle's
			// data access.
			if(m_membersShuttle.getSelectedItems().isEditMode())
			{
				tmpMemberStep.setMembers(null);
				tmpMemberStep.setLevels(null);
				QueryAccess tmpQA = m_membersShuttle.getSelectedItems().getSelectedQueryAccess();
				Selection sel = tmpQA.getSelection(m_dimension);
				// With no steps in the shuttle's selection the members stay null. validateStep
				// then reports that a member must be selected.
				if(sel.getStepCount() > 0)
				{
					DataAccess da = tmpQA.getDataAccess(sel);
					if(da != null)
						try
						{
							int path[] = new int[0];
							int count = da.getMemberSiblingCount(0, path, 0);
							for(int i = 0; i < count; i++)
							{
								tmpMemberStep.addMember(DataUtils._makeString(da.getMemberMetadata(0, path, 0, i, "value")), DataUtils._makeString(da.getMemberMetadata(0, path, 0, i, "levelName")));
							}

						}
						catch(Exception e)
						{
							getErrorHandler().error(e, getClass().getName(), "getMembers");
						}
				}
			}
		} else
		if(m_step instanceof SavedSelectionStep)
		{
			SavedSelectionStep savedStep = (SavedSelectionStep)m_step;
			// Only in saved-selection mode is the editor's selection for the step's dimension
			// copied into the saved step.
			if(m_editSavedSelection.isSavedSelectionMode())
			{
				QueryAccess qa = m_editSavedSelection.getSelectedQueryAccess();
				Selection sel = qa.getSelection(savedStep.getDimension());
				try
				{
					savedStep.setSelection(sel);
				}
				catch(SelectionException e)
				{
					getErrorHandler().error(e, getClass().getName(), "handleApplyEditStepEvent");
				}
			}
		}
		boolean valid = validateStep();
		if(valid)
		{
			// The saved-selection editor is detached before closing, as cancel also does.
			if(m_step instanceof SavedSelectionStep)
				removeChild(m_editSavedSelection);
			setCanceled(false);
			close(qpp);
		}
		return 0;
	}

	/**
	 * Maps the step's class to the resource label used in the title. Returns null for a null step
	 * or a class not listed here.
	 */
	private String getStepType()
	{
		if(m_step == null)
			return null;
		String typeKey = null;
		if(m_step instanceof MemberStep)
			typeKey = "memberStepType";
		else
		if((m_step instanceof TopBottomStep) || (m_step instanceof TopBottomSumStep))
			typeKey = "topBottomStepType";
		else
		if((m_step instanceof MeasValStep) || (m_step instanceof MeasValRangeStep) || (m_step instanceof TwoMeasNumStep) || (m_step instanceof TwoMeasNumRangeStep))
			typeKey = "exceptionStepType";
		else
		if((m_step instanceof RangeTimeStep) || (m_step instanceof FirstLastStep))
			typeKey = "timeOrdinalStepType";
		else
		if((m_step instanceof AllStep) || (m_step instanceof BasicFamilyStep))
			typeKey = "hierarchyStepType";
		else
		if(m_step instanceof MatchStep)
			typeKey = "matchStepType";
		else
		if(m_step instanceof AttributeStep)
			typeKey = "attributeStepType";
		else
		if(m_step instanceof SavedSelectionStep)
			typeKey = "savedSelectionStepType";
		if(typeKey == null)
			return null;
		return getResourceString(typeKey);
	}

	/**
	 * Maps each step class to its introduction text. SavedSelectionStep and any unlisted class get
	 * null.
	 */
	private String getStepDescription()
	{
		if(m_step == null)
			return null;
		String descKey = null;
		if(m_step instanceof MemberStep)
			descKey = "introMembersDlg";
		else
		if(m_step instanceof TopBottomStep)
			descKey = "introTopBottomDlg";
		else
		if(m_step instanceof TopBottomSumStep)
			descKey = "introTopBottomSumDlg";
		else
		if(m_step instanceof MeasValStep)
			descKey = "introMeasValDlg";
		else
		if(m_step instanceof MeasValRangeStep)
			descKey = "introMeasValRangeDlg";
		else
		if(m_step instanceof TwoMeasNumStep)
			descKey = "introTwoMeasNumDlg";
		else
		if(m_step instanceof TwoMeasNumRangeStep)
			descKey = "introTwoMeasNumRangeDlg";
		else
		if(m_step instanceof RangeTimeStep)
			descKey = "introRangeTimeDlg";
		else
		if(m_step instanceof FirstLastStep)
			descKey = "introFirstLastDlg";
		else
		if(m_step instanceof AllStep)
			descKey = "introAllDlg";
		else
		if(m_step instanceof FamilyStep)
			descKey = "introFamilyDlg";
		else
		if(m_step instanceof FamilyLevelStep)
			descKey = "introFamilyLevelDlg";
		else
		if(m_step instanceof MatchStep)
			descKey = "introMatchDlg";
		else
		if(m_step instanceof AttributeStep)
			descKey = "introAttributeDlg";
		if(descKey == null)
			return null;
		String temp = getResourceString(descKey);
		String tmpDesc;
		// Member steps fill in the dimension label and measure-condition steps the measure
		// dimension label. That label stays null if the metadata lookup fails.
		if(m_step instanceof MemberStep)
		{
			String attrIDs[] = {
				m_dimensionLabel
			};
			tmpDesc = MessageFormat.format(temp, attrIDs);
		} else
		if(m_step instanceof MeasConditionStep)
		{
			String measDimLabel = null;
			try
			{
				MetadataManager mdMgr = m_queryCustomizerContext.getMetadataManager();
				MDDimension mdMeasDim = mdMgr.getMeasureDimension(null);
				measDimLabel = mdMeasDim.toString(m_queryCustomizerContext.getDisplayLabelType());
			}
			catch(MetadataManagerException e)
			{
				getErrorHandler().error(e, getClass().getName(), "getStepDescription");
			}
			String attrIDs[] = {
				measDimLabel
			};
			tmpDesc = MessageFormat.format(temp, attrIDs);
		} else
		{
			tmpDesc = temp;
		}
		return tmpDesc;
	}

	/**
	 * Returns the error entries for a form field, or null when that field has no error.
	 */
	public String[] getFieldError(String field)
	{
		Object errors[] = (String[])m_fieldErrors.get(field);
		return (String[])errors;
	}

	/**
	 * Any recorded field error fails validation before anything else is checked. After that, a
	 * saved-selection step needs a non-empty selection and a member step needs at least one
	 * member. Other step kinds pass.
	 */
	protected boolean validateStep()
	{
		MetadataManager mdMgr = m_queryCustomizerContext.getMetadataManager();
		QueryAccess qa = m_queryCustomizerContext.getSelectedQueryAccess();
		if(m_fieldErrors.size() > 0)
			return false;
		if(m_step instanceof SavedSelectionStep)
		{
			Selection sel = ((SavedSelectionStep)m_step).getSelection();
			if(sel == null || sel.getStepCount() == 0)
			{
				m_inlineMessage = getResourceString("emptySavedSelection");
				return false;
			}
		}
		try
		{
			MDDimension mdMeasDim = mdMgr.getMeasureDimension(null);
			boolean isMeasDim = m_step.getDimension().equals(mdMeasDim.getUniqueID());
			if(m_step instanceof MemberStep)
			{
				MemberStep ms = (MemberStep)m_step;
				if(ms.getMembers() != null && ms.getMembers().size() != 0)
					return true;
				// The warning wording depends on whether the step is on the measure dimension
				// (selectMeasureStatus) or on another dimension (selectMemberStatus, filled with
				// that dimension's label).
				if(isMeasDim)
				{
					String measDimLabel = mdMeasDim.toString(m_queryCustomizerContext.getDisplayLabelType());
					String errorStrings[] = {
						measDimLabel
					};
					String messageFormat = getResourceString("selectMeasureStatus");
					m_inlineMessage = MessageFormat.format(messageFormat, errorStrings);
				} else
				{
					MessageFormat mf = new MessageFormat(getResourceString("selectMemberStatus"));
					MDDimension dim = mdMgr.getDimensionByUniqueID(m_step.getDimension());
					Object oa[] = {
						dim.toString(m_queryCustomizerContext.getDisplayLabelType())
					};
					m_inlineMessage = mf.format(oa);
				}
			} else
			{
				return true;
			}
		}
		catch(Exception e)
		{
			getErrorHandler().error(e, getClass().getName(), "validateStep");
			return true;
		}
		return false;
	}

	/**
	 * Lets other classes in the package set the warning shown on the next render.
	 */
	void setInlineMessage(String s)
	{
		m_inlineMessage = s;
	}

	/**
	 * Field errors take precedence: when there are any, a summary message is followed by one
	 * message per failing field, in an order set by the step kind. Only when there are none is the
	 * inline message shown, as a warning.
	 */
	protected void populateComponentMessageData(RenderingContext rc, BIMessageData messageData)
	{
		super.populateComponentMessageData(rc, messageData);
		if(m_fieldErrors.size() > 0)
		{
			messageData.setMainMessage(getResourceString("editStepValidationErrors"));
			if(m_step instanceof TwoMeasNumRangeStep)
			{
				addFieldErrorMessage("bi_measure1" + getEventOrigin(), messageData);
				addFieldErrorMessage("bi_value1" + getEventOrigin(), messageData);
				addFieldErrorMessage("bi_measure2" + getEventOrigin(), messageData);
			} else
			if((m_step instanceof TopBottomStep) || (m_step instanceof TopBottomSumStep))
			{
				addFieldErrorMessage("bi_value1" + getEventOrigin(), messageData);
				addFieldErrorMessage("bi_measure1" + getEventOrigin(), messageData);
			} else
			{
				addFieldErrorMessage("bi_measure1" + getEventOrigin(), messageData);
				addFieldErrorMessage("bi_measure2" + getEventOrigin(), messageData);
				addFieldErrorMessage("bi_value1" + getEventOrigin(), messageData);
				addFieldErrorMessage("bi_value2" + getEventOrigin(), messageData);
			}
			// Qualifier fields are numbered per dimension, so every possible index is tried and
			// only indices that have a recorded error produce a message.
			QueryCustomizerContext qcc = getQCC();
			String measureDimensions[] = qcc.getUIMeasureDimensions();
			int i;
			if(m_step instanceof MeasConditionStep)
			{
				if(measureDimensions != null)
					for(i = 0; i < measureDimensions.length; i++)
						addFieldErrorMessage("bi_measure1" + getEventOrigin() + i, messageData);

				for(i = 0; i < ((MeasConditionStep)m_step).getQDR().size(); i++)
					addFieldErrorMessage("bi_qdr1" + getEventOrigin() + i, messageData);

			}
			if(m_step instanceof TwoMeasConditionStep)
			{
				if(measureDimensions != null)
				{
					for(i = 0; i < measureDimensions.length; i++)
						addFieldErrorMessage("bi_measure2" + getEventOrigin() + i, messageData);

				}
				for(i = 0; i < ((TwoMeasConditionStep)m_step).getComparisonQDR().size(); i++)
					addFieldErrorMessage("bi_qdr2" + getEventOrigin() + i, messageData);

			}
		} else
		if(m_inlineMessage != null)
		{
			messageData.setMessageType("warning");
			messageData.setMainMessage(m_inlineMessage);
		}
	}

	/**
	 * Uses the last entry as the message text, which is the detail line for four-entry hierarchy
	 * errors, and entry 1 as the field label. The message id is the field name followed by
	 * bi_stepError.
	 */
	private void addFieldErrorMessage(String field, BIMessageData messageData)
	{
		String errors[] = (String[])m_fieldErrors.get(field);
		if(errors != null)
		{
			BIMessage msg = new BIMessage();
			msg.setError(field + "bi_stepError", errors[errors.length - 1], null, errors[1], null);
			messageData.addMessage(msg);
		}
	}

	/**
	 * The active dialog is captured before the base class closes it. If it was the error page and
	 * that page was not canceled, this page also closes as applied.
	 */
	public void closeChildDialog(QueryParameterProvider eventParams)
		throws ThinException
	{
		PageThinBeanUI curDialog = getActiveChildDialog();
		super.closeChildDialog(eventParams);
		if(curDialog == m_errorPage && !m_errorPage.isCanceled())
		{
			setCanceled(false);
			close(eventParams);
		}
	}

	/**
	 * Builds a new qualifier from the posted per-dimension fields, skipping the measure dimension
	 * and the step's own dimension. Dimensions that are UI measure dimensions read measparam
	 * fields; all others read qdrparam fields. The result is then merged with the old qualifier.
	 */
	private OlapQDR getQDR(QueryParameterProvider qpp, OlapQDR oldQDR, MDMeasure measure, String measparam, String qdrparam)
	{
		String eventOrigin = getEventOrigin();
		String stepDim = getStep().getDimension();
		String measureDims[] = getQCC().getUIMeasureDimensions();
		String param = null;
		OlapQDR inputQDR = null;
		OlapQDR vqdr = null;
		// The baseline is the old qualifier. When a measure is given, it is merged with that
		// measure's qualifier from the selected query.
		if(measure == null)
			vqdr = oldQDR;
		else
			vqdr = QueryBuilderUtils.keepOldDimensionMembers(oldQDR, m_queryCustomizerContext.getSelectedQueryAccess().getQDR(measure.getUniqueID(), null, "dimName"));
		inputQDR = new OlapQDR();
		int count = 0;
		Hashtable dim2messages = new Hashtable();
		Hashtable dim2param = new Hashtable();
		for(Enumeration dims = oldQDR.getDimensions(); dims.hasMoreElements();)
		{
			String dimension = (String)dims.nextElement();
			if(dimension != null && !dimension.equals(oldQDR.getMeasureDim()) && !dimension.equals(stepDim))
			{
				boolean measureRowCol = false;
				// The index counts only UI measure dimensions other than this qualifier's own
				// measure dimension. For example, with measure dimensions [M, A, B] and M as the
				// qualifier's measure dimension, B reads bi_measure1 plus origin plus 1.
				if(measureDims != null)
				{
					int count1 = 0;
					for(int c = 0; c < measureDims.length; c++)
						if(!measureDims[c].equals(oldQDR.getMeasureDim()))
							if(dimension.equals(measureDims[c]))
							{
								measureRowCol = true;
								param = qpp.getQueryParameter(measparam + eventOrigin + count1);
								dim2param.put(dimension, measparam + eventOrigin + count1);
								break;
							} else
							{
								count1++;
							}

				}
				// Non-measure dimensions are numbered one after another. For example, Geog then
				// Prod read bi_qdr1 plus origin plus 0 and then plus 1.
				if(!measureRowCol)
				{
					param = qpp.getQueryParameter(qdrparam + eventOrigin + count);
					dim2param.put(dimension, qdrparam + eventOrigin + count);
					count++;
				}
				if(param != null)
					try
					{
						OlapQDRMember member;
						// An empty posted value gives a member built with the argument 1 instead
						// of a parsed member.
						if(param.length() == 0)
						{
							member = new OlapQDRMember(1);
						} else
						{
							DimensionMember dimMember = DimensionMember.getDimensionMember(param);
							member = new OlapQDRMember(dimMember.getDimMemberID(), dimMember.getHierarchyID(), dimMember.getLevelID());
						}
						inputQDR.addIncrementalDimMemberPair(dimension, member);
					}
					catch(Exception e)
					{
						// Errors are gathered per dimension and recorded only after the merge, and
						// only for dimensions that are still present in the result.
						String errors[] = new String[3];
						errors[0] = param;
						MetadataManager mdMgr = m_queryCustomizerContext.getMetadataManager();
						try
						{
							MDDimension mdDim = mdMgr.getDimensionByUniqueID(dimension);
							errors[1] = mdDim.toString(m_queryCustomizerContext.getDisplayLabelType());
						}
						catch(MetadataManagerException mde)
						{
							getErrorHandler().error(mde, getClass().getName(), "getQDR");
						}
						// When the bi_qdrVaryErr value lands here, the stepMemberEachInvalid
						// message is used instead of the plain invalid-member message.
						errors[2] = getResourceString("bi_qdrVaryErr".equals(param) ? "stepMemberEachInvalid" : "stepMemberInvalid");
						dim2messages.put(dimension, errors);
					}
			}
		}

		inputQDR = QueryBuilderUtils.keepOldDimensionMembers(inputQDR, vqdr);
		for(Enumeration dims = inputQDR.getDimensions(); dims.hasMoreElements();)
		{
			String dimension = (String)dims.nextElement();
			if(dimension != null && !dimension.equals(inputQDR.getMeasureDim()) && !dimension.equals(stepDim))
			{
				// The error is filed under the exact field name that was read for that dimension,
				// so the message lines up with its input.
				if(dim2messages.get(dimension) != null)
					m_fieldErrors.put(dim2param.get(dimension), dim2messages.get(dimension));
				count++;
			}
		}

		return inputQDR;
	}

	/**
	 * Expects a two-character value. The first character selects the qualifier ('1' for the first,
	 * anything else for the second) and the second character shows it when it is '1'. For example,
	 * "20" hides the second qualifier. Any other length is ignored.
	 */
	protected int handleShowQDREvent(QueryParameterProvider qpp)
	{
		String val = qpp.getQueryParameter("bi_qdrVisible");
		if(val != null && val.length() == 2)
		{
			int qdrNum = val.charAt(0) != '1' ? 2 : 1;
			setQDRVisible(val.charAt(1) == '1', qdrNum);
		}
		return 0;
	}

	/**
	 * Choosing another step type is handled by the parent when it is a RefineSelections. Otherwise
	 * nothing happens.
	 */
	protected int handleChooseStepTypeEvent(QueryParameterProvider qpp)
	{
		if(getParentThinBean() != null && (getParentThinBean() instanceof RefineSelections))
		{
			RefineSelections editor = (RefineSelections)getParentThinBean();
			editor.handleChooseStepTypeEvent(qpp);
		}
		return 0;
	}

	/**
	 * Releases the query access created for a shuttle LOV and clears the reference so it is not
	 * released twice.
	 */
	void lovCleanup()
	{
		if(m_lovQueryAccess != null)
		{
			m_lovQueryAccess.release();
			m_lovQueryAccess = null;
		}
	}

	/**
	 * Besides the base cleanup, the shuttle's models stop being required by state until setStep
	 * turns them on again for a member step.
	 */
	public void cleanup()
	{
		super.cleanup();
		lovCleanup();
		if(m_membersShuttle != null)
		{
			m_membersShuttle.cleanup();
			m_membersShuttle.getAvailableItems().setModelRequiredByState(false);
			m_membersShuttle.getSelectedItems().setModelRequiredByState(false);
		}
		if(m_editSavedSelection != null)
			m_editSavedSelection.cleanup();
	}

	/**
	 * Builds the LOV dialog named by bi_lovID. Every LOV returned has its base and checkpoint
	 * state established first.
	 */
	public ChildThinBeanUI createLOV(QueryParameterProvider qpp)
		throws ThinException
	{
		// Any earlier LOV query is released first, because the branches below overwrite
		// m_lovQueryAccess.
		lovCleanup();
		String id = qpp.getQueryParameter("bi_lovID");
		try
		{
			if("bi_levels".equals(id))
			{
				MultipleLevelsLOV lov = new MultipleLevelsLOV(m_queryCustomizerContext, m_dimension, m_step.getHierarchy());
				lov.setDimensionMemberCallback(m_callback);
				lov.establishBaseState();
				lov.establishCheckpointState();
				return lov;
			}
			if(id.equals("bi_measure1") || id.equals("bi_measure2"))
			{
				MetadataManager mdMgr = m_queryCustomizerContext.getMetadataManager();
				MDDimension mdMeaDim = mdMgr.getMeasureDimension(null);
				String measDimId = mdMeaDim.getUniqueID();
				if(id.equals("bi_measure1"))
				{
					// The first-measure list is limited to the data types this step accepts, with
					// the current measure preselected.
					String dataTypes[] = QueryBuilderUtils.getValidDataTypes(m_step);
					SelectItemsLOV lov = new SelectItemsLOV(m_queryCustomizerContext, measDimId, null, m_dimension, dataTypes);
					if(m_step instanceof MeasConditionStep)
					{
						MeasConditionStep mcStep = (MeasConditionStep)m_step;
						lov.selectMeasure(mcStep.getMeasure());
					}
					lov.establishBaseState();
					lov.establishCheckpointState();
					return lov;
				}
				// The second-measure list exists only once the first measure's data type is known,
				// and it is filtered to types compatible with it. Otherwise the result is null.
				if(id.equals("bi_measure2") && m_dataType != null)
				{
					String dataTypes[] = QueryBuilderUtils.getValidDataTypes(m_dataType);
					SelectItemsLOV lov = new SelectItemsLOV(m_queryCustomizerContext, measDimId, null, m_dimension, dataTypes);
					if(m_step instanceof TwoMeasConditionStep)
					{
						TwoMeasConditionStep measStep = (TwoMeasConditionStep)m_step;
						lov.selectMeasure(measStep.getCmpMeasure());
					}
					lov.establishBaseState();
					lov.establishCheckpointState();
					return lov;
				}
				return null;
			}
			if(id.equals("multiple") && getStep() instanceof BasicFamilyStep)
			{
				// The family values are wrapped in a temporary member step inside a fresh query,
				// so the shuttle shows them as its current selection.
				MemberStep mStep = new MemberStep(getStep().getDimension(), ((BasicFamilyStep)getStep()).getFamilyValues());
				mStep.setLevels(((BasicFamilyStep)getStep()).getFamilyValuesLevels());
				mStep.setHierarchy(getStep().getHierarchy());
				m_lovQueryAccess = m_queryCustomizerContext.getQueryContext().createQueryAccess();
				Selection sel = new Selection(getStep().getDimension());
				sel.setHierarchy(getStep().getHierarchy());
				sel.addStep(mStep);
				m_lovQueryAccess.setSelection(sel);
				SelectItemsShuttleLOV lov = new SelectItemsShuttleLOV(m_queryCustomizerContext, getStep().getDimension(), m_lovQueryAccess);
				lov.establishBaseState();
				lov.establishCheckpointState();
				return lov;
			}
			if(id.equals("bi_attribute") && (getStep() instanceof AttributeStep))
			{
				AttributeStep attrStep = (AttributeStep)getStep();
				try
				{
					// Shows the attribute's range dimension, using its default hierarchy, with the
					// current attribute values selected.
					MDAttribute attr = m_queryCustomizerContext.getMetadataManager().getAttributeByUniqueID(attrStep.getAttribute());
					if(attr != null)
					{
						MDDimension dim = attr.getRangeDimension();
						if(dim != null)
						{
							String dimensionUniqueID = dim.getUniqueID();
							MDHierarchy mdHier = dim.getDefaultHierarchy();
							String hierarchyUniqueID = null;
							if(mdHier != null)
								hierarchyUniqueID = mdHier.getUniqueID();
							MemberStep mStep = new MemberStep(dimensionUniqueID, attrStep.getAttributeValues());
							mStep.setHierarchy(hierarchyUniqueID);
							m_lovQueryAccess = m_queryCustomizerContext.getQueryContext().createQueryAccess();
							Selection sel = new Selection(dimensionUniqueID);
							sel.setHierarchy(hierarchyUniqueID);
							sel.addStep(mStep);
							m_lovQueryAccess.setSelection(sel);
							SelectItemsShuttleLOV lov = new SelectItemsShuttleLOV(m_queryCustomizerContext, dimensionUniqueID, m_lovQueryAccess);
							lov.establishBaseState();
							lov.establishCheckpointState();
							return lov;
						}
					}
				}
				catch(MetadataManagerException mme)
				{
					getErrorHandler().error(mme, getClass().getName(), "createLOV");
				}
				// Reached when the attribute or its range dimension is missing or the lookup
				// failed. The shuttle then works on the step's own dimension with the step itself.
				m_lovQueryAccess = m_queryCustomizerContext.getQueryContext().createQueryAccess();
				Selection sel = new Selection(getStep().getDimension());
				sel.setHierarchy(getStep().getHierarchy());
				sel.addStep(getStep());
				m_lovQueryAccess.setSelection(sel);
				SelectItemsShuttleLOV lov = new SelectItemsShuttleLOV(m_queryCustomizerContext, getStep().getDimension(), m_lovQueryAccess);
				lov.establishBaseState();
				lov.establishCheckpointState();
				return lov;
			}
			// Any other id is read as "attribute;dimension". For example, "A1;D1" opens A1 over
			// D1, and "A1" alone passes a null dimension. An empty id yields null.
			StringTokenizer st = new StringTokenizer(id, ";");
			if(st.hasMoreTokens())
			{
				String attr = st.nextToken();
				String dim = null;
				if(st.hasMoreTokens())
					dim = st.nextToken();
				SelectItemsLOV lov = new SelectItemsLOV(m_queryCustomizerContext, attr, dim);
				lov.setVisualDeprecationEnabled(false);
				lov.establishBaseState();
				lov.establishCheckpointState();
				return lov;
			}
		}
		catch(NamingException ne)
		{
			getErrorHandler().error(ne, getClass().getName(), "createLOV");
		}
		catch(MetadataManagerException e)
		{
			getErrorHandler().error(e, getClass().getName(), "createLOV");
		}
		return null;
	}

	/**
	 * The content node is created once and reused on later renders.
	 */
	public UINode getContentUINode(RenderingContext rc)
	{
		if(m_UINode == null)
			m_UINode = new EditStepBean(this);
		return m_UINode;
	}

	/**
	 * The Back (choose type) button is offered only while a new step is being created.
	 */
	public String[] getPageButtonEvents()
	{
		if(m_bNewStep)
		{
			String[] buttonEvents = {
				"bi_cancel", "bi_chooseStepType", "bi_applyEditStep"
			};
			return buttonEvents;
		} else
		{
			String[] buttonEvents = {
				"bi_cancel", "bi_applyEditStep"
			};
			return buttonEvents;
		}
	}

	/**
	 * Treats the step as an existing one that is not the first.
	 */
	public void setStep(Step step)
	{
		setStep(step, false, false);
	}

	/**
	 * Resets messages and releases earlier resources, then prepares the editor that matches the
	 * step kind: the shuttle for member steps, a nested RefineSelections for saved selections, or
	 * the cached data type for measure conditions.
	 */
	public void setStep(Step step, boolean bNewStep, boolean bFirstStep)
	{
		m_step = step;
		m_bNewStep = bNewStep;
		m_bFirstStep = bFirstStep;
		m_inlineMessage = null;
		m_fieldErrors.clear();
		cleanup();
		if(m_step != null)
		{
			setDimension(m_step.getDimension());
			if(m_step instanceof MemberStep)
			{
				// The shuttle works on a copy so the edited step is only changed on apply
				try
				{
					// The copy is set to action 0 and enabled. If cloning fails, step still refers
					// to m_step, so the shuttle works on the original.
					step = (Step)m_step.clone();
					step.setAction(0);
					step.setEnabled(true);
				}
				catch(CloneNotSupportedException e)
				{
					getErrorHandler().error(e, getClass().getName(), "setStep");
				}
				catch(InvalidStepArgException e)
				{
					getErrorHandler().error(e, getClass().getName(), "setStep");
				}
				// A new member step starts the shuttle with empty member and level lists.
				if(m_bNewStep)
				{
					MemberStep ms = (MemberStep)step;
					ms.setMembers(new Vector());
					ms.setLevels(new Vector());
				}
				QueryAccess selShutLOVQA = m_queryCustomizerContext.getQueryContext().createQueryAccess();
				Selection selectedDims = new Selection(step.getDimension());
				selectedDims.setHierarchy(step.getHierarchy());
				selectedDims.addStep(step);
				selShutLOVQA.setSelection(selectedDims);
				m_membersShuttle.getAvailableItems().setModelRequiredByState(true);
				m_membersShuttle.getSelectedItems().setModelRequiredByState(true);
				m_membersShuttle.setQueryAccess(step.getDimension(), selShutLOVQA, true);
			} else
			if(m_step instanceof SavedSelectionStep)
			{
				// A fresh nested editor is made for each saved-selection step and receives this
				// page's filter and callback. Cancel and apply detach it again.
				m_editSavedSelection = new RefineSelections();
				m_editSavedSelection.setStepFilter(m_stepFilter);
				m_editSavedSelection.setDimensionMemberCallback(m_callback);
				m_editSavedSelection.setQueryCustomizerContext(m_queryCustomizerContext);
				QueryAccess selSavedQA = m_queryCustomizerContext.getQueryContext().createQueryAccess();
				selSavedQA.setSelection(((SavedSelectionStep)m_step).getSelection());
				m_editSavedSelection.setQueryAccess(step.getDimension(), selSavedQA);
				addChild(m_editSavedSelection);
			} else
			if(m_step instanceof MeasConditionStep)
				try
				{
					MeasConditionStep measStep = (MeasConditionStep)m_step;
					String measure = measStep.getMeasure();
					MDMeasure m = m_queryCustomizerContext.getMeasureByUniqueID(measure);
					m_dataType = m.getDataType();
				}
				catch(MetadataManagerException e)
				{
					getErrorHandler().error(e, getClass().getName(), "setStep");
				}
		}
	}

	/**
	 * The label is updated only when the dimension is found. If it is missing or the lookup fails,
	 * the previous label stays.
	 */
	protected void setDimension(String dimID)
	{
		try
		{
			m_dimension = dimID;
			if(m_dimension != null)
			{
				MetadataManager mdMgr = m_queryCustomizerContext.getMetadataManager();
				MDDimension dim = mdMgr.getDimensionByUniqueID(m_dimension);
				if(dim != null)
					m_dimensionLabel = dim.toString(m_queryCustomizerContext.getDisplayLabelType());
			}
		}
		catch(MetadataManagerException e)
		{
			getErrorHandler().error(e, getClass().getName(), "setDimension");
		}
	}

	/**
	 * A new context is passed to the fixed children. Any open child dialog is closed and the
	 * saved-selection editor is dropped.
	 */
	public void setQueryCustomizerContext(QueryCustomizerContext qcc)
	{
		super.setQueryCustomizerContext(qcc);
		m_membersShuttle.setQueryCustomizerContext(qcc);
		m_errorPage.setQueryCustomizerContext(qcc);
		setChildDialog(null);
		if(m_step instanceof SavedSelectionStep)
			if(m_editSavedSelection != null)
			{
				removeChild(m_editSavedSelection);
				m_editSavedSelection = null;
			}
	}

	public Step getStep()
	{
		return m_step;
	}

	public boolean isNewStep()
	{
		return m_bNewStep;
	}

	public boolean isFirstStep()
	{
		return m_bFirstStep;
	}

	public String getDataType()
	{
		return m_dataType;
	}

	/**
	 * Only qualifiers 1 and 2 exist. Any other number reports hidden.
	 */
	public boolean isQDRVisible(int qdrNum)
	{
		switch(qdrNum)
		{
		case 1:
			return m_qdr1Visible;

		case 2:
			return m_qdr2Visible;
		}
		return false;
	}

	/**
	 * Any number other than 1 or 2 is ignored.
	 */
	public void setQDRVisible(boolean b, int qdrNum)
	{
		switch(qdrNum)
		{
		case 1:
			m_qdr1Visible = b;
			break;

		case 2:
			m_qdr2Visible = b;
			break;
		}
	}

	/**
	 * Same-as stays disabled unless this is a two-measure step whose comparison qualifier covers
	 * only dimensions of the first qualifier. It is also disabled when either qualifier is null.
	 */
	public boolean isQDRSameAsDisabled()
	{
		boolean disabled = true;
		if(m_step instanceof TwoMeasConditionStep)
		{
			TwoMeasConditionStep measStep = (TwoMeasConditionStep)m_step;
			OlapQDR qdr1 = measStep.getQDR();
			OlapQDR qdr2 = measStep.getComparisonQDR();
			if(qdr1 != null && qdr2 != null)
				disabled = !qdr2.isDimensionSubsetOf(qdr1);
		}
		return disabled;
	}

	/**
	 * The apply button reads Finish for a new step and Apply when editing.
	 */
	public String getPageButtonEventLabel(String buttonEventID)
	{
		if(buttonEventID == null)
			return null;
		if(buttonEventID.equals("bi_cancel"))
			return getResourceString("thinCancel");
		if(buttonEventID.equals("bi_chooseStepType"))
			return getResourceString("thinBack");
		if(buttonEventID.equals("bi_applyEditStep"))
			return m_bNewStep ? getResourceString("thinFinish") : getResourceString("thinApply");
		else
			return null;
	}

	public String getPageButtonEventShortDesc(String buttonEventID)
	{
		if(buttonEventID == null)
			return null;
		if(buttonEventID.equals("bi_cancel"))
			return getResourceString("thinCancelDesc");
		if(buttonEventID.equals("bi_chooseStepType"))
			return getResourceString("thinBackDesc");
		if(buttonEventID.equals("bi_applyEditStep"))
			return m_bNewStep ? getResourceString("thinFinishDesc") : getResourceString("thinApplyDesc");
		else
			return null;
	}

	public SelectItemsShuttle getMembersShuttle()
	{
		return m_membersShuttle;
	}

	public RefineSelections getEditSavedSelection()
	{
		return m_editSavedSelection;
	}

	void setStepFilter(StepFilter filter)
	{
		m_stepFilter = filter;
	}

	void setDimensionMemberCallback(DimensionMemberCallback callback)
	{
		m_callback = callback;
	}

	public DimensionMemberCallback getDimensionMemberCallback()
	{
		return m_callback;
	}

	public boolean isQualifierVariesAllowed()
	{
		return m_bQualifierVariesAllowed;
	}

	public void setQualifierVariesAllowed(boolean b)
	{
		m_bQualifierVariesAllowed = b;
	}

	/**
	 * When the data type has just changed, a sample default is returned instead of parsing:
	 * Boolean true, sample text, the current date, or 10000 for numbers. Otherwise the text is
	 * parsed, and a Boolean is true only for the value bi_1. A null or unknown type gives null.
	 */
	private Object validateValue(String value, String dataType, boolean changed)
		throws ParseException
	{
		if(dataType != null)
		{
			if(dataType.equals("Boolean"))
				return changed ? ((Object) (new Boolean(true))) : ((Object) (new Boolean(value.equals("bi_1"))));
			if(dataType.equals("String"))
				return changed ? getResourceString("sampleStartText") : value;
			if(dataType.equals("Date"))
				return changed ? ((Object) (new Date())) : ((Object) (QueryBuilderUtils.getDateFormat(getLocale()).parse(value)));
			if(QueryBuilderUtils.isNumeric(dataType))
				return changed ? ((Object) (new Double(10000D))) : ((Object) (DataUtils.parseNumber(value, getLocale(), false)));
		}
		return null;
	}

	/**
	 * Unlike validateValue there is no Boolean case. The numeric default of 10000 pairs with the
	 * end default of 20000, so a freshly changed range starts as 10000 to 20000.
	 */
	private Object validateStartValue(String value, String dataType, boolean changed)
		throws ParseException
	{
		if(dataType != null)
		{
			if(dataType.equals("String"))
				return changed ? getResourceString("sampleStartText") : value;
			if(dataType.equals("Date"))
				return changed ? ((Object) (new Date())) : ((Object) (QueryBuilderUtils.getDateFormat(getLocale()).parse(value)));
			if(QueryBuilderUtils.isNumeric(dataType))
				return changed ? ((Object) (new Double(10000D))) : ((Object) (DataUtils.parseNumber(value, getLocale(), false)));
		}
		return null;
	}

	/**
	 * Mirrors validateStartValue but uses the end sample text and 20000 as defaults.
	 */
	private Object validateEndValue(String value, String dataType, boolean changed)
		throws ParseException
	{
		if(dataType != null)
		{
			if(dataType.equals("String"))
				return changed ? getResourceString("sampleEndText") : value;
			if(dataType.equals("Date"))
				return changed ? ((Object) (new Date())) : ((Object) (QueryBuilderUtils.getDateFormat(getLocale()).parse(value)));
			if(QueryBuilderUtils.isNumeric(dataType))
				return changed ? ((Object) (new Double(20000D))) : ((Object) (DataUtils.parseNumber(value, getLocale(), false)));
		}
		return null;
	}

	/**
	 * Returns measID unchanged when its data type is among those valid for dataType. Otherwise it
	 * asks getComparisonMeasure for a measure from the selected query with a valid type, related
	 * to cmpMeasureID, and returns null if there is none.
	 */
	private String validateMeasure(String measID, String dataType, String cmpMeasureID)
	{
		String attrID = null;
		try
		{
			MetadataManager mdMgr = m_queryCustomizerContext.getMetadataManager();
			if(measID != null)
			{
				MDMeasure m1 = m_queryCustomizerContext.getMeasureByUniqueID(measID);
				if(m1 != null)
				{
					String oldUIDT[] = QueryBuilderUtils.getValidDataTypes(dataType);
					String dt1 = m1.getDataType();
					for(int j = 0; j < oldUIDT.length; j++)
						if(dt1.equals(oldUIDT[j]))
							return measID;

				}
			}
			// Fall back to a comparison measure of a compatible data type
			QueryAccess qa = m_queryCustomizerContext.getSelectedQueryAccess();
			String measIDs[] = QueryBuilderUtils.getMeasureIDs(qa);
			Vector filtered = QueryBuilderUtils.getFilteredMeasures(mdMgr, measIDs, m_dimension, QueryBuilderUtils.getValidDataTypes(dataType), 2, getErrorHandler());
			MDMeasure mdMeas[] = (filtered == null) ? null : (MDMeasure[])filtered.toArray(new MDMeasure[filtered.size()]);
			MDMeasure measure = QueryBuilderUtils.getComparisonMeasure(mdMeas, cmpMeasureID);
			if(measure == null)
				return null;
			attrID = measure.getUniqueID();
		}
		catch(MetadataManagerException e)
		{
			getErrorHandler().error(e, getClass().getName(), "validateMeasure");
		}
		return attrID;
	}

	/**
	 * Cuts the text after each "/>" and returns the pieces in order. For example, "<m1/><m2/>x"
	 * yields "<m1/>" and "<m2/>", and the trailing "x" is dropped. The result is never null.
	 */
	private Vector splitDimensionMembers(String value)
	{
		Vector p1 = new Vector();
		int endIndex = -1;
		do
		{
			endIndex = value.indexOf("/>");
			if(endIndex == -1)
				break;
			p1.addElement(value.substring(0, endIndex + 2));
			value = value.substring(endIndex + 2);
		} while(true);
		return p1;
	}

	/**
	 * Copies the current field values into the base or checkpoint snapshot that later diffs are
	 * measured against. The step is stored as a clone; if cloning fails, the snapshot keeps its
	 * earlier step.
	 */
	protected void _establishBaseState(boolean checkpoint)
		throws ThinException
	{
		BaseState bs = checkpoint ? m_checkpointState : m_baseState;
		bs.dimension = m_dimension;
		bs.dimensionLabel = m_dimensionLabel;
		bs.newStep = m_bNewStep;
		bs.firstStep = m_bFirstStep;
		bs.qdr1Visible = m_qdr1Visible;
		bs.qdr2Visible = m_qdr2Visible;
		// Stores whether the error page is the open child dialog, rather than storing the dialog
		// itself.
		bs.error = getActiveChildDialog() == m_errorPage;
		bs.qualifierVariesAllowed = m_bQualifierVariesAllowed;
		bs.dataType = m_dataType;
		bs.applyEnabled = m_applyEnabled;
		bs.inlineMessage = m_inlineMessage;
		if(m_step == null)
		{
			bs.step = null;
		} else
		{
			try
			{
				bs.step = (Step)m_step.clone();
			}
			catch(CloneNotSupportedException ex) { }
		}
		super._establishBaseState(checkpoint);
	}

	/**
	 * Restores each field by passing the state node, the matching snapshot value and its property
	 * key to getStateProperty. The error flag reopens the error page as the child dialog.
	 */
	public void setStateAsObjectNode(ObjectNode stateNode, boolean checkpoint)
		throws ThinException
	{
		BaseState bs = checkpoint ? m_checkpointState : m_baseState;
		m_dimension = getStateProperty(stateNode, bs.dimension, "dim");
		m_dimensionLabel = getStateProperty(stateNode, bs.dimensionLabel, "lab");
		m_bNewStep = getStateProperty(stateNode, bs.newStep, "ns");
		m_bFirstStep = getStateProperty(stateNode, bs.firstStep, "fs");
		m_qdr1Visible = getStateProperty(stateNode, bs.qdr1Visible, "q1");
		m_qdr2Visible = getStateProperty(stateNode, bs.qdr2Visible, "q2");
		setChildDialog(getStateProperty(stateNode, bs.error, "err") ? m_errorPage : null);
		m_bQualifierVariesAllowed = getStateProperty(stateNode, bs.qualifierVariesAllowed, "var");
		m_dataType = getStateProperty(stateNode, bs.dataType, "dt");
		m_applyEnabled = getStateProperty(stateNode, bs.applyEnabled, "ae");
		m_inlineMessage = getStateProperty(stateNode, bs.inlineMessage, "im");
		// Without an sn property the step reverts to a clone of the snapshot step. sn set to true
		// means null. sn set to false together with an st node means a new step is built from that
		// node.
		PropertyNode stepNullNode = getPropertyNode(stateNode, "sn");
		if(stepNullNode == null)
		{
			if(bs.step == null)
			{
				m_step = null;
			} else
			{
				try
				{
					m_step = (Step)bs.step.clone();
				}
				catch(CloneNotSupportedException ex) { }
			}
		} else
		if(stepNullNode.getValueAsBoolean())
		{
			m_step = null;
		} else
		if(getPropertyNode(stateNode, "st") != null)
		{
			ObjectNode stepOn = stateNode.getPropertyValueAsObjectNode("st");
			m_step = StepUtilities.instantiateNewStepFromState(stepOn, m_dimension);
			m_step.setState(stepOn);
		}
		// Field errors are replaced completely: fc gives the count, and each node err0, err1 and
		// so on supplies the field name and three entries.
		m_fieldErrors.clear();
		PropertyNode pn = getPropertyNode(stateNode, "fc");
		if(pn != null)
		{
			int count = pn.getValueAsInteger();
			for(int i = 0; i < count; i++)
			{
				ObjectNode on = stateNode.getPropertyValueAsObjectNode("err" + i, true);
				try
				{
					String errors[] = new String[3];
					errors[0] = on.getPropertyValueAsString("e1");
					errors[1] = on.getPropertyValueAsString("e2");
					errors[2] = on.getPropertyValueAsString("e3");
					String field = on.getPropertyValueAsString("err");
					m_fieldErrors.put(field, errors);
				}
				catch(NoSuchPropertyException e)
				{
					getErrorHandler().error(e, getClass().getName(), "setStateAsObjectNode");
				}
			}

		}
		super.setStateAsObjectNode(stateNode, checkpoint);
	}

	/**
	 * Returns null when neither the base class nor any field here has anything to save. Scalar
	 * fields are added only through addStateProperty, which is given both the current and the
	 * snapshot value.
	 */
	public ObjectNode getStateAsObjectNode(String name, boolean checkpoint)
		throws ThinException
	{
		BaseState bs = checkpoint ? m_checkpointState : m_baseState;
		ObjectNode on = super.getStateAsObjectNode(name, checkpoint);
		boolean contains = on != null;
		if(on == null)
			on = new ObjectNode(name);
		contains |= addStateProperty(on, m_dimension, bs.dimension, "dim");
		contains |= addStateProperty(on, m_dimensionLabel, bs.dimensionLabel, "lab");
		contains |= addStateProperty(on, m_bNewStep, bs.newStep, "ns");
		contains |= addStateProperty(on, m_bFirstStep, bs.firstStep, "fs");
		contains |= addStateProperty(on, m_qdr1Visible, bs.qdr1Visible, "q1");
		contains |= addStateProperty(on, m_qdr2Visible, bs.qdr2Visible, "q2");
		contains |= addStateProperty(on, getActiveChildDialog() == m_errorPage, bs.error, "err");
		contains |= addStateProperty(on, m_bQualifierVariesAllowed, bs.qualifierVariesAllowed, "var");
		contains |= addStateProperty(on, m_dataType, bs.dataType, "dt");
		contains |= addStateProperty(on, m_applyEnabled, bs.applyEnabled, "ae");
		contains |= addStateProperty(on, m_inlineMessage, bs.inlineMessage, "im");
		// The step is written only when it differs from the snapshot: sn records whether it is
		// null, and st holds its state otherwise.
		if(!Utility.compareObj(m_step, bs.step))
		{
			contains = true;
			if(m_step == null)
			{
				on.addProperty("sn", true);
			} else
			{
				on.addProperty("sn", false);
				on.addProperty("st", m_step.getState());
			}
		}
		// Field errors are always written when present. For example, two errors give fc set to 2
		// and nodes err0 and err1, each holding the field name and entries e1 to e3.
		if(m_fieldErrors.size() > 0)
		{
			contains = true;
			on.addProperty("fc", m_fieldErrors.size());
			int i = 0;
			for(Enumeration e = m_fieldErrors.keys(); e.hasMoreElements(); i++)
			{
				String field = (String)e.nextElement();
				String errors[] = getFieldError(field);
				ObjectNode fon = new ObjectNode("err" + i);
				fon.addProperty("err", field);
				fon.addProperty("e1", errors[0]);
				fon.addProperty("e2", errors[1]);
				fon.addProperty("e3", errors[2]);
				on.addProperty(fon);
			}

		}
		return contains ? on : null;
	}

	protected String m_defaultName;
	protected String m_dimension;
	protected String m_dimensionLabel;
	protected UINode m_UINode;
	protected boolean m_bNewStep;
	/**
	 * Set together with m_bNewStep by setStep and reported by isFirstStep.
	 */
	private boolean m_bFirstStep;
	protected Step m_step;
	protected boolean m_qdr1Visible;
	protected boolean m_qdr2Visible;
	protected SelectItemsShuttle m_membersShuttle;
	protected UnrelatedDimensionsError m_errorPage;
	/**
	 * Created by setStep only for saved-selection steps and detached on cancel, apply and a
	 * context change.
	 */
	protected RefineSelections m_editSavedSelection;
	protected boolean m_bQualifierVariesAllowed;
	/**
	 * Data type of the first measure of a measure-condition step. It drives value parsing, the
	 * operator check and the second-measure LOV filter.
	 */
	protected String m_dataType;
	private BaseState m_baseState;
	private BaseState m_checkpointState;
	protected boolean m_applyEnabled;
	protected String m_inlineMessage;
	private StepFilter m_stepFilter;
	private DimensionMemberCallback m_callback;
	/**
	 * Query built for a shuttle LOV and owned by this page until lovCleanup releases it.
	 */
	private QueryAccess m_lovQueryAccess;
	private Hashtable m_fieldErrors;
	/**
	 * Property keys for the saved state. They must match the literals used in the state methods
	 * above.
	 */
	private static final String APPLY_ENABLED_ID = "ae";
	private static final String DIMENSION_ID = "dim";
	private static final String DATATYPE_ID = "dt";
	private static final String FIRST_STEP_ID = "fs";
	private static final String INLINE_MESSAGE_ID = "im";
	private static final String DIMENSION_LABEL_ID = "lab";
	private static final String NEW_STEP_ID = "ns";
	private static final String STEP_NULL_ID = "sn";
	private static final String STEP_ID = "st";
	private static final String QDR1_VISIBLE_ID = "q1";
	private static final String QDR2_VISIBLE_ID = "q2";
	private static final String FIELD_ERRORS_ID = "fe";
	private static final String FIELD_ERRORS_COUNT_ID = "fc";
	private static final String ERROR0_ID = "e1";
	private static final String ERROR1_ID = "e2";
	private static final String ERROR2_ID = "e3";
	private static final String ERROR_ID = "err";
	private static final String VARIES_ALLOWED_ID = "var";
	/**
	 * LOV id that createLOV handles for family steps.
	 */
	public static final String MULTIPLE = "multiple";
}
