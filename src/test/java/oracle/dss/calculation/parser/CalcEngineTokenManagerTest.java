package oracle.dss.calculation.parser;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The calculation lexer reading expressions through its static character stream.
 */
public class CalcEngineTokenManagerTest
{
  /**
   * The lexer and its stream are static: they are made once, by the calculation engine, which
   * gives every further expression with ReInit.
   */
  private static String tokens(String expression)
  {
    CalcEngineUtil.getCalcEngine(expression);
    StringBuffer buf = new StringBuffer();
    // Kind 0 is the end of the input, as in JavaCC.
    for (Token t = CalcEngineTokenManager.getNextToken(); t.kind != 0; t = CalcEngineTokenManager.getNextToken())
      buf.append(t.kind).append(':').append(t.image).append('@').append(t.beginColumn).append('-').append(t.endColumn).append(' ');
    return buf.toString().trim();
  }

  @Test
  public void anExpressionIsReadAsNamesNumbersAndOperatorsWithTheirColumns()
  {
    // Columns are 1-based and inclusive: the quoted "Sales" spans 1 to 7, and "10" spans 11 to 12.
    assertEquals("89:\"Sales\"@1-7 28:+@9-9 7:10@11-12 30:*@14-14 36:(@16-16 88:x@18-18 37:)@20-20",
                 tokens("\"Sales\" + 10 * ( x )"));
  }

  @Test
  public void aNewExpressionStartsAgainAtTheFirstColumn()
  {
    tokens("a + b + c");
    // The columns of the static stream must restart at 1 for each new expression, or "2" would not
    // begin at column 1.
    assertEquals("7:2@1-1 29:/@3-3 88:y@5-5", tokens("2 / y"));
  }
}
