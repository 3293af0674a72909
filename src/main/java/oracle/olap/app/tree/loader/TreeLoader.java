package oracle.olap.app.tree.loader;

import oracle.olap.app.tree.model.Tree;

/**
 * TreeLoader is used to load data into a Multi-Column Tree. There are two ways to load data into a
 * Tree: 1) Breadth-First or 2) Depth-First.
 * 
 * TreeLoaderBreadthFirst is dedicated to load data into the Tree using Breadth-First traversal.
 * 
 * TreeLoaderDepthFirst is dedicated to load data into the Tree using Depth-First traversal.
 *
 */
public abstract class TreeLoader {
  private Tree tree;
  private boolean stopLoadingData;
  private boolean loading; // This is set to true if we are currently loading data. If no data is being loaded, 
                           // it's set to false.
  private int finishedLoadingAtDepth; // Tells which depth we're finished loading. 
  /**
   * Polling interval for waitTillDepthLoaded, in milliseconds.
   */
  private int waitms = 200; // Tells us for how many ms to wait between checks for data to be loaded.

  public TreeLoader(Tree tree) {
    this.tree = tree;
    // -1 means no depth is finished, so waiting on depth 0 blocks while loading.
    this.finishedLoadingAtDepth = -1; // Nothing is loaded.
    this.stopLoadingData = false;
  }

  public Tree getTree() {
    return tree;
  }

  public boolean isLoading() {
    return loading;
  }

  public void setLoadingState(boolean value) {
    loading = value;
  }

  public void setFinishedLoadingDepth(int finishedLoadingAtDepth) {
    this.finishedLoadingAtDepth = finishedLoadingAtDepth;
  }
  
  /**
   * Wait while data is being loaded in the Tree until the depth passed in the
   * parameter is loaded.
   * @param depth - depth to wait for
   */
  public void waitTillDepthLoaded(int depth) {
    // Returns as soon as loading is false, even if the depth was never reached. An interrupt is
    // swallowed and polling goes on.
    while (depth > this.finishedLoadingAtDepth && this.loading)
      {
        try
        {
          Thread.sleep(waitms);
        }
        catch (InterruptedException ex)
        {
          ;
        }
      }
  }
  
  /**
   * Set the stop loading data flag.
   * @param value - false by default.
   */
  public void setStopLoadingData (boolean value)
  {
    // Stored only. This class never reads it itself.
    this.stopLoadingData = value;
  }


  /**
   * Return true if we need to stop the loading data process.
   * @return boolean
   */
  public boolean isStopLoadingData ()
  {
    return this.stopLoadingData;
  }


  /**
   * Does nothing here; subclasses may override it.
   */
  public void loadData() throws Exception {
  }
}
