/*
 * Frame separator component whose selectObject ignores its indices, selects the separator in the
 * engine and reports whether that took effect.
 */
package oracle.dss.graph;

public class SplitDivider extends BaseGraphComponent {


  public SplitDivider(Graph graph) {
    super(graph);
    m_identObj = m_pfj.getFrameSeparator();
  }


  public boolean selectObject(int i, int i1) {
    m_pfj.setSelection(m_identObj);
    if (m_identObj.equals(m_pfj.getSelectionID())) {
      return true;
    }
    return false;
  }

}
