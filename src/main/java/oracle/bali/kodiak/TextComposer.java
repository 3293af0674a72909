package oracle.bali.kodiak;

import java.util.Vector;

import oracle.bali.kodiak.lang.Language;

/**
 * Splits one row's characters into TextRuns (tab, plain and styled) by running a small state
 * machine of Transitions over keyword matches. The matcher tables are rebuilt lazily, on the next
 * nonempty row, after the language or keyword sets change.
 */
final class TextComposer
{
  public TextComposer(
    int spacesPerTab)
  {
    // This one tab run is shared by every tab in every row this composer produces, so changing the
    // spaces per tab affects them all at once.
    _tabRun = new TabTextRun(spacesPerTab);
  }

  public Language getLanguage()
  {
    return _language;
  }

  public int getSpacesPerTab()
  {
    return _tabRun.getSpacesPerTab();
  }

  /**
   * Added sets take match IDs after the language's own keywords. Adding one only marks the tables
   * stale.
   */
  public void addKeywordSet(
    KeywordSet keywordSet)
  {
    Vector keywordSetList;

    keywordSetList = _keywords;
    if (keywordSetList == null)
    {
      keywordSetList = new Vector();
      _keywords = keywordSetList;
    }
    keywordSetList.addElement(keywordSet);

    _valid = false;
  }

  /**
   * Returns the runs for the row, reusing textRuns when it is long enough, and stores on the row
   * the state the next row must start in. Each run is created with the row index at which it ends,
   * not with its length. A language must be set before a nonempty row is composed.
   */
  public TextRun[] createTextRuns(
    TextRow  textRow,
    TextRun[] textRuns,
    int       endOfRowState)
  {
    char[] text;
    int finalRunIndex = 0;

    text = textRow.getText();


    // Finding the different runs is complicated.  The basic
    // approach is as follows:
    // (1) run through the KeywordMatcher, looking for matches
    //    and skipping everything else.
    // (2) When we reach a match point, figure out what type of
    //    run to create
    // (3) Repeat until we're done with the text string.

    // Deal with empty strings first-- no matter what, they
    //    correspond to a single, empty TextRun
    int textLength = text.length;
    if (textLength == 0)
    {
      textRuns = _assureRunArrayCapacity(textRuns, 0);
      textRuns[0] = NullTextRun.getTextRun();

      // The incoming state passes through unchanged, so a multi-line comment continues across an
      // empty row.
      textRow.setEndState(endOfRowState);
    }
    else
    {
      Language language;
      TextRun textRun;

      _validateKeywordsIfNecessary();

      // We need to climb through the transition tree until we
      //   get to the right starting point
      Transition currentTransition = _startTransition;
      // A state is one more than an index into the start transition's table, and 0 means plain
      // text. That is why the start transition can be indexed with it here.
      if (endOfRowState > 0)
      {
        // Transition to the start.  For example, if we're in
        //   the middle of a multi-line comment, then we're
        //   ready to continue searching for the comment end
        //   token.
        Transition testTran = currentTransition.transitions[endOfRowState-1];
        if (testTran != null)
        {
          currentTransition = testTran;
        }
      }

      Transition[] currentTrans;
      int newTranCount = 0;
      Object currentStyleKey;
      KeywordMatcher currentMatcher;
      int lastEnd; // Location we left off parsing at; new
                     //   runs start at this location
      int currentEnd; // Last location returned by the
                        //   KeywordMatcher

      language = _language;
      currentTrans = currentTransition.transitions;
      newTranCount = (currentTrans==null?0:currentTrans.length);
      currentStyleKey = currentTransition.styleKey;
      currentMatcher = currentTransition.matcher;

      // Initialize some values before we begin.
      lastEnd = 0;
      currentMatcher.setText(text);

      while(true)
      {
        // Note: currentEnd is the index of the last
        //   character in the token, not the next character.
        currentEnd = currentMatcher.findNextMatch();

        if (currentEnd == -1)
        {
          // No keywords left-- the end of this row's string
          //   is where the last run ends.
          if (currentStyleKey != null)
          {
            // This is the last run, so only its own slot is needed.
            textRuns = _assureRunArrayCapacity(
              textRuns, finalRunIndex);
            textRun = StyledTextRun.getTextRun(
              textLength, currentStyleKey);
          }
          else
          {
            textRuns = _assureRunArrayCapacity(
              textRuns, finalRunIndex);
            textRun = PlainTextRun.getTextRun(textLength);
          }

          textRuns[finalRunIndex] = textRun;
          break;
        }

        // Get the information necessary to create the runs
        int matchID = currentMatcher.getLastMatch();
        int startIndex = currentMatcher.getStartOfLastMatch();

        // Close off the text in front of the token
        if (startIndex > lastEnd)
        {
          // Reserve room for the run in front of the token and for the token's own run. The
          // branches below write at finalRunIndex without checking the length again.
          textRuns = _assureRunArrayCapacity(
            textRuns, finalRunIndex+1);
          if (currentStyleKey != null)
          {
            textRun = StyledTextRun.getTextRun(
              startIndex, currentStyleKey);
          }
          else
          {
            textRun = PlainTextRun.getTextRun(startIndex);
          }
          textRuns[finalRunIndex] = textRun;
          finalRunIndex++;
        }
        else
        {
          // Even with no text in front, the token's run still needs a slot.
          textRuns = _assureRunArrayCapacity(
            textRuns, finalRunIndex);
        }

        // Match ID 0 is always the tab. IDs 1..newTranCount are transition tokens, and higher IDs
        // are keywords looked up in _styleArray.
        if (matchID == 0)
        {
          // A tab
          textRuns[finalRunIndex] = _tabRun;
          finalRunIndex++;
          lastEnd = currentEnd + 1;
        }
        else if (matchID <= newTranCount)
        {
          // ID n uses entry n-1 because matcher slot 0 is the tab. A null entry, such as an end
          // token other than the first, changes nothing.
          Transition tran = currentTrans[matchID-1];

          // Make sure it's not null-- if it is, do
          //   nothing
          if ((tran != null) && (currentTransition != tran))
          {
            int transitionState;

            // If we end a multi-line comment/quote/whatever,
            //   be sure to end it.
            transitionState = tran.state;
            // Single-line comments keep state 0, so they never get here and end with the row.
            if (transitionState != endOfRowState)
            {
              // Coming from plain text, the text in front was already closed at startIndex, so the
              // new run starts with the token itself.
              if (endOfRowState == 0)
              {
                // Filter out tokens before the token
                //   start
                lastEnd = startIndex;
              }
              else
              {
                // Create the end of the comment run
                //   for this line
                int newLastEnd;

                // Leaving a multi-line state, the run includes its end token. A token at 5..6
                // gives a run ending at 7.
                newLastEnd = currentEnd+1;

                textRuns[finalRunIndex] =
                  StyledTextRun.getTextRun(
                    newLastEnd, currentStyleKey);

                finalRunIndex++;

                // The next run starts after the token
                lastEnd = newLastEnd;
              }

              // Save the current end of row state
              endOfRowState = transitionState;
            }

            currentStyleKey = tran.styleKey;
            currentMatcher = tran.matcher;
            currentTransition = tran;
            // Matching resumes just past the token. The last argument is the row's last index,
            // inclusive.
            currentMatcher.setText(text, currentEnd+1,
                                   textLength-1);

            currentTrans = currentTransition.transitions;
            newTranCount =
              (currentTrans == null ? 0 : currentTrans.length);
          }
        }
        else
        {
          // So long as we're searching for keywords,
          //   make sure this token is really a keyword
          boolean ok = false;

          // A keyword character right before or after the
          //   token means it is only part of a longer word
          if (startIndex > 0)
          {
            // Here ok set to true means the match is rejected. For "if" inside "gift", the "g"
            // before it rejects the match.
            ok|= language.isKeywordCharacter(text[startIndex-1]);
          }
          if (!ok && currentEnd+1 < textLength)
          {
            ok|= language.isKeywordCharacter(text[currentEnd+1]);
          }

          if (ok)
          {
            // The rejected text stays pending and becomes part of the next plain or styled run.
            lastEnd = startIndex;
          }
          else
          {
            // Only the start transition's matcher yields keyword IDs. Comment and quote matchers
            // hold only the tab and end tokens, so their IDs always fall in the branches above.
            textRuns[finalRunIndex] = StyledTextRun.getTextRun(
              currentEnd+1, _styleArray[matchID]);
            finalRunIndex++;
            lastEnd = currentEnd+1;
          }
        }

        // If there are no more characters left,
        //   stop the looping
        if (lastEnd >= textLength)
        {
          // The last run created ends the text
          finalRunIndex--;
          break;
        }
      }

      // We're done with this row
      textRow.setEndState(endOfRowState);
    }

    // Trim the array down to the runs actually used
    if (finalRunIndex < textRuns.length - 1)
    {
      TextRun[] copyRuns;

      // A reused array can be longer than needed, and callers take its length as the run count, so
      // it is cut to exactly finalRunIndex+1 entries.
      copyRuns = new TextRun[finalRunIndex+1];
      System.arraycopy(textRuns, 0, copyRuns, 0,
                       copyRuns.length);
      textRuns = copyRuns;
    }

    return textRuns;
  }

  /**
   * Returns true and marks the tables stale only when something was removed.
   */
  public boolean removeAllKeywordSets()
  {
    Vector keywordSetList;

    keywordSetList = _keywords;
    if ((keywordSetList != null) && (keywordSetList.size() > 0))
    {
      keywordSetList.removeAllElements();
      _valid = false;
      return true;
    }

    return false;
  }

  /**
   * Returns true only if the set was present. Only then are the tables rebuilt.
   */
  public boolean removeKeywordSet(
    KeywordSet keywordSet)
  {
    Vector keywordSetList;

    keywordSetList = _keywords;
    if ((keywordSetList != null) &&
        keywordSetList.removeElement(keywordSet))
    {
      _valid = false;
      return true;
    }

    return false;
  }

  public void setLanguage(
    Language language)
  {
    _language = language;

    _valid = false;
  }

  public void setSpacesPerTab(
    int size)
  {
    // The tab width plays no part in matching, so the tables stay valid.
    _tabRun.setSpacesPerTab(size);
  }

  /**
   * Assures an array can hold the index newIndex, reallocating
   * it to the length newIndex+1 if it is too short.
   */
  private static TextRun[] _assureRunArrayCapacity(
    TextRun[] array,
    int       newIndex)
  {
    // Grows to exactly newIndex+1, so each extra run costs one reallocation.
    if (newIndex >= array.length)
    {
      TextRun[] newArray;

      newArray = new TextRun[newIndex+1];
      System.arraycopy(array, 0, newArray, 0, array.length);

      array = newArray;
    }

    return array;
  }

  /**
   * Create the start transition, as well as the
   *   keyword matching data structures.  The
   *   style array is parallel to the text array.
   */
  private void _validateKeywordsIfNecessary()
  {
    // Layout by match ID: 0 is the tab. Then come one slot per transition (single-line comment
    // starts, multi-line comment starts, quote starts), then the language's keywords, then the
    // added sets. With 2 single-line tokens, 1 multi-line comment and 1 quote, IDs 1-4 are
    // transitions and keywords start at 5.
    if (!_valid)
    {
      Object styleKey;
      String[] array;           // text of keywords
      int      arrayIndex;
      Language language;
      String[] singles;
      String[][] multiQuotes;
      String[][] singleQuotes;
      KeywordSet[] keywordSets;
      Vector keywords;
      int arrayLength;


      // How large should the arrays be to
      //   keep all of the keywords?
      arrayLength = 1;
      // arrayLength starts at 1 for the tab slot. The added sets are counted here; the language's
      // keywords and transition tokens are counted below.
      keywords = _keywords;
      if (keywords != null)
      {
        KeywordSet keywordSet;

        for (int i=keywords.size()-1; i>=0; --i)
        {
          keywordSet = (KeywordSet)keywords.elementAt(i);
          arrayLength+= keywordSet.getKeywordCount();
        }
      }

      arrayIndex = 1;
      Transition tran;
      KeywordMatcher matcher;
      Transition[] transitions;

      //   Tabs always set this state to 0
      tran = new Transition(null, 0, null, null);

      language = _language;


      boolean caseSens;
      int multiLength;
      // The language must not be null here.
      caseSens = language.isCaseSensitive();
      keywordSets = language.getKeywordSets();
      singles = language.getSingleLineComments();
      multiQuotes = language.getMultiLineComments();
      singleQuotes = language.getQuotes();
      multiLength = 0;
      int singleLength; // number of transitions out of the start

      singleLength = 0;

      // Count the number of keywords
      if (keywordSets != null)
      {
        KeywordSet keywordSet;

        for (int i=keywordSets.length-1; i>=0; --i)
        {
          keywordSet = keywordSets[i];
          arrayLength+= keywordSet.getKeywordCount();
        }
      }

      // Add the number of single line comments
      if ((singles != null) && (singles.length > 0))
      {
        multiLength++;

        // Add 1 for every single comment
        singleLength+= singles.length;
      }

      // Add the number of multi line comments
      if ((multiQuotes != null) && (multiQuotes.length > 0))
      {
        multiLength+= multiQuotes.length;
        singleLength+= multiQuotes.length;
      }

      // Add the number of quotes
      if ((singleQuotes != null) && (singleQuotes.length > 0))
      {
        multiLength+= singleQuotes.length;
        singleLength+= singleQuotes.length;
      }

      // Create the arrays
      transitions = new Transition[singleLength];
      tran.transitions = transitions;
      arrayLength+= singleLength;
      array = new String[arrayLength];
      _styleArray = new Object[arrayLength];

      int transitionIndex = 0;


      // Single-line comments:
      //   Every start token leads to the same transition,
      //   which only looks for tabs, so the rest of the row
      //   is painted as a comment.
      if ((singles != null) && (singles.length > 0))
      {
        Transition comStart;

        // This transition has state 0 and no exits, so only the end of the row ends it and nothing
        // carries to the next row.
        comStart = new Transition(_sTabOnlyMatcher, 0,
          TextStyleMap.COMMENT_STYLEKEY, null);

        // Store the start sequences.  The 0 term, the tab,
        //   is skipped.
        for (int i=0; i<singles.length; ++i)
        {
          array[arrayIndex] = singles[i];
          arrayIndex++;
          transitions[transitionIndex++] = comStart;
        }
      }

      // Multi-line comments:
      //   * KeywordMatcher:
      //        The tab, then the end-of-comment tokens.
      //   * Transition values:
      //        styleKey    = COMMENT_STYLEKEY
      //        state       = index of the transition plus one
      //        transitions = the end token leads back to the
      //                      start transition

      if ((multiQuotes != null) && (multiQuotes.length > 0))
      {
        for (int j=0; j<multiQuotes.length; ++j)
        {
          String[] strings;
          String[] subStrings;
          Transition[] userObjs;

          // Replace the start token with the tab
          strings = multiQuotes[j];
          // Entry 0 is the start token and the rest are end tokens. At least one end token is
          // required, or userObjs[0] fails. Only the first end token leads back to the start
          // transition.
          subStrings = new String[strings.length];
          subStrings[0] = "\t";
          System.arraycopy(strings, 1, subStrings, 1,
                           subStrings.length-1);

          new KeywordMatcher(subStrings, caseSens);

          // First, the transition
          userObjs = new Transition[subStrings.length-1];
          userObjs[0] = tran;

          // The transition's state is one more than its index in the start table, which lets
          // createTextRuns resume the next row inside it.
          array[arrayIndex] = strings[0];
          arrayIndex++;

          // Place in the transition
          transitions[transitionIndex] = new Transition(
            new KeywordMatcher(subStrings, caseSens), transitionIndex+1,
            TextStyleMap.COMMENT_STYLEKEY,
                                userObjs);
          transitionIndex++;
        }
      }

      // Quotes:
      //   Built exactly like multi-line comments, but with the
      //      quote style
      if ((singleQuotes != null) &&
          (singleQuotes.length > 0))
      {
        for (int j=0; j<singleQuotes.length; ++j)
        {
          String[] strings;
          String[] subStrings;
          Transition[] userObjs;

          // Replace the start token with the tab
          strings = singleQuotes[j];
          // Same rule as multi-line comments: a start token and at least one end token.
          subStrings = new String[strings.length];
          subStrings[0] = "\t";
          System.arraycopy(strings, 1, subStrings, 1,
                           subStrings.length-1);

          new KeywordMatcher(subStrings, caseSens);

          // First, the transition
          userObjs = new Transition[subStrings.length-1];
          userObjs[0] = tran;

          array[arrayIndex] = strings[0];
          arrayIndex++;

          // Place in the transition
          transitions[transitionIndex] = new Transition(
            new KeywordMatcher(subStrings, caseSens), transitionIndex+1,
            TextStyleMap.QUOTE_STYLEKEY,
                                userObjs);
          transitionIndex++;
        }
      }

      // Keywords of the language, each with the style of
      //   its set
      if (keywordSets != null)
      {
        for (int i=keywordSets.length-1; i>=0; --i)
        {
          KeywordSet keywordSet;

          keywordSet = keywordSets[i];
          styleKey = keywordSet.getStyleKey();
          for (int j=keywordSet.getKeywordCount()-1; j>=0; --j)
          {
            // Keyword slots get their set's style key. The tab and transition slots keep null.
            _styleArray[arrayIndex] = styleKey;
            array[arrayIndex] = keywordSet.getKeyword(j);
            arrayIndex++;
          }
        }
      }

      // Insert the tab into the list now
      array[0] = "\t";

      if (keywords != null)
      {
        for (int i=keywords.size()-1; i>=0; --i)
        {
          KeywordSet keywordSet;

          keywordSet = (KeywordSet)keywords.elementAt(i);
          styleKey = keywordSet.getStyleKey();
          for (int j=keywordSet.getKeywordCount()-1; j>=0; --j)
          {
            _styleArray[arrayIndex] = styleKey;
            array[arrayIndex] = keywordSet.getKeyword(j);
            arrayIndex++;
          }
        }
      }

      // Done making the arrays
      if (array.length == 1)
      {
        // With no keywords, comments or quotes, matching tabs is enough.
        matcher = _sTabOnlyMatcher;
      }
      else
      {
        matcher = new KeywordMatcher(array, caseSens);
      }

      tran.matcher = matcher;
      _startTransition = tran;

      _valid = true;
    }
  }

  // A state of the parser: the matcher to use, the style of
  //   the text, and where each matched token leads.
  private final class Transition
  {
    public Transition(
      KeywordMatcher matcher,
      int       state,
      Object      styleKey,
      Transition[] transitions)
    {
      this.matcher = matcher;
      this.state = state;
      this.styleKey = styleKey;
      this.transitions = transitions;
    }

    public KeywordMatcher matcher;
    public int state;       // end of row state in this transition
    public Object styleKey;
    /**
     * Indexed by match ID minus one; null when the state has no exits.
     */
    public Transition[] transitions;
  }

  private Language _language;
  private TabTextRun _tabRun;
  private boolean _valid;
  private Vector _keywords;  // Vector of KeywordSets

  private Transition _startTransition;
  private Object[] _styleArray;

  /**
   * Shared by all composers. It is also the matcher for single-line comments, which only need to
   * find tabs.
   */
  private static KeywordMatcher _sTabOnlyMatcher =
    new KeywordMatcher(new String[]{"\t"});
}
