package oracle.bali.dbUI.graph;

/**
 * A node of a graph, such as a table: a Port that holds ports.
 */
public interface Node extends Port
{
  /**
   * Ports are indexed from 0 to getPortCount() - 1. A Node is itself a Port, so nodes can nest.
   */
  public int getPortCount();

  public Port getPort(int index);
}
