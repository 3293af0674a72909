package oracle.dss.thin.beans.persistence;

/**
 * An explorer detail whose search panel is shown from construction.
 */
public class ExplorerSearch extends ExplorerDetail
{

  public ExplorerSearch ()
  {
      // Set the thinbean name.
      setThinBeanName(m_defaultName);
      // Set the visibility of the search panel.
      setSearchVisible(true);
  }
 
}
