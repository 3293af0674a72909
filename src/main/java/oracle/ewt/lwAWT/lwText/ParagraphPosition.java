package oracle.ewt.lwAWT.lwText;

/**
 * A position in the text of a text area, kept with where it lies: the
 * paragraph, the index within the whole text and within the paragraph, the
 * row within the whole text and within the paragraph, and the column within
 * the row.  The no-argument position is the start of the text.
 */
class ParagraphPosition implements TextPosition, Cloneable
{
  public ParagraphPosition()
  {
  }

  /**
   * The fields are taken as given; nothing checks that index is no more than globalIndex or row no
   * more than globalRow.
   */
  public ParagraphPosition(int paragraph, int globalIndex, int index,
                           int globalRow, int row, int column)
  {
    this.paragraph = paragraph;
    this.globalIndex = globalIndex;
    this.index = index;
    this.globalRow = globalRow;
    this.row = row;
    this.column = column;
  }

  public int getIndex()
  {
    return globalIndex;
  }

  /**
   * The index within the whole text of the start of the paragraph.
   */
  public int getParagraphStartIndex()
  {
    // The paragraph starts index characters before the position: global index 50 with paragraph
    // index 8 gives 42.
    return globalIndex - index;
  }

  /**
   * All fields are int, so the shallow copy of Object.clone is a full copy; the catch cannot run
   * since the class is Cloneable.
   */
  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      throw new InternalError(e.toString());
    }
  }

  public int paragraph;
  public int globalIndex;
  public int index;
  public int globalRow;
  public int row;
  public int column;
}
