/*
 * Collects usage statistics for one ResourcePool and reports them as snapshots or as printed text.
 * The pool reports events through handleEvent, which updates one mutable statistics holder while
 * holding the pool's sync lock. getResourcePoolStatistics takes the same lock to refresh the live
 * counts, force an averaging sample and clone the holder, then adds an age histogram to the copy
 * outside the lock. dumpPoolStatistics prints one such snapshot as localized header lines and
 * label/value lines. The averages are running means of pool counts, sampled on each hundredth
 * check-in or check-out and on every snapshot.
 */
package oracle.jbo.pool;

import java.io.PrintWriter;
import java.util.Date;

import oracle.jbo.CSMessageBundle;
import oracle.jbo.common.JboEnvUtil;
import oracle.jbo.common.StringManager;

public class ResourcePoolLogger implements ResourcePoolListener
{
  /**
   * The single live holder that events update in place; callers only ever get clones of it.
   */
  private ResourcePoolStatistics mStatistics = new ResourcePoolStatistics();
  /**
   * Running sums of sampled pool counts, divided by mAvgCounter (the number of samples) to give
   * integer averages.
   */
  private long mAvgNumOfAvailableInstancesAccum = 0;
  private long mAvgNumOfUnavailableInstancesAccum = 0;
  private long mAvgNumOfInstancesAccum = 0;
  private long mAvgCounter = 0;
  private final ResourcePool mPool;
  
  public ResourcePoolLogger(ResourcePool pool)
  {
    this.mPool = pool;
  }
  /**
   * Event codes 0, 1, 2, 3 and 9 are counted; any other code is ignored.
   */
  public void handleEvent(byte eventType)
  {
    synchronized (this.mPool.getSyncLock())
    {
      // instance created
      if (eventType == 0)
      {
        getStatisticsHolder().mNumOfInstanceCreations++;
        // Read after the creation, so the peak includes the new instance; peaks are only checked
        // here, never on removal.
        long count = this.mPool.getResourceCount();
        if (count > getStatisticsHolder().mMaxNumOfInstances) {
          getStatisticsHolder().mMaxNumOfInstances = count;
        }
      }
      // instance removed
      else if (eventType == 1)
      {
        getStatisticsHolder().mNumOfInstanceRemovals++;
      }
      // checked in
      else if (eventType == 2)
      {
        getStatisticsHolder().mNumOfCheckins++;
        // Samples only when checkouts plus checkins is a multiple of 100, so counters of 100, 200
        // and so on trigger a sample.
        calculateAverages(false);
      }
      // checked out
      else if (eventType == 3)
      {
        getStatisticsHolder().mNumOfCheckouts++;
        calculateAverages(false);
      }
      // check out failure
      else if (eventType == 9)
      {
        getStatisticsHolder().mNumOfCheckoutFailures++;
      }
    }
  }
  protected ResourcePoolStatistics getStatisticsHolder()
  {
    return this.mStatistics;
  }
  /**
   * Builds a consistent snapshot: live counts and averages are refreshed and cloned under the pool
   * lock, so later events do not change the returned copy.
   */
  protected ResourcePoolStatistics getResourcePoolStatistics()
  {
    ResourcePoolStatistics stats = null;
    ResourcePoolStatistics statsHolder = null;
    synchronized (this.mPool.getSyncLock())
    {
      statsHolder = getStatisticsHolder();
      statsHolder.mResourceCount = this.mPool.getResourceCount();
      statsHolder.mAvailableResourceCount = this.mPool.getAvailableResourceCount();
      
      calculateAverages(true);
      stats = (ResourcePoolStatistics)statsHolder.clone();
    }
    // Done outside the lock on the copy; it assigns a new AgeHistogram to the copy only, leaving
    // the holder's field untouched.
    computeResourceAgeHistogram(stats);
    return stats;
  }
  protected void computeResourceAgeHistogram(ResourcePoolStatistics stats)
  {
    long ts = System.currentTimeMillis();
    // Cutoffs 1, 5 and 10 minutes before now; with ts = 1,000,000 they are 940,000, 700,000 and
    // 400,000 ms.
    Date[] history = { new Date(ts - 60000L), new Date(ts - 300000L), 
      new Date(ts - 600000L) };
    
    stats.mResourceAgeHistogram = new AgeHistogram(history);
    this.mPool.computeResourceAgeHistogram(stats.mResourceAgeHistogram);
  }
  public void dumpPoolStatistics(PrintWriter out)
  {
    // One snapshot feeds every line, so all printed values come from the same moment.
    ResourcePoolStatistics stats = getResourcePoolStatistics();
    printHeaderLine("10012", CSMessageBundle.class, out);
    printStatisticLine("10000", CSMessageBundle.class, null, stats.mNumOfInstanceCreations, out);
    printStatisticLine("10001", CSMessageBundle.class, null, stats.mNumOfInstanceRemovals, out);
    
    printHeaderLine("10013", CSMessageBundle.class, out);
    printStatisticLine("10002", CSMessageBundle.class, null, stats.mNumOfCheckouts, out);
    printStatisticLine("10003", CSMessageBundle.class, null, stats.mNumOfCheckins, out);
    
    printStatisticLine("10016", CSMessageBundle.class, null, stats.mNumOfCheckoutFailures, out);
    
    printHeaderLine("10014", CSMessageBundle.class, out);
    printStatisticLine("10004", CSMessageBundle.class, null, stats.mResourceCount, out);
    printStatisticLine("10005", CSMessageBundle.class, null, stats.mMaxNumOfInstances, out);
    printStatisticLine("10006", CSMessageBundle.class, null, stats.mAvgNumOfInstances, out);
    printStatisticLine("10007", CSMessageBundle.class, null, stats.mAvailableResourceCount, 
      out);
    printStatisticLine("10008", CSMessageBundle.class, null, stats.mAvgNumOfAvailableInstances, 
      out);
    printStatisticLine("10009", CSMessageBundle.class, null, stats.mAvgNumOfUnavailableInstances, 
      out);
    printHeaderLine("10015", CSMessageBundle.class, out);
    
    // Buckets 3, 2 and 1 are printed with arguments 10, 5 and 1; bucket 0 uses a different message
    // with argument 1.
    printStatisticLine("10010", CSMessageBundle.class, new String[] { "10" }, 
      stats.mResourceAgeHistogram.mBuckets[3], out);
    printStatisticLine("10010", CSMessageBundle.class, new String[] { "5" }, 
      stats.mResourceAgeHistogram.mBuckets[2], out);
    printStatisticLine("10010", CSMessageBundle.class, new String[] { "1" }, 
      stats.mResourceAgeHistogram.mBuckets[1], out);
    printStatisticLine("10011", CSMessageBundle.class, new String[] { "1" }, 
      stats.mResourceAgeHistogram.mBuckets[0], out);
  }
  
  /**
   * Callers must already hold the pool sync lock, since the accumulators are shared. Example:
   * samples with 4, 6 and 5 available give a sum of 15 over 3 samples, so the average is 5;
   * integer division truncates, so 4 and 5 give 4.
   */
  protected void calculateAverages(boolean force)
  {
    ResourcePoolStatistics statsHolder = getStatisticsHolder();
    
    if ((force) || ((statsHolder.mNumOfCheckouts + statsHolder.mNumOfCheckins) % 100L == 0L))
    {
      this.mAvgCounter += 1L;
      this.mAvgNumOfAvailableInstancesAccum += this.mPool.getAvailableResourceCount();
      statsHolder.mAvgNumOfAvailableInstances = (this.mAvgNumOfAvailableInstancesAccum / this.mAvgCounter);
      
      // Unavailable is the total minus the available count at sampling time.
      this.mAvgNumOfUnavailableInstancesAccum += (this.mPool.getResourceCount() - this.mPool.getAvailableResourceCount());
      statsHolder.mAvgNumOfUnavailableInstances = (this.mAvgNumOfUnavailableInstancesAccum / this.mAvgCounter);
      
      this.mAvgNumOfInstancesAccum += this.mPool.getResourceCount();
      statsHolder.mAvgNumOfInstances = (this.mAvgNumOfInstancesAccum / this.mAvgCounter);
    }
  }
  
  protected void printHeaderLine(String messageID, Class localizedBundleClass, PrintWriter out)
  {
    String statisticLabel = StringManager.getLocalizedString(localizedBundleClass.getName(), 
      messageID, null, null, null);
    
    // The "head:" prefix marks header lines so they can be told apart from label/value lines.
    out.println("head:" + statisticLabel);
  }
  /**
   * All calls in dumpPoolStatistics pass int or long values, and these resolve to the long
   * overload, which is more specific than this float one.
   */
  protected void printStatisticLine(String messageID, Class localizedBundleClass, Object[] parameters, float value, PrintWriter out)
  {
    String statisticLabel = StringManager.getLocalizedString(localizedBundleClass.getName(), 
      messageID, null, null, parameters);
    
    // Each line is the localized label, the shared diagnostic delimiter, then the value.
    out.println(statisticLabel + JboEnvUtil.IAS_EM_DIAGNOSTIC_DELIM + value);
  }
  protected void printStatisticLine(String messageID, Class localizedBundleClass, Object[] parameters, long value, PrintWriter out)
  {
    String statisticLabel = StringManager.getLocalizedString(localizedBundleClass.getName(), 
      messageID, null, null, parameters);
    
    out.println(statisticLabel + JboEnvUtil.IAS_EM_DIAGNOSTIC_DELIM + value);
  }
}
