package oracle.ewt.lwAWT.lwText;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Shape;
import java.util.Locale;
import java.util.Vector;

import oracle.ewt.LookAndFeel;
import oracle.ewt.graphics.FontUtils;
import oracle.ewt.graphics.GraphicUtils;
import oracle.ewt.lwAWT.lwText.displayFilter.DisplayStringFilter;
import oracle.ewt.lwAWT.lwText.displayFilter.Range;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WrapInfo;
import oracle.ewt.util.BIDIText;
import oracle.ewt.util.LocaleUtils;
import oracle.ewt.util.StringUtils;

/**
 * A block of text that will fit in the available width. Stores the paragraph text and information about the positions of
 * rows.
*/
class Paragraph implements WrapInfo {

  // Contains the entire set of text for the present paragraph.
  private StringBuffer _text;
  // Array containing the start positions for each row.
  // The start position of _rowStarts[rowIndex + 1] contains the end position of rowIndex.
  // It is null when the whole text fits in a single row.
  private int[] _rowStarts;
  // Once _wrapTextIfNecessary() has been called, this variable will contain the total row count.
  private int _rowCount;
  // The area's wrap valid count when we last wrapped text.  Used to see if we need to wrap text again.
  private int _wrapValidCount;
  // The area that contains the paragraph.
  private LWTextArea _area;
  // Contains the row from which the wrapping has to be redone.  Instead of re-wrapping the paragraph from the
  // beginning, we can rewrap only from this row on.
  // If it's -1, the wrapping has been validated.
  private int _firstValidRow;


  /**
   * Creates an array of paragraphs based on the source text, one paragraph per line. Each paragraph keeps its
   * terminating newline.
   * @param area the text area that contains the paragraphs
   * @param text the source text
   * @param singleLine if true, an empty paragraph is appended when the text ends with a newline
   * @return the paragraphs
   */
  public static Paragraph[] createParagraphs(LWTextArea area, String text, boolean singleLine) {
    int textLength = text.length();
    // Empty text still yields one empty paragraph. This also keeps _endsWithNewline from reading
    // index -1.
    if (textLength == 0) {
      return new Paragraph[] {new Paragraph(area)};
    }
    int start = 0;
    int end = 0;
    Vector v = new Vector();

    // The loop stops when a newline is the last character, so "a\n" yields one paragraph. The
    // empty paragraph after it is added below only when singleLine is true.
    do {
      // Each paragraph keeps its own '\n'; "a\nb" gives "a\n" and "b".
      end = text.indexOf('\n', start);

      if (end < 0) {
        end = textLength;
      } else {
        // advance past the newline
        end++;
      }

      v.addElement(new Paragraph(area, text.substring(start, end)));
      start = end;
    } while (end < textLength);

    if (singleLine) {
      // If the text ends with \n, an empty paragraph follows it
      if (((Paragraph)v.lastElement())._endsWithNewline()) {
        v.addElement(new Paragraph(area));
      }
    }

    int size = v.size();
    Paragraph retArray[] = new Paragraph[size];
    for (int i = 0; i < size; i++) {
      retArray[i] = (Paragraph)v.elementAt(i);
    }

    return retArray;
  }

  /**
   * Constructs a new Paragraph object.
   */
  public Paragraph(LWTextArea area) {
    this(area, "");
  }

  /**
   * Constructs a new Paragraph object containing the input text.
   */
  public Paragraph(LWTextArea area, String text) {
    // Fields start at 0, so _firstValidRow 0 marks the wrapping invalid until the first row query
    // wraps the text.
    _area = area;
    _text = new StringBuffer(text);
  }

  /**
   * Returns the number of characters in the text.
   * @return the actual number of characters in text
   */
  public int getTextLength() {
    return _text.length();
  }

  /**
   * Returns the paragraph's text.
   * @return a string containing the paragraph's text
   */
  public String getText() {
    return _text.toString();
  }

  /**
   * Returns a string containing a substring of the paragraph's text.
   * @param start an int specifying the beginning index
   * @param end an int specifying the ending index
   * @return a substring of the paragraph's text
   */
  public String getText(int start, int end) {
    String text = getText();
    // An end past the text is clamped to its length.
    if (end > text.length()) {
      return text.substring(start);
    }
    return text.substring(start, end);
  }

  /**
   * Returns how many pixels a specific row is horizontally offset from the left margin of the canvas.
   * @param rowIndex an int specifying the row to be examined
   * @return an int specifying the row's offset in pixels from the canvas's left margin
   */
  int _getRowAlignmentOffset(int rowIndex) {
    // no offset for alignment 1
    if ( _area.getActualAlignment() == 1 ) {
      return 0;
    }
    // The offset is measured on the visual string, so with BIDI the row is converted first.
    String row = this._getDisplayString(rowIndex);

    if (_area._isBIDIEnabled()) {
      DisplayStringFilter bidiFilter = _area._getBIDIFilter();
      row = bidiFilter.convertString(row);
    }

    return _getRowAlignmentOffset( row );
  }

  // Note: row should be the visual string
  private int _getRowAlignmentOffset(String row) {
    int alignment = _area.getActualAlignment();

    if (alignment == 1) {
      return 0;
    }

    // Free space is the wrap width minus the visual row width minus 1, never negative. With wrap
    // width 200 and a row 120 wide it is 79, or 39 when halved for alignment 3. Every alignment
    // other than 1 and 3 uses the full amount.
    int font_Width = getWrapWidth() - getFontMetrics().stringWidth(row) - 1;
    if ( font_Width < 0 )
      font_Width = 0;
    if (alignment == 3) {
      // center the row in the free space
      font_Width >>= 1;
    }
    return font_Width;
  }

  /**
   * Paints a row of text. Does not include the selection or the insertion point.
   * @param g Graphics object used to paint text
   * @param x start position x-coordinate
   * @param y y-coordinate (baseline of font)
   * @param alignmentOffset offset of text row from left side of canvas
   * @param rowString text row to draw
   * @param isNewLine whether the row is terminated by a newline
   */
  private void _paintRow(Graphics g, int x, int y, int alignmentOffset, String rowString, boolean isNewLine) {
    String displayString;
    boolean rightToLeft = StringUtils.containsRightToLeft(rowString);
    int tabWidth = -1;
    FontMetrics fontMetrics = null;

    boolean rol;

    // a leading left-to-right override is kept on every fragment
    if (rowString.length() > 0 && rowString.charAt(0) == '\u202d')
      rol = true;
    else
      rol = false;

    displayString = rowString;

    while (displayString.length() > 0) {
      tabWidth = displayString.indexOf('\t');

      if (tabWidth >= 0) {
        String leftFragment = displayString.substring(0, tabWidth);

        // The input method manager is told which text range is about to be drawn before each
        // fragment.
        _area.getInputMethodManager().makeRowString(_area.getGlobalPaintStart(), leftFragment.length());
        doDrawString(g, leftFragment, x + alignmentOffset, y);

        if (fontMetrics == null) {
          fontMetrics = getFontMetrics();
        }
        int width = fontMetrics.stringWidth(leftFragment);

        // The next tab stop is found from the fragment's end without alignmentOffset, which is
        // added only when drawing.
        x = (_area)._getNextTab(x + fontMetrics.stringWidth(leftFragment), rightToLeft);

        if ( rol )
          displayString = '\u202d' + displayString.substring(tabWidth+1);
        else
          displayString = displayString.substring(tabWidth+1);
        // The +1 counts the tab, which is consumed but never drawn.
        _area.setGlobalPaintStart(_area.getGlobalPaintStart() + leftFragment.length() + 1);
      } else { // no tab found
        // NOTE: displayString must not contain a terminating newline
        _area.getInputMethodManager().makeRowString(_area.getGlobalPaintStart(), displayString.length());

        doDrawString(g, displayString, x + alignmentOffset, y);
        // The display string excludes the row's '\n', so the global paint start skips it here to
        // stay in step with text indices.
        if (isNewLine) {
          _area.setGlobalPaintStart(_area.getGlobalPaintStart() + displayString.length() + 1);
        } else {
          _area.setGlobalPaintStart(_area.getGlobalPaintStart() + displayString.length());
        }
        break; // go to next row, done with this one
      }
    }
  }

  private void doDrawString(Graphics g, String drawString, int x, int y) {
    int offset = 0;

    // When the input method manager paints the text itself, the plain draw is skipped.
    if (_area.getInputMethodManager().paintText(g, x, y))
      return;
    else if ( offset == 0 ) {
      GraphicUtils.drawString(g, drawString, x, y);
      
      return;
    }
  }

  /**
   * Clips to and fills the background of one selected range of a row.
   * Note: This method is used when BIDI is enabled, with the converted row string.
   * @param g Graphics object used to paint text
   * @param fontMetrics the font metrics expected to be used in paint (Used for efficiency)
   * @param x start position x-coordinate
   * @param y start position y-coordinate (top)
   * @param alignmentOffset offset of text row from left side of canvas
   * @param rowString the row string. Must not contain a terminating newline
   * @param selectStart start column in rowString of the selected range
   * @param selectEnd end column in rowString of the selected range
   * @param rowHeight height of the row in pixels.
   */
  private void _paintRowSelectionRange(Graphics g, FontMetrics fontMetrics, int x, int y, int alignmentOffset, String rowString, int selectStart, int selectEnd, int rowHeight) {
    int xstart = x + fontMetrics.stringWidth(rowString.substring(0, selectStart));
    int widthCount = 0;

    String selectRangeString = rowString.substring(selectStart, selectEnd);

    boolean rightToLeft = StringUtils.containsRightToLeft(selectRangeString);

    int tab;

    while (selectRangeString.length() > 0) {
      tab = selectRangeString.indexOf('\t');

      if (tab < 0) {
        widthCount += fontMetrics.stringWidth(selectRangeString);

        break; // done with this range
      }

      // tab found
      String leftFragment = selectRangeString.substring(0, tab);
      int width = fontMetrics.stringWidth(leftFragment);
      // A tab extends the range to the next tab stop, found from the absolute x of the fragment
      // end, so widthCount is rebased on xstart.
      int nextTab = (_area)._getNextTab(xstart + widthCount + width , rightToLeft);
      widthCount = nextTab - xstart;

      selectRangeString = selectRangeString.substring(tab + 1);

    }
    // The clip is left in place so the caller's following row repaint only changes the selected
    // range. The caller restores the clip.
    g.clipRect(xstart + alignmentOffset, y, widthCount, rowHeight);
    g.fillRect(xstart + alignmentOffset, y, widthCount, rowHeight);
  }

  /**
   * Paints all or part of the paragraph.
   * @param g is the Graphics object used for painting the paragraph's text
   * @param x x-position to start painting the paragraph in pixels
   * @param y baseline of the first row to be painted
   * @param rowHeight height of the row in pixels.
   * @param firstRow the first row of the paragraph to be painted
   * @param lastRow the last row of the paragraph to be painted
   * @return y y-position representing the bottom of the paragraph the painting has reached
   */
  public int paintText(Graphics g, int x, int y, int rowHeight, int firstRow, int lastRow) {
    int end = Math.min(lastRow, this.getRowCount() - 1);

    boolean bidiEnabled = _area._isBIDIEnabled();
    DisplayStringFilter filter = null;

    if (bidiEnabled) {
      filter = _area._getBIDIFilter();
    }

    while (firstRow <= end) {
      int rowEnd = getRowEnd(firstRow);
      boolean isNewLine = rowEnd > 0 && this._text.charAt(rowEnd-1) == '\n';
      String rowString = this._getDisplayString(firstRow++);

      if (bidiEnabled) {
        rowString = filter.convertString(rowString);
      }

      _paintRow(g, x, y, this._getRowAlignmentOffset(rowString), rowString, isNewLine);
      y += rowHeight;
    }
    return y;
  }

  /**
   * Paints the selection highlight for all or part of the paragraph.
   * @param g is the Graphics object used for painting the paragraph's text
   * @param x x-position to start painting the paragraph in pixels
   * @param y top of the first row to be painted
   * @param rowHeight height of the row in pixels.
   * @param firstRow the first row of the paragraph to be painted
   * @param lastRow the last row of the paragraph to be painted
   * @param selectStart the column in the first row where the selection starts
   * @param selectEnd the column in the last row where the selection ends
   * @param textColor color used to draw text if selection is present on that line
   * @param selectionColor color used to paint the text selection
   * @return y y-position representing the bottom of the paragraph the painting has reached
   */
  public int paintSelectionRange(Graphics g, int x, int y, int rowHeight, int firstRow, int lastRow,
                                 int selectStart, int selectEnd, Color textColor, Color selectionColor) {
    int end = Math.min(lastRow, this.getRowCount() - 1);

    Color oldColor = g.getColor();

    FontMetrics fontMetrics = this.getFontMetrics();
    int baseline = fontMetrics.getAscent() + fontMetrics.getLeading();
    String rowString;

    int rightEdge;
    int xstart;
    int clipWidth;
    int rowEnd;

    boolean isNewLine;
    int selEnd, selStart;
    int width = this._area.getCanvasSize().width;

    while (firstRow <= end) {
      rowString = this._getDisplayString(firstRow);
      selEnd = rowString.length();

      // selectEnd limits only the last row; earlier rows are selected to their display end.
      if (firstRow == end && selectEnd < selEnd) {
        selEnd = selectEnd;
      }
      selStart = selectStart;

      xstart = x;

      // With BIDI a start at or past the end is pulled back one column, so a one-column range is
      // still painted.
      if (this._area._isBIDIEnabled() && selStart != 0 && selStart >= selEnd) {
        selStart = selEnd - 1;
      }

      if (selStart > 0) {
        xstart += fontMetrics.stringWidth(rowString.substring(0, selStart));
      }

      // check if we need to paint to the end of line.
      boolean selectToEnd = (selEnd != selectEnd || firstRow != end);
      if (selectToEnd) {
        rightEdge = width;
      } else {
        // +1 lets the selection box extend 1 pixel past the last selected char
        rightEdge = x + fontMetrics.stringWidth(rowString.substring(0, selEnd)) + 1;
      }
      rowEnd = this.getRowEnd(firstRow);
      isNewLine = rowEnd > 0 && this._text.charAt(rowEnd-1) == '\n';

      if (!this._area._isBIDIEnabled()) {
        if (selectToEnd || selStart != selEnd) {
          clipWidth = rightEdge - xstart;
          int offset = this._getRowAlignmentOffset(rowString);

          g.setColor(selectionColor);

          // A selection from column 0 also covers the alignment gap before the text. Otherwise the
          // box is shifted by the offset.
          if (selStart == 0) {
            g.fillRect(xstart, y, clipWidth + offset, rowHeight);
          } else {
            g.fillRect(xstart + offset, y, clipWidth, rowHeight);
          }

          g.setColor(textColor);
          // Only the selected part is redrawn in textColor, starting at xstart.
          this._paintRow(g, xstart, y + baseline, offset, rowString.substring(selStart, selEnd), isNewLine);
        }

      } else {
        DisplayStringFilter filter = this._area._getBIDIFilter();

        // A row selected from its start through its end is filled from x to the canvas width in
        // one step.
        if (selectToEnd && selStart <= 0) {
          String convertedString = filter.convertString(rowString);
          int offset = this._getRowAlignmentOffset(convertedString);

          g.setColor(selectionColor);
          g.fillRect(x, y, rightEdge, rowHeight);
          g.setColor(textColor);
          this._paintRow(g, xstart, y + baseline, offset, convertedString, isNewLine);

        } else if (selStart != selEnd) {
          // A logical range can split into several visual pieces. Each piece is clipped and
          // filled, then the whole row is redrawn inside it.
          Range ranges[] = filter.getDisplaySelectionRanges(rowString, selStart, selEnd);
          String convertedString = filter.convertString(rowString);

          Shape clip = g.getClip();

          for (int i = 0; i < ranges.length; i++) {
            int offset = this._getRowAlignmentOffset(convertedString);

            g.setColor(selectionColor);
            _paintRowSelectionRange(g, fontMetrics, x, y, offset, convertedString, ranges[i].start, ranges[i].end, rowHeight);
            g.setColor(textColor);
            _paintRow(g, x, y + baseline, offset, convertedString, isNewLine);
            // Restores the clip set by _paintRowSelectionRange before the next range.
            g.setClip(clip);
          }
        }
      }
      // selectStart applies only to the first painted row; later rows are selected from column 0.
      selectStart = 0;
      firstRow++;
      y += rowHeight;
    }

    g.setColor(oldColor);

    return y;
  }

  /**
   * Paints the insertion point (caret).
   * @param g is the Graphics object used for painting the paragraph's text
   * @param x x-position of the left edge of the row
   * @param y top of the row that contains the insertion point
   * @param row the row index value of the insertion point
   * @param column the column index value of the insertion point
   */
  public void paintInsertionPoint(Graphics g, int x, int y, int row, int column) {
    // Paint the insertion point.  Keep the X origin of the row so that the
    // text under the caret can be repainted in the highlight color.
    int xOrigin = x;
    int baseline;
    String rowString;

    FontMetrics fontMetrics = this.getFontMetrics();

    baseline = fontMetrics.getAscent() + fontMetrics.getLeading();

    rowString = this._getDisplayString(row);

    if (_area._isBIDIEnabled()) {
      DisplayStringFilter filter = _area._getBIDIFilter();
      // The column is converted before the row string, because the conversion works on the logical
      // row.
      column = filter.valueIndexToDisplayIndex(rowString, column);
      rowString = filter.convertString(rowString);
    }

    String originalRowString = rowString;

    int offset = this._getRowAlignmentOffset(rowString);

    x += offset;

    // A column at or past the row end puts the caret after the whole row.
    if (column < rowString.length()) {
      rowString = rowString.substring(0, column);
    }

    x += fontMetrics.stringWidth(rowString);
    int charWidth=CursorUtils.getcaretWidth();
    g.fillRect(x,y,charWidth,fontMetrics.getHeight());

    Shape oldClip = g.getClip();
    Color oldColor = g.getColor();

    g.setClip(x, y, charWidth, fontMetrics.getHeight());

    g.setColor(this._area.getUIDefaults().getColor(LookAndFeel.TEXT_HIGHLIGHT_TEXT));
    int rowEnd = this.getRowEnd(row);
    // The full row is repainted from the row origin so tab stops match normal painting. The clip
    // limits the change to the glyph under the caret.
    this._paintRow(g, xOrigin, y + baseline, offset, originalRowString, rowEnd > 0 && this._text.charAt(rowEnd-1) == '\n');

    g.setClip(oldClip);
    g.setColor(oldColor);

  }

  /**
   * Removes data from the paragraph's text.
   * @param start the starting index of the text to remove
   * @param end the ending index of the text to remove
   * @return indicator of whether or not all of the paragraph's text has been removed
   */
  public boolean removeText(int start, int end) {

    if (start != end) {
      synchronized(this) {
        String str = getText();
        int length = str.length();
        // end is clamped to the text length. If the clamped range is empty, nothing changes and
        // false is returned.
        if (end > length) {
          end = length;
        }
        if (start == end) {
          return false;
        }

        StringBuffer buf = new StringBuffer(length - (end - start));
        if (start != 0) {
          buf.append(str.substring(0, start));
        }
        if (end != length) {
          buf.append(str.substring(end, length));
        }
        _text = buf;

        // Rows from the one containing start onward are marked for rewrapping.
        _invalidateFrom(start);

        return (buf.length() == 0);
      }
    }
    return false;
  }

  /**
   * Inserts data into the paragraph's text.
   * @param str the text to be inserted
   * @param index the starting index of where the input text is to be inserted
   */
  public void insertText(String str, int index) {
    if (str.length() > 0) {
      synchronized(this) {
        // An index at or past the end appends.
        if (index >= _text.length()) {
          _text.append(str);
        } else {
          _text.insert(index,str);
        }
        _invalidateFrom(index);
      }
    }
  }

  /**
   * Returns how many rows the paragraph's text takes up.
   * @return an int representing the number of rows
   */
  public int getRowCount() {
    _wrapTextIfNecessary();
    return _rowCount;
  }

  /**
   * Returns the starting index of the paragraph's displayable text.
   * @param rowIndex an int specifying the row
   * @return the index representing the beginning of the displayable text
   */
  public synchronized int getRowStart(int rowIndex) {
    // Row 0 always starts at 0, answered without wrapping.
    if (rowIndex == 0) {
      return 0;
    }
    return _getRowStarts()[rowIndex];
  }

  /**
   * Returns the ending index of the paragraph's displayable text.
   * @param rowIndex an int specifying the row
   * @return the index representing the end of the displayable text
   */
  public synchronized int getRowEnd(int rowIndex) {
    int[] rowStarts = _getRowStarts();
    // Null row starts mean one row covering the whole text, its newline included.
    if (rowStarts == null) {
      return getTextLength();
    }
    return rowStarts[rowIndex + 1];
  }

  /**
   * Converts the input index value to a column and row.
   * @param index an int representing the value to be converted
   * @return a Point object containing the column as x and the row as y
   */
  public Point indexToRowAndColumn(int index) {
    int row = _indexToRow(index);
    return new Point(index - getRowStart(row), // column
                     row); // row
  }

  /**
   * Returns how many pixels the text occupies for a given paragraph and row number.
   * @param fontMetrics A font's line metrics
   * @param rowNumber the row to measure in
   * @param charNumber is the character number to measure to
   * @return an int representing the number of pixels
   */
  public int measureWidth(FontMetrics fontMetrics, int rowNumber, int charNumber) {
    int start = getRowStart(rowNumber);
    int end = start + charNumber;
    if (this._area._isBIDIEnabled() && end != 0 && end >= getTextLength()) {
      end = getTextLength() - 1;
    }
    String text;

    text = getText().substring(start, end);
    // With BIDI the width is that of the visual prefix ending at charNumber's display position,
    // not of the logical substring.
    if (this._area._isBIDIEnabled()) {
      String row = this._getDisplayString(rowNumber);
      DisplayStringFilter filter = this._area._getBIDIFilter();
      int index = filter.valueIndexToDisplayIndex(row, charNumber);
      text = filter.convertString(row).substring(0,index);
    }
    return fontMetrics.stringWidth(text);
  }

  /**
   * Finds the index of the character located at the given pixel location.
   * @param fontMetrics the font's metrics.
   * @param pixel the x-position of a location on the canvas
   * @param rowNumber the row value where the character is.
   * @return the character index of the character at the x-y position
   */
  public int pixelToIndex(FontMetrics fontMetrics, int pixel, int rowNumber) {

    if (_text == null) {
      return 0;
    }

    // A row past the last one maps to the end of the paragraph.
    if (rowNumber >= this.getRowCount()) {
      return _text.length();
    }
    int start = this.getRowStart(rowNumber);
    int textLength;
    char[] dataRow;

    if (pixel <= 0) {
      return start;
    }
    int end = this.getRowEnd(rowNumber);

    if (start == end) {
      return start;
    }
    dataRow = new char[end - start];
    _text.getChars(start, end, dataRow, 0);

    textLength = end - start;
    if (dataRow[textLength - 1] == '\n') {
      // leave the terminating newline out of the row
      textLength--;
    }
    String rowString = new String(dataRow, 0, textLength);

    if (this._area._isBIDIEnabled()) {
      DisplayStringFilter filter = this._area._getBIDIFilter();
      String convertedRow = filter.convertString(rowString);
      dataRow = convertedRow.toCharArray();
      textLength = dataRow.length;

      // The pixel is made relative to the aligned start of the visual row.
      pixel -= this._getRowAlignmentOffset( convertedRow );
      // Lookup the correct start value via a bidi filter.
      if (pixel <= 0) {
        int offset = filter.displayIndexToValueIndex(rowString, -1);
        return start + offset;
      }
    } else {
      pixel -= this._getRowAlignmentOffset(rowString);

      if (pixel <= 0) {
        return start;
      }
    }

    // estimate the column, then walk forward or backward to the exact one
    int count = pixel / FontUtils.getAverageWidth(fontMetrics);

    // The clamps keep dataRow[count] in range. For example, pixel 50 with average width 7 gives 7,
    // which is cut to 4 on a 5-character row.
    if (count >= textLength) {
      count = textLength - 1;
    }
    if (count < 0) {
      count = 0;
    }

    char c;

    int measure = fontMetrics.charsWidth(dataRow, 0, count);

    if (measure < pixel) {
      for (; count < textLength; count++) {
        c = dataRow[count];
        int charMeasure;

        if (c == '\t') {
          // A tab is measured by how much it widens the prefix, not by charWidth.
          charMeasure = fontMetrics.charsWidth(dataRow, 0, count + 1) - measure;
        } else {
          charMeasure = fontMetrics.charWidth(c);
        }
        measure += charMeasure;

        if (measure > pixel) {
          // pick the nearer side of the character
          if (!BIDIText.isRightToLeft(c)) {
            // For a left-to-right character, a click at or past its midpoint lands after it;
            // right-to-left characters use the opposite side. With width 8, pixel 54 and measure
            // 58, 54+4 >= 58 moves count forward.
            if (pixel + (charMeasure >> 1) >= measure) {
              count++;
            }
          } else {
            if (pixel + (charMeasure >> 1) < measure) {
              count--;
            }
          }
          break;
        }
      }
    } else {
      int charMeasure = 0;
      // Steps back until the prefix width is no longer past the pixel, or column 0 is reached.
      for (; measure > pixel && count > 0; measure -= charMeasure) {
        count--;
        c = dataRow[count];

        if (c == '\t') {
          charMeasure = measure - fontMetrics.charsWidth(dataRow, 0, count);
        } else {
          charMeasure = fontMetrics.charWidth(c);
        }
      }
      if (!BIDIText.isRightToLeft(dataRow[count])) {
        if (measure + (charMeasure >> 1) < pixel) {
          count++;
        }
      } else {
        if (measure + (charMeasure >> 1) >= pixel) {
          count--;
        }
      }
    }
    if (this._area._isBIDIEnabled()) {
      DisplayStringFilter filter = this._area._getBIDIFilter();
      // With BIDI the visual column is mapped back to a logical one before the row start is added.
      count = filter.displayIndexToValueIndex(rowString, count);
    }

    return count + start;
  }

  /**
   * Returns the Range object containing the index values of the word found at the input caret position.
   * @param caretPosition an int representing the position of the caret
   * @return a Range object containing the index values representing the word found
   */
  public Range findWord(int caretPosition) {
    // Word bounds are searched over the whole paragraph, so caretPosition is a paragraph index,
    // not a column.
    char[] text = getText().toCharArray();
    return new Range(LWCommonText.findWordStart(text, caretPosition), LWCommonText.findWordEnd(text, caretPosition));
  }


  // ----------------------------------------------------------------
  // WrapInfo Implementation
  // ----------------------------------------------------------------

  /**
   * Access the wrap width.
   */
  public int getWrapWidth() {
    return _area._getWrapWidth();
  }

  /**
   * Access the font metrics.
   */
  public FontMetrics getFontMetrics() {
    return _area._getFontMetrics();
  }

  public Locale getLocale() {
    return LocaleUtils.getDefaultableLocale(_area);
  }



  /**
   * Method called to break up the text in a paragraph. Records the end of the row.
   * @param text is the text to be wrapped
   * @param start start position within text
   * @param end end position within text
   * @return false if the whole text fits in a single row, true otherwise
   */
  public boolean addLine(String text, int start, int end) {

    // Every call adds a row, including the single-row case that returns false, so _rowCount is 1
    // after that case.
    int rows = ++_rowCount;

    int[] rowStarts = _rowStarts;
    // This shortcut applies only before any array exists. A later full rewrap keeps the old array
    // and records even a single row in it.
    if (rowStarts == null) {
      if (end == getTextLength()) {
        // The whole text fits in one row; leave _rowStarts set to null.
        return false;
      }
      _rowStarts = rowStarts = new int[2];
      rowStarts[0] = 0;
    }

    // Extend rowStarts if necessary
    if (rowStarts.length <= rows) {
      rowStarts = new int[rowStarts.length * 2];
      System.arraycopy(_rowStarts, 0, rowStarts, 0, rows);
      _rowStarts = rowStarts;
    }

    // During a partial rewrap the wrapper gets only the text from _rowStarts[_rowCount] on, so
    // start and end are relative to that substring. Adding the previous row start turns the row
    // length into a paragraph index. For example, a previous start of 40 and a row spanning 0..12
    // record 52.
    if (rows > 0) {
      // The row end is the previous row start plus the row length.
      end = rowStarts[rows - 1] + end - start;
    }

    rowStarts[rows] = end;

    return true;
  }


  // ----------------------------------------------------------------
  // Private methods
  // ----------------------------------------------------------------
  

  private synchronized void _wrapTextIfNecessary() {
    // Without font metrics nothing is wrapped and the previous row data is kept.
    if (!_isWrappingValid() && getFontMetrics() != null ) {

      TextWrapper wrapper = _area.getTextWrapper();
      String text = getText();

      if (text.length() > 0) {
        // Rewrap only the text from the first invalid row on
        int firstValidRow = _firstValidRow;

        // A full invalidation restarts the count. Otherwise rows before firstValidRow keep their
        // starts and addLine appends after them.
        if (firstValidRow <= 0) {
          _rowCount = 0;
        } else {
          _rowCount = firstValidRow;
          text = text.substring(_rowStarts[_rowCount]);
        }
        wrapper.wrapParagraph(this, text);
      } else {
        // Empty text is always exactly one row with no row starts.
        _rowStarts = null;
        _rowCount = 1;
      }
      _firstValidRow = -1;
      _wrapValidCount = _area._getWrapValidCount();
    }
  }

  /**
   * Invalidates the whole wrapping if the area's wrap valid count changed.
   *
   * @return true if the wrapping is still valid.
   */
  private boolean _isWrappingValid() {

    // A different wrap count on the area invalidates every row, and the paragraph is rewrapped
    // from row 0. This check writes _firstValidRow as a side effect.
    if (_wrapValidCount != _area._getWrapValidCount()) {
      _firstValidRow = 0;
    }
    return _firstValidRow < 0;
  }


  // True if this line ends with a newline
  private boolean _endsWithNewline() {
    // Precondition: the text is not empty.
    return _text.charAt(_text.length() - 1) == '\n';
  }

  public int getRowDisplayEnd(int rowIndex) {
    int rowEnd = getRowEnd(rowIndex);
    // Drops the trailing '\n' so a display range never includes it.
    if (rowEnd > 0 && _text.charAt(rowEnd - 1) == '\n') {
      rowEnd -= 1;
    }
    return rowEnd;
  }

  private String _getDisplayString(int rowIndex) {
    String text = this.getText();
    return text.substring(getRowStart(rowIndex), getRowDisplayEnd(rowIndex));
  }

  private int[] _getRowStarts() {
    _wrapTextIfNecessary();
    return _rowStarts;
  }

  private int _indexToRow(int index) {
    int rows = getRowCount();
    int[] rowStarts = _getRowStarts();
    if (rowStarts == null) {
      return 0;
    }
    // trivial linear search
    for (int i = 0; i < rows; i++) {
      // Picks the first row whose end is at or after index, so an index on a row boundary belongs
      // to the earlier row as its end column. With row starts {0,5,9}, index 5 gives row 0, column
      // 5.
      if (rowStarts[i + 1] >= index) {
        return i;
      }
    }
    // Reached only when index lies past the end of the last row.
    throw new IndexOutOfBoundsException();
  }

  private void _invalidateFrom(int index) {
    int[] rowStarts = _rowStarts;

    int firstValidRow = _firstValidRow;
    // With no pending invalidation the search starts from the last row. Otherwise it starts from
    // the row already pending, so the invalid point only moves toward row 0.
    if (firstValidRow < 0) {
      firstValidRow = _rowCount - 1;
    }
    // Walks back to the last row that starts before the edited index. Rows wholly before the edit
    // keep their starts, which the array, not yet updated for the edit, still gives correctly.
    for (; firstValidRow > 0; firstValidRow--) {
      if (rowStarts[firstValidRow] < index) {
        // also rewrap the row before, its wrapping may change
        firstValidRow--;
        break;
      }
    }
    _firstValidRow = firstValidRow;
  }
}
