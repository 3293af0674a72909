/*
 * Exercises Parser.parseDocument and Parser.parseProperties. parseDocument fills a tree of
 * SyntaxElements, built from series and domain elements, with the words found in describe-style
 * text. parseProperties reads PROPERTY lines into Property objects. An element made with null
 * accepts any word, and one given keywords matches only those. A count of 2 adds a second value
 * read after the keyword, and a third character argument sets how that following text is
 * delimited. The tests cover a program definition, nested lists, unclosed input and quoted
 * property values.
 */
package oracle.olap.awm.dataobject.aw.parser;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import oracle.olap.awm.dataobject.aw.Property;

import org.junit.Test;

public class ParserTest
{
  /**
   * A body between PROGRAM and END, followed by one quoted property value with a doubled
   * apostrophe and one unquoted number.
   */
  private static final String PROGRAM =
    "DEFINE MYPROG PROGRAM INTEGER\nLD my program\nPROGRAM\n  show 'x'\n  return 1\nEND\n" +
    "PROPERTY 'A' 'it''s'\nPROPERTY 'B' 12\n";

  /** A program's describe output, read as ProgramDO.fromDescribeOutput reads it. */
  @Test
  public void readsProgramDescribe()
  {
    SyntaxElement name = new SyntaxElement(null);
    SyntaxElement datatype = new SyntaxElement(new String[] {"INTEGER", "TEXT"});
    SyntaxElement dimension = new SyntaxElement(new String[] {"LD", "PROGRAM", "PROPERTY"}).setStringDomainExclusive();
    SyntaxElement session = new SyntaxElement(new String[] {"SESSION"});
    SyntaxElement ld = new SyntaxElement(new String[] {"LD"}, 2, '\001');
    SyntaxElement body = new SyntaxElement(new String[] {"PROGRAM"}, 2, '\001');
    Parser.getInstance().parseDocument(PROGRAM, SyntaxElement.fromSeriesElements(
      new SyntaxElement(new String[] {"DEFINE"}), name, new SyntaxElement(new String[] {"PROGRAM"}),
      SyntaxElement.fromDomainElements(datatype, dimension), session, ld, body));

    assertEquals("MYPROG", name.getValue0());
    assertEquals("INTEGER", datatype.getValue0());
    // INTEGER filled the datatype member of the domain, so the dimension member reads empty;
    // SESSION is absent and gets no values at all.
    assertEquals("", dimension.getValue0());
    assertEquals(0, session.getValues().size());
    // Value 0 is the keyword and value 1 what follows it: the LD text, and the program body
    // without its trailing newline.
    assertEquals("my program", ld.getValue1());
    assertEquals("  show 'x'\n  return 1", body.getValue1());
  }

  @Test
  public void readsListsAndSecondValues()
  {
    SyntaxElement related = new SyntaxElement(null);
    SyntaxElement dimensions = new SyntaxElement(null, 0, '<');
    SyntaxElement number = new SyntaxElement(new String[] {"NUMBER"}, 2);
    SyntaxElement width = new SyntaxElement(new String[] {"WIDTH"}, 2);
    Parser.getInstance().parseDocument("DEFINE R RELATION PROD <GEOG <A B>> NUMBER (10,2)\nWIDTH\n20",
      SyntaxElement.fromSeriesElements(new SyntaxElement(new String[] {"DEFINE"}), new SyntaxElement(null),
        new SyntaxElement(new String[] {"RELATION"}), related, dimensions, number, width));

    assertEquals("PROD", related.getValue0());
    // Only the outer brackets are stripped; the nested "<A B>" stays inside the value.
    assertEquals("GEOG <A B>", dimensions.getValue0());
    // The parentheses around "(10,2)" are not part of the second value.
    assertEquals("10,2", number.getValue1());
    // a second value on another line is not taken
    assertEquals(1, width.getValues().size());
  }

  @Test
  public void aListRightAfterAWordWithoutSecondValueIsStillRead()
  {
    SyntaxElement number = new SyntaxElement(new String[] {"NUMBER"}, 2);
    SyntaxElement dimensions = new SyntaxElement(null, 0, '<');
    // NUMBER takes no second value here, and the "<" list still goes to the next element.
    Parser.getInstance().parseDocument("NUMBER <TIME GEOG>", SyntaxElement.fromSeriesElements(number, dimensions));

    assertEquals(1, number.getValues().size());
    assertEquals("TIME GEOG", dimensions.getValue0());
  }

  @Test
  public void unclosedListAndBodyMatchNothing()
  {
    SyntaxElement dimensions = new SyntaxElement(null, 0, '<');
    SyntaxElement body = new SyntaxElement(new String[] {"MODEL"}, 2, '\001');
    Parser.getInstance().parseDocument("<A B", dimensions);
    Parser.getInstance().parseDocument("MODEL\nx", body);

    // With no closing ">" the list gets no value, and a body with no end keeps its keyword but
    // gets an empty second value.
    assertEquals("", dimensions.getValue0());
    assertEquals("MODEL", body.getValue0());
    assertEquals("", body.getValue1());
  }

  @Test
  public void readsQuotedAndPlainProperties()
  {
    Vector properties = Parser.getInstance().parseProperties(PROGRAM);

    assertEquals(2, properties.size());
    // The doubled apostrophe inside quotes becomes a single one, and the unquoted 12 is read as
    // the text "12".
    assertEquals("it's", ((Property)properties.get(0)).getValue());
    assertEquals("B", ((Property)properties.get(1)).getName());
    assertEquals("12", ((Property)properties.get(1)).getValue());
  }
}
