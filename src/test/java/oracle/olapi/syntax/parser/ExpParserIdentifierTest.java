/*
 * Parses expression text against a small in-memory model and checks which objects come out, how
 * they print, and that printed text parses back to the same text. makeModel runs before each test
 * and builds schema SCOTT with a PRODUCTS dimension (hierarchy STANDARD, level CATEGORY), a TIME
 * dimension with hierarchy CALENDAR, and a cube SALES over PRODUCTS with measure AMOUNT; every
 * name a test resolves comes from these. parse resolves only fully qualified names, while the
 * three-argument fromSyntax also passes SCOTT as a default owner, so bare dimension names resolve
 * as model equations write them.
 */
package oracle.olapi.syntax.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;

import oracle.olapi.data.source.DataProvider;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmDatabaseSchema;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.metadata.mdm.MdmStandardDimension;
import oracle.olapi.syntax.BinaryOperatorExpression;
import oracle.olapi.syntax.BuildSpecification;
import oracle.olapi.syntax.ColumnExpression;
import oracle.olapi.syntax.ConsistentSolveSpecification;
import oracle.olapi.syntax.KeywordArgument;
import oracle.olapi.syntax.OLAPFunctionExpression;
import oracle.olapi.syntax.Qualifier;
import oracle.olapi.syntax.RowFunctionExpression;
import oracle.olapi.syntax.SyntaxException;
import oracle.olapi.syntax.SyntaxObject;

/**
 * Identifiers and function calls of expressions, resolved through the metadata provider: what
 * calculated measures, mappings and solve specifications are written in.
 */
public class ExpParserIdentifierTest
{
  /**
   * Rebuilt by makeModel from a new DataProvider before every test, so objects created in one test
   * never carry over to another.
   */
  private MdmMetadataProvider m_Provider;

  @Before
  public void makeModel()
  {
    m_Provider = new DataProvider().getMdmMetadataProvider();
    MdmDatabaseSchema schema = new MdmDatabaseSchema("SCOTT", "SCOTT", (short)0, m_Provider);
    MdmStandardDimension products = schema.findOrCreateStandardDimension("PRODUCTS");
    products.findOrCreateLevelHierarchy("STANDARD");
    // CATEGORY is the level that the SHARE and window tests name after LEVEL.
    products.findOrCreateDimensionLevel("CATEGORY");
    schema.findOrCreateTimeDimension("TIME").findOrCreateLevelHierarchy("CALENDAR");
    MdmCube sales = schema.findOrCreateCube("SALES");
    sales.addDimension(products);
    sales.findOrCreateBaseMeasure("AMOUNT");
  }

  private SyntaxObject parse(String text)
  {
    // No default owner is passed, so every name given here must carry SCOTT.
    return SyntaxObject.fromSyntax(text, m_Provider);
  }

  @Test
  public void measureIsTheColumnOfItsCubesQuery()
  {
    SyntaxObject o = parse("SCOTT.SALES.AMOUNT * 2");
    assertTrue(o instanceof BinaryOperatorExpression);
    // The measure becomes the first argument of the multiplication, as a column of a query named
    // by owner and cube joined with a dot.
    ColumnExpression amount = (ColumnExpression)((BinaryOperatorExpression)o).getArguments()[0];
    assertEquals("AMOUNT", amount.getColumnName());
    assertEquals("SCOTT.SALES", amount.getQuery().getQueryName());
    assertEquals("SCOTT.SALES.AMOUNT * 2", o.toSyntax());
  }

  @Test
  public void functionsAreRowFunctionsUnlessADimensionOrHierarchyClauseMakesThemOLAPFunctions()
  {
    // NVL has no dimension argument, so it stays a row function; LAG given the dimension
    // SCOTT.PRODUCTS as its third argument becomes an OLAP function.
    assertTrue(parse("NVL(SCOTT.SALES.AMOUNT, 0)") instanceof RowFunctionExpression);
    SyntaxObject lag = parse("LAG(SCOTT.SALES.AMOUNT, 1, SCOTT.PRODUCTS)");
    assertTrue(lag instanceof OLAPFunctionExpression);
    assertEquals("LAG(SCOTT.SALES.AMOUNT, 1, SCOTT.PRODUCTS)", lag.toSyntax());
    // The data type argument is read as a type, and printing adds a space after the comma.
    assertEquals("OLAP_DML_EXPRESSION('X+1', VARCHAR2(30))", parse("OLAP_DML_EXPRESSION('X+1',VARCHAR2(30))").toSyntax());
  }

  @Test
  public void solveAndBuildSpecificationsReadBackAsTheyPrint()
  {
    // The unquoted spec name with spaces is read up to the parenthesis, and the two commands are
    // LOAD NO SYNCH and SOLVE.
    SyntaxObject spec = parse("BUILD SPEC Load and Aggregate (LOAD NO SYNCH, SOLVE)");
    assertTrue(spec instanceof BuildSpecification);
    assertEquals(2, ((BuildSpecification)spec).getCommands().length);
    // Round trip: printing the parsed object and parsing that text again must give identical text.
    assertEquals(spec.toSyntax(), parse(spec.toSyntax()).toSyntax());
    // A single SUM with MAINTAIN COUNT and a HIERARCHIES list counts as one command of the solve
    // specification.
    SyntaxObject o = parse("SOLVE (SUM MAINTAIN COUNT OVER SCOTT.PRODUCTS HIERARCHIES (STANDARD))");
    assertTrue(o instanceof ConsistentSolveSpecification);
    assertEquals(1, ((ConsistentSolveSpecification)o).getCommands().length);
    assertEquals(o.toSyntax(), parse(o.toSyntax()).toSyntax());
    // An aggregation over some members: what the library writes, it reads back.
    o = parse("SOLVE (SUM OVER SCOTT.PRODUCTS FROM MEMBERS WHERE SCOTT.PRODUCTS.LEVEL_NAME = 'ITEM')");
    // The printed text is passed as the failure message, so a mismatch shows what was actually
    // written.
    assertTrue(o.toSyntax(), o.toSyntax().contains("OVER SCOTT.PRODUCTS FROM MEMBERS WHERE SCOTT.PRODUCTS.LEVEL_NAME = 'ITEM'"));
    assertEquals(o.toSyntax(), parse(o.toSyntax()).toSyntax());
  }

  /** A calculation model's equation, as the function list writes it: DIM='member' is the value at that member. */
  @Test
  public void modelEquationNamesMembersOfItsDimension()
  {
    // With SCOTT as default owner the bare PRODUCTS resolves, and PRODUCTS='ITEM_1' becomes a
    // Qualifier that binds tighter than *, so it is the left argument of the product.
    SyntaxObject o = SyntaxObject.fromSyntax("PRODUCTS='ITEM_1' * 100", m_Provider, "SCOTT");
    assertTrue(((BinaryOperatorExpression)o).getArguments()[0] instanceof Qualifier);
    assertEquals("SCOTT.PRODUCTS = 'ITEM_1' * 100", o.toSyntax());
    assertEquals(o.toSyntax(), parse(o.toSyntax()).toSyntax());
    try
    {
      // PRODUCT, without the final S, names no dimension, and the error message quotes the unknown
      // name.
      SyntaxObject.fromSyntax("PRODUCTS='ITEM_1' + PRODUCT='ITEM_2'", m_Provider, "SCOTT");
      fail();
    }
    catch (SyntaxException e)
    {
      assertEquals("InvalidIdentifier", e.getMessageID());
      assertTrue(e.getMessage(), e.getMessage().contains("\"PRODUCT\""));
    }
  }

  /**
   * The function list's SHARE: keyword arguments without commas, and DIMENSION.HIERARCHY or
   * DIMENSION.LEVEL named, as the calculation panel writes them, without the owner.
   */
  @Test
  public void modelEquationReadsKeywordArgumentsOfShare()
  {
    SyntaxObject o = SyntaxObject.fromSyntax("SHARE(PRODUCTS='ITEM_1' OF HIERARCHY PRODUCTS.STANDARD LEVEL PRODUCTS.CATEGORY)",
                                             m_Provider, "SCOTT");
    // At index 1, after the qualified value, comes a keyword argument built from the OF HIERARCHY
    // and LEVEL words, even though no commas separate them.
    assertTrue(((OLAPFunctionExpression)o).getArguments()[1] instanceof KeywordArgument);
    // Printing qualifies every name with SCOTT, including the hierarchy and the level, and puts
    // spaces around =.
    assertEquals("SHARE(SCOTT.PRODUCTS = 'ITEM_1' OF HIERARCHY SCOTT.PRODUCTS.STANDARD LEVEL SCOTT.PRODUCTS.CATEGORY)", o.toSyntax());
    assertEquals(o.toSyntax(), parse(o.toSyntax()).toSyntax());
    try
    {
      // A misspelled dimension in the hierarchy name is refused even though the qualified value
      // before it is valid.
      SyntaxObject.fromSyntax("SHARE(PRODUCTS='ITEM_1' OF HIERARCHY PRODUCT.STANDARD PARENT)", m_Provider, "SCOTT");
      fail();
    }
    catch (SyntaxException e)
    {
      assertEquals("InvalidIdentifier", e.getMessageID());
    }
  }

  /**
   * RANK, LAG and the window aggregates of the function list: the OVER HIERARCHY clause. A name
   * that is a keyword, as TIME, prints in quotes and reads back.
   */
  @Test
  public void modelEquationReadsHierarchyClauses()
  {
    // Each text is already in printed form, so parsing and then printing must return it character
    // for character.
    for (String text : new String[] {
           "RANK() OVER HIERARCHY (SCOTT.PRODUCTS.STANDARD ORDER BY SCOTT.PRODUCTS = 'ITEM_1' DESC NULLS LAST WITHIN PARENT)",
           "SCOTT.PRODUCTS = 'ITEM_1' - LAG(SCOTT.PRODUCTS = 'ITEM_1', 1) OVER HIERARCHY (SCOTT.\"TIME\".CALENDAR)",
           "SUM(SCOTT.PRODUCTS = 'ITEM_1') OVER HIERARCHY (SCOTT.PRODUCTS.STANDARD BETWEEN 3 PRECEDING AND CURRENT MEMBER WITHIN ANCESTOR AT LEVEL SCOTT.PRODUCTS.CATEGORY)",
           "AVG(SCOTT.PRODUCTS = 'ITEM_1') OVER HIERARCHY (SCOTT.PRODUCTS.STANDARD BETWEEN 1 PRECEDING AND 1 FOLLOWING WITHIN LEVEL)" })
      assertEquals(text, parse(text).toSyntax());
    OLAPFunctionExpression avg = (OLAPFunctionExpression)
      SyntaxObject.fromSyntax("AVG(PRODUCTS) OVER HIERARCHY (PRODUCTS.STANDARD BETWEEN UNBOUNDED PRECEDING AND CURRENT MEMBER WITHIN LEVEL)",
                              m_Provider, "SCOTT");
    // This window clause, read with SCOTT as default owner, yields nine hierarchy clause
    // arguments.
    assertEquals(9, avg.getHierarchyClauseArguments().length);
    // Without OVER HIERARCHY, AVG over a measure is an ordinary row function.
    assertTrue(parse("AVG(SCOTT.SALES.AMOUNT)") instanceof RowFunctionExpression);
    try
    {
      // A hierarchy clause that starts with ORDER instead of a hierarchy name is refused, and the
      // message quotes the token ORDER.
      parse("RANK() OVER HIERARCHY ( ORDER BY SCOTT.SALES.AMOUNT DESC)");
      fail();
    }
    catch (SyntaxException e)
    {
      assertTrue(e.getMessage(), e.getMessage().contains("\"ORDER\""));
    }
  }

  @Test
  public void unknownNamesAreRefusedUnlessNoProviderIsGiven()
  {
    // An unknown measure, an unknown cube, a bare name with no owner and an unknown hierarchy are
    // each refused with InvalidIdentifier.
    for (String text : new String[] { "SCOTT.SALES.NO_SUCH", "SCOTT.NO_CUBE.AMOUNT", "AMOUNT",
                                       "SOLVE (SUM OVER SCOTT.PRODUCTS HIERARCHIES (NO_HIER))" })
    {
      try
      {
        parse(text);
        fail(text);
      }
      catch (SyntaxException e)
      {
        assertEquals(text, "InvalidIdentifier", e.getMessageID());
      }
    }
    // With a null provider names are not checked, so the same text parses and prints back without
    // any model.
    assertEquals("SCOTT.SALES.AMOUNT + 1", SyntaxObject.fromSyntax("SCOTT.SALES.AMOUNT + 1", null).toSyntax());
  }
}
