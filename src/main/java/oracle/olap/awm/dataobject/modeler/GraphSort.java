package oracle.olap.awm.dataobject.modeler;

import java.util.ArrayList;
import java.util.List;

/**
 * Sorts named vertices so that each comes before the vertices its edges lead to (a topological
 * sort), such as the levels of a dimension from the top of its hierarchies down. Among the
 * vertices that may come next, the one added first is taken, so unrelated vertices keep their
 * order.
 */
public class GraphSort
{
  /**
   * Every edge must be added after both of its vertices, because addEdge checks the indexes
   * against the vertices added so far.
   */
  public GraphSort()
  {
  }

  /** Adds a vertex; its index is the number of vertices added before it. */
  public void addVertex(String name)
  {
    m_names.add(name);
    m_edges.add(new ArrayList<Integer>());
  }

  /**
   * Adds an edge from one vertex to another, by their indexes; an index that names no vertex
   * adds nothing.
   */
  public void addEdge(int from, int to)
  {
    if (from < 0 || to < 0 || from >= m_names.size() || to >= m_names.size())
      return;
    m_edges.get(from).add(to);
  }

  /**
   * The names of the vertices in sorted order, or null when the edges form a cycle, so that no
   * order exists.
   */
  public String[] topologicalSort()
  {
    int count = m_names.size();
    // An edge added twice counts twice here and is taken off twice below, so duplicate edges do no
    // harm.
    int[] incoming = new int[count];
    for (List<Integer> targets : m_edges)
      for (int to : targets)
        incoming[to]++;

    boolean[] done = new boolean[count];
    String[] sorted = new String[count];
    for (int n = 0; n < count; n++)
    {
      int next = -1;
      // The scan starts at index 0, so the earliest-added vertex that is free is taken. With
      // vertices A, B, C and one edge from C to A, the order is B, C, A.
      for (int i = 0; i < count && next < 0; i++)
        if (!done[i] && incoming[i] == 0)
          next = i;
      // Vertices remain, but each still has an incoming edge, so they lie on a cycle. An edge from
      // a vertex to itself is enough to cause this.
      if (next < 0)
        return null;
      done[next] = true;
      sorted[n] = m_names.get(next);
      for (int to : m_edges.get(next))
        incoming[to]--;
    }
    return sorted;
  }

  private final List<String> m_names = new ArrayList<String>();
  private final List<List<Integer>> m_edges = new ArrayList<List<Integer>>();
}
