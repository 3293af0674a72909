package oracle.olapi.syntax;

import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import oracle.olapi.metadata.MetadataToXMLConverter;
import oracle.olapi.metadata.MetadataXMLParserCallback;
import oracle.olapi.metadata.XMLParserCallback;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.syntax.parser.ExpParser;
import oracle.olapi.syntax.parser.ExpParserTokenManager;
import oracle.olapi.syntax.parser.IdentifierResolver;
import oracle.olapi.syntax.parser.ParseException;
import oracle.olapi.syntax.parser.Token;

/**
 * SyntaxObject is the base class used to build OLAP language
 * expressions.  To create a complex expression involving
 * several SyntaxObject objects, use
 * the <code>fromSyntax</code> method.
 * 
 */
public abstract class SyntaxObject
{
  /**
   * Both flags start true, and initialize resets them to false before checking. An object never
   * passed through initialize therefore counts as complete and validated.
   */
  private boolean m_IsValidated = true;
  private boolean m_IsDefinitionComplete = true;

  static void validateValue(Object a)
  {
    if (a == null)
      throw new SyntaxException("ValueExpected");
  }

  /**
   * Checks run in order: null, then length, then null entries. With minLength 1, {} fails with
   * MinimumLengthArrayExpected, and {a, null} fails with ValueExpected.
   */
  static void validateValues(Object[] a, int minLength)
  {
    if (a == null)
      throw new SyntaxException("ValueExpected");

    if (a.length < minLength)
      throw new SyntaxException("MinimumLengthArrayExpected");

    for (int i = 0; i < a.length; i++)
      if (a[i] == null)
        throw new SyntaxException("ValueExpected");
  }
  
  static void validateValues(List a, int minLength)
  {
    if (a == null)
      throw new SyntaxException("ValueExpected");

    if (a.size() < minLength)
      throw new SyntaxException("MinimumLengthArrayExpected");
    
    for (int i = 0, l = a.size(); i < l; i++)
      if (a.get(i) == null)
        throw new SyntaxException("ValueExpected");
  }

  /**
   * Returns the index in options of the first case-insensitive match within [firstIndex,
   * lastIndexPlusOne). With no match it throws InvalidValue, naming the value and the options in
   * that range.
   */
  static int validateEnum(String value,
                          String[] options,
                          int firstIndex,
                          int lastIndexPlusOne)
  {
    if (value == null)
      throw new SyntaxException("ValueExpected");

    for (int i = firstIndex; i < lastIndexPlusOne; i++)
    {
      if (value.equalsIgnoreCase(options[i]))
        return i;
    }
    
    StringBuffer optionsList = new StringBuffer();
    
    for (int i = firstIndex; i < lastIndexPlusOne; i++)
    {
      if (0 != i)
        optionsList.append(", ");
      
      optionsList.append(options[i]);
    }

    throw new SyntaxException("InvalidValue",
                              value,
                              optionsList.toString());
  }

  static String validateEnum(String value, String[] options)
  {
    // Passing options as its own correctCase returns the canonical spelling. For example, "none"
    // against {"ALL", "NONE"} gives "NONE".
    return validateEnum(value, options, options);
  }

  static String validateEnum(String value,
                             String[] options,
                             String[] correctCase)
  {
    // correctCase is indexed by the match position in options, so it must be parallel to options
    // and at least as long.
    return correctCase[validateEnum(value, options, 0, options.length)];
  }

  static void validateInteger(int value, int minValue, int maxValue)
  {
    // Both bounds are inclusive.
    if ((value >= minValue) && (value <= maxValue))
      return;

    throw new SyntaxException("BadIntegerValue",
                              new Integer(value).toString(),
                              new Integer(minValue).toString(),
                              new Integer(maxValue).toString());  
  }
  
  /**
   * Walks from the end: trailing nulls are dropped, but a null before a non-null entry throws. For
   * example, {a, b, null} gives {a, b}, and {a, null, b} throws ValueExpected. Null input or all
   * nulls gives an empty array. The returned array is new, but its elements are shared.
   */
  static FunctionArgument[] getFunctionArgumentArrayClone(FunctionArgument[] in)
  {
    if (null == in)
      return (new FunctionArgument[0]);

    FunctionArgument[] ret = null;

    for (int i=in.length-1; i>=0; i--)
    {
      if (null != in[i])
      {
        if (null == ret)
          ret = new FunctionArgument[i+1];
        
        ret[i] = in[i];
      }
      else
      {
        if (null != ret)
         throw new SyntaxException("ValueExpected");          
      }
    }

    if (null == ret)
      ret = new FunctionArgument[0];
    
    return ret;
  }

  /**
   * Same rules as the array form, applied to the list's elements.
   */
  static FunctionArgument[] getFunctionArgumentArrayClone(List<FunctionArgument> in)
  {
    if (null == in)
      return (new FunctionArgument[0]);

    FunctionArgument[] ret = null;

    for (int i=in.size()-1; i>=0; i--)
    {
      if (null != in.get(i))
      {
        if (null == ret)
          ret = new FunctionArgument[i+1];
        
        ret[i] = in.get(i);
      }
      else
      {
        if (null != ret)
         throw new SyntaxException("ValueExpected");          
      }
    }

    if (null == ret)
      ret = new FunctionArgument[0];
    
    return ret;
  }


  final boolean isValidated()  { return m_IsValidated; }
  final void setValidated(boolean is)
  {
    m_IsValidated = is;
  }
  
  /**
   * The default returns this unchanged. Overrides return the object that should replace this one.
   */
  public SyntaxObject validate(ValidationContext ctx)  { return this; }

  /**
   * Derived classes must override this method to perform
   * structural validation of their contents.  If all their
   * members are either non-null references to complete classes
   * or primitives with legitimate values, they should return
   * true else they should return false.
   * @return true if the syntax object is complete and
   *         false otherwise
   */
  protected boolean checkIfDefinitionIsComplete()
  {
    return true;
  }

  /**
   * This method takes an array of Syntax Objects and returns
   * true if all of them have completely defined themselves
   * as indicated by their return from their
   * <code>checkIfDefinitionIsComplete</code> method.
   * @return true if all the arguments are complete and
   *         false otherwise
   */
  final boolean areComponentsComplete(SyntaxObject[] items)
  {
    // Reads each item's cached completeness flag rather than recomputing it. Entries must be
    // non-null.
    for (int i=0; i<items.length; i++)
    {
      if (false == items[i].isDefinitionComplete())
        return false;
    }
    
    return true;
  }

  /**
   * This method takes an array of Function Arguments and returns
   * true if all of them have completely defined themselves
   * as indicated by their return from their
   * <code>checkIfDefinitionIsComplete</code> method.
   * Each argument is treated as a SyntaxObject.
   * 
   * @return true if all the arguments are complete and
   *         false otherwise
   */
  final boolean areComponentsComplete(FunctionArgument[] items)
  {
    for (int i=0; i<items.length; i++)
    {
      // Every argument must also be a SyntaxObject, or this cast throws ClassCastException.
      if (false == ((SyntaxObject)items[i]).isDefinitionComplete())
        return false;
    }
    
    return true;
  }

  /**
   * Returns true if the definition of the object is complete
   * @return true if the syntax object is complete and
   *         false otherwise
   */
  protected final boolean isDefinitionComplete()  { return m_IsDefinitionComplete; }
  
  /**
   * Sets whether the definition of the object is complete
   */
  final void setDefinitionComplete(boolean is)
  {
    m_IsDefinitionComplete = is;
  }
  
  /**
   * Checks to see if the definition is complete (by calling
   * the overridden <code>checkIfDefinitionIsComplete</code>).
   * If it is complete and if it has not already been
   * validated it causes it to validate itself (in a
   * context-free way).
   */
  protected final void initialize()
  {
    // initialize the state
    setDefinitionComplete(false);
    setValidated(false);

    // Subclass constructors call this last, after their fields are set. An incomplete object keeps
    // both flags false and is not validated. A complete one is validated with no callback, so
    // unresolved identifiers are reported as errors.
    if (true == checkIfDefinitionIsComplete())
    {
      setDefinitionComplete(true);
      validate((XMLParserCallback)null);
    }
  }
  
  /**
   * This method validates the SyntaxObject. The behavior of this
   * method in the face of unresolved identifiers
   * depends upon the value of the callback.
   * @param callback The callback to use in the event an error occurs.
   * @return The new SyntaxObject corresponding to this one,
   * or null if the callback asks to discard it.
   */
  private SyntaxObject validate(XMLParserCallback callback)
  {
    // The validated flag makes repeat calls return immediately.
    if (isValidated())
    {
      return this;
    }
    
    // Try to validate it
    ValidationContext ctx = new ValidationContext();

    SyntaxObject v = ctx.validate(this);

    // See if any IDs were unresolved
    List<UnresolvedIdentifier> ids = ctx.getUnresolvedIDs();

    // isValid recomputes completeness. A complete object is returned as is, even with unresolved
    // identifiers. The callback is consulted only when the object is incomplete and identifiers
    // remain unresolved.
    if (isValid() || (0 == ids.size()))
    {
      return v;
    }

    // If the caller gave us a callback, then ask it how to proceed;
    // without one the error is reported
    int ret = 1;
    
    if (null != callback)
    {
      int i = 0;
      
      String[] idStrings = new String[ids.size()];
      
      for (UnresolvedIdentifier id : ids)
      {
        idStrings[i++] = id.toSyntax();
      }
      
      // The callback receives the text of the validated result together with each unresolved
      // identifier's text.
      String syntax = v.toSyntax();
      
      ret = callback.processSyntaxIdentifiersError(syntax, idStrings);
    }

    // Callback answer 2 discards the object (null is returned), and 3 keeps it silently. Any other
    // answer, including the default 1 used without a callback, reports the first unresolved
    // identifier through its resolver.
    if (2 == ret)
    {
      v = null;
    }
    else if (3 != ret)
    {
      UnresolvedIdentifier id = ids.get(0);
      
      id.getIDResolver().error(id.getIdentifier());
    }
    
    return v;
  }


  /**
   * This method is called by the text-production exercise
   * of the SyntaxObject.
   */
  abstract void toSyntax(SyntaxPrintingContext prn);
  

  String getOperator()
  {
    return null;
  }
  
  /**
   * A visitor can walk an expression of arbitrary complexity
   * using this function.  A visitor is different from a
   * traversal in that the SyntaxVisitor class visits
   * individual syntax objects and lets them organize their
   * traversals, whereas a traversal handles the enumeration
   * of the kind of objects that must be visited.
   */
  public abstract Object visit(SyntaxObjectVisitor visitor,
                               Object context);
  
  /**
   * Returns the Syntax Object as a simple String expression
   * with necessary parentheses inserted.
   * 
   * @return A string.
   */
  public final String toSyntax()
  {
    return toSyntax((String)null, (List<Query>)null);
  }
  
  /**
   * Returns the Syntax Object as a string expression including
   * necessary parentheses and a <code>USING</code> clause.
   * 
   * @return A string.
   */
  public final String toSyntax(String useClauseID)
  {
    return toSyntax(useClauseID, (List<Query>)null);
  }

  /**
   * Returns the Syntax Object as a string expression including
   * necessary parentheses and a <code>USING</code> clause.
   * 
   * @return A string.
   */
  public final String toSyntax(String useClauseID, Query query)
  {
    List<Query> queries = new ArrayList<Query>();
    // The list holds the single query even when it is null, so printers receive a one-element list
    // rather than no list.
    queries.add(query);

    return toSyntax(useClauseID, queries);
  }

  /**
   * Returns the Syntax Object as a string expression including
   * necessary parentheses and a <code>USING</code> clause.
   * 
   * @return A string.
   */
  public final String toSyntax(String useClauseID, List<Query> queryObjects)
  {
    StringBuffer syntax = new StringBuffer();

    toSyntax(syntax, useClauseID, queryObjects);

    return syntax.toString();
  }
  
  /**
   * Appends the Syntax Object expression to an existing StringBuffer.
   * 
   * @param buffer The target of the appendage.
   * @param useClauseID The <code>USING</code> clause identifier
   *        passed to the printing context.
   */
  public final void toSyntax(StringBuffer buffer, String useClauseID, List<Query> queryObjects)
  {
    toSyntax(buffer, useClauseID, queryObjects, false);
  }
  
  /**
   * Appends the Syntax Object expression to an existing StringBuffer.
   * 
   * @param buffer The target of the appendage.
   * @param useClauseID The <code>USING</code> clause identifier
   *        passed to the printing context.
   */
  public final void toSyntax(StringBuffer buffer, String useClauseID, List<Query> queryObjects, boolean suppressAnalyticWorkspace)
  {
    toSyntax(buffer, useClauseID, queryObjects, suppressAnalyticWorkspace,
             null);
  }
  
  /**
   * Appends the Syntax Object expression to an existing StringBuffer.
   * 
   * @param buffer The target of the appendage.
   * @param useClauseID The <code>USING</code> clause identifier
   *        passed to the printing context.
   */
  public final void toSyntax(StringBuffer buffer, String useClauseID, List<Query> queryObjects, boolean suppressAnalyticWorkspace,
                             MetadataToXMLConverter xmlWriter)
  {
    // A fresh context is used for each call. A null xmlWriter makes version-dependent printers,
    // such as SymmetricConditionElement, emit their newest form.
    SyntaxPrintingContext ctx = new SyntaxPrintingContext(buffer, useClauseID, queryObjects);

    ctx.suppressNamespace(suppressAnalyticWorkspace);
    ctx.setXMLWriter(xmlWriter);
    ctx.print(this);
  }

  /**
   * Constructs a Syntax Object from a string expression.
   * Strictly speaking this method is not necessary
   * because you can assemble the same expression
   * as a sequence of calls to Syntax Object constructors.  It is
   * provided for convenience.
   * 
   * @param value The string expression to generate the object from.
   * @param provider Same as for the MetadataObject version of this method.
   * @return A Syntax Object that contains a complete application of operators 
   *         and operands in the MetadataProvider.
   * @see MetadataProvider
   */
  public static SyntaxObject fromSyntax(String value,
                                        MdmMetadataProvider provider)
  {
    return fromSyntax(value, provider, null, false, null, null);
  }

  /**
   * Constructs a Syntax Object from a string expression.
   * Strictly speaking this method is not necessary
   * because you can assemble the same expression
   * as a sequence of calls to Syntax Object constructors.  It is
   * provided for convenience.
   * 
   * @param value The string expression to generate the object from.
   * @param provider Same as for the MetadataObject version of this method.
   * @param useClause same as for the MetadataObject version of this method.
   * @return A Syntax Object that contains a complete application of operators 
   *         and operands in the MetadataProvider.
   * @see MetadataProvider
   */
  public static SyntaxObject fromSyntax(String value,
                                        MdmMetadataProvider provider,
                                        String useClause)
  {
    return fromSyntax(value, provider, useClause, false, null, null);
  }

  /**
   * Constructs a Syntax Object from a string expression.
   * Strictly speaking this method is not necessary
   * because you can assemble the same expression
   * as a sequence of calls to Syntax Object constructors.  It is
   * provided for convenience.
   * 
   * @param value The string expression to generate the object from.
   * @param provider Same as for the MetadataObject version of this method.
   * @param useClause same as for the MetadataObject version of this method.
   * @param lenient Same as for the MetadataObject version of this method.
   * @return A Syntax Object that contains a complete application of operators 
   *         and operands in the MetadataProvider.
   * @see MetadataProvider
   */
  public static SyntaxObject fromSyntax(String value,
                                        MdmMetadataProvider provider,
                                        String useClause,
                                        boolean lenient)
  {
    return fromSyntax(value, provider, useClause, lenient, null, null);
  }

  /**
   * Constructs a Syntax Object from a string expression.
   * Strictly speaking this method is not necessary
   * because you can assemble the same expression
   * as a sequence of calls to Syntax Object constructors.  It is
   * provided for convenience.
   * 
   * @param value The string expression to generate the object from.
   * @param provider Same as for the MetadataObject version of this method.
   * @param useClause same as for the MetadataObject version of this method.
   * @param lenient Same as for the MetadataObject version of this method.
   * @return A Syntax Object that contains a complete application of operators 
   *         and operands in the MetadataProvider.
   * @see MetadataProvider
   */
  public static SyntaxObject fromSyntax(String value,
                                        MdmMetadataProvider provider,
                                        String useClause,
                                        boolean lenient,
                                        List<Query> inScopeQueries)
    throws SyntaxException
  {
    return fromSyntax(value, provider, useClause, lenient, inScopeQueries,
                      null);
  }
  /**
   * Constructs a Syntax Object from a string expression.
   * Strictly speaking this method is not necessary
   * because you can assemble the same expression
   * as a sequence of calls to Syntax Object constructors.  It is
   * provided for convenience.
   * 
   * @param value The string expression to generate the object from.
   * @param provider Only needed if the expression can contain
   *        Metadata objects.
   * @param useClause This is the text that will come after a USING
   *        keyword to clarify which of a list of possible
   *        named Syntax Objects (Aggregates, Dimensions, etc.)
   *        is being used for a qualified identifier that occurs
   *        in the expression.
   * @param lenient If true, certain otherwise invalid syntax is accepted.
   * @return A Syntax Object that contains a complete application of operators 
   *         and operands in the MetadataProvider.
   * @see MetadataProvider used as the context for the textual
   * references to named metadata objects in value
   */
  public static SyntaxObject fromSyntax(String value,
                                        MdmMetadataProvider provider,
                                        String useClause,
                                        boolean lenient,
                                        List<Query> inScopeQueries,
                                        XMLParserCallback callback)
    throws SyntaxException
  {
    try
    {
      return fromSyntax(new StringReader(value),
                        provider, useClause, lenient,
                        inScopeQueries, callback);
    }
    catch (SyntaxException e)
    {
      // Only InvalidArguments is rethrown with the whole expression text as its argument. Every
      // other SyntaxException passes through unchanged.
      if (0 == e.getMessageID().compareTo("InvalidArguments"))
      {
        throw (new SyntaxException("InvalidArguments", value));
      }
      else
      {
        throw e;
      }
    }
  }

  public static SyntaxObject fromSyntax(Reader value,
                                        MdmMetadataProvider provider,
                                        String useClause,
                                        boolean lenient,
                                        List<Query> inScopeQueries,
                                        XMLParserCallback callback)
    throws SyntaxException
  {
    // The default answers 3 to every error, keeping unresolved identifiers without complaint. It
    // applies only when the callback is also null, so a caller's callback still decides.
    if ((null == provider) && (null == callback))
    {
      // Without a provider, unresolved identifiers are tolerated
      callback = new XMLParserCallback()
        {
          @Override
          public int processSyntaxIdentifiersError(String expression,
                                                   String invalidIdentifiers[])
          {
            return 3;
          }

          @Override
          public int processError(String errorMessageKey,
                                  String exceptionMessage,
                                  String exceptionStackTrace)
          {
            return 3;
          }

          @Override
          public int processSyntaxIdentifiersError(String exceptionMessage,
                                                   String invalidXML,
                                                   String exceptionStackTrace,
                                                   String invalidSyntaxIdentifiers[])
          {
            return 3;
          }
        };
    }

    MetadataXMLParserCallback callbackForIdentifiers = null;
    
    // Only a MetadataXMLParserCallback reaches the resolver. Any other callback is used only by
    // the validation after parsing.
    if (callback instanceof MetadataXMLParserCallback)
      callbackForIdentifiers = (MetadataXMLParserCallback)callback;
    
    IdentifierResolver resolver = new IdentifierResolver(useClause, inScopeQueries, provider, callbackForIdentifiers);

    ExpParserTokenManager tm = new ExpParserTokenManager(value, resolver, lenient);
    ExpParser p = new ExpParser(tm);

    try
    {
      SyntaxObject ret = p.syntax_object();

      // This may return null when the callback answers 2 for unresolved identifiers.
      ret = ret.validate(callback);

      return ret;
    }
    catch (SyntaxException e)
    {
      // Rethrown as is so that the generic catch below does not wrap it as UnexpectedSyntaxError.
      throw e;
    }
    catch (ParseException e)
    {
      throw throwParseException(e);
    }
    catch (Exception e)
    {
      throw (new SyntaxException("UnexpectedSyntaxError", e.toString()));
    }
  }
  
  /**
   * Returns true only if the statement contains all valid
   * syntactical structures, as reported by
   * <code>checkIfDefinitionIsComplete</code>. It does not guarantee that
   * all the identifiers referred to in the expression will
   * resolve or that the underlying metadata objects will
   * be found.
   * @return true if the syntax object is complete and
   *         false otherwise
   */
  public final boolean isValid()
  {
    // This recomputes completeness each time instead of reading the cached flag.
    return checkIfDefinitionIsComplete();
  }
  
  /**
   * Walks an expression to determine equality by
   * comparing the strings produced by the respective
   * <code>toSyntax</code> methods.
   * 
   * @param other The expression to test for equality.
   * @param ignoreCase A boolean that tells how the words
   * in the operands are to be compared.  If false,
   * all characters must match.  If true, the matching will
   * ignore case.  Regardless of the flag setting, spaces and
   * punctuation must  match.
   * @return true if the print text equivalent of the two 
   * objects are the same and false otherwise.
   */
  public final boolean equals(SyntaxObject other, boolean ignoreCase)
  {
    // This overloads rather than overrides Object.equals, so hashCode and collections are
    // unaffected. Two objects are equal when their printed text matches.
    boolean result = false;

    if (null != other)
    {
      if (ignoreCase)
      {
        if (toSyntax().compareToIgnoreCase(other.toSyntax()) == 0)
          result = true;
      } else
      {
        if (toSyntax().compareTo(other.toSyntax()) == 0)
          result = true;
      }
    }

    return result;
  }

  /**
   * Walks an expression to determine equality by
   * comparing the strings produced by the respective
   * <code>toSyntax</code> methods.
   * 
   * @param other The expression to test for equality.
   * @return true if the print text equivalent of the two 
   * objects are the same and false otherwise.
   */
  public final boolean equals(SyntaxObject other)
  {
    return equals(other, false);
  }

  /**
   * This builds and returns the exception without throwing it, so callers write "throw
   * throwParseException(e)".
   */
  static SyntaxException throwParseException(ParseException e)
  {
    StringBuffer s1 = new StringBuffer();
    
    int maxSize = 0;
    
    for (int j = 0; j < e.expectedTokenSequences.length; j++)
    {
      if (maxSize < e.expectedTokenSequences[j].length) {
          maxSize = e.expectedTokenSequences[j].length;
      }
      
      for (int k = 0; k < e.expectedTokenSequences[j].length; k++)
      {
        s1.append(e.tokenImage[e.expectedTokenSequences[j][k]]).append(" ");
      }
      
      // The "..." marks an expected sequence whose last token kind is not 0. Kind 0 is the one
      // that ends the input.
      if (0 != e.expectedTokenSequences[j][e.expectedTokenSequences[j].length - 1])
      {
        s1.append("...");
      }
      
      s1.append(e.eol).append("    ");
    }

    String tokenImage = "";
    
    Token token = e.currentToken.next;
    
    // At most maxSize tokens of the actual input are echoed, where maxSize is the longest expected
    // sequence. For example, expected lengths 1 and 3 show up to 3 found tokens. Reaching end of
    // input stops the loop early.
    for (int i = 0; i < maxSize; i++)
    {
      if (i != 0)
      {
        tokenImage += " ";
      }
      
      if (token.kind == 0)
      {
        tokenImage += e.tokenImage[0];
        break;
      }

      tokenImage += e.add_escapes(token.image);
      token = token.next;
    }
    
    // The line and column come from the first token after the last one consumed.
    String lineNumber = Integer.valueOf(e.currentToken.next.beginLine).toString();
    String columnNumber = Integer.valueOf(e.currentToken.next.beginColumn).toString();

    String[] messageArgs = null;
    String key = null;
    
    // One expected sequence picks ParsingError1, and several pick ParsingError2. The arguments are
    // the found tokens, line, column, and the expected list indented by three spaces.
    if (e.expectedTokenSequences.length == 1)
    {
      key = "ParsingError1";
    }
    else
    {
      key = "ParsingError2";
    }
    messageArgs = new String[] { tokenImage, lineNumber, columnNumber, "   " + s1.toString() };
    
    return (new SyntaxException(key, messageArgs));
  }

}
