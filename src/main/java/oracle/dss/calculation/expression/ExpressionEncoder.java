/*
 * Converts object names and text literals between their quoted grammar form and plain text.
 * Encoding wraps the name in double quotes and doubles each inner double quote. Decoding strips
 * one delimiter from each end and then turns each doubled quote back into one. One lazily created
 * instance is handed out by getInstance.
 */
package oracle.dss.calculation.expression;

/**
 * A helper class to decode/encode names of objects in the grammar
 * @hidden
 */

public class ExpressionEncoder implements CalcExpressionConstants
{
    /**
     * Created on the first getInstance call and reused afterwards; both factories return it for
     * EXPRESSION_ENCODER.
     */
    protected static ExpressionEncoder m_exprEncoder;
    public static ExpressionEncoder getInstance()
    {
        if(null == m_exprEncoder)
            m_exprEncoder = new ExpressionEncoder();

        return m_exprEncoder;
    }

    /**
     * @param name the string to be decoded
    */
    public String decodeBiObjectName(String name)
    {
        return(getDecodedString(
            name,
            CalcExpressionConstants.CALC_EXPRESSION_TOKEN_OBJECT_NAME_START,
            CalcExpressionConstants.CALC_EXPRESSION_TOKEN_OBJECT_NAME_END,
            CalcExpressionConstants.CALC_EXPRESSION_TOKEN_OBJECT_NAME_ESCAPED_DOUBLE_QUOTE,
            CalcExpressionConstants.CALC_EXPRESSION_TOKEN_OBJECT_NAME_DOUBLE_QUOTE
            ));
    }

    /**
     * @param name the string to be encoded
    */
    public String encodeBiObjectName(String name)
    {
        // Example: a"b becomes "a""b". A null name throws NullPointerException from
        // String.replace.
        StringBuffer sb = new StringBuffer(
            CalcExpressionConstants.CALC_EXPRESSION_TOKEN_OBJECT_NAME_START
            );
        sb.append(name.replace(
            CalcExpressionConstants.CALC_EXPRESSION_TOKEN_OBJECT_NAME_DOUBLE_QUOTE,
            CalcExpressionConstants.CALC_EXPRESSION_TOKEN_OBJECT_NAME_ESCAPED_DOUBLE_QUOTE));
        sb.append(CalcExpressionConstants.CALC_EXPRESSION_TOKEN_OBJECT_NAME_END);
        return(sb.toString());
    }

    /**
     * @param name the string to be decoded
    */
    public String decodeTextLiteralValue(String name)
    {
        // Same scheme with single quotes: 'it''s' decodes to it's.
        return(getDecodedString(
            name,
            CalcExpressionConstants.CALC_EXPRESSION_TOKEN_TEXT_LITERAL_START,
            CalcExpressionConstants.CALC_EXPRESSION_TOKEN_TEXT_LITERAL_END,
            CalcExpressionConstants.CALC_EXPRESSION_TOKEN_TEXT_LITERAL_ESCAPED_SINGLE_QUOTE,
            CalcExpressionConstants.CALC_EXPRESSION_TOKEN_TEXT_LITERAL_SINGLE_QUOTE
        ));
    }

    protected String getDecodedString(
        String sVal,
        String startDelimiter,
        String endDelimiter,
        String escapedString,
        String deEscapedValue
        )
    {
        // Each delimiter is removed only if present, at most once per end. A lone " loses its
        // start delimiter first, leaving an empty string. A null sVal throws NullPointerException
        // from the String constructor.
        String result = new String(sVal);
        // remove start and end delimiters
        if(null != startDelimiter)
        {
            if(result.startsWith(startDelimiter))
                result = result.substring(startDelimiter.length());
        }
        if(null != endDelimiter)
        {
            if(result.endsWith(endDelimiter))
            {
                result = result.substring(0,result.length()-endDelimiter.length());
            }
        }
        // de-escapeDuplicateString
        if(null != escapedString && null != deEscapedValue
        )
        {
            int pos=0;
            while(true)
            {
                // Searches again after each replacement, continuing past the value just
                // inserted, because the string has changed.
                pos = result.indexOf(escapedString, pos);
                if(pos>=0)
                {
                    String firstPart = result.substring(0,pos);
                    String secondPart = result.substring(pos+escapedString.length());
                    result = firstPart + deEscapedValue + secondPart;
                    // Example: six quotes lose one at each end, leaving four. A replacement at 0
                    // leaves three and sets pos to 1; a second at 1 leaves two and sets pos to 2.
                    // This gives "", the inverse of encoding "".
                    pos += deEscapedValue.length();
                }
                else break;
            }
        }
        return(result);
    }
}
