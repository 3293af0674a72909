/*
 * Checks how the worksheet turns editor text into commands. SPLCommandTokenizer splits the text on
 * newlines and semicolons, trims each piece, drops blank pieces and keeps semicolons that sit
 * inside quotes. CommandString.parseLine then splits one command into its command word and its
 * arguments. The tokens helper drains a tokenizer into a list, so each test compares the whole
 * command sequence at once.
 */
package oracle.olap.ExpressWorksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CommandParsingTest {

  /**
   * Calls hasMoreTokens before each nextToken and keeps the tokens in the order they arrive.
   */
  private static List<String> tokens(String text) {
    List<String> out = new ArrayList<String>();
    SPLCommandTokenizer tok = new SPLCommandTokenizer(text);
    while (tok.hasMoreTokens())
      out.add(tok.nextToken());
    return out;
  }

  /** The editor's text is run as one command per line or per semicolon. */
  @Test
  public void splitsTheEditorTextIntoCommands() {
    // The empty line yields no command. The spaces around "show 1" and the final semicolon are
    // dropped.
    assertEquals(Arrays.asList("limit time to all", "report sales", "show 1"),
                 tokens("limit time to all;report sales\n\n  show 1  ;"));
  }

  @Test
  public void keepsSemicolonsInsideQuotedText() {
    assertEquals(Arrays.asList("show 'a;b'", "show \"c;d\""), tokens("show 'a;b';show \"c;d\""));
  }

  @Test
  public void anUnclosedQuoteEndsWithItsLine() {
    // The newline ends the open quote, so the next line still becomes a command of its own.
    assertEquals(Arrays.asList("show 'abc", "show 2"), tokens("show 'abc\nshow 2"));
  }

  /** A command line gives its command word and 1-based arguments, and keeps its text. */
  @Test
  public void parsesTheCommandWordAndArguments() {
    CommandString cs = CommandString.parseLine("EDIT  program p1", false);
    assertEquals("EDIT", cs.getCommand());
    assertEquals(2, cs.getArgCount());
    assertEquals("program", cs.getArg(1));
    assertEquals("p1", cs.getArg(2));
    assertNull(cs.getArg(3));
    // Arguments count from 1. Index 0 and any index past the count both give null.
    assertNull(cs.getArg(0));
    assertEquals("EDIT  program p1", cs.toString());
  }

  @Test
  public void quotedTextIsOneArgumentOnlyWhenQuotesCount() {
    assertEquals("'a b'", CommandString.parseLine("show 'a b'", true).getArg(1));
    // When quotes don't count, the space inside 'a b' splits it, giving two arguments.
    assertEquals(2, CommandString.parseLine("show 'a b'", false).getArgCount());
  }

  @Test
  public void aBlankLineHasNoCommand() {
    CommandString cs = CommandString.parseLine("   ", false);
    assertEquals("", cs.getCommand());
    assertEquals(0, cs.getArgCount());
    assertFalse(new SPLCommandTokenizer(" ;\n ").hasMoreTokens());
  }
}
