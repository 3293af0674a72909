/*
 * Checks SyntaxObject.fromSyntax. Parsed text prints back through toSyntax in canonical form, and
 * CASE text yields searched or simple case objects. Malformed text raises SyntaxException with a
 * message ID and a position. With a metadata provider, a bare table ID parses to that table's
 * query. roundTrip passes a null provider, which the literal and operator cases accept.
 */
package oracle.olapi.syntax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import oracle.olapi.data.source.DataProvider;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.metadata.mdm.MdmTable;

public class FromSyntaxTest
{
  private static String roundTrip(String text)
  {
    return SyntaxObject.fromSyntax(text, null).toSyntax();
  }

  @Test
  public void parsedTextPrintsBackInCanonicalForm()
  {
    // Spaces are normalised, and the parentheses stay because the sum is multiplied.
    assertEquals("(1 + 2) * 3", roundTrip("(1+2)*3"));
    // The trailing comment is dropped, and the parentheses around the right operand of the minus
    // are kept.
    assertEquals("1 - (2 - 3)", roundTrip("1 - (2 - 3) -- trailing comment"));
    // Keywords print in uppercase and <> prints as !=.
    assertEquals("1 = 2 AND NOT 3 != 4 OR 5 IN (6, 7)", roundTrip("1=2 and not 3<>4 or 5 in (6,7)"));
    // The doubled quote stays doubled inside the literal, and null prints as NULL.
    assertEquals("'it''s' || NULL", roundTrip("'it''s' || null"));
  }

  @Test
  public void caseExpressionsKeepTheirBranches()
  {
    SyntaxObject o = SyntaxObject.fromSyntax("CASE WHEN 1 < 2 THEN 3 ELSE 4 END", null);
    assertTrue(o instanceof SearchedCaseExpression);
    // The result branches 3 and 4 are numbers, and the expression's type is the NUMBER constant
    // itself.
    assertSame(DataType.NUMBER, ((TypedExpression)o).getDataType());
    assertTrue(SyntaxObject.fromSyntax("case 1 when 1 then 'a' end", null) instanceof SimpleCaseExpression);
  }

  @Test
  public void reportsWhereTheTextStopsFollowingTheGrammar()
  {
    try
    {
      SyntaxObject.fromSyntax("1 +\n* 2", null);
      fail();
    }
    catch (SyntaxException e)
    {
      assertEquals("ParsingError2", e.getMessageID());
      assertTrue(e.getMessage(), e.getMessage().contains("line 2, column 1"));
    }
    try
    {
      // An unclosed string literal gives the message ID SyntaxError instead of ParsingError2.
      SyntaxObject.fromSyntax("'open", null);
      fail();
    }
    catch (SyntaxException e)
    {
      assertEquals("SyntaxError", e.getMessageID());
    }
  }

  /** A cube map's query, as its XML names it: the name of a table alone stands for the table's query. */
  @Test
  public void nameOfATableAloneIsItsQuery()
  {
    MdmMetadataProvider mdp = new DataProvider().getMdmMetadataProvider();
    MdmTable table = new MdmTable("SCOTT.SALES", "SALES", (short)0, mdp);
    // assertSame shows the parsed name returns the table's own query object rather than a new one.
    assertSame(table.getQuery(), SyntaxObject.fromSyntax("SCOTT.SALES", mdp));
  }
}
