package oracle.dss.thin.beans.graph;

/**
 * Pool of ThinGraph instances. GraphFactory creates them and calls cleanUp when the pool discards
 * one.
 */
public class GraphPool extends PoolDispatcher
{
  /**
   * Default constuctor which sets some reasonable defaults for
   * a max pool size, init size, increments, and growth ratio.
   */
  public GraphPool()
  {
    // Positional defaults are minSize 5, maxSize 5, increments 149, growth 2 and loadFactor 0.5.
    this(5, 5, 149, 2, 0.5f);
  }

  /**
   * Default constuctor which sets some reasonable defaults for
   * a max pool size, init size, increments, growth ratio, and an
   * optional classloader override for dynamic instantitation of other
   * classes.
   */
  public GraphPool(ClassLoader classLoader)
  {
    this(5, 5, 149, 2, 0.5f, classLoader);
  }

  /**
   * This constructor allows the pool size parameters to be explicitly set as
   * well as providing a ClassLoader override.
   * @param minSize the minimum number of pool elements
   * @param maxSize the maximum number of pool elements
   * @param increments the number of elements to refresh the pool with if needed
   * @param growth the ratio by which to grow the pool when requested
   * @param loadFactor the load factor of the pool
   * @param classLoader optional ClassLoader override
   */
  public GraphPool(int minSize, int maxSize, int increments, int growth, float loadFactor,
                   ClassLoader classLoader)
  {
    super(new GraphFactory(), minSize, maxSize, increments, growth, loadFactor, classLoader);
  }


  /**
   * This constructor allows the pool size parameters to be explicitly set.
   * @param minSize the minimum number of pool elements
   * @param maxSize the maximum number of pool elements
   * @param increments the number of elements to refresh the pool with if needed
   * @param growth the ratio by which to grow the pool when requested
   * @param loadFactor the load factor of the pool
   */
  public GraphPool(int minSize, int maxSize, int increments, int growth, float loadFactor)
  {
    super(new GraphFactory(), minSize, maxSize, increments, growth, loadFactor);
  }

  /**
   * Gets a ThinGraph object from the pool.
   * @return a ThinGraph object.
   */
  public ThinGraph getThinGraph()
  {
    return (ThinGraph)get();
  }

  /**
   * Resets a ThinGraph object and releases it back to the pool.
   */
  public void release(Object obj)
  {
    // The one-argument release always resets the graph before returning it to the pool.
    release(obj, true);
  }

  /**
   * Releases a ThinGraph object back to the pool.
   * @param graphObj ThinGraph object to be returned to the pool.
   * @param reset whether to reset the graph to its defaults first.
   */
  public void release(Object graphObj, boolean reset)
  {
    // When reset is true the object must be a ThinGraph, because it is cast before resetToDefault
    // is called.
    if (reset) {
      ThinGraph tg = (ThinGraph)graphObj;
      tg.resetToDefault(2);
    }

    super.release(graphObj);
  }

  private static class GraphFactory implements PoolObjectFactory
  {    
    public Object createInstance()
    {    	
      return new ThinGraph();
    }
    
    public void cleanup(Object obj)
    {
      ThinGraph graph = (ThinGraph)obj;
      graph.cleanUp();    	
    }    
  }

}
