/*
 * Checks how syntax objects for expressions, conditions, data types, identifiers and build
 * specifications print back as text, and which message ID a SyntaxException carries when a
 * constructor refuses its arguments. Each test builds objects directly, using the helper n for
 * number literals, and compares the toSyntax output or the data type the object reports; no
 * metadata provider is involved.
 */
package oracle.olapi.syntax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import oracle.olapi.syntax.parser.Identifier;

public class SyntaxObjectTest
{
  /**
   * Wraps an int in a NumberExpression so the expression trees below stay short.
   */
  private static NumberExpression n(int i)
  {
    return new NumberExpression(i);
  }

  @Test
  public void printsParenthesesOnlyWherePrecedenceNeedsThem()
  {
    TypedExpression sum = new BinaryOperatorExpression(n(1), "+", n(2));
    // A sum under * needs parentheses because * binds tighter; as the left operand of - at the
    // same level it does not, because reading left to right already gives 1 + 2 - 3.
    assertEquals("(1 + 2) * 3", new BinaryOperatorExpression(sum, "*", n(3)).toSyntax());
    assertEquals("1 + 2 - 3", new BinaryOperatorExpression(sum, "-", n(3)).toSyntax());
    TypedExpression diff = new BinaryOperatorExpression(n(2), "-", n(3));
    // On the right of -, an operand of equal precedence must be bracketed: 1 - 2 - 3 would mean (1
    // - 2) - 3, which is -4, not 1 - (2 - 3), which is 2.
    assertEquals("1 - (2 - 3)", new BinaryOperatorExpression(n(1), "-", diff).toSyntax());
  }

  @Test
  public void concatenationIsText()
  {
    BinaryOperatorExpression e =
      new BinaryOperatorExpression(n(1), BinaryOperatorExpression.CONCAT, new StringExpression("it's"));
    // Concatenating a number with text yields VARCHAR2, and the string literal doubles its
    // embedded quote when printed, so it's is written 'it''s'.
    assertSame(DataType.VARCHAR2, e.getDataType());
    assertEquals("1 || 'it''s'", e.toSyntax());
  }

  @Test
  public void rejectsUnknownOperatorsAndMissingValues()
  {
    try
    {
      // Each try expects the constructor itself to throw, so fail() runs only if construction
      // succeeds.
      new BinaryOperatorExpression(n(1), "%", n(2));
      fail();
    }
    catch (SyntaxException e)
    {
      assertEquals("InvalidValue", e.getMessageID());
    }
    try
    {
      // The array form checks arity: MINUS given three arguments is refused with the same
      // InvalidValue ID as an unknown operator.
      new BinaryOperatorExpression("-", new TypedExpression[] { n(1), n(2), n(3) });
      fail("MINUS takes two arguments only");
    }
    catch (SyntaxException e)
    {
      assertEquals("InvalidValue", e.getMessageID());
    }
    try
    {
      // A null string literal gives ValueExpected rather than InvalidValue, which separates absent
      // values from bad ones.
      new StringExpression(null);
      fail();
    }
    catch (SyntaxException e)
    {
      assertEquals("ValueExpected", e.getMessageID());
    }
  }

  @Test
  public void listComparisonPrintsInForEqualsAny()
  {
    // The constructor without an operator makes an equals-any comparison, which prints as IN.
    ListComparisonCondition in = new ListComparisonCondition(n(1), new TypedExpression[] { n(2), n(3) });
    assertEquals("1 IN (2, 3)", in.toSyntax());
    // <> is given the ALL qualifier and prints as NOT IN, because 1 <> ALL (2) means 1 differs
    // from every listed value.
    ListComparisonCondition notIn = new ListComparisonCondition(n(1), "<>", new TypedExpression[] { n(2) });
    assertEquals(ListComparisonCondition.ALL, notIn.getQualifier());
    assertEquals("1 NOT IN (2)", notIn.toSyntax());
  }

  @Test
  public void caseTakesTheTypeOfItsResults()
  {
    // The first branch returns NULL, and the case is still typed NUMBER, from the 5 of the second
    // branch and the else value 6.
    SimpleCaseExpression c = new SimpleCaseExpression(n(1),
      new SimpleCase[] { new SimpleCase(n(1), NullExpression.INSTANCE), new SimpleCase(n(2), n(5)) }, n(6));
    // The type is read only after validate has run with a fresh ValidationContext.
    c.validate(new ValidationContext());
    assertSame(DataType.NUMBER, c.getDataType());
    try
    {
      // A text branch mixed with a numeric else value fails inside the constructor with
      // DatatypeMismatch, with no separate validate call.
      new SimpleCaseExpression(n(1), new SimpleCase[] { new SimpleCase(n(1), new StringExpression("a")) }, n(6));
      fail("a complete expression is validated as it is made");
    }
    catch (SyntaxException e)
    {
      assertEquals("DatatypeMismatch", e.getMessageID());
    }
  }

  @Test
  public void sqlDataTypeParsesTheTypeName()
  {
    // The lower-case type name is accepted and printed back in upper case, keeping the length and
    // the CHAR qualifier.
    SQLDataType t = SQLDataType.getSQLDataType("varchar2(30 char)");
    assertSame(DataType.VARCHAR2, t.getDataType());
    assertEquals("VARCHAR2(30 CHAR)", t.getSQLText());
    // A TIMESTAMP with a precision and a time zone clause maps to TIMESTAMP_TZ through the
    // constructor, as well as through the factory.
    assertSame(DataType.TIMESTAMP_TZ, new SQLDataType("TIMESTAMP(6) WITH TIME ZONE").getDataType());
    try
    {
      new SQLDataType("NOSUCHTYPE");
      fail();
    }
    catch (SyntaxException e)
    {
      assertEquals("BadDatatype", e.getMessageID());
    }
  }

  @Test
  public void identifiersSplitIntoNamespaceAndComponents()
  {
    // The double dot separates the namespace AW1 from the rest. The quoted component at index 1
    // keeps its inner dot and its quotes, three components are counted, the last, CUBE, is the
    // name, and printing restores the exact input.
    Identifier id = Identifier.parseID("AW1..\"a.b\".CUBE");
    assertTrue(id.hasNamespace());
    assertEquals("AW1", id.getNamespace());
    assertEquals(3, id.getNumComponents());
    assertEquals("\"a.b\"", id.getComponent(1));
    assertEquals("CUBE", id.getName());
    assertEquals("AW1..\"a.b\".CUBE", id.toString());
  }

  @Test
  public void keywordsAreQuotedWhenPrinted()
  {
    // A context with no owner is enough to ask about keywords: sum is one and SALES is not.
    SyntaxPrintingContext ctx = new SyntaxPrintingContext(new StringBuffer(), null, null);
    assertTrue(ctx.isKeyword("sum"));
    assertFalse(ctx.isKeyword("SALES"));
    StringBuffer sb = new StringBuffer();
    // With OWNER1 as the owner, a name under it prints without the owner prefix, while a name
    // under another owner keeps its prefix; the mixed-case Sales is printed in quotes.
    SyntaxPrintingContext owner = new SyntaxPrintingContext(sb, "OWNER1", null);
    owner.appendIdentifier("OWNER1.CUBE1");
    owner.append(" ");
    owner.appendIdentifier("OWNER2.Sales");
    assertEquals("CUBE1 OWNER2.\"Sales\"", sb.toString());
  }

  @Test
  public void buildSpecificationListsItsCommands()
  {
    BuildSpecification spec = new BuildSpecification("B", new BuildCommand[] {
      ClearCommand.CLEAR_LEAVES, new PLSQLCommand("x := 'a'"), SolveCommand.SOLVE });
    // Each command is printed on its own line, indented by two spaces and followed by a comma and
    // a space except the last, and the PL/SQL text becomes a literal with its quote doubled.
    assertEquals("BUILD SPEC B\n(\n  CLEAR LEAVES, \n  EXECUTE PLSQL 'x := ''a''', \n  SOLVE\n)", spec.toSyntax());
  }
}
