package oracle.jbo.server;

import java.io.Serializable;

/**
 * The attribute values of a row, by index, each either populated (possibly with null) or not.
 */
public class SparseArray implements Serializable
{
  /**
   * Value per index; it stays null whenever the index is not populated.
   */
  private final Object[] mValues;
  private final boolean[] mPopulated;
  /**
   * Number of populated indices, kept by set and clear so isEmpty needs no scan; setting an index
   * twice or clearing an unpopulated one leaves it unchanged.
   */
  private int mCount = 0;

  public SparseArray(int size)
  {
    mValues = new Object[size];
    mPopulated = new boolean[size];
  }

  /**
   * @return the value at index, or null when it is not populated.
   */
  public Object get(int index)
  {
    return mValues[index];
  }

  public void set(int index, Object value)
  {
    if (!mPopulated[index])
    {
      mPopulated[index] = true;
      mCount++;
    }
    mValues[index] = value;
  }

  public boolean isPopulated(int index)
  {
    return mPopulated[index];
  }

  /**
   * Makes the value at index unpopulated.
   */
  public void clear(int index)
  {
    if (mPopulated[index])
    {
      mPopulated[index] = false;
      mCount--;
    }
    // Dropping the value keeps get returning null for an unpopulated index.
    mValues[index] = null;
  }

  /**
   * @return whether no value is populated.
   */
  public boolean isEmpty()
  {
    return mCount == 0;
  }

  /**
   * As toString; the indent is for the lines of a dump and is not needed on one line.
   */
  public String toString(int indent)
  {
    return toString();
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer("[");
    boolean first = true;
    for (int i = 0; i < mValues.length; i++)
    {
      // Only populated indices are listed, so a populated null shows as "2=null" and an
      // unpopulated index not at all, as in "[0=a, 2=null]".
      if (mPopulated[i])
      {
        if (!first)
        {
          sb.append(", ");
        }
        sb.append(i).append('=').append(mValues[i]);
        first = false;
      }
    }
    return sb.append(']').toString();
  }
}
