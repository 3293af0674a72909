package oracle.dss.queryBuilder;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import oracle.dss.datautil.gui.Utils;

/**
 *  ItemsTreeShuttlePanel.java
 *  Extends TreeShuttlePanel to handle tree selection so the items panel can
 *  maintain the dimension description label.
 */
public class ItemsTreeShuttlePanel extends TreeShuttlePanel {

  protected ItemsPanel m_itemsPanel;

  public ItemsTreeShuttlePanel(ItemsPanel panel) {
    super(panel.m_queryBuilder);
    initTree(panel);
  }

  public ItemsTreeShuttlePanel(ItemsPanel panel, boolean b) {
    super(panel.m_queryBuilder, b);
    initTree(panel);
  }

  private void initTree(ItemsPanel panel) {
    m_itemsPanel = panel;
    // add tree selection listener so when a dimension is selected, the
    // description label on the items panel can be updated
    m_tree.addTreeSelectionListener(new TreeSelectionListener() {
      // The listener is registered after m_itemsPanel is set, so the callback always has a panel
      // to update.
      public void valueChanged(TreeSelectionEvent evt) {
        // This uses the event's first changed path, which is the path whose long name is shown.
        TreePath path = evt.getPath();
        Object obj = path.getLastPathComponent();
        String longName = Utils.toString(obj, "longName");
        if (longName == null)
          longName = " "; // a space to prevent the description panel from resizing
        // This requires the items panel's description label to exist, which it does only after
        // initUIContent.
        m_itemsPanel.setDescription(longName);
      }
    });
  }
}
