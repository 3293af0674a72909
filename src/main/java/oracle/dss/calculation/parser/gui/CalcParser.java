package oracle.dss.calculation.parser.gui;

import java.util.BitSet;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;

import oracle.dss.calculation.parser.CalcEngine;
import oracle.dss.calculation.parser.CalcEngineUtil;
import oracle.dss.calculation.parser.CalcTokenEvent;
import oracle.dss.calculation.parser.CalcTokenListener;
import oracle.dss.calculation.parser.Token;
import oracle.dss.customPane.CustomDocument;
import oracle.dss.customPane.CustomPaneParser;
import oracle.dss.datautil.CalcTokenConstants;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.QueryContext;
import oracle.dss.datautil.gui.DefaultKeyAttributeSet;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.util.QDR;

/**
 * Turns calculation expressions into formatted documents, CalcValue objects, converted strings or
 * validation errors. The parse is driven through CalcParserUtil, which reports tokens back through
 * calcTokenAvailable. The option bits select which processing each token gets.
 */
public class CalcParser extends CalcTokenConstants
  implements CalcTokenListener, CustomPaneParser
{
  /**  PUBLIC CLASS CONSTANTS  **/
  // Calculation parser constants.
  public static final int CALCPARSER_SYNTAXONLY  = 1;
  public static final int CALCPARSER_FORMAT      = 100;
  public static final int CALCPARSER_TOCALCSTEP  = 101;
  public static final int CALCPARSER_TOCALCVALUE = 102;
  public static final int CALCPARSER_TOCALCVALUENUMERIC = 103;
  public static final int CALCPARSER_TOSTRING    = 104;
  public static final int CALCPARSER_VALIDATE    = 105;

  /**  PRIVATE CLASS CONSTANTS  **/
  private static final int SYNTAX_PARSERMODE = 1;
  private static final int SYNTAX_DISPLAYMODE = 2;
  /**
   * Used by appendEndTag when no "end" token syntax is defined.
   */
  private static String CALCSYNTAX_END = "[END]";


  /**  PRIVATE CLASS DATA  **/

  private class TokenMapEntry
  {
    private int m_nTokenKind = -1;
    private String m_strTokenName = null;
    public TokenMapEntry(int nTokenKind, String strTokenName)
    {
      m_nTokenKind = nTokenKind;
      m_strTokenName = strTokenName;
    }
    public int getTokenKind()
    {
      return m_nTokenKind;
    }
    public String getTokenName()
    {
      return m_strTokenName;
    }
  }

  // Table that provides token kind ==> token name mapping.
  private final Object m_arTokenMap[] =
  {
    new TokenMapEntry(6,  "float"),
    new TokenMapEntry(7,  "number"),
    new TokenMapEntry(9,  "hierarchyKeyword"),
    new TokenMapEntry(10, "parent"),
    new TokenMapEntry(11, "listHierarchy"),
    new TokenMapEntry(21, "total"),
    new TokenMapEntry(22, "allLevels"),
    new TokenMapEntry(12, "day"),
    new TokenMapEntry(13, "week"),
    new TokenMapEntry(14, "month"),
    new TokenMapEntry(15, "quarter"),
    new TokenMapEntry(16, "year"),
    new TokenMapEntry(17, "period"),
    new TokenMapEntry(18, "ascending"),
    new TokenMapEntry(19, "descending"),
    new TokenMapEntry(20, "levelKeyword"),
    new TokenMapEntry(23, "selectionKeyword"),
    new TokenMapEntry(24, "current"),
    new TokenMapEntry(25, "defaultSelection"),
    new TokenMapEntry(28, "add"),
    new TokenMapEntry(29, "divide"),
    new TokenMapEntry(30, "multiply"),
    new TokenMapEntry(31, "subtract"),
    new TokenMapEntry(32, "leftQualifier"),
    new TokenMapEntry(33, "nameQualifier"),
    new TokenMapEntry(34, "rightQualifier"),
    new TokenMapEntry(36, "leftParentheses"),
    new TokenMapEntry(37, "rightParentheses"),
    new TokenMapEntry(38, "separator"),
    new TokenMapEntry(39, "qdrSeparator"),
    new TokenMapEntry(40, "exponential"),
    new TokenMapEntry(45, "aggregate"),
    new TokenMapEntry(46, "average"),
    new TokenMapEntry(47, "count"),
    new TokenMapEntry(48, "maximum"),
    new TokenMapEntry(49, "minimum"),
    new TokenMapEntry(50, "percentOfTotal"),
    new TokenMapEntry(51, "sum"),
    new TokenMapEntry(52, "difference"),
    new TokenMapEntry(53, "index"),
    new TokenMapEntry(54, "percentDifference"),
    new TokenMapEntry(55, "percentMarkup"),
    new TokenMapEntry(56, "percentVariance"),
    new TokenMapEntry(57, "rank"),
    new TokenMapEntry(58, "ratio"),
    new TokenMapEntry(59, "share"),
    new TokenMapEntry(60, "variance"),
    new TokenMapEntry(61, "calendarToDate"),
    new TokenMapEntry(62, "calendarToGo"),
    new TokenMapEntry(63, "cumulativeTotal"),
    new TokenMapEntry(64, "fiscalToDate"),
    new TokenMapEntry(65, "fiscalToGo"),
    new TokenMapEntry(66, "lag"),
    new TokenMapEntry(67, "lagDifference"),
    new TokenMapEntry(68, "lagPercent"),
    new TokenMapEntry(69, "lead"),
    new TokenMapEntry(70, "movingAverage"),
    new TokenMapEntry(71, "movingMaximum"),
    new TokenMapEntry(72, "movingMinimum"),
    new TokenMapEntry(73, "movingTotal"),
    new TokenMapEntry(74, "dimension"),
    new TokenMapEntry(75, "member"),
    new TokenMapEntry(76, "dimensionMember"),
    new TokenMapEntry(77, "function"),
    new TokenMapEntry(78, "functionName"),
    new TokenMapEntry(79, "hierarchy"),
    new TokenMapEntry(80, "hierarchyName"),
    new TokenMapEntry(81, "level"),
    new TokenMapEntry(82, "levelName"),
    new TokenMapEntry(83, "measure"),
    new TokenMapEntry(84, "measureName"),
    new TokenMapEntry(85, "qdr"),
    new TokenMapEntry(86, "selection"),
    new TokenMapEntry(87, "selectionName")
  };

  /**  PROTECTED INSTANCE DATA  **/
  protected BitSet m_parserOptions = new BitSet();
  protected CustomDocument m_document = null;

  protected MetadataManager m_metadataManager = null;
  static protected DefaultKeyAttributeSet m_tokenAttributes = null;
  protected QueryContext m_queryContext    = null;
  static protected ResourceBundle m_calcParserResources = null;
  protected StepExpression m_stepExpression = null;
  /** Source dimension label type for the parser conversion methods. */
  protected String m_strSourceLabelType = null;
  /** Target dimension label type for the parser conversion methods. */
  protected String m_strTargetLabelType = null;
  /** Time dimension passed on to the step expression. */
  protected String m_strTimeDimension = null;
  /** Hold the tokens that have display attributes explicitly set. */
  static protected Vector m_listTokensDisplaySyntax = null;
  // Token listeners.
  static protected Vector m_vCalcTokenListeners = null;

  /**  PRIVATE INSTANCE DATA  **/
  private CalcValue m_calcValue = null;
  /** Last dimension token, used for enclosing dimension lookup. */
  private Token m_lastDimensionToken = null;
  /** Last function name token. */
  private Token m_lastFunctionToken = null;
  /** Last measure name token. */
  private Token m_lastMeasureNameToken = null;
  /** Accumulates the output of the toString conversion. */
  private String m_strToStringContent = null;
  /** Used during input string validation. */
  private Vector m_arValidateErrorStack = null;


  static
  {
    // Initialize the default key attribute set.
    m_tokenAttributes = new DefaultKeyAttributeSet();
    m_tokenAttributes.initializeContents("oracle.dss.datautil.CalcTokenAttributes");
    // Initialize the calculation parser resources.
    m_calcParserResources =
      initializeResources("oracle.dss.calculation.parser.gui.resource.CalculationParserGUIBundle");
  }

  /**  PUBLIC INSTANCE CONSTRUCTORS  **/
  public CalcParser() { initializeParser(); }

  /**  PUBLIC INSTANCE METHODS  **/
  public void addCalcTokenListener(CalcTokenListener calcTokenListener)
  {
    // The listener list is static and shared by every CalcParser instance. A listener is added
    // only once, however often it is registered.
    if (m_vCalcTokenListeners == null)
    {
      m_vCalcTokenListeners = new Vector();
    }
    boolean bAlreadyExists = false;
    if (m_vCalcTokenListeners.isEmpty() == false)
      bAlreadyExists = m_vCalcTokenListeners.contains(calcTokenListener);
    if (bAlreadyExists == false)
    {
      m_vCalcTokenListeners.addElement(calcTokenListener);
    }
  }

  public MetadataManager getMetadataManager() { return m_metadataManager; }

  public DefaultKeyAttributeSet getTokenAttributes() { return m_tokenAttributes; }

  /**
   * Obtains an internationalized string.
   *
   * @param strKey The string to be internationalized.
   * @return The internationalized string for strKey.
   */
  public static String getIntlString(String strKey)
  {
    String strIntl = null;
    // Without a bundle, or without the key, the key itself is returned.
    if (m_calcParserResources == null)
      return strKey;
    try
    {
      strIntl = m_calcParserResources.getString(strKey);
    }
    catch (MissingResourceException ex)
    {
      if (CalcEngineUtil.isDebugMode() == true)
        System.out.println(ex + " : " + strKey);
      strIntl = strKey;
    }
    return strIntl;
  }

  /**
   * Gets a parser option.
   *
   * @param nOption  The parser option, one of the CALCPARSER_* constants.
   */
  public boolean getOption(int nOption)
  {
    // Negative indices are refused because BitSet.get and BitSet.set throw
    // IndexOutOfBoundsException for them.
    if (nOption < 0)
      return false;
    return m_parserOptions.get(nOption);
  }

  /**
   * Gets the QueryContext object.
   *
   * @return QueryContext object.
   */
  public QueryContext getQueryContext() { return m_queryContext; }

  public String getSeparator() { return getTokenDisplaySyntax("separator"); }

  /**
   * Gets the token name display syntax.
   *
   * @param strTokenName The token name.
   * @return The string representation of the token name premapped to a syntax.
   */
  public static String getTokenDisplaySyntax(String strTokenName)
  {
    Object obValue = null;
    if (null == strTokenName)
      return null;
    // Obtains the "displaySyntax" attribute of the given token.  If it is NULL
    // then it obtains the "syntax" attribute of the token.
    obValue = m_tokenAttributes.getKeyAttributeValue(strTokenName, "displaySyntax");
    if (null == obValue)
      obValue = m_tokenAttributes.getKeyAttributeValue(strTokenName, "syntax");
    if (null == obValue)
      return null;
    if (obValue instanceof String)
      return (String)obValue;
    return null;
  }

  /**
   * Gets the token name syntax.
   *
   * @param strTokenName The token name.
   * @return The string representation of the token name premapped to a syntax.
   */
  public static String getTokenSyntax(String strTokenName)
  {
    Object obValue = null;
    if (null == strTokenName)
      return null;
    // Obtains the "syntax" attribute of the given token.
    obValue = m_tokenAttributes.getKeyAttributeValue(strTokenName, "syntax");
    if (null == obValue)
      return null;
    if (obValue instanceof String)
      return (String)obValue;
    return null;
  }

  /**
   * Removes a CalcTokenListener object from the list of subscribers.
   *
   * @param calcTokenListener The subscriber that is to be removed.
   */
  public void removeCalcTokenListener(CalcTokenListener calcTokenListener)
  {
    if (m_vCalcTokenListeners != null)
      m_vCalcTokenListeners.removeElement(calcTokenListener);
  }

  /**
   * Sets the context.
   *
   * @param metadataManager The MetadataManager object.
   * @param queryContext The QueryContext object.
   */
  public void setContext(MetadataManager metadataManager, QueryContext queryContext)
  {
    m_metadataManager = metadataManager;
    m_queryContext = queryContext;
  }

  /**
   * Set a parser option.
   *
   * @param nOption The parser option, one of the CALCPARSER_* constants.
   * @param boolValue The parser option.
   */
  public void setOption(int nOption, boolean boolValue)
  {
    // Negative options are ignored for the same BitSet reason. Any other index, including values
    // outside the CALCPARSER_* set, is stored.
    if (nOption < 0)
      return;
    if (boolValue == true)
      m_parserOptions.set(nOption);
    else
      m_parserOptions.clear(nOption);
  }

  public void setSeparator(String strValue) { setTokenDisplaySyntax("separator", strValue); }

  public void setTimeDimension(String strValue) { m_strTimeDimension = strValue; }

  /**
   * Sets the token string representation premapped to a different syntax.
   *
   * @param strTokenName The token name.
   * @param strSyntax The new token syntax.
   * @return If a successful set is made, a true is returned, otherwise a false
   * is returned.
   */
  public boolean setTokenDisplaySyntax(String strTokenName, String strSyntax)
  {
    if (null == strTokenName || null == strSyntax)
      return false;
    // Update the "displaySyntax" attribute for the given token.
    updateKeyAttribute(strTokenName, "displaySyntax", strSyntax, 2);
    // Keep a list of tokens that have explicit display syntax values set.
    if (m_listTokensDisplaySyntax.contains(strTokenName) == true)
      m_listTokensDisplaySyntax.removeElement(strTokenName);
    if ((strSyntax != null) && (strSyntax.length() > 0))
    {
      updateKeyAttribute(strTokenName, "displaySyntax", strSyntax, 1);
      m_listTokensDisplaySyntax.addElement(strTokenName);
    }
    return true;
  }

  /**
   * Conversion of an expression to a CalcStep object is not supported.
   *
   * @param strExpression The <em>step</em> expression like [Measure(Sales),Time(Today)].
   * @param strSourceLabelType The label type used in the expression
   * (example: dimension name, dimension member name, etc).
   * @return Always null.
   */
  public CalcStep toCalcStep(String strExpression, String strSourceLabelType)
  {
    // Step expressions cannot be parsed back, so this always returns null.
    return null;
  }

  /**
   * Parses the expression using the ToCalcValue parser method and returns
   * a CalcValue object.
   *
   * @param strExpression The <em>selection</em> expression like Sum(Sales for
   * Year.1997.QTR1).
   * @param strSourceLabelType The label type used in the expression
   * (example: dimension name, dimension member name, etc).
   * @param strTargetLabelType The desired return label type to be used in the
   * CalcValue object.   (example: dimension name, dimension member name, etc).
   * @return A CalcValue object if the ToCalcValue parser determines the
   * expression is valid, otherwise, null.
   */
  public CalcValue toCalcValue(String strExpression, String strSourceLabelType, String strTargetLabelType)
  {
    if ((null == strExpression) || (0 == strExpression.length()) ||
        (null == strSourceLabelType) || (null == strTargetLabelType))
    {
      return null;
    }
    boolean boolToCalcValue = false;
    // The plain option is set only when the caller has set neither CALCPARSER_TOCALCVALUE nor
    // CALCPARSER_TOCALCVALUENUMERIC. Only an option set here is cleared again afterwards, so a
    // caller's own choice survives the call.
    if ((getOption(CALCPARSER_TOCALCVALUE) == false) &&
        (getOption(CALCPARSER_TOCALCVALUENUMERIC) == false))
    {
      setOption(CALCPARSER_TOCALCVALUE, true);
      boolToCalcValue = true;
    }
    m_strSourceLabelType = strSourceLabelType;
    m_strTargetLabelType = strTargetLabelType;
    // Add the Calculation Parser listener.
    addCalcTokenListener(this);
    // Reset the cached tokens.
    m_lastDimensionToken   = null;
    m_lastFunctionToken    = null;
    m_lastMeasureNameToken = null;
    m_calcValue = null;
    String strInput = doParserInputPreProcessing(strExpression);
    // Any Throwable from the parser is absorbed. The caller sees only a null result.
    try
    {
      CalcParserUtil.toCalcValue(strInput, this);
      if (CalcEngineUtil.isDebugMode() == true)
      {
        if (null == m_calcValue)
          System.out.println("Parser Failed. No CalcValue generated.");
        else
          System.out.println("Parser Successful. CalcValue generated.");
      }
    }
    catch (Throwable ex)
    {
      if (CalcEngineUtil.isDebugMode() == true)
        System.out.println("Parser Error. " + ex.getMessage());
    }
    if (boolToCalcValue == true)
    {
      setOption(CALCPARSER_TOCALCVALUE, false);
    }
    m_strSourceLabelType = null;
    m_strTargetLabelType = null;
    // Remove the Calculation Parser listener.
    removeCalcTokenListener(this);
    m_lastDimensionToken   = null;
    m_lastFunctionToken    = null;
    m_lastMeasureNameToken = null;
    // Each float, number, measureName or member token replaces m_calcValue, so the result comes
    // from the last such token the parser reported. It is null if none could be resolved or the
    // parse threw.
    return m_calcValue;
  }

  /**
   * Converts a CalcStep object to a string using the ToString parser method.
   *
   * @param calcStep The CalcStep object to be converted.
   * @param strTargetLabelType The desired return label type
   * (example: dimension name, dimension member name, etc).
   * @return A <em>step</em> expression like [Measure(Sales),Time(Today)].
   */
  public String toString(CalcStep calcStep, String strTargetLabelType)
  {
    m_stepExpression.setContext(m_metadataManager, m_queryContext);
    m_stepExpression.setTimeDimension(m_strTimeDimension);
    String strInput = m_stepExpression.toString(calcStep);
    // The step text is parsed with the source label type "dimName".
    return toString(strInput, "dimName", strTargetLabelType);
  }

  /**
   * Converts a QDR object to a string using the ToString parser method.
   *
   * @param qdr The QDR object to be converted.
   * @param strSourceLabelType The label type used in the expression
   * (example: dimension name, dimension member name, etc).
   * @param strTargetLabelType The desired return label type
   * (example: dimension name, dimension member name, etc).
   * @return A <em>selection</em> expression like Sum(Sales for
   * Year.1997.QTR1).
   */
  public String toString(QDR qdr, String strSourceLabelType, String strTargetLabelType)
  {
    m_stepExpression.setContext(m_metadataManager, m_queryContext);
    m_stepExpression.setTimeDimension(m_strTimeDimension);
    String strInput = m_stepExpression.toString(qdr);
    return toString(strInput, strSourceLabelType, strTargetLabelType);
  }

  /**
   * Parses the expression using the ToString parser method and returns
   * the converted expression.
   *
   * @param strExpression The <em>selection</em> expression like Sum(Sales for
   * Year.1997.QTR1).
   * @param strSourceLabelType The label type used in the expression
   * (example: dimension name, dimension member name, etc).
   * @param strTargetLabelType The desired return label type
   * (example: dimension name, dimension member name, etc).
   * @return A <em>selection</em> expression like Sum(Sales for
   * Year.1997.QTR1).
   */
  public String toString(String strExpression, String strSourceLabelType, String strTargetLabelType)
  {
    if ((null == strExpression) || (0 == strExpression.length()) ||
        (null == strSourceLabelType) || (null == strTargetLabelType))
    {
      return null;
    }
    boolean boolResult = false;
    setOption(CALCPARSER_TOSTRING, true);
    m_strSourceLabelType = strSourceLabelType;
    m_strTargetLabelType = strTargetLabelType;
    // Add the Calculation Parser listener.
    addCalcTokenListener(this);
    // Reset the cached tokens.
    m_lastDimensionToken   = null;
    m_lastFunctionToken    = null;
    m_lastMeasureNameToken = null;
    m_strToStringContent = new String();
    String strInput = doParserInputPreProcessing(strExpression);
    try
    {
      CalcParserUtil.toString(strInput, this);
      boolResult = true;
    }
    catch (Throwable ex)
    {
      boolResult = false;
      if (CalcEngineUtil.isDebugMode() == true)
        System.out.println("Parser Error. " + ex.getMessage());
    }
    setOption(CALCPARSER_TOSTRING, false);
    m_strSourceLabelType = null;
    m_strTargetLabelType = null;
    // Remove the Calculation Parser listener.
    removeCalcTokenListener(this);
    m_lastDimensionToken   = null;
    m_lastFunctionToken    = null;
    m_lastMeasureNameToken = null;

    if (CalcEngineUtil.isDebugMode() == true)
    {
      if (boolResult == false)
        System.out.println("Parser Failed. " + "Label type conversion failed.");
      else
        System.out.println("Parser Successful. " + "Label type conversion successful.");
    }
    String strResult = null;
    // A successful parse that appended nothing gives null. A failed parse gives back the caller's
    // expression unchanged rather than a partial conversion.
    if (boolResult == true)
    {
      if ((m_strToStringContent != null) && (m_strToStringContent.length() > 0))
        strResult = new String(m_strToStringContent);
    }
    else
      strResult = strExpression;
    m_strToStringContent = null;
    return strResult;
  }

  /**
   * Invokes Calculation Parser's validate() method against a string expression.
   *
   * @param strExpression The expression string.
   * @param strSourceLabelType The label type used in the expression (example: dimension name,
   * dimension member name, etc).
   * @return A Vector object containing the validation errors found. If no errors are found,
   * or the input is invalid (null string expression, etc), then null will be returned.
   */
  public Vector validate(String strExpression, String strSourceLabelType)
  {
    if ((null == strExpression) || (0 == strExpression.length()) || (null == strSourceLabelType))
      return null;
    setOption(CALCPARSER_VALIDATE, true);
    m_strSourceLabelType = strSourceLabelType;
    // A "dimName" target makes preProcessTargetOutput pass resolved names through unchanged, so
    // only failed lookups show up as errors.
    m_strTargetLabelType = "dimName";
    // Add the Calculation Parser listener.
    addCalcTokenListener(this);
    // Reset the cached tokens.
    m_lastDimensionToken   = null;
    m_lastFunctionToken    = null;
    m_lastMeasureNameToken = null;
    // The error vector is created once and emptied on each call, so one instance is reused across
    // validations.
    if (m_arValidateErrorStack == null)
      m_arValidateErrorStack = new Vector();
    if (m_arValidateErrorStack.size() > 0)
      m_arValidateErrorStack.removeAllElements();
    String strInput = doParserInputPreProcessing(strExpression);
    try
    {
      CalcParserUtil.validate(strInput, this);
    }
    catch (Throwable ex)
    {
      if (CalcEngineUtil.isDebugMode() == true)
        System.out.println("Parser Error. " + ex.getMessage());
      // A parser exception becomes one formatted error entry next to any name errors already
      // collected.
      String strErrorMessage = CalcParserUtil.formatParserError(ex);
      m_arValidateErrorStack.addElement(strErrorMessage);
    }
    setOption(CALCPARSER_VALIDATE, false);
    m_strSourceLabelType = null;
    m_strTargetLabelType = null;
    // Remove the Calculation Parser listener.
    removeCalcTokenListener(this);
    m_lastDimensionToken   = null;
    m_lastFunctionToken    = null;
    m_lastMeasureNameToken = null;

    if (CalcEngineUtil.isDebugMode() == true)
    {
      if (m_arValidateErrorStack.size() == 0)
        System.out.println("Parser Successful. " + "Custom Expression validated.");
      else
        System.out.println("Parser Failed. " + "Custom Expression validation failed.");
    }
    // Returns the shared m_arValidateErrorStack itself. The next validate() call on this parser
    // empties and refills it, so a caller that keeps the errors must copy them first.
    if (m_arValidateErrorStack.size() > 0)
      return m_arValidateErrorStack;
    return null;
  }

  /**
   * Handles token events from CalcParser.
   *
   * @param te The CalcTokenEvent.
   */
  public void calcTokenAvailable(CalcTokenEvent te)
  {
    if (null == te)
      return;
    Token token = te.getToken();
    if (null == token)
      return;
    // Branch order is the priority. The constructor turns CALCPARSER_FORMAT on, so it is still set
    // while a conversion or validation runs, and the conversion branches must be tested before it.
    // When CALCPARSER_TOCALCSTEP is set, every token is dropped.
    if (getOption(CALCPARSER_TOCALCSTEP) == true)
      return;
    else if ((getOption(CALCPARSER_TOCALCVALUE) == true) ||
             (getOption(CALCPARSER_TOCALCVALUENUMERIC) == true))
    {
      processToCalcValueToken(token);
    }
    else if (getOption(CALCPARSER_TOSTRING) == true)
      processToStringToken(token);
    else if (getOption(CALCPARSER_VALIDATE) == true)
      processValidateToken(token);
    else if (getOption(CALCPARSER_FORMAT) == true)
      processAttributeToken(token);
  }

  /**
   * Gets the list of names for a particular token of a specified attribute.
   *
   * @param objKey The object key to use for storage and retrieval of attributes.
   * @param objAttributeName The name of the attributes.
   * @return A vector containing the names of type attributes that were found.
   */
  public Vector getAttributeNameList(Object objKey, Object objAttributeName)
  {
    return m_tokenAttributes.getAttributeNameList(objKey, objAttributeName);
  }

  /**
   * Gets the current parser option.
   *
   * @return If the parser is functioning in a syntax only mode, then true is returned, otherwise,
   * false is returned.
   */
  public boolean getSyntaxOnly()
  {
    return m_parserOptions.get(CALCPARSER_SYNTAXONLY);
  }

  /**
   * Gets the document attribute set associated with the given token name.
   *
   * @param strTokenName The token name.
   * @return An AttributeSet, otherwise null.
   */
  public AttributeSet getKeyAttributes(String strTokenName)
  {
    return m_tokenAttributes.getKeyAttributes(strTokenName);
  }

  /**
   * Gets the value of the attribute within the attribute set for a token.
   *
   * @param strTokenName The token name.
   * @param objAttributeName The name of the attribute within the attribute set.
   * @return The default key attribute object value for the given attribute name,
   *  otherwise null.
   */
  public Object getKeyAttributeValue(String strTokenName, Object objAttributeName)
  {
    return m_tokenAttributes.getKeyAttributeValue(strTokenName, objAttributeName);
  }

  /**
   * Gets the token key list with their associated attribute sets.
   *
   * @return The token key list with their associated attribute sets, otherwise null.
   */
  public AttributeSet getKeyList()
  {
    return m_tokenAttributes.getKeyList();
  }

  public CustomDocument parse(String strInput)
  {
    int nResult = -1;
    CustomDocument document = new CustomDocument();
    // Auto-parse is turned off for the insert and then set back, so the document's own setting is
    // left as it was.
    boolean boolAutoParse = document.getAutoParse();
    document.setAutoParse(false);
    document.insertString(0, strInput);
    nResult = parse(document);
    document.setAutoParse(boolAutoParse);
    // Empty input (-1) and a parse error (0) both give null.
    if (nResult > 0)
      return document;
    return null;
  }

  /**
   * Parses the document contents according to the token options defined.
   *
   * @param document The document to be parsed.
   * @return The parser result, 0 if the text could not be read or parsed, -1 for empty text.
   */
  public int parse(CustomDocument document)
  {
    int nResult = -1;
    String strInput = new String();
    try
    {
      // A BadLocationException gives 0, the same result as a parse error.
      strInput = document.getText(0, document.getLength());
    }
    catch (BadLocationException ex) { return 0; }
    // m_document is set only for this parse. Outside it, processAttributeToken returns false and
    // formats nothing.
    m_document = document;
    nResult = invokeParser(strInput);
    m_document = null;
    return nResult;
  }

  /**
   * Sets the parser to syntax only mode.
   *
   * @param boolMode If set to true, then the parser is functioning in syntax only mode,
   * else, it is in format mode.
   */
  public void setSyntaxOnly(boolean boolMode)
  {
    // The two modes are exclusive: syntax-only turns formatting off, and format mode turns
    // syntax-only off.
    setOption(CALCPARSER_SYNTAXONLY, boolMode);
    setOption(CALCPARSER_FORMAT, !boolMode);
  }

  /**
   * Sets the default attributes for the specified token type and internal token.
   *
   * @param objKey1 The object key.
   * @param objKey2 The object key that is directly associated with the token type key.
   * @param objAttributeName The attribute name.
   * @param objAttributeValue The attribute value.
   * @param nOption  The update option.
   * @return The result of the update on the token attribute set.
   */
  public boolean updateAttribute(Object objKey1, Object objKey2, Object objAttributeName,
                                 Object objAttributeValue, int nOption)
  {
    return m_tokenAttributes.updateAttribute(objKey1, objKey2, objAttributeName,
                                             objAttributeValue, nOption);
  }

  /**
   * Updates the document attribute set associated with the given parameters.
   *
   * @param objKey1 The object key.
   * @param objKey2 The object key that is directly associated with the token type key.
   * @param attrSet The attribute set or attribute subset to be added to the attribute
   * set for the token.
   * @param nOption  The update option.
   * @return The result of the update on the token attribute set.
   */
  public boolean updateAttributeSet(Object objKey1, Object objKey2, AttributeSet attrSet,
                                    int nOption)
  {
    return m_tokenAttributes.updateAttributeSet(objKey1, objKey2, attrSet, nOption);
  }

  /**
   * Updates the document attribute set associated with the given token.
   *
   * @param strTokenName The token name.
   * @param objAttributeName The name of the token attribute.
   * @param objAttributeValue The attribute value.
   * @param nOption  The update option.
   * @return The result of the update on the token attribute set.
   */
  public boolean updateKeyAttribute(String strTokenName, Object objAttributeName,
                                    Object objAttributeValue, int nOption)
  {
    return m_tokenAttributes.updateKeyAttribute(strTokenName, objAttributeName,
                                                objAttributeValue, nOption);
  }

  /**
   * Updates the token attribute set associated with the given token name.
   *
   * @param strTokenName The token name.
   * @param attrSet The attribute set to be used for this token.
   * @param nOption  The update option.
   * @return The result of the update on the token attribute set.
   */
  public boolean updateKeyAttributeSet(String strTokenName, AttributeSet attrSet, int nOption)
  {
    return m_tokenAttributes.updateKeyAttributeSet(strTokenName, attrSet, nOption);
  }

  /**  PROTECTED INSTANCE METHODS  **/
  /**
   * Registers the Calc Token Listeners with CalcEngine.
   *
   * @param calculationParser The CalcEngine object.
   */
  protected void applyCalcTokenListeners(CalcEngine calculationParser)
  {
    CalcTokenListener calcTokenListener = null;
    int nIndex = -1;

    if ((calculationParser == null) || (m_vCalcTokenListeners == null))
      return;
    for (nIndex = 0; nIndex < m_vCalcTokenListeners.size(); nIndex ++)
    {
      calcTokenListener = (CalcTokenListener)m_vCalcTokenListeners.elementAt(nIndex);
      // Registration is static on CalcEngine. The CalcEngine argument only guards against null.
      CalcEngine.addCalcTokenListener(calcTokenListener);
    }
  }

  /**
   * Gets the source label type for Calculation Parser toString conversion methods.
   *
   * @return The source label type.
   */
  protected String getSourceLabelType() { return m_strSourceLabelType; }

  /**
   * Gets the target label type for Calculation Parser toString conversion methods.
   *
   * @return The target label type.
   */
  protected String getTargetLabelType() { return m_strTargetLabelType; }

  /**
   * Processes the given token and applies the appropriate attributes to the
   * appropriate text range component.
   *
   * @param token The Token.
   * @return If no errors were detected while applying the attributes, then true is returned,
   *  otherwise false is returned.
   */
  protected boolean processAttributeToken(Token token)
  {
    MutableAttributeSet asAttributes = null;
    AttributeSet asCharAttrs = null;
    String strReservedAttribute = null;
    String strTokenName = null;
    int nLength = -1;
    int nBeginIndex = -1;
    int nEndIndex = -1;
    int nOffset = -1;

    if (null == m_document)
      return false;
    // Kinds 5 and 89 get no attributes but count as handled.
    if ((token.kind == 5) || (token.kind == 89))
      return true;
    nLength = m_document.getLength();
    // Columns are converted to document offsets by subtracting 1. A token whose start or end
    // offset lies past the document length is not formatted.
    if (((token.beginColumn - 1) > nLength) || ((token.endColumn - 1) > nLength))
      return false;
    // Cache the last dimension token for later use.
    if (74 == token.kind)
    {
      m_lastDimensionToken = CalcParserUtil.newToken(token);
    }
    if (84 == token.kind)
      m_lastMeasureNameToken = CalcParserUtil.newToken(token);
    if (78 == token.kind)
      m_lastFunctionToken = CalcParserUtil.newToken(token);
    strTokenName = mapToTokenName(token);
    // Token kinds missing from m_arTokenMap have no name and are left unformatted.
    if (null == strTokenName)
      return false;
    asAttributes = buildTokenAttributes(token);
    if (null == asAttributes)
      return false;
    // Set the attribute sets for the token range one character at a time.
    nBeginIndex = token.beginColumn - 1;
    nEndIndex = token.endColumn - 1;
    for (nOffset = nBeginIndex; nOffset <= nEndIndex; nOffset++)
    {
      asCharAttrs = m_document.getAttribAtLoc(nOffset);
      if (null == asCharAttrs)
        continue;
      // For certain tokens/attributes there are other special processing/rules that need to be
      // applied in order to set the entire attribute set correctly.
      strReservedAttribute =
        (String)asCharAttrs.getAttribute("token");
      applyCustomAttributes(strReservedAttribute, asCharAttrs, strTokenName, asAttributes, token);
      // Merge the attribute sets together.
      SimpleAttributeSet sasMergedAttributes = mergeAttributes(asCharAttrs, asAttributes);
      // The merged set replaces the character's attributes (replace flag true). Because the merge
      // starts from the existing set, earlier attributes not overridden by this token are kept.
      m_document.setCharacterAttributes(nOffset, 1, sasMergedAttributes, true);
    }
    return true;
  }

  /**
   * Processes the given token and builds the CalcValue from it.
   *
   * @param token The Token.
   * @return If no errors were detected along toCalcValue resolving, then true is returned,
   *  otherwise false is returned.
   */
  protected boolean processToCalcValueToken(Token token)
  {
    Double dblValue = null;
    Long lngValue = null;
    String strMemberName = null;
    String strDimension = null;
    DimensionMember dimensionMember = null;
    QDR qdr = null;
    String strDimensionMember = null;

    if ((null == token))
      return false;
    if (74 == token.kind)
    {
      m_lastDimensionToken = CalcParserUtil.newToken(token);
    }
    if (6 == token.kind)
    {
      // Obtain the float.
      try { dblValue = new Double(token.image); } catch (NumberFormatException ex) { dblValue = null; }
      if (dblValue != null)
        m_calcValue = new CalcValue(dblValue, Double.class);
    }
    else if (7 == token.kind)
    {
      // Obtain the long.
      try { lngValue = new Long(token.image); } catch (NumberFormatException ex) { lngValue = null; }
      if (lngValue != null)
        m_calcValue = new CalcValue(lngValue, Long.class);
    }
    else if (84 == token.kind)
    {
      // Obtain the measure dimension for the returned QDR.
      dimensionMember =
        DataUtils.getMeasureDimension(null, getMetadataManager(), "dimName");
      if (null == dimensionMember)
        return false;
      strDimensionMember = dimensionMember.getDimMemberID();
      if (null == strDimensionMember)
        return false;
      strMemberName = preProcessSourceInput(token.image);
      strMemberName = CalcParserUtil.parseMeasure(strMemberName);
      strMemberName = preProcessTargetOutput(strMemberName);
      if ((null == strMemberName) || (0 == strMemberName.length()))
        return false;
      qdr = new QDR();
      qdr.setMeasureDim(strDimensionMember);
      qdr.addDimMemberPair(strDimensionMember, strMemberName);
      m_calcValue = new CalcValue(qdr, QDR.class);
    }
    else if (75 == token.kind)
    {
      // With no earlier dimension token, null is passed as the dimension name.
      if (m_lastDimensionToken != null)
        strDimension = m_lastDimensionToken.image;
      // Obtain the member name within the enclosing dimension.
      strMemberName = CalcParserUtil.parseDimensionMember(preProcessSourceInput(strDimension),
                                                          preProcessSourceInput(token.image));
      strMemberName = preProcessTargetOutput(strMemberName);
      if ((null == strMemberName) || (0 == strMemberName.length()))
        return false;
      strDimension = preProcessSourceInput(strDimension);
      strDimension = CalcParserUtil.parseDimension(strDimension);
      strDimension = preProcessTargetOutput(strDimension);
      if ((null == strDimension) || (0 == strDimension.length()))
        return false;
      qdr = new QDR();
      qdr.addDimMemberPair(strDimension, strMemberName);
      m_calcValue = new CalcValue(qdr, QDR.class);
    }
    return true;
  }

  /**
   * Processes the given token and resolves toString logic.
   *
   * @param token The Token.
   * @return If no errors were detected along toString resolving, then true is returned,
   *  otherwise false is returned.
   */
  protected boolean processToStringToken(Token token)
  {
    String strMemberName = null;
    String strDimension = null;

    // Conversion happens only inside toString, which creates m_strToStringContent. Outside it the
    // token is refused.
    if ((null == token) || (null == m_strToStringContent))
      return false;
    // Ignore token kind 5 and the dimensionMember, function, hierarchy, level, measure,
    // qdr, selection and selectionName tokens.
    if ((5 == token.kind) || (76 == token.kind) ||
        (77 == token.kind) || (79 == token.kind) ||
        (81 == token.kind) || (83 == token.kind) ||
        (85 == token.kind) || (86 == token.kind) ||
        (87 == token.kind))
    {
      return true;
    }
    // The previous dimension token is read before a new dimension token replaces it. Member,
    // hierarchyName and levelName tokens therefore resolve against the dimension seen before them.
    if (m_lastDimensionToken != null)
      strDimension = m_lastDimensionToken.image;
    if (74 == token.kind)
    {
      m_lastDimensionToken = CalcParserUtil.newToken(token);
      strMemberName = preProcessSourceInput(token.image);
      strMemberName = CalcParserUtil.parseDimension(strMemberName);
      strMemberName = preProcessTargetOutput(strMemberName);
    }
    else if (75 == token.kind)
    {
      // With no earlier dimension token, strMemberName stays null here. In "dimName" mode it stays
      // null after the target conversion too, so the member is dropped from the output.
      if ((strDimension != null) && (strDimension.length() > 0))
      {
        strMemberName = preProcessSourceInput(strDimension);
        strMemberName = CalcParserUtil.parseDimensionMember(strMemberName, preProcessSourceInput(token.image));
      }
      strMemberName = preProcessTargetOutput(strMemberName);
    }
    else if (80 == token.kind)
    {
      if ((strDimension != null) && (strDimension.length() > 0))
        strMemberName = CalcParserUtil.parseHierarchy(preProcessSourceInput(strDimension),
                                                      preProcessSourceInput(token.image));
      strMemberName = preProcessTargetOutput(strMemberName);
    }
    else if (82 == token.kind)
    {
      if ((strDimension != null) && (strDimension.length() > 0))
        strMemberName = CalcParserUtil.parseLevel(preProcessSourceInput(strDimension),
                                                  preProcessSourceInput(token.image));
      strMemberName = preProcessTargetOutput(strMemberName);
    }
    else if (84 == token.kind)
    {
      strMemberName = preProcessSourceInput(token.image);
      strMemberName = CalcParserUtil.parseMeasure(strMemberName);
      strMemberName = preProcessTargetOutput(strMemberName);
    }
    else
    {
      // Every other token is converted from parser syntax to display syntax. Keywords and
      // operators then come out in any display syntax set through setTokenDisplaySyntax.
      strMemberName = processSyntax(token.image, SYNTAX_PARSERMODE, SYNTAX_DISPLAYMODE);
    }
    if ((null == strMemberName) || (0 == strMemberName.length()))
      return false;
    // Converted pieces are appended in the order the tokens are reported. A token whose conversion
    // yields null or an empty string is left out, and the parse goes on.
    m_strToStringContent = m_strToStringContent.concat(strMemberName);
    return true;
  }

  /**
   * Processes the given token and resolves validation logic.
   *
   * @param token The Token.
   * @return If the token could be processed, then true is returned,
   *  otherwise false is returned.
   */
  protected boolean processValidateToken(Token token)
  {
    String strDimensionMember = null;
    String strDimension = null;

    // Tokens are handled only while validate has created the error stack.
    if ((null == token) || (null == m_arValidateErrorStack))
      return false;
    if (m_lastDimensionToken != null)
      strDimension = m_lastDimensionToken.image;
    if (74 == token.kind)
    {
      m_lastDimensionToken = CalcParserUtil.newToken(token);
      strDimensionMember = preProcessSourceInput(token.image);
      strDimensionMember = CalcParserUtil.parseDimension(strDimensionMember);
    }
    else if (75 == token.kind)
    {
      if ((strDimension != null) && (strDimension.length() > 0))
      {
        strDimensionMember = preProcessSourceInput(strDimension);
        strDimensionMember = CalcParserUtil.parseDimensionMember(strDimensionMember,
                                                                 preProcessSourceInput(token.image));
      }
    }
    else if (80 == token.kind)
    {
      if ((strDimension != null) && (strDimension.length() > 0))
        strDimensionMember = CalcParserUtil.parseHierarchy(preProcessSourceInput(strDimension),
                                                           preProcessSourceInput(token.image));
    }
    else if (82 == token.kind)
    {
      if ((strDimension != null) && (strDimension.length() > 0))
        strDimensionMember = CalcParserUtil.parseLevel(preProcessSourceInput(strDimension),
                                                       preProcessSourceInput(token.image));
    }
    else if (84 == token.kind)
    {
      strDimensionMember = preProcessSourceInput(token.image);
      strDimensionMember = CalcParserUtil.parseMeasure(strDimensionMember);
    }
    else
      return true;
    strDimensionMember = preProcessTargetOutput(strDimensionMember);
    // Each dimension, member, hierarchyName, levelName or measureName that cannot be resolved adds
    // its plain name to the error list. Other token kinds are accepted without a check.
    if ((null == strDimensionMember) || (0 == strDimensionMember.length()))
      m_arValidateErrorStack.addElement(CalcParserUtil.parseName(token.image));
    return true;
  }

  /**
   * Unregisters the Calc Token Listeners from CalcEngine.
   *
   * @param calculationParser The CalcEngine object.
   */
  protected void removeCalcTokenListeners(CalcEngine calculationParser)
  {
    CalcTokenListener calcTokenListener = null;
    int nIndex = -1;

    if ((calculationParser == null) || (m_vCalcTokenListeners == null))
      return;
    for (nIndex = 0; nIndex < m_vCalcTokenListeners.size(); nIndex ++)
    {
      calcTokenListener = (CalcTokenListener)m_vCalcTokenListeners.elementAt(nIndex);
      // Removal is also static on CalcEngine, mirroring applyCalcTokenListeners.
      CalcEngine.removeCalcTokenListener(calcTokenListener);
    }
  }

  /**  PRIVATE INSTANCE METHODS  **/
  /**
   * Appends the token end tag to the input string, or strips it if already present.
   *
   * @param string The input.
   * @return The input string with the end tag appended or removed.
   */
  private String appendEndTag(String string)
  {
    int nIndex = -1;
    String strResult = null;
    String strEndTag = null;

    if (null == string)
      return null;
    strResult = new String(string);
    strEndTag = getTokenSyntax("end");
    if (null == strEndTag)
      strEndTag = CALCSYNTAX_END;
    // The tag is toggled. It is appended when absent and stripped when the text already ends with
    // it. With no "end" syntax attribute, "a+b" becomes "a+b[END]" and "a+b[END]" becomes "a+b".
    if (strResult.endsWith(strEndTag))
    {
      nIndex = strResult.lastIndexOf(strEndTag);
      if (nIndex < 0)
        strResult = strResult.substring(0, strResult.length() - strEndTag.length());
      else
        strResult = strResult.substring(0, nIndex);
    }
    else
      strResult = strResult.concat(strEndTag);
    return strResult;
  }

  /**
   * Applies the attribute filter to the given attribute set.
   *
   * @param asToken The token attribute set.
   * @param objFilter The attribute names to keep.
   * @return A simple attribute set with the filtered attributes, the input attribute set
   *  if it has no attributes, otherwise null.
   */
  private MutableAttributeSet applyAttributeFilter(MutableAttributeSet asToken, Object[] objFilter)
  {
    int nIndex = -1;
    Object objAttributeName = null;
    SimpleAttributeSet sasResult = null;

    if ((null == asToken) || (null == objFilter))
      return null;
    // If the token doesn't have attributes, then don't bother filtering.
    if (0 == asToken.getAttributeCount())
      return asToken;
    sasResult = new SimpleAttributeSet();
    // Only attribute names listed in objFilter and defined on asToken are copied.
    for (nIndex = 0; nIndex < objFilter.length; nIndex ++)
    {
      objAttributeName = objFilter[nIndex];
      if (asToken.isDefined(objAttributeName) == true)
        sasResult.addAttribute(objAttributeName, asToken.getAttribute(objAttributeName));
    }
    return sasResult;
  }

  /**
   * Apply special custom attributes for particular tokens/attributes.
   *
   * @param strReservedAttribute The "token" reserved attribute.
   * @param asGlobalChar The global character attribute set.
   * @param strTokenName The token name.
   * @param asToken The token attribute set.
   * @param token The text token.
   * @return If all the necessary custom attributes have been applied to the attribute set,
   *  then true is returned, otherwise false is returned.
   */
  private boolean applyCustomAttributes(String strReservedAttribute, AttributeSet asGlobalChar,
                                        String strTokenName, MutableAttributeSet asToken, Token token)
  {
    if ((null == strReservedAttribute) || (null == asGlobalChar) ||
        (null == strTokenName) || (null == asToken) || (null == token))
    {
      return false;
    }
    // Apply the parent token properties where allowed.
    if (canApplyParentTokenAttributes(strReservedAttribute, strTokenName) == true)
    {
      asToken.addAttribute("parentToken", new String(strTokenName));
      asToken.addAttribute("parentTokenBeginIndex", new Integer(token.beginColumn - 1));
      asToken.addAttribute("parentTokenEndIndex", new Integer(token.endColumn - 1));
    }
    // Measure references are qualified unless enclosed by a function.
    if (strReservedAttribute.equalsIgnoreCase("measureName") == true)
    {
      if (strTokenName.equalsIgnoreCase("function") == true)
        asToken.addAttribute("qualify", new Boolean(false));
      else
        asToken.addAttribute("qualify", new Boolean(true));
    }
    return true;
  }

  /**
   * Creates the attribute set associated with the given token.
   *
   * @param token The Token.
   * @return An mutable attribute set for the token, otherwise null.
   */
  private MutableAttributeSet buildTokenAttributes(Token token)
  {
    String strTokenName = null;
    MutableAttributeSet asAttributes = null;
    AttributeSet asDefault = null;
    String strDimension = null;

    if (null == token)
      return null;
    strTokenName = mapToTokenName(token);
    if (null == strTokenName)
      return null;
    asDefault = getKeyAttributes(strTokenName);
    if (null == asDefault)
      asAttributes = new SimpleAttributeSet();
    else
      asAttributes = new SimpleAttributeSet(asDefault);
    // For the dimensionMember, function, hierarchy, level, measure, qdr and selection
    // tokens, keep only the standard token attributes.
    if ((76 == token.kind) || (77 == token.kind) ||
        (79 == token.kind) || (81 == token.kind) ||
        (83 == token.kind) || (85 == token.kind) ||
        (86 == token.kind))
    {
      asAttributes = applyAttributeFilter(asAttributes, m_tokenAttributes.getStandardTokens());
    }
    else
    {
      // Indices are 0-based and inclusive. Columns 4 to 9 give beginIndex 4 and endIndex 9 after
      // the shift, taken from 5 and 10.
      asAttributes.addAttribute("beginIndex", new Integer(token.beginColumn - 1));
      asAttributes.addAttribute("endIndex", new Integer(token.endColumn - 1));
      // Apply the enclosing dimension name for member, hierarchyName and levelName tokens.
      if ((75 == token.kind) || (80 == token.kind) || (82 == token.kind))
      {
        if (m_lastDimensionToken != null)
          strDimension = m_lastDimensionToken.image;
        if ((strDimension != null) && (strDimension.length() > 0))
          asAttributes.addAttribute("attributeDimension", new String(strDimension));
      }
    }
    return asAttributes;
  }

  /**
   * Checks the token name to see if its attributes may be applied to the parent.
   *
   * @param strTokenName The token name.
   * @param strParentTokenName The parent token name to be tested against.
   * @return If the parent token attributes may be applied to the child token, then true is returned,
   *  otherwise false is returned.
   */
  private boolean canApplyParentTokenAttributes(String strTokenName, String strParentTokenName)
  {
    // Names match ignoring case. The first argument is the child token name and the second is the
    // enclosing token.
    if ((null == strTokenName) || (null == strParentTokenName))
      return false;
    if ((strTokenName.equalsIgnoreCase("measureName") == true) &&
        (strParentTokenName.equalsIgnoreCase("qdr") == true))
    {
      return true;
    }
    else if ((strTokenName.equalsIgnoreCase("measureName") == true) &&
        (strParentTokenName.equalsIgnoreCase("measure") == true))
    {
      return true;
    }
    else if ((strTokenName.equalsIgnoreCase("member") == true) &&
        (strParentTokenName.equalsIgnoreCase("dimensionMember") == true))
    {
      return true;
    }
    else if ((strTokenName.equalsIgnoreCase("levelName") == true) &&
        (strParentTokenName.equalsIgnoreCase("level") == true))
    {
      return true;
    }
    else if ((strTokenName.equalsIgnoreCase("total") == true) &&
        (strParentTokenName.equalsIgnoreCase("level") == true))
    {
      return true;
    }
    else if ((strTokenName.equalsIgnoreCase("allLevels") == true) &&
        (strParentTokenName.equalsIgnoreCase("level") == true))
    {
      return true;
    }
    else if ((strTokenName.equalsIgnoreCase("hierarchyName") == true) &&
        (strParentTokenName.equalsIgnoreCase("hierarchy") == true))
    {
      return true;
    }
    else if ((strTokenName.equalsIgnoreCase("parent") == true) &&
        (strParentTokenName.equalsIgnoreCase("hierarchy") == true))
    {
      return true;
    }
    else if ((strTokenName.equalsIgnoreCase("listHierarchy") == true) &&
        (strParentTokenName.equalsIgnoreCase("hierarchy") == true))
    {
      return true;
    }
    else if ((strTokenName.equalsIgnoreCase("selectionName") == true) &&
        (strParentTokenName.equalsIgnoreCase("selection") == true))
    {
      return true;
    }
    else if ((strTokenName.equalsIgnoreCase("current") == true) &&
        (strParentTokenName.equalsIgnoreCase("selection") == true))
    {
      return true;
    }
    else if ((strTokenName.equalsIgnoreCase("defaultSelection") == true) &&
        (strParentTokenName.equalsIgnoreCase("selection") == true))
    {
      return true;
    }
    return false;
  }

  /**
   * Processes the input string to handle syntax substitutions and to append tag marker.
   *
   * @param strInput The input.
   * @return The processed input string.
   */
  private String doParserInputPreProcessing(String strInput)
  {
    String strResult = null;
    if (null == strInput)
      return null;
    // Display syntax is turned back into parser syntax before the end tag is added, so the tag
    // itself is never substituted.
    strResult = processSyntax(strInput, SYNTAX_DISPLAYMODE, SYNTAX_PARSERMODE);
    strResult = appendEndTag(strResult);
    return strResult;
  }

  /**
   * Initializes the parser.
   *
   * @return If initialization has been successful, then true is returned,
   *  otherwise false is returned.
   */
  private boolean initializeParser()
  {
    setSyntaxOnly(false);
    // m_listTokensDisplaySyntax is static, so the shared list is created only once and kept
    // across CalcParser instances.
    if (m_listTokensDisplaySyntax == null)
      m_listTokensDisplaySyntax = new Vector();
    m_stepExpression = new StepExpression();
    // Make sure a valid resource bundle is defined.
    if (null == m_calcParserResources)
    {
      // Initialize the calculation parser resources.
      m_calcParserResources =
        initializeResources("oracle.dss.calculation.parser.gui.CalcParserResources");
    }
    if (null == m_calcParserResources)
      return false;
    return true;
  }

  /**
   * Initializes the parser resources.
   *
   */
  private static ResourceBundle initializeResources(String strBundleName)
  {
    ResourceBundle rbValue = null;
    // A missing bundle gives null instead of an exception.
    try { rbValue = ResourceBundle.getBundle(strBundleName); }
    catch (MissingResourceException ex) { rbValue = null; }
    return rbValue;
  }

  /**
   * Main logic for CustomPaneParser.parse(CustomDocument document).
   *
   * @param strInput The parsing string.
   * @return The parser result, 0 on a parse error, or -1 for an empty input.
   */
  private int invokeParser(String strInput)
  {
    int nResult = -1;
    // Empty input is not parsed and leaves the document attributes untouched.
    if (0 == strInput.length())
      return -1;
    // Character attributes from any earlier parse are cleared first, so only tokens of this parse
    // stay highlighted.
    if (m_document != null)
      m_document.setCharacterAttributes(0, m_document.getLength(), SimpleAttributeSet.EMPTY, true);
    // Reset the cached tokens.
    m_lastDimensionToken   = null;
    m_lastFunctionToken    = null;
    m_lastMeasureNameToken = null;
    // Add the Calculation Parser listener.
    addCalcTokenListener(this);
    String strInput2 = doParserInputPreProcessing(strInput);
    try
    {
      nResult = CalcParserUtil.parse(strInput2, this);
      if (CalcEngineUtil.isDebugMode() == true)
        System.out.println("Parser Successful.");
    }
    catch (Throwable ex)
    {
      nResult = 0;
      // On a parse error the whole document is cleared again, so formatting applied to tokens
      // reported before the error does not remain.
      m_document.setCharacterAttributes(0, m_document.getLength(), SimpleAttributeSet.EMPTY, true);
      if (CalcEngineUtil.isDebugMode() == true)
        System.out.println("Parser Error. " + ex.getMessage());
    }
    m_lastDimensionToken   = null;
    m_lastFunctionToken    = null;
    m_lastMeasureNameToken = null;
    // Remove the Calculation Parser listener.
    removeCalcTokenListener(this);
    return nResult;
  }

  /**
   * Converts the token to a valid document token name string.
   *
   * @param token The Token.
   * @return A valid token name, otherwise null.
   */
  private String mapToTokenName(Token token)
  {
    int nIndex = -1;
    TokenMapEntry tokenMapEntry = null;

    for (nIndex = 0; nIndex < m_arTokenMap.length; nIndex ++)
    {
      // Linear search, first matching kind wins. Kinds not listed give null.
      tokenMapEntry = (TokenMapEntry)m_arTokenMap[nIndex];
      if (tokenMapEntry.getTokenKind() == token.kind)
        return tokenMapEntry.getTokenName();
    }
    return null;
  }

  /**
   * Merge the two input attribute set source into a single attribute set which attempts
   * to keep all the attributes defined for each source.
   *
   * @param asSource1 The source attribute set.
   * @param asSource2 An additional source attribute set. Note: This set has precedence over
   * the first if overlapping attributes are found.
   * @return The merged attribute set.
   */
  private SimpleAttributeSet mergeAttributes(AttributeSet asSource1, AttributeSet asSource2)
  {
    Enumeration enumAttributeNames = null;
    Object objAttributeName = null;
    SimpleAttributeSet sasMerged = null;

    // A null on either side returns a copy of the other set. Both null gives null.
    if ((null == asSource1) && (null == asSource2))
      return null;
    if ((null == asSource1) && (asSource2 != null))
      return new SimpleAttributeSet(asSource2);
    if ((null == asSource2) && (asSource1 != null))
      return new SimpleAttributeSet(asSource1);
    sasMerged = new SimpleAttributeSet(asSource1);
    enumAttributeNames = asSource2.getAttributeNames();
    while (enumAttributeNames.hasMoreElements() == true)
    {
      objAttributeName = enumAttributeNames.nextElement();
      if (objAttributeName == null)
        continue;
      // If overlapping attributes are found, then remove them from
      // the merged set.
      if (sasMerged.isDefined(objAttributeName) == true)
        sasMerged.removeAttribute(objAttributeName);
    }
    // Add the attributes from the secondary source.
    sasMerged.addAttributes(asSource2);
    return sasMerged;
  }

  /**
   * Replaces in the input string all the fromSyntax tags with the toSyntax equivalents.
   *
   * @param strInput The input string to be checked and changed.
   * @param nFromSyntax The syntax to be matched to be replaced if a match exists in the
   * input string.
   * @param nToSyntax The syntax to replace the "from" syntax.
   * @return A copy of the input string with the updated syntax.
   */
  private String processSyntax(String strInput, int nFromSyntax, int nToSyntax)
  {
    int nIndex = -1;
    String strToken = null;
    String strResult = null;
    String strSyntaxInput = null;
    String strSyntaxOutput = null;

    if (null == strInput)
      return null;
    strResult = new String(strInput);
    // For each token with a supplied display syntax, replace the declared syntax with
    // the display syntax.
    for (nIndex = 0; nIndex < m_listTokensDisplaySyntax.size(); nIndex ++)
    {
      strToken = (String)m_listTokensDisplaySyntax.elementAt(nIndex);
      strSyntaxInput = CalcParser.getTokenSyntax(strToken);
      strSyntaxOutput = CalcParser.getTokenDisplaySyntax(strToken);
      // A token whose two syntaxes are missing or equal, ignoring case, needs no substitution.
      if ((null == strSyntaxInput) || (null == strSyntaxOutput) ||
          (strSyntaxInput.equalsIgnoreCase(strSyntaxOutput) == true))
      {
        continue;
      }
      // Preprocess substitutions from display syntax to parser syntax.
      if ((nFromSyntax == SYNTAX_DISPLAYMODE) && (nToSyntax == SYNTAX_PARSERMODE))
        strResult = replaceSyntax(strResult, strSyntaxOutput, strSyntaxInput);
      else if ((nFromSyntax == SYNTAX_PARSERMODE) && (nToSyntax == SYNTAX_DISPLAYMODE))
        strResult = replaceSyntax(strResult, strSyntaxInput, strSyntaxOutput);
    }
    return strResult;
  }

  /**
   * Converts the input argument according to the rules set for a dimension member.
   *
   * @param strInput The string to be converted.
   * @return A dimension member name to be used for member name validation within the given dimension.
   */
  private String preProcessSourceInput(String strInput)
  {
    // Get the name part of the input string.
    String strResult = null;
    strResult = CalcParserUtil.parseName(strInput);

    return strResult;
  }

  /**
   * Converts the input argument according to the target label type.
   *
   * @param strInput The string to be converted.
   * @return The input for the "dimName" label type or no label type, otherwise the built name.
   */
  private String preProcessTargetOutput(String strInput)
  {
    String strResult = null;

    // A null or empty target label type, or "dimName" in any case, passes the input through, null
    // included. Every other label type is built with CalcParserUtil.buildName.
    if ((null == m_strTargetLabelType) || (0 == m_strTargetLabelType.length()))
      return strInput;
    if (m_strTargetLabelType.equalsIgnoreCase("dimName") == true)
    {
      strResult = strInput;
    }
    else
    {
      strResult = CalcParserUtil.buildName(strInput);
    }
    return strResult;
  }

  /**
   * Replaces in the input string all the fromSyntax tags with the toSyntax equivalents.
   *
   * @param strInput The input string to be checked and changed.
   * @param strFromSyntax The syntax to be matched to be replaced if a match exists in the
   * input string.
   * @param strToSyntax The syntax to replace the "from" syntax.
   * @return A copy of the input string with the updated syntax.
   */
  private String replaceSyntax(String strInput, String strFromSyntax, String strToSyntax)
  {
    return Utils.replace(strInput, strFromSyntax, strToSyntax);
  }
}
