/*
 * Holds four final ints set once in the constructor. equals and hashCode compare by value, so
 * instances with the same distances match.
 */
package oracle.ewt.util;

import java.awt.Insets;

/**
 * Immutable insets: top, left, bottom and right distances that can be shared freely.
 */
public final class ImmInsets
{
  public ImmInsets(int top, int left, int bottom, int right)
  {
    this.top = top;
    this.left = left;
    this.bottom = bottom;
    this.right = right;
  }

  public ImmInsets(Insets insets)
  {
    // The values are copied here, so later changes to the AWT Insets do not reach this object.
    this(insets.top, insets.left, insets.bottom, insets.right);
  }

  /**
   * Returns the shared empty insets; callers compare against it by identity.
   */
  public static ImmInsets getEmptyInsets()
  {
    return _sEmpty;
  }

  public Insets toInsets()
  {
    // A new Insets on each call, so a caller that changes it does not alter this object.
    return new Insets(top, left, bottom, right);
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof ImmInsets))
      return false;
    ImmInsets other = (ImmInsets)o;
    return (top == other.top) && (left == other.left) &&
           (bottom == other.bottom) && (right == other.right);
  }

  public int hashCode()
  {
    // Folds the fields with the multiplier 31 in the order top, left, bottom, right; for example,
    // (1,2,3,4) gives 31810.
    return ((top * 31 + left) * 31 + bottom) * 31 + right;
  }

  public String toString()
  {
    return getClass().getName() + "[top=" + top + ",left=" + left +
           ",bottom=" + bottom + ",right=" + right + "]";
  }

  public final int top;
  public final int left;
  public final int bottom;
  public final int right;

  private static final ImmInsets _sEmpty = new ImmInsets(0, 0, 0, 0);
}
