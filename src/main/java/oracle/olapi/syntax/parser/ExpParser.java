package oracle.olapi.syntax.parser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.MetadataXMLParserCallback;
import oracle.olapi.metadata.mdm.MdmAttribute;
import oracle.olapi.metadata.mdm.MdmColumn;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmDimension;
import oracle.olapi.metadata.mdm.MdmDimensionality;
import oracle.olapi.metadata.mdm.MdmMeasure;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.metadata.mdm.MdmQuery;
import oracle.olapi.metadata.mdm.MdmQueryColumn;
import oracle.olapi.metadata.mdm.MdmTable;
import oracle.olapi.metadata.mdm.MdmHierarchy;
import oracle.olapi.metadata.mdm.MdmBaseMeasure;
import oracle.olapi.metadata.mdm.MdmDimensionLevel;
import oracle.olapi.syntax.AggregationCommand;
import oracle.olapi.syntax.AnalyzeCommand;
import oracle.olapi.syntax.Buildable;
import oracle.olapi.syntax.BuildCommand;
import oracle.olapi.syntax.BuildItem;
import oracle.olapi.syntax.BuildProcess;
import oracle.olapi.syntax.BuildSpecification;
import oracle.olapi.syntax.ClearCommand;
import oracle.olapi.syntax.CompileCommand;
import oracle.olapi.syntax.LoadCommand;
import oracle.olapi.syntax.MetadataObjectReference;
import oracle.olapi.syntax.BaseMetadataObjectReference;
import oracle.olapi.syntax.GroupCommand;
import oracle.olapi.syntax.IsCondition;
import oracle.olapi.syntax.SimpleCommand;
import oracle.olapi.syntax.SymmetricCondition;
import oracle.olapi.syntax.SymmetricConditionElement;
import oracle.olapi.syntax.OLAPDMLCommand;
import oracle.olapi.syntax.PLSQLCommand;
import oracle.olapi.syntax.Qualifier;
import oracle.olapi.syntax.BaseQuery;
import oracle.olapi.syntax.BinaryOperatorCondition;
import oracle.olapi.syntax.BinaryOperatorExpression;
import oracle.olapi.syntax.Condition;
import oracle.olapi.syntax.ConsistentSolveCommand;
import oracle.olapi.syntax.ConsistentSolveSpecification;
import oracle.olapi.syntax.DimensionArgument;
import oracle.olapi.syntax.FunctionArgument;
import oracle.olapi.syntax.KeywordArgument;
import oracle.olapi.syntax.ListComparisonCondition;
import oracle.olapi.syntax.NotCondition;
import oracle.olapi.syntax.NullExpression;
import oracle.olapi.syntax.NumberExpression;
import oracle.olapi.syntax.OLAPDMLExpression;
import oracle.olapi.syntax.OLAPFunctionExpression;
import oracle.olapi.syntax.Query;
import oracle.olapi.syntax.RowFunctionExpression;
import oracle.olapi.syntax.SQLDataType;
import oracle.olapi.syntax.SearchedCase;
import oracle.olapi.syntax.SearchedCaseExpression;
import oracle.olapi.syntax.SimpleCase;
import oracle.olapi.syntax.SimpleCaseExpression;
import oracle.olapi.syntax.SolveCommand;
import oracle.olapi.syntax.StringExpression;
import oracle.olapi.syntax.SyntaxException;
import oracle.olapi.syntax.SyntaxObject;
import oracle.olapi.syntax.TypedExpression;
import oracle.olapi.syntax.UnaryOperatorExpression;
import oracle.olapi.syntax.ValueComparisonCondition;

/**
 * The parser of the OLAP expression language: it reads tokens from its token manager and builds
 * the syntax objects they stand for. It reads row expressions and conditions:
 *
 * <pre>
 * syntax_object := (condition | solve | build_spec | build | table) EOF
 * build_spec    := BUILD SPEC name "(" build_command ("," build_command)* ")"
 * build         := BUILD [VALIDATE | NO COMMIT] build_item ("," build_item)* [LOG_SPEC string]
 * solve         := SOLVE "(" aggregation ("," aggregation)* ")"
 * aggregation   := function [MAINTAIN COUNT] [DISALLOW OVERFLOW] [DISALLOW DIVISION BY ZERO]
 *                  [CONSIDER NULLS] OVER (ALL | identifier [HIERARCHIES "(" name ("," name)* ")"])
 *                  [FROM MEMBERS WHERE condition]
 * condition     := and_cond (OR and_cond)*
 * and_cond      := not_cond (AND not_cond)*
 * not_cond      := NOT not_cond | comparison
 * comparison    := sum [ compare_op sum | [NOT] IN "(" sum ("," sum)* ")" | IS [NOT] NULL ]
 * sum           := product (("+" | "-" | "||") product)*
 * product       := unary (("*" | "/") unary)*
 * unary         := ("-" | "+") unary | primary
 * primary       := NUMBER | STRING | NULL | "(" condition ")" | case | identifier | dimension "=" primary
 *                | function "(" [arguments] ")" [OVER HIERARCHY "(" hierarchy arguments ")"]
 * arguments     := argument (("," | keyword*) argument | keyword)*, a keyword being a word of the clauses of
 *                  SHARE, RANK, LAG, LEAD and the window aggregates (OF, PARENT, ORDER BY, PRECEDING ...)
 * case          := CASE [sum] (WHEN condition THEN sum)+ [ELSE sum] END
 * argument      := condition | [DIMENSION | HIERARCHY] identifier
 * OLAP_DML_EXPRESSION "(" sum "," data_type [DIMENSION BY identifier ("," identifier)*] ")"
 * </pre>
 *
 * An identifier names a metadata object through the token manager's IdentifierResolver: a
 * measure, an attribute or a column of a table is the column of its cube's, dimension's or
 * table's query; OWNER.QUERY.COLUMN is the column of a query that the resolver finds (a cube,
 * a dimension, a table, or a query in scope); a dimension is a dimension argument of a function.
 * A function (a name, or SUM, AVG, MIN, MAX) with a dimension or keyword argument or a hierarchy
 * clause is an OLAP function; any other one
 * is a row function. An identifier that names nothing is an error, unless the resolver's
 * callback keeps it (answer 3): it then stands as a column of a query of its leading name.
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

  /**
   * Tokens are fetched lazily and chained through next fields, so a token read ahead by peek or
   * peek2 is kept and read again, never fetched twice.
   */
  private Token peek()
  {
    if (null == m_Token.next)
      m_Token.next = m_TokenManager.getNextToken();
    return m_Token.next;
  }

  /** The kind of the token after the next one. */
  private int peek2()
  {
    Token next = peek();
    if (null == next.next)
      next.next = m_TokenManager.getNextToken();
    return next.next.kind;
  }

  private int kind()
  {
    return peek().kind;
  }

  private Token consume(int kind) throws ParseException
  {
    if (kind() != kind)
      throw error(kind);
    // consume(kind()) always succeeds, which is how the loops here take a token of any kind.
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
    // Each expected kind is a sequence of one token; the error is reported at m_Token, the last
    // token consumed.
    int[][] sequences = new int[expected.length][];
    for (int i = 0; i < expected.length; i++)
      sequences[i] = new int[] { expected[i] };
    return new ParseException(m_Token, sequences, tokenImage);
  }

  /** Parses the whole text as one expression or condition, or the name of a table as its query. */
  public SyntaxObject syntax_object() throws ParseException
  {
    IdentifierResolver resolver = m_TokenManager.getIdentifierResolver();
    // A lone name followed by EOF is first tried as a table, and the text then stands for the
    // table's whole query; a name that is not a table falls through to condition() and is read as
    // a column.
    if ((SIMPLE_IDENTIFIER == kind() || COMPOUND_IDENTIFIER == kind()) && EOF == peek2() && null != resolver)
    {
      BaseMetadataObject table = resolver.resolve(Identifier.parseID(peek().image), MdmTable.class);
      if (null != table)
      {
        consumeIdentifier();
        consume(EOF);
        return ((MdmTable)table).getQuery();
      }
    }
    // BUILD SPEC and BUILD differ only in their second token, so peek2 decides between them.
    SyntaxObject result = (SOLVE == kind()) ? consistentSolve()
      : (BUILD == kind()) ? ((SPEC == peek2()) ? buildSpecification() : buildProcess()) : condition();
    consume(EOF);
    return result;
  }

  /**
   * BUILD SPEC name "(" command ("," command)* ")", a command being LOAD [DELTA [ADD | SUBTRACT]]
   * [SYNCH | NO SYNCH | PRUNE | PARALLEL | SERIAL | RETAIN] [FROM name] [WHERE condition], SOLVE,
   * CLEAR VALUES | LEAVES | AGGREGATES, COMPILE [SORT | NO SORT], ANALYZE, EXECUTE OLAP DML string,
   * EXECUTE PLSQL string, or a FOR group of them.
   */
  private BuildSpecification buildSpecification() throws ParseException
  {
    consume(BUILD);
    consume(SPEC);
    StringBuilder name = new StringBuilder();
    // The name is the images of all tokens up to "(", joined by single blanks: "my   spec" becomes
    // "my spec". At EOF the consume of "(" fails.
    while (LPAREN != kind() && EOF != kind())
      name.append(name.length() == 0 ? "" : " ").append(consume(kind()).image);
    consume(LPAREN);
    List<BuildCommand> commands = new ArrayList<BuildCommand>();
    do
      commands.add(buildCommand());
    while (accept(COMMA));
    consume(RPAREN);
    return new BuildSpecification(name.toString(), commands);
  }

  /**
   * BUILD [VALIDATE | NO COMMIT] item ("," item)* [LOG_SPEC string], an item being a cube or
   * dimension with [USING spec_name | USING "(" command ("," command)* ")"] [AS OF SCN number].
   */
  private BuildProcess buildProcess() throws ParseException
  {
    consume(BUILD);
    // VALIDATE and NO COMMIT exclude each other: NO is only tried when VALIDATE is absent.
    int flags = accept(VALIDATE) ? BuildProcess.VALIDATION_BUILD : 0;
    if (0 == flags && accept(NO))
    {
      consume(COMMIT);
      flags = BuildProcess.NO_COMMIT_BUILD;
    }
    IdentifierResolver resolver = m_TokenManager.getIdentifierResolver();
    List<BuildItem> items = new ArrayList<BuildItem>();
    do
    {
      String name = consumeIdentifier();
      BaseMetadataObject obj = (null == resolver) ? null : resolver.resolve(Identifier.parseID(name), null);
      // Without a resolver every item fails here, since obj stays null.
      if (!(obj instanceof Buildable))
        throw new SyntaxException("InvalidIdentifier", name);
      String specName = null;
      BuildSpecification inline = null;
      if (accept(USING))
      {
        if (accept(LPAREN))
        {
          List<BuildCommand> commands = new ArrayList<BuildCommand>();
          do
            commands.add(buildCommand());
          while (accept(COMMA));
          consume(RPAREN);
          inline = new BuildSpecification("", commands);
        }
        else
        {
          // the name of a cube script, which may hold blanks
          StringBuilder spec = new StringBuilder();
          // The name ends at ",", AS, LOG_SPEC or EOF, so a script name cannot hold those words.
          while (COMMA != kind() && AS != kind() && LOG_SPEC != kind() && EOF != kind())
            spec.append(spec.length() == 0 ? "" : " ").append(consume(kind()).image);
          specName = spec.toString();
        }
      }
      long scn = 0;
      if (accept(AS))
      {
        consume(OF);
        consume(SCN);
        // scn stays 0 without AS OF SCN; a NUMBER that is not a whole number in the range of long
        // makes parseLong throw NumberFormatException, not ParseException.
        scn = Long.parseLong(consume(NUMBER).image);
      }
      items.add(new BuildItem(new MetadataObjectReference(obj, Buildable.class), specName, inline, scn));
    }
    while (accept(COMMA));
    String log = null;
    if (accept(LOG_SPEC))
    {
      String image = consume(STRING).image;
      // The quotes around the string are dropped and doubled quotes halved: 'it''s' gives it's.
      log = image.substring(1, image.length() - 1).replace("''", "'");
    }
    return new BuildProcess(items, flags, log);
  }

  private BuildCommand buildCommand() throws ParseException
  {
    if (accept(SOLVE))
      return SolveCommand.SOLVE;
    if (accept(ANALYZE))
      return AnalyzeCommand.INSTANCE;
    if (accept(FOR))
      return groupCommand();
    if (accept(EXECUTE))
    {
      boolean plsql = accept(PLSQL);
      if (!plsql)
      {
        consume(OLAP);
        consume(DML);
      }
      String image = consume(STRING).image;
      String text = image.substring(1, image.length() - 1).replace("''", "'");
      return plsql ? new PLSQLCommand(text) : new OLAPDMLCommand(text);
    }
    if (accept(CLEAR))
    {
      if (accept(VALUES))
        return ClearCommand.CLEAR_VALUES;
      if (accept(LEAVES))
        return ClearCommand.CLEAR_LEAVES;
      // After CLEAR, anything but VALUES or LEAVES must be AGGREGATES.
      consume(AGGREGATES);
      return ClearCommand.CLEAR_AGGREGATES;
    }
    if (accept(COMPILE))
    {
      if (accept(SORT))
        return CompileCommand.SORT;
      if (accept(NO))
      {
        consume(SORT);
        return CompileCommand.NO_SORT;
      }
      // COMPILE alone, with neither SORT nor NO SORT.
      return CompileCommand.INSTANCE;
    }
    // LOAD is the fallback: text that starts no other command fails here, reporting LOAD as
    // expected.
    consume(LOAD);
    String delta = LoadCommand.DEFAULT_OPTION;
    // DELTA alone gives LoadCommand.DELTA; ADD or SUBTRACT after it picks one of the others.
    if (accept(DELTA))
      delta = accept(ADD) ? LoadCommand.DELTA_ADD : accept(SUBTRACT) ? LoadCommand.DELTA_SUBTRACT : LoadCommand.DELTA;
    String option = LoadCommand.DEFAULT_OPTION;
    // At most one of these options is read; NO must be followed by SYNCH.
    if (accept(SYNCH))
      option = LoadCommand.SYNCH_OPTION;
    else if (accept(PRUNE))
      option = LoadCommand.PRUNE_OPTION;
    else if (accept(PARALLEL))
      option = LoadCommand.PARALLEL_OPTION;
    else if (accept(SERIAL))
      option = LoadCommand.SERIAL_OPTION;
    else if (accept(RETAIN))
      option = LoadCommand.RETAIN_OPTION;
    else if (accept(NO))
    {
      consume(SYNCH);
      option = LoadCommand.NO_SYNCH_OPTION;
    }
    String cubeMap = accept(FROM) ? consumeIdentifier() : null;
    Condition where = accept(WHERE) ? asCondition(condition()) : null;
    return new LoadCommand(option, delta, where, cubeMap);
  }

  /**
   * FOR [element ("," element)*] [MEASURES "(" [name ("," name)*] ")"] BUILD "(" command ("," command)* ")",
   * an element being a dimension with ALL, NONE, WHERE condition or LEVELS "(" name ("," name)* ")".
   */
  private GroupCommand groupCommand() throws ParseException
  {
    List<SymmetricConditionElement> elements = new ArrayList<SymmetricConditionElement>();
    // Elements are read until MEASURES or BUILD, with a comma before each but the first; at EOF,
    // consumeIdentifier in reference throws.
    while (MEASURES != kind() && BUILD != kind())
    {
      if (!elements.isEmpty())
        consume(COMMA);
      BaseMetadataObjectReference dim = reference(MdmPrimaryDimension.class);
      // m_Token is the ALL or NONE just accepted, stored upper-cased.
      if (accept(ALL) || accept(NONE))
        elements.add(new SymmetricConditionElement(this, dim, m_Token.image.toUpperCase()));
      else if (accept(WHERE))
        elements.add(new SymmetricConditionElement(this, dim, asCondition(condition())));
      else
      {
        consume(LEVELS);
        elements.add(new SymmetricConditionElement(this, dim, references(MdmDimensionLevel.class)));
      }
    }
    // No MEASURES clause gives null, while MEASURES () gives an empty list.
    List<BaseMetadataObjectReference> measures = accept(MEASURES) ? references(MdmBaseMeasure.class) : null;
    consume(BUILD);
    consume(LPAREN);
    List<SimpleCommand> commands = new ArrayList<SimpleCommand>();
    do
      commands.add((SimpleCommand)buildCommand());
    while (accept(COMMA));
    consume(RPAREN);
    // No elements gives a null condition rather than an empty one.
    return new GroupCommand(this, commands, elements.isEmpty() ? null : new SymmetricCondition(elements), measures);
  }

  /** "(" [name ("," name)*] ")", each name an object of the type. */
  private List<BaseMetadataObjectReference> references(Class type) throws ParseException
  {
    List<BaseMetadataObjectReference> list = new ArrayList<BaseMetadataObjectReference>();
    consume(LPAREN);
    if (RPAREN != kind())
      do
        list.add(reference(type));
      while (accept(COMMA));
    consume(RPAREN);
    return list;
  }

  private BaseMetadataObjectReference reference(Class type) throws ParseException
  {
    String name = consumeIdentifier();
    IdentifierResolver resolver = m_TokenManager.getIdentifierResolver();
    // Without a resolver, or when the name is not an object of the type, this throws.
    BaseMetadataObject obj = (null == resolver) ? null : resolver.resolve(Identifier.parseID(name), type);
    if (null == obj)
      throw new SyntaxException("InvalidIdentifier", name);
    return new MetadataObjectReference(obj, type);
  }

  /** SOLVE "(" aggregation ("," aggregation)* ")" */
  private ConsistentSolveSpecification consistentSolve() throws ParseException
  {
    consume(SOLVE);
    consume(LPAREN);
    List<ConsistentSolveCommand> commands = new ArrayList<ConsistentSolveCommand>();
    do
      commands.add(aggregation());
    while (accept(COMMA));
    consume(RPAREN);
    return new ConsistentSolveSpecification(commands);
  }

  /**
   * function [MAINTAIN COUNT] [DISALLOW OVERFLOW] [DISALLOW DIVISION BY ZERO] [CONSIDER NULLS]
   * OVER (ALL | dimension [HIERARCHIES "(" name ("," name)* ")"]) [FROM MEMBERS WHERE condition]
   * (the members to aggregate); NO AGGREGATE is a function.
   */
  private AggregationCommand aggregation() throws ParseException
  {
    // NO AGGREGATE gives the function "NO AGGREGATE"; any other token's image is taken,
    // upper-cased, as the function name, and is checked and consumed below.
    String function = accept(NO) ? "NO " + consume(AGGREGATE).image.toUpperCase() : peek().image.toUpperCase();
    // A missing function name is reported as if SUM were expected.
    if (!function.startsWith("NO ") && (EOF == kind() || OVER == kind() || LPAREN == kind() || COMMA == kind()))
      throw error(SUM);
    if (!function.startsWith("NO "))
      consume(kind());
    boolean maintainCount = false;
    boolean allowOverflow = true;
    boolean allowDivisionByZero = true;
    boolean ignoreNulls = true;
    // The options come in any order and may repeat, until OVER.
    while (OVER != kind())
    {
      if (accept(MAINTAIN))
      {
        consume(COUNT);
        maintainCount = true;
      }
      else if (accept(DISALLOW))
      {
        if (accept(OVERFLOW))
          allowOverflow = false;
        else
        {
          consume(DIVISION);
          consume(BY);
          consume(ZERO);
          allowDivisionByZero = false;
        }
      }
      else
      {
        consume(CONSIDER);
        consume(NULLS);
        ignoreNulls = false;
      }
    }
    consume(OVER);
    MdmPrimaryDimension dimension = null;
    List<MdmHierarchy> hierarchies = null;
    // OVER ALL leaves dimension and hierarchies null.
    if (!accept(ALL))
    {
      Object resolved = identifier(consumeIdentifier(), true);
      if (!(resolved instanceof DimensionArgument) || !(((DimensionArgument)resolved).getDimension() instanceof MdmPrimaryDimension))
        throw new SyntaxException("InvalidIdentifier", m_Token.image);
      dimension = (MdmPrimaryDimension)((DimensionArgument)resolved).getDimension();
      if (accept(HIERARCHIES))
      {
        consume(LPAREN);
        hierarchies = new ArrayList<MdmHierarchy>();
        do
        {
          // Only the last component of each name is looked up, among the dimension's hierarchies.
          String name = Identifier.parseID(consumeIdentifier()).getName();
          MdmHierarchy hierarchy = dimension.getHierarchy(name);
          if (null == hierarchy)
            throw new SyntaxException("InvalidIdentifier", name);
          hierarchies.add(hierarchy);
        }
        while (accept(COMMA));
        consume(RPAREN);
      }
    }
    Condition members = null;
    if (accept(FROM))
    {
      consume(MEMBERS);
      consume(WHERE);
      members = asCondition(condition());
    }
    return new AggregationCommand(function, new ArrayList<FunctionArgument>(), null, dimension, hierarchies,
                                  ignoreNulls, allowOverflow, allowDivisionByZero, maintainCount, members);
  }

  private TypedExpression condition() throws ParseException
  {
    TypedExpression first = andCondition();
    // A single operand is returned as it is, so a plain expression passes; only with OR must every
    // operand be a condition. a OR b OR c gives one condition of three operands.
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
    // The error names the comparison operators as expected, since one of them would have made the
    // operand a condition.
    if (!(e instanceof Condition))
      throw error(EQ, NE, LT, LE, GT, GE, IN);
    return (Condition)e;
  }

  private TypedExpression notCondition() throws ParseException
  {
    // NOT binds tighter than AND and OR, and may repeat: NOT NOT a.
    if (accept(NOT))
      return new NotCondition(asCondition(notCondition()));
    return comparison();
  }

  private TypedExpression comparison() throws ParseException
  {
    TypedExpression lhs = sum();
    // At most one comparison is read: in a = b = c the second "=" is left over and fails at the
    // caller.
    switch (kind())
    {
      case EQ: case NE: case LT: case LE: case GT: case GE:
        String op = consume(kind()).image;
        return new ValueComparisonCondition(lhs, op, sum());
      // NOT here must start NOT IN, which is a list comparison with the operator "!=".
      case NOT:
        consume(NOT);
        consume(IN);
        return new ListComparisonCondition(lhs, "!=", list());
      case IN:
        consume(IN);
        return new ListComparisonCondition(lhs, list());
      case IS:
        consume(IS);
        boolean isNot = accept(NOT);
        consume(NULL);
        return new IsCondition(lhs, isNot);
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
    // Left-associative: a - b - c is (a - b) - c. "||" has the same precedence as + and -.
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
    // Signs nest to the right: - - 3 is -(-(3)).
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
        // BigDecimal keeps the literal exactly: 0.1 stays 0.1.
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
        // The parenthesised condition is returned without a node of its own, so the parentheses
        // leave nothing in the tree.
        TypedExpression inner = condition();
        consume(RPAREN);
        return inner;
      }
      case CASE:
        return caseExpression();
      case OLAP_DML_EXPRESSION:
        consume(OLAP_DML_EXPRESSION);
        return olapDMLExpression();
      case SIMPLE_IDENTIFIER:
      case COMPOUND_IDENTIFIER:
      {
        String name = consume(kind()).image;
        // A name followed by "(" is a function call, never an identifier lookup.
        if (LPAREN == kind())
          return functionCall(name);
        Object resolved = identifier(name, false);
        // DIM = value: a member of a dimension, as a calculation model's equation names it
        if (EQ == kind() && resolved instanceof DimensionArgument
            && ((DimensionArgument)resolved).getDimension() instanceof MdmPrimaryDimension)
        {
          consume(EQ);
          return new Qualifier((MdmPrimaryDimension)((DimensionArgument)resolved).getDimension(), primary());
        }
        // A null from identifier, after the resolver's error, also ends here.
        if (!(resolved instanceof TypedExpression))
          throw new SyntaxException("InvalidIdentifier", name);
        return (TypedExpression)resolved;
      }
      // SUM, AVG, MIN and MAX are function names only before "("; otherwise control falls through
      // to the default error.
      case SUM: case AVG: case MIN: case MAX:
        if (LPAREN == peek2())
          return functionCall(consume(kind()).image);
      default:
        throw error(NUMBER, STRING, NULL, LPAREN, CASE, MINUS, SIMPLE_IDENTIFIER);
    }
  }

  private TypedExpression functionCall(String name) throws ParseException
  {
    consume(LPAREN);
    List<FunctionArgument> args = new ArrayList<FunctionArgument>();
    List<FunctionArgument> hierarchyArgs = null;
    boolean olap = false;
    if (RPAREN != kind())
      olap |= arguments(args);
    consume(RPAREN);
    // Two-token lookahead: an OVER not followed by HIERARCHY is left for the caller.
    if (OVER == kind() && HIERARCHY == peek2())
    {
      consume(OVER);
      consume(HIERARCHY);
      consume(LPAREN);
      // the clause names its hierarchy first
      if (isKeyword(peek()))
        throw error(SIMPLE_IDENTIFIER);
      hierarchyArgs = new ArrayList<FunctionArgument>();
      arguments(hierarchyArgs);
      consume(RPAREN);
      // The clause alone makes the call an OLAP function, whatever its arguments.
      olap = true;
    }
    FunctionArgument[] a = args.toArray(new FunctionArgument[args.size()]);
    if (!olap)
      return new RowFunctionExpression(name, a);
    if (null == hierarchyArgs)
      return new OLAPFunctionExpression(name, a);
    return new OLAPFunctionExpression(name, a, hierarchyArgs.toArray(new FunctionArgument[hierarchyArgs.size()]));
  }

  /**
   * OLAP_DML_EXPRESSION "(" sum "," data_type [DIMENSION BY dimension ("," dimension)*] ")":
   * the data type is the text of its tokens, such as NUMBER or VARCHAR2(30).
   */
  private TypedExpression olapDMLExpression() throws ParseException
  {
    consume(LPAREN);
    TypedExpression dml = sum();
    consume(COMMA);
    StringBuilder type = new StringBuilder();
    int depth = 0;
    // The type's tokens are joined with no blanks, VARCHAR2 ( 30 ) giving VARCHAR2(30); depth
    // keeps the ")" of "(30)" from ending the type, while DIMENSION ends it at any depth.
    while (EOF != kind() && DIMENSION != kind() && !(0 == depth && RPAREN == kind()))
    {
      depth += (LPAREN == kind()) ? 1 : (RPAREN == kind()) ? -1 : 0;
      type.append(consume(kind()).image);
    }
    List<MdmPrimaryDimension> dimensions = new ArrayList<MdmPrimaryDimension>();
    if (accept(DIMENSION))
    {
      consume(BY);
      do
      {
        Object resolved = identifier(consumeIdentifier(), true);
        if (!(resolved instanceof DimensionArgument)
            || !(((DimensionArgument)resolved).getDimension() instanceof MdmPrimaryDimension))
          throw new SyntaxException("InvalidIdentifier", m_Token.image);
        dimensions.add((MdmPrimaryDimension)((DimensionArgument)resolved).getDimension());
      }
      while (accept(COMMA));
    }
    consume(RPAREN);
    // An empty type is reported as if NUMBER were expected.
    if (0 == type.length())
      throw error(NUMBER);
    return new OLAPDMLExpression(dml, new SQLDataType(type.toString()),
                                 dimensions.toArray(new MdmPrimaryDimension[dimensions.size()]));
  }

  /**
   * Reads arguments into args, separated by commas, or by nothing before and after the keywords of
   * the OLAP functions' clauses (OF HIERARCHY h PARENT, ORDER BY e DESC, BETWEEN n PRECEDING ...);
   * true when one of them is a dimension or a keyword.
   */
  private boolean arguments(List<FunctionArgument> args) throws ParseException
  {
    boolean dimension = false;
    do
    {
      // A leading keyword other than HIERARCHY means no argument before it. Example: x ORDER BY y
      // DESC gives the arguments x, ORDER, BY, y, DESC.
      if (HIERARCHY == kind() || !isKeyword(peek()))
        dimension |= argument(args);
      while (isKeyword(peek()))
      {
        args.add(new KeywordArgument(consume(kind()).image.toUpperCase()));
        dimension = true;
        // After a keyword, at most one argument is read, and only when neither a keyword, ")" nor
        // "," follows; its dimension result is not needed, as the keyword already makes the call
        // OLAP.
        if (!isKeyword(peek()) && RPAREN != kind() && COMMA != kind())
          argument(args);
      }
    }
    while (accept(COMMA));
    return dimension;
  }

  /** The words of the OLAP functions' clauses that are not tokens of their own. */
  private static final List<String> KEYWORD_WORDS = Arrays.asList("UNBOUNDED", "PRECEDING", "FOLLOWING", "POSITION", "BEGINNING");

  private static boolean isKeyword(Token t)
  {
    switch (t.kind)
    {
      case OF: case HIERARCHY: case PARENT: case LEVEL: case ANCESTOR: case AT: case ORDER: case BY: case DESC:
      case ASC: case NULLS: case LAST: case WITHIN: case BETWEEN: case AND: case CURRENT: case MEMBER: case FROM:
        return true;
      default:
        // These words are SIMPLE_IDENTIFIER tokens, so a column of such a name, in any case, is
        // read as a keyword in an argument list.
        return SIMPLE_IDENTIFIER == t.kind && KEYWORD_WORDS.contains(t.image.toUpperCase());
    }
  }

  /** Reads one argument into args; true when it is a dimension. */
  private boolean argument(List<FunctionArgument> args) throws ParseException
  {
    // DIMENSION or HIERARCHY forces a dimension lookup; a name followed by ",", ")" or a keyword
    // is looked up alone; anything else is a full condition. In the lone-name test, peek2 runs
    // before peek().next is read, which is what fills that field.
    if (accept(DIMENSION) || accept(HIERARCHY))
    {
      Object resolved = identifier(consumeIdentifier(), true);
      if (!(resolved instanceof FunctionArgument))
        throw new SyntaxException("InvalidIdentifier", m_Token.image);
      args.add((FunctionArgument)resolved);
      return true;
    }
    else if ((SIMPLE_IDENTIFIER == kind() || COMPOUND_IDENTIFIER == kind())
             && (COMMA == peek2() || RPAREN == peek2() || isKeyword(peek().next)))
    {
      // A name standing alone may be a dimension argument.
      Object resolved = identifier(consumeIdentifier(), false);
      if (!(resolved instanceof FunctionArgument))
        throw new SyntaxException("InvalidIdentifier", m_Token.image);
      args.add((FunctionArgument)resolved);
    }
    else
      args.add(condition());
    // The result comes from the argument last added, so a column makes it false.
    return args.get(args.size() - 1) instanceof DimensionArgument;
  }

  private String consumeIdentifier() throws ParseException
  {
    if (COMPOUND_IDENTIFIER == kind())
      return consume(COMPOUND_IDENTIFIER).image;
    return consume(SIMPLE_IDENTIFIER).image;
  }

  /**
   * What the identifier stands for: a column expression, or a dimension argument when the
   * identifier names a dimension (and, with dimensionOnly, only then).
   */
  private Object identifier(String text, boolean dimensionOnly)
  {
    IdentifierResolver resolver = m_TokenManager.getIdentifierResolver();
    Identifier id = Identifier.parseID(text);
    BaseMetadataObject obj = (null == resolver) ? null : resolver.resolve(id, null);
    // A dimension wins even when dimensionOnly is false.
    if (obj instanceof MdmDimension)
      return new DimensionArgument((MdmDimension)obj);
    // With dimensionOnly, any object other than a dimension, even a resolved measure, goes to the
    // error below.
    if (!dimensionOnly)
    {
      if (obj instanceof MdmMeasure && null != ((MdmMeasure)obj).getCube())
        return ((MdmMeasure)obj).getCube().getQuery().getColumnExpression(((MdmMeasure)obj).getName());
      if (obj instanceof MdmAttribute && obj.getContainedByObject() instanceof MdmQuery)
        return column(((MdmQuery)obj.getContainedByObject()), ((MdmAttribute)obj).getName());
      if (obj instanceof MdmColumn && obj.getContainedByObject() instanceof MdmTable)
        return ((MdmTable)obj.getContainedByObject()).getQuery().getColumnExpression(((MdmColumn)obj).getName());
      // Only an unresolved compound name gets this fallback: SALES.AMOUNT is looked for as column
      // AMOUNT of a query SALES.
      if (null == obj && id.getNumComponents() > 1)
      {
        String queryName = prefix(text);
        String columnName = id.getComponent(id.getNumComponents() - 1);
        TypedExpression column = findColumn(resolver, queryName, columnName);
        if (null != column)
          return column;
        if (keeps(resolver, text))
          return new BaseQuery(new NamedQuery(queryName)).getColumnExpression(columnName);
      }
    }
    // Without a resolver the name fails here; with one, the error is reported through it and null
    // returned, leaving the caller to reject it.
    if (null == resolver)
      throw new SyntaxException("InvalidIdentifier", text);
    resolver.error(id);
    return null;
  }

  /** The text before the last component of an identifier, which may be quoted. */
  private static String prefix(String text)
  {
    // For a quoted last component, the search for its opening quote starts before the closing one,
    // and 1 is taken off for the dot: in A."b.c" the opening quote is at 2, so the prefix is "A".
    // Unquoted, A.B.C gives A.B.
    int end = text.endsWith("\"") ? text.lastIndexOf('"', text.length() - 2) - 1 : text.lastIndexOf('.');
    return text.substring(0, end);
  }

  private static TypedExpression column(MdmQuery query, String columnName)
  {
    // A primary dimension has a query of its own; any other query is wrapped in a new BaseQuery.
    if (query instanceof MdmPrimaryDimension)
      return ((MdmPrimaryDimension)query).getQuery().getColumnExpression(columnName);
    return new BaseQuery(query).getColumnExpression(columnName);
  }

  /**
   * The column of the query of the name: one in scope, or that of the cube (a measure or a
   * dimension of it), the dimension (an attribute or a view column) or the table that the resolver
   * finds; null when there is no such query or it has no such column.
   */
  private static TypedExpression findColumn(IdentifierResolver resolver, String name, String column)
  {
    if (null == resolver)
      return null;
    // Queries in scope are tried first, by a case-insensitive match of the name, and their column
    // is returned without checking that it exists.
    if (null != resolver.getQueries())
      for (Query q : resolver.getQueries())
        if (name.equalsIgnoreCase(q.getQueryName()))
          return q.getColumnExpression(column);
    BaseMetadataObject obj = resolver.resolve(Identifier.parseID(name), MdmQuery.class);
    boolean found = false;
    if (obj instanceof MdmCube)
    {
      // Here names are compared case-sensitively; the column must be a measure or one of the
      // dimensionality names.
      found = null != ((MdmCube)obj).getMeasure(column);
      for (Object d : ((MdmCube)obj).getDimensionality())
        found |= column.equals(((MdmDimensionality)d).getName());
      return found ? ((MdmCube)obj).getQuery().getColumnExpression(column) : null;
    }
    if (obj instanceof MdmPrimaryDimension)
    {
      found = null != ((MdmPrimaryDimension)obj).getQueryColumn(column);
      for (Object a : ((MdmPrimaryDimension)obj).getAttributes())
        found |= column.equals(((MdmAttribute)a).getName());
      return found ? ((MdmPrimaryDimension)obj).getQuery().getColumnExpression(column) : null;
    }
    if (obj instanceof MdmTable)
    {
      for (MdmColumn c : ((MdmTable)obj).getColumns())
        found |= column.equals(c.getName());
      return found ? ((MdmTable)obj).getQuery().getColumnExpression(column) : null;
    }
    return null;
  }

  /**
   * True when an identifier that names nothing is kept: without a provider, or when the
   * resolver's callback keeps it.
   */
  private static boolean keeps(IdentifierResolver resolver, String text)
  {
    // Without a resolver or a provider every unresolved name is kept.
    if (null == resolver || null == resolver.getProvider())
      return true;
    MetadataXMLParserCallback callback = resolver.getCallback();
    // Only the callback's answer 3 keeps the name; no callback means it is not kept.
    return null != callback && 3 == callback.processSyntaxIdentifiersError(text, new String[] { text });
  }

  /** A query known only by its name, for an identifier kept unresolved. */
  private static final class NamedQuery implements MdmQuery
  {
    private final String m_Name;

    NamedQuery(String name)
    {
      m_Name = name;
    }

    public String getQueryName()
    {
      return m_Name;
    }

    public List<MdmQueryColumn> getQueryColumns()
    {
      // A new empty list on each call: this query has no known columns.
      return new ArrayList<MdmQueryColumn>();
    }

    public MdmQueryColumn getQueryColumn(String name)
    {
      return null;
    }
  }

  private TypedExpression caseExpression() throws ParseException
  {
    consume(CASE);
    // A WHEN right after CASE makes it a searched case; otherwise the switch expression is read
    // and each WHEN value is a sum compared with it.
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
    // Without ELSE the else expression is null.
    TypedExpression elseExpression = accept(ELSE) ? sum() : null;
    consume(END);
    if (null == switchExpression)
      return new SearchedCaseExpression(searched, elseExpression);
    return new SimpleCaseExpression(switchExpression, simple.toArray(new SimpleCase[simple.size()]),
                                    elseExpression);
  }
}
