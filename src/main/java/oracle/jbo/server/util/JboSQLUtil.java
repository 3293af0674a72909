package oracle.jbo.server.util;

import java.util.Vector;

import oracle.jbo.CSMessageBundle;
import oracle.jbo.SQLStmtException;

/**
 * Static helpers that split SQL text into JboToken values and find where the SELECT ... FROM part
 * of a query ends.
 */
public class JboSQLUtil
{
  public static final char CH_IDENT_DELIM  = '"';
  public static final char CH_STRING_DELIM = '\'';

  public static final int	INDX_UNKNOWN  = -1;
  public static final int	INDX_SELECT   = 0;
  public static final int	INDX_FROM     = 1;
  public static final int	INDX_WHERE    = 2;
  public static final int	INDX_ORDER    = 3;
  public static final int	INDX_BY	      = 4;
  public static final int	INDX_GROUP    = 5;
  public static final int	INDX_HAVING   = 6;
  public static final int	INDX_ASC      = 7;
  public static final int	INDX_DESC     = 8;
  public static final int	INDX_DISTINCT = 9;

	/**
	 * Order must match the INDX_* constants: keyWordIndx returns the array position, and callers
	 * compare it against INDX_WHERE, INDX_ORDER and the others.
	 */
	public static final String[] keyWords =
	{ 
		"SELECT",
		"FROM",
		"WHERE",
		"ORDER",
		"BY",
		"GROUP",
		"HAVING",
		"ASC",
		"DESC",
		"DISTINCT"
	};
	/**
	 * Case-insensitive match, so "where" and "Where" both give INDX_WHERE (2). Returns
	 * INDX_UNKNOWN (-1) for any other word. A null str throws NullPointerException.
	 */
	public static int keyWordIndx(String str)
	{
		for (int i=0; i < keyWords.length; i++) {
			if (str.toUpperCase().equals(keyWords[i])) {
				return i;
			}
		}
		return INDX_UNKNOWN;
	}

  //  
  //  Preliminary Lexical Analyzer for JBO sql parsing.
  //  Doesn't know about any but the most primitive SQL tokens.
  //
  //  For example, the following strings will be broken into
  //  their component parts as follows:
  //
  //    'abc'      {JboToken(STR, abc, 0)}
  //     "abc"     {JboToken(IDENT, abc, 1, -1)}
  //     123       {JboToken(NUMBER, 123, 0)}
  //     <>        {JboToken(<,'<',0), JboToken(>,'>',1)}
  //     abc 123   {JboToken(IDENT, abc, 0, -1), JboToken(NUMBER,123,4)}
  //     abc<123   {JboToken(IDENT, abc, 0, -1), JboToken(<,'<',3)}
  //     <<<<      {JboToken(<,'<',0), JboToken(<,'<',1), JboToken(<,'<',2), JboToken(<,'<',3)}
  //    '<<<<'     {JboToken(STR, <<<<, 0)}
  //     "ab<>"    {JboToken(IDENT, ab<>, 0, -1)}
  //     aBC_a1    {JboToken(IDENT, aBC_a1, 0, -1)}
  //
/**
* Lexically breaks down the input string.
*
* for example,
*
* <ul>
* <li>  <code>"'abc'"      =>  JboToken(STR, abc, 0)</code> 
* <li>  <code>" \"abc\"" =>  JboToken(IDENT, abc, 1, -1)</code>
*<li> <code>"123" => JboToken(NUMBER, "123", 0)</code>
*<li> <code>"<>" => JboToken(&lt;,'&lt;',0), JboToken(&gt;,'&gt;',1)</code>
*<li> <code>"abc 123" => JboToken(IDENT, "abc", 0, -1), JboToken(NUMBER,"123",4)</code>
*<li> <code>"abc&lt;123" => JboToken(IDENT, "abc", 0, -1), JboToken(&lt;,'&lt;',3)</code>
*<li> <code>"&lt;&lt;&lt;&lt;" => JboToken(&lt;,'&lt;',0), JboToken(&lt;,'&lt;',1), JboToken(&lt;,'&lt;',2), JboToken(&lt;,'&lt;',3)</code>
*<li> <code>"'&lt;&lt;&lt;&lt;'" => JboToken(STR, "&lt;&lt;&lt;&lt;", 0)</code> 
*<li> <code>"\"ab&lt;&gt;\"" => JboToken(IDENT, "ab&lt;&gt;", 0, -1)</code>
*<li> <code>"aBC_a1" => JboToken(IDENT, "aBC_a1" 0, -1)</code>
*</ul>
*
  */

  public static JboToken[] lexBreak(String strIn)
  {
    int iStart = 0;
    int iEnd;
    int iCurr = 0;
    char ch = '\0';
    int len = strIn.length();
    Vector v = new Vector();

    while (iCurr < len)
    {
      // skip whitespace
      while ((iCurr < len) && Character.isWhitespace(ch = strIn.charAt(iCurr)) )
        {iCurr++;}

      if (iCurr >= len) 
      	break;

      iStart  = iCurr;  // indx of first non-whitespace char
      iEnd   = iStart+1;

      String message = null;
      String strTmp = "";
      JboToken lexToken = null;
      int iSearch = 0;

      // iCurr == indx of first non-whitespace char
      // iStart == indx of first non-whitespace char
      // iEnd  == iStart+1;

      switch (ch) {
        case JboSQLUtil.CH_IDENT_DELIM:
        case JboSQLUtil.CH_STRING_DELIM:
          while (true) {
            // The closing delimiter is the next one of the same kind. Inside a quoted token the
            // other quote character is plain text.
            iSearch = strIn.indexOf(ch, iStart+1);
            // indexOf returns -1 when no closing delimiter remains. The loop stops, and the check
            // below raises the unterminated-token error.
            if (iSearch <= iStart) 
              break;;
            
            // strip the delims
            if ( (iSearch < len-1) && (strIn.charAt(iSearch+1) == ch) )
            { strTmp += strIn.substring(iStart+1,iSearch+1);
              iStart = iSearch+1;
            }
            else
            { strTmp += strIn.substring(iStart+1, iSearch);
              break;
            }
          }

          // The token is built before the unterminated check so that message already holds the id
          // for this delimiter: 50002 for identifiers, 50001 for strings.
          switch (ch) {
            case JboSQLUtil.CH_IDENT_DELIM:
              message   = "50002";
              // Quoted identifiers never count as keywords, so "WHERE" in double quotes does not
              // stop extractSelectFrom.
              lexToken  = JboToken.identToken(strTmp,iStart, JboSQLUtil.INDX_UNKNOWN);
              break;

            case JboSQLUtil.CH_STRING_DELIM:
              message   = "50001";
              lexToken =  JboToken.stringToken(strTmp, iStart);
              break;
          }

          if (iSearch < 0)
            throw new SQLStmtException(CSMessageBundle.class, 
                                       message, new Object[] {new Integer(iStart)});

          // iEnd points one past the closing delimiter, so the next token starts right after it.
          iEnd = iSearch + 1;
          break;

        default:
          if (Character.isDigit(ch)) 
          {
            // just find the last digit and let something else
            // worry about a number like '1234.233e-10'.
            iEnd = iCurr;
            // Only digit runs are taken. "1.5" lexes as NUMBER 1, '.', NUMBER 5.
            while ( (iEnd < len) && (Character.isDigit(strIn.charAt(iEnd))) )
              {iEnd++;}
            lexToken = JboToken.numberToken(strIn.substring(iStart, iEnd), iStart);
          }
          else if (Character.isLetter(ch)) 
          {
            // should add allowances for spec chars and multibyte chars
            iEnd = iCurr;
            // An identifier begins with a letter and continues through letters, digits and '_'. So
            // "a_1<2" gives IDENT a_1, then '<'.
            while ( (iEnd < len) && (Character.isLetterOrDigit(strIn.charAt(iEnd)) || strIn.charAt(iEnd) == '_') )
              iEnd++;

            strTmp = strIn.substring(iStart, iEnd);
            lexToken = JboToken.identToken(strTmp, iStart, JboSQLUtil.keyWordIndx(strTmp));
          }
          else 
          {
            // Every other non-blank character becomes a one-character token, never an error.
            lexToken = JboToken.specialCharOrUnknownToken(ch, iStart);
          }
          break;
      }

      // iCurr  == indx of first char of token
      // iEnd   == indx of one after last char of token

      iCurr = iEnd;
      v.addElement(lexToken);
    }

    // Tokens keep input order. Empty or all-whitespace input gives a zero-length array.
    JboToken rc[] = new JboToken[v.size()];
    v.copyInto(rc);

    return rc;
  }

  // Returns strIn up to the first top-level WHERE or ORDER keyword
  public static String extractSelectFrom(String strIn)
  {
    // Parenthesis depth. Only keywords at depth 0 end the select list, so a WHERE inside a
    // subquery is skipped.
    int iLevel = 0;
    JboToken t[] = lexBreak(strIn);

    for (int i=0; i<t.length; i++)
    {
      JboToken thisT = t[i];
      char ch        = thisT.getType();

      if (ch == '(')
        iLevel++;

      else if (ch == ')')
      {
        // A ')' with no open '(' raises 50003.
        if (iLevel == 0)
          throw new SQLStmtException(CSMessageBundle.class, 
                                     "50003", 
                                     null);
        iLevel--;
      }

      else if (ch == JboToken.TTYP_IDENT && iLevel == 0)
      {
        int identType = thisT.getIdentType();

        // The cut is made at the keyword's offset, so trailing whitespace is kept. "SELECT a FROM
        // t WHERE x=1" gives "SELECT a FROM t ".
        if (identType == JboSQLUtil.INDX_WHERE
            || identType == JboSQLUtil.INDX_ORDER) 
          return strIn.substring(0, thisT.getOffset());

        else if (identType == JboSQLUtil.INDX_GROUP)
          break;
      }
    }

    // An unclosed '(' raises 50004. This is reached only when no top-level WHERE or ORDER returned
    // first.
    if (iLevel > 0)
      throw new SQLStmtException(CSMessageBundle.class,
								  "50004",
								 null);

    return strIn;
  }
}
