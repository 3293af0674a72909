/*
 * Render-time wrapper that passes a save-calculation page to the renderer. Both constructors
 * register under the same namespace and "calcSave" name, and every accessor reads or writes the
 * single CALC_SAVE_ATTR attribute.
 */
package oracle.dss.thin.beans.calcBuilder;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class SaveCalcPageBean extends BaseWebBean
{
	public SaveCalcPageBean()
	{
		super("http://xmlns.oracle.com/bibeans", "calcSave", null);
	}
	
	public SaveCalcPageBean(Object saveCalcPage)
	{
		super("http://xmlns.oracle.com/bibeans", "calcSave", null);
		
		setAttributeValue(CALC_SAVE_ATTR, saveCalcPage);
	}
	
	public final void setCalcNameType(BoundValue newValue)
	{
		// Writes the same attribute as setSaveCalcPage, so a bound value set here replaces any
		// page stored earlier.
		setAttributeValue(CALC_SAVE_ATTR, newValue);
	}
	
	public final void setSaveCalcPage(SaveCalcPage saveCalcPage)
	{
		setAttributeValue(CALC_SAVE_ATTR, saveCalcPage);
	}
	
	public final Object getSaveCalcPage()
	{
		return getAttributeValue(CALC_SAVE_ATTR);
	}

	public static final AttributeKey CALC_SAVE_ATTR =
		BIConstants.CALC_SAVE_ATTR;
}
