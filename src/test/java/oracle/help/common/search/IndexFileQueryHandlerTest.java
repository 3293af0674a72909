/*
 * Tests the search query handler that a helpset's search view supplies. A private builder writes a
 * binary index by hand from three tables: file paths, titles, and sorted words with {file, score}
 * postings. A helper stores the index next to a small helpset whose search view points at it. The
 * tests then run queries and compare the titles of the results in order. Every offset in the index
 * is derived from the tables, so changing a table changes the offsets with it.
 */
package oracle.help.common.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import oracle.help.HelpTestFiles;
import oracle.help.common.View;
import oracle.help.library.helpset.HelpSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IndexFileQueryHandlerTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * FILES and TITLES run in parallel: the file number in a posting indexes both arrays.
   */
  private static final String[] FILES = {"html/intro.html", "html/cubes.html", "html/measures.html"};
  private static final String[] TITLES = {"Introduction", "Cubes", "Measures"};
  /** Sorted words, each with its postings as {file, score} pairs. */
  private static final Object[][] WORDS = {
    {"cube", new int[][] {{0, 2}, {1, 9}}},
    {"dimension", new int[][] {{1, 4}}},
    {"measure", new int[][] {{2, 5}}},
  };

  /** A version 2.0 index: header, alphabet, words, postings, then file names and titles. */
  private static byte[] _index(String versionLine) throws Exception
  {
    // The header is ASCII text and writeBytes writes one byte per char, so header.length() is also
    // its byte length, which the offset sums below rely on.
    String header = versionLine + "\nCHARACTER-SET UTF-8\nPRODUCT-TITLE Demo\nTITLES TRUE\n" +
                    "CASESENSITIVE FALSE\nBLOCK-SIZE 0\nSCORES TRUE\nROOTPATH .\n";
    // Holds one entry per distinct first letter, in order of first appearance; for the sorted
    // WORDS this is c, d, m.
    List alphabet = new ArrayList();
    for (int i = 0; i < WORDS.length; i++)
    {
      Character c = Character.valueOf(((String)WORDS[i][0]).charAt(0));
      if (!alphabet.contains(c))
        alphabet.add(c);
    }
    // Words begin after the header, the 2-byte letter count, 6 bytes per letter (two single bytes
    // and a 4-byte offset) and two 4-byte ints; with three letters that is the header plus 2 + 18
    // + 8.
    int wordStart = header.length() + 2 + alphabet.size() * 6 + 8;
    int[] wordOffsets = new int[WORDS.length];
    int at = wordStart;
    for (int i = 0; i < WORDS.length; i++)
    {
      wordOffsets[i] = at;
      // Each word entry is a length byte, the word's bytes and a 4-byte posting offset, so "cube"
      // takes 1 + 4 + 4 = 9 bytes.
      at += 1 + ((String)WORDS[i][0]).length() + 4;
    }
    int endOfWords = at;
    int[] postingOffsets = new int[WORDS.length];
    for (int i = 0; i < WORDS.length; i++)
    {
      postingOffsets[i] = at;
      // Each posting is a 2-byte file number and a 1-byte score, and each list ends in a 2-byte
      // marker, so cube's two postings take 2 * 3 + 2 = 8 bytes.
      at += ((int[][])WORDS[i][1]).length * 3 + 2;
    }

    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    out.writeBytes(header);
    out.writeShort(alphabet.size());
    for (int a = 0; a < alphabet.size(); a++)
    {
      out.writeByte(1);
      out.writeByte(((Character)alphabet.get(a)).charValue());
      for (int i = 0; i < WORDS.length; i++)
      {
        // Points each letter at the first word that starts with it; because WORDS is sorted, that
        // is where the letter's run begins.
        if (((String)WORDS[i][0]).charAt(0) == ((Character)alphabet.get(a)).charValue())
        {
          out.writeInt(wordOffsets[i]);
          break;
        }
      }
    }
    // After the loops, at is the end of the posting lists, where the file table begins.
    out.writeInt(endOfWords);
    out.writeInt(at);
    for (int i = 0; i < WORDS.length; i++)
    {
      out.writeByte(((String)WORDS[i][0]).length());
      out.writeBytes((String)WORDS[i][0]);
      out.writeInt(postingOffsets[i]);
    }
    for (int i = 0; i < WORDS.length; i++)
    {
      int[][] postings = (int[][])WORDS[i][1];
      for (int p = 0; p < postings.length; p++)
      {
        out.writeShort(postings[p][0]);
        out.writeByte(postings[p][1]);
      }
      // 0xffff written as a short closes the word's posting list.
      out.writeShort(0xffff);
    }
    // The file table is a count, then for each file a length-prefixed path and a length-prefixed
    // title; the lengths are single bytes, so each string must stay within 255 characters.
    out.writeShort(FILES.length);
    for (int f = 0; f < FILES.length; f++)
    {
      out.writeByte(FILES[f].length());
      out.writeBytes(FILES[f]);
      out.writeByte(TITLES[f].length());
      out.writeBytes(TITLES[f]);
    }
    return bytes.toByteArray();
  }

  private QueryHandler _handler(String versionLine) throws Exception
  {
    // The file must be named search.idx because the helpset's view data names it.
    FileOutputStream out = new FileOutputStream(new File(folder.getRoot(), "search.idx"));
    out.write(_index(versionLine));
    out.close();
    HelpSet hs = new HelpSet(HelpTestFiles.write(folder.getRoot(), "search.hs",
      "<helpset><view><label>Search</label><title>Demo</title><type>javax.help.SearchView</type>" +
      "<data>search.idx</data></view></helpset>"));
    // The test expects the declared javax.help.SearchView to be reported under this navigator
    // type, and takes the first match.
    View view = hs.getViewsByType("oracle.help.navigator.searchNavigator.SearchNavigator")[0];
    // The view's data is cast to the query handler built over search.idx.
    return (QueryHandler)view.getData();
  }

  /**
   * Joins the result topic labels with commas; an empty list gives "".
   */
  private static String _titles(List results)
  {
    StringBuffer s = new StringBuffer();
    for (int i = 0; i < results.size(); i++)
      s.append(i == 0 ? "" : ",").append(((QueryResult)results.get(i)).getResultTopic().getLabel());
    return s.toString();
  }

  /** The search job: the helpset's search view finds the pages holding the words, best first. */
  @Test
  public void findsPagesBestFirstThroughTheSearchView() throws Exception
  {
    QueryHandler handler = _handler("OIN-INDEX-VERSION 2.0");
    // Upper-case "Cube" must match the stored "cube", and Cubes with score 9 must come before
    // Introduction with score 2.
    List results = handler.executeQuery(new String[] {"Cube"}, true, false, null);
    assertEquals("Cubes,Introduction", _titles(results));
    QueryResult best = (QueryResult)results.get(0);
    // The best score is cube's posting score for file 1.
    assertEquals(9, best.getResultScore());
    assertEquals("Demo", best.getResultSource());
    // The topic URL ends with the temporary folder's name followed by the file path from the
    // index.
    assertTrue(best.getResultTopic().getTarget().getURL().toString()
                   .endsWith(folder.getRoot().getName() + "/html/cubes.html"));
  }

  @Test
  public void allWordsIntersectsAndAnyWordUnites() throws Exception
  {
    QueryHandler handler = _handler("OIN-INDEX-VERSION 2.0");
    // With true, all words are required, and only Cubes holds both cube and dimension.
    assertEquals("Cubes",
      _titles(handler.executeQuery(new String[] {"cube", "dimension"}, true, false, null)));
    // With false, any word is enough, and Measures (score 5) comes before Cubes (dimension score
    // 4).
    assertEquals("Measures,Cubes",
      _titles(handler.executeQuery(new String[] {"dimension", "measure"}, false, false, null)));
    // A phrase that matches nothing leaves the other words' hits.
    assertEquals("Measures",
      _titles(handler.executeQuery(new String[] {"\"", "olap", "engine", "\"", "measure"}, false, false, null)));
    // No file holds both cube and measure, so the all-words query finds nothing.
    assertEquals("",
      _titles(handler.executeQuery(new String[] {"cube", "measure"}, true, false, null)));
  }

  @Test
  public void anUnsupportedIndexOrSourceIsASearchException() throws Exception
  {
    QueryHandler handler = _handler("OIN-INDEX-VERSION 9.9");
    try
    {
      handler.executeQuery(new String[] {"cube"}, true, false, null);
      // fail is reached only if the query returned without throwing.
      fail();
    }
    catch (SearchException e)
    {
      assertTrue(e.getMessage().indexOf("Unsupported Index Version") >= 0);
    }
    try
    {
      // A source set that names only "Other" rather than this index's source must fail as well.
      handler.executeQuery(new String[] {"cube"}, true, false, java.util.Collections.singleton("Other"));
      fail();
    }
    catch (SearchException e)
    {
      assertTrue(e.getMessage().indexOf("unsupported source") >= 0);
    }
  }
}
