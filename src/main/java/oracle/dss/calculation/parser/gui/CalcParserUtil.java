package oracle.dss.calculation.parser.gui;

import java.text.MessageFormat;

import oracle.dss.calculation.parser.CalcEngine;
import oracle.dss.calculation.parser.CalcEngineUtil;
import oracle.dss.calculation.parser.ParseException;
import oracle.dss.calculation.parser.Token;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;

/**
 * Static helpers for building, unquoting and resolving names in OLAP expressions and for running
 * the calc engine. The parse helpers and mode checks read m_calcParser, which is set only while
 * parse, toCalcStep, toCalcValue, toString or validate runs; outside those calls they return null
 * or false.
 */
public class CalcParserUtil {

  /**
   * A CalcParser reference is needed for parser support.
   */
  protected static CalcParser m_calcParser = null;

  /**
   * Creates a OLAP expression string from the measure name.
   * Returns the OLAP expression string, or null if the name cannot be parsed.
   * Throws nothing.
   * @param name The measure name.
   * @return The OLAP expression string.
   */
  public static String buildMeasure(String name) {
    /** Temporary string. */
    String buildName = null;

    buildName = buildName(name);
    if(null == buildName || 0 == buildName.length())
      return null;
    // The left and right qualifiers are appended back to back, so the result is the built name
    // followed by an empty qualifier pair.
    return buildName.concat(CalcParser.getTokenSyntax("leftQualifier")).concat(CalcParser.getTokenSyntax("rightQualifier"));
  }

  /**
   * Creates a OLAP expression string from the dimension and dimension
   * member names.
   * Returns the OLAP expression string, or null if the names cannot be parsed.
   * Throws nothing.
   * @param dimName The dimension name.
   * @param memberName The dimension member name.
   * @return The OLAP expression string.
   */
  public static String buildDimensionMember(String dimName, String memberName) {
    /** Temporary string. */
    String buildDimName = null;
    /** Temporary string. */
    String buildMemberName = null;


    // Empty parts are rejected here; buildName would also return null for them.
    if(null == dimName || 0 == dimName.length() ||
       null == memberName || 0 == memberName.length())
      return null;
    buildDimName = buildName(dimName);
    if(null == buildDimName || 0 == buildDimName.length())
      return null;
    buildMemberName = buildName(memberName);
    if(null == buildMemberName || 0 == buildMemberName.length())
      return null;
    // Each part is escaped and quoted on its own, so the name qualifier between them is not
    // escaped.
    return buildDimName + CalcParser.getTokenSyntax("nameQualifier") + buildMemberName;
  }

  /**
   * Creates a OLAP expression name string from the specified name.
   * Returns the OLAP expression string, or null if the name is empty.
   * Throws nothing.
   * @param name The name to be built into a string.
   * @return The OLAP expression string.
   */
  public static String buildName(String name) {
    /** A char to string converter. */
    String sCharToString = null;
    /** Index for string iteration. */
    int iLoopCtr = -1;
    /** Index for string iteration. */
    int iCharCtr = -1;
    /** Temporary string. */
    String sTemp = null;
    /** Temporary string array. */
    String[] arTokens = null;
    /** Temporary integer. */
    int iNumTokens = -1;

    if(null == name || 0 == name.length())
      return null;

    // The reserved list is built once from CalcParser.getTokenSyntax when this class loads, so
    // later changes to token syntax are not seen here.
    arTokens = getReservedTokenList();
    if(null == arTokens)
      iNumTokens = 0;
    else
      iNumTokens = arTokens.length;

    // Quote all reserved characters.
    sTemp = new String();
    // Escaping runs before the whitespace test, and the double quotes added for whitespace wrap
    // the already escaped text.
    for(iLoopCtr = 0; iLoopCtr < name.length(); iLoopCtr++) {
      char[] c = new char[1];
      c[0] = name.charAt(iLoopCtr);
      sCharToString = new String(c);

      // Each reserved token is compared with the single current character, so tokens longer than
      // one character and null entries never match. One escape is added for each matching entry.
      for(iCharCtr = 0; iCharCtr < iNumTokens; iCharCtr++)
        if(sCharToString.equalsIgnoreCase(arTokens[iCharCtr]))
          sTemp = sTemp.concat(CalcParser.getTokenSyntax("escapeChar"));
      sTemp = sTemp.concat(sCharToString);
    }
    // Quote white space, if necessary.
    if(sTemp.indexOf(CalcParser.getTokenSyntax("whiteSpace")) >= 0)
      sTemp = (CalcParser.getTokenSyntax("doubleQuotes") + sTemp).concat(CalcParser.getTokenSyntax("doubleQuotes"));
    return sTemp;
  }

  /**
   * Formats the specified error to a readable format.
   * Returns the formatted text.
   * Throws nothing.
   * @param e The specified error.
   * @return The formatted text.
   */
  public static String formatParserError(Throwable e) {
    /** Error description. */
    ParseException pe = null;
    /** Index for string iteration. */
    int iCtr1 = 0;
    /** Index for string iteration. */
    int iCtr2 = -1;
    /** Temporary string. */
    String sTemp = null;
    /** Temporary integer. */
    int iTemp2 = -1;
    /** Temporary integer. */
    int iTemp3 = -1;
    /** Current token pointer. */
    Token tok = null;
    /** Maximum token offset. */
    int iMax = -1;
    /** Unexpected token string. */
    String sUnexpected = null;
    /** Expected tokens string. */
    String sExpected = null;
    /** Line separator string. */
    String sNL = null;
    /** Temporary message string. */
    String sMsg = null;
    /** Return string. */
    String sErrMsg = null;

    if(null == e)
      return null;
    sNL = System.getProperty("line.separator", "\n");
    // Any Throwable other than a ParseException yields null, as does a ParseException lacking
    // token data.
    if(e instanceof ParseException) {
      pe = (ParseException)e;
      if(null == pe.currentToken || null == pe.expectedTokenSequences ||
         null == pe.tokenImage)
        return null;

      sExpected = new String();
      iMax = 0;
      // iMax ends as the length of the longest expected sequence, which sets how many tokens after
      // currentToken are reported as unexpected.
      for(iCtr1 = 0; iCtr1 < pe.expectedTokenSequences.length; iCtr1++) {
        if(iMax < pe.expectedTokenSequences[iCtr1].length)
          iMax = pe.expectedTokenSequences[iCtr1].length;
        iTemp3 = 0;
        for(iCtr2 = 0; iCtr2 < pe.expectedTokenSequences[iCtr1].length; iCtr2++) {
          iTemp2 = pe.expectedTokenSequences[iCtr1][iCtr2];
          // Token kind 5 is left out of the expected list.
          if(iTemp2 != 5) {
            sExpected = sExpected + pe.tokenImage[iTemp2] + " ";
            iTemp3 = 1;
          }
        }
        // iTemp3 records whether this sequence added any token, so a sequence made only of kind 5
        // adds no empty line.
        if(iTemp3 != 0)
          sExpected = sExpected + sNL;
      }

      tok = pe.currentToken.next;
      sUnexpected = new String();
      for(iCtr1 = 0; iCtr1 < iMax; iCtr1++) {
        if(iCtr1 != 0)
          sUnexpected = sUnexpected + " ";
        // Kind 0 ends the walk and is shown by its tokenImage entry rather than by its own image.
        if(tok.kind == 0) {
          sUnexpected = sUnexpected + pe.tokenImage[0];
          break;
        }
        else {
          // The token text is escaped so control and non-ASCII characters appear as printable
          // escapes in the message.
          sMsg = add_escapes(tok.image);
          sUnexpected = sUnexpected + sMsg;
        }
        tok = tok.next;
      }

      // The column reported is that of the first unexpected token.
      sErrMsg = MessageFormat.format(CalcParser.getIntlString("unknownToken"), new String[] {sUnexpected,Integer.toString(pe.currentToken.next.beginColumn)});
      sTemp = null;
      // A different lead-in text is used when there is exactly one expected sequence.
      if(1 == pe.expectedTokenSequences.length)
        sTemp = CalcParser.getIntlString("unknownTokenExpected1");
      else {
        sTemp = CalcParser.getIntlString("unknownTokenExpected2");
      }
      sErrMsg = sErrMsg + sNL + sTemp + sNL + sExpected;
    }
    else
      sErrMsg = null;
    return sErrMsg;
  }

  /**
   * Get currently is SyntaxOnly Mode.
   * @return true is SyntaxOnly Mode, else false.
   */
  public static boolean isSyntaxOnlyMode() {
      // Reports false when no parse call is active.
      if(null == m_calcParser)
        return false;
      else
        return m_calcParser.getSyntaxOnly();
  }

  /**
   * Returns the state of the format parser option.
   * @return true if the option is enabled.
   */
  public static boolean isFormatMode() {
      if(null == m_calcParser)
        return false;
      else
        return m_calcParser.getOption(100);
  }

  /**
   * Returns the state of the calc value mode parser option.
   * @return true if the option is enabled.
   */
  public static boolean isToCalcValueMode() {
      if(null == m_calcParser)
        return false;
      else
        return m_calcParser.getOption(102);
  }

  /**
   * Returns the state of the numeric calc value mode parser option.
   * @return true if the option is enabled.
   */
  public static boolean isToCalcValueNumericMode() {
      if(null == m_calcParser)
        return false;
      else
        return m_calcParser.getOption(103);
  }

    /**
   * Performs a deep copy and sets kind of token to the function name kind.
   * Throws nothing.
   * @param token The specified token.
   * @return A copy of the specified token.
   */
  public static Token newFunctionNameToken(Token token) {
    Token tok = null;

    tok = newToken(token);
    if(token != null) {
      // Only a non-null source gets kind 78; a null source yields a blank Token with its default
      // kind.
      tok.kind = 78;
    }

    return tok;
  }

  /**
   * Performs a deep copy of the specified token.
   * Throws nothing.
   * @param token The specified token.
   * @return A copy of the specified token.
   */
  public static Token newToken(Token token) {
    Token tok = null;

    tok = new Token();
    if(token != null) {
      // Only kind, position and image are copied. Any other field of the new Token keeps its
      // constructor value.
      tok.kind = token.kind;
      tok.beginColumn = token.beginColumn;
      tok.beginLine = token.beginLine;
      tok.endColumn = token.endColumn;
      tok.endLine = token.endLine;
      tok.image = new String(token.image);
    }
    return tok;
  }

  /**
   * Parses the specified OLAP expression string.
   * Returns 1 if the parse was successful, or 0 if an argument is missing.
   * @param sOlapExpr The OLAP expression string.
   * @param calcParser Pointer back to the CalcParser.
   * @return The return flag.
   * @exception Throwable Unknown error.
   */
  public static int parse(String sOlapExpr, CalcParser calcParser) throws Throwable {
    /** CalcEngine pointer. */
    CalcEngine calcEngine = null;
    /** Return flag. */
    int iParseReturnValue = 0;

    // Missing input returns 0 without touching the static parser.
    if(null == calcParser || null == sOlapExpr)
      return iParseReturnValue;
    // The parser is stored in the static field before the engine is built, so callbacks made
    // during statement() can reach it through the parse helpers and mode checks. It is cleared
    // again on both the success and the failure path.
    m_calcParser = calcParser;
    calcEngine = CalcEngineUtil.getCalcEngine(sOlapExpr);
    try {
      // Must come after the assignment above, since isFormatMode reads the static field and
      // returns false while it is null.
      if(isFormatMode())
        calcParser.applyCalcTokenListeners(calcEngine);
      calcEngine.statement();
      iParseReturnValue = 1;
      // On success, listeners are removed only when format mode added them; the catch block
      // removes them every time.
      if(isFormatMode())
        calcParser.removeCalcTokenListeners(calcEngine);
    }
    catch(Throwable e) {
      // Clears the shared parser before rethrowing, so later helper calls return null instead of
      // using the parser from a failed call.
      m_calcParser = null;
      calcParser.removeCalcTokenListeners(calcEngine);
      throw e;
    }
    m_calcParser = null;

    return iParseReturnValue;
  }

  /**
   * Parses the specified dimension name.
   * Returns the parsed dimension name, or null if the dimension cannot be parsed.
   * Throws nothing.
   * @param sDimName The dimension's name.
   * @return The parsed dimension name.
   */
  public static String parseDimension(String sDimName) {
    /** The DimensionMember reference. */
    DimensionMember dimensionMember = null;

    // Returns null outside an active parse call, since m_calcParser is then null.
    if(null == m_calcParser || null == sDimName || 0 == sDimName.length())
      return null;
    dimensionMember = DataUtils.getDimensionLabel(m_calcParser.getMetadataManager(), m_calcParser.getSourceLabelType(), m_calcParser.getTargetLabelType(), sDimName);
    if(null == dimensionMember)
      return null;
    return dimensionMember.toString();
  }

  /**
   * Parses the specified dimension and its member name.
   * Returns the parsed dimension member name, or null if the dimension member cannot be parsed.
   * Throws nothing.
   * @param sDimName The dimension name.
   * @param sDimensionMember The dimension member name.
   * @return The parsed dimension member name.
   */
  public static String parseDimensionMember(String sDimName, String sDimensionMember) {
    /** The DimensionMember reference. */
    DimensionMember dimensionMember = null;
    /** The DimensionMember member reference. */
    DimensionMember dimensionMemberMember = null;

    if(null == m_calcParser ||
       null == sDimName || 0 == sDimName.length() ||
       null == sDimensionMember || 0 == sDimensionMember.length())
      return null;
    // The dimension is resolved with the fixed target "dimName" so that its id can feed the member
    // lookup. The member lookup uses the query context rather than the metadata manager.
    dimensionMember = DataUtils.getDimensionLabel(m_calcParser.getMetadataManager(), m_calcParser.getSourceLabelType(), "dimName", sDimName);
    if(null == dimensionMember)
      return null;
    dimensionMemberMember = DataUtils.getDimensionMemberLabel(m_calcParser.getQueryContext(), m_calcParser.getSourceLabelType(), m_calcParser.getTargetLabelType(), dimensionMember.getDimMemberID(), null, sDimensionMember);
    if(null == dimensionMemberMember)
      return null;
    return dimensionMemberMember.toString();
  }

  /**
   * Parses the specified dimension and its hierarchy name.
   * Returns the parsed hierarchy name, or null if the hierarchy cannot be parsed.
   * Throws nothing.
   * @param sDimName The dimension name.
   * @param sHierarchy The hierarchy name.
   * @return The parsed hierarchy name.
   */
  public static String parseHierarchy(String sDimName, String sHierarchy) {
    /** The DimensionMember reference. */
    DimensionMember dimensionMember = null;
    /** The DimensionMember hierarchy reference. */
    DimensionMember hierarchyMember = null;

    if(null == m_calcParser ||
       null == sDimName || 0 == sDimName.length() ||
       null == sHierarchy || 0 == sHierarchy.length())
      return null;
    // As in parseDimensionMember, the dimension is resolved first only to obtain the id passed to
    // the hierarchy lookup.
    dimensionMember = DataUtils.getDimensionLabel(m_calcParser.getMetadataManager(), m_calcParser.getSourceLabelType(), "dimName", sDimName);
    if(null == dimensionMember)
      return null;
    hierarchyMember = DataUtils.getHierarchyLabel(m_calcParser.getMetadataManager(), m_calcParser.getSourceLabelType(), m_calcParser.getTargetLabelType(), dimensionMember.getDimMemberID(), sHierarchy);
    if(hierarchyMember == null)
      return null;
    return hierarchyMember.toString();
  }

  /**
   * Parses the specified dimension and its level name.
   * Returns the parsed level name, or null if the level cannot be parsed.
   * Throws nothing.
   * @param sDimName The dimension name.
   * @param sLevel The level name.
   * @return The parsed level name.
   */
  public static String parseLevel(String sDimName, String sLevel) {
    /** The DimensionMember reference. */
    DimensionMember dimensionMember = null;
    /** The DimensionMember level reference. */
    DimensionMember levelMember = null;

    if(null == m_calcParser ||
       null == sDimName || 0 == sDimName.length() ||
       null == sLevel || 0 == sLevel.length())
      return null;
    // As in parseDimensionMember, the dimension is resolved first only to obtain the id passed to
    // the level lookup.
    dimensionMember = DataUtils.getDimensionLabel(m_calcParser.getMetadataManager(), m_calcParser.getSourceLabelType(), "dimName", sDimName);
    if(dimensionMember == null)
      return null;
    levelMember = DataUtils.getLevelLabel(m_calcParser.getMetadataManager(), m_calcParser.getSourceLabelType(), m_calcParser.getTargetLabelType(), dimensionMember.getDimMemberID(), sLevel);
    if(levelMember == null)
      return null;
    return levelMember.toString();
  }

  /**
   * Parses the specified measure name.
   * Returns the parsed measure name, or null if the measure cannot be parsed.
   * Throws nothing.
   * @param sMeasure The measure's name.
   * @return The parsed measure name.
   */
  public static String parseMeasure(String sMeasure) {
    /** The DimensionMember reference. */
    DimensionMember dimensionMember = null;

    if(null == m_calcParser || null == sMeasure || 0 == sMeasure.length())
      return null;
    dimensionMember = DataUtils.getMeasureLabel(m_calcParser.getMetadataManager(), m_calcParser.getSourceLabelType(), m_calcParser.getTargetLabelType(), sMeasure);
    if(dimensionMember == null)
      return null;
    return dimensionMember.toString();
  }

  /**
   * Parses the specified name.
   * Returns the return string.
   * Throws nothing.
   * @param name The name to be parsed.
   * @return The return string.
   */
  public static String parseName(String name) {
    /** Temporary string. */
    String sName = null;
    /** Temporary index. */
    int iCtr = -1;
    /** Temporary string. */
    String sChar = null;
    /** Temporary string. */
    String sDelim = null;
    /** Temporary string. */
    String sTemp = null;

    if(null == name || 0 == name.length())
      return null;

    // Strip beginning and ending double quotes.
    sName = name;
    sDelim = CalcParser.getTokenSyntax("doubleQuotes");
    // Quotes are stripped only when both ends carry the delimiter, and one character is cut from
    // each end.
    if(sDelim != null && sName.startsWith(sDelim) && sName.endsWith(sDelim)) {
      sTemp = sName.substring(1);
      sName = sTemp.substring(0, sTemp.length() - 1);
    }

    // Remove escape characters.
    sTemp = new String();
    sDelim = CalcParser.getTokenSyntax("escapeChar");
    for(iCtr = 0; iCtr < sName.length(); iCtr++) {
      char[] c = new char[1];
      c[0] = sName.charAt(iCtr);
      sChar = new String(c);
      // Escape characters are matched case-insensitively and left out of the result.
      if(sDelim == null || !sChar.equalsIgnoreCase(sDelim))
        sTemp = sTemp.concat(sChar);
    }
    sName = sTemp;

    return sName;
  }

  /**
   * Retrieves a list of reserved token characters.
   * Returns a list of reserved token characters.
   * Throws nothing.
   * @return A list of reserved token characters.
   */
  private static String[] getReservedTokenList() {
    return m_arReservedTokens;
  }

  /**
   * Converts the OLAP string to CalcStep.
   * @param sOlapExpr The OLAP string
   * @param calcParser Pointer back to the CalcParser.
   * @exception Throwable Unknown error.
   */
  public static void toCalcStep(String sOlapExpr, CalcParser calcParser) throws Throwable {
    /** CalcEngine pointer. */
    CalcEngine calcEngine = null;

    // Conversion validation.
    if(null == calcParser || null == sOlapExpr || 0 == sOlapExpr.length())
      return;

    m_calcParser = calcParser;
    calcEngine = CalcEngineUtil.getCalcEngine(sOlapExpr);
    try {
      calcParser.applyCalcTokenListeners(calcEngine);
      // These checks run after the listeners are attached, so a missing manager or context still
      // passes through the catch block, which detaches them and clears the static parser.
      if(null == m_calcParser.getMetadataManager())
        throw new ParseException(CalcParser.getIntlString("noMetadataManager"));
      if(null == m_calcParser.getQueryContext())
        throw new ParseException(CalcParser.getIntlString("noQueryContext"));
      calcEngine.toCalcStep();
      calcParser.removeCalcTokenListeners(calcEngine);
    }
    catch(Throwable e) {
      m_calcParser = null;
      calcParser.removeCalcTokenListeners(calcEngine);
      throw e;
    }
    m_calcParser = null;
    return;
  }

  /**
   * Converts the OLAP string to CalcValue.
   * @param sOlapExpr The OLAP string
   * @param calcParser Pointer back to the CalcParser.
   * @exception Throwable Unknown error.
   */
  public static void toCalcValue(String sOlapExpr, CalcParser calcParser) throws Throwable {
    /** CalcEngine pointer. */
    CalcEngine calcEngine = null;

    if(null == calcParser || null == sOlapExpr || 0 == sOlapExpr.length())
      return;

    m_calcParser = calcParser;
    calcEngine = CalcEngineUtil.getCalcEngine(sOlapExpr);
    try {
      calcParser.applyCalcTokenListeners(calcEngine);
      if(null == m_calcParser.getMetadataManager())
        throw new ParseException(CalcParser.getIntlString("noMetadataManager"));
      if(null == m_calcParser.getQueryContext())
        throw new ParseException(CalcParser.getIntlString("noQueryContext"));
      // Numeric mode is checked first and wins when both options are on. When neither is on, no
      // conversion runs, but the listeners are still attached and removed.
      if(isToCalcValueNumericMode())
        calcEngine.toCalcValueNumeric();
      else if(isToCalcValueMode())
        calcEngine.toCalcValue();
      calcParser.removeCalcTokenListeners(calcEngine);
    }
    catch(Throwable e) {
      m_calcParser = null;
      calcParser.removeCalcTokenListeners(calcEngine);
      throw e;
    }
    m_calcParser = null;
    return;
  }

  /**
   * Converts the OLAP string to String.
   * @param sOlapExpr The OLAP string
   * @param calcParser Pointer back to the CalcParser.
   * @exception Throwable Unknown error.
   */
  public static void toString(String sOlapExpr, CalcParser calcParser) throws Throwable {
    /** CalcEngine pointer. */
    CalcEngine calcEngine = null;

    // Unlike the sibling methods, which return silently on missing input, this one throws.
    if(null == sOlapExpr || 0 == sOlapExpr.length() || null == calcParser)
      throw new IllegalArgumentException();

    m_calcParser = calcParser;
    calcEngine = CalcEngineUtil.getCalcEngine(sOlapExpr);
    try {
      calcParser.applyCalcTokenListeners(calcEngine);
      if(null == m_calcParser.getMetadataManager())
        throw new ParseException(CalcParser.getIntlString("noMetadataManager"));
      if(null == m_calcParser.getQueryContext())
        throw new ParseException(CalcParser.getIntlString("noQueryContext"));
      calcEngine.statement();
      calcParser.removeCalcTokenListeners(calcEngine);
    }
    catch(Throwable e) {
      m_calcParser = null;
      calcParser.removeCalcTokenListeners(calcEngine);
      throw e;
    }
    m_calcParser = null;
    return;
  }

  /**
   * Validates the OLAP string.
   * @param sOlapExpr The OLAP string
   * @param calcParser Pointer back to the CalcParser.
   * @exception Throwable Unknown error.
   */
  public static void validate(String sOlapExpr, CalcParser calcParser) throws Throwable {
    /** CalcEngine pointer. */
    CalcEngine calcEngine = null;

    // Conversion validation.
    if(null == calcParser || null == sOlapExpr || 0 == sOlapExpr.length())
        return;

    m_calcParser = calcParser;
    calcEngine = CalcEngineUtil.getCalcEngine(sOlapExpr);
    try {
      calcParser.applyCalcTokenListeners(calcEngine);
      if(null == m_calcParser.getMetadataManager())
        throw new ParseException(CalcParser.getIntlString("noMetadataManager"));
      if(null == m_calcParser.getQueryContext())
        throw new ParseException(CalcParser.getIntlString("noQueryContext"));
      calcEngine.statement();
      calcParser.removeCalcTokenListeners(calcEngine);
    }
    catch(Throwable e) {
      m_calcParser = null;
      calcParser.removeCalcTokenListeners(calcEngine);
      throw e;
    }
    m_calcParser = null;
    return;
  }

  /**
   * Inserts escapes for control characters, quotes, backslashes and non-ASCII.
   * Returns the escaped string.
   * Throws nothing.
   * @param str The specified string.
   * @return The escaped string.
   */
  private static String add_escapes(String str) {
    /** Return string. */
    StringBuffer retval = new StringBuffer();
    /** Character. */
    char ch;
    /** Index for string iteration. */
    int iCtr = -1;

    for(iCtr = 0; iCtr < str.length(); iCtr++) {
      switch(str.charAt(iCtr)) {
        // Null characters are dropped.
        case 0: break;
        case '\b': retval.append("\\b"); break;
        case '\t': retval.append("\\t"); break;
        case '\n': retval.append("\\n"); break;
        case '\f': retval.append("\\f"); break;
        case '\r': retval.append("\\r"); break;
        case '\"': retval.append("\\\""); break;
        case '\'': retval.append("\\\'"); break;
        case '\\': retval.append("\\\\"); break;
        default:
          if((ch = str.charAt(iCtr)) < 0x20 || ch > 0x7e) {
            String s = "0000" + Integer.toString(ch, 16);
            retval.append("\\u" + s.substring(s.length() - 4, s.length()));
          }
          else
            retval.append(ch);
          break;
      }
    }
    return retval.toString();
  }

  // List of reserved token characters.
  private static final String[] m_arReservedTokens = {
    CalcParser.getTokenSyntax("doubleQuotes"), CalcParser.getTokenSyntax("escapeChar"),
    CalcParser.getTokenSyntax("add"), CalcParser.getTokenSyntax("divide"), CalcParser.getTokenSyntax("multiply"), CalcParser.getTokenSyntax("subtract"),
    CalcParser.getTokenSyntax("leftQualifier"), CalcParser.getTokenSyntax("nameQualifier"), CalcParser.getTokenSyntax("rightQualifier"),
    CalcParser.getTokenSyntax("leftParentheses"), CalcParser.getTokenSyntax("rightParentheses"),
    CalcParser.getTokenSyntax("separator"), CalcParser.getTokenSyntax("qdrSeparator"),
    CalcParser.getTokenSyntax("exponential"),
    CalcParser.getTokenSyntax("and"), CalcParser.getTokenSyntax("or"), CalcParser.getTokenSyntax("not")
  };
}
