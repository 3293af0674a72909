/*
 * Decides whether a view row satisfies a SQL-style where clause by parsing the clause once into an
 * expression tree and evaluating that tree for each row. The clause comes from a view object or is
 * given as text; setWhereClause prepares a parser, getParsedExpr parses on first use and caches
 * the result, and rowQualifies evaluates the tree through a RowValueSupplier. That supplier
 * resolves names starting with a digit as 1-based positions in the collection's filter parameters,
 * and all other names as row attributes.
 */
package oracle.jbo.server;

import java.io.LineNumberReader;
import java.io.StringReader;

import oracle.jbo.JboException;
import oracle.jbo.NoDefException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.expr.JIExprSQL;
import oracle.jbo.expr.JIParserNode;
import oracle.jbo.expr.JISyntaxError;
import oracle.jbo.expr.JIValueSupplier;

/**
 * Checks whether rows qualify under a where clause.
 */
public class RowQualifier
{
    /**
     * When the view object yields an empty where clause, no clause is set, so getParsedExpr
     * returns null and every row qualifies.
     */
    public RowQualifier(ViewObjectImpl vo)
    {
        StringBuffer wc = new StringBuffer(50);
        vo.buildWhereClause(wc, vo.getWhereClauseParams().length);
        if (wc.length() > 0)
        {
            setWhereClause(wc.toString());
        }
    }

    public RowQualifier(String where)
    {
        setWhereClause(where);
    }

    public String getWhereClause()
    {
        return mWhereClause;
    }
    
    public void setWhereClause(String where)
    {
        mWhereClause = where;

        // Strip a leading " WHERE " from the where statement
        if (mWhereClause.toUpperCase().startsWith(" WHERE "))
        {
            mWhereClause = mWhereClause.substring(" WHERE ".length());
        }
        StringReader wc = new StringReader(mWhereClause);
        mWhereExpr = new JIExprSQL(new LineNumberReader(wc));
        mWhereExpr.setContinueRead(true);
        // Only the reader is prepared here; clearing the cached tree makes the next getParsedExpr
        // call parse the new clause.
        mParsedExpr = null;
    }

    public JIParserNode getParsedExpr()
    {
        // Parsing happens at most once per clause; tokens left after the boolean expression raise
        // a syntax error rather than being partly accepted.
        if ((mParsedExpr == null) && (mWhereExpr != null))
        {
            mParsedExpr = mWhereExpr.getBooleanExpr();
            mWhereExpr.noMoreTokenCheck(); // throw a syntax error if not at the end.
        }
        return mParsedExpr;
    }

    /**
     * Return the bind value at the given 1-based position of the collection's row filter.
     */
    public Object getBindValue(QueryCollection parent, String name)
    {
        // For example, the name "2" reads index 1 of the filter's parameter values; a non-numeric
        // name throws NumberFormatException.
        int num = new Integer(name).intValue() - 1;
        return parent.getRowFilter().getParamValues()[num];
    }

    /**
     * After the row is brought in, check whether the row qualifies under this criteria.
     */
    public boolean rowQualifies(ViewRowImpl row)
    {
        // Calling getParsedExpr first makes sure mParsedExpr is filled before it is evaluated
        // below.
        if (getParsedExpr() == null)
        {
            return true; // no where clause, so every row qualifies
        }
        JIValueSupplier      eval = new RowValueSupplier(row);
        return JIParserNode.convertIntoBoolean(mParsedExpr.evaluate(eval));
    }

    private String                  mWhereClause    = null;
    private JIExprSQL               mWhereExpr      = null;
    private JIParserNode            mParsedExpr     = null;
    
    class RowValueSupplier implements JIValueSupplier
    {
        RowValueSupplier(ViewRowImpl rowImpl)
        {
            mRow = rowImpl;
        }

        public Object getVariableVal(String name)
        {
            // An empty name throws from charAt.
            char ch = name.charAt(0);
            if (ch >= '0' && ch <= '9')
            {
                return getBindValue(mRow.getQueryCollection(), name);
            }
            else
            {
                try
                {
                    return mRow.getAttribute(name);
                }
                catch (NoDefException ex)
                {
                    // An unknown attribute is reported as a parser syntax error rather than a
                    // missing definition.
                    throw new JISyntaxError("Variable " + name + " not recognized");
                }
            }
        }

        /**
         * Field access and variable assignment are not supported by this supplier and throw.
         */
        public Object getFieldVal(Object struct, String fieldName)
        {
            throw new JboException("getFieldVal not supported");
        }

        public Object getLiteralFieldVal(Object struct, String fieldName)
        {
            throw new JboException("getLiteralFieldVal not supported");
        }

        public void setVariableVal(String name, Object newVal)
        {
            throw new JboException("setVariableVal not supported");
        }

        public void setFieldVal(Object struct, String fieldName, Object newVal)
        {
            throw new JboException("setFieldVal not supported");
        }

        public void setLiteralFieldVal(Object struct, String fieldName, Object newVal)
        {
            throw new JboException("setLiteralFieldVal not supported");
        }

        public Object unaryOperation(Object val, int opCode)
        {
            return null;
        }


        public Object binaryOperation(Object val1, Object val2, int opCode)
        {
            return null;
        }

        public Boolean compareValues(Object val1, Object val2, int opCode)
        {
            return null;
        }

        public boolean isRegExpMatch(String str, String pattern)
        {
            throw new JboException("isRegExpMatch not supported");
        }

        public void print(String str)
        {
            // Expression output is shown only while diagnostics are on.
            if (Diagnostic.isOn())
            {
                Diagnostic.print(str);
            }
        }

        public void println(String str)
        {
            if (Diagnostic.isOn())
            {
                Diagnostic.println(str);
            }
        }

        private ViewRowImpl mRow;
    }
}
