/*
 * Parses calculation expression text by recursive descent and, when the context's validation
 * options support option 2, turns each matched piece into nodes through the context's expression
 * resolver. parse picks a root by expression type and runs rootExpression, which descends through
 * addSubtractConcat, multiplyDivide, the two unary methods and operand. Syntax and tokenizing
 * errors are handed to the context's reporter instead of being thrown. All grammar methods share
 * one token chain: jj_ntk peeks the next kind, jj_consume_token advances along the chain, and
 * jj_la1 together with jj_gen remembers failed choice points so generateParseException can list
 * the expected kinds. Token state is reset only by the constructors and by initialize or ReInit,
 * so new input must be supplied through them before each parse.
 */
package oracle.dss.calculation.expression.parser.impl;

import java.io.InputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Vector;

import oracle.dss.calculation.expression.CalcExpressionConstants;
import oracle.dss.calculation.expression.CalcExpressionContext;
import oracle.dss.calculation.expression.ExpressionReporter;
import oracle.dss.calculation.expression.parser.BiCalcParserBaseImpl;
import oracle.dss.calculation.expression.parser.CalcParseException;
import oracle.dss.calculation.expression.resolver.token.CompoundToken;
import oracle.dss.calculation.expression.resolver.token.FunctionToken;
import oracle.dss.calculation.expression.resolver.token.ObjectMapComponentToken;
import oracle.dss.calculation.expression.resolver.token.ObjectMapToken;
import oracle.dss.calculation.expression.resolver.token.ObjectNameToken;
import oracle.dss.calculation.expression.resolver.token.SimpleExpressionToken;

public class BiCalcParserImpl extends BiCalcParserBaseImpl
  implements CalcExpressionConstants, BiCalcParserImplConstants {
  /**
   * Supplies tokens on demand whenever the chain hanging off token runs out of already-read
   * tokens.
   */
  public BiCalcParserImplTokenManager token_source;
  SimpleCharStream jj_input_stream;
  /**
   * Last consumed token; its next links form the lookahead chain, and every reset starts it as an
   * empty Token so the first read fetches from token_source.
   */
  public Token token;
  public Token jj_nt;
  /**
   * Kind of the next token as cached by jj_ntk(), or -1 when it must be peeked again; every
   * consume sets it back to -1.
   */
  private int jj_ntk;
  /**
   * Number of tokens consumed so far; choice points stamp jj_la1 with it so only failures at the
   * current position are reported.
   */
  private int jj_gen;

  /**
   * Builds the stream and token manager on empty input so that initialize can later call
   * ReInit(Reader), which reuses them; tracing is switched off because trace_enabled starts as
   * true.
   */
  public BiCalcParserImpl()
  {
    this(new StringReader(""));
    disable_tracing();
  }

  @Override
  public void initialize(Reader reader)
  {
    ReInit(reader);
  }

  @Override
  public Object parse(CalcExpressionContext context)
  {
    PrintStream out = initDebugOutputStreamIfNeeded(context);
    try
    {
      switch (context.getExpressionType())
        {
        case 1:
          return _parseItemExpression(context);
        case 2:
          return _parseMeasureExpression(context);
        }
    }  catch (ParseException e) {
      _processParsingErrors(context, e);
    } catch (TokenMgrError e) {
      _processParsingErrors(context, e);
    } catch (CalcParseException e) {
      _processParsingErrors(context, e);
    } finally {
      // Runs on every path so that a redirected System.out and enabled tracing never outlive this
      // call.
      resetDebugOutputStreamIfNeeded(context, out);
    }
    return null; }

  private Object _parseItemExpression(CalcExpressionContext context) throws ParseException {
    return rootExpression(context);
  }

  private Object _parseMeasureExpression(CalcExpressionContext context) throws ParseException {
    return rootExpression(context);
  }

  private boolean _resolvingSupported(CalcExpressionContext context) {
    // Every builder and grammar action checks this; when it is false the parser still checks
    // syntax fully but builds nothing and the public grammar methods return null.
    return ((context.getValidationOptions().isSupported(2)));
  }

  /**
   * Folds operators into a left-nested tree, e.g. for a - b + c with operators [-, +] and operands
   * [b, c] the first step yields -(a, b) and the second yields +(-(a, b), c).
   */
  private Object _buildLeftToRightExpression(CalcExpressionContext context, Object firstExpression, ArrayList operators, ArrayList operands)
  {
    if (!_resolvingSupported(context)) {
      return null;
    }
    Object builtExpression = firstExpression;
    Object operator = null;
    Object operand = null;
    for (int x = 0; x < operators.size(); x++) {
      operator = operators.get(x);
      operand = operands.get(x);
      // Each step makes the tree built so far the left child, which gives left associativity;
      // operands must hold one entry per operator, which the callers keep by returning null as
      // soon as an operator or right operand resolves to null.
      builtExpression = context.getExpressionResolver().addChildren(context, operator, _toArrayList(builtExpression, operand));
    }

    return builtExpression;
  }

  private SimpleExpressionToken _createSimpleExpressionToken(CalcExpressionContext context, int expressionType, Token token)
  {
    if (!_resolvingSupported(context))
      return null;
    // Copies the consumed token's text and its begin and end positions, so the resolver can point
    // back into the source.
    return new SimpleExpressionToken(expressionType, token.image, token.beginLine, token.beginColumn, token.endLine, token.endColumn);
  }

  private CompoundToken _createCompoundToken(CalcExpressionContext context, int expressionType, ArrayList children)
  {
    if (!_resolvingSupported(context))
      return null;
    return new CompoundToken(expressionType, children);
  }

  private FunctionToken _createFunctionToken(CalcExpressionContext context, int expressionType, ArrayList openParenthesisList, ArrayList closeParenthesisList)
  {
    if (!_resolvingSupported(context))
      return null;
    return new FunctionToken(expressionType, openParenthesisList, closeParenthesisList);
  }

  private ObjectNameToken _createObjectNameToken(CalcExpressionContext context, SimpleExpressionToken identifierToken, ArrayList dimensionalQualifierList, int mdhFlag)
  {
    if (!_resolvingSupported(context))
      return null;
    // A name token is produced only when at least one qualifier exists; an empty list yields null.
    if (dimensionalQualifierList.size() > 0) {
      return new ObjectNameToken(13, identifierToken, dimensionalQualifierList, mdhFlag);
    }
    return null;
  }

  private ObjectMapToken _createObjectMapToken(CalcExpressionContext context, ArrayList componentList, int mapObjectIdentifierType)
  {
    if (!_resolvingSupported(context))
      return null;
    // An empty component list yields null, and resolveObject is then handed null.
    if (componentList.size() > 0) {
      return new ObjectMapToken(16, componentList, mapObjectIdentifierType);
    }
    return null;
  }

  private ObjectMapComponentToken _createObjectMapComponentToken(CalcExpressionContext context, Token componentToken)
  {
    if (!_resolvingSupported(context))
      return null;
    // The trailing null fills the component token's last constructor argument.
    return new ObjectMapComponentToken(17, componentToken.image, componentToken.beginLine, componentToken.beginColumn, componentToken.endLine, componentToken.endColumn, null);
  }

  private void _processParsingErrors(CalcExpressionContext context, Throwable throwable)
  {
    Throwable readException = throwable;
    // The encoder is optional; when present, the reporter receives the encoded throwable instead
    // of the raw one.
    if (context.getErrorEncoder() != null) {
      readException = context.getErrorEncoder().encodeError(context, throwable);
    }
    context.getExpressionReporter().error(readException, getClass().getName(), "parse");
  }

  /**
   * Null arguments are dropped, so the list can be shorter than the argument count, e.g. (a, null)
   * gives [a].
   */
  private ArrayList _toArrayList(Object object) {
    ArrayList arrayList = new ArrayList();
    if (object != null)
      arrayList.add(object);
    return arrayList;
  }

  private ArrayList _toArrayList(Object object1, Object object2)
  {
    ArrayList arrayList = new ArrayList();
    if (object1 != null)
      arrayList.add(object1);
    if (object2 != null)
      arrayList.add(object2);
    return arrayList;
  }

  private ArrayList _toArrayList(Object object1, Object object2, Object object3)
  {
    ArrayList arrayList = new ArrayList();
    if (object1 != null)
      arrayList.add(object1);
    if (object2 != null)
      arrayList.add(object2);
    if (object3 != null)
      arrayList.add(object3);
    return arrayList;
  }

  protected PrintStream initDebugOutputStreamIfNeeded(CalcExpressionContext context)
  {
    // Returns the previous System.out only when it was replaced; null tells
    // resetDebugOutputStreamIfNeeded there is nothing to restore. Any throwable during setup is
    // swallowed and null is returned, so parsing goes on untraced.
    PrintStream oldStream = null;
    try
    {
      if (shouldInitDebugStream(context)) {
        oldStream = System.out;
        ExpressionReporter reporter = context.getExpressionReporter();
        // System.setOut replaces standard output for the whole JVM; the trace_* methods print to
        // System.out, so their lines now pass through BiCalcParserPrintStream built on the
        // reporter's error handler.
        System.setOut(new BiCalcParserPrintStream(oldStream, reporter.getErrorHandler()));

        enable_tracing();
      }
    }
    catch (Throwable t) {
      oldStream = null;
    }
    return oldStream;
  }

  protected void resetDebugOutputStreamIfNeeded(CalcExpressionContext context, PrintStream oldStream)
  {
    try
    {
      // Tracing is turned off even when no stream was replaced, so a reused parser does not keep
      // printing.
      disable_tracing();
      if (oldStream != null) {
        System.setOut(oldStream);
      }
    }
    catch (Throwable t)
    {
    }
  }

  protected boolean shouldInitDebugStream(CalcExpressionContext context) {
    Object b = context.getProperty("debug_parser");
    // Only the Boolean value TRUE enables debugging; a missing property or a String "true" leaves
    // it off.
    if ((null != b) && (Boolean.TRUE.equals(b))) {
      return true;
    }
    return false;
  }

  public final Object decimalLiteral(CalcExpressionContext context)
    throws ParseException
  {
    trace_call("decimalLiteral");
    try {
      // Consumes a kind-16 token and resolves it as a literal whose simple token carries
      // expression type 10.
      jj_consume_token(16);
      return (!_resolvingSupported(context)) ? null : context.getExpressionResolver().resolveLiteral(context, _createSimpleExpressionToken(context, 10, this.token)); } finally {
      trace_return("decimalLiteral");
    }
  }

  public final Object nonDecimalLiteral(CalcExpressionContext context)
    throws ParseException
  {
    trace_call("nonDecimalLiteral");
    try {
      // Same as decimalLiteral but for kind 17, with expression type 11.
      jj_consume_token(17);
      return (!_resolvingSupported(context)) ? null : context.getExpressionResolver().resolveLiteral(context, _createSimpleExpressionToken(context, 11, this.token)); } finally {
      trace_return("nonDecimalLiteral");
    }
  }

  public final Object numericLiteral(CalcExpressionContext context)
    throws ParseException
  {
    trace_call("numericLiteral");
    try {
      // Peeks the next kind without consuming it and dispatches on it; any other kind stamps
      // choice point 0 and fails.
      switch ((this.jj_ntk == -1) ? jj_ntk() : this.jj_ntk) {
      case 16:
        return decimalLiteral(context);
      case 17:
        return nonDecimalLiteral(context);
      }
      this.jj_la1[0] = this.jj_gen;
      // Asking for kind -1 takes the mismatch path, so the exception comes from
      // generateParseException and lists the kinds recorded for this choice point.
      jj_consume_token(-1);
      throw new ParseException();
    }
    finally
    {
      trace_return("numericLiteral");
    } }

  public final Object rootExpression(CalcExpressionContext context) throws ParseException {
    trace_call("rootExpression");
    try {
      Object e_n2 = null;
      e_n2 = compoundExpression(context);
      // Kind 0 must follow the whole expression, so leftover input after a complete expression
      // raises ParseException.
      jj_consume_token(0);
      return (!_resolvingSupported(context)) ? null : context.getExpressionResolver().createRootNodeIfNeeded(context, e_n2); } finally {
      trace_return("rootExpression");
    }
  }

  public final Object compoundExpression(CalcExpressionContext context)
    throws ParseException
  {
    trace_call("compoundExpression");
    try {
      Object e_n2 = null;
      // Parentheses and arguments come back through here, so nested expressions restart at the
      // lowest precedence level.
      return addSubtractConcat(context);
    } finally {
      trace_return("compoundExpression");
    } }

  public final Object addSubtractConcat(CalcExpressionContext context) throws ParseException {
    trace_call("addSubtractConcat");
    try {
      Object e_n2 = null;
      Object lhs = null;
      Object function = null;
      ArrayList operators = new ArrayList();
      ArrayList operands = new ArrayList();
      ArrayList dummy = null;
      SimpleExpressionToken operator = null;

      // Only this first term may carry a leading sign.
      lhs = multiplyDivide(context, true);
      while (true)
      {
        switch ((this.jj_ntk == -1) ? jj_ntk() : this.jj_ntk)
        {
        case 5:
        case 6:
          switch ((this.jj_ntk == -1) ? jj_ntk() : this.jj_ntk) {
          case 5:
            jj_consume_token(5);
            operator = _createSimpleExpressionToken(context, 2, this.token);
            break;
          case 6:
            jj_consume_token(6);
            operator = _createSimpleExpressionToken(context, 3, this.token);
            break;
          default:
            this.jj_la1[2] = this.jj_gen;
            jj_consume_token(-1);
            throw new ParseException();
          }

          // The operator is resolved to a function node before its right operand is parsed; a null
          // function aborts the whole level with null.
          if ((_resolvingSupported(context)) && (operator != null)) {
            function = context.getExpressionResolver().resolveFunction(context, operator);
            if (null == function)
              return null;
            operators.add(function);
            function = null;
          }

          // Right operands are parsed with signs disallowed, so a sign kind (5 or 6) directly
          // after an operator raises ParseException.
          Object rhs = multiplyDivide(context, false);
          // With resolving off nothing is collected; the loop keeps going only to check syntax.
          if (!_resolvingSupported(context)) continue;
          if (null == rhs)
            return null;
          operands.add(rhs);

          rhs = null;
          continue;
        }

        // Stamps choice point 1 when the loop ends, so a later error at this position also lists
        // the kinds that could have continued it.
        this.jj_la1[1] = this.jj_gen;

        if (!_resolvingSupported(context)) break;
        // A single term is returned as is, with no wrapping node.
        if (0 == operators.size())
          return lhs;
        return _buildLeftToRightExpression(context, lhs, operators, operands);
      }

      return null;
    }
    finally
    {
      trace_return("addSubtractConcat");
    } }

  public final Object multiplyDivide(CalcExpressionContext context, boolean signAllowed) throws ParseException {
    trace_call("multiplyDivide");
    try {
      Object e_n2 = null;
      Object lhs = null;
      Object function = null;
      ArrayList operators = new ArrayList();
      ArrayList operands = new ArrayList();
      ArrayList dummy = null;
      SimpleExpressionToken operator = null;

      // signAllowed is true only for the first factor of the first term, so in a * b only a may be
      // signed.
      if (signAllowed)
        lhs = unaryWithSigns(context);
      else {
        lhs = unaryWithoutSigns(context);
      }
      while (true)
      {
        switch ((this.jj_ntk == -1) ? jj_ntk() : this.jj_ntk)
        {
        case 7:
        case 8:
          switch ((this.jj_ntk == -1) ? jj_ntk() : this.jj_ntk) {
          case 7:
            jj_consume_token(7);
            operator = _createSimpleExpressionToken(context, 5, this.token);
            break;
          case 8:
            jj_consume_token(8);
            operator = _createSimpleExpressionToken(context, 6, this.token);
            break;
          default:
            this.jj_la1[4] = this.jj_gen;
            jj_consume_token(-1);
            throw new ParseException();
          }

          if ((_resolvingSupported(context)) && (operator != null)) {
            function = context.getExpressionResolver().resolveFunction(context, operator);
            if (null == function)
              return null;
            operators.add(function);
            function = null;
          }

          // Factors after * level operators never accept a sign.
          Object rhs = unaryWithoutSigns(context);
          if (!_resolvingSupported(context)) continue;
          if (null == rhs)
            return null;
          operands.add(rhs);

          rhs = null;
          continue;
        }

        this.jj_la1[3] = this.jj_gen;

        if (!_resolvingSupported(context)) break;
        if (0 == operators.size())
          return lhs;
        return _buildLeftToRightExpression(context, lhs, operators, operands);
      }

      return null;
    }
    finally
    {
      trace_return("multiplyDivide");
    } }

  public final Object unaryWithSigns(CalcExpressionContext context) throws ParseException {
    trace_call("unaryWithSigns");
    try {
      Object e_n2 = null;
      Object e_n3 = null;
      SimpleExpressionToken operator = null;
      Object e_n4 = null;
      Object e_n5 = null;
      Object e_n6 = null;
      Object e_n7 = null;
      Object e_n1;
      SimpleExpressionToken leftParenthesis;
      CompoundToken leftParenthesisToken;

      // The sign is optional: the default branch stamps choice point 6 and continues with no
      // operator.
      switch ((this.jj_ntk == -1) ? jj_ntk() : this.jj_ntk) {
      case 5:
      case 6:
        switch ((this.jj_ntk == -1) ? jj_ntk() : this.jj_ntk) {
        case 5:
          jj_consume_token(5);
          operator = _createSimpleExpressionToken(context, 2, this.token);
          break;
        case 6:
          jj_consume_token(6);
          operator = _createSimpleExpressionToken(context, 3, this.token);
          break;
        default:
          this.jj_la1[5] = this.jj_gen;
          jj_consume_token(-1);
          throw new ParseException();
        }
        break;
      default:
        this.jj_la1[6] = this.jj_gen;
      }

      // Resolved before the operand is parsed; it wraps the operand at the end.
      if ((_resolvingSupported(context)) && (operator != null)) {
        e_n2 = context.getExpressionResolver().resolveFunction(context, operator);
      }
      switch ((this.jj_ntk == -1) ? jj_ntk() : this.jj_ntk) {
      case 11:
        jj_consume_token(11);
        // A parenthesised group becomes a compound token of both parenthesis tokens (types 8 and
        // 9) resolved as a function, with the inner expression as its single child; for -(x) the
        // result is sign(paren(x)).
        leftParenthesis = _createSimpleExpressionToken(context, 8, this.token);
        e_n1 = compoundExpression(context);
        jj_consume_token(12);
        SimpleExpressionToken rightParenthesis = _createSimpleExpressionToken(context, 9, this.token);
        // If the inner expression resolved to null, the null is passed up without a parenthesis
        // node.
        if ((_resolvingSupported(context)) && (e_n1 != null)) {
          leftParenthesisToken = _createCompoundToken(context, 7, _toArrayList(leftParenthesis, rightParenthesis));
          e_n3 = context.getExpressionResolver().resolveFunction(context, leftParenthesisToken);

          if (null == e_n3)
            return null;
          e_n1 = context.getExpressionResolver().addChildren(context, e_n3, _toArrayList(e_n1));
        }

        break;
      case 16:
      case 17:
      case 20:
        e_n1 = operand(context);
        break;
      case 13:
      case 14:
      case 15:
      case 18:
      case 19:
      // Any kind not listed above cannot start a factor and raises ParseException.
      default:
        this.jj_la1[7] = this.jj_gen;
        jj_consume_token(-1);
        throw new ParseException();
      }

      if (!_resolvingSupported(context))
        return null;
      // Without a sign the operand is returned as is; otherwise the sign node gets it as its only
      // child.
      if (null == e_n2)
        return e_n1;
      return context.getExpressionResolver().addChildren(context, e_n2, _toArrayList(e_n1));
    }
    finally
    {
      trace_return("unaryWithSigns");
    } }

  public final Object unaryWithoutSigns(CalcExpressionContext context) throws ParseException {
    trace_call("unaryWithoutSigns");
    try {
      Object operator = null;
      Object e_n2 = null;
      Object e_n3 = null;
      Object e_n4 = null;
      Object e_n5 = null;
      Object e_n6 = null;
      Object e_n7 = null;
      Object e_n1;
      SimpleExpressionToken leftParenthesis;
      CompoundToken leftParenthesisToken;

      // Takes the same paths as unaryWithSigns minus the sign, so a sign kind here reaches the
      // default branch and fails.
      switch ((this.jj_ntk == -1) ? jj_ntk() : this.jj_ntk)
      {
      case 11:
        jj_consume_token(11);
        leftParenthesis = _createSimpleExpressionToken(context, 8, this.token);
        e_n1 = compoundExpression(context);
        jj_consume_token(12);
        SimpleExpressionToken rightParenthesis = _createSimpleExpressionToken(context, 9, this.token);
        if ((_resolvingSupported(context)) && (e_n1 != null)) {
          leftParenthesisToken = _createCompoundToken(context, 7, _toArrayList(leftParenthesis, rightParenthesis));
          e_n2 = context.getExpressionResolver().resolveFunction(context, leftParenthesisToken);

          if (null == e_n2)
            return null;
          e_n1 = context.getExpressionResolver().addChildren(context, e_n2, _toArrayList(e_n1));
        }

        break;
      case 16:
      case 17:
      case 20:
        e_n1 = operand(context);
        break;
      case 13:
      case 14:
      case 15:
      case 18:
      case 19:
      default:
        this.jj_la1[8] = this.jj_gen;
        jj_consume_token(-1);
        throw new ParseException();
      }

      if (!_resolvingSupported(context))
        return null;
      if (null == operator)
        return e_n1;
      return context.getExpressionResolver().addChildren(context, operator, _toArrayList(e_n1));
    }
    finally
    {
      trace_return("unaryWithoutSigns");
    } }

  public final Object operand(CalcExpressionContext context) throws ParseException {
    trace_call("operand");
    try {
      Object e_n3 = null;
      // Literal kinds go to numericLiteral and kind 20 to the identifier rule; anything else
      // stamps choice point 9 and fails.
      switch ((this.jj_ntk == -1) ? jj_ntk() : this.jj_ntk) {
      case 16:
      case 17:
        return numericLiteral(context);
      case 20:
        return objectIdentifierOrFunction(context);
      }
      this.jj_la1[9] = this.jj_gen;
      jj_consume_token(-1);
      throw new ParseException();
    }
    finally
    {
      trace_return("operand");
    } }

  public final Object objectIdentifierOrFunction(CalcExpressionContext context) throws ParseException {
    trace_call("objectIdentifierOrFunction");
    try {
      Object e_n2 = null;
      return objectMapReferenceBasedObjectIdentifierOrFunction(context);
    } finally {
      trace_return("objectIdentifierOrFunction");
    } }

  public final Object objectMapReferenceBasedObjectIdentifierOrFunction(CalcExpressionContext context) throws ParseException {
    trace_call("objectMapReferenceBasedObjectIdentifierOrFunction");
    try {
      Object e_n2 = null;
      Object e_n3 = null;
      boolean objectIsReference = false;
      // Consumes one kind-20 token and resolves it as a one-component object map with identifier
      // type 1; objectIsReference stays false, so resolveObject runs whenever resolving is
      // supported.
      jj_consume_token(20);
      ObjectMapComponentToken token1 = _createObjectMapComponentToken(context, this.token);

      if ((_resolvingSupported(context)) && (!objectIsReference)) {
        ArrayList componentList = new ArrayList();
        componentList.add(token1);

        e_n3 = context.getExpressionResolver().resolveObject(context, _createObjectMapToken(context, componentList, 1));
      }

      return e_n3;
    }
    finally
    {
      trace_return("objectMapReferenceBasedObjectIdentifierOrFunction");
    } }

  /**
   * Appends each comma-level expression (separated by kind 10) to the caller's list, skipping null
   * results; it stops without consuming the first token that is not kind 10.
   */
  public final void argumentList(CalcExpressionContext context, ArrayList args) throws ParseException {
    trace_call("argumentList");
    try {
      Object e_n2 = null;
      e_n2 = compoundExpression(context);

      if (e_n2 != null) args.add(e_n2);
      Object e_n3 = null;
      while (true)
      {
        switch ((this.jj_ntk == -1) ? jj_ntk() : this.jj_ntk)
        {
        case 10:
          break;
        default:
          this.jj_la1[10] = this.jj_gen;
          return;
        }

        jj_consume_token(10);
        e_n3 = compoundExpression(context);

        if (e_n3 != null) {
          args.add(e_n3);
        }
        e_n3 = null;
      }
    }
    finally
    {
      trace_return("argumentList");
    }
  }

  /**
   * One slot per choice point, holding the jj_gen value at which that point last fell to its
   * default branch.
   */
  private final int[] jj_la1 = new int[11];
  /**
   * Bitmask per choice point: bit j set in entry i means kind j was acceptable there, e.g. a mask
   * of 12 would mark kinds 2 and 3.
   */
  static private int[] jj_la1_0;

  private static void jj_la1_0() {
    jj_la1_0 = new int[] { 196608, 96, 96, 384, 384, 96, 96, 1247232, 1247232, 1245184, 1024 };
  }

  public BiCalcParserImpl(InputStream stream) {
    this.jj_input_stream = new SimpleCharStream(stream, 1, 1);
    this.token_source = new BiCalcParserImplTokenManager(this.jj_input_stream);
    this.token = new Token();
    this.jj_ntk = -1;
    this.jj_gen = 0;
    for (int i = 0; i < 11; i++)
      this.jj_la1[i] = -1; 
  }

  /**
   * Reuses the existing stream and token manager but clears the token chain and stamps, so no
   * state from the previous parse leaks into the next.
   */
  public void ReInit(InputStream stream) {
    this.jj_input_stream.ReInit(stream, 1, 1);
    this.token_source.ReInit(this.jj_input_stream);
    this.token = new Token();
    this.jj_ntk = -1;
    this.jj_gen = 0;
    for (int i = 0; i < 11; i++)
      this.jj_la1[i] = -1; 
  }

  public BiCalcParserImpl(Reader stream) {
    this.jj_input_stream = new SimpleCharStream(stream, 1, 1);
    this.token_source = new BiCalcParserImplTokenManager(this.jj_input_stream);
    this.token = new Token();
    this.jj_ntk = -1;
    this.jj_gen = 0;
    for (int i = 0; i < 11; i++)
      this.jj_la1[i] = -1; 
  }

  public void ReInit(Reader stream) {
    this.jj_input_stream.ReInit(stream, 1, 1);
    this.token_source.ReInit(this.jj_input_stream);
    this.token = new Token();
    this.jj_ntk = -1;
    this.jj_gen = 0;
    for (int i = 0; i < 11; i++)
      this.jj_la1[i] = -1; 
  }

  /**
   * Uses the supplied token manager directly instead of building one from a stream.
   */
  public BiCalcParserImpl(BiCalcParserImplTokenManager tm) {
    this.token_source = tm;
    this.token = new Token();
    this.jj_ntk = -1;
    this.jj_gen = 0;
    for (int i = 0; i < 11; i++)
      this.jj_la1[i] = -1; 
  }

  public void ReInit(BiCalcParserImplTokenManager tm) {
    this.token_source = tm;
    this.token = new Token();
    this.jj_ntk = -1;
    this.jj_gen = 0;
    for (int i = 0; i < 11; i++)
      this.jj_la1[i] = -1; 
  }

  /**
   * Advances to the next token, reading from token_source only if lookahead has not already
   * fetched it, and checks its kind.
   */
  private final Token jj_consume_token(int kind)
    throws ParseException
  {
    Token oldToken;
    if ((oldToken = this.token).next != null) this.token = this.token.next; else
      this.token = (this.token.next = this.token_source.getNextToken());
    this.jj_ntk = -1;
    if (this.token.kind == kind) {
      this.jj_gen += 1;
      trace_token(this.token, "");
      return this.token;
    }
    // On a mismatch the position is restored and the wanted kind recorded, so the exception
    // reports the token that failed and includes the wanted kind.
    this.token = oldToken;
    this.jj_kind = kind;
    throw generateParseException();
  }

  /**
   * Advances one token with no kind check, still counting it in jj_gen.
   */
  public final Token getNextToken()
  {
    if (this.token.next != null) this.token = this.token.next; else
      this.token = (this.token.next = this.token_source.getNextToken());
    this.jj_ntk = -1;
    this.jj_gen += 1;
    trace_token(this.token, " (in getNextToken)");
    return this.token;
  }

  /**
   * Looks ahead without moving: index 0 returns the current token, 1 the next, fetching any
   * missing tokens onto the chain.
   */
  public final Token getToken(int index)
  {
    Token t = this.token;
    for (int i = 0; i < index; i++) {
      if (t.next != null) t = t.next; else
        t = t.next = this.token_source.getNextToken();
    }
    return t;
  }

  /**
   * Links a newly fetched token onto the chain so the later consume reuses it instead of reading
   * again.
   */
  private final int jj_ntk() {
    if ((this.jj_nt = this.token.next) == null)
      return this.jj_ntk = (this.token.next = this.token_source.getNextToken()).kind;
    return this.jj_ntk = this.jj_nt.kind;
  }

  private Vector jj_expentries = new Vector();
  private int[] jj_expentry;
  private int jj_kind = -1;

  /**
   * Builds the expected-kind list from the kind just refused by jj_consume_token plus every choice
   * point stamped with the current jj_gen, i.e. those tried at the failing position.
   */
  public ParseException generateParseException()
  {
    this.jj_expentries.removeAllElements();
    boolean[] la1tokens = new boolean[21];
    for (int i = 0; i < 21; i++) {
      la1tokens[i] = false;
    }
    if (this.jj_kind >= 0) {
      la1tokens[this.jj_kind] = true;
      // Reset so the next error does not repeat this kind.
      this.jj_kind = -1;
    }
    for (int i = 0; i < 11; i++) {
      if (this.jj_la1[i] == this.jj_gen) {
        for (int j = 0; j < 32; j++) {
          if ((jj_la1_0[i] & 1 << j) != 0) {
            la1tokens[j] = true;
          }
        }
      }
    }
    for (int i = 0; i < 21; i++) {
      if (la1tokens[i]) {
        this.jj_expentry = new int[1];
        this.jj_expentry[0] = i;
        this.jj_expentries.addElement(this.jj_expentry);
      }
    }
    int[][] exptokseq = new int[this.jj_expentries.size()][];
    for (int i = 0; i < this.jj_expentries.size(); i++) {
      exptokseq[i] = ((int[])this.jj_expentries.elementAt(i));
    }
    // Each expected kind becomes a one-element sequence, shown through tokenImage next to the
    // current token.
    return new ParseException(this.token, exptokseq, tokenImage);
  }

  /**
   * Nesting depth in spaces for trace output; grows by 2 per grammar call.
   */
  private int trace_indent = 0;

  private boolean trace_enabled = true;

  static {
    jj_la1_0();
  }

  public final void enable_tracing()
  {
    this.trace_enabled = true;
  }

  public final void disable_tracing() {
    this.trace_enabled = false;
  }

  /**
   * The indent changes even when tracing is off, and every grammar method pairs this with
   * trace_return in finally, so the depth stays balanced across exceptions and toggling.
   */
  private final void trace_call(String s) {
    if (this.trace_enabled) {
      for (int i = 0; i < this.trace_indent; i++) System.out.print(" ");
      System.out.println("Call:   " + s);
    }
    this.trace_indent += 2;
  }

  private final void trace_return(String s) {
    this.trace_indent -= 2;
    if (this.trace_enabled) {
      for (int i = 0; i < this.trace_indent; i++) System.out.print(" ");
      System.out.println("Return: " + s);
    }
  }

  private final void trace_token(Token t, String where) {
    if (this.trace_enabled) {
      for (int i = 0; i < this.trace_indent; i++) System.out.print(" ");
      System.out.print("Consumed token: <" + tokenImage[t.kind]);
      // The image is printed only when it differs from the quoted token name, and never for kind
      // 0, which rootExpression consumes at the end of input.
      if ((t.kind != 0) && (!tokenImage[t.kind].equals("\"" + t.image + "\"")))
      {
        System.out.print(": \"" + t.image + "\"");
      }
      System.out.println(">" + where);
    }
  }

  /**
   * Like trace_token but prints a visited token together with the expected kind t2.
   */
  private final void trace_scan(Token t1, int t2) {
    if (this.trace_enabled) {
      for (int i = 0; i < this.trace_indent; i++) System.out.print(" ");
      System.out.print("Visited token: <" + tokenImage[t1.kind]);
      if ((t1.kind != 0) && (!tokenImage[t1.kind].equals("\"" + t1.image + "\"")))
      {
        System.out.print(": \"" + t1.image + "\"");
      }
      System.out.println(">; Expected token: <" + tokenImage[t2] + ">");
    }
  }
}
