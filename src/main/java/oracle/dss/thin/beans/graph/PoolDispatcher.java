package oracle.dss.thin.beans.graph;

import java.util.ArrayList;

/**
 * This class is responsible for distributing pooled objects from the pool to
 * the requesting thread. It also separates the creation and deletion of the
 * pooled objects from the managing of them.
 * 
 */

public class PoolDispatcher {
  /**
   * Constructor with default parameter values.
   * 
   * @param factory must not be null
   */
  public PoolDispatcher(PoolObjectFactory factory) {
    this(factory, DEF_INITIAL_SIZE, DEF_NORM_SIZE, DEF_MAX_SIZE, DEF_INSTANCE_INCR, DEF_QUEUE_RATIO, null);
  }

  /**
   * Constructor with default parameter values.
   * 
   * @param factory must not be null
   * @param loader ClassLoader instance
   */
  public PoolDispatcher(PoolObjectFactory factory, ClassLoader loader) {
    this(factory, DEF_INITIAL_SIZE, DEF_NORM_SIZE, DEF_MAX_SIZE, DEF_INSTANCE_INCR, DEF_QUEUE_RATIO, loader);
  }

  /**
   * Pooling mechanism: Constructor.
   * The provided parameter values have to satisfy following criteria:
   * <ul>
   * <li>0 < initialSize <= normSize <= maxSize < 150</li>
   * <li>0 < instanceIncr</li>
   * <li>0 <= queueRatio</li>
   * </ul>
   * 
   * @param m_factory     must not be null
   * @param m_initSize    initial pool size
   * @param m_normSize    normal pool size
   * @param m_maxSize     maximum pool size
   * @param m_instIncr    the number of instances by which the pool size is
   *                      increased if all objects are in use
   * @param m_queueRatio  ratio queue size / pool size, should be >= 0
   * @param loader ClassLoader instance
   */
  public PoolDispatcher(PoolObjectFactory m_factory,
                        int m_initSize, int m_normSize, int m_maxSize,
                        int m_instIncr, float m_queueRatio, ClassLoader loader) {
    this.m_factory = m_factory;
    this.m_initSize = m_initSize;
    this.m_normSize = m_normSize;
    this.m_maxSize = m_maxSize;
    this.m_instIncr = m_instIncr;
    this.m_queueRatio = m_queueRatio;

    instances = 0;
    // instances counts objects requested from the creator thread, including those not yet
    // delivered, so the pool list can hold fewer than instances.
    pool = new ArrayList(m_normSize);
    // Start new thread and create the required object instances
    m_instanceThread = new NewInstanceThread(this, m_factory, loader);
    // The initial request is queued before the thread starts; run() reads the pending count before
    // its first wait, so this request is not lost.
    requestNewObjects(m_initSize);
    m_instanceThread.start();
  }

  /**
   * Pooling mechanism: Constructor.
   * The provided parameter values have to satisfy following criteria:
   * <ul>
   * <li>0 < initialSize <= normSize <= maxSize < 150</li>
   * <li>0 < instanceIncr</li>
   * <li>0 <= queueRatio</li>
   * </ul>
   * 
   * @param factory       must not be null
   * @param initialSize   initial pool size
   * @param normSize      normal pool size
   * @param maxSize       maximum pool size
   * @param instanceIncr  the number of instances by which the pool size is
   *                      increased if all objects are in use
   * @param queueRatio    ratio queue size / pool size, should be >= 0
   */
  public PoolDispatcher(PoolObjectFactory factory,
                        int initialSize, int normSize, int maxSize,
                        int instanceIncr, float queueRatio) {
    this(factory, initialSize, normSize, maxSize,
         instanceIncr, queueRatio, null);                     
  }

  /**
   * Gets an object from the pool. If no object is available
   * it might be created. If no free object is available the
   * caller is blocked and gets notified, if an object
   * is available.
   * 
   * @return Object
   */
  public synchronized Object get() {
    Object o = null;
  if (isActive) {
    // Increase queue size in order to keep the decision 
    // if the pool size has to grow in sync for concurrent
    // accesses.
    queue_size++;
    // instances is compared before m_instIncr is added, so it can end up to m_instIncr - 1 above
    // m_maxSize. Past m_normSize the pool grows only under queue pressure: with defaults, 5
    // instances and queue_size 3, 3/5 = 0.6 > 0.5 requests 2 more, while queue_size 2 gives 0.4
    // and no growth.
    if (instances < m_maxSize && pool.isEmpty() &&
        (instances < m_normSize || ((float) queue_size / (float) instances) > m_queueRatio)) {
      // no objects available: create a new one
      requestNewObjects(m_instIncr);
    }
    try {
      // A loop rather than a single wait, because another waiter may take the added object first
      // and a wakeup may be spurious; cleanup() ends the wait through isActive.
      while (pool.isEmpty() && isActive) {
        // we wait until the notify from addObjectToPool() allows us
        // to finish the wait
        wait();
      }
      // After cleanup() the caller gets null instead of an object.
      if (isActive) {
        // we have the new object
        o = pool.remove(0);
      }
    } catch (Exception e) {
      // InterruptedException and IllegalMonitorStateException are thrown here
      // we can ignore and continue
    }
    // Reached on every path, including an interrupt, so release() sees only real waiters when
    // deciding to shrink.
    queue_size--;
  }
    return o;
  }

  /**
   * Returns an object to pool. If there are enough unused objects, or
   * the pool manager is not active the object is cleaned up.
   * 
   * @param object object instance to be resused
   */
  public synchronized void release(Object object) {
    // Objects handed out before cleanup() are disposed here when they come back.
    if (!isActive) {
      // we cannot use the released object anymore
      m_factory.cleanup(object);
    }
    else if (queue_size == 0 && instances > m_normSize) {
      // remove object from pool, we have a surplus
      instances--;
      m_factory.cleanup(object);
    }
    else {
      // add the object to the pool for reuse.
      pool.add(object);
      // notify waiting threads
      notify();
    }
  }

  /**
   * Cleanup the objects remaining in the pool to free system resources.
   * Calling the Pool methods after this call is a mistake.
   */
  public synchronized void cleanup() {
    // unblock waiting threads
    notifyAll();
    // Waiters woken by notifyAll cannot run until this method releases the monitor, so they
    // already see isActive false.
    isActive = false;
    // Stops creation; objects the thread still delivers are disposed by addObjectToPool because
    // isActive is false.
    m_instanceThread.cleanup();
    m_instanceThread = null;
    int size = pool.size();
    instances = 0;
    while (size > 0) {
      size--;
      // Removing from the end avoids shifting the remaining elements.
      Object o = pool.remove(size);
      m_factory.cleanup(o);
    }
  }
  
  /** 
   * Returns some debug information regarding the pool
   */
  public synchronized String dump() {
      StringBuffer b = new StringBuffer();
      b.append("Available objects: ");
      b.append(pool.size());
      b.append("; queue size: ");
      b.append(queue_size);
      b.append("; total objects: ");
      b.append(instances);
      return b.toString();
  }

  /**
   * Adds an object to pool, may notify caller waiting in the get() method, and may
   * also cleanup the supplied object again, if the pool manager is not active any
   * more.
   * 
   * @param object new object instance for the pool
   */
  private synchronized void addObjectToPool(Object object) {
    // Runs on the creator thread and takes the dispatcher lock.
    if (isActive) {
      pool.add(object);
      // notify waiting threads
      notify();
    } else {
      m_factory.cleanup(object);
    }
  }

  /**
   * Removes a requested object from the count when its creation failed.
   */
  private synchronized void instanceNotCreated() {
    if (isActive) {
      instances--;
    }
  }
  
  /**
   * Asks the new instance thread to create more objects.
   * 
   * @param requestedInstances the number of new objects requested
   */
  private void requestNewObjects(int requestedInstances) {
    // Counted at request time so concurrent get() calls see objects in flight and do not request
    // them again. Callers hold the dispatcher lock or run in the constructor, and the thread never
    // holds its own lock while calling back, so the two locks are always taken dispatcher first.
    instances += requestedInstances;
    m_instanceThread.addInstances(requestedInstances);
  }

  /** The pool */
  private ArrayList pool = null;
  /** Count of waiting queue */
  private int queue_size = 0; 
  /** The number of instances managed in this pool. */
  private int instances;
  // control flag
  private boolean isActive = true;
  private NewInstanceThread m_instanceThread;
  private PoolObjectFactory m_factory;
  // number of Objects initially in the pool
  private int m_initSize;
  // number of Objects usually in the pool
  private int m_normSize;
  // maximum number of Objects in the pool
  private int m_maxSize;
  // number of Objects created when pool is empty
  private int m_instIncr;
  // ratio queue size / amount of objects sufficient to create new objects
  private float m_queueRatio;

  /**
   * The defaults satisfy the constructor rules, with DEF_MAX_SIZE just below 150.
   */
  public static final int DEF_INITIAL_SIZE = 5;
  public static final int DEF_NORM_SIZE = 5;
  public static final int DEF_MAX_SIZE = 149;
  public static final int DEF_INSTANCE_INCR = 2;
  public static final float DEF_QUEUE_RATIO = 0.5f;
  
  /**
   * A single background thread creates objects so get() never runs the factory while holding the
   * pool lock.
   */
  private static class NewInstanceThread extends Thread {
    NewInstanceThread(PoolDispatcher dispatcher, PoolObjectFactory factory, ClassLoader loader) {
      m_dispatcher = dispatcher;
      m_factory = factory;
      m_loader = loader;
    }
    synchronized void addInstances(int instanceCount) {
      // Requests accumulate until run() takes them as one batch.
      m_newInstances += instanceCount;
      notify();
    }
    synchronized void cleanup() {
      // Also ends a batch in progress, since the creation loop checks doExit.
      doExit = true;
      notify();
    }
      public void run() {
        boolean stop = false;
        int i, j;
        if (m_loader != null) {
          try {
            // createInstance() then runs with the given loader; if the change is refused, the
            // thread's default loader stays.
            Thread.currentThread().setContextClassLoader(m_loader);
          } catch (SecurityException e) {
          }
        }
        // requests may already be pending when the thread starts, so the
        // pending count is taken before waiting.
        while (!stop) {
          try {
            synchronized (this) {
              // Taking and resetting the count under the lock means requests that arrive during a
              // batch are kept for the next pass. A wakeup after the wait leaves i at 0, so the
              // batch is picked up on the next iteration.
              i = m_newInstances;
              m_newInstances = 0;
              if (i == 0 && !doExit) {
                // wait for new requests
                wait();
              }
              if (doExit) {
                // we need this additional check to exit properly 
                return;
              }
            }
            for (j = 0; j < i && !doExit; j++) {
              // Objects are created outside this thread's lock, so addInstances() does not block
              // during creation.
              Object created;
              try {
                created = m_factory.createInstance();
              } catch (Exception e) {
                e.printStackTrace();
                // the object will not arrive; continue with next instance
                m_dispatcher.instanceNotCreated();
                continue;
              }
              m_dispatcher.addObjectToPool(created);
            }
          } catch (InterruptedException e) {
            // an interrupt terminates the thread
            stop = true;
          } catch (Exception e) {
            e.printStackTrace();
            // continue with next instance
          }
        }
      }
      private int m_newInstances = 0;
      private boolean doExit = false;
      private PoolDispatcher m_dispatcher;
      private PoolObjectFactory m_factory;
      private ClassLoader m_loader;
    }
}
