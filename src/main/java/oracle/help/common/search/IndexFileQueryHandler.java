package oracle.help.common.search;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import oracle.help.common.SimpleTopic;
import oracle.help.common.SimpleURLTarget;
import oracle.help.common.Topic;
import oracle.help.common.View;

public class IndexFileQueryHandler extends QueryHandler 
{
    
    /**
     * Returns null if construction throws. The index file is first read by the first query, so
     * header errors surface then as a SearchException.
     */
    public static IndexFileQueryHandler getInstance(View view, String morName, URL indexFileUrl)
    {
        // Catch exceptions here... don't compile source list for invalid IDX file
        IndexFileQueryHandler handler = null;
        try { handler = new IndexFileQueryHandler(view, morName, indexFileUrl); }
        catch (Exception e)
        {
            // Invalid IDX file, don't give any results.
            System.out.println("Invalid IDX file URL.  IOException when accessing " + indexFileUrl.toString());
            e.printStackTrace();
            return null;
        }
        return handler;
    }

    public URL getIndexFileUrl()
    { 
        return _url;
    }
    
    /**
     * Stops a search that is in progress.  This method will always be called by
     * a different thread than executeQuery is called on, so the executing thread
     * will probably check for interruption via a boolean flag in an implementation.
     * Thus, this should not be a synchronized method, or it could block forever.
     */
    public void stopSearch() 
    { 
        _stopSearch = true;
    }

    public boolean supportsCaseSensitiveSearches() { return true; }
                
    public Set getSupportedSources() 
    {
        if (_sourceIdentifier == null) return Collections.EMPTY_SET;
        return Collections.singleton(_sourceIdentifier);
    }
    
    /**
     * Returns the value of the PRODUCT-TITLE metadata item in the index file.
     */
    public String productTitle()
    {
        return _productTitle;
    }
    
    public synchronized List executeQuery(String[] words, boolean matchAllWords, boolean caseSensitive, Set sources) throws SearchException
    {
        // Because the flag is reset here, a stop requested before the query starts has no effect.
        _stopSearch = false;
        _checkSources(sources);
        if (_needToParseHeader) _parseHeader();
        ResultObjectMap map = null;
        // An interrupted search returns an empty list rather than an exception.
        try { map = _executeStringQuery(words, matchAllWords, caseSensitive); } 
        catch (SearchInterruptedError interrupted) { return Collections.EMPTY_LIST; }

        // shortcut out if nothing was returned
        if (map.isEmpty()) return Collections.EMPTY_LIST;
        
        ArrayList list = map.toList();
        if (_scoreAvailable)
        {
            // Only scored results are sorted, by descending hit number; otherwise the map's
            // iteration order is kept.
            if (!list.isEmpty()) _quickSort(list, 0, list.size()-1);
        }
        return list;
    }

    public synchronized List executeQuery(SearchExpression searchExpression, Set sources) throws SearchException
    {
        _stopSearch = false;
        _checkSources(sources);
        if (_needToParseHeader) _parseHeader();
        ResultObjectMap map = null;
        try { map = _executeBooleanQuery(searchExpression); } 
        catch (SearchInterruptedError interrupted) { return Collections.EMPTY_LIST; }

        // shortcut out if nothing was returned
        if (map.isEmpty()) return Collections.EMPTY_LIST;
        
        ArrayList list = map.toList();
        if (_scoreAvailable)
        {
            if (!list.isEmpty()) _quickSort(list, 0, list.size()-1);
        }
        
        return list;
    }
    
    /**
     * Make sure the sources requested were all "supported" by this 
     * QueryHandler (i.e. may be in the sources set).  If null is passed,
     * or an empty set, we simply return.  Otherwise, make sure all 
     * sources specified equal the source identifier of this handler.
     * @param sources
     * @throws SearchException
     */
    private void _checkSources(Set<String> sources) throws SearchException
    {
        if (sources == null || sources.isEmpty()) return;    
        Iterator<String> itr = sources.iterator();
        String nextSource = null;
        while (itr.hasNext())
        {
            nextSource = itr.next();
            // Without a view title there is no source identifier, and every requested source is
            // rejected.
            if (!nextSource.equals(_sourceIdentifier))
            {
                throw new SearchException(
                        "IndexFileQueryHandler: " + _url + "\n" +
                        "Called with unsupported source: " + nextSource);
            }
        }
    }
    
    private void _checkStopSearch()
    {
        if (_stopSearch) throw new SearchInterruptedError("Search Interrupted");
    }
    
    /**
     * Each query from _processQueryWords (every exact phrase, plus one for the remaining words)
     * runs separately. Results are intersected under match-all and otherwise united into the first
     * query's map.
     */
    private ResultObjectMap _executeStringQuery(String[] words, boolean matchAllStrings, boolean caseSensitive) throws SearchException
    {
        // shortcut out if no words
        if (words == null || words.length == 0) return _emptyResultObjectMap;

        // prepare, optimize words list
        List<StringQuery> queries = _processQueryWords(words);
        Iterator<StringQuery> itr = queries.iterator();
        if (!itr.hasNext()) return _emptyResultObjectMap;

        // The index file's case setting decides this. When its words are not case sensitive, the
        // query words are already lower-cased and are compared directly.
        ResultObjectMap keepers = _processSingleStringQuery(itr.next(), matchAllStrings, !_fileCase || caseSensitive);
        
        // if match all... we still need to find the intersection of the ResultObjectMaps, 
        // (otherwise, it suffices to find the union).
        int operator = matchAllStrings ? 1 : 2; // 1 = intersection, 2 = union
        while (itr.hasNext())
        {
            ResultObjectMap next_keepers = null;
            next_keepers = _processSingleStringQuery(itr.next(), matchAllStrings, !_fileCase || caseSensitive);
            keepers = _combineResults(keepers, next_keepers, operator);
        }
        
        return keepers;
    }

    /**
     * Opens its own stream because InputStreamWrapper can only move forward. The index words, then
     * their postings, then the file name section at _fsOffset are read in that order.
     */
    private ResultObjectMap _processSingleStringQuery(StringQuery query, boolean matchAllStrings, boolean caseSensitive) throws SearchException
    {
        InputStream is = null;
        try {    is = _openInputStream(_url);    }
        catch (Exception ioe) { _closeInputStream(is);  _throwSearchException(ioe); }

        InputStreamWrapper isw = new InputStreamWrapper(is);
        
        // Dropping words covered by a wildcard word avoids reading the same postings twice.
        if (query.isWildcardQuery()) query.removeWildcardRedundancies();
        String[] queryWords = query.getSortedUniqueWordsAsArray();

        // find the index words matching the query words (including wildcard matches)
        List<IndexWord> offsets = new LinkedList<IndexWord>();
        int offsetCount = 0;
        try {    offsetCount = _findMatchingIndexWords(isw, queryWords, matchAllStrings, caseSensitive, offsets);   }
        catch (Exception ioe) { _closeInputStream(is);  _throwSearchException(ioe); } // e.g. IOException
        // Under match-all, every unique query word must have matched at least one index word.
        if (offsetCount == 0 || (matchAllStrings && offsetCount < queryWords.length)) 
        {
            _closeInputStream(is);
            return _emptyResultObjectMap;
        }

        ResultObjectMap keepers = null;
        try { keepers = _getResults(isw, offsets, queryWords, matchAllStrings); }        
        catch (Exception ioe) { _closeInputStream(is);  _throwSearchException(ioe); }

        if (query.isExactPhraseQuery())
        {
            _doExactPhraseMatching(keepers, query);
        }
        else
        {
            _adjustScoresUsingPositionData(keepers);
        }

        if (keepers.isEmpty())
        {
            _closeInputStream(is);
            return keepers;
        }
        
        try 
        {
            // The file name section gives the URL and title for each file number in the results.
            isw.skipToOffset(_fsOffset);
            _readFileNames(isw, keepers, null);
        } 
        catch (Exception ioe) { _closeInputStream(is);  _throwSearchException(ioe); }

        _closeInputStream(is);
        return keepers;
    }

    private int _findMatchingIndexWords(InputStreamWrapper isw, String[] queryWords, 
            boolean matchAllStrings, boolean forceCaseSensitive, List<IndexWord> retOffsets) throws IOException
    {   
        // Separate the sorted query words into groups by leading char
        int BUFFER_SIZE = 1000;
        byte[] workspace = new byte[BUFFER_SIZE];
        // Before 2.0, index words end with a space and may take up to 512 bytes including it.
        // Later words carry a one byte length, so 255 bytes are enough.
        byte[] stringBuffer = (_version < VERSION_20) ? new byte[512] : new byte[0xff];
        String indexWord = null;
        int offsetCount = 0;
        
        boolean[] wordsFound = new boolean[queryWords.length];
        wordsFound[0] = false;

        // The query words are sorted, so words sharing a leading char are adjacent. Each entry
        // here is the exclusive end index of one such group: for "test", "thing", "zoo" the bounds
        // are 2 and 3.
        List<Integer> offlimitWordBounds = new ArrayList<Integer>(queryWords.length);
        // queryWords must hold at least one non-empty word. _processQueryWords only emits queries
        // that contain words.
        char lastChar = queryWords[0].charAt(0);
        for (int i = 1; i < queryWords.length; i++)
        {
            wordsFound[i] = false;
            char nextChar = queryWords[i].charAt(0);
            if (nextChar != lastChar)
            {
                offlimitWordBounds.add(i);
                lastChar = nextChar;
            }
        }
        offlimitWordBounds.add(queryWords.length);
        
        // Two passes happen only when the index file is case sensitive and the query is not. The
        // first pass looks up the upper-cased leading char and the second the char as given. When
        // the file is not case sensitive, the query words were lower-cased in _processQueryWords,
        // so one pass is enough.
        int cycleCount = forceCaseSensitive ? 1 : 2; // upper-case leading char first, then as given
        for (int cycle = 0; cycle < cycleCount; cycle++)
        {
            // process query set in groups of leading chars.  For example, in "t test *one" we 
            // have two groups ("t test" and "*one"). 
            int startIndex = 0;
            Iterator<Integer> offlimitLooper = offlimitWordBounds.iterator();
            Integer nextOfflimitBound = null;
            while (offlimitLooper.hasNext())
            {
                nextOfflimitBound = offlimitLooper.next();
    
                // -1 means the alphabet table has no section for this leading char, so no index
                // word begins with it.
                int alphaIndex = _getAlphabetIndex(!forceCaseSensitive && cycle==0 ? Character.toUpperCase(queryWords[startIndex].charAt(0)) : queryWords[startIndex].charAt(0));
                if (alphaIndex == -1) 
                {
                    // all terms must be matched. Return immediately upon the
                    // first miss... UNLESS it is a case insensitive query,
                    // in which case we only give up on the last cycle if the
                    // words of this group were not found before.
                    if (matchAllStrings) 
                    {
                        // With a single pass and all words required, a missing section means a
                        // word of this group cannot be found. Returning the partial count makes
                        // the caller treat the query as unmatched.
                        if (cycleCount == 1) return offsetCount;
                        
                        // In the second pass, a missing section only ends the search if some word
                        // of the group was not already found in the first pass.
                        if (cycle == cycleCount - 1)
                        {
                            boolean anyFalse = false;
                            for (int i = startIndex; i < nextOfflimitBound; i++)
                            {
                                if (wordsFound[i] == false) 
                                {
                                    anyFalse = true;
                                    break;
                                }
                            }
                            if (anyFalse) return offsetCount;
                        }
                    }
                    startIndex = nextOfflimitBound.intValue();
                    continue;
                }
                
                long groupStartSeek = _alphaOffsets[alphaIndex];
                long groupEndSeek = ((alphaIndex + 1) < _alphabet.length) ? _alphaOffsets[alphaIndex + 1] : _eowOffset;
                
                // the stream can't go backwards, so skip groups we have already passed
                if (isw.getPosition() > groupStartSeek) 
                {
                    startIndex = nextOfflimitBound.intValue();
                    continue;
                }
                
                isw.skipToOffset(groupStartSeek);
                
                // read the whole group (from start to end offsets)
                int bytesRead = 0;
                int buffOffset = 0;
                int bytesToRead = (int)(groupEndSeek - groupStartSeek);
                boolean matchedFirstWords = false;
                while (!matchedFirstWords)
                {
                    // Reads the group in chunks that fit beside the carried-over bytes.
                    // matchedFirstWords is set when the rest of the group fits, so it marks the
                    // last chunk rather than a match.
                    if (bytesToRead > BUFFER_SIZE - buffOffset)
                    {
                        bytesRead = BUFFER_SIZE - buffOffset;
                        bytesToRead = bytesToRead - bytesRead;
                    }
                    else
                    {
                        bytesRead = bytesToRead;
                        matchedFirstWords = true;
                    }
                    
                    isw.read(workspace, buffOffset, bytesRead);
                    int wordMatchBegin = 0;
                    // From here on, bytesRead counts the carried-over bytes plus the new ones,
                    // which is the valid length of workspace.
                    bytesRead += buffOffset;
                    buffOffset = 0;
                    int bytePtr = 0;
                    String lowerCaseIndexWord = null;
                    while (startIndex < nextOfflimitBound.intValue())
                    {
                        // remember where this word starts in case it is cut off by the buffer end
                        wordMatchBegin = bytePtr;
                        int stringLen = 0;
                        if (_version < VERSION_20)
                        {
                            // index words are terminated by a space
                            boolean whole_word_in_buffer = true;
                            // Copies up to and including the terminating space; the space is
                            // dropped when the String is built below.
                            do
                            {
                                if (bytePtr >= bytesRead)
                                {
                                    whole_word_in_buffer = false;
                                    break;
                                }
                                stringBuffer[stringLen++] = workspace[bytePtr++];
                            }
                            while (stringBuffer[stringLen-1] != ' ');
                            if (whole_word_in_buffer == false) break;
                            indexWord = new String(stringBuffer, 0, stringLen-1);
                        }
                        else
                        {
                            // index words are preceded by a one byte length
                            if (bytePtr >= bytesRead) break;
                            boolean whole_word_in_buffer = true;
                            // Java bytes are signed, so a length byte of 0xFF reads as -1 and
                            // becomes 255. Word lengths range from 0 to 255, which is why
                            // stringBuffer holds 0xff bytes from version 2.0 on.
                            int wordLen = (int)workspace[bytePtr++]; if (wordLen < 0) wordLen = 256+wordLen;
                            while (wordLen != 0)
                            {
                                if (bytePtr >= bytesRead)
                                {
                                    whole_word_in_buffer = false;
                                    break;
                                }
                                stringBuffer[stringLen++] = workspace[bytePtr++];
                                wordLen--;
                            }
                            if (whole_word_in_buffer == false) break;
                            try { indexWord = new String(stringBuffer, 0, stringLen, _encoding); }
                            catch (UnsupportedEncodingException uee) { indexWord = new String(stringBuffer, 0, stringLen); }
                        }
                    
                        // let's not go off the board on the offset of the last word
                        if (bytePtr+3 >= bytesRead)
                        {
                            break;
                        }
                                        
                        if (!forceCaseSensitive) lowerCaseIndexWord = indexWord.toLowerCase();
                        long offset = -1;
                        for (int j = startIndex; j < nextOfflimitBound; j++)
                        {
                            String searchWord = queryWords[j];
                            int compare = _searchWordCompareToIndexWord(searchWord, indexWord, lowerCaseIndexWord);
                            // A negative result means the query word sorts before the index word.
                            // Since index words are sorted, it cannot occur later in this group.
                            if (compare < 0)
                            {
                                // "left behind" optimization...
                                if (j == startIndex)
                                {
                                    startIndex++;
                                }

                                // if we didn't find this before, it doesn't exist
                                if (matchAllStrings && cycle == cycleCount-1)
                                {
                                    if (wordsFound[j] == false) return offsetCount;
                                }
                            }
                            else if (compare == 0)
                            {
                                if (offset == -1)  // read the offset only once if multiple queryWords match indexWord
                                {
                                    offset = 0;
                                    for (int byteIndex = 0; byteIndex < 4; byteIndex++)
                                    {
                                        int nextByte = (int)workspace[bytePtr+byteIndex];
                                        if (nextByte < 0) nextByte = 256+nextByte;
                                        // Builds the 4-byte big-endian offset that follows the
                                        // index word; the shifts are 24, 16, 8 and 0, so bytes 00
                                        // 01 02 03 give 0x010203 = 66051.
                                        offset |= (nextByte << (8*(OFFSET_BYTE_COUNT-byteIndex-1)));
                                    }
                                }
                                if (wordsFound[j] != true) 
                                {
                                    // for case insensitive, we can find the word twice, but don't want to count it twice
                                    wordsFound[j] = true;
                                    offsetCount++;
                                }
                                // j stays below 127 because StringQuery keeps at most 127 words,
                                // so the cast to byte keeps its value. Several entries may share
                                // one offset when more than one query word, such as "test" and
                                // "te*", matches the same index word.
                                retOffsets.add(new IndexWord(offset, (byte)j));
                            }
                        }
                        // Steps over the 4-byte offset to the next index word.
                        bytePtr += OFFSET_BYTE_COUNT;
                    }
        
                    // if all query words of this group are done or the whole
                    // group was read, there is no more work for us to do
                    if (startIndex == nextOfflimitBound.intValue() || matchedFirstWords) break;
                    
                    // move the unprocessed rest of the buffer to its start
                    int buffOffsetIndex = 0;
                    // Moves the cut-off word to the front of the buffer so the next read appends
                    // to it. For example, with wordMatchBegin 990 and bytesRead 1000, ten bytes
                    // move to 0..9 and the next read fills from 10 with at most 990 new bytes.
                    for (; wordMatchBegin < bytesRead; wordMatchBegin++, buffOffsetIndex++)
                        workspace[buffOffsetIndex] = workspace[wordMatchBegin];
                    buffOffset = buffOffsetIndex;
                }
                
                // only check for stop before moving from one set of 
                // same leading char to another
                _checkStopSearch();
                
                // go to next group
                startIndex = nextOfflimitBound.intValue();
            }
        }
        
        return offsetCount;
    }

    private void _throwSearchException(Exception ex) throws SearchException
    {
        throw new SearchException(
                "IndexFileQueryHandler: " + _url + "\n" + 
                "Error encountered executing search: " + ex.getMessage(), 
                ex);
    }
    
    /** Helper method which closes the specified InputStream ignoring all exceptions */
    private void _closeInputStream(InputStream is)
    {
        if (is != null) try { is.close(); is = null; } catch (Exception ignoreMe) {}
        
    }
    
    /**
     * Returns a negative value when search word a sorts before index word b, zero when it matches,
     * and a positive value otherwise. The comparison starts at index 1 because the leading char
     * already chose the alphabet group. A '*' in a matches any middle part: "te*ng" matches
     * "testing", since "te" matches its start and "ng" its end.
     */
    private int _searchWordCompareToIndexWord(String a, String b, String lowerCaseB)
    {
        int aLen = a.length();
        int bLen = b.length();
        int minCharsToCompare = (aLen < bLen) ? aLen : bLen;
        
        if (lowerCaseB == null)
        {
            int i = 1;
            Character char1 = null;
            for (i=1; i < minCharsToCompare; i++)
            {
                char1 = a.charAt(i);
                if (char1.charValue() == '*') break;
                int diff = char1.compareTo(b.charAt(i));
                if (diff != 0) return diff;
            }
    
            // at this point we haven't found the word in the index, yet,
            // BUT if it starts the same, it comes before.  For example:
            //   TEST before TESTING
            //   a.length() = 4
            //   b.length() = 7
            //   TEST is less than TESTING 
            if (i == minCharsToCompare)
            {
                // The prefixes agree. Equal lengths mean an exact match (0), and a longer index
                // word gives a negative value: "test" against "testing" gives 4 - 7 = -3.
                if (bLen >= aLen) return (aLen - bLen);
                
                // only acceptable is that it is "*"
                char1 = a.charAt(i);
                // A query longer than the index word can only match if its next char is '*'.
                // "test*" then matches "test" because nothing follows the '*'.
                if (char1.charValue() != '*') return 1;
            }
            i++;
            // compare the part after the wildcard with the end of the index word
            int charsToCompare = aLen - i;
            if (charsToCompare == 0) return 0;
            // Compares the part after the '*' with the end of the index word, walking both strings
            // backwards.
            if (bLen >= aLen - 1)
            {
                bLen--;
                aLen--;
                for (i = 0; i < charsToCompare; )
                {
                    if (!Character.valueOf(a.charAt(aLen)).equals(b.charAt(bLen--)))
                    {
                        return 1;
                    }
                    i++;
                    aLen--;
                }
                return 0;
            }
            return 1;
        }

        // Case-insensitive branch. Equality is decided against the lower-cased index word, while
        // findCaseDiff keeps the first case-sensitive difference so that a mismatch is ordered the
        // way the index is sorted.
        int i = 1;
        int findCaseDiff = 0;
        Character char1 = null;
        for (i=1; i < minCharsToCompare; i++)
        {
            char1 = a.charAt(i);
            if (char1.charValue() == '*') break;
            if (findCaseDiff == 0) findCaseDiff = char1.compareTo(b.charAt(i));
            if (!char1.equals(lowerCaseB.charAt(i))) return findCaseDiff;
        }

        // at this point we haven't found the word in the index, yet,
        // BUT if it starts the same, it comes before.  For example:
        //   TEST before TESTING
        //   a.length() = 4
        //   b.length() = 7
        //   TEST is less than TESTING 
        if (i == minCharsToCompare)
        {
            if (bLen == aLen) return 0;
            // For a longer index word, a case difference (if any) decides the order; otherwise the
            // query word comes first.
            if (bLen > aLen) return (findCaseDiff != 0) ? findCaseDiff : -1;
            
            // only acceptable is that it is "*"
            char1 = a.charAt(i);
            if (char1.charValue() != '*') return (findCaseDiff != 0) ? findCaseDiff : 1;
        }
        i++;
        
        // compare the part after the wildcard with the end of the lower case index word
        int charsToCompare = aLen - i;
        if (charsToCompare == 0) return 0;  // the rest are same length
        if (bLen >= aLen - 1)
        {
            bLen--;
            aLen--;
            for (i = 0; i < charsToCompare; )
            {
                if (!Character.valueOf(a.charAt(aLen)).equals(lowerCaseB.charAt(bLen--)))
                    return (findCaseDiff != 0) ? findCaseDiff : 1;  // 1 value here is arbitrary
                i++;
                aLen--;
            }
            return 0;
        }
        return (findCaseDiff != 0) ? findCaseDiff : 1;
    }
    
    /**
     * The initial scores returned by executeQuery is the simple relevancy 
     * score generated by the indexing system.  If the position data for
     * the words found exists, this method will adjust the relevancy
     * score upward if multiple search words are found proximate to each
     * other.
     */
    private void _adjustScoresUsingPositionData(ResultObjectMap map) throws SearchException
    {
        if (!_positionsAvailable || map.isEmpty()) return;
        Iterator<ResultObject> itr = map.iterator();
        ResultObject result;
        
        while (itr.hasNext())
        {
            result = itr.next();
            LinkedHashMap<String, List<int[]>> positionData = result.getPositionDataMap();
            // With position data for fewer than two distinct words, there is no proximity to
            // measure.
            if (positionData == null || positionData.size() <= 1) 
            {
                _checkStopSearch();
                continue;
            }
            // positionData is a Map<String keyedByWord, List<int[]>>
            // where each int[] represents positions for that word in one file

            // 1. build a single array of all of the positions found for all words
            int current = 0;
            // getTotalPositionCount counts every position added for all words, so the array holds
            // them all.
            int[] combinedPositions = new int[result.getTotalPositionCount()];
            Iterator<String> wordsItr = positionData.keySet().iterator();
            while (wordsItr.hasNext())
            {
                Iterator<int[]> positionsItr = positionData.get(wordsItr.next()).iterator();
                while (positionsItr.hasNext())
                {
                    int[] nextPositions = positionsItr.next();
                    if (nextPositions.length > 0)
                    {
                        System.arraycopy(nextPositions, 0, combinedPositions, current, nextPositions.length);
                        current += nextPositions.length;
                    }
                }
            }

            if (combinedPositions.length > 0)
            {
                // 2. sort the positions array
                double newScore = 0;
                Arrays.sort(combinedPositions);
    
                // 3. adjust relevancy score for words right next to each other
                int goodRun = 0;
                // Example for positions 3, 4, 5 and 30. Position 4 adds 4 + 15 = 19, position 5
                // adds 4 + 1.5 + 10 + 5 = 20.5, and 30 adds nothing. The total 39.5 is truncated
                // to 39 and added to the hit number.
                for (int pos = 1; pos < combinedPositions.length; pos++)
                {
                    switch (combinedPositions[pos] - combinedPositions[pos-1])
                    {
                    // CASE: words appear in sequence
                    case 1:
                        newScore += 4;
                        // goodRun counts the adjacent pairs just before this one, so longer runs
                        // of consecutive words earn more per step.
                        newScore += 1.5*goodRun;
    
                        // proximity to start of document counts a lot more 
                        if (combinedPositions[pos] < 25)
                        {
                            if (combinedPositions[pos] < 10) 
                            {
                                if (combinedPositions[pos] < 5) newScore += 15 + 5*goodRun;
                                else newScore += 10 + 5*goodRun;
                            }
                            else newScore += 5; 
                        }
                        goodRun++;
                        break;
                    // CASE: A word in between two words
                    case 2:
                        goodRun = 0;
                        newScore += 2;
                        if (combinedPositions[pos] < 25)
                        {
                            if (combinedPositions[pos] < 10) 
                            {
                                if (combinedPositions[pos] < 5) newScore += 10;
                                else newScore += 7;
                            }
                            else newScore += 3; 
                        }                            
                        break;
                    // CASE: Two words in between two words
                    case 3:
                        goodRun = 0;
                        newScore += .75;
                        break;
                    default: 
                        goodRun = 0;
                        break;
                    }
                }
                
                // 4. calculating performed, adjust relevancy score
                result.setHitNumber(result.getHitNumber()+(int)newScore);
            }

            _checkStopSearch();
        }
    }
    
    /**
     * Removes the results in which the words of the exact phrase do not
     * appear in sequence, and rescores the remaining results by the number
     * of phrase occurrences and their proximity to the start of the document.
     */
    private void _doExactPhraseMatching(ResultObjectMap map, StringQuery searchPhraseQuery) throws SearchException
    {
        if (!_positionsAvailable || map.isEmpty()) return;
        Iterator<ResultObject> itr = map.iterator();
        ResultObject result;
        
        String[] exactPhraseWords = searchPhraseQuery.getExactPhraseWordsAsArray();
        
        while (itr.hasNext())
        {
            result = itr.next();
            LinkedHashMap<String, List<int[]>> positionData = result.getPositionDataMap();
            if (positionData == null || result.getTotalPositionCount() <= 0) 
            {
                _checkStopSearch();
                continue;
            }
            
            // the phrase can only match if position data exists for every word of it
            if (positionData.keySet().size() != searchPhraseQuery.getSortedUniqueWords().size()) 
            {
                result.useful = false;
                _checkStopSearch();
                continue;
            }
            
            // 1. build a single array of all of the positions found for all words,
            // each shifted back by the index of its word in the phrase, so that the
            // words of one occurrence of the phrase all get the same value.
            int current = 0;
            int[] combinedPositions = new int[result.getTotalPositionCount()];
            for (int wordIndex = 0; wordIndex < exactPhraseWords.length; wordIndex++)
            {
                Iterator<int[]> positionsItr = positionData.get(exactPhraseWords[wordIndex]).iterator();
                while (positionsItr.hasNext())
                {
                    int[] nextPositions = positionsItr.next();
                    if (nextPositions.length > 0)
                    {
                        int nextPositionsIndex = 0;
                        while (nextPositionsIndex < nextPositions.length)
                        {
                            // A word repeated in the phrase, like "to" in "to be or not to be",
                            // has its positions added once per occurrence. The total count can
                            // then be exceeded, and the array grows.
                            if (current == combinedPositions.length) 
                            {
                                int[] biggerPositions = new int[combinedPositions.length+(nextPositions.length-nextPositionsIndex)];
                                System.arraycopy(combinedPositions, 0, biggerPositions, 0, combinedPositions.length);
                                combinedPositions = biggerPositions;
                            }
                            
                            // For "quick brown" with "quick" at 7 and "brown" at 8, both store 7.
                            // A value repeated as many times as the phrase has words marks one
                            // occurrence.
                            combinedPositions[current++] = nextPositions[nextPositionsIndex++]-wordIndex; // adjust for sequence
                        }
                    }
                }
            }
            
            int consecutiveFoundPhraseWords = 1;    // nothing relative compared to first element
            int foundPhrases = 0;
            int locationBonus = 0;
            Arrays.sort(combinedPositions);
            if (combinedPositions.length > 0)
            {
                // 2. find adjacent positions that are equal, this will indicate a match
                for (int pos = 1; pos < combinedPositions.length; pos++)
                {
                    int diff = combinedPositions[pos]-combinedPositions[pos-1];
                    
                    if (diff == 0)
                    {
                        consecutiveFoundPhraseWords++;
                        if (consecutiveFoundPhraseWords == exactPhraseWords.length) 
                        {
                            foundPhrases++;
                            // proximity to start of document counts a lot more 
                            if (combinedPositions[pos] < 25)
                            {
                                if (combinedPositions[pos] < 10) 
                                {
                                    if (combinedPositions[pos] < 5) locationBonus += 20;
                                    else locationBonus += 15;
                                }
                                else locationBonus += 10; 
                            }
                        }
                    }
                    else consecutiveFoundPhraseWords = 1;
                } 
            }
            
            if (foundPhrases > 0) 
            {
                // This is ranked higher than the sum of its parts
                int newScore = foundPhrases*exactPhraseWords.length*5; 
                // Example: one phrase of 2 words at position 7 with hit number 40 gives round(40 *
                // 0.25 + 10 + 15) = 35.
                result.setHitNumber((int)Math.round(result.getHitNumber()*0.25+newScore+locationBonus));
            }
            else
            {
                result.useful = false; 	// removed by the filter, the exact phrase isn't contained
            }

            _checkStopSearch();
        }
        _filterResults(map);
    }
    
    /**
     * Operators: 0 is a plain string expression, 1 intersection, 2 union, 3 NOT of expression 1,
     * and 4 difference. String expressions always require all of their words.
     */
    private ResultObjectMap _executeBooleanQuery(SearchExpression searchExpression) throws SearchException
    {
        ResultObjectMap result1, result2;
        int operator = searchExpression.getOperator();
        if (operator == 0) // plain string expression
        {
            return _executeStringQuery(
                    searchExpression.getData(),
                    true,
                    searchExpression.isCaseSensitive());
        }
        else
        {
            SearchExpression expr1 = searchExpression.getExpression1();
            result1 = (expr1 != null) ? _executeBooleanQuery(expr1) : _emptyResultObjectMap;
            
            // no need to continue processing
            if (result1.isEmpty() && searchExpression.getOperator() == 4) 
            {
                return _emptyResultObjectMap;
            }
            
            // NOT only uses expression 1.
            if (searchExpression.getOperator() == 3)
            {
                return _evaluateNOT(result1);
            }
            else
            {  
                SearchExpression expr2 = searchExpression.getExpression2();
                result2 = (expr2 != null) ? _executeBooleanQuery(expr2) : _emptyResultObjectMap;
                
                // if result 2 is empty, then it might be a special case with a query
                // string composed of words too short to search on -- in this case we
                // merely want to return result1
                if (result2.isEmpty() && searchExpression.getOperator() == 1 && expr2 instanceof StringExpression)
                {
                    String[] data = ((StringExpression)expr2).getData();
                    if (data != null && _processQueryWords(data).isEmpty())
                        return result1;
                    else
                        return _emptyResultObjectMap;
                }
                else if (result1.isEmpty() && searchExpression.getOperator() == 1 && expr1 instanceof StringExpression)
                {
                    String[] data = ((StringExpression)expr1).getData();
                    if (data != null && _processQueryWords(data).isEmpty())
                        return result2;
                    else
                        return _emptyResultObjectMap;
                }
            }
            // Results are combined in place: result1 is changed and returned.
            return _combineResults(result1, result2, operator);
        }
    }
    
    /**
     * Operators as in _combineResults: 1 intersection, 2 union, 4 difference; any other value
     * gives an empty list. Entries are matched by file number with nested loops, and hit numbers
     * and positions are merged into the entries of first, which are changed in place.
     */
    @Deprecated public List<ResultObject> combineResultsLists(List<ResultObject> first, List<ResultObject> second, int operator)
    {
        if (operator == 1) // intersection
        {
            ArrayList<ResultObject> retList = new ArrayList<ResultObject>();
            Iterator<ResultObject> itr = first.iterator();
            Iterator<ResultObject> itr2;
            ResultObject next1, next2;
            while (itr.hasNext())
            {
                next1 = itr.next();
                itr2 = second.iterator();
                while (itr2.hasNext())
                {
                    next2 = itr2.next();
                    if (next1.fileno == next2.fileno) 
                    {
                        retList.add(next1);
                        next1.setHitNumber(next1.getHitNumber()+next2.getHitNumber());
                        next1.addPositionData(next2.getPositionDataMap());
                        break;
                    }
                }
            }
            return retList;
        }
        else if (operator == 2) // union
        {
            // shortcut results
            if (first.isEmpty()) return second; 
            if (second.isEmpty()) return first;
            
            ArrayList<ResultObject> retList = new ArrayList<ResultObject>(first.size()+second.size());
            retList.addAll(first);
            Iterator<ResultObject> itr2 = second.iterator();
            Iterator<ResultObject> itr;
            ResultObject next1, next2;
            boolean found = false;
            while (itr2.hasNext())
            {
                next2 = itr2.next();
                itr = first.iterator();
                found = false;
                while (itr.hasNext())
                {
                    next1 = itr.next();
                    if (next1.fileno == next2.fileno) 
                    {
                        found = true;
                        next1.setHitNumber(next1.getHitNumber()+next2.getHitNumber());
                        next1.addPositionData(next2.getPositionDataMap());
                        break;
                    }
                }
                if (!found) retList.add(next2);
            }
            return retList;
        }
        else if (operator == 4) // difference
        {
            if (second.isEmpty()) return first;
            ArrayList<ResultObject> retList = new ArrayList<ResultObject>(first.size());
            Iterator<ResultObject> itr1 = first.iterator();
            Iterator<ResultObject> itr2;
            ResultObject entry1;
            ResultObject entry2;
            boolean matchFound = false;
            while (itr1.hasNext())
            {
                matchFound = false;
                entry1 = itr1.next();
                itr2 = second.iterator();
                while (itr2.hasNext())
                {
                    entry2 = itr2.next();
                    if (entry1.fileno == entry2.fileno)
                    {
                        matchFound = true;
                        break;
                    }
                }
                if (!matchFound) retList.add(entry1);
            }
            return retList;
        }
        return Collections.emptyList();
    }

    
    /** 
     * Converts bytes to a String using the encoding of the index file,
     * falling back to the platform encoding. */
    private String _bytesToString(byte[] buf, int off, int len)
    {
        String value = null;
        try { value = new String(buf, off, len, _encoding); }
        catch (UnsupportedEncodingException uee) { value = new String(buf, off, len); }
        return value;
    }
    
    /**
     * This constructor is private on purpose... the getInstance() static
     * factory method should be used instead.
     * @param view
     * @param morName
     * @param indexFileUrl The URL to the OHJ flat file index
     */
    private IndexFileQueryHandler(View view, String morName, URL indexFileUrl)
    {
        _url = indexFileUrl;
        _view = view;
        String viewTitle = _view.getTitle();
        if (viewTitle != null && viewTitle.length() > 0)
            _sourceIdentifier = viewTitle;
        else
            _sourceIdentifier = null;
    }
    
    private InputStream _openInputStream(URL onlineURL) throws IOException
    {
        InputStream is = null;
        // For file URLs, a FileInputStream on the URL's path is tried first. If that fails for any
        // reason, the URL's own stream is used.
        if (onlineURL.getProtocol().equals("file"))
        {
            // file URLs, let's see if we can convert to a "normal" java.io.InputStream
            try { is = new FileInputStream(onlineURL.getFile());  }
            catch (Exception e) {  /* Can't... go with plan B now. */ }
        }   
        
        if (is == null)
        {
            // not a file, open the URL itself
            is = onlineURL.openStream();
        }
        return is;
    }
    
    private void _handleCorruptIndexFile(String reason) throws SearchException
    {
        throw new SearchException(
                "IndexFileQueryHandler:  " + _url + "\n" + 
                "Corrupt IDX File Encountered:  " + reason);
    }
    
    /**
     * Header layout: version line, charset line, product title, titles flag, case flag, and an
     * unused block size line. These are followed by a scores line from 1.1 on, a positions line
     * from 2.1 on, and the root path. Then come a ub2 alphabet size, the alphabet entries, and the
     * ub4 offsets of the end of the word data and of the file name section.
     */
    private void _parseHeader() throws SearchException
    {                        
        // Cleared first, so the header is read at most once per handler, even when parsing fails.
        _needToParseHeader = false;
        InputStream is = null;
        try
        {
            is = _openInputStream(_url);
            InputStreamWrapper dis = new InputStreamWrapper(is);
        
            String indexVersion = dis.readLine();
            if (!indexVersion.startsWith(INDEX_VERSION))
                _handleCorruptIndexFile("Missing Index Version");
            
            if (indexVersion.equals(INDEX_VERSION + " 1.0"))
                _version = VERSION_10;
            else if (indexVersion.equals(INDEX_VERSION + " 1.1"))
                _version = VERSION_11;
            else if (indexVersion.equals(INDEX_VERSION + " 2.0"))
                _version = VERSION_20;
            else if (indexVersion.equals(INDEX_VERSION + " 2.1"))
                _version = VERSION_21;
            else
                _handleCorruptIndexFile("Unsupported Index Version");
            
            String charset = dis.readLine();
            // The charset line is always present but only used from 2.0 on. The substring skips
            // the key and one separator char, as for the title and root path below.
            if (_version >= VERSION_20)
                _encoding = charset.substring(CHARACTER_SET.length()+1);
            
            String productTitle = dis.readLine();
            if (!productTitle.startsWith(PRODUCT_TITLE))
                _handleCorruptIndexFile("Missing Product Title");
            _productTitle = productTitle.substring(PRODUCT_TITLE.length()+1);
            
            String titlesAvailable = dis.readLine();
            if (!titlesAvailable.startsWith(TITLES))
                _handleCorruptIndexFile("Missing Titles Marker");
            if (titlesAvailable.endsWith(TRUE)) _titlesAvailable = true; else _titlesAvailable = false;
        
            String caseSensitive = dis.readLine();
            if (!caseSensitive.startsWith(CASESENSITIVE))
                _handleCorruptIndexFile("Missing Case Sensitive Marker");
            if (caseSensitive.endsWith(TRUE)) _fileCase = true; else _fileCase = false;
            
            // the block size line is not used
            dis.readLine();
            
            // version 1.0 has no scores line
            if (_version > VERSION_10)
            {
                String scores = dis.readLine();
                if (!scores.startsWith(SCORES))
                    _handleCorruptIndexFile("Missing Scores Marker");
                if (scores.endsWith(TRUE)) _scoreAvailable = true; else _scoreAvailable = false;
            }
            
            if (_version >= VERSION_21)
            {
                String positions = dis.readLine();
                if (!positions.startsWith(POSITIONS))
                    _handleCorruptIndexFile("Missing Positions Marker");
                if (positions.endsWith(TRUE)) _positionsAvailable = true; else _positionsAvailable = false;
            }
            
            String rootPath = dis.readLine();
            if (!rootPath.startsWith(ROOT_PATH))
                _handleCorruptIndexFile("Missing Root Path");
            _rootPath = rootPath.substring(ROOT_PATH.length()+1);
        
            int alphaBytes = dis.readUb2();
            _alphabet = new char[alphaBytes];
            _alphaOffsets = new long[alphaBytes];
            
            // alphabet characters can be variable width under certain encodings;
            // up to 16 bytes per character are supported.
            byte[] varCharBuff = new byte[16];
            
            for (int alphaPtr=0; alphaPtr < alphaBytes; alphaPtr++)
            {
                if (_version < VERSION_20)
                {
                    _alphabet[alphaPtr] = (char)dis.readUb1();
                }
                else
                {
                    // get the variable length char at each location up to 16
                    int charLength = dis.readUb1();
                    if (charLength > 16)
                        throw new SearchException(
                                "IndexFileQueryHandler:  " + _url + "\n" + 
                                "Oracle Help Indexer does not support " +
                                "encodings requiring more than 16 bytes " +
                                "to specify a character.  This IDX file" +
                                "may be corrupt.");
                    
                    for (int charPtr=0; charPtr < charLength; charPtr++) varCharBuff[charPtr] = (byte)dis.readUb1();
                    String alphaChar = new String(varCharBuff, 0, charLength, _encoding);
                    _alphabet[alphaPtr] = alphaChar.charAt(0);  // assume only ONE character per alphabet coord
                }
                // The ub4 offset where the index words starting with this char begin. The next
                // entry's offset, or _eowOffset for the last entry, is where they end.
                _alphaOffsets[alphaPtr] = dis.readUb4();
            }
            _eowOffset = dis.readUb4();
            _fsOffset = dis.readUb4();
        } 
        catch (IOException ex)
        {
            throw new SearchException("Error encountered parsing IDX file header:  " + _url + ex.getMessage(), ex);
        }
        finally 
        { 
            if (is != null) try { is.close(); is = null; } catch (Exception ignored) { }
        }
    }
    
    /**
     * Linear search for an exact char, so case matters.
     */
    private int _getAlphabetIndex(char search)
    {
        for (int i=0; i < _alphabet.length; i++)
        {
            if (_alphabet[i] == search) return i;
        }
        return -1;
    }
    
    /**
     * The postings list of one index word is a repeated ub2 file index, followed by a ub1 score
     * when scores exist and by position data when positions exist, and it ends with 0xffff. The
     * score is added once per query word sharing this index word; without scores the hit number is
     * unchanged.
     */
    private void _readFileIndicesDoUnion(InputStreamWrapper isw, ResultObjectMap map, String[] searchWords, int[] wordIndices) throws IOException
    {
        int fileIndex = 0;
        
        // read all fileIndices... add each as a hit-object
        // and increment the count associated with it (since
        // this is a union)
        int relevancy = 0;
        int[] locations = null;
        ResultObject result;

        while ((fileIndex = isw.readUb2()) != END_OF_GROUP)
        {
            if (_scoreAvailable)  relevancy = isw.readUb1();
            if (_positionsAvailable)
            {
                locations = _readPositionData(isw);
            }
            
            result = map.get(fileIndex);
            if (result == null)
            {
                // didn't find it, add it
                result = new ResultObject();
                result.view = this._view;
                result.fileno = fileIndex;
                map.put(result);
            }

            for (int i = 0; i < wordIndices.length; i++)
            {
                result.setHitNumber(result.getHitNumber()+relevancy);
                result.addPositionData(searchWords[wordIndices[i]], locations);
            }
        }
    }
    
    /**
     * Consecutive entries with the same offset come from one index word matched by several query
     * words. Its postings are read once and credited to each of those words.
     */
    private ResultObjectMap _getResults(InputStreamWrapper dis, List<IndexWord> offsets, String[] searchWords, boolean andUnion) throws IOException
    {
        ResultObjectMap map = _createResultObjectMap();
        int countOffsets = offsets.size();
        IndexWord currentIndexWord = null;
        for (int offsetPtr = 0; offsetPtr < countOffsets; offsetPtr++)
        {
            // determine current offset position that we're at, and group it with
            // all other occurrences of the same offset (to save doing it twice)
            currentIndexWord = offsets.get(offsetPtr);
            dis.skipToOffset(currentIndexWord.offset);
            int nextOffsetPtr = offsetPtr + 1;
            while (nextOffsetPtr < countOffsets && offsets.get(nextOffsetPtr).offset == currentIndexWord.offset)
                nextOffsetPtr++;
            // construct the index offset array (indices are global to search word list)
            int[] wordIndices = new int[nextOffsetPtr - offsetPtr];
            for (int i = 0, j = offsetPtr; j < nextOffsetPtr; j++, i++)
                wordIndices[i] = offsets.get(j).searchWordIndex;
            
            // read from the offset and grab the fileindices
            _readFileIndicesDoUnion(dis, map, searchWords, wordIndices);
            // Resumes after the last entry of the group; the loop's increment moves on to the next
            // offset.
            offsetPtr = nextOffsetPtr - 1;
            _checkStopSearch();
        }

        // when all words must match, remove the files that don't contain every search word
        if (andUnion && searchWords.length != 1)
        {
            Iterator<ResultObject> itr = map.iterator();
            while (itr.hasNext()) 
            {
                ResultObject entry = itr.next();
                // addPositionData records a key for every matching word, even without positions.
                // Fewer keys than search words means a word is missing from that file.
                if (entry.getPositionDataMap().size() < searchWords.length)
                    itr.remove();
            }
        }
        return map;
    }

    private ResultObjectMap _combineResults(ResultObjectMap first, ResultObjectMap second, int operator)
    {
        switch (operator)
        {
        case 1: return _combineResultsDoIntersection(first, second);
        case 2: return _combineResultsDoUnion(first, second);
        case 4: return _combineResultsDoDifference(first, second);
        default: return _emptyResultObjectMap;
        }
    }    
    
    /**
     * Returns first, reduced to the entries that are also in second.
     * @param first
     * @param second
     * @return
     */
    private ResultObjectMap _combineResultsDoIntersection(ResultObjectMap first, ResultObjectMap second)
    {
        // Only keep the entries that are in both lists.  If there are
        // same ResultObject in both lists, add the hit numbers and
        // merge the position data as well.
        ResultObject result1;
        
        Iterator<ResultObject> itr = first.iterator();
        while (itr.hasNext())
        {
            result1 = itr.next();
            // Marks every entry of first as not useful. Entries also found in second are marked
            // again and merged, and the rest are filtered out.
            result1.useful = false;
        }
        
        itr = second.iterator();
        ResultObject result2;
        while (itr.hasNext())
        {
            result2 = itr.next();
            result1 = first.get(result2.fileno);
            if (result1 != null)
            {
                result1.setHitNumber(result1.getHitNumber()+result2.getHitNumber());
                result1.addPositionData(result2.getPositionDataMap());
                result1.useful = true;
            }
        }
        
        _filterResults(first);
        return first;
    }
    
    private ResultObjectMap _combineResultsDoUnion(ResultObjectMap first, ResultObjectMap second)
    {
        // Simply, return all entries for both maps.  Any shared entries are 
        // merged into the ResultObject of first
        if (first.isEmpty()) return second;
        ResultObject result1;
        Iterator<ResultObject> itr = second.iterator();
        while (itr.hasNext())
        {
            result1 = itr.next(); 
            ResultObject old = first.get(result1.fileno);
            if (old != null)
            {
                old.setHitNumber(old.getHitNumber()+result1.getHitNumber());
                old.addPositionData(result1.getPositionDataMap());
            }
            else
                first.put(result1);
        }
        return first;
    }

    private ResultObjectMap _combineResultsDoDifference(ResultObjectMap first, ResultObjectMap second)
    {
        // All first - second... intersection elements will be pruned from
        // the first 
        ResultObject result1, result2;
        Iterator<ResultObject> itr = second.iterator();
        while (itr.hasNext())
        {
            result2 = itr.next();
            result1 = first.get(result2.fileno);
            if (result1 != null)
            {
                // Marked entries are removed by _filterResults below.
                result1.useful = false;
            }
        }
        _filterResults(first);
        return first;
    }    
    
    /**
     * The name section is a ub2 file count, then for each file a ub1-prefixed URL and, when titles
     * exist, a ub1-prefixed title. File numbers are positions in this list. Both strings are read
     * even for files not in the map, to keep the stream in step.
     */
    private void _readFileNames(InputStreamWrapper dis, ResultObjectMap map, byte[] textCache) throws IOException
    {
        if (textCache == null) textCache = new byte[MAX_STRING_LENGTH];
        int fileCount = dis.readUb2();
        int strLen;
        ResultObject entry;
        
        for (int readCount = 0; readCount < fileCount; readCount++)
        {
            strLen = dis.readUb1();
            dis.read(textCache, 0, strLen);
            entry = map.get(readCount);
            if (entry != null)
            {
                entry.view = this._view;
                if (_version < VERSION_20)
                    entry.urlName = new String(textCache, 0, strLen);
                else
                    entry.urlName = _bytesToString(textCache, 0, strLen);
            }
            if (_titlesAvailable)
            {
                strLen = dis.readUb1();
                dis.read(textCache, 0, strLen);
                if (entry != null)
                {
                    if (_version < VERSION_20)
                        entry.label = new String(textCache, 0, strLen);
                    else
                        entry.label = _bytesToString(textCache, 0, strLen);
                }
            }
            // Checks for a stop only every 20 files: at 0, 20, 40 and so on.
            if (readCount % 20 == 0) _checkStopSearch();
        }
    }
    
    /**
     * Called when a boolean NOT operation needs to be performed.  Returns
     * all files of the index that are not contained in matchQuery.
     * @param matchQuery
     * @return
     */
    private ResultObjectMap _evaluateNOT(ResultObjectMap matchQuery) throws SearchException
    {
        InputStream is = null;
        // 256 bytes hold any string with a one byte length.
        byte[] utfBuffer = new byte[256];
        ResultObjectMap results;
        
        try
        {
            is = _openInputStream(_url);
            InputStreamWrapper dis = new InputStreamWrapper(is);

            // start reading through the file names
            ResultObject result;
            
            dis.skipToOffset(this._fsOffset);
            int fileCount = dis.readUb2();

            // If the matched files are at least as many as the index holds, no file remains.
            if (matchQuery.size() >= fileCount) return _emptyResultObjectMap;
            
            results = _createResultObjectMap();
            int strLen;
            for (int readCount = 0; readCount < fileCount; readCount++)
            {
                strLen = dis.readUb1();
                dis.read(utfBuffer, 0, strLen);
                ResultObject tmp = matchQuery.get(readCount);
                result = null;
                if (tmp == null)
                {
                    // not matched, so part of the result
                    result = new ResultObject();
                    result.fileno = readCount;
                    result.view = this._view;

                    if (_version < VERSION_20)
                        result.urlName = new String(utfBuffer, 0, strLen);
                    else
                        result.urlName = _bytesToString(utfBuffer, 0, strLen);
                }
                // The title is read even for matched files so that the stream reaches the next
                // entry.
                if (_titlesAvailable)
                {
                    strLen = dis.readUb1();
                    dis.read(utfBuffer, 0, strLen);
                    if (result != null)
                    {
                        if (_version < VERSION_20)
                            result.label = new String(utfBuffer, 0, strLen);
                        else
                            result.label = _bytesToString(utfBuffer, 0, strLen);
                    }
                }
                if (result != null) results.put(result);
            }            
        }
        catch (Exception ioe)
        {
            throw new SearchException("Error encountered executing NOT boolean search: " + ioe.getMessage(), ioe);
        }
        finally
        {
            try { is.close(); is = null; } catch (Exception ignore) {}
        }
        return results;
    }
    
    /**
     * Removes the results that are marked as not useful.
     */
    private void _filterResults(ResultObjectMap map)
    {
        ResultObject result;
        Iterator<ResultObject> itr = map.iterator();
        while (itr.hasNext()) 
        {
            result = itr.next();
            if (!result.useful) itr.remove();
        }
    }
    
    /**
     * Groups the search words into exact phrase queries (words between
     * quotes) and one query for all remaining words.  Single character
     * words other than quotes are dropped.
     * 
     * @param queryWords
     * @return
     */
    private List<StringQuery> _processQueryWords(String[] queryWords)
    {
        List<StringQuery> retQueries = new ArrayList<StringQuery>();
        StringQuery nonExactPhrase = new StringQuery(false);
        StringQuery exactPhraseQuery = null;

        for (int wordIndex = 0; wordIndex < queryWords.length; wordIndex++)
        {
            String word = queryWords[wordIndex];
            if (word != null && word.length() > 0)
            {
                // lower case all of the search words
                if (_fileCase == false)
                {
                    word = word.toLowerCase();
                }
                
                if (word.length() > 1)
                {
                    if (exactPhraseQuery != null)
                        exactPhraseQuery.addWord(word);
                    else
                        nonExactPhrase.addWord(word);
                }
                else if ('"' == word.charAt(0))
                {
                    // a quote opens or closes an exact phrase
                    if (exactPhraseQuery == null)
                    {
                        exactPhraseQuery = new StringQuery(true);
                    }
                    else
                    {
                        // if there are more than one words in the exact phrase, add the phrase to the list of queries
                        if (exactPhraseQuery.getExactPhraseWords().size() > 1)
                        {
                            retQueries.add(exactPhraseQuery); 
                        }
                        else
                        {
                            // if the exact phrase has only one word in it, treat the word as
                            // an ordinary search word
                            nonExactPhrase.addWords(exactPhraseQuery.getSortedUniqueWords());
                        }
                        exactPhraseQuery = null;
                    }    
                }
            }
        }
        
        // an exact phrase without a closing quote
        if (exactPhraseQuery != null) 
        {
            if (exactPhraseQuery.getExactPhraseWords().size() > 1)
                retQueries.add(exactPhraseQuery);
            else
            {
                nonExactPhrase.addWords(exactPhraseQuery.getSortedUniqueWords());
            }
        }
        if (nonExactPhrase.getSortedUniqueWords().size() > 0)
            retQueries.add(nonExactPhrase);

        return retQueries;
    }

    private int _readVariableLengthInteger(InputStreamWrapper dis) throws IOException
    {        
        // the high bit of each byte indicates whether the following byte is part
        // of the integer or not.
        byte input = 0;
        int value = 0;
        for (int i = 0; i < MAX_SECONDS_BYTE_COUNT_FOR_INT; i++)
        {
            input = dis.readRawByte();
            // Seven bits per byte, most significant first: bytes 0x81 0x05 give (1 << 7) | 5 =
            // 133.
            value = value << 7 | (input & DROP_BYTE_HIGH_BIT);
            
            if ((input & KEEP_BYTE_HIGH_BIT) == 0) break;
            // At most 5 bytes are read; a fifth byte with its high bit set is rejected.
            if (i == MAX_SECONDS_BYTE_COUNT_FOR_INT-1) throw new IOException("IDX file contained corrupted variable length integer");
        }
        
        return value;
    }
    
    private int[] _readPositionData(InputStreamWrapper dis) throws IOException
    {
        int positionCount = _readVariableLengthInteger(dis);
        
        // throwing IOException will eventually produce a SearchException here
        if (positionCount > 500)
        {
            // More than 500 positions for one word is treated as a corrupt file.
            throw new IOException("IDX file contained corrupted position count");
        }
        
        int prevPosition = 0;
        int[] posArray = new int[positionCount];
        for (int i = 0; i < posArray.length; i++)
        {
            // Deltas 3, 2, 5 give the positions 3, 5 and 10.
            posArray[i] = _readVariableLengthInteger(dis) + prevPosition; // positions are stored as deltas
            prevPosition = posArray[i];
        }
        return posArray;
    }
    
    /**
     * Wraps a stream and keeps track of the read position, so that it
     * can be skipped forward to absolute offsets in the index file.
     */
    private class InputStreamWrapper
    {
        private InputStream _inStream = null;
        /**
         * Must be updated on every read, since skipToOffset computes a relative skip from it.
         */
        private long _pos = 0;
        
        public InputStreamWrapper(InputStream inStream)
        {
            _inStream = inStream;
            _pos = 0;
        }

        /**
         * Big-endian: bytes 00 00 01 2C give 300.
         */
        public long readUb4() throws IOException
        {
            long value = 0;
            value = ((long)readUb1()) << 24; // highest
            value |= ((long)readUb1()) << 16;
            value |= ((long)readUb1()) << 8;
            value |= (long)readUb1(); // lowest
            return value;
        }
        public int readUb2() throws IOException
        {
            int value = readUb1() << 8; // high order 8 bits
            value |= readUb1(); // next lowest 8 bits
            return value;
        }
        public int readUb1() throws IOException
        {
            int ubOne = _inStream.read();
            if (ubOne < 0) ubOne += 256;
            _pos++;
            return ubOne;
        }
        
        public byte readRawByte() throws IOException
        {
            byte[] buff = new byte[1];
            _inStream.read(buff, 0, 1);
            _pos++;
            return buff[0];
        }
        
        public void skipToOffset(long steeringPos) throws IOException
        {
            // An offset behind the current position gives a non-positive count, and nothing is
            // skipped.
            long skipCount = steeringPos - _pos;
            while (skipCount > 0)
            {
                long bytesSkipped = _inStream.skip(skipCount);
                if (bytesSkipped == -1)
                {
                    // indicates EOF
                    throw new IOException("IndexFileQueryHandler attempting to skip past end of file: " + _url);
                }
                skipCount -= bytesSkipped;
                _pos += bytesSkipped;
            }
        }
        public String readLine() throws IOException
        {
            int stringSize = 40;
            StringBuffer buff = new StringBuffer(stringSize);
            int nextByte;
            // stop at the end of the line or of the stream
            while ((nextByte = _inStream.read()) != -1 && (char)nextByte != '\n')
            {
                if (buff.length() == stringSize) 
                {
                    stringSize += 40;
                    buff.ensureCapacity(stringSize);
                }
                buff.append((char)nextByte);
                _pos++;
            }
            // Counts the newline that ended the line.
            _pos++;
            return buff.toString();
        }
        public void read(byte[] ref, int off, int size) throws IOException
        {
            long totalBytesRead = 0;
            int readCount = 0;
            // Loops because InputStream.read may return fewer bytes than asked for; reaching the
            // end of the stream fails the read.
            while (totalBytesRead != size)
            {   
                readCount = _inStream.read(ref, off+(int)totalBytesRead, ((int)(size-totalBytesRead)));
                if (readCount == -1)
                {
                    throw new IOException();
                }
                totalBytesRead += readCount;
                _pos += readCount;
            }
        }
        public long getPosition() { return _pos; }
    }

    /**
     * Storage for the words of one query, and the words of the exact
     * phrase if it is an exact phrase query
     */
    private class StringQuery
    {
        /**
         * The TreeSet keeps the words sorted and unique, the order _findMatchingIndexWords relies
         * on. The exact phrase list keeps word order and repeats.
         */
        private TreeSet<String> _sortedUniqueWords = new TreeSet<String>();
        private ArrayList<String> _exactPhrase = null;
        private boolean _isWildcardQuery = false;
        
        public StringQuery(boolean isExactPhraseQuery)
        {
            if (isExactPhraseQuery) _exactPhrase = new ArrayList<String>();
        }
        
        public Set<String> getSortedUniqueWords()
        {
            return _sortedUniqueWords;
        }
        
        public String[] getSortedUniqueWordsAsArray()
        {
            return _sortedUniqueWords.toArray(new String[0]);
        }

        public List<String> getExactPhraseWords() 
        {
            return _exactPhrase;
        }
        public String[] getExactPhraseWordsAsArray()
        {
            return _exactPhrase.toArray(new String[0]);
        }
        
        public boolean isExactPhraseQuery()
        {
            return _exactPhrase != null;
        }
        
        public boolean isWildcardQuery()
        {
            return _isWildcardQuery;
        }
        
        /**
         * Adds words to this StringQuery instance.
         * @param word This should already be lowercase'd if needed
         */
        public void addWord(String word)
        {
            // at most 127 search words are used
            if (_sortedUniqueWords.size() == 127) 
                return;
            
            int wildcardCharIndex = word.indexOf('*');
            if (_exactPhrase != null)
            {
                // wildcards are not supported in exact phrases
                if (wildcardCharIndex != -1) 
                {
                    // Only the first '*' is removed: "ab*c" becomes "abc".
                    word = word.substring(0, wildcardCharIndex) + word.substring(wildcardCharIndex+1);
                }
                
                _exactPhrase.add(word);
            }
            else if (wildcardCharIndex != -1)
            {
                _isWildcardQuery = true;
            }
            // Exact phrase words also go into the sorted set, which is what gets looked up in the
            // index.
            _sortedUniqueWords.add(word);
        }
        
        public void addWords(Collection<String> words)
        {
            if (words != null)
            {
                Iterator<String> itr = words.iterator();
                while (itr.hasNext()) addWord(itr.next());
            }
        }
        
        /**
         * Example: "error", "error*" and "errors" reduce to "error*", since the wildcard word
         * matches both other words.
         */
        public void removeWildcardRedundancies()
        {
            if (_exactPhrase != null)
                return;
            boolean foundRedundancy = false;
            String[] working_set = _sortedUniqueWords.toArray(new String[0]);
            for (int wordSetIndex = 0; wordSetIndex < working_set.length; wordSetIndex++)
            {
                String currentWord = working_set[wordSetIndex];
                if (currentWord == null) continue;
                int wildcardCharIndex = currentWord.indexOf('*');
                if (wildcardCharIndex != -1)
                {
                    String beginPortion = currentWord.substring(0, wildcardCharIndex);
                    String endPortion = currentWord.substring(wildcardCharIndex+1);
                    // for example "error" is covered by "error*"
                    if (endPortion.length() == 0)
                    {
                        if (wordSetIndex-1 >= 0)
                        {
                            if (beginPortion.equals(working_set[wordSetIndex-1]))
                            {
                                working_set[wordSetIndex-1] = null;
                                foundRedundancy = true;
                            }
                        }
                    }
                    // remove the following words matched by the wildcard word
                    for (int i = wordSetIndex+1; i < working_set.length; i++) 
                    {
                        if (working_set[i] == null) continue;
                        // The scan stops at the first following word that does not share the
                        // prefix.
                        if (!working_set[i].startsWith(beginPortion)) break;
                        // The suffix must lie after the prefix, so the two parts of the wildcard
                        // word never overlap in the matched word.
                        if (working_set[i].endsWith(endPortion) &&  working_set[i].lastIndexOf(endPortion) >= beginPortion.length())
                        { 
                            foundRedundancy = true;
                            working_set[i] = null;
                        }
                    }
                }
            }

            // Build a new set.
            if (foundRedundancy == false) return;
            _sortedUniqueWords.clear();
            for (String nextWord : working_set)
            {
                if (nextWord != null) _sortedUniqueWords.add(nextWord);
            }
        }

        }
    
    /**
     * An offset in the index file paired with the index of the search
     * word that matched the index word at that offset.
     */
    private class IndexWord
    {
        public long offset;
        public byte searchWordIndex;
        public IndexWord(long offsetInFile, byte searchWord)
        {
            offset = offsetInFile;
            searchWordIndex = searchWord;
        }
    }

    // QuickSort algorithm, sorting by descending hit number.
    private static void _quickSort(List list, int lo0, int hi0)
    {
        int i;
        int j;
        int pivot;

        /* Do Partition... */
        if (hi0 > lo0)
        {
            /*
             * Partition around the last value... 
             */
            pivot = ((ResultObject)list.get(hi0)).getHitNumber();
            i = lo0-1;
            j = hi0;
            
            while (true)
            {
                i++;
                while( ((ResultObject)list.get(i)).getHitNumber() > pivot) i++;
                j--;
                while ( ((ResultObject)list.get(j)).getHitNumber() < pivot && j>0) j--;

                if (i>=j) break;

                _swapObject(list, i, j);
            }
            _swapObject(list, i, hi0);

            /* Recurse on both partitions to sort */
            _quickSort(list, lo0, i-1);
            _quickSort(list, i+1, hi0);
        }
    }
    
    private static void _swapObject(List list, int indexA, int indexB)
    {
        ResultObject tmp = (ResultObject)list.get(indexA);
        list.set(indexA, list.get(indexB));
        list.set(indexB, tmp);
    }
    
    /**
     * ResultObjectMap maps file numbers to search results and can be
     * iterated over the results.
     */
    private interface ResultObjectMap extends Iterable<ResultObject>
    {
        public ResultObject get(int entryId);
        public void put(ResultObject result);
        public boolean isEmpty();
        public int size();
        public ArrayList<ResultObject> toList();
        public Iterator<ResultObject> iterator();
    }
    
    /**
     * This class represents an empty map, which provides an elegant method
     * for shortcutting out.
     */
    private class ResultObjectEmptyMap implements ResultObjectMap
    {
        public ResultObject get(int entryId) { return null; }
        /**
         * Ignoring put keeps the shared empty map empty.
         */
        public void put(ResultObject result) {} // NOOP
        public boolean isEmpty() { return true; }
        public int size() { return 0; }
        public ArrayList<ResultObject> toList() { return (ArrayList<ResultObject>)Collections.EMPTY_LIST; }
        public Iterator<ResultObject> iterator() { return Collections.EMPTY_LIST.iterator(); }
    }

    /**
     * ResultObjectTreeMap keeps the results sorted by their file number
     *
     */
    private class ResultObjectTreeMap implements ResultObjectMap
    {
        private TreeMap<Integer, ResultObject> _map;
        
        public ResultObjectTreeMap()
        {
            _map = new TreeMap<Integer, ResultObject>();
        }
        public ResultObject get(int entryId)
        {
            return _map.get(entryId);
        }
        public void put(ResultObject result)
        {
            _map.put(result.fileno, result);
        }
        public boolean isEmpty()
        {
            return _map.isEmpty();
        }
        public int size()
        {
            return _map.size();
        }
        public ArrayList<ResultObject> toList()
        {
            if (_map.isEmpty()) return (ArrayList<ResultObject>)Collections.EMPTY_LIST;
            return new ArrayList<ResultObject>(_map.values());
        }
        public Iterator<ResultObject> iterator() 
        { 
            return _map.values().iterator(); 
        }
    }
    
    
    /**
     * ResultObjectLinkedHashMap keeps the results in insertion order,
     * with a list of results per file number.
     */
    private class ResultObjectLinkedHashMap implements ResultObjectMap
    {
        private LinkedHashMap<Integer, List<ResultObject>> _map;
        /**
         * Counts results across all lists; it is kept up to date by put and by the iterator's
         * remove.
         */
        private int _size;
        public ResultObjectLinkedHashMap()
        {
            _size = 0;
            _map = new LinkedHashMap<Integer, List<ResultObject>>(32);
        }
        public ResultObject get(int fileIndex)
        {
            List<ResultObject> list = _map.get(fileIndex);
            if (list == null) return null;
            
            for (ResultObject next : list)
            {
                // All entries in a list share the file number, so the first one is returned.
                if (next.fileno == fileIndex) return next;
            }
            return null;
        }
        public void put(ResultObject result)
        {
            List<ResultObject> list = _map.get(result.fileno);
            if (list == null) 
            {
                list = new LinkedList<ResultObject>();
                _map.put(result.fileno, list);
            }
            list.add(result);
            _size++;
        }
        public boolean isEmpty()
        {
            return _map.isEmpty();
        }
        public int size()
        {
            return _size;
        }
        public ArrayList<ResultObject> toList()
        {
            if (_map.isEmpty()) return (ArrayList<ResultObject>)Collections.EMPTY_LIST;
            ArrayList<ResultObject> list = new ArrayList<ResultObject>(_size);
            Iterator<List<ResultObject>> listItr = _map.values().iterator();
            while (listItr.hasNext()) list.addAll(listItr.next());
            return list;
        }
        public Iterator<ResultObject> iterator() 
        { 
            return new LinkedHashMapIterator(_map);
        }
        
        private class LinkedHashMapIterator implements Iterator<ResultObject>
        {
            public LinkedHashMapIterator(LinkedHashMap<Integer, List<ResultObject>> map)
            {
                _mapIter = map.values().iterator();
            }
            private Iterator<List<ResultObject>> _mapIter;
            private Iterator<ResultObject>       _listIter;
            private List<ResultObject>           _list;
            private boolean _needNextList = true;
            
            public boolean hasNext()
            {
                if (_needNextList) _getNextList();
                return _listIter != null;
            }
            public ResultObject next()
            {
                if (_needNextList) _getNextList();
                ResultObject result = _listIter.next();
                if (!_listIter.hasNext()) _needNextList = true;
                return result;
            }
            public void remove()
            {
                _listIter.remove();
                _size--;
                // Dropping an emptied list means no empty list stays in the map. hasNext and
                // isEmpty rely on that.
                if (_list.isEmpty()) _mapIter.remove();
            }
            private void _getNextList()
            {
                if (_mapIter.hasNext())
                {
                    _list = _mapIter.next();
                    _listIter = _list.iterator();
                }
                else
                    _listIter = null;
                _needNextList = false;
            }
         }
    }
    
    /**
     * A new, empty map of the handler's default container type.
     */
    private ResultObjectMap _createResultObjectMap()
    {
        if (_defaultContainerType == ResultObjectContainerType.TREE_MAP)
            return new ResultObjectTreeMap();
        return new ResultObjectLinkedHashMap();
    }

    /**
     * This represents an enumeration of the different supported types of 
     * data structures use to keep and manipulate search results.
     */
    private static enum ResultObjectContainerType
    {
        TREE_MAP,
        LINKED_HASH_MAP,
        INVALID_TYPE
    }
    
    /**
     * An instance of this class is created for each hit document,
     * and is used to calculate the relevancy 'score' by adding the file frequencies
     * for each search word.
     */
    private class ResultObject implements QueryResult
    {
        public int fileno = -1;
        public String urlName = null;
        public String label = null;
        
        /**
         * This is mainly used to determine if we should discard this result.  
         * This is used in the _filterResults(ResultObjectMap) method.
         */
        public boolean useful = true;
        
        public View view = null;
        
        private int _hitNumber = 0;

        private LinkedHashMap<String, List<int[]>> _wordToPositionData = null;
        
        private int _totalPositionCount = 0;
        
        public ResultObject()
        {
        }

        /**
         * From QueryResult interface.
         */
        public Topic getResultTopic() 
        {
            SimpleURLTarget target = new SimpleURLTarget(view, this.urlName);
            return new SimpleTopic(this.label, target);
        }
                
        public int getResultScore() { return _hitNumber; }
        
        public String getResultSource() { return _sourceIdentifier; }
        
        public int getHitNumber() { return _hitNumber; }
        
        public void setHitNumber(int hitNumber) { _hitNumber = hitNumber; }
        
        public LinkedHashMap<String, List<int[]>> getPositionDataMap() { return _wordToPositionData; }

        public int getTotalPositionCount() { return _totalPositionCount; }
        
        
        /**
         * Adds position data for the given word.  The position data is expected to 
         * represent the word locations in the document represented by this ResultObject
         * @param word
         * @param positions
         */
        public void addPositionData(String word, int[] positions)
        {
            if (_wordToPositionData == null)
            {
                _wordToPositionData = new LinkedHashMap<String, List<int[]>>(5);
            }
            
            if (positions == null)
            {
                // A null array records the word as found without positions; _getResults counts
                // such keys.
                _wordToPositionData.put(word, null);
            }
            else
            {
                List<int[]> existingList = _wordToPositionData.get(word);
                if (existingList == null)
                {
                    existingList = new ArrayList<int[]>(1);
                    _wordToPositionData.put(word, existingList);
                }
                // The total across all words sizes the arrays built in the scoring methods.
                _totalPositionCount += positions.length;
                existingList.add(positions);
            }
        }
        
        public void addPositionData(LinkedHashMap<String, List<int[]>> linkedHashMap)
        {
            if (linkedHashMap == null) return;
            Iterator itrWords = linkedHashMap.keySet().iterator();
            String word;
            Iterator<int[]> itr;
            while (itrWords.hasNext())
            {
                word = (String)itrWords.next();
                List<int[]> positionLists = linkedHashMap.get(word);
                // words without position data are stored with a null list
                if (positionLists == null)
                {
                    addPositionData(word, null);
                    continue;
                }
                itr = positionLists.iterator();
                while (itr.hasNext())
                {
                    addPositionData(word, itr.next());
                }
            }
        }
    }
    
    /**
     * Thrown when the search is interrupted.
     */
    private class SearchInterruptedError extends Error
    {
        public SearchInterruptedError(String message)
        {
            super(message);
        }
    }

    static final String INDEX_VERSION = "OIN-INDEX-VERSION";
    static final String CHARACTER_SET = "CHARACTER-SET";
    static final String PRODUCT_TITLE = "PRODUCT-TITLE";
    static final String CASESENSITIVE = "CASESENSITIVE"; // specifies the case of the keyword entries in the idx file
    static final String TITLES = "TITLES";
    static final String BLOCK_SIZE = "BLOCK-SIZE";
    static final String SCORES = "SCORES"; // either TRUE or FALSE
    
    // 2.1 of the index has position data
    static final String POSITIONS = "POSITIONS";  
    static final String ROOT_PATH = "ROOTPATH";
    
    // used by TITLES, CASESENSITIVE, SCORES and POSITIONS
    static final String TRUE = "TRUE";
    
    private URL _url;
    private View _view; 
    
    private char[] _alphabet;
    private long[] _alphaOffsets;
    private long _eowOffset;
    private long _fsOffset;
    private String _productTitle;
    private int _version;
    private String _encoding;
    private boolean _fileCase;
    private boolean _scoreAvailable;
    private boolean _positionsAvailable;
    private boolean _titlesAvailable;
    private String _rootPath;
    private String _sourceIdentifier;
    
    private ResultObjectContainerType _defaultContainerType = ResultObjectContainerType.LINKED_HASH_MAP;
    
    private boolean _needToParseHeader = true;
    
    private final ResultObjectMap _emptyResultObjectMap = new ResultObjectEmptyMap();
    
    // two versions exist within version 1, one which doesn't have the scores: 
    // section in the header
    private static final int VERSION_10 = 10;    
    private static final int VERSION_11 = 11;
    private static final int VERSION_20 = 20;
    private static final int VERSION_21 = 21; // contains position data
    
    private static final int OFFSET_BYTE_COUNT = 4;
    
    // maximum length of a string read with a one byte length
    static final int MAX_STRING_LENGTH = 255;
    /**
     * A file index of 0xffff ends a postings list, so usable file indices run from 0 to 65534.
     */
    static final int END_OF_GROUP = 0xffff;
    
    private boolean _stopSearch = false;    
    
    static final int MAX_SECONDS_BYTE_COUNT_FOR_INT = 5;
    /**
     * 0x80 as a byte marks a following byte in a variable length integer; DROP_BYTE_HIGH_BIT
     * (0x7F) keeps the seven data bits.
     */
    static final byte KEEP_BYTE_HIGH_BIT = (byte)(1 << 7);
    static final byte DROP_BYTE_HIGH_BIT = (byte)(~KEEP_BYTE_HIGH_BIT);
}
