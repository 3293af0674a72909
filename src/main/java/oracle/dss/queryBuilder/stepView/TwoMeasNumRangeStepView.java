/*
 * Edits a step that compares two measures within a range, using a combo of two localized range
 * operators and a number field with a percent toggle for the offset. Localized strings are static
 * and shared by every instance. initConditionControls builds the widgets, and updateControls
 * copies the step's operator, offset and percent flag into them. The listeners write user edits
 * back into the step and then regenerate the description. validateRange is the one check behind
 * the Enter key, the field's own validation, focus loss and dialog validation.
 */
package oracle.dss.queryBuilder.stepView;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.JOptionPane;

import oracle.bali.ewt.text.NumberTextField;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.gui.hierLevel.HyperLinkCombo;
import oracle.dss.datautil.gui.hierLevel.HyperLinkField;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.Step;
import oracle.dss.selection.step.TwoMeasNumRangeStep;
import oracle.dss.util.gui.BIJOptionPane;

public class TwoMeasNumRangeStepView extends TwoMeasConditionStepView
{
	/**
	 * Field keys passed to registerField, registerControl, getFieldDesc and updateFieldDesc to
	 * tell the operator and number fields apart.
	 */
	public static final String RANGE_OPERATOR = "WITHIN";
	public static final String RANGE_NUM = "15";
	/**
	 * The cached locale and the strings below are static, so one load serves every view until the
	 * builder's locale changes.
	 */
	private static Locale m_locale = null;
	private static String m_strTwoMeasNumRangeOrder = null;
	private static String[] m_rangeOpItems = null;
	private static String m_strStepDesc = null;
	private HyperLinkCombo m_rangeOpEditor;
	private HyperLinkField m_rangeNumEditor;
	private NumberTextField m_numberEditor;

	private NumberFormat m_numberFormat;
	public TwoMeasNumRangeStepView(QueryBuilder qb)
	{
		super(qb);
		// Strings are reloaded only when areResourcesUpdated reports false. The locale is then
		// recorded so later views built for the same locale skip the reload.
		if(!areResourcesUpdated(m_locale, m_queryBuilder.getLocale(), m_strTwoMeasNumRangeOrder))
		{
			updateResources();
			m_locale = m_queryBuilder.getLocale();
		}	
		registerField(RANGE_OPERATOR);
		registerField(RANGE_NUM);
		// Grouping is off and fraction digits are unbounded, so in a US locale an offset of
		// 1234.5678 prints as "1234.5678" rather than the default "1,234.568".
		m_numberFormat = NumberFormat.getInstance(m_queryBuilder.getLocale());
		m_numberFormat.setGroupingUsed(false);
		m_numberFormat.setMaximumFractionDigits(Integer.MAX_VALUE);
	}
	public static void updateResources()
	{
		m_strTwoMeasNumRangeOrder = QueryBuilder.getIntlString("orderTwoMeasNumRange");
		String item1 = QueryBuilder.getIntlString("twoMeasNumRangeOp0");
		String item2 = QueryBuilder.getIntlString("twoMeasNumRangeOp1");
		// The array index doubles as the step's range-operator code: getFieldDesc reads
		// m_rangeOpItems[opCode], and ComboListener writes the selected index back as the code.
		m_rangeOpItems = new String[]{item1, item2};
		m_strStepDesc = QueryBuilder.getIntlString("introTwoMeasNumRangeDlg");
		m_strPercent = QueryBuilder.getIntlString("twoMeasNumRangePercent");
	}
	protected boolean validate()
	{
	    // Superclass checks run first, and the range check is reached only if they pass.
	    if(!super.validate())
	        return false;
	    String invalidVal = validateRange();
	    if (invalidVal.length() > 0)
	    {
	        // On a missing range number the user sees the warning and focus returns to the number
	        // editor, so the dialog stays open.
	        BIJOptionPane.showMessageDialog(m_stepEditDlg, invalidVal,  m_queryBuilder.getTitle(), JOptionPane.WARNING_MESSAGE );
	        m_rangeNumEditor.getEditor().requestFocus();
	        return false;
	    }
	    return true;
	}
	protected void initConditionControls()
	{
		super.initConditionControls();
		m_rangeOpEditor = new HyperLinkCombo(m_rangeOpItems);
		m_rangeOpEditor.setName("QueryBuilder_TwoMeasNumRangeStepView_Operators_ComboBox");
		m_rangeOpEditor.addItemListener(new ComboListener());
		m_numberEditor = new NumberTextField(5);
		m_numberEditor.setName("QueryBuilder_TwoMeasNumRangeStepView_Number_NumberTextField");
		m_numberEditor.setLocale(m_queryBuilder.getLocale());
		m_numberEditor.setDataType(Double.class);
		m_numberEditor.setSigned(false);
		
		// Enter is checked only while the field is shown as a hyperlink. On an invalid entry the
		// warning uses the builder's container as parent when it is a Component, otherwise null,
		// and consuming the event stops Enter from going further.
		m_numberEditor.addKeyListener(new KeyAdapter(){
		    public void keyPressed(KeyEvent keyevent)
		    {
		        if (m_rangeNumEditor.isHyperLink() && keyevent.getKeyCode() == KeyEvent.VK_ENTER)
		        {
		            // If Enter is pressed, validate the entry.
		            String invalidVal = validateRange();
		            if (!invalidVal.isEmpty())
		            {
		            	Component parent = null;
		            	if(m_queryBuilder.getContainer() instanceof Component)
		            		parent = (Component)m_queryBuilder.getContainer();
		                BIJOptionPane.showMessageDialog(parent, invalidVal, m_queryBuilder.getTitle(), JOptionPane.WARNING_MESSAGE);
		                keyevent.consume();
		            }
		        }
		    }
		});

		m_rangeNumEditor = new HyperLinkField(m_numberEditor)
		{
		    // The field is valid only when a range value has been entered.
		    protected boolean validateField()
		    {
		        return (validateRange().length() == 0);
		    }
		};
		m_rangeNumEditor.setName("QueryBuilder_TwoMeasNumRangeStepView_RangeNumber_TextField");
		m_rangeNumEditor.addFieldFocusListener(new FieldListener());
		m_rangeNumEditor.setLocale(m_queryBuilder.getLocale());
		m_rangeNumEditor.setPercentVisible(true);
		
		// Registration ties each widget to its key so the base class can show and describe it.
		registerControl(RANGE_OPERATOR, m_rangeOpEditor);
		registerControl(RANGE_NUM, m_rangeNumEditor);
	}	
	
	protected void updateControls()
	{
		super.updateControls();
		String desc = getFieldDesc(RANGE_OPERATOR, m_step);
		// Setting the item silently keeps ComboListener from firing and writing the same operator
		// back into the step.
		m_rangeOpEditor.setSelectedItemSilently(desc);
		updateFieldDesc(RANGE_OPERATOR, desc);
		Number offset = ((TwoMeasNumRangeStep)m_step).getOffset();
		// With a null offset the field text is left as it was.
		if(offset != null)
			m_rangeNumEditor.setText(m_numberFormat.format(offset.doubleValue()));
		m_rangeNumEditor.setPercent(((TwoMeasNumRangeStep)m_step).isPercent());
		String rangeNumDesc = getFieldDesc(RANGE_NUM, m_step);
		updateFieldDesc(RANGE_NUM, rangeNumDesc);

	}
	protected String getConditionOrder()
	{
		return m_strTwoMeasNumRangeOrder;
	}
	/**
	 * Builds display text per key. An operator code at or beyond the item count gives null. For
	 * the number, an offset of 15 with the percent flag set gives "15" followed by the localized
	 * percent suffix.
	 */
	protected String getFieldDesc(String key, Step step)
	{
		String retVal = null;
		TwoMeasNumRangeStep step2 = (TwoMeasNumRangeStep)step;
		if(key.equals(RANGE_OPERATOR))
		{
			int opCode = step2.getRangeOperator();
			if(opCode < m_rangeOpItems.length)
				retVal = m_rangeOpItems[opCode];
		}
		else if(key.equals(RANGE_NUM))
		{
			Number offset = step2.getOffset();
			if(offset != null)
				retVal = m_numberFormat.format(offset.doubleValue());
			if(step2.isPercent())
				retVal += m_strPercent;
		}
		else
			retVal = super.getFieldDesc(key, step);
		return retVal;
	}
	/**
	 * Determines which measures are applicable to this condition view.
	 *  
	 * @param measType a String representing a measure type
	 * @return whether this measure type should be included in the lists
	 */
	protected boolean isSupportedMeasureType(String measType)
	{
	  return QueryBuilderUtils.isNumeric(measType);
	}

	protected String getStepDescription()
	{
		return m_strStepDesc;
	}
	/**
	 * Only SELECTED events act, so the deselect half of a change is ignored. A rejected operator
	 * code goes to the builder's error handler, yet the field description is still updated.
	 */
	private class ComboListener implements ItemListener
	{
		public void itemStateChanged(ItemEvent ie)
		{
			if(ie.getStateChange() == ItemEvent.SELECTED)
			{
				HyperLinkCombo combo = (HyperLinkCombo)ie.getSource();
				String item = (String)ie.getItem();
				int opCode = combo.getSelectedIndex();
				try{ ((TwoMeasNumRangeStep)m_step).setRangeOperator(opCode); }
				catch(InvalidStepArgException e){ m_queryBuilder.getErrorHandler().error(e, this.getClass().getName(), "itemStateChanged"); }
				updateFieldDesc(RANGE_OPERATOR, item);
				// The full description is regenerated only while the combo is in hyperlink mode.
				if(combo.isHyperLink())
				    generateDesc();
			}
		}
	}
	private class FieldListener extends FocusAdapter
	{
		/**
		 * The event source is cast to NumberTextField, so this listener must be attached to the
		 * number editor.
		 */
		public void focusLost(FocusEvent fe)
		{
			// Only a valid range value is stored in the step.
			if (validateRange().length() == 0)
			{
			    Number rangeNum = ((NumberTextField)fe.getSource()).getNumber();
			    TwoMeasNumRangeStep step = (TwoMeasNumRangeStep)m_step;
			    if (rangeNum != null ){
			        // The offset and percent flag are stored together, so the step always pairs a
			        // value with the toggle state shown at that moment.
			        step.setOffset(rangeNum);
			        step.setPercent(m_rangeNumEditor.isPercent());
			        updateFieldDesc(RANGE_NUM, getFieldDesc(RANGE_NUM, m_step));
			        generateDesc();
			    }
			}
		}
	}
	/**
	 * Returns an empty string when a number is present, otherwise a message whose first
	 * placeholder is filled with the localized range label and then followed by the localized
	 * prompt to enter a value.
	 */
	private String validateRange()
	{
	    String message = "";
	    Component c = m_rangeNumEditor.getEditor();
	    if (c instanceof NumberTextField && ((NumberTextField) c).getNumber() == null)
	    {
	        String rangeNumber = QueryBuilder.getIntlString("RANGE");
	        String args [] = new String[]{rangeNumber};
	        message = MessageFormat.format(QueryBuilder.getIntlString("NO_VALUE"),args);
	        message +=" " + QueryBuilder.getIntlString("ENTER_VALUE");
	    }
	    return message;
	}
}
