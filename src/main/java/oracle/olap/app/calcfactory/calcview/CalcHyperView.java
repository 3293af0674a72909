/*
 * A CalcView whose parameter values and expression tokens come from the CalcGroupHyperView it
 * shares with sibling views, not from state of its own. getExpression and replaceExpressionTokens
 * scan an expression for a {key} token, look the key up first as a hyper-param name and then as a
 * type, and otherwise fall back to built-in keys about the measure or dependent. They splice the
 * replacement in and repeat until no token is left. SQL expressions are built only from the calc's
 * first dependency. Dependent names are made by briefly swapping this view's name or description
 * pattern for the dependent calc's pattern. The two check methods tick or untick sibling views'
 * checkboxes by calc type.
 */
package oracle.olap.app.calcfactory.calcview;

import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import oracle.olap.app.Resources;
import oracle.olap.app.calcfactory.calclist.Calc;
import oracle.olap.app.calcfactory.calclist.CalcDependent;
import oracle.olap.app.calcfactory.calclist.CalcExpression;
import oracle.olap.app.calcfactory.calclist.CalcNameFormat;
import oracle.olap.app.calcfactory.generator.CalcCreator;
import oracle.olap.app.calcfactory.stringexpr.NameSyntaxParseException;
import oracle.olap.app.calcfactory.ui.CalcView;
import oracle.olap.app.olapmetadata.Dimension;
import oracle.olap.app.olapmetadata.DimensionHierarchy;
import oracle.olap.app.olapmetadata.Measure;

public class CalcHyperView extends CalcView
{
    /**
     * Group view shared with sibling calc views; it supplies the hyper params looked up by name or
     * type, the calc list and the sibling views.
     */
    private CalcGroupHyperView calcGroupHyperView;

    public CalcHyperView(CalcCreator calcCreator, CalcGroupHyperView calcGroupHyperView, Calc calc, Resources resources)
    {
        // The suffix passed to the superclass is the calc type with a leading underscore; for
        // example, type "rank" gives "_rank".
        super(calcCreator, calc, calc.getType(), calc.getName(),
              "_" + calc.getType(), resources);
        this.calcGroupHyperView = calcGroupHyperView;
    }

    @Override
    public String getName()
    {
        // Read from the calc on every call rather than from the name handed to the superclass at
        // construction.
        return getCalc().getName();
    }

    @Override
    public Object getProperty(String name)
    {
        CalcHyperParam param = null;

        // Lookup by name first, then by type; the matching param is asked for the value under the
        // same property name, so one param can answer several names. Null is returned when neither
        // lookup matches.
        param = calcGroupHyperView.getHyperParamForName(name);
        if (param == null)
        {
            param = calcGroupHyperView.getHyperParamForType(name);
        }

        if (param != null)
        {
            return param.getValue(name);
        }
        else
        {
            return null;
        }
    }

    @Override
    public void setProperty(String name, Object value)
    {
    }

    @Override
    public List<String> getVisibleParamNames()
    {
        // Delegates to the group, so every view in the group reports the same visible parameter
        // names.
        return calcGroupHyperView.getVisibleParamNames();
    }

    @Override
    public String getExpression(Measure measure, Dimension dimension, DimensionHierarchy hierarchy)
    {
        int startIndex = 0;
        int endIndex = 0;

        String expression = getCalc().getExpression();

        // Each pass replaces the first '{' through the first '}' and removes both braces, so the
        // loop ends once no brace pair is left or a '{' has no '}'. Example: "AVG({measure},
        // {n})", with measure ID "SALES.AMT" and a param named n whose expression is "3", becomes
        // "AVG(SALES.AMT, 3)".
        while (expression.indexOf("{") >= 0)
        {
            startIndex = expression.indexOf("{");
            endIndex = expression.indexOf("}");
            if (endIndex >= 0)
            {
                String key = expression.substring(startIndex + 1, endIndex);
                CalcHyperParam param = null;
                param = calcGroupHyperView.getHyperParamForName(key);
                if (param == null)
                {
                    param = calcGroupHyperView.getHyperParamForType(key);
                }
                String variable = "{" + key + "}";
                // An unknown key is replaced by its own text without braces; for example, "{foo}"
                // becomes "foo".
                String value = key;

                // A hyper param named or typed "measure" takes precedence over the built-in
                // measure key. A null measure leaves the text "measure".
                if (param != null)
                {
                    value = param.getExpression();
                }
                else if (key.equalsIgnoreCase("measure"))
                {
                    if (measure != null)
                    {
                        value = measure.getID();
                    }
                }

                String tempExpression = expression;
                // Rebuilds the string as the text before the '{', then the value, then the text
                // after the '}'.
                expression = tempExpression.substring(0, startIndex);
                expression += value;
                expression += tempExpression.substring(endIndex+1, tempExpression.length());
            }
            else
            {
                // Unterminated token, nothing more to replace
                break;
            }
        }

        return expression;
    }

   /**
    * Replaces tokens of the form {[measure_quoted | measure_quoted_description | measure_column_name |
    *                               dependent | dependent_quoted | dependent_quoted_description | dependent_column_name]}
    * for SQL expression tables.
    */
    @Override
    public HashMap<String, String> getSQLExpressions(Measure measure, DimensionHierarchy hier)
        throws NameSyntaxParseException
    {
        Calc calc = getCalc();

        // Null is returned when the calc has no dependencies or the measure's cube has SQL
        // expressions disabled. The dependency check comes first, so measure is dereferenced only
        // when a dependency exists.
        if (!(calc.getCalcDependencies().isEmpty()) && measure.getCube().isSQLExpressionsEnabled())
        {
            HashMap<String, String> expressions = new HashMap<String, String>();

            // Only the first dependent's expressions are used. The map is keyed by expression
            // type, so a repeated type keeps the last expression.
            CalcDependent dependent = calc.getCalcDependencies().get(0);
            List<CalcExpression> calcExpressions = dependent.getExpressions();
            for (CalcExpression calcExpression : calcExpressions)
            {
                String type = calcExpression.getType();
                String expression = calcExpression.getExpression();
                expression = replaceExpressionTokens(measure, hier, expression);
                expressions.put(type, expression);
            }

            return expressions;
        }

        return null;
    }


    /**
     * Replace expression tokens surrounded by brackets.
     *
     * @param measure Measure
     * @param hier DimensionHierarchy
     * @param expression String
     * @return String
     */
    private String replaceExpressionTokens(Measure measure, DimensionHierarchy hier, String expression)
        throws NameSyntaxParseException
    {
        int startIndex = 0;
        int endIndex = 0;

        // Uses the same first-brace splice loop as getExpression, with extra built-in keys matched
        // case-insensitively. Apart from "measure", every built-in key uses measure directly, so
        // it needs a non-null measure.
        while (expression.indexOf("{") >= 0)
        {
            startIndex = expression.indexOf("{");
            endIndex = expression.indexOf("}");
            if (endIndex >= 0)
            {
                String key = expression.substring(startIndex + 1, endIndex);
                CalcHyperParam param = null;
                param = calcGroupHyperView.getHyperParamForName(key);
                if (param == null)
                {
                    param = calcGroupHyperView.getHyperParamForType(key);
                }
                String variable = "{" + key + "}";
                String value = key;

                if (param != null)
                {
                    value = param.getExpression();
                }
                else
                {
                    if (key.equalsIgnoreCase("measure"))
                    {
                        if (measure != null)
                        {
                            value = measure.getID();
                        }
                    }
                    else if (key.equalsIgnoreCase("dependent"))
                    {
                        value = getDependentMeasureName(measure, hier);
                    }
                    else if (key.equalsIgnoreCase("measure_quoted"))
                    {
                        // Turns a dotted ID into quoted parts; for example, "SALES.AMT" becomes
                        // "SALES"."AMT".
                        value = quoteExpression(measure.getID());
                    }
                    else if (key.equalsIgnoreCase("measure_quoted_description"))
                    {
                        value = quoteMeasureDescriptionExpression(measure);
                    }
                    else if (key.equalsIgnoreCase("dependent_quoted"))
                    {
                        value = quoteExpression(getDependentMeasureName(measure, hier));
                    }
                    else if (key.equalsIgnoreCase("dependent_quoted_description"))
                    {
                        // Pairs the cube's description with the dependent calc's generated
                        // description.
                        value = quoteDependentDescriptionExpression(measure, getDependentMeasureDescription(measure, hier));
                    }
                    else if (key.equalsIgnoreCase("measure_column_name"))
                    {
                        value = getSQLName(measure);
                    }
                    else if (key.equalsIgnoreCase("dependent_column_name"))
                    {
                        value = getSQLDependentName(measure, hier);
                    }

                }

                String tempExpression = expression;
                expression = tempExpression.substring(0, startIndex);
                expression += value;
                expression += tempExpression.substring(endIndex+1, tempExpression.length());
            }
            else
            {
                // Unterminated token, nothing more to replace
                break;
            }
        }

        return expression;
    }


    private CalcNameFormat getDependentCalcNameFormat()
    {
        // Finds the first calc in the group whose type matches the type of this calc's first
        // dependency, ignoring case. Null is returned when none matches, and the callers
        // dereference the result, so a match is required.
        String dependentType = ( getCalc().getCalcDependencies().get(0)).getType();
        List<Calc> calcs = calcGroupHyperView.getCalcList().getCalcs();

        for (Calc calc : calcs)
        {
            if (calc.getType() != null && calc.getType().equalsIgnoreCase(dependentType))
            {
                return calc.getCalcNameFormat();
            }
        }
        return null;
    }


    private String getDependentMeasureName(Measure measure, DimensionHierarchy hier)
        throws NameSyntaxParseException
    {
        String returnParam = "";
        CalcNameFormat depCalcNameFormat = null;
        CalcNameFormat nameFormat = getCalcNameFormat();

        // The dependent's type with a leading underscore becomes the suffix for generateName, in
        // the same way the constructor derives this view's own suffix.
        String dependentType = ( getCalc().getCalcDependencies().get(0)).getType();

        depCalcNameFormat = getDependentCalcNameFormat();
        // Borrow the dependent's name pattern so generateName yields the dependent's name,
        // then restore this view's pattern, also when the pattern fails to parse.
        String dependentNamePattern = depCalcNameFormat.getName();

        String namePattern = nameFormat.getName();
        nameFormat.setName(dependentNamePattern);
        try
        {
            // The result is the cube name, a dot, and the name generated under the dependent's
            // pattern.
            returnParam = measure.getCube().getName() + "."
                          + generateName(measure, hier, "_" + dependentType);
        }
        finally
        {
            nameFormat.setName(namePattern);
        }
        return returnParam;
    }


    private String getDependentMeasureDescription(Measure measure, DimensionHierarchy hier)
        throws NameSyntaxParseException
    {
        String returnParam = "";
        CalcNameFormat depCalcNameFormat = null;
        CalcNameFormat nameFormat = getCalcNameFormat();

        depCalcNameFormat = getDependentCalcNameFormat();
        String dependentDescriptionPattern = depCalcNameFormat.getDescription();

        String descriptionPattern = nameFormat.getDescription();
        // Same swap-and-restore as for the name pattern, applied to the description pattern. The
        // finally block keeps this view's description intact when generation throws.
        nameFormat.setDescription(dependentDescriptionPattern);
        try
        {
            returnParam = generateDescription(measure, hier, "");
        }
        finally
        {
            nameFormat.setDescription(descriptionPattern);
        }
        return returnParam;
    }


    private String getSQLName(Measure measure)
    {
        // Drops everything up to and including the first dot of the measure ID and prefixes the
        // cube's ET view name; for example, "SALES.AMT" with view "SALES_V" becomes "SALES_V.AMT".
        // An ID without a dot is kept whole, because indexOf returns -1 and the substring then
        // starts at 0.
        String measID = measure.getID().substring(measure.getID().indexOf(".") + 1);
        return measure.getCube().getETViewName() + "." + measID;
    }

    private String getSQLDependentName(Measure measure, DimensionHierarchy hier)
        throws NameSyntaxParseException
    {
        String returnParam = "";
        CalcNameFormat depCalcNameFormat = null;
        CalcNameFormat nameFormat = getCalcNameFormat();

        String dependentType = ( getCalc().getCalcDependencies().get(0)).getType();

        depCalcNameFormat = getDependentCalcNameFormat();
        String dependentNamePattern = depCalcNameFormat.getName();

        String namePattern = nameFormat.getName();
        nameFormat.setName(dependentNamePattern);
        try
        {
            // Same name swap as getDependentMeasureName, but prefixed with the cube's ET view name
            // instead of the cube name.
            returnParam = measure.getCube().getETViewName() + "."
                          + generateName(measure, hier, "_" + dependentType);
        }
        finally
        {
            nameFormat.setName(namePattern);
        }
        return returnParam;
    }


    /**
     * Type dimension.measure, remove dots and add quotes between the names
     * dimension.measure = "dimension"."measure"
     *
     * @return String
     */
    private String quoteExpression(String expression)
    {
        StringBuffer sb = new StringBuffer();
        StringTokenizer tokenizer = new StringTokenizer(expression, ".");

        sb.append("\"");

        // Trace for "A.B": the buffer grows to "A"."B"." and the trailing ." is then deleted,
        // leaving "A"."B". StringTokenizer skips empty tokens, so "A..B" gives the same result.
        while (tokenizer.hasMoreTokens())
        {
            sb.append(tokenizer.nextToken() + "\".\"");
        }

        if (sb.toString().endsWith(".\""))
        {
            sb.delete(sb.length() - 2, sb.length());
        }

        return sb.toString();
    }


    private String quoteMeasureDescriptionExpression(Measure measure)
    {
        StringBuffer sb = new StringBuffer();
        // The description is used unless it equals the empty string; a null description is caught
        // by the following check. Both cases fall back to the cube name, and the measure
        // description below follows the same rule.
        String cubeDescription = (!"".equals(measure.getCube().getDescription())) ? measure.getCube().getDescription() : measure.getCube().getName();

        if (cubeDescription == null)
        {
            cubeDescription = measure.getCube().getName();
        }

        String measureDescription = (!"".equals(measure.getDescription())) ? measure.getDescription() : measure.getName();
        if (measureDescription == null)
        {
            measureDescription = measure.getName();
        }


        sb.append("\"" + cubeDescription + "\".\"" + measureDescription + "\"");

        return sb.toString();
    }


    private String quoteDependentDescriptionExpression(Measure measure, String dependentDescription)
    {
        StringBuffer sb = new StringBuffer();
        String cubeDescription = (!"".equals(measure.getCube().getDescription())) ? measure.getCube().getDescription() : measure.getCube().getName();

        if (cubeDescription == null)
        {
            cubeDescription = measure.getCube().getName();
        }


        // The dependent description is inserted as given, while the cube part uses the same
        // description-or-name fallback as above.
        sb.append("\"" + cubeDescription + "\".\"" + dependentDescription + "\"");

        return sb.toString();
    }


    @Override
    public void checkDependentCalcView(String type)
    {
        // Selects every sibling whose calc type equals the given type. Matching is case-sensitive
        // here, unlike getDependentCalcNameFormat.
        List<CalcView> calcViews = calcGroupHyperView.getCalcs();
        CalcView view = null;
        for(int i = 0; i < calcViews.size(); i++)
        {
            view = calcViews.get(i);
            if(view.getCalc().getType().equals(type))
            {
                view.getCheckBox().setSelected(true);
            }
        }
    }


    @Override
    public void checkReferencedCalcView(String type)
    {
        List<CalcView> calcViews = calcGroupHyperView.getCalcs();
        CalcView view = null;
        for(int i = 0; i < calcViews.size(); i++)
        {
            view = calcViews.get(i);
            // Views without dependencies are skipped, because get(0) on an empty list would throw.
            if (view.getCalc().getCalcDependencies().isEmpty())
            {
                continue;
            }
            // Clears the checkbox of each sibling whose first dependency has the given type.
            if(view.getCalc().getCalcDependencies().get(0).getType().equals(type))
            {
                view.getCheckBox().setSelected(false);
            }
        }
    }


}
