/*
 * Presents an attribute condition step in the query builder as three linked combo boxes for
 * attribute, operator and attribute value, each bound to a field key so descriptions can be
 * rebuilt from the step. updateControls fills the combos from the step's dimension metadata and
 * the step's current settings. A single shared item listener writes user choices back to the
 * AttributeStep and refreshes the field descriptions. Values come from the attribute's range
 * dimension through query access or, when there is none, from attribute values read through the
 * metadata manager. A trailing "more" entry opens a list dialog, and localized labels and the
 * operator list are static, so every instance shares them.
 */
package oracle.dss.queryBuilder.stepView;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.ObjectCache;
import oracle.dss.datautil.QueryAccessDimensionModel;
import oracle.dss.datautil.QueryAccessUtilities;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.gui.OperatorDisplay;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.dimensionList.DimensionListDialog;
import oracle.dss.datautil.gui.hierLevel.HierLevelComponent;
import oracle.dss.datautil.gui.hierLevel.HyperLinkCombo;
import oracle.dss.datautil.gui.hierLevel.MDObjectHyperComboRenderer;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDAttribute;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.selection.step.AttributeStep;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAccessAdapter;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * The casts throughout require m_step to be an AttributeStep.
 */
public class AttributeStepView extends ConditionStepView {

	/**
	 * Field keys used with registerField, registerControl and updateFieldDesc, and matched by name
	 * in getFieldDesc; they serve only as keys here.
	 */
	public static final String ATTRIBUTE = "COLOR"; //$NON-NLS-1$
	public static final String OPERATOR = "="; // $NON-NLS-1$
	public static final String ATTR_VALUE = "RED"; //$NON-NLS-1$

	/**
	 * The combo's items are m_vAttributes, so a selected index doubles as an index into that
	 * vector.
	 */
	private HyperLinkCombo m_AttributeEditor = null;
	/**
	 * The items are m_AttributeDimValues, and the listener and updateAttributeValuesEditor read
	 * both at the same position, so any insertion into one must be mirrored in the other.
	 */
	private HyperLinkCombo m_AttributeValuesEditor = null;
	private HyperLinkCombo m_AttributeOpEditor = null;

	// Vector contains MDAttribute
	private Vector m_vAttributes = null;

	// attribute range dim members
	private Vector m_AttributeDimValues = null;

	/**
	 * Holds two entries, built by updateResources. The step's operator value is an index into this
	 * array, and the operator combo's selected index is written back as that value.
	 */
	private static OperatorDisplay[] m_AttributeOpList = null;

	// UI locale
	private static Locale m_locale = null;

	// UI specific fields
	private static String m_strAttributeOrder = null;

	// UI changable fields
	protected static String m_strAttribute = null;
	/**
	 * Placeholders shown when the step has no attribute or no values; getFieldDesc also returns
	 * them as the descriptions in those cases.
	 */
	protected static String m_strAttributeValue = null;

	/**
	 * Static resources are reloaded only when areResourcesUpdated reports false for the stored
	 * locale and order string. The locale is then recorded, so later instances with the same
	 * locale skip the reload.
	 */
	public AttributeStepView(QueryBuilder queryBuilder) {
		super(queryBuilder);
		if (!areResourcesUpdated(m_locale, m_queryBuilder.getLocale(),
				m_strAttributeOrder)) {
			updateResources();
			m_locale = m_queryBuilder.getLocale();
		}
		// Register the field names for the abstract step.
		registerField(ATTRIBUTE);
		registerField(OPERATOR);
		registerField(ATTR_VALUE);
	}

	/**
	 * Rebuilds every static localized string and the operator array; because these are shared
	 * statics, a call changes them for all instances.
	 */
	public static void updateResources() {
		m_strAttributeOrder = QueryBuilder.getIntlString("orderAttribute"); //$NON-NLS-1$

		String symbolEquals = QueryBuilder.getIntlString("attributeOpSymbol0"); //$NON-NLS-1$
		String symbolNotEqual = QueryBuilder.getIntlString("attributeOpSymbol1"); //$NON-NLS-1$
		String descEquals = QueryBuilder
				.getIntlString("attributeOpSymbolAndDesc0"); //$NON-NLS-1$
		String descNotEqual = QueryBuilder
				.getIntlString("attributeOpSymbolAndDesc1"); //$NON-NLS-1$
		OperatorDisplay opDisplay1 = new OperatorDisplay(symbolEquals,
				descEquals);
		OperatorDisplay opDisplay2 = new OperatorDisplay(symbolNotEqual,
				descNotEqual);

		// The array order fixes the operator index: 0 is the equals entry and 1 the not-equal
		// entry.
		m_AttributeOpList = new OperatorDisplay[] { opDisplay1, opDisplay2 };

		m_strAttribute = QueryBuilder.getIntlString("strAbstractAttribute"); //$NON-NLS-1$
		m_strAttributeValue = QueryBuilder
				.getIntlString("strAbstractAttrValue"); //$NON-NLS-1$
	}

	// ################## StepView methods
	@Override
	public JPanel getOptionsPnl() {
		// This step type supplies no options panel.
		return null;
	}

	// ################## AttributeStepView methods
	@Override
	protected void initConditionControls() {
		super.initConditionControls();

		m_AttributeEditor = new HyperLinkCombo();
		m_AttributeEditor.setRenderer(new MDObjectHyperComboRenderer(
				m_AttributeEditor, m_queryBuilder));
		// The operator combo holds the shared OperatorDisplay instances, which lets
		// updateAttributeOpEditor select an entry by passing the same object.
		m_AttributeOpEditor = new HyperLinkCombo(m_AttributeOpList);
		m_AttributeValuesEditor = new HyperLinkCombo();

		// Set the name
		m_AttributeEditor
				.setName("QueryBuilder_AttributeStepView_Attributes_ComboBox"); //$NON-NLS-1$
		m_AttributeOpEditor
				.setName("QueryBuilder_AttributeStepView_Operators_ComboBox"); //$NON-NLS-1$
		m_AttributeValuesEditor
				.setName("QueryBuilder_AttributeStepView_AttributeValues_ComboBox"); //$NON-NLS-1$

		// Add listener
		ComboListener comboListener = new ComboListener();
		// One listener instance serves all three combos and tells them apart by the event source.
		m_AttributeEditor.addItemListener(comboListener);
		m_AttributeOpEditor.addItemListener(comboListener);
		m_AttributeValuesEditor.addItemListener(comboListener);

		// register combo boxes on panel for lookups
		registerControl(ATTRIBUTE, m_AttributeEditor);
		registerControl(OPERATOR, m_AttributeOpEditor);
		registerControl(ATTR_VALUE, m_AttributeValuesEditor);
	}

	@Override
	protected void updateControls() {
		// Order matters: the attribute combo is filled first, then the values, whose source
		// depends on the step's attribute, and the operator last.
		super.updateControls();
		// attributes
		// attribute values
		// operation
		initAttributeEditor();
		// Passing false keeps the step's stored values rather than resetting them to the first
		// list entry.
		initAttributeValuesEditor(false);
		updateAttributeOpEditor();
		m_hierLevelComp.setMoreEnabled(hasLevels());
	}

	@Override
	protected String getConditionOrder() {
		return m_strAttributeOrder;
	}

	@Override
	protected String getStepDescription() {
		return QueryBuilder.getIntlString("introAttributeDlg"); //$NON-NLS-1$
	}

	/**
	 * Selects the combo entry whose string equals the attribute's description from getFieldDesc.
	 * If no entry matches, the selection is left as it was, but the description is still updated.
	 */
	protected void updateAttributeEditor() {
		AttributeStep as = (AttributeStep) m_step;
		String attributeID = as.getAttribute();
		if (attributeID == null) {
			m_AttributeEditor.setSelectedItemSilently(m_strAttribute);

			// update description
			updateFieldDesc(ATTRIBUTE, attributeID);
		} else {
			String attribute = getFieldDesc(ATTRIBUTE, m_step);
			int index = Utils.indexOfString(m_AttributeEditor, attribute);
			if (index >= 0) {
				m_AttributeEditor.setSelectedIndexSilently(index);
			}
			updateFieldDesc(ATTRIBUTE, attribute);
		}
	}

	/**
	 * Fills the values combo and then syncs its selection with the step. With no attribute the
	 * list holds only the placeholder. Otherwise up to 10 values are requested, from the range
	 * dimension's default hierarchy or from the attribute itself, and the "more" entry is
	 * appended. The time flag is true after an attribute change, when the step's values are reset
	 * to the first fetched entry.
	 */
	protected void initAttributeValuesEditor(boolean time) {
		m_AttributeDimValues = new Vector();
		AttributeStep as = (AttributeStep) m_step;
		String attributeID = as.getAttribute();
		if (attributeID == null) {
			m_AttributeDimValues.addElement(m_strAttributeValue);
		} else {
			MDDimension dim = getAttributeRangeDimensionObject(attributeID);
			// A range dimension whose unique ID is null or empty is handled like no range
			// dimension.
			String attrRangeDim = dim != null ? dim.getUniqueID() : null;
			if (attrRangeDim != null && attrRangeDim.length() > 0) {
				String hierId = null;
				try {
					if (dim.getDefaultHierarchy() != null) {
						hierId = dim.getDefaultHierarchy().getUniqueID();
					}
				} catch (Exception e) {
					// ignored; hierarchy stays unset
				}
				m_AttributeDimValues = m_queryBuilder.getAvailableQueryAccess()
						.getValues(
								attrRangeDim,
								hierId,
								10,
								m_metadataManager,
								m_queryBuilder.getDisplayMemberLabelType());
			} else {
				// Without a range dimension, values come from the attribute itself, scoped by the
				// step's dimension and hierarchy names and the attribute's owner property.
				MDAttribute mdAttr = null;
				try {
					MDDimension mdDimension = m_metadataManager
							.getDimensionByUniqueID(m_step.getDimension());
					String dimensionName = mdDimension == null ? null
							: mdDimension.getName();
					MDHierarchy mdHierarchy = m_metadataManager
							.getHierarchyByUniqueID(m_step.getHierarchy());
					String hierarchyName = mdHierarchy == null ? null
							: mdHierarchy.getName();
					mdAttr = m_metadataManager
							.getAttributeByUniqueID(as.getAttribute());
					m_AttributeDimValues = QueryBuilderUtils
							.getAttributeValues(
									m_queryBuilder.getMetadataManager(),
									10,
									mdAttr.getStrPropertyValue("owner"), //$NON-NLS-1$
									dimensionName, hierarchyName, mdAttr,
									m_queryBuilder.getErrorHandler());
				} catch (MetadataManagerException e) {
					// On failure the list stays the empty vector created above, so only the "more"
					// entry follows.
					m_queryBuilder.getErrorHandler().error(e,
							this.getClass().getName(),
							"initAttributeValuesEditor"); //$NON-NLS-1$
				}
			}

			if (!time) {
				Vector values = as.getAttributeValues();
				if (values != null) {
					// A single stored value that is absent from the fetched list is inserted at
					// the top, converted to a DimensionMember when the range dimension knows it,
					// so updateAttributeValuesEditor can find and select it.
					if (values.size() == 1
							&& Utils.indexOfString(m_AttributeDimValues,
									values.firstElement().toString()) == -1) {
						// selected value is not in the list yet, put it on top
						m_AttributeDimValues.insertElementAt(
								getAttributeValue(values.firstElement()), 0);

					} else if (values.size() > 1) {
						// Several stored values are wrapped in a MemberStep inside an ObjectCache
						// with a comma description and placed at index 0. Any earlier ObjectCache
						// there is replaced, so at most one multi-value entry exists.
						MemberStep ms = new MemberStep(null, values);
						String displayValue = getAttributeValues(
								(AttributeStep) m_step, values);
						ObjectCache value = new ObjectCache(ms, displayValue);
						Object obj = m_AttributeDimValues.firstElement();
						if (obj != null && obj instanceof ObjectCache) {
							m_AttributeDimValues.removeElementAt(0);
						}
						m_AttributeDimValues.insertElementAt(value, 0);
					}
				}
			}
			// Appended after all insertions, which keeps the "more" entry last.
			m_AttributeDimValues.addElement(m_strMore);
		}
		m_AttributeValuesEditor.setItems(m_AttributeDimValues);

		// Default the step's values to the first entry of the list.
		if (time) {
			// Example: after a new attribute is chosen and the list starts with DimensionMember m,
			// the step's values become [m's member ID]. A String first entry is stored as it is.
			if (m_AttributeDimValues != null && m_AttributeDimValues.size() > 0) {
				Vector memberIDs = new Vector();
				Object obj = m_AttributeDimValues.firstElement();
				if (obj instanceof DimensionMember) {
					memberIDs.addElement(((DimensionMember) obj)
							.getDimMemberID());
				} else if (obj instanceof String) {
					memberIDs.addElement((String) obj);
				}

				as.setAttributeValues(memberIDs);
			}
		}
		updateAttributeValuesEditor();
	}

	/**
	 * Chooses the combo index for the step's values. Several values map to index 0, where
	 * initAttributeValuesEditor put their ObjectCache. A single value maps to the entry whose
	 * string matches it, or to nothing if it is absent. With no values the placeholder is
	 * selected.
	 */
	protected void updateAttributeValuesEditor() {
		AttributeStep as = (AttributeStep) m_step;
		Vector attributeValues = as.getAttributeValues();
		if (attributeValues != null && !attributeValues.isEmpty()) {
			int valuesIndex = -1;
			if (attributeValues.size() > 1) {
				valuesIndex = 0;
			} else {
				String attributeValue = attributeValues.firstElement()
						.toString();
				valuesIndex = Utils.indexOfString(m_AttributeValuesEditor,
						attributeValue);
			}

			if (valuesIndex >= 0) {
				m_AttributeValuesEditor.setSelectedIndexSilently(valuesIndex);

				// Reads the same index from m_AttributeDimValues, relying on the combo and the
				// vector sharing their order. An ObjectCache there matches neither branch and
				// leaves the description unchanged.
				Object obj = m_AttributeDimValues.elementAt(valuesIndex);
				if (obj instanceof DimensionMember) {
					updateFieldDesc(ATTR_VALUE, getAttributeValues(
							((DimensionMember) obj).getDimMemberID()));
				} else if (obj instanceof String) {
					updateFieldDesc(ATTR_VALUE,
							getAttributeValues((String) obj));
				}
			}
		} else {
			m_AttributeValuesEditor.setSelectedItemSilently(m_strAttributeValue);
			updateFieldDesc(ATTR_VALUE, m_strAttributeValue);
		}
	}

	
	/**
	 * Any exception, including a metadata failure, is swallowed and returned as null, which
	 * callers treat as no range dimension.
	 */
	protected MDDimension getAttributeRangeDimensionObject(String attrID) {
		try {
			MDAttribute mdAttr = m_metadataManager
					.getAttributeByUniqueID(attrID);
			if (mdAttr == null) {
				return null;
			}
			return mdAttr.getRangeDimension();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Callers test the result for null and for zero length, and both mean the attribute has no
	 * range dimension.
	 */
	protected String getAttributeRangeDimension(String attrID) {
		String attrRangeDim = ""; //$NON-NLS-1$
		MDDimension attrDim = getAttributeRangeDimensionObject(attrID);
		if (attrDim != null) {
			attrRangeDim = attrDim.getUniqueID();
		}
		return attrRangeDim;
	}

	/**
	 * Called after a new attribute is chosen; true resets the step's values to the new list's
	 * first entry.
	 */
	protected void attributeChanged() {
		initAttributeValuesEditor(true);
	}

	/**
	 * Builds the display text for a field key from the step passed in, which need not be m_step.
	 * Unknown keys are handled by the base class.
	 */
	protected String getFieldDesc(String name, Step step) {
		String fieldDesc = null;
		AttributeStep as = (AttributeStep) step;
		// get fields from step to construct descriptions
		if (name.equals(ATTRIBUTE)) {
			String attribute = as.getAttribute();
			if (attribute == null) {
				fieldDesc = m_strAttribute;
			} else {
				fieldDesc = attribute;
				// The raw attribute ID is the fallback. It is replaced by the label of a filtered
				// attribute with the same unique ID, and because the loop does not stop, the last
				// match wins.
				try {
					MDDimension mdDimension = m_metadataManager
							.getDimensionByUniqueID(as.getDimension());
					if (mdDimension != null) {
						MDAttribute[] attrs = QueryBuilderUtils
								.getFilteredAttributes(mdDimension, m_queryBuilder.getErrorHandler());
						if (attrs != null) {
							for (int i = 0; i < attrs.length; i++) {
								if (attrs[i].getUniqueID().equals(attribute)) {
									fieldDesc = attrs[i].toString(m_queryBuilder
											.getDisplayLabelType());
								}
							}
						}
					}
				} catch (MetadataManagerException e) {
					m_queryBuilder.getErrorHandler().error(e, this.getClass().getName(),
							"getFieldDesc"); //$NON-NLS-1$
				}
			}
		} else if (name.equals(OPERATOR)) {
			// The operator index selects the entry in the OperatorDisplay
			// array.
			int index = as.getAttributeOp();
			// An index past the end of the operator list leaves the description null.
			if (index < m_AttributeOpList.length) {
				OperatorDisplay disp = m_AttributeOpList[index];
				fieldDesc = disp.getSymbol();
			}
		} else if (name.equals(ATTR_VALUE)) {
			Vector attrValuesVector = as.getAttributeValues();
			if (attrValuesVector == null || attrValuesVector.isEmpty()) {
				fieldDesc = m_strAttributeValue;
			} else {
				fieldDesc = getAttributeValues(as, attrValuesVector);
			}
		} else
			fieldDesc = super.getFieldDesc(name, step);

		return fieldDesc;
	}

	/**
	 * Selects the shared OperatorDisplay at the step's operator index and records its symbol as
	 * the description.
	 */
	protected void updateAttributeOpEditor() {
		// update operator combo
		AttributeStep as = (AttributeStep) m_step;
		int opIndex = as.getAttributeOp();
		OperatorDisplay opDisp = m_AttributeOpList[opIndex];
		m_AttributeOpEditor.setSelectedItemSilently(opDisp);
		updateFieldDesc(OPERATOR, opDisp.getSymbol());

	}

	protected String getTitleForDlg() {
		return QueryBuilder.getIntlString("titleAttributeDlg"); //$NON-NLS-1$
	}

	/**
	 * A SELECTED event on any combo updates the matching step field and its description;
	 * DESELECTED events are ignored.
	 */
	private class ComboListener implements ItemListener {
		// ################## ItemListener methods

		public void itemStateChanged(java.awt.event.ItemEvent e) {
			// Only react to newly selected items
			if (e.getStateChange() == ItemEvent.SELECTED) {
				HyperLinkCombo combo = (HyperLinkCombo) e.getSource();
				Object item = e.getItem();
				String itemDesc = item.toString();
				int index = combo.getSelectedIndex();
				// Lookup the corresponding object in the vectors.
				if (combo.equals(m_AttributeEditor)
						&& m_vAttributes.elementAt(index) instanceof MDAttribute) {
					// The placeholder string at index 0 fails the instanceof test, so choosing it
					// changes nothing.
					MDAttribute mdAttr = (MDAttribute) (m_vAttributes
							.elementAt(index));
					// set attribute id on step object
					((AttributeStep) m_step).setAttribute(mdAttr.getUniqueID());
					// Reloads the values list for the new attribute and resets the step's values
					// before the description is set.
					attributeChanged();
					// update field descriptions
					updateFieldDesc(
							ATTRIBUTE,mdAttr.toString(m_queryBuilder.getDisplayLabelType()));

				} else if (combo.equals(m_AttributeValuesEditor)) {
					Vector attrValues = new Vector();
					// A multi-value entry carries a MemberStep whose members become the new
					// values.
					if (item instanceof ObjectCache) {
						Object obj = ((ObjectCache) item).getObject();
						if (obj instanceof MemberStep) {
							attrValues = ((MemberStep) obj).getMembers();
						} else if (obj instanceof String) {
							attrValues.addElement((String) obj);
						}
					} else if (itemDesc.equals(m_strMore)) {
						// The wait cursor stays on while the dialog and its queries run.
						Utils.setParentWindowCursor(combo,
								Frame.WAIT_CURSOR);
						MemberStep list = runValuesQueryBuilder(combo);
						Utils.setParentWindowCursor(combo, Frame.DEFAULT_CURSOR);
						if (list != null) {
							// For several chosen members, an ObjectCache is placed at index 0 of
							// both the combo and m_AttributeDimValues, replacing an earlier one in
							// each, so the two stay aligned.
							if (list.getMemberCount() > 1) {
								itemDesc = getAttributeValues(
										(AttributeStep) m_step,
										list.getMembers());
								ObjectCache value = new ObjectCache(list,
										itemDesc);
								Object itemAt = combo.getItemAt(0);
								if (itemAt != null && itemAt instanceof ObjectCache) {
									combo.removeItemAt(0);
								}
								combo.insertItemAt(value, 0);
								Object obj = m_AttributeDimValues
										.firstElement();
								if (obj != null && obj instanceof ObjectCache) {
									m_AttributeDimValues.removeElementAt(0);
								}
								m_AttributeDimValues.insertElementAt(value, 0);
								attrValues = list.getMembers();
								// update combo box
								combo.setSelectedIndexSilently(0);
							} else if (list.getMemberCount() == 1) {
								// A single chosen member not yet listed is inserted after any
								// ObjectCache at index 0, or at the top otherwise. attrValues
								// stays empty here, so this branch does not write the step itself,
								// and it selects with the call that lacks the Silently suffix.
								String newV = list.getFirstMember();

								int posi = Utils.indexOfString(combo, newV);
								if (posi == -1) {
									String name = newV;
									Object valueObj = getAttributeValue(name);
									if (valueObj != null) {
										Object obj = m_AttributeDimValues
												.firstElement();
										if (obj != null
												&& obj instanceof ObjectCache) {
											m_AttributeDimValues
													.insertElementAt(valueObj,
															1);
										} else {
											m_AttributeDimValues
													.insertElementAt(valueObj,
															0);
										}
										combo.setSelectedIndex(Utils.indexOf(
												combo, valueObj));
									}
								} else if (posi >= 0) {
									// An already listed member is selected, and its member ID, or
									// its text, becomes the value.
									combo.setSelectedIndexSilently(posi);

									Object obj = m_AttributeDimValues
											.elementAt(posi);
									itemDesc = obj.toString();
									if (obj instanceof DimensionMember) {
										attrValues.addElement(((DimensionMember) obj)
												.getDimMemberID());
									} else {
										attrValues.addElement(itemDesc);
									}
								}
							}
						} else {
							// did not select values from dialog, restore ui
							// state
							combo.restore();
						}
					} else if (index > -1
							&& index < m_AttributeDimValues.size()) {
						// Ordinary entries map by index: a DimensionMember contributes its member
						// ID and a String contributes itself.
						Object obj = m_AttributeDimValues.elementAt(index);
						if (obj instanceof DimensionMember) {
							attrValues.addElement(((DimensionMember) obj)
									.getDimMemberID());
						} else if (obj instanceof String){
							attrValues.addElement((String) obj);
						}
					}

					// Nothing is written when no value was resolved, for example after a cancelled
					// dialog.
					if (attrValues.size() > 0) {
						// Set the values.
						((AttributeStep) m_step)
								.setAttributeValues(attrValues);

						// update field descriptions
						updateFieldDesc(ATTR_VALUE, itemDesc);
					}
				} else if (combo.equals(m_AttributeOpEditor)) {
					((AttributeStep) m_step).setAttributeOp(index);
					if (item instanceof OperatorDisplay) {
						updateFieldDesc(OPERATOR,
								((OperatorDisplay) item).getSymbol());
					}
				}

				// Only hyperlink-style combos regenerate the step description.
				if (combo.isHyperLink()) {
					generateDesc();
				}
				return;
			}
		}
	}

	/**
	 * Turns value IDs into a comma-delimited description, passing the limit 3 to DataUtils. With a
	 * range dimension, the IDs are first resolved to its members to get their display labels;
	 * otherwise the raw values are joined. Returns null for a null step.
	 */
	private String getAttributeValues(AttributeStep step, Vector attributeValues) {
		String desc = null;
		if (step != null) {
			String attrRangeDim = getAttributeRangeDimension(step
					.getAttribute());
			if (attrRangeDim != null && attrRangeDim.length() > 0) {
				Vector vm = QueryBuilderUtils.getDimMembers(
						m_queryBuilder.getAvailableQueryAccess(),
						attrRangeDim, null, attributeValues, null,
						m_queryBuilder.getDisplayMemberLabelType(),
						m_queryBuilder.getQuery(), m_queryBuilder
								.getMetadataManager(), m_queryBuilder.getErrorHandler());
				desc = DataUtils.getCommaDelimitedString(vm, 3);
			} else {
				desc = DataUtils.getCommaDelimitedString(attributeValues, 3);
			}
		}
		return desc;
	}

	/**
	 * Looks up a member by name in the current attribute's range dimension; returns null when
	 * there is no range dimension or no match.
	 */
	private DimensionMember getDimensionMember(String name) {
		DimensionMember dm = null;
		String attrRangeDim = getAttributeRangeDimension(((AttributeStep) m_step)
				.getAttribute());
		if (attrRangeDim != null && attrRangeDim.length() > 0) {
			dm = QueryBuilderUtils.getDimMember(m_queryBuilder
					.getAvailableQueryAccess(), attrRangeDim, null, name, null,
					m_queryBuilder.getDisplayMemberLabelType(), m_queryBuilder
							.getQuery(), m_queryBuilder.getMetadataManager(),
					m_queryBuilder.getErrorHandler());
		}
		return dm;
	}

	/**
	 * Returns the matching DimensionMember when one exists and otherwise the value unchanged, so
	 * the values list can mix members and strings.
	 */
	private Object getAttributeValue(Object value) {
		if (value != null) {
			DimensionMember dim = getDimensionMember(value.toString());
			if (dim != null) {
				return dim;
			}
		}
		return value;
	}

	/**
	 * Returns the member's string form when the member is found, otherwise the name itself.
	 */
	private String getAttributeValues(String name) {
		DimensionMember dim = getDimensionMember(name);
		if (dim != null) {
			return dim.toString();
		}
		return name;
	}

	/**
	 * Loads the filtered attributes of the step's dimension into m_vAttributes and the combo. With
	 * no dimension or a null attribute array, the combo is left untouched. The placeholder goes at
	 * index 0 only while the step has no attribute.
	 */
	private void initAttributeEditor() {
		m_vAttributes = new Vector();
		try {
			MDDimension mdDimension = m_metadataManager
					.getDimensionByUniqueID(m_step.getDimension());
			if (mdDimension != null) {
				MDAttribute[] attrs = QueryBuilderUtils.getFilteredAttributes(
						mdDimension, m_queryBuilder.getErrorHandler());
				if (attrs != null) {
					for (int i = 0; i < attrs.length; i++) {
						m_vAttributes.addElement(attrs[i]);
					}
					if (((AttributeStep) m_step).getAttribute() == null) {
						m_vAttributes.insertElementAt(m_strAttribute, 0);
					}
					m_AttributeEditor.setItems(m_vAttributes);

					updateAttributeEditor();
				}
			}
		} catch (MetadataManagerException e) {
			m_queryBuilder.getErrorHandler().error(e,
					this.getClass().getName(), "initAttributeEditor"); //$NON-NLS-1$
		}
	}

	/**
	 * Returns the singular title for single selection and the plural title for any other mode.
	 */
	private String getDialogTitle(int selectionMode) {
		if (selectionMode == ListSelectionModel.SINGLE_SELECTION) {
			return QueryBuilder.getIntlString("selectValue"); //$NON-NLS-1$
		} else {
			return QueryBuilder.getIntlString("selectValues"); //$NON-NLS-1$
		}
	}

	/**
	 * Opens the member list dialog for the current attribute and returns the confirmed selection,
	 * or null on any other result. With a range dimension, the list uses its default hierarchy;
	 * otherwise MyDataAccess serves the attribute's values from memory. The query access created
	 * here is released before the method returns.
	 */
	private MemberStep runValuesQueryBuilder(Component parent) {
		MemberStep ms = null;
		// Call up the QueryAccess query builder.

		MDDimension attrDim = getAttributeRangeDimensionObject(((AttributeStep) m_step)
				.getAttribute());
		String attrRangeDim = null;
		String hierId = null;
		if (attrDim != null) {
			attrRangeDim = attrDim.getUniqueID();
			try {
				if (attrDim.getDefaultHierarchy() != null) {
					hierId = attrDim.getDefaultHierarchy().getUniqueID();
				}
			} catch (Exception e) {
				// ignored; hierarchy stays unset
			}
		}

		QueryAccessUtilities qaUtilities = new QueryAccessUtilities(
				m_queryBuilder.getQueryContext().createQueryAccess(), null,
				m_queryBuilder.getErrorHandler());
		QueryAccessAttributeModel model = new QueryAccessAttributeModel(
				qaUtilities, attrRangeDim, hierId, m_queryBuilder
						.getMetadataManager());

		if (attrDim == null) {
			MyDataAccess myData = new MyDataAccess();
			model.setData(myData);
		}
		
		AttributeListDialog dlg = null;
		// The dialog's owner is the query builder's container when that is a Dialog or a Frame,
		// and none otherwise.
		if (m_queryBuilder.getContainer() instanceof Dialog) {
			dlg = new AttributeListDialog((Dialog) m_queryBuilder
					.getContainer(), model, parent, true);
		} else {
			if (m_queryBuilder.getContainer() instanceof Frame) {
				dlg = new AttributeListDialog((Frame) m_queryBuilder
						.getContainer(), model, parent, true);
			} else {
				dlg = new AttributeListDialog((Frame) null, model, parent, true);
			}
		}

		dlg.setHelpProvider(m_queryBuilder.getHelpProvider());
		dlg.getDimensionListPanel().setLabelType(
				m_queryBuilder.getDisplayMemberLabelType());
		dlg.getDimensionListPanel().setDisplayLabelType(
				m_queryBuilder.getDisplayLabelType());
		HierLevelComponent hlc = dlg.getDimensionListPanel()
				.getHierLevelComponent();
		if (hlc != null) {
			hlc.setDisplayLabelType(m_queryBuilder.getDisplayLabelType());
		}
		dlg.getDimensionListPanel().setMemberLabel(getMemberLabel());

		dlg.setDialogTitle(getDialogTitle(dlg.getDimensionListPanel()
				.getDimensionList().getSelectionMode()));
		dlg.setLocale(m_queryBuilder.getLocale());
		// Preselects the step's current values in the list.
		Vector attrValues = ((AttributeStep) m_step).getAttributeValues();
		if (attrValues != null)
			dlg.getDimensionListPanel().setSelectedItems(attrValues);
		int flag = dlg.display();

		// 0: dialog confirmed
		if (flag == 0) {
			ms = dlg
					.getSelectedMembersUsingDataAccess(model.getDataAccess());
		}
		qaUtilities.getQueryAccess().release();
		return ms;
	}

	/**
	 * A dialog subclass whose only change is a fixed help context ID.
	 */
	private class AttributeListDialog extends DimensionListDialog {

		public AttributeListDialog(Dialog parent,
				QueryAccessDimensionModel model, Component reference,
				boolean establishHierarchies) {
			super(parent, model, reference, establishHierarchies);
		}

		public AttributeListDialog(Frame parent,
				QueryAccessDimensionModel model, Component reference,
				boolean establishHierarchies) {
			super(parent, model, reference, establishHierarchies);
		}

		public AttributeListDialog(QueryAccessDimensionModel model,
				Component reference, boolean establishHierarchies) {
			super(model, reference, establishHierarchies);
		}

		public AttributeListDialog(QueryAccessDimensionModel model,
				Component reference) {
			super(model, reference);
		}

		public String getHelpContextID() {
			return "oracle.dss.datautil.gui.dimensionList.DimensionListDialog";
		}
	}

	/**
	 * A minimal data access over the attribute's values, used when there is no range dimension.
	 * Only the sibling count, the "value" metadata and member search are implemented; other calls
	 * go to DataAccessAdapter.
	 */
	private class MyDataAccess extends DataAccessAdapter {

		private Vector m_values = null;

		public MyDataAccess() {
		}

		/**
		 * The count is the size of the lazily loaded list, or 0 when the list could not be loaded.
		 */
		public int getMemberSiblingCount(int edge, int[] slices, int layer)
				throws EdgeOutOfRangeException, LayerOutOfRangeException,
				SliceOutOfRangeException {
			if (getValues() != null) {
				return getValues().size();
			}
			return 0;
		}

		public Object getMemberMetadata(int edge, int[] slices, int layer,
				int member, String property) throws EdgeOutOfRangeException,
				LayerOutOfRangeException, SliceOutOfRangeException {
			if ("value".equals(property)) { //$NON-NLS-1$
				return getValues().elementAt(member).toString();
			}
			return null;
		}

		/**
		 * The first slice entry is used as the index where the search starts.
		 */
		public int findMember(int edge, int[] slices, int layer, String start,
				String property, int dir) throws EdgeOutOfRangeException,
				LayerOutOfRangeException, SliceOutOfRangeException {
			return findAttribute(start, dir, slices[0]);
		}

		/**
		 * A linear search from startEnd in which the dir bits set direction, case folding and
		 * match mode. Example: values [Red, Blue, Rose], start "ro", dir 0x84, startEnd 0. Both
		 * sides are upper-cased, the prefix test fails at 0 and 1 and succeeds at 2, so the result
		 * is 2. The result is -1 when nothing matches or no values exist.
		 */
		protected int findAttribute(String startString, int dir, int startEnd) {
			int nReturn = -1;
			boolean forward = true;
			int startCount = startEnd;
			int inc = 1;
			Vector contents = getValues();

			if (contents != null) {
				int cnt = contents.size();

				// Out-of-range start values default to 0
				if (startCount < 0 || startCount > cnt) {
					startCount = 0;
				}

				// Flag 0x100 searches backwards
				if ((dir & 0x100) != 0) {
					forward = false;
					inc = -1;
				}

				String search = null;
				// Flag 0x80 compares case-insensitively
				if ((dir & 0x80) != 0) {
					search = startString.toUpperCase();
				} else {
					search = startString;
				}

				// Search the attribute members for the startString
				for (int i = startCount; !forward && i >= 0 || forward
						&& i < cnt; i += inc) {
					String compare;
					compare = (String) contents.get(i);
					if ((dir & 0x80) != 0) {
						compare = compare.toUpperCase();
					}
					if (_compareStrings(search, compare, dir)) {
						nReturn = i;
						break;
					}
				}
			}
			return nReturn;
		}

		/**
		 * Match bits have a priority: contains beats prefix, and prefix beats suffix.
		 */
		private boolean _compareStrings(String start, String compare, int dir) {
			boolean bRtn = false;
			// Check for null
			if (compare == null) {
				return false;
			}

			// Flags: 2 contains, 4 prefix, 8 suffix, otherwise exact match
			if ((dir & 2) > 0) {
				bRtn = (compare.indexOf(start) > -1);
			} else if ((dir & 4) > 0) {
				bRtn = compare.startsWith(start);
			} else if ((dir & 8) > 0) {
				bRtn = compare.endsWith(start);
			} else {
				bRtn = compare.equals(start);
			}

			return bRtn;
		}

		/**
		 * Loaded once on first use and cached; a failed load leaves the field null, so the next
		 * call tries again. Passes -1 as the limit, unlike the 10 used when filling the combo.
		 */
		private Vector getValues() {
			if (m_values == null) {
				try {
					MDDimension mdDimension = m_metadataManager
							.getDimensionByUniqueID(m_step.getDimension());
					String dimensionName = mdDimension == null ? null
							: mdDimension.getName();
					MDHierarchy mdHierarchy = m_metadataManager
							.getHierarchyByUniqueID(m_step.getHierarchy());
					String hierarchyName = mdHierarchy == null ? null
							: mdHierarchy.getName();
					MDAttribute mdAttribute = m_metadataManager
							.getAttributeByUniqueID(((AttributeStep) m_step)
									.getAttribute());
					m_values = QueryBuilderUtils.getAttributeValues(
							m_queryBuilder.getMetadataManager(), -1, mdAttribute.getStrPropertyValue("owner"), //$NON-NLS-1$
							dimensionName, hierarchyName, mdAttribute,
							m_queryBuilder.getErrorHandler());
				} catch (MetadataManagerException e) {
					m_queryBuilder.getErrorHandler().error(e,
							this.getClass().getName(), "getValues"); //$NON-NLS-1$
				}
			}
			return m_values;
		}
	}

	/**
	 * Formats the localized members-label pattern with the attribute's display label; returns null
	 * when the attribute is not found or the lookup fails.
	 */
	private String getMemberLabel() {
		String attr = ((AttributeStep) m_step).getAttribute();
		MDAttribute mdAttr = null;
		try {
			mdAttr = m_metadataManager.getAttributeByUniqueID(attr);
		} catch (MetadataManagerException e) {
			m_queryBuilder.getErrorHandler().error(e,
					this.getClass().getName(), "getMemberLabel"); //$NON-NLS-1$
		}
		if (mdAttr != null) {
			String lable = mdAttr.toString(m_queryBuilder.getDisplayLabelType());
			Object[] args = { lable };
			return new MessageFormat(QueryBuilder
					.getIntlString("attributeMembersLabel")) //$NON-NLS-1$
					.format(args);
		} else {
			return null;
		}
	}

	/**
	 * A dimension model whose setData forwards to setDataAccess, which lets runValuesQueryBuilder
	 * install MyDataAccess.
	 */
	private class QueryAccessAttributeModel extends QueryAccessDimensionModel {

		public QueryAccessAttributeModel(QueryAccessUtilities qaUtilities,
				String dimension, String hier, MetadataManager metadataManager) {
			super(qaUtilities, dimension, hier, null, metadataManager);
		}

		public void setData(DataAccess data) {
			setDataAccess(data);
		}
	}
}
