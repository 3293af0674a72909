package oracle.olap.awm.dataobject.dialog.modelview.hierarchy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The order of the levels of a dimension's hierarchies as a directed graph: each hierarchy,
 * given as its level names from the top down, adds an edge from each level to the one below it.
 * The hierarchies of one dimension must agree on the order of the levels they share, so a cycle
 * in the graph means two of them order some levels both ways. Null names are skipped.
 */
class TopologyGraph
{
  /**
   * Builds the graph from the first hierarchy; more are added with addToGraph.
   */
  public TopologyGraph(String[] levels)
  {
    addToGraph(levels);
  }

  /** Adds the edges of one hierarchy's levels, from the top down. */
  public void addToGraph(String[] levels)
  {
    String above = null;
    for (int i = 0; levels != null && i < levels.length; i++)
    {
      String level = levels[i];
      if (level == null)
        continue;
      m_nodes.add(level);
      // A level repeated next to itself adds no edge, so it is not read as a cycle of one level. A
      // null between two names is skipped, so { "A", null, "B" } still gives the edge A to B.
      if (above != null && !above.equals(level))
        m_edges.add(new String[] { above, level });
      above = level;
    }
  }

  /** Builds the list of the levels below each level from the edges added so far. */
  public void prepareAdjacencyList()
  {
    // Rebuilt from scratch on each call, so duplicate edges from several hierarchies collapse into
    // one entry.
    m_adjacency = new LinkedHashMap<String, List<String>>();
    for (String node : m_nodes)
      m_adjacency.put(node, new ArrayList<String>());
    for (String[] edge : m_edges)
      if (!m_adjacency.get(edge[0]).contains(edge[1]))
        m_adjacency.get(edge[0]).add(edge[1]);
  }

  /** Whether some level lies, through the edges, below itself. */
  public boolean isCyclePresent()
  {
    // The list is built only when it does not exist yet. After further addToGraph calls,
    // prepareAdjacencyList must be called again or the new edges are not seen.
    if (m_adjacency == null)
      prepareAdjacencyList();
    Map<String, Integer> state = new HashMap<String, Integer>();
    // Levels already finished by an earlier walk are not walked again.
    for (String node : m_adjacency.keySet())
      if (!state.containsKey(node) && reachesBack(node, state))
        return true;
    return false;
  }

  /** Depth first: 1 marks a level on the current path, 2 one whose levels below are done. */
  private boolean reachesBack(String node, Map<String, Integer> state)
  {
    state.put(node, 1);
    for (String below : m_adjacency.get(node))
    {
      // A level still marked 1 is on the current path, so reaching it closes a cycle.
      Integer s = state.get(below);
      if (s == null)
      {
        if (reachesBack(below, state))
          return true;
      }
      else if (s == 1)
        return true;
    }
    state.put(node, 2);
    return false;
  }

  private final Set<String> m_nodes = new LinkedHashSet<String>();
  private final List<String[]> m_edges = new ArrayList<String[]>();
  private Map<String, List<String>> m_adjacency;
}
