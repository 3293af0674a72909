package oracle.olapi.syntax;

import java.io.StringReader;
import java.util.List;

import oracle.olapi.metadata.MetadataToXMLConverter;
import oracle.olapi.syntax.parser.ExpParserConstants;
import oracle.olapi.syntax.parser.ExpParserTokenManager;
import oracle.olapi.syntax.parser.Identifier;
import oracle.olapi.syntax.parser.IdentifierResolver;

/** 
 *  SyntaxPrintingContext maintains state for printing that is 
 *  passed through the hierarchy of objects.
 */ 
public final class SyntaxPrintingContext 
{
  /**
   * Higher values bind tighter; print compares them to decide on parentheses.
   */
  static final int UNCHANGED_PRECEDENCE = -1;
  static final int DEFAULT_PRECEDENCE = 0;
  static final int OR_PRECEDENCE = 1;
  static final int AND_PRECEDENCE = 2;
  static final int PLUS_PRECEDENCE = 3;
  static final int TIMES_PRECEDENCE = 4;
  static final int UNARY_PRECEDENCE = 5;
  static final int POWER_PRECEDENCE = 6;

  /** the buffer that receives the printed text */
  private StringBuffer m_Buffer = new StringBuffer();
  /** Indent is the indent depth of the current printing context */
  private int m_Indent = 0;
  /** the operator precedence currently in effect while printing */
  private SyntaxOperatorPrecedence m_CurrPrecedence = null; 

  /** the queries available while printing */
  private List<Query> m_Queries = null;
  /** owner Name */
  private String m_Owner = null;

  /** var to store scanner for isKeyword check */
  private ExpParserTokenManager m_scanner = null;

  /** check whether to include or exclude the namespace while printing */
  private boolean m_SuppressNamespace = false;

  /** member var for MetadataToXML converter that maintains the renamed ID-XMLID cache */
  private MetadataToXMLConverter m_XMLWriter = null;
  
  private StringBuffer getBuffer() {
    return m_Buffer;
  }

  private int getIndent() {
    return m_Indent;
  }

  private SyntaxOperatorPrecedence getPrecedence() {
    return m_CurrPrecedence;
  }

  private void setPrecedence(SyntaxOperatorPrecedence p) {
    m_CurrPrecedence = p;
  }
  /** 
   *  Determine the precedence of an object in the syntax tree
   * @param  obj  the syntax object to get the precedence of.
   * @return the operator precedence of the object
   */
  SyntaxOperatorPrecedence getObjectPrecedence(SyntaxObject obj) {
    int resultPrecendence = DEFAULT_PRECEDENCE;
    boolean isAssociative = true;
    if( obj instanceof BinaryOperatorExpression ) {
      String binop = ((BinaryOperatorExpression)obj).getOperator();
      // "-" and "/" are non-associative, so an equal-precedence right operand needs parentheses.
      if( binop == "-" ||
          binop == "/" ) {
        isAssociative = false;
      }
      if ( binop == "*" ||
           binop == "/" ) {
        resultPrecendence = TIMES_PRECEDENCE;
      } else if ( binop == "-" ||
                  binop == "+"  ||
                  binop == "||" ) {
        resultPrecendence = PLUS_PRECEDENCE;
      } else {
        // Any other arithmetic operator is rejected rather than printed with a guessed precedence.
        throw new SyntaxException("BadBinaryOperator",binop);
      }
    } else if (obj instanceof UnaryOperatorExpression) {
      // note that all unary ops have the same precedence.
      resultPrecendence = UNARY_PRECEDENCE;
    } else if (obj instanceof BinaryOperatorCondition) {
      String binop = ((BinaryOperatorCondition)obj).getOperator();
      if (binop == "AND") {
        resultPrecendence = AND_PRECEDENCE;
      } else if (binop == "OR") {
        resultPrecendence = OR_PRECEDENCE;
      } else {
        throw new SyntaxException("BadBinaryOperator",binop);
      }
    } else if (obj instanceof NotCondition) {
      // all have the same precedence.
      resultPrecendence = UNARY_PRECEDENCE;
    }
    // Objects of any other kind keep DEFAULT_PRECEDENCE and are never parenthesized by print.
    return new SyntaxOperatorPrecedence(resultPrecendence,isAssociative);
  }
  
  /** Constructor for a new SyntaxPrintingContext with the specified buffer */
  SyntaxPrintingContext(StringBuffer buf, String o, List<Query> qs) {
    // The caller's buffer replaces the field's initial buffer and receives all output.
    m_Buffer = buf;
    m_Owner = o;
    m_Queries = qs;
  }

  /** check whether to include or exclude namespace */
  boolean suppressNamespace() {
    return m_SuppressNamespace;
  }

  /** set whether to include or exclude namespace */
  void suppressNamespace(boolean suppressNamespace) {
    m_SuppressNamespace = suppressNamespace;
  }

  /** get the metadata XML writer in use */
  MetadataToXMLConverter getXMLWriter() {
    return m_XMLWriter;
  }

  /** set the metadata XML writer in use */
  void setXMLWriter(MetadataToXMLConverter w) {
    m_XMLWriter = w;
  }
  /** Append a string to the buffer. */
  void append(String s) {
    getBuffer().append(s);
  }
  
  /** Append a string to the buffer as a quoted literal, doubling embedded quotes */
  void appendQuotedString(String s) {
    // Embedded quotes are doubled, so it's prints as 'it''s'.
    append('\'');
    for(int i=0;i<s.length();i++) {
      char c = s.charAt(i);
      if( c == '\'' ) {
        append(c);
      }
      append(c);
    }
    append('\'');
  }

  /** Append a number to the buffer */
  void append(Number n) {
    getBuffer().append(n);
  }

  /** Append a character to the buffer */
  void append(char c) {
    getBuffer().append(c);
  }
  /** Append an integer to the buffer */
  void append(int i) {
    getBuffer().append(i);
  }

  /**
   * Only upper-case letters count, so Sales is quoted while SALES_2 is not; a leading digit, as in
   * 2X, also forces quoting.
   */
  private boolean isValidUnquotedIdentifierChar(char c, boolean isFirstChar) {
    // The first character may not be a digit.
    return (((c >= 'A') && (c <= 'Z')) || 
            (c == '_') ||
            (c == '$') ||
            (c == '#') ||
            (!isFirstChar && ((c >= '0') && (c <= '9'))));
  }
  
  /** Append an identifier to the buffer, quoting it if it is a keyword */
  void appendIdentifier(String name) {
    boolean putDotBeforeComponent;
    boolean putSchemaBeforeName;

    Identifier parsedIdentifier = Identifier.parseID(name);

    // get the renamed ID from the Metadata XMLID
    Identifier xmlRenamedID = null;
    // A renamed ID known to the XML writer replaces the parsed identifier before anything is
    // printed.
    if (null != getXMLWriter())
      xmlRenamedID = getXMLWriter().getRenamedIDFromXMLID(parsedIdentifier);

    // when not null replace the parsedIdentifier with the renamediID
    if (null != xmlRenamedID)
      parsedIdentifier = xmlRenamedID; 
    
    // With no owner, every component is printed; otherwise a first component equal to the owner,
    // ignoring case, is dropped.
    putSchemaBeforeName = (null == getOwner());
    int numComponents = parsedIdentifier.getNumComponents();
    
    String componentSeparator = "..";

    int curComponent = 0;
    putDotBeforeComponent = false;
    if (parsedIdentifier.hasNamespace()) {
      // skip over the namespace component. 
      curComponent++;
      
      // if suppressNamespace is false, print it
      if (!suppressNamespace()) {
          // The namespace is joined to the rest by "..", not by a single dot.
          appendIdentifierComponent(parsedIdentifier.getNamespace(), false, false, true);
          // add the double dot sign
          append(componentSeparator);
      }
    }
    
    int componentCount = 0;
    for(int i=curComponent;i<numComponents;i++) {
      componentCount++;
      String curComponentName = parsedIdentifier.getComponent(i);
      // skip the first component when it names the owner
      if( (componentCount != 1) || 
          putSchemaBeforeName ||
          !curComponentName.equalsIgnoreCase(getOwner())) { 
        boolean needsQuotes = false;
        for(int j=0;j<curComponentName.length();j++) {
          if( ! isValidUnquotedIdentifierChar(curComponentName.charAt(j),(j==0)) ) {
            needsQuotes = true;
            break;
          }        
        }
        appendIdentifierComponent(curComponentName,putDotBeforeComponent,needsQuotes, true);
        // The dot is enabled only after a printed component, so a dropped owner leaves no leading
        // dot: with owner OWNER1, OWNER1.CUBE1 prints CUBE1.
        putDotBeforeComponent = true;
      }
    }
  }

  /** Append an identifier component to the buffer, optionally quoting it if it is a keyword */
  void appendIdentifierComponent(String name, boolean checkForKeyword) {
    appendIdentifierComponent(name, false, false, checkForKeyword);
  }
  
  /** Append an identifier component to the buffer, quoting it if it is a keyword */
  private void appendIdentifierComponent(String name, boolean putDotBeforeComponent, boolean forceQuoting, boolean checkForKeyword) {
    if (putDotBeforeComponent) {
      append(".");
    }
    boolean mustQuote = forceQuoting;
    if (!mustQuote && checkForKeyword) {
      mustQuote = this.isKeyword(name);
    }
    // A name already wrapped in double quotes is never quoted again, even when quoting is forced.
    if ((name.length() >= 2) && ('\"' == name.charAt(0)) && ('\"' == name.charAt(name.length()-1))) {
      // already quoted; don't quote again
      mustQuote = false;
    }
    if (mustQuote) {
      append('\"');
    }
    append(name);
    if (mustQuote) {
      append('\"');
    }
  }

  /** return whether the input is a keyword or otherwise not a simple identifier */
  boolean isKeyword(String possibleKeyword)
  {
    // An empty name is never treated as a keyword.
    if(possibleKeyword.length() == 0) {
      return false;
    } else {
      // The scanner is built once with the current owner and reused through ReInit for later
      // checks.
      if ( null == m_scanner )
      {
        IdentifierResolver r = new IdentifierResolver(getOwner(),null,null,null);
        m_scanner =  new ExpParserTokenManager(new StringReader(possibleKeyword),r,false);
      }
      else
        m_scanner.ReInit(new StringReader(possibleKeyword));
    }

    boolean isKeyword = false;

    // Only the first token is examined, so any input whose first token is not a simple identifier
    // counts as a keyword.
    if( m_scanner.getNextToken().kind != ExpParserConstants.SIMPLE_IDENTIFIER) {
      isKeyword = true;
    }

    return isKeyword;
  }

  /** Insert a newline character in the buffer, plus any indentation */
  void newLineAndIndent() {
    append("\n");
    // Each level adds two spaces; a negative level adds none.
    for(int i=0;i<getIndent();i++) {
      append("  ");
    }
  }

  /** increment the indentation level */
  void incrementIndent() {
    m_Indent++;
  }

  /** decrement the indentation level */
  void decrementIndent() {
    // Not clamped at zero, so calls must stay paired with incrementIndent.
    m_Indent--;
  }

  /** print an object, parenthesizing it when its precedence requires */
  void print(SyntaxObject obj) {
    SyntaxOperatorPrecedence savedPrecedence = getPrecedence();
    SyntaxOperatorPrecedence newPrecedence = getObjectPrecedence(obj);
    boolean needsParens = false;
    // Parenthesize only operators that bind tighter than default, and only inside a parent that
    // binds tighter, or an equal non-associative parent once its first operand is printed. For
    // example, b+c under "*" prints a*(b+c), and b-c as the right operand of "-" prints a-(b-c),
    // while a left operand a-b prints bare: a-b-c.
    if( newPrecedence.gt(SyntaxOperatorPrecedence.getDefaultPrecedence()) &&
        savedPrecedence != null &&
        (savedPrecedence.gt(newPrecedence) ||
         (savedPrecedence.eq(newPrecedence) &&
          !savedPrecedence.isAssociative() &&
          savedPrecedence.getCurrentOperandCount() > 0))) {
      needsParens = true;
    }
    
    if( needsParens ) {
      append("(");
    }
    if( !newPrecedence.isUnchangedPrecedence() ) {
      setPrecedence(newPrecedence);
    }
    incrementIndent();
    obj.toSyntax(this);
    // The closing parenthesis is written before the indent is restored, matching the opening one.
    if( needsParens ) {
      append(")");
    }
    decrementIndent();
    if( !newPrecedence.isUnchangedPrecedence() ) {
      if( savedPrecedence != null ) {
        // Counting the finished operand tells the next sibling it is not the first, which drives
        // the non-associative check above.
        savedPrecedence.incrementOperands();
      }
      setPrecedence(savedPrecedence);
    }
  }

  /** get the list of queries */
  List<Query> getQueries() {
    return m_Queries;
  }

  /** get the owner name */
  String getOwner() {
    return m_Owner;
  }
  
  // Returns whether the metadata XML version is the same as or later than
  // testVersion; true when no XML writer is set.
  boolean isMetadataXMLVersionSameOrLaterThan(String testVersion) {
    if (null == getXMLWriter()) // default case
      return true;
    
    return getXMLWriter().isMetadataXMLVersionSameOrLaterThan(testVersion);
  }

}
