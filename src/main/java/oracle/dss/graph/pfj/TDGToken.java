package oracle.dss.graph.pfj;

/**
 * A token of a given type, optionally carrying a parameter object.
 */
public class TDGToken
{
    /**
     * Token kinds. Only BOOLEAN, METHOD_NAME, STRING and NUMBER are documented to carry an object.
     */
    public static final int NEW                 = 1;
    public static final int BOOLEAN             = 2;
    public static final int METHOD_NAME         = 3;
    public static final int OPEN_PARENTHESES    = 4;
    public static final int CLOSE_PARENTHESES   = 5;
    public static final int SEMI_COLON          = 6;
    public static final int COMMA               = 7;
    public static final int STRING              = 8;
    public static final int NUMBER              = 9;
    public static final int NULL_PARAM          = 10;

    private int m_nTokenType;
    /**
     * Null for the punctuation types, NEW and NULL_PARAM.
     */
    private Object m_Object;    // for token type NEW, METHOD_NAME, OPEN_PARENTHESES, CLOSE_PARENTHESES, SEMI_COLON and COMMA, and NULL_PARAM this is null
    
    /**
     * @param   nTokenType  - the type of the token to make
     */
    public TDGToken( int nTokenType )
    {
        m_nTokenType    = nTokenType;
        m_Object        = null;
    }


    /**
     * @param   nTokenType  - the type of the token to make
     * @param   Object      - if the type is a METHOD_NAME then a string containing the method name
     *                          else the constant if a BOOLEAN or STRING or NUMBER
     */
    public TDGToken( int nTokenType, Object Object )
    {
        m_nTokenType    = nTokenType;
        m_Object        = Object;
    }

    
    public String toString()
    {
        String strTokenDesc = "Token Type = ";
        // An unknown type adds no name, leaving only the prefix.
        switch ( m_nTokenType )
        {
        case NEW:
            strTokenDesc += "NEW";
            break;

        case BOOLEAN:
            strTokenDesc += "BOOLEAN";
            break;

        case METHOD_NAME:
            strTokenDesc += "METHOD NAME";
            break;

        case OPEN_PARENTHESES:
            strTokenDesc += "(";
            break;

        case CLOSE_PARENTHESES:
            strTokenDesc += ")";
            break;

        case SEMI_COLON:
            strTokenDesc += ";";
            break;

        case COMMA:
            strTokenDesc += ",";
            break;
            
        case STRING:
            strTokenDesc += "STRING";
            break;
            
        case NUMBER:
            strTokenDesc += "NUMBER";
            break;
        
        case NULL_PARAM:
            strTokenDesc += "NULL_PARAM";
            break;
        }
        
        strTokenDesc += "\t Parameter = ";
        // Null parameters print as the text "null".
        strTokenDesc += m_Object != null ? m_Object.toString() : "null";
        
        return strTokenDesc;
    }

    /**
     * @return the Type for this token
     */
    public int getType()
    {
        return m_nTokenType;
    }
    
    /**
     * @return the Paramter for this token - may be null
     */
    public Object getObject()
    {
        return m_Object;
    }
    
    /**
     * @return true if this is something entirely new, handled via tokens
     *          such as NEW, BOOLEAN, METHOD_NAME, or if it is a parameter
     *          such as a STRING, NUMBER, OR NULL_PARAM.
     */
    public boolean isNewParameter()
    {
        // Punctuation tokens (parentheses, semicolon, comma) are the only types that return false.
        if (    m_nTokenType == NEW         || m_nTokenType == BOOLEAN      
             || m_nTokenType == METHOD_NAME || m_nTokenType == STRING 
             || m_nTokenType == NUMBER      || m_nTokenType == NULL_PARAM )
            return true;
        else
            return false;
    }
}
