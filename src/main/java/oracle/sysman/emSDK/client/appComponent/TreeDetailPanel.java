package oracle.sysman.emSDK.client.appComponent;

import java.awt.BorderLayout;
import java.awt.Component;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.splitter.Splitter;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DetailView;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.MultiColumnWidget;

/**
 * A data-driven tree on the left and, on the right, the detail of its selected node: the
 * component its proxy gives (any other object is shown as text), or a grid.
 */
public class TreeDetailPanel extends EwtContainer implements DetailView
{
  private final DataDrivenTree m_tree;
  private final EwtContainer m_detail = new EwtContainer(new BorderLayout());

  public TreeDetailPanel(DataDrivenTree tree)
  {
    super(new BorderLayout());
    m_tree = tree;
    // From here the tree sends its detail changes to this panel.
    tree.setDetailView(this);
    Splitter splitter = new Splitter(true);
    // The tree scrolls inside its own ScrollBox.
    splitter.add(new ScrollBox(tree));
    splitter.add(m_detail);
    splitter.setSizeRatio(0.3);
    add(splitter, BorderLayout.CENTER);
  }

  public DataDrivenTree getTree()
  {
    return m_tree;
  }

  /** The component shown as the detail, or null. */
  public Component getDetail()
  {
    // The detail pane has at most one child, since showDetail empties it first.
    return (m_detail.getComponentCount() > 0) ? m_detail.getComponent(0) : null;
  }

  public boolean detailChanging()
  {
    // Never refuses a change of detail.
    return true;
  }

  public void detailChanged(Object detail)
  {
    // A null detail is shown as the text "null", which String.valueOf gives for it.
    showDetail((detail instanceof Component) ? (Component)detail
                                             : new LWLabel(String.valueOf(detail)));
  }

  public void showGridPanel(MultiColumnWidget grid)
  {
    showDetail(grid);
  }

  private void showDetail(Component detail)
  {
    // The old detail goes first, keeping a single child.
    m_detail.removeAll();
    if (detail != null)
      m_detail.add(detail, BorderLayout.CENTER);
    // validate lays out the new child in the shown container; repaint draws it.
    m_detail.validate();
    m_detail.repaint();
  }
}
