package oracle.olap.app.calcfactory.ui;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;

import oracle.olap.app.Resources;
import oracle.olap.app.calcfactory.calclist.Calc;
import oracle.olap.app.calcfactory.calclist.CalcList;
import oracle.olap.app.calcfactory.calclist.CalcNameFormat;
import oracle.olap.app.calcfactory.stringexpr.NameSyntaxParseException;
import oracle.olap.app.olapmetadata.DimensionHierarchy;
import oracle.olap.app.olapmetadata.Measure;

/**
 * The dialog that generates calculated measures. It owns the naming rules of the calculations:
 * the naming panel and the rule editor set a calculation's rules here and preview the names
 * they generate for the sample measure and hierarchy the dialog was opened with.
 */
public class CalcFactoryDialog extends JDialog {

    /** The package the naming rule files are bound to. */
    public static final String NAME_PACKAGE_NAME = "oracle.olap.app.calcfactory.calclist";

    private final Resources resources;
    private final Measure sampleMeasure;
    private final DimensionHierarchy sampleHierarchy;
    private final List<CalcView> calcViews = new ArrayList<CalcView>();

    public CalcFactoryDialog(Frame owner, Resources resources, Measure sampleMeasure,
                             DimensionHierarchy sampleHierarchy) {
        // The third argument makes the dialog modal: the caller blocks until it closes.
        super(owner, resources.getString("CALCFACTORY.DLG.TITLE"), true);
        this.resources = resources;
        this.sampleMeasure = sampleMeasure;
        this.sampleHierarchy = sampleHierarchy;
    }

    /** Adds the view of a calculation the dialog offers. */
    public void addCalcView(CalcView calcView) {
        calcViews.add(calcView);
    }

    public String getResourceString(String key) {
        return resources.getString(key);
    }

    public String getResourceString(String key, String value1, String value2) {
        return resources.getString(key, value1, value2);
    }

    /**
     * Sets one component (name, description, shortDescription or longDescription) of the
     * calculation's naming rule.
     */
    public void setNamingRule(Calc calc, String component, String rule) {
        CalcNameFormat format = calc.getCalcNameFormat();
        // A calculation without a format gets one here, so the first rule set on it creates the
        // format that later rules are added to.
        if (format == null) {
            format = new CalcNameFormat();
            calc.setCalcNameFormat(format);
        }
        format.setRule(component, rule);
        // The view is given the format too, so its previews use the new rule; a calculation
        // without a view only keeps the rule on itself.
        CalcView view = getCalcView(calc);
        if (view != null)
            view.setCalcNameFormat(format);
    }

    /**
     * The text that the rule of that component generates for the sample measure; "" for a
     * calculation the dialog has no view of.
     */
    public String getGeneratedName(Calc calc, String component) throws NameSyntaxParseException {
        CalcView view = getCalcView(calc);
        if (view == null)
            return "";
        // The format is handed to the view again before each preview, so rules set on the
        // calculation since are picked up; it is null if no rule was ever set.
        view.setCalcNameFormat(calc.getCalcNameFormat());
        return view.generateName(component, sampleMeasure, sampleHierarchy, view.getNameSuffix());
    }

    /**
     * The text that the rule generates for the sample measure, or the rule itself for a
     * calculation the dialog has no view of.
     */
    public String getGeneratedNameFromRuleSyntax(Calc calc, String rule) throws NameSyntaxParseException {
        CalcView view = getCalcView(calc);
        if (view == null)
            return rule;
        // The rule text is used as given: the view's format is not changed and no name suffix is
        // passed.
        return view.generateFromRule(rule, sampleMeasure, sampleHierarchy);
    }

    /** Heads a naming rule list that is written to a file. */
    public void setComments(CalcList calcList) {
        calcList.setComment(getResourceString("CALCFACTORY.DLG.NAME.GEN.RULES"));
    }

    /**
     * Views are matched by equals on their calculation; if two views share one, the first added
     * wins.
     */
    private CalcView getCalcView(Calc calc) {
        for (CalcView view : calcViews) {
            if (view.getCalc().equals(calc))
                return view;
        }
        return null;
    }
}
