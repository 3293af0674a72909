/*
 * Holds an expression's source text together with the object map supplied alongside it and, after
 * a successful parse, the parser's result. BiCalcParser builds a new instance that carries the
 * input's text and map plus the parsed object, and it leaves the input model unchanged.
 */
package oracle.dss.calculation.expression.model;

import oracle.dss.calculation.expression.CalcExpressionConstants;

public class ExpressionModel implements CalcExpressionConstants
{
    public ExpressionModel(String strExpr, ExpressionObjectMap exprObjectMap)
    {
        this.m_strExpr = strExpr;
        this.m_exprObjectMap = exprObjectMap;
    }

    public ExpressionModel(String strExpr,
                           ExpressionObjectMap exprObjectMap,
                           Object parsedObject)
    {
        this(strExpr, exprObjectMap);
        this.m_parsedObject = parsedObject;
    }

    public String getExpression()
    {
        return m_strExpr;
    }

    public ExpressionObjectMap getExpressionObjectMap()
    {
        return m_exprObjectMap;
    }

    public Object getParsedObject()
    {
        return m_parsedObject;
    }

    protected String m_strExpr;

    protected ExpressionObjectMap m_exprObjectMap;

    /**
     * Stays null when the two-argument constructor is used.
     */
    protected transient Object m_parsedObject;
}
