/*
 * Holds one pool's counters and averages as public fields, which ResourcePoolLogger writes
 * directly. clone makes shallow snapshots, and add merges another instance into this one: counts
 * are summed, the peak is the larger of the two, and each average is the mean of the two averages.
 */
package oracle.jbo.pool;

public class ResourcePoolStatistics
  implements Cloneable
{
  public long mNumOfInstanceCreations = 0L;
  public long mNumOfInstanceRemovals = 0L;
  public long mNumOfCheckouts = 0L;
  public long mNumOfCheckins = 0L;
  public long mNumOfCheckoutFailures = 0L;
  public int mResourceCount = 0;
  public long mMaxNumOfInstances = 0L;
  public long mAvgNumOfInstances = 0L;
  public int mAvailableResourceCount = 0;
  public long mAvgNumOfAvailableInstances = 0L;
  public long mAvgNumOfUnavailableInstances = 0L;
  public AgeHistogram mResourceAgeHistogram = null;
  
  /**
   * Shallow copy: the clone shares the mResourceAgeHistogram reference until a caller replaces it.
   */
  public Object clone()
  {
    Object clone = null;
    try
    {
      clone = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      e.printStackTrace();
    }
    return clone;
  }
  
  public void add(ResourcePoolStatistics stats)
  {
    this.mNumOfInstanceCreations += stats.mNumOfInstanceCreations;
    this.mNumOfInstanceRemovals += stats.mNumOfInstanceRemovals;
    this.mNumOfCheckouts += stats.mNumOfCheckouts;
    this.mNumOfCheckins += stats.mNumOfCheckins;
    this.mNumOfCheckoutFailures += stats.mNumOfCheckoutFailures;
    this.mResourceCount += stats.mResourceCount;
    this.mMaxNumOfInstances = Math.max(this.mMaxNumOfInstances, stats.mMaxNumOfInstances);
    // Unweighted pairwise mean with truncation, for example 10 and 21 give 15; merging several
    // pools one after another gives the last one half the weight.
    this.mAvgNumOfInstances = ((stats.mAvgNumOfInstances + this.mAvgNumOfInstances) / 2L);
    this.mAvailableResourceCount += stats.mAvailableResourceCount;
    this.mAvgNumOfAvailableInstances = ((stats.mAvgNumOfAvailableInstances + this.mAvgNumOfAvailableInstances) / 2L);
    this.mAvgNumOfUnavailableInstances = ((stats.mAvgNumOfUnavailableInstances + this.mAvgNumOfUnavailableInstances) / 2L);
    // Histograms are merged only when both exist, and this instance's histogram is changed in
    // place.
    if ((this.mResourceAgeHistogram != null) && (stats.mResourceAgeHistogram != null)) {
      this.mResourceAgeHistogram.add(stats.mResourceAgeHistogram);
    }
  }
}
