package oracle.bali.kodiak;

/**
 * A tool for fast multiple simultaneous string matching. The basic steps
 * are:
 * <ol>
 * <li>Construct (and cache) an instance of a KeywordMatcher object
 *     for a fixed set of keywords.
 * <li>Call {@link #setText} on the KeywordMatcher instance to set the text 
 *     to be searched for keywords.
 * <li>Call {@link #findNextMatch } to see if there is a match of one of the fixed 
 *     set of keywords.
 * <li>When a match has been found, use {@link #getLastMatch} to get the index
 *     of the keyword that was found in the list of keywords that was used
 *     to construct the KeywordMatcher. Use {@link #getStartOfLastMatch} to
 *     get the exact text position of where the keyword was found.
 * <li>Repeat steps 2-4 until all the desired text has been scanned for keywords.
 * </ol>
 */

final class KeywordMatcher
{
  /** Value for {@link #getStartOfLastMatch} and {@link #getLastMatch} when there is no match. */
  public static final int NO_MATCH = -1;

  /**
   * Create a KeywordMatcher instance for a fixed set of words.
   * Matches are case sensitive.
   * @param keywords an array of words to be searched for in the text.
   *        The keyword array must have at least one element. Null and
   *        zero-length keywords are ignored.
   * @throws IllegalArgumentException if the keyword array is null or has a zero length
   */
  public KeywordMatcher(String[] keywords)
  {
    this(keywords, true/*caseSensitive*/);
  }

  /**
   * Create a KeywordMatcher instance for a fixed set of words.
   * @param keywords an array of words to be searched for in the text.
   *        The keyword array must have at least one element. Null and
   *        zero-length keywords are ignored.
   * @param caseSensitive if true, perform case sensitive word searching;
   *        otherwise, case insensitive word searching.
   * @throws IllegalArgumentException if the keyword array is null or has a zero length
   */
  public KeywordMatcher(String[] keywords, boolean caseSensitive)
  {
    // The array is kept by reference, not copied. getKeyword and getLastMatch indices refer to it,
    // null entries included.
    if ((keywords == null) || (keywords.length == 0))
      throw new IllegalArgumentException("Empty keywords");

    _caseSensitive = caseSensitive;
    _keywords = keywords;
    _root = _buildTrie(keywords);

    // optimize the case of a single character word search
    if ((keywords.length == 1) &&
        (caseSensitive) &&
        (keywords[0].length() == 1))
    {
      _singleChar = keywords[0].charAt(0);
    }
    else
    {
      _singleChar = 0;
    }
  }

  /**
   * Helper method which builds the trie used to search for
   * keywords. The keywords are lower-cased if applicable and the node
   * ending each keyword is marked with its keyword index so that
   * {@link #getLastMatch} can determine which keyword was found.
   */
  private TrieNode _buildTrie(String[] keywords)
  {
    int n = keywords.length;
    int maxStringLength = 0; // stat to track longest keyword
    TrieNode root = new TrieNode(); 

    // In case-insensitive mode, keywords are lower-cased here and each text character is
    // lower-cased in findNextMatch.
    boolean RequireLowerCaseForInsertion = !_caseSensitive;

    for (int i = 0; i < n; i++)
    {
      String keyword = keywords[i];

      // null keywords are skipped
      if (keyword == null)
        continue;

      int len = keyword.length();

      // zero length keywords are skipped
      if (len == 0)
        continue;

      TrieNode parent = root;

      // statistics
      if (len > maxStringLength)
        maxStringLength = len;

      // only single byte characters are supported; insertNode throws
      // for any other character
      if (RequireLowerCaseForInsertion)
      {
        for (int j = 0; j < len; j++)
          parent = parent.insertNode(Character.toLowerCase(keyword.charAt(j)));
      }
      else
      {
        for (int j = 0; j < len; j++)
          parent = parent.insertNode(keyword.charAt(j));
      }

      // mark the node which matches this keyword
      try
      {
        // A second keyword ending at the same node throws. The first index is kept. In
        // case-insensitive mode this includes keywords that differ only in case.
        parent.setComplete(i);
      }

      // duplicate keywords are ignored
      catch (Exception dummy)
      {  } 
    }

    _maxLength = maxStringLength;
    // One slot per depth. Slot d holds the node for a partial match of length d + 1 that ends at
    // the previous character.
    _currentMatches = new TrieNode[maxStringLength];

    // compress the nodes, improves memory and searches
    // over chars with zero links.

    return root.compress();
  }

  /**
   * Finds the next match in the text and returns the position of the
   * last character of this new match. Call {@link #getLastMatch} to get
   * the keyword index of the keyword that was found and
   * {@link #getStartOfLastMatch} to get the start of the match.
   *
   * @return the position of the last character of the next match, or
   * {@link #NO_MATCH} if there are no more matches for the keywords.
   *
   * @exception NullPointerException if {@link #setText}({@code char[]},
   * int, int) was not called
   */
  public int findNextMatch()
  {
    // Reached once the search passes _last, including after setText on an empty array, where _last
    // is -1.
    if (_curr > _last)
    {
      _lastMatch = NO_MATCH;
      return NO_MATCH;
    }

    // initialization
    int  matchPos = 0;  // end of matched string in text
    int  matchLength = 0;  // start of matched string in text
    int  matchCompleteIndex = 0;  // index of the matched keyword
    int  nextPos = _curr;  
    int  max = _last;

    boolean  isCaseSensitive = _caseSensitive;

    char[] text = _text;

    // short-cut when the keyword array has one element which is a single character
    char singleChar = _singleChar;
    if (singleChar != '\0')
    {
      while (nextPos <= max)
      {
        if (text[nextPos] == singleChar)
        {
          _lastMatch = 0;
          _lastMatchStart = nextPos;
          _curr = nextPos + 1;
          return nextPos;
        }

        nextPos++;        
      }

      // if here then no match was found for the character
      _lastMatch = NO_MATCH;
      return NO_MATCH;
    }

    char currChar = 0;

    int  indentForNextPos = 0;  // where the next search will start

    boolean  setNextPos = false;  // is indentForNextPos fixed for the next search
    
    boolean  matchFound = false;  // indicates if there is a match
    boolean  checkForShorterMatch = false;  // stops the walk when set

    TrieNode[] prevNodes = _currentMatches; // partial matches by depth
    int  prevDepth, maxDepth, startDepth;
    TrieNode prevNode;

    int maxNumberOfLevels = _maxLength;
    // Deepest partial-match slot carried over from the previous call, or -1 when there is none.
    int prevMaxDepth = _longestString;

    TrieNode root = _root;

    // walk over all the characters in the text
    while (!checkForShorterMatch && nextPos <= max)
    {
      // get the next character, lower-cased for case insensitive searches
      currChar = isCaseSensitive ? text[nextPos]
                                 : Character.toLowerCase(text[nextPos]);

      if (!setNextPos)
      {
        indentForNextPos = nextPos + 1;
      }

      // once a match is found, stop unless a partial match
      // still overlaps it
      if (matchFound)
      {
        // After a match, one more character is examined. The walk goes on only if a partial match
        // starting no later than the match extends (see below).
        checkForShorterMatch = true;
      }

      maxDepth = -1;
      // Example: prevMaxDepth 1 means partial matches of lengths 1 and 2 exist, so depths 2, 1, 0
      // are tried. Depth 0 starts a new match at the root.
      startDepth = prevMaxDepth + 1;

      // extend every partial match by the current character, deepest first,
      // and start a new one at the root
      for (prevDepth = startDepth; prevDepth >=0; prevDepth--)
      {
        prevNode = ((prevDepth != 0) ? prevNodes[prevDepth - 1] : root);
        if (prevNode != null &&
        (prevNode = prevNode.getNode(currChar)) != null)
        {
          // start of this partial match in the text
          int length = nextPos - prevDepth;

          // if found end of a string
          if (prevNode.isComplete())
          {
            if (matchFound)
            {
              // a match starting no later than the current one wins
              if (length <= matchLength)
              {
                matchPos = nextPos;
                matchLength = length;
                matchCompleteIndex = prevNode.getComplete();

                setNextPos = false;

                indentForNextPos = nextPos + 1;
              }
              // a later match: make sure the next search starts there
              else if (length > matchPos)
              {
                if ((!setNextPos) || 
                indentForNextPos > (length))
                {
                  indentForNextPos = (length);
                  setNextPos = true;
                }
              }
            }
            else
            {
              // this is the first match to be found
              matchFound = true;
              matchLength = length;
              matchCompleteIndex = prevNode.getComplete();

              matchPos = nextPos; 
            }
          }
          else if ((!setNextPos) &&
                   (length) < (indentForNextPos) &&
                   (length) > matchPos)
          {
            // a partial match beyond the current match: the next search
            // must start no later than it
            indentForNextPos = (length);
          }

          // keep walking while a partial match overlaps the current match
          if (checkForShorterMatch && length <= matchLength)
          {
            checkForShorterMatch = false;
          }

          if (prevDepth > maxDepth)
          {
            maxDepth = prevDepth;
          }
        }

        // Stores null as well, which drops partial matches that did not extend.
        prevNodes[prevDepth] = prevNode;
      }

      prevMaxDepth = maxDepth;
      // Clamped so the next loop's top depth (prevMaxDepth + 1) stays below _maxLength. With a
      // longest keyword of 4, the depth is at most 3, the last slot.
      if (prevMaxDepth > (maxNumberOfLevels - 2))
      {
        prevMaxDepth = maxNumberOfLevels - 2;
      }
      nextPos++;
    }

    // the next search never starts at or before the start of the match
    if (indentForNextPos <= matchLength)
    {
      indentForNextPos = nextPos;
    }
    // The next call resumes here.
    _curr = indentForNextPos;

    if (nextPos != _curr)
    {
      // the partial matches are invalid when the next search
      // does not continue where this one stopped
      int i = 0;
      while (i < maxNumberOfLevels)
      {
        prevNodes[i++] = null;
      }

      _longestString = NO_MATCH;
    }
    else
    {
      // Partial matches stay valid only because the next search resumes exactly where this one
      // stopped.
      _longestString = prevMaxDepth;
    }

    if (matchFound)
    {
      _lastMatch = matchCompleteIndex;
      // matchLength holds the start position of the match, not a length.
      _lastMatchStart = matchLength;
      return matchPos;
    }

    _lastMatch = NO_MATCH;
    return NO_MATCH;
  }

  /**
   * Returns the keyword at the given index.
   * @param index the index of the keyword
   */
  public String getKeyword(int index)
  {
    return _keywords[index];
  }

  /**
   * Returns the keyword index for the keyword which was most 
   * recently matched by a call to {@link #findNextMatch} or
   * {@link #NO_MATCH} if there was no match.
   *
   * @return the keyword index or {@link #NO_MATCH}.
   */
  public int getLastMatch()
  {
    return _lastMatch;
  }

  /**
   * Returns the start of the last match by a call to {@link
   * #findNextMatch} or {@link #NO_MATCH} if there was no match.
   *
   * @return the start of the last match or {@link #NO_MATCH}.
   */
  public int getStartOfLastMatch()
  {
    if (_lastMatch == NO_MATCH)
      return NO_MATCH;

    return _lastMatchStart;
  }

  /**
   * Sets the string array on which the matcher will search for
   * words. Searches the entire array. Equivalent to:
   * <pre>
   * setText(text, 0, text.length - 1);
   * </pre>
   */
  public void setText(char[] text)
  {
    // A null array throws NullPointerException. An empty array gives end -1, so no match is ever
    // found.
    setText(text, 0, text.length - 1);
  }

  /**
   * Set the string array on which the matcher will search for
   * keywords.
   *
   * @param text the text to search for keywords.
   *
   * @param start the start of the text to search for keywords.
   *
   * @param end the end of the text to search for keywords.
   *
   * @exception IllegalArgumentException if the text array does not 
   * have element from start to end (inclusive).
   */
  public void setText(char[] text, int start, int end)
  {
    // start > end is not rejected; findNextMatch then returns NO_MATCH at once.
    if (start < 0 || end > (text.length - 1))
      throw new IllegalArgumentException();

    _text = text;
    _curr = start;
    _last = end;
    _lastMatch = NO_MATCH;

    // blank all the partial matches of the previous text
    TrieNode[] prevNodes = _currentMatches;
    int idx = 0;
    int max = _maxLength;
    while (idx < max)
    {
      prevNodes[idx++] = null;
    }

    _longestString = NO_MATCH;
  }

  /**
   * Node for a trie (see comment for {@link #_buildTrie}).
   */
  private final static class TrieNode
  {
    public TrieNode()
    {
    }

    /**
     *
     * Compress the trie
     */
    public TrieNode compress()
    {
      // optimization -- drop the null-only head and tail
      TrieNode[] sublinks = _nodes;

      if (sublinks != null)
      {
        // find the first and last non-null entries
        int possibleListLength = ((_max - _firstIndex) + 1);
        int lastEntryAt = 0;
        int firstEntryAt = -1;
        for (int i=0; i < possibleListLength; i++)
        {
          if (sublinks[i] != null)
          {
            if (firstEntryAt < 0)
              firstEntryAt = i;

            if (i > lastEntryAt)
              lastEntryAt = i;
          }
        }

        // insertNode always fills an entry after creating _nodes, so firstEntryAt is at least 0
        // here.
        TrieNode[] shortedNodes = new TrieNode[lastEntryAt - firstEntryAt + 1];

        System.arraycopy(sublinks, firstEntryAt, shortedNodes, 0, shortedNodes.length);

        // sweep over contents and compress each of them
        for (int i = shortedNodes.length - 1; i >= 0; i--)
        {
          if (shortedNodes[i] != null)
            shortedNodes[i].compress();
        }
      
        _nodes = shortedNodes;

        // Must use the old _firstIndex, so it comes before the update below. Example: _firstIndex
        // 96 with entries at 1..3 gives _max 99 and _firstIndex 97.
        _max = _firstIndex + lastEntryAt;
        _firstIndex += firstEntryAt;
      }
      else
      {
        // A leaf. Integer.MAX_VALUE makes getNode reject every character without touching the null
        // _nodes.
        _firstIndex = Integer.MAX_VALUE;
      }
      
      return this;
    }

    /**
     * Get the keyword index for this node of the trie.
     */
    public int getComplete()
    {
      return _completeIndex;
    }

    /**
     * Get the next node for the character c.
     */

    public TrieNode getNode(int c)
    {
      // The range check keeps the index within the compressed array.
      if (c < _firstIndex || c > _max)
        return null;

      return _nodes[c - _firstIndex];
    }

    /**
     * Insert a node for the character c.
     */
    public TrieNode insertNode(char c)
    {
      if (c > 255)
        throw new IllegalArgumentException("Only single-byte chars supported");

      // initial case
      if (_nodes == null)
      {
        _nodes = new TrieNode[32];
        // The first array covers the 32-character block holding c. For example, 'a' (97) gives
        // 96..127.
        _firstIndex = c / 32 * 32;
        _max = _firstIndex + 31;
      }
      else if (c < _firstIndex || c > _max)
      {
        // expand _nodes to cover every single byte character
        TrieNode[] sublinks = new TrieNode[256];

        // Copied at offset _firstIndex, so after widening to 0..255 each index still equals its
        // character.
        System.arraycopy(
          _nodes, 0,
          sublinks,
          _firstIndex,
          _max - _firstIndex + 1);

        _nodes = sublinks;
        _firstIndex = 0;
        _max = 255;
      }

      // now _nodes should be able to allow this byte as an index
      TrieNode node = _nodes[c - _firstIndex];

      if (node == null)
      {  
        node = new TrieNode();
        _nodes[c - _firstIndex] = node;  // add a new one
      }

      return node;
    }

    /**
     * Returns true if there is a keyword ending at this node of the trie.
     */
    public boolean isComplete()
    {
      // -1 means no keyword ends here.
      return (_completeIndex >= 0);
    }

    /**
     * Sets this a keyword ending at this node of the trie.
     */
    public void setComplete(int completeIndex)
    {
      if (isComplete())
        throw new IllegalArgumentException("Duplicate keywords");

      _completeIndex = completeIndex;
    }

    // ---------------------------------------------------------- M e m b e r

    // array of subnodes which decreases with compression
    TrieNode[] _nodes;

    // characters of the first and last entries of _nodes
    int _firstIndex;
    int _max;

    // index of the keyword ending at this node, or -1
    int _completeIndex = -1;

  }

  private boolean _caseSensitive;
  private String[] _keywords;
  private TrieNode _root;

  // searching data
  private char[] _text;

  private int _curr;
  private int _last;

  private char _singleChar;

  private int _lastMatch;
  private int _lastMatchStart;

  private int _maxLength;

  // used for searching
  private TrieNode[] _currentMatches;

  private int _longestString;
}
