package oracle.dss.calculation.parser;

import java.io.ByteArrayInputStream;

/**
* Utility class for the Java compiled Calculation Expression Parser
*/
public class CalcEngineUtil
{

    protected static boolean m_bDebugMode = false;                      // debugging
    /**
     * Every successful getCalcEngine call returns this one instance, so a later call replaces the
     * input an earlier caller was reading.
     */
    protected static CalcEngine m_calcEngine = null;

    /**
     * Helper method to check that a certain type is available in the current token
     * @param currentToken Current token.
     * @param tokenList list of token kinds
     * @return boolean If the kind of the current token is in the list.
     */
    public static boolean filterTokenAvailable( Token currentToken, int[] tokenList )
    {
        if (  currentToken != null && tokenList != null )
        {
            for ( int nIndex=0; nIndex < tokenList.length; nIndex++)
            {
                if ( currentToken.kind == tokenList[nIndex] )
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
    * Retrieves the shared Calc Parser Engine, initialized with the given expression.
    * @param strExpression the expression to parse
    * @return CalcEngine, or null if the expression is null or empty
    */
    public static CalcEngine getCalcEngine(String strExpression)
    {
        CalcEngine calcEngine = null;

        // A null or empty expression returns null and leaves the shared engine's input as it was.
        if ((strExpression != null) && (strExpression.length() != 0))
        {
            // getBytes() encodes with the platform default charset.
            ByteArrayInputStream bain = new ByteArrayInputStream(
                strExpression.getBytes());
            if (m_calcEngine == null)
            {
                m_calcEngine = new CalcEngine(bain);

            } else
            {
                // ReInit is called on the class, so the reset applies to the engine's static
                // state.
                CalcEngine.ReInit(bain);
            }

            calcEngine = m_calcEngine;
        }

        return calcEngine;
    }

    /**
    * Returns the value of boolean m_bDebugMode.
    * @return  m_bDebugMode
    */
    public static boolean isDebugMode()
    {
        return m_bDebugMode;
    }

    /**
     * Creates a function token from a token.
     * @param tokenIn Token.
     * @return Token
     */
    public static Token newFunctionNameToken(Token tokenIn)
    {
        // The kind is set only when tokenIn is non-null. A null input yields a blank Token with
        // its default kind.
        Token tokenOut = newToken(tokenIn);

        if (tokenIn != null)
        {
            tokenOut.kind = CalcEngineConstants.FUNCTION_NAME;
        }

        return tokenOut;
    }

    /**
    * Creates a new token from a token.
    * @param token Token.
    * @return Token
    */
    public static Token newToken(Token token)
    {
        // next and specialToken are copied as references, so the copy stays linked into the
        // original chain. A null input returns an empty Token.
        Token tokenNew = null;

        tokenNew = new Token();

        if (token != null)
        {
            tokenNew.kind = token.kind;
            tokenNew.beginColumn = token.beginColumn;
            tokenNew.beginLine = token.beginLine;
            tokenNew.endColumn = token.endColumn;
            tokenNew.endLine = token.endLine;
            tokenNew.image = new String(token.image);
            tokenNew.next = token.next;
            tokenNew.specialToken = token.specialToken;
        }

        return tokenNew;
    }

    public static void setDebugMode(boolean bDebugMode)
    {
        m_bDebugMode = bDebugMode;
    }
}
