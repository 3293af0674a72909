/*
 * Works out the view style for one data-body cell of a grid view by layering the style passed in,
 * an optional per-cell style read from the data access, and the result of rule bundles resolved
 * against a context that describes the cell. getDataStyle returns null early while the cell's row
 * still waits for data, merges any per-cell style into a clone of the given style, fills a
 * RuleContext, then runs the general bundles before the UI bundle. Setting either bundle tells
 * this manager and, when given, the view that data styles changed. The dinfo field is reused by
 * every call on one instance.
 */
package oracle.dss.gridView.managers;

import java.util.Date;
import java.util.Vector;

import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.ViewStyleHandle;
import oracle.dss.dataView.managers.RuleManager;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.GridViewCommon;
import oracle.dss.gridView.GridViewDatabodyStyleManager;
import oracle.dss.rules.ResolutionService;
import oracle.dss.rules.RuleBundle;
import oracle.dss.rules.RuleContext;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.QDR;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.WaitData;
import oracle.dss.util.xml.ObjectNode;

public class GridViewDatabodyRuleStyles extends RuleManager implements Cloneable, GridViewDatabodyStyleManager {

    public static final String DATABODY_STYLE_MANAGER_NAME = "DatabodyStyleManager";

    public GridViewDatabodyRuleStyles() { }

    public void dataSourceChanged() {
        dataStyleChanged();
    }

    public void dataStyleChanged() { }

    /**
     * Returns null while the row is waiting, when initStyle is null after the context is built,
     * when resolution returns null, or on a ClassCastException; otherwise it returns the merged
     * and rule-resolved style.
     */
    public ViewStyle getDataStyle(GridViewCommon view, Object data, ViewStyle initStyle,
		    		      int row, int col, int[] pathToDatum) {
	// this isn't valid if we're getting the data
        if (view.getWaitDataForRow(row) != null)
            return null;

	//  Check for data style
	if (view.isDataViewStyleSupported()) {
	    Object o = null;
	    try {
		// The per-cell style comes from the "dataViewStyle" value; on an out-of-range row or
		// column the error is only logged, o stays null and rules run as usual.
		o = view.getModel().getDataAccess().getValue(row, col, "dataViewStyle");
	    } catch (ColumnOutOfRangeException cex) {
		  view.getErrorHandler().log("column out of range", getClass().getName(), m_method_getDataStyle);
	    } catch (RowOutOfRangeException rex) {
		  view.getErrorHandler().log("row out of range", getClass().getName(), m_method_getDataStyle);
	    }
	    ViewStyleHandle vsh = null;
	    if (o != null) {
		if (o instanceof ViewStyleHandle) {
		    vsh = (ViewStyleHandle)o;
	        } else if (o instanceof WaitData) {
			// A WaitData means the value is not ready yet; once it is stored on the row, later
			// calls for that row return null at the first check while it stays set.
			view.setWaitDataForRow(row, (WaitData)o);
			return null;
		} else {
		    view.getErrorHandler().log("object not ViewStyleHandle type", getClass().getName(), m_method_getDataStyle);
		}
	    }

	    if (vsh != null) {
		if (vsh.getViewStyle() != null) {
		    initStyle = (ViewStyle)initStyle.clone();  //  keep from changing source!
		    // The handle's style is merged over the clone, so its settings sit on top of the
		    // caller's style.
		    initStyle.merge(vsh.getViewStyle());
		}

		// A run-rules flag of 0 returns the merged style without building a context; any other
		// value falls through to rule resolution.
		if (vsh.getRunRulesForViewStyle() == 0)
		    return initStyle;
	    }
        }

        //  get data component info
        dinfo.setRowCol(row, col);

        //  create rule context
        RuleContext context = new RuleContext();

        //  create token needed in case rule for target uses it
	String value_token = "STRING_VALUE";   //  the default
	// Picks the context key for the value: Number gives NUMBER_VALUE, Date gives DATE_VALUE,
	// anything else STRING_VALUE; e.g. a Double 3.5 goes in under NUMBER_VALUE.
	if (data instanceof Number)
	    value_token = "NUMBER_VALUE";
	else if (data instanceof Date)
	    value_token = "DATE_VALUE";

        //  put in the context the dinfo, Component-Type, and data value (if any)
        context.put("POSITION", dinfo);
        // Every data-body cell gets the fixed component type 9, while the header manager uses a
        // different type for each edge.
        context.put("COMPONENT_TYPE", 
						new Integer(9));
        // With null data no value key is put, so rules that read a value find none.
        if (data != null)
            context.put(value_token, data);

	// The QDR and totals entries are added only when the model has a data access.
	if (view.getModel().getDataAccess() != null) {
	             // put the qdr in the context if we have it
            QDR qdr = dinfo.getQDR(view.getModel().getDataAccess(), 1);
            if (qdr != null)
	       context.put("QDR", qdr);

	    // A Boolean "dataIsTotal" maps to TOTALS_RELATION 1 for true and 0 for false; null, a
	    // non-Boolean value or an out-of-range cell leaves the key unset.
	    if (view.isDataIsTotalSupported()) {
		try {
		    Object value = view.getModel().getDataAccess().getValue(row, col, "dataIsTotal");
		    if (value != null && value instanceof Boolean) {
			if (((Boolean)value).booleanValue())
			    context.put("TOTALS_RELATION", new Integer(1));
			else
			    context.put("TOTALS_RELATION", new Integer(0));
		    }
		} catch (ColumnOutOfRangeException cex) {
		      view.getErrorHandler().log("column out of range: could not get ISTOTAL", getClass().getName(), m_method_getDataStyle);
		} catch (RowOutOfRangeException rex) {
		      view.getErrorHandler().log("row out of range: could not get ISTOTAL", getClass().getName(), m_method_getDataStyle);
		}
	    }
	}

	// This check comes after the context is built, so a null initStyle still pays for building it
	// but is never passed to the resolver.
	if (initStyle == null)
	    return null;

        // enter the rule service
        ViewStyle modifiedStyle = initStyle;
        // The general bundles run first and their result feeds the UI bundle, so the UI rules act
        // on the already-resolved style rather than the original.
        try {
            if (m_bundles != null) {
                modifiedStyle = (ViewStyle)ResolutionService.resolveRules(context,
                                                          initStyle, m_bundles);
                initStyle = modifiedStyle;
            }

            // The initStyle check skips the UI bundle when the general bundles resolved to null.
            if (m_uiBundle != null && initStyle != null)
                modifiedStyle = (ViewStyle)ResolutionService.resolveRules(context,
                                                          initStyle, m_uiBundle);
        } catch (ClassCastException cce) {
            // A ClassCastException, such as a resolver result that is not a ViewStyle, makes the
            // whole lookup return null.
            return null;
        }

        if (modifiedStyle == null)
            return null;

        return modifiedStyle;
    }

    /**
     * After the superclass stores the bundles, both this manager and the view, if one is given,
     * are told that data styles changed.
     */
    public void setBundles(DataviewCommon view, Vector bundles) {
	super.setBundles(view, bundles);
        dataStyleChanged();
	if (view != null)
	    view.dataStyleChanged();
    }

    public void setUIBundle(DataviewCommon view, RuleBundle uiBundle) {
	super.setUIBundle(view, uiBundle);
        dataStyleChanged();
	if (view != null)
	    view.dataStyleChanged();
    }

    public ObjectNode getXML(boolean oracleSpecific, DataviewCommon view) {
	return getXML(oracleSpecific, DATABODY_STYLE_MANAGER_NAME, view);
    }

    /**
     * The copy is built with a null view so no view gets a change notice; it receives the same
     * bundles vector but a cloned UI bundle, and its own fresh dinfo.
     */
    public Object clone() throws CloneNotSupportedException {
	GridViewDatabodyRuleStyles clone = new GridViewDatabodyRuleStyles();
	clone.setBundles(null, m_bundles);
	if (getUIBundle() != null)
	    clone.setUIBundle(null, (RuleBundle)getUIBundle().clone());
	else
	    clone.setUIBundle(null, null);
	return clone;
    }

    /**
     * Scratch position object reset to the current row and column on each getDataStyle call and
     * put in the context as POSITION; transient keeps it out of Java serialization.
     */
    protected transient DataComponentInfo dinfo = new DataComponentInfo(0, 0);

    /**
     * Signature text passed to the error handler as the location of each logged problem.
     */
    private final static String m_method_getDataStyle =
    			"ViewStyle getDataStyle(GridViewCommon view, Object data, ViewStyle initStyle," +
			" int row, int column, int[] pageHPos)";
}
