package oracle.sysman.emSDK.client.appComponent;

import java.awt.BorderLayout;

import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;

/**
 * An application component that shows a data-driven tree with the detail of its selected node;
 * the tree's proxies find it as the tree's application component.
 */
public class TreeDetailAppComponent extends BaseAppComponent
{
  private final TreeDetailPanel m_treeDetail;

  public TreeDetailAppComponent(WebApplication container, DataDrivenTree tree)
  {
    super(container);
    // The tree learns its component before TreeDetailPanel registers itself as the tree's detail
    // view.
    tree.setAppComponent(this);
    m_treeDetail = new TreeDetailPanel(tree);
    setLayout(new BorderLayout());
    // The panel fills the whole component.
    add(m_treeDetail, BorderLayout.CENTER);
  }

  public TreeDetailPanel getTreeDetail()
  {
    return m_treeDetail;
  }
}
