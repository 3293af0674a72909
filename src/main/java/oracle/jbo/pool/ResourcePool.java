package oracle.jbo.pool;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import java.io.PrintWriter;
import java.io.Serializable;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Date;
import java.util.Properties;

import oracle.jbo.CSMessageBundle;
import oracle.jbo.JboException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.PropertyMetadata;

/**
 * Pool of reusable resources. Every lock, wait and notifyAll in this class uses the interned
 * literal returned by getSyncLock, so one monitor guards all of them. mResourceCount counts
 * reserved slots as well as created resources.
 */
public abstract class ResourcePool implements Serializable {

    static final long serialVersionUID = -6201341698635875104L;
    protected String mLock;

    transient HashMap mResourceInfo = new HashMap(10);
    private transient RecentlyUsedLinkedList mAvailableList = new RecentlyUsedLinkedList();
    private transient ArrayList mResources = new ArrayList(10);
    private transient int mResourceCount = 0;
    /**
     * Number of threads blocked in allocateResource; notifyAll is only issued while this is
     * positive.
     */
    private transient int mGuards = 0;

    protected transient ResourcePoolLogger mLogger;
    private transient ArrayList mPoolListeners = new ArrayList(10);
    private transient boolean mIsInitialized = false;
    private transient Thread mInitializerThread = null;
    private transient boolean mInitializerCreated = false;
    private static final String POOL_INITIALIZER_THREAD_NAME = "jbo.poolinitializer";

    // Allow numbers of milli-seconds to wait for a resource to become available.
    // Define a wait-time increment in the event we are asked to wait.
    public static final long WAIT_TIME_INCREMENT = 1000;

    // Define a specific maximum amount of time to wait before we time out.
    // This can be made dependent on a particular resource pool or tuned differently.
    public static final long MAX_WAIT_TIME = 10000;

    public ResourcePool() {
    }

  /**
   * If the pool has not been initialized then it creates all the internal objects required by the pool
   * and calls the createInitializer method to creating a background thread to create the initial
   * resource pool objects.
   * @param props - Properties will be passed into the createInitializer method which is used to
   * create the background thread.
   */
  public void initialize(Properties props) {
    // Transient fields skip their initializers on deserialization, so each one is rebuilt here
    // when null.
    synchronized ("") {
      if (!mIsInitialized) {
        if (mAvailableList == null) {
          mAvailableList = new RecentlyUsedLinkedList();
        }
        if (mResources == null) {
          mResources = new ArrayList(10);
        }
        if (mResourceInfo == null) {
          mResourceInfo = new HashMap(10);
        }
        if (mResourceCount < 0) {
          mResourceCount = 0;
        }
        if (mPoolListeners == null) {
          mPoolListeners = new ArrayList(10);
        }

        // The logger is created and registered as a listener only once, so statistics are not
        // counted twice.
        if (mLogger == null) {
          mLogger = this.createPoolLogger();
          this.addPoolListener(mLogger);
        }

        // Null props means no background initializer is started.
        if (props != null) {
          this.createInitializer(props);
        }
        mIsInitialized = true;
      }
    }
  }

  /**
   * Create a thread used to create any initial resource objects required by the pool.
   * @param props - Environment properties passed to the pool by the application module.
   */

  protected void createInitializer(Properties props) {
    synchronized ("") {
      // mInitializerCreated stays true after the thread ends, so the initializer runs at most once
      // per pool instance.
      if ((this.getInitPoolSize() > 0) && !mInitializerCreated) {
        final Initializer initializer = new Initializer(props);
        // The thread is created inside doPrivileged so the security check uses this class's
        // permissions, not the caller's.
        Thread initPool = (Thread) AccessController.doPrivileged(new PrivilegedAction() {
                public Object run() {
                    return new Thread(initializer, POOL_INITIALIZER_THREAD_NAME);
                }
        });
        initPool.setPriority(Thread.MIN_PRIORITY + 1);
        // Daemon, so an unfinished initializer does not keep the JVM alive.
        initPool.setDaemon(true);
        this.setInitializer(initPool);
        initPool.start();
      }
    }
  }

  /**
   Define the name of this resource pool
   */
  public String getName() {
    return null;
  }

    public Thread getInitializer() {
        return mInitializerThread;
    }

    private void setInitializer(Thread t) {
        mInitializerThread = t;
        mInitializerCreated = true;
    }

    public int getResourceCount() {
        synchronized ("") {
            return mResourceCount;
        }
    }

    /**
     Get a resource from the pool for your own use. It is the caller's responsibility to return
     the resource when finished by calling the releaseResource() method.
     @param props
     @returns the resource that has been taken from the pool.
     */
    public Object useResource(Properties props) {
        Object o = null;
        synchronized ("") {
            // Reuse the most recently used idle resource first. If there is none, allocateResource
            // either reserves a slot and returns null, or waits for a released resource.
            o = seekMRUAvailableResource(null);
            if (o == null) {
                // setting o = allocate has the side affect of updating the pool count.
                o = this.allocateResource();
            } else {
                this.setAvailable(o, false);
            }
        }
        // Creation happens outside the lock, into the slot already reserved. createResource gives
        // the slot back if it fails.
        if (o == null) {
            try {
                o = createResource(props);
            } catch (RuntimeException ex) {
                firePoolEvent((byte) 9);
                throw ex;
            }
        }

        firePoolEvent((byte) 3);
        return o;
    }

    /** Return a resource back to the pool.
     @param o an Object returned by a previous use of the useResource method.
     @param props the properties used to create this resource.
     */
    public void releaseResource(Object o, Properties props) {
        synchronized ("") {
            this.setAvailable(o, true);
        }
        firePoolEvent((byte) 2);
    }

    /** firePoolEvent triggers an event to any resource listener.
     @param eventCode a byte indicating the type of event.
     */
    protected void firePoolEvent(byte eventCode) {
        // Listeners run on the calling thread without the pool lock.
        for (int i = 0; i < mPoolListeners.size(); ++i) {
            ((ResourcePoolListener) mPoolListeners.get(i)).handleEvent(eventCode);
        }
    }

    public void dumpPoolStatistics(PrintWriter out) {
        this.mLogger.dumpPoolStatistics(out);
    }

    void computeResourceAgeHistogram(AgeHistogram histogram) {

        // For each resource, accumulate the age histogram

        Iterator resourceIterator = null;

        synchronized ("") {
            resourceIterator = ((HashMap) mResourceInfo.clone()).values().iterator();
        }

        // The clone lets the scan run without holding the lock.
        while (resourceIterator.hasNext()) {
            ResourceInfo rInfo = (ResourceInfo) resourceIterator.next();
            boolean found = false;

            // Scanning from the last age down, the first age the update precedes selects bucket
            // j+1. An update that precedes none goes to bucket 0, so mBuckets needs one more slot
            // than mAges. With 3 ages there are 4 buckets.
            for (int j = histogram.mAges.length - 1; j >= 0; j--) {
                if (rInfo.mLastUpdate.before(histogram.mAges[j])) {
                    ++histogram.mBuckets[j+1];
                    found = true;
                    break;
                }
            }

            if (!found) {
                ++histogram.mBuckets[0];
            }
        }
    }

    public ResourcePoolStatistics getResourcePoolStatistics() {
        return this.mLogger.getResourcePoolStatistics();
    }

    public Object getSyncLock() {
        return "";
    }

    /**
     * Callers must have reserved a slot in mResourceCount first, because a failure here decrements
     * it. The new resource is recorded but not made available; the caller hands it out or marks it
     * available.
     */
    protected Object createResource(Properties props) {
        Diagnostic.println("Creating a new pool resource");

        long startTime = System.currentTimeMillis();
        Object resource = null;


        try {
            resource = instantiateResource(props);
        } catch (RuntimeException ex) {
            // If we throw this exception then we need to decrement the count
            // previously incremented.
            synchronized ("") {
                mResourceCount--;
            }
            Diagnostic.printStackTrace(ex);
            throw ex;
        }

        long endTime = System.currentTimeMillis();
        ResourceInfo resInfo = new ResourceInfo(resource);
        // For example, a start at 1000 and an end at 1250 record 250 ms.
        resInfo.mTimeToCreateMillis = (endTime - startTime);
        resInfo.mCreationTimeMillis = endTime;

        synchronized ("") {
            mResourceInfo.put(resource, resInfo);
            mResources.add(resource);
        }

        firePoolEvent((byte) 0);

        return resource;
    }


    /**
     Determine the number of available objects in the pool.
     @returns the number of Managed Objects that are available.
     */
    public int getAvailableResourceCount() {
        synchronized ("") {
            return mAvailableList.getSize();
        }
    }

    /** Remove all resources from the pool and return them to the caller.
     **/
    public ArrayList removeResources() {
        ArrayList poolToReturn = null;

        synchronized ("") {
            // The snapshot goes to the caller, who now owns these resources; finalizeResource is
            // not called on them. Waiters are woken because the count drops to zero.
            poolToReturn = (ArrayList) mResources.clone();
            mResources.clear();
            mResourceInfo.clear();
            mAvailableList.reset();
            mResourceCount = 0;
            if (mGuards > 0) {
                "".notifyAll();
            }
        }

        int resourceCount = poolToReturn.size();
        // One removal event per resource, fired after the lock is released.
        for (int i = 0; i < resourceCount; ++i) {
            firePoolEvent((byte) 1);
        }
        return poolToReturn;
    }


    /** Add a resource into the pool. The resource is only added to
     the pool if the pool does not contain this resource currently
     @param o The Resource object to add.
     */
    public void addResource(Object o) {
        synchronized ("") {
            // A resource already in the pool is ignored. A new one is counted, then goes straight
            // onto the available list.
            if (mResourceInfo.get(o) == null) {
                if (mResourceCount >= this.getMaxPoolSize()) {
                    throw new JboException(CSMessageBundle.class, "26067", null);
                } else {
                    mResourceCount++;
                    ResourceInfo resInfo = new ResourceInfo(o);
                    mResources.add(o);
                    mResourceInfo.put(o, resInfo);
                    setAvailable(o);
                }
            }
        }
    }

    /** Remove a resource from the pool and return it.
     @param o an Object in the pool to remove
     @return an Object representing the reference object
     that was removed.
     */
    public Object removeResource(Object o) {
        Object oDetails = null;
        synchronized ("") {
            oDetails = this.getResourceDetails(o);
        }

        // finalizeResource runs outside the lock, with details read under it. It is called even
        // when o is no longer in the pool.
        this.finalizeResource(o, oDetails);

        Object refObject = null;
        ResourceInfo removed = null;
        synchronized ("") {
            removed = (ResourceInfo) mResourceInfo.remove(o);
            // Only a resource still present changes the count or fires an event, so removing it
            // twice is harmless to the count.
            if (removed != null) {
                refObject = removed.getRefObject();
                mAvailableList.removeElement(removed);
                mResources.remove(o);
                mResourceCount--;
                if (mGuards > 0) {
                    "".notifyAll();
                }
            }
        }

        if (removed != null) {
            firePoolEvent((byte) 1);
        }

        return refObject;
    }


    public void wakeup() {
        this.gc();
    }

    // Seek least recently used element
    protected Object seekLRUAvailableResource(Object o) {
        Object result = null;

        synchronized ("") {
            // Null starts from the least recently used idle resource. Otherwise the result is the
            // idle neighbour that is one step less recent than o, or null if there is none.
            if (o == null) {
                RecentlyUsedLinkedListElement rc = mAvailableList.getLRUElement();
                if (rc != null) {
                    result = rc.getRefObject();
                }
            } else {
                RecentlyUsedLinkedListElement rc = (RecentlyUsedLinkedListElement) mResourceInfo.get(o);
                if (rc != null) {
                    rc = rc.getLessRecentlyUsedElement();
                    if (rc != null) {
                        result = rc.getRefObject();
                    }
                }
            }
        }
        return result;
    }

    // Seek most recently used element
    protected Object seekMRUAvailableResource(Object o) {
        Object result = null;

        synchronized ("") {
            // Null starts from the most recently used idle resource. Otherwise the result is the
            // idle neighbour that is one step more recent than o, or null if there is none.
            if (o == null) {
                RecentlyUsedLinkedListElement rc = mAvailableList.getMRUElement();
                if (rc != null) {
                    result = rc.getRefObject();
                }
            } else {
                RecentlyUsedLinkedListElement rc = (RecentlyUsedLinkedListElement) mResourceInfo.get(o);
                if (rc != null) {
                    rc = rc.getMoreRecentlyUsedElement();
                    if (rc != null) {
                        result = rc.getRefObject();
                    }
                }
            }
        }

        return result;
    }

    protected long getTimeToCreateMillis(Object o) {
        synchronized ("") {
            ResourceInfo resInfo = this.getResourceInfo(o);
            return resInfo.mTimeToCreateMillis;
        }
    }

    protected long getCreationTimeMillis(Object o) {
        synchronized ("") {
            ResourceInfo resInfo = this.getResourceInfo(o);
            return resInfo.mCreationTimeMillis;
        }
    }

    protected boolean isAvailable(Object o) {
        synchronized ("") {
            ResourceInfo resInfo = this.getResourceInfo(o);
            return resInfo.mInList;
        }
    }

    /**
     * Only for a resource entering the pool for the first time. Once setAvailable(o, state) has
     * run on it, this throws.
     */
    protected void setAvailable(Object o) {
        synchronized ("") {
            ResourceInfo resInfo = this.getResourceInfo(o);
            if (resInfo != null) {
                if (resInfo.mIsInitialized) {
                    throw new ResourcePoolException(CSMessageBundle.class, "28101", null);
                }
            }
            setAvailable(o, true);
        }
    }

    /**
     * Throws if o is not in the pool. True puts it on the available list and wakes waiters; false
     * takes it off without waking anyone.
     */
    protected void setAvailable(Object o, boolean state) {
        synchronized ("") {
            ResourceInfo resInfo = this.getResourceInfo(o);
            resInfo.mIsInitialized = true;
            if (state) {
                mAvailableList.touchElement(resInfo);
            } else {
                mAvailableList.removeElement(resInfo);
            }

            if (state && mGuards > 0) {
                "".notifyAll();
            }
        }
    }


    /**
     Release an object which requires custom destruction.
     @param o is the Managed Object to be released
     @param details the details obtained for the object from getResourceDetails.
     */
    protected void finalizeResource(Object o, Object details) {
    }

    /** allocateResource reserves room for a new resource while the pool
     is below its maximum size. Once the maximum size is reached, the
     request waits on the lock of this pool until a resource becomes
     available or the maximum wait time is exceeded.
     @returns an available resource taken from the pool, or null if
     room for a new resource was reserved.
     */
    protected Object allocateResource() {
        Object o = null;

        synchronized ("") {
            // Below the maximum, a slot is reserved by incrementing the count and null is
            // returned.
            if (this.getResourceCount() >= this.getMaxPoolSize()) {
                long maxTimeToWaitMillis = this.getMaxWaitTime();
                long sumOfTimeSpentWaiting = 0;

                mGuards++;

                Diagnostic.println("Waiting for a resource to be returned to the pool...");

                int maxPoolSize = this.getMaxPoolSize();

                while ((this.getAvailableResourceCount() == 0) &&
                    (this.getResourceCount() == maxPoolSize)) {

                    // Waiting time is counted in whole increments, not measured. An early notify
                    // or an interrupt still adds 1000 ms, so with 10000 ms the pool waits at most
                    // 10 times and then throws.
                    if (sumOfTimeSpentWaiting >= maxTimeToWaitMillis) {
                        mGuards--;
                        Diagnostic.println("Pool wait time was exceeded");
                        firePoolEvent((byte) 9);
                        throw new ResourcePoolException(CSMessageBundle.class, "28102",
                                                        new Object[] { this.getName() });

                    }
                    try {
                        "".wait(WAIT_TIME_INCREMENT);
                    } catch (InterruptedException ex) {
                    }
                    sumOfTimeSpentWaiting += WAIT_TIME_INCREMENT;
                }

                mGuards--;

                // If a resource is available, the most recently used one is taken and no new slot
                // is reserved; otherwise room has opened up and a slot is reserved.
                if (this.getAvailableResourceCount() > 0) {
                    o = seekMRUAvailableResource(null);
                    this.setAvailable(o, false);
                } else {
                    mResourceCount++;
                }
            } else {
                mResourceCount++;
            }
        }
        return o;
    }

    protected Object getResourceDetails(Object o) {
        return null;
    }

    public abstract Object instantiateResource(Properties props);

    // These methods should be used with extreme caution - the pool could change at any time
    protected Object getResource(int index) {
        synchronized ("") {
            return mResources.get(index);
        }
    }

    protected ArrayList getResources() {
        synchronized ("") {
            return (ArrayList) mResources.clone();
        }
    }

    /**
     * The size and age getters return property defaults; subclasses override them to supply pool
     * settings.
     */
    protected int getMinAvailableSize() {
        return Integer.parseInt(PropertyMetadata.ENV_AMPOOL_MIN_AVAIL_SIZE.getDefault());
    }

    protected int getMaxAvailableSize() {
        return Integer.parseInt(PropertyMetadata.ENV_AMPOOL_MAX_AVAIL_SIZE.getDefault());
    }

    /**
     * Read as milliseconds by gc.
     */
    protected int getMaxInactiveAge() {
        return Integer.parseInt(PropertyMetadata.ENV_AMPOOL_MAX_INACTIVE_AGE.getDefault());
    }


    protected int getInitPoolSize() {
        return Integer.parseInt(PropertyMetadata.ENV_AMPOOL_INIT_POOL_SIZE.getDefault());
    }

    protected int getMaxPoolSize() {
        return Integer.parseInt(PropertyMetadata.ENV_AMPOOL_MAX_POOL_SIZE.getDefault());
    }

    protected long getMaxWaitTime() {
        return MAX_WAIT_TIME;
    }

    // Subclasses may override this method to supply a different logger.
    protected ResourcePoolLogger createPoolLogger() {
        return new ResourcePoolLogger(this);
    }

    protected ResourceInfo getResourceInfo(Object o) {
        synchronized ("") {
            ResourceInfo resInfo = (ResourceInfo) mResourceInfo.get(o);
            if (resInfo == null) {
                throw new ResourcePoolException(CSMessageBundle.class, "28103", null);
            }
            return resInfo;
        }
    }

    /**
     * Candidates are chosen under the lock, and finalized and removed after it is released.
     */
    private void gc() {
        // run over available objects looking for objects that need to be removed.
        ArrayList finalizedObjects = new ArrayList();
        HashMap resourceDetails = new HashMap();
        Object oAddr = null;
        Object oDetails = null;

        synchronized ("") {
            int minCount = this.getMinAvailableSize();
            int maxCount = this.getMaxAvailableSize();
            long maxInactiveAgeMillis = this.getMaxInactiveAge();
            // Idle resources last updated on or before this moment count as inactive.
            java.util.Date compareTime = new java.util.Date(System.currentTimeMillis() - maxInactiveAgeMillis);

            ResourceInfo lruInfo = (ResourceInfo) mResourceInfo.get(seekLRUAvailableResource(null));

            // If there are more than the minimum number of available resources left...
            while ((lruInfo != null) && (getAvailableResourceCount() > minCount)) {

                // keep freeing resources untill youve hit min pool count or fresher record is encountered
                if (lruInfo.mLastUpdate.after(compareTime)) {
                    break;
                }

                // Get the address of the least recently used resource
                oAddr = lruInfo.getRefObject();
                // The next neighbour is read before setAvailable unlinks oAddr, because it can no
                // longer be reached from oAddr afterwards.
                lruInfo = (ResourceInfo) mResourceInfo.get(seekMRUAvailableResource(oAddr));

                oDetails = this.getResourceDetails(oAddr);
                this.setAvailable(oAddr, false);

                finalizedObjects.add(oAddr);
                resourceDetails.put(oAddr, oDetails);
            }

            // Second pass: trim idle resources down to maxCount regardless of age. For example,
            // with min 2, max 5 and 8 idle, one of them stale, the first pass leaves 7 and this
            // pass removes 2 more.
            lruInfo = (ResourceInfo) mResourceInfo.get(seekLRUAvailableResource(null));

            while ((lruInfo != null) && (getAvailableResourceCount() > maxCount)) {
                oAddr = lruInfo.getRefObject();
                oDetails = this.getResourceDetails(oAddr);
                lruInfo = (ResourceInfo) mResourceInfo.get(seekMRUAvailableResource(lruInfo.getRefObject()));
                this.setAvailable(oAddr, false);

                finalizedObjects.add(oAddr);
                resourceDetails.put(oAddr, oDetails);
            }
        }

        int size = finalizedObjects.size();
        for (int i = 0; i < size; ++i) {
            Object o = finalizedObjects.get(i);
            removeResource(o);
        }
    }

    class Initializer implements Runnable {
        private final Properties mProperties;


        Initializer(Properties props) {
            mProperties = props;
        }


        /**
         * Fills the pool until the total count, in-use resources included, reaches the initial
         * size or the maximum. init falls by one on every attempt, so failures still end the loop.
         */
        public void run() {
            try {
                int init = getInitPoolSize();
                int max = getMaxPoolSize();
                while (init > 0) {
                    synchronized ("") {
                        // if either initial pool size or max pool size have been met then don't do anything
                        int count = getResourceCount();
                        if (count >= init || count >= max) {
                            break;
                        }
                        // incrementing count by one but not adding resource to the available pool just yet
                        mResourceCount++;
                    }

                    Object resource = null;
                    try {
                        Diagnostic.println("Pool initializer is creating a new pool resource");
                        // creating resource but don't want to do it under the lock
                        resource = createResource(mProperties);
                        // set each created resource to be available
                        synchronized ("") {
                            setAvailable(resource);
                        }
                    } catch (Exception e) {
                        Diagnostic.printStackTrace(e);

                        // decrement count to indicate we failed to make this resource available;
                        // createResource has already decremented it if creation itself failed
                        if (resource != null) {
                            synchronized ("") {
                                mResourceCount--;
                            }
                        }
                    }

                    init--;
                }
            } finally {
                // Runs even on failure, so getInitializer returns null once the initializer ends.
                setInitializer(null);
            }
        }
    }

    /** Add a resource pool listener. A resource pool listener
     allows a resource pool to broadcast events to any registered
     listener.
     @param listener a resource pool listener.
     */
    private void addPoolListener(ResourcePoolListener listener) {
        mPoolListeners.add(listener);
    }

    /** Remove a resource pool listener. A resource pool listener
     allows a resource pool to broadcast events to any registered
     listener.
     @param listener a resource pool listener.
     */
    private boolean removePoolListener(ResourcePoolListener listener) {
        return mPoolListeners.remove(listener);
    }
}
