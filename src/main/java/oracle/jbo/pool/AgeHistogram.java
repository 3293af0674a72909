package oracle.jbo.pool;

import java.util.Date;

/**
 * Datastructure for one age distribution histogram.<br>
 * It consists of an array of upper border dates of interval classes<br>
 * and an equally long array of ints for the respective numbers of elements in the corresponding classes.<br>
 * The number of elements aged greater than the last upper border is denoted at end of the mBuckets array.
 */
public class AgeHistogram
{
  /** ages of the upper borders of the interval classes */
  public final Date[] mAges;
  
  /** per default: mBuckets.length == mAges.length + 1<br>
      the last class is alwas the nonbounded interval without upper border */
  public int[] mBuckets;
  
  /**
   * creates an age histogram 
   * @param ages - the upper borders of the interval classes; defines the number of buckets too.
   */
  public AgeHistogram(Date[] ages)
  {
    mAges = ages;
    // One extra bucket counts elements older than the last border, so 3 ages give 4 buckets.
    mBuckets = new int[ages.length + 1];
  }
  
  /**
   * adds the bucket count values of another histogram to this histogram's bucket counts
   *  if both histograms define the same ages
   * @param histogram - this histogram is changed if it defines the same ages
   * values of the arguments mAges are compared to the mAges member.
   */
  public void add(AgeHistogram histogram)
  {
    // Histograms with a different number of borders are silently not merged.
    if ( mAges.length != histogram.mAges.length )
      return;
    // Sums go into a fresh array assigned only after all borders matched, so a mismatch found
    // mid-loop leaves mBuckets unchanged.
    int[] newBuckets = new int[mBuckets.length];
    for ( int i = 0; i < mBuckets.length; i++ )
    {
      // The last bucket is unbounded and has no border to compare.
      if ( i < mAges.length && mAges[i].compareTo(histogram.mAges[i]) != 0 )
        return;
      newBuckets[i] = mBuckets[i] + histogram.mBuckets[i]; 
    }
    mBuckets = newBuckets;
  } 
}
