package oracle.olapi.syntax.parser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import oracle.olapi.syntax.BinaryOperatorCondition;
import oracle.olapi.syntax.BinaryOperatorExpression;
import oracle.olapi.syntax.Condition;
import oracle.olapi.syntax.ListComparisonCondition;
import oracle.olapi.syntax.NotCondition;
import oracle.olapi.syntax.NullExpression;
import oracle.olapi.syntax.NumberExpression;
import oracle.olapi.syntax.SearchedCase;
import oracle.olapi.syntax.SearchedCaseExpression;
import oracle.olapi.syntax.SimpleCase;
import oracle.olapi.syntax.SimpleCaseExpression;
import oracle.olapi.syntax.StringExpression;
import oracle.olapi.syntax.SyntaxObject;
import oracle.olapi.syntax.TypedExpression;
import oracle.olapi.syntax.UnaryOperatorExpression;
import oracle.olapi.syntax.ValueComparisonCondition;

/**
 * The parser of the OLAP expression language: it reads tokens from its token manager and builds
 * the syntax objects they stand for. It reads row expressions and conditions:
 *
 * <pre>
 * syntax_object := condition EOF
 * condition     := and_cond (OR and_cond)*
 * and_cond      := not_cond (AND not_cond)*
 * not_cond      := NOT not_cond | comparison
 * comparison    := sum [ compare_op sum | [NOT] IN "(" sum ("," sum)* ")" ]
 * sum           := product (("+" | "-" | "||") product)*
 * product       := unary (("*" | "/") unary)*
 * unary         := ("-" | "+") unary | primary
 * primary       := NUMBER | STRING | NULL | "(" condition ")" | case
 * case          := CASE [sum] (WHEN condition THEN sum)+ [ELSE sum] END
 * </pre>
 *
 * Other constructs of the language, such as metadata identifiers and functions, are reported as
 * parse errors at their first token.
 */
public class ExpParser implements ExpParserConstants
{
  private final ExpParserTokenManager m_TokenManager;
  /** The last token consumed; its next field is the token to read. */
  private Token m_Token = new Token();

  public ExpParser(ExpParserTokenManager tokenManager)
  {
    m_TokenManager = tokenManager;
  }

  public ExpParserTokenManager getTokenManager()
  {
    return m_TokenManager;
  }

  private Token peek()
  {
    if (null == m_Token.next)
      m_Token.next = m_TokenManager.getNextToken();
    return m_Token.next;
  }

  private int kind()
  {
    return peek().kind;
  }

  private Token consume(int kind) throws ParseException
  {
    if (kind() != kind)
      throw error(kind);
    m_Token = peek();
    return m_Token;
  }

  private boolean accept(int kind)
  {
    if (kind() != kind)
      return false;
    m_Token = peek();
    return true;
  }

  private ParseException error(int... expected)
  {
    int[][] sequences = new int[expected.length][];
    for (int i = 0; i < expected.length; i++)
      sequences[i] = new int[] { expected[i] };
    return new ParseException(m_Token, sequences, tokenImage);
  }

  /** Parses the whole text as one expression or condition. */
  public SyntaxObject syntax_object() throws ParseException
  {
    TypedExpression result = condition();
    consume(EOF);
    return result;
  }

  private TypedExpression condition() throws ParseException
  {
    TypedExpression first = andCondition();
    if (kind() != OR)
      return first;
    List<Condition> args = new ArrayList<Condition>();
    args.add(asCondition(first));
    while (accept(OR))
      args.add(asCondition(andCondition()));
    return new BinaryOperatorCondition(args.toArray(new Condition[args.size()]), BinaryOperatorCondition.OP_OR);
  }

  private TypedExpression andCondition() throws ParseException
  {
    TypedExpression first = notCondition();
    if (kind() != AND)
      return first;
    List<Condition> args = new ArrayList<Condition>();
    args.add(asCondition(first));
    while (accept(AND))
      args.add(asCondition(notCondition()));
    return new BinaryOperatorCondition(args.toArray(new Condition[args.size()]), BinaryOperatorCondition.OP_AND);
  }

  private Condition asCondition(TypedExpression e) throws ParseException
  {
    if (!(e instanceof Condition))
      throw error(EQ, NE, LT, LE, GT, GE, IN);
    return (Condition)e;
  }

  private TypedExpression notCondition() throws ParseException
  {
    if (accept(NOT))
      return new NotCondition(asCondition(notCondition()));
    return comparison();
  }

  private TypedExpression comparison() throws ParseException
  {
    TypedExpression lhs = sum();
    switch (kind())
    {
      case EQ: case NE: case LT: case LE: case GT: case GE:
        String op = consume(kind()).image;
        return new ValueComparisonCondition(lhs, op, sum());
      case NOT:
        consume(NOT);
        consume(IN);
        return new ListComparisonCondition(lhs, "!=", list());
      case IN:
        consume(IN);
        return new ListComparisonCondition(lhs, list());
      default:
        return lhs;
    }
  }

  private TypedExpression[] list() throws ParseException
  {
    consume(LPAREN);
    List<TypedExpression> items = new ArrayList<TypedExpression>();
    do
      items.add(sum());
    while (accept(COMMA));
    consume(RPAREN);
    return items.toArray(new TypedExpression[items.size()]);
  }

  private TypedExpression sum() throws ParseException
  {
    TypedExpression result = product();
    while (PLUS == kind() || MINUS == kind() || CONCAT_SYMBOL == kind())
    {
      String op = consume(kind()).image;
      result = new BinaryOperatorExpression(result, op, product());
    }
    return result;
  }

  private TypedExpression product() throws ParseException
  {
    TypedExpression result = unary();
    while (STAR == kind() || DIVIDE == kind())
    {
      String op = consume(kind()).image;
      result = new BinaryOperatorExpression(result, op, unary());
    }
    return result;
  }

  private TypedExpression unary() throws ParseException
  {
    if (MINUS == kind() || PLUS == kind())
    {
      String op = consume(kind()).image;
      return new UnaryOperatorExpression(op, unary());
    }
    return primary();
  }

  private TypedExpression primary() throws ParseException
  {
    switch (kind())
    {
      case NUMBER:
        return new NumberExpression(new BigDecimal(consume(NUMBER).image));
      case STRING:
      {
        String image = consume(STRING).image;
        return new StringExpression(image.substring(1, image.length() - 1).replace("''", "'"));
      }
      case NULL:
        consume(NULL);
        return NullExpression.INSTANCE;
      case LPAREN:
      {
        consume(LPAREN);
        TypedExpression inner = condition();
        consume(RPAREN);
        return inner;
      }
      case CASE:
        return caseExpression();
      default:
        throw error(NUMBER, STRING, NULL, LPAREN, CASE, MINUS);
    }
  }

  private TypedExpression caseExpression() throws ParseException
  {
    consume(CASE);
    TypedExpression switchExpression = (WHEN == kind()) ? null : sum();
    List<SimpleCase> simple = new ArrayList<SimpleCase>();
    List<SearchedCase> searched = new ArrayList<SearchedCase>();
    do
    {
      consume(WHEN);
      TypedExpression when = (null == switchExpression) ? condition() : sum();
      consume(THEN);
      TypedExpression then = sum();
      if (null == switchExpression)
        searched.add(new SearchedCase(asCondition(when), then));
      else
        simple.add(new SimpleCase(when, then));
    }
    while (WHEN == kind());
    TypedExpression elseExpression = accept(ELSE) ? sum() : null;
    consume(END);
    if (null == switchExpression)
      return new SearchedCaseExpression(searched, elseExpression);
    return new SimpleCaseExpression(switchExpression, simple.toArray(new SimpleCase[simple.size()]),
                                    elseExpression);
  }
}
