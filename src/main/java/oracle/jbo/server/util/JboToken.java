/*
 * Holds one token made by JboSQLUtil.lexBreak: a type code, its text, an offset, and for
 * identifiers a keyword index. The static factories choose the type. specialCharOrUnknownToken
 * uses the character itself as the type for listed punctuation, and otherwise logs a diagnostic
 * line and uses TTYP_UNKNOWN.
 */
package oracle.jbo.server.util;

import oracle.jbo.common.Diagnostic;

// a Sql Token class for constructing complex tokens
public class JboToken  
{
	/**
	 * Codes 0 to 3 lie below every printable character, so they never equal a punctuation type,
	 * which is the character's own value.
	 */
	public static final char TTYP_UNKNOWN			  = (char)0;
	public static final char TTYP_STR			  	  = (char)1;
	public static final char TTYP_IDENT               = (char)2;
	public static final char TTYP_NUMBER              = (char)3;
	public static final char TTYP_TILDA               = '~';
	public static final char TTYP_BANG                = '!';
	public static final char TTYP_AT                  = '@';
	public static final char TTYP_POUND               = '#';
	public static final char TTYP_DOLLAR              = '$';
	public static final char TTYP_PERCENT             = '%';
	public static final char TTYP_CARET               = '^';
	public static final char TTYP_AMP                 = '&';
	public static final char TTYP_ASTERISK            = '*';
	public static final char TTYP_MINUS               = '-';
	public static final char TTYP_EQUAL               = '=';
	public static final char TTYP_PLUS                = '+';
	public static final char TTYP_BACK_SLASH          = '|';
	public static final char TTYP_BAR                 = '|';
	public static final char TTYP_SEMI                = ';';
	public static final char TTYP_COLON               = ':';
	public static final char TTYP_COMMA               = ',';
	public static final char TTYP_DOT                 = '.';
	public static final char TTYP_SLASH               = '/';
	public static final char TTYP_QUEST               = '?';
	public static final char TTYP_LESS_THAN           = '<';
	public static final char TTYP_GREATER_THAN        = '>';
	public static final char TTYP_LEFT_PAREN          = '(';
	public static final char TTYP_RIGHT_PAREN         = ')';
	public static final char TTYP_LEFT_CURLY          = '{';
	public static final char TTYP_RIGHT_CURLY         = '}';
	public static final char TTYP_LEFT_BRACKET        = '[';
	public static final char TTYP_RIGHT_BRACKET       = ']';
	
  /**
   * specialCharOrUnknownToken scans this array in order; any character not listed becomes a
   * TTYP_UNKNOWN token.
   */
  public static final char SPECIAL_CHARS[] = 
  { TTYP_TILDA, TTYP_BANG, TTYP_AT, TTYP_POUND, TTYP_DOLLAR, TTYP_PERCENT, TTYP_CARET, 
    TTYP_AMP, TTYP_ASTERISK, TTYP_MINUS, TTYP_EQUAL, TTYP_PLUS, TTYP_BACK_SLASH, 
    TTYP_BAR, TTYP_SEMI, TTYP_COLON, TTYP_COMMA, TTYP_DOT, TTYP_SLASH, TTYP_QUEST, 
    TTYP_LESS_THAN, TTYP_GREATER_THAN, TTYP_LEFT_PAREN, TTYP_RIGHT_PAREN,
    TTYP_LEFT_CURLY, TTYP_RIGHT_CURLY, TTYP_LEFT_BRACKET, TTYP_RIGHT_BRACKET
  };
	
	char		mType = TTYP_UNKNOWN;
	String	mString;
	int			mOffset   = -1;
	/**
	 * For identifiers from lexBreak this is the index into JboSQLUtil.keyWords, for example 2 for
	 * where in any letter case, or -1 for quoted and non-keyword identifiers.
	 */
	int			mIdentType = -1;	// set only if mType == JboToken.TTYP_IDENT

  /**
   * Used for non-identifier tokens; mIdentType keeps its default of -1.
   */
  JboToken(char type, String str, int offset)
  {
    mType = type;
    mString = str;
    mOffset = offset;
  }


	JboToken(char type, String str, int offset, int identType)
	{
		mType = type;
		mString = str;
		mOffset = offset;
		mIdentType = identType;
	}


	public static JboToken stringToken(String str, int offset)
	{
    return new JboToken(TTYP_STR, str, offset);
	}


	public static JboToken identToken(String str, int offset, int identType)
	{
		return new JboToken(TTYP_IDENT,str, offset, identType);
	}


	public static JboToken numberToken(String str, int offset)
	{
		return new JboToken(TTYP_NUMBER,str,offset);
	}


	/**
	 * For '<' at offset 3 this returns a token whose type is '<' and whose string is "<"; a
	 * backquote is not listed, so it is logged and typed TTYP_UNKNOWN with the same one-character
	 * string.
	 */
	public static JboToken specialCharOrUnknownToken(char ch, int offset)
	{
	  for (int i=0; i<SPECIAL_CHARS.length; i++) {
	    if (ch == SPECIAL_CHARS[i])
      {
        return new JboToken(ch, new String(new char[]{ch}), offset);
			}
		}
		Diagnostic.println("JboToken: " + "Unknown token, ch=" + ch + ", (int) ch=" + (int) ch 
                       + " off=" + offset);
    return new JboToken(TTYP_UNKNOWN, new String(new char[]{ch}), offset);
	}



	/**
	 * Callers such as extractSelectFrom compare the result directly with characters like '(' or
	 * with TTYP_IDENT.
	 */
	public char getType()
	{
		return mType;
	}


	public String getString()
	{
		return mString;
	}


	public int getOffset()
	{
		return mOffset;
	}


	public int getIdentType()
	{
		return mIdentType;
	}
}
