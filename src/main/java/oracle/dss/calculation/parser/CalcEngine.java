package oracle.dss.calculation.parser;

import java.util.Vector;

/**
 * The Calculation Expression Parser. It reads the tokens of CalcEngineTokenManager and checks
 * them against the grammar of calculation expressions, for example
 * <pre>
 *   Sales[Time:1997;Product:Audio] * 1.5 - Cost[]
 *   Rank(Product, Product:HIERARCHY(H1), Product:LEVEL(L1), Product:TOTAL, Sales[], HIGHEST_TO_LOWEST)
 *   Sum(Time:Q1, Time:Q2)      Aggregate(SELECTION(DEFAULT))      Lag(Sales[], 1, YEAR)
 * </pre>
 * While it parses, every token it reads is reported to the registered CalcTokenListeners, each
 * preceded by the white space read before it. A name is reported with the kind of its place in
 * the expression (DIMENSION, MEMBER, HIERARCHY_NAME, LEVEL_NAME or MEASURE_NAME) instead of
 * NAME, and a function keyword as FUNCTION_NAME. After its parts, each compound reference is
 * reported as one token spanning them: DIMENSIONMEMBER, QDR, MEASURE, HIERARCHY, LEVEL,
 * SELECTION and FUNCTION. A selection name is reported as read, then as SELECTION_NAME.
 * <p>
 * Like its lexer and character stream, the parser is static: one expression is parsed at a time,
 * and a new one is given with ReInit.
 */
public class CalcEngine implements CalcEngineConstants
{
  /** The character stream of the expression. */
  private static ASCII_CharStream jj_input_stream;
  /** The last token read; its next token, once looked at, is the one to read. */
  public static Token token;
  /** The registered token listeners. */
  private static Vector s_listeners = new Vector();

  /** The kinds that can start a value of an expression, for the error messages. */
  private static final int[] PRIMARY_KINDS = {
    FLOAT, NUMBER, LPAREN, NAME, TEXT, ADD, SUBTRACT, NOT, AGGREGATE, AVERAGE, COUNT, MAXIMUM,
    MINIMUM, PERCENTOFTOTAL, SUM, DIFFERENCE, INDEX, PERCENTDIFFERENCE, PERCENTMARKUP,
    PERCENTVARIANCE, RANK, RATIO, SHARE, VARIANCE, CALENDARTODATE, CALENDARTOGO, CUMULATIVETOTAL,
    FISCALTODATE, FISCALTOGO, LAG, LAGDIFFERENCE, LAGPERCENT, LEAD, MOVINGAVERAGE, MOVINGMAXIMUM,
    MOVINGMINIMUM, MOVINGTOTAL
  };

  /** The kinds that may follow a whole expression. */
  private static final int[] FOLLOW_KINDS = {
    ADD, SUBTRACT, MULTIPLY, DIVIDE, EXPONENTIAL, AND, OR, END
  };

  public CalcEngine(java.io.InputStream stream)
  {
    jj_input_stream = new ASCII_CharStream(stream, 1, 1);
    // The instance is not kept. The lexer is used through its static methods.
    new CalcEngineTokenManager(jj_input_stream);
    // A fresh start token with no next, so the first look-ahead asks the lexer.
    token = new Token();
  }

  /**
   * Starts the static parser, its lexer and its stream again on a new expression.
   */
  public static void ReInit(java.io.InputStream stream)
  {
    // Stream, lexer and start token are reset in that order, so the first token comes from the new
    // text.
    ASCII_CharStream.ReInit(stream, 1, 1);
    CalcEngineTokenManager.ReInit(jj_input_stream);
    token = new Token();
  }

  public static void addCalcTokenListener(CalcTokenListener listener)
  {
    // Null and duplicate listeners are ignored, so each listener hears each token once.
    if (listener != null && !s_listeners.contains(listener))
      s_listeners.addElement(listener);
  }

  public static void removeCalcTokenListener(CalcTokenListener listener)
  {
    s_listeners.removeElement(listener);
  }

  /**
   * A whole calculation expression, ended by the end tag or by the end of the input.
   */
  public static void statement() throws ParseException
  {
    expression();
    end();
  }

  /**
   * A calculation expression read to build a calculation step: the grammar is the statement's.
   */
  public static void toCalcStep() throws ParseException
  {
    statement();
  }

  /**
   * One value: a number, a measure reference or a dimension member.
   */
  public static void toCalcValue() throws ParseException
  {
    // Only one value may stand here. "Sales[] + 1" fails at the "+".
    int kind = la();
    if (kind == FLOAT || kind == NUMBER)
      fire(next());
    else if (isName(kind))
      reference();
    else
      throw error(new int[] {FLOAT, NUMBER, NAME, TEXT});
    end();
  }

  /**
   * One number.
   */
  public static void toCalcValueNumeric() throws ParseException
  {
    int kind = la();
    if (kind != FLOAT && kind != NUMBER)
      throw error(new int[] {FLOAT, NUMBER});
    fire(next());
    end();
  }

  private static void end() throws ParseException
  {
    // The end tag is optional, but only EOF may follow, with or without it. Anything else reports
    // the operators that could have continued the expression.
    if (la() == END)
      fire(next());
    else if (la() != EOF)
      throw error(FOLLOW_KINDS);
    if (la() != EOF)
      throw error(new int[] {EOF});
  }

  /**
   * Precedence from loosest to tightest: OR, AND, NOT, + and -, * and /, signs, ^. Binary levels
   * loop, so they group to the left: 8 - 3 - 2 is (8 - 3) - 2.
   */
  private static void expression() throws ParseException
  {
    andExpression();
    while (la() == OR)
    {
      fire(next());
      andExpression();
    }
  }

  private static void andExpression() throws ParseException
  {
    notExpression();
    while (la() == AND)
    {
      fire(next());
      notExpression();
    }
  }

  private static void notExpression() throws ParseException
  {
    if (la() == NOT)
    {
      fire(next());
      notExpression();
    }
    else
      additive();
  }

  private static void additive() throws ParseException
  {
    multiplicative();
    while (la() == ADD || la() == SUBTRACT)
    {
      fire(next());
      multiplicative();
    }
  }

  private static void multiplicative() throws ParseException
  {
    unary();
    while (la() == MULTIPLY || la() == DIVIDE)
    {
      fire(next());
      unary();
    }
  }

  private static void unary() throws ParseException
  {
    if (la() == ADD || la() == SUBTRACT)
    {
      fire(next());
      // Signs bind looser than ^, so -2^2 is -(2^2).
      unary();
    }
    else
    {
      primary();
      // The power binds to the right: 2^3^2 is 2^(3^2).
      if (la() == EXPONENTIAL)
      {
        fire(next());
        // The right side is read as a unary, so a sign may follow: 2^-1.
        unary();
      }
    }
  }

  private static void primary() throws ParseException
  {
    int kind = la();
    if (kind == FLOAT || kind == NUMBER)
      fire(next());
    else if (kind == LPAREN)
    {
      fire(next());
      expression();
      fire(consume(RPAREN));
    }
    else if (kind >= AGGREGATE && kind <= MOVINGTOTAL)
      function();
    else if (isName(kind))
      reference();
    else
      throw error(PRIMARY_KINDS);
  }

  /**
   * keyword ( argument , ... ): an argument is an expression, a time period, a rank order or a
   * selection.
   */
  private static void function() throws ParseException
  {
    Token first = next();
    fireSpecials(first);
    // The keyword is reported as FUNCTION_NAME, after its white space, instead of under its own
    // kind.
    fireToken(CalcEngineUtil.newFunctionNameToken(first));
    fire(consume(LPAREN));
    // At least one argument is needed. "Sum()" fails at the ")".
    argument();
    while (la() == SEPARATOR)
    {
      fire(next());
      argument();
    }
    fire(consume(RPAREN));
    // Spans from the keyword to the closing parenthesis, the last token read.
    fireNode(FUNCTION, first, token);
  }

  private static void argument() throws ParseException
  {
    int kind = la();
    // Relies on DAY through DESCENDING being consecutive kinds. Each is a single keyword, read as
    // it stands.
    if (kind >= DAY && kind <= DESCENDING)
      fire(next());
    else if (kind == SELECTION_KEYWORD)
      selection();
    else
      expression();
  }

  /**
   * SELECTION ( CURRENT | DEFAULT | name )
   */
  private static void selection() throws ParseException
  {
    Token first = next();
    fire(first);
    fire(consume(LPAREN));
    int kind = la();
    if (kind == CURRENT || kind == DEFAULTSEL)
      fire(next());
    else if (isName(kind))
    {
      Token name = next();
      fire(name);
      fireToken(copy(name, SELECTION_NAME));
    }
    else
      throw error(new int[] {CURRENT, DEFAULTSEL, NAME, TEXT});
    fire(consume(RPAREN));
    fireNode(SELECTION, first, token);
  }

  /**
   * A name starting a reference: measure[qdr], dimension:member (;dimension:member ...),
   * dimension:HIERARCHY(name), dimension:LIST, dimension:PARENT, dimension:LEVEL(name),
   * dimension:ALL_LEVELS, dimension:TOTAL, or a dimension on its own.
   */
  private static void reference() throws ParseException
  {
    Token first = next();
    // One token of look-ahead decides the form: '[' makes a measure, ':' a dimension, and anything
    // else a dimension on its own.
    int kind = la();
    if (kind == LEFT_QUALIFIER)
    {
      fireAs(first, MEASURE_NAME);
      Token open = next();
      fire(open);
      // An empty qualifier, as in "Sales[]", is allowed.
      if (la() != RIGHT_QUALIFIER)
      {
        dimensionMember(name());
        while (la() == QDRSEPARATOR)
        {
          fire(next());
          dimensionMember(name());
        }
      }
      fire(consume(RIGHT_QUALIFIER));
      // QDR spans the brackets and MEASURE the name through ']'. QDR is reported first.
      fireNode(QDR, open, token);
      fireNode(MEASURE, first, token);
    }
    else if (kind == NAME_QUALIFIER)
    {
      fireAs(first, DIMENSION);
      fire(next());
      kind = la();
      if (kind == HIERARCHY_KEYWORD || kind == LEVEL_KEYWORD)
      {
        Token keyword = next();
        fire(keyword);
        fire(consume(LPAREN));
        fireAs(name(), kind == HIERARCHY_KEYWORD ? HIERARCHY_NAME : LEVEL_NAME);
        fire(consume(RPAREN));
        fireNode(kind == HIERARCHY_KEYWORD ? HIERARCHY : LEVEL, keyword, token);
      }
      else if (kind == LIST_HIERARCHY || kind == PARENT)
      {
        fire(next());
        // LIST and PARENT are one-token hierarchies, so the node's image is just the keyword.
        fireNode(HIERARCHY, token, token);
      }
      else if (kind == ALL_LEVELS || kind == TOTAL)
      {
        fire(next());
        fireNode(LEVEL, token, token);
      }
      else
      {
        // A member may also be a number, as in Time:1997.
        fireAs(member(), MEMBER);
        fireNode(DIMENSIONMEMBER, first, token);
        // Further ';' pairs make the whole list a QDR from the first dimension. It is reported
        // after the first DIMENSIONMEMBER.
        if (la() == QDRSEPARATOR)
        {
          while (la() == QDRSEPARATOR)
          {
            fire(next());
            dimensionMember(name());
          }
          fireNode(QDR, first, token);
        }
      }
    }
    else
      fireAs(first, DIMENSION);
  }

  /**
   * dimension : member, the dimension name being read already.
   */
  private static void dimensionMember(Token dimension) throws ParseException
  {
    fireAs(dimension, DIMENSION);
    fire(consume(NAME_QUALIFIER));
    fireAs(member(), MEMBER);
    fireNode(DIMENSIONMEMBER, dimension, token);
  }

  private static Token name() throws ParseException
  {
    if (!isName(la()))
      throw error(new int[] {NAME, TEXT});
    return next();
  }

  private static Token member() throws ParseException
  {
    int kind = la();
    if (!isName(kind) && kind != NUMBER && kind != FLOAT && kind != DIGITS)
      throw error(new int[] {NAME, TEXT, NUMBER, FLOAT});
    return next();
  }

  /**
   * Names are NAME and TEXT (a single character), and the lowercase words of kinds DIMENSION
   * to SELECTION_NAME, which name nothing in the grammar.
   */
  private static boolean isName(int kind)
  {
    return kind == NAME || kind == TEXT || (kind >= DIMENSION && kind <= SELECTION_NAME);
  }

  /* The token stream. */

  private static Token peek()
  {
    // Tokens are fetched only when looked at, then kept in the next chain. fireNode walks that
    // chain.
    if (token.next == null)
      token.next = CalcEngineTokenManager.getNextToken();
    return token.next;
  }

  private static int la()
  {
    return peek().kind;
  }

  private static Token next()
  {
    token = peek();
    return token;
  }

  private static Token consume(int kind) throws ParseException
  {
    if (la() != kind)
      throw error(new int[] {kind});
    return next();
  }

  private static ParseException error(int[] expectedKinds)
  {
    // Makes sure the offending token is fetched, so ParseException can show it as token.next.
    peek();
    int[][] expected = new int[expectedKinds.length][];
    // Each expected kind becomes a one-token sequence, so the message lists them one per line.
    for (int i = 0; i < expectedKinds.length; i++)
      expected[i] = new int[] {expectedKinds[i]};
    return new ParseException(token, expected, tokenImage);
  }

  /* The token events. */

  private static void fire(Token t)
  {
    fireSpecials(t);
    fireToken(t);
  }

  private static void fireAs(Token t, int kind)
  {
    fireSpecials(t);
    fireToken(copy(t, kind));
  }

  private static Token copy(Token t, int kind)
  {
    Token result = CalcEngineUtil.newToken(t);
    result.kind = kind;
    return result;
  }

  /**
   * Reports the white space read before the token, oldest first.
   */
  private static void fireSpecials(Token t)
  {
    Token special = t.specialToken;
    if (special == null)
      return;
    // specialToken links backwards. Walk to the oldest, then forward through next up to the token
    // itself.
    while (special.specialToken != null)
      special = special.specialToken;
    for (; special != null && special != t; special = special.next)
      fireToken(special);
  }

  /**
   * Reports a token of the given kind spanning the tokens from first to last, whose image is
   * their text.
   */
  private static void fireNode(int kind, Token first, Token last)
  {
    Token node = new Token();
    node.kind = kind;
    node.beginLine = first.beginLine;
    node.beginColumn = first.beginColumn;
    node.endLine = last.endLine;
    node.endColumn = last.endColumn;
    StringBuffer image = new StringBuffer(first.image);
    // Stops at last, or at the end of the chain. When first equals last, the image is first's
    // alone.
    for (Token t = first; t != last && t.next != null; )
    {
      t = t.next;
      for (Token special = t.specialToken; special != null; special = special.specialToken)
        image.append(special.image);
      image.append(t.image);
    }
    node.image = image.toString();
    fireToken(node);
  }

  private static void fireToken(Token t)
  {
    // With no listeners, no event is made.
    if (s_listeners.isEmpty())
      return;
    CalcTokenEvent event = new CalcTokenEvent(t);
    // A copy is walked so that a listener may add or remove listeners during the event.
    Vector listeners = (Vector)s_listeners.clone();
    for (int i = 0; i < listeners.size(); i++)
      ((CalcTokenListener)listeners.elementAt(i)).calcTokenAvailable(event);
  }
}
