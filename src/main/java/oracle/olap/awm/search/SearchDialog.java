package oracle.olap.awm.search;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.text.MessageFormat;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.olap.awm.navigator.Navigator;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Finds a node of the navigator by its label: the nodes shown below the given node (the whole
 * tree when it is null) are searched, nearest first, for a label that contains the text, in any
 * case. The first one found is selected and the dialog closes; when none is, the dialog says so
 * and stays open.
 */
public class SearchDialog extends JEWTDialog
{
  public SearchDialog(Frame owner, Navigator navigator, BaseNode node)
  {
    super(owner, ResourceUtils.getString("SEARCHBAR.FIND"), BUTTON_OK | BUTTON_CANCEL);
    m_navigator = navigator;
    m_start = node;
    JPanel panel = new JPanel(new BorderLayout(5, 5));
    panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    JLabel label = new JLabel(ResourceUtils.getString("DIALOG_FIND"));
    label.setLabelFor(m_text);
    panel.add(label, BorderLayout.WEST);
    panel.add(m_text, BorderLayout.CENTER);
    setContent(panel);
    setInitialFocus(m_text);
  }

  protected void dismissDialog(boolean cancel)
  {
    if (!cancel)
    {
      String text = m_text.getText().trim();
      // An empty search would match every label, since every string contains the empty string. It
      // is reported as not found instead.
      BaseNode found = text.length() == 0 ? null : find(text);
      if (found == null)
      {
        MiscUtils.showErrorMessage(MessageFormat.format(ResourceUtils.getString(
            "PROPERTY_VIEWER.AW.COMPILABLEBODY.SEARCH_DIALOG.ERROR.NOT_FOUND"), new Object[] { text }),
          getTitle(), this);
        // Returning before super.dismissDialog keeps the dialog open so the user can change the
        // text.
        m_text.requestFocus();
        return;
      }
      m_navigator.setSelectedNode(found);
    }
    super.dismissDialog(cancel);
  }

  /**
   * The nearest node below the start whose label contains the text, or null.
   */
  BaseNode find(String text)
  {
    // Both sides are upper-cased in the default locale, so the match ignores case.
    String wanted = text.toUpperCase();
    // A first-in, first-out queue searches level by level, so a shallower match wins over a deeper
    // one.
    LinkedList<DTreeItem> queue = new LinkedList<DTreeItem>();
    queue.add(m_start != null ? m_start : m_navigator.getRoot());
    while (!queue.isEmpty())
    {
      DTreeItem item = queue.removeFirst();
      // The start node itself is never matched, only what lies below it. With no start node, the
      // root is checked too.
      if (item != m_start && item instanceof BaseNode)
      {
        String label = ((BaseNode)item).getLabel();
        if (label != null && label.toUpperCase().contains(wanted))
          return (BaseNode)item;
      }
      // Children of every item are queued, not only those of BaseNodes, so nodes below other items
      // are still reached.
      for (int i = 0; i < item.getItemCount(); i++)
        queue.add(item.getItem(i));
    }
    return null;
  }

  private final Navigator m_navigator;
  private final BaseNode m_start;
  private final JTextField m_text = new JTextField(25);
}
