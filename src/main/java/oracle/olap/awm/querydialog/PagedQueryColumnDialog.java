/*
 * Lets the user pick the paged query's columns with a two-list shuttle whose lists start as copies
 * of the given lists. The given selected indexes are restored only when they are not negative. OK
 * starts disabled, and any move, removal or reorder in the shuttle enables it. The getters read
 * the lists back in their current order, with their selected indexes, so the caller can hand them
 * to the next showing.
 */
package oracle.olap.awm.querydialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.ReorderableListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;
import oracle.olap.awm.ui.dialog.ThreadedDialog;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The paged query dialog's Columns dialog: the columns the query shows, in order, chosen with a
 * shuttle. The lists and their selected indexes are handed in and read back, so they survive
 * from one showing to the next; OK is enabled once the choice changes.
 */
public class PagedQueryColumnDialog extends ThreadedDialog
{
  public PagedQueryColumnDialog(Frame owner, List<String> availableColumnList, int availableColumnListIndex,
                                List<String> selectedColumnList, int selectedColumnListIndex)
  {
    super(owner, ResourceUtils.getString("PAGED_QUERY_DIALOG.COLUMNS"));

    Shuttle shuttle = new Shuttle();
    shuttle.setButtonsShown(15);
    // modelOf copies the caller's list, so moving items in the shuttle leaves that list untouched;
    // the new contents come back only through the getters.
    m_availableList = new JList(modelOf(availableColumnList));
    shuttle.setFromPicker(new ListPicker(m_availableList));
    // A negative index, such as the -1 that getAvailableColumnListIndex returns when nothing was
    // selected, is skipped, so the list opens with no selection.
    if (availableColumnListIndex >= 0)
      m_availableList.setSelectedIndex(availableColumnListIndex);
    JLabel availableHeader = MiscUtils.NewJLabel("PAGED_QUERY_DIALOG.AVAILABLE_COLUMNS");
    availableHeader.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
    shuttle.add(availableHeader, "FromHeader");

    m_selectedList = new JList(modelOf(selectedColumnList));
    shuttle.setToPicker(new ReorderableListPicker(m_selectedList));
    if (selectedColumnListIndex >= 0)
      m_selectedList.setSelectedIndex(selectedColumnListIndex);
    JLabel selectedHeader = MiscUtils.NewJLabel("PAGED_QUERY_DIALOG.SELECTED_COLUMNS");
    selectedHeader.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
    shuttle.add(selectedHeader, "ToHeader");

    // Each of the three shuttle events enables OK, and nothing disables it again, so moving items
    // back to where they were still leaves OK enabled.
    shuttle.addShuttleListener(new ShuttleListener()
      {
        public void shuttleItemsMoved(ShuttleEvent e)
        {
          setOKButtonEnabled(true);
        }

        public void shuttleItemsRemoved(ShuttleEvent e)
        {
          setOKButtonEnabled(true);
        }

        public void shuttleItemsReordered(ShuttleEvent e)
        {
          setOKButtonEnabled(true);
        }
      });
    shuttle.setPreferredSize(new Dimension(500, 400));

    JPanel content = new JPanel(new BorderLayout());
    content.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    content.add(shuttle, BorderLayout.CENTER);
    setContent(content);
    // Disabled here, after the listener is attached, so OK stays off until the user changes the
    // columns.
    setOKButtonEnabled(false);
    setResizable(true);
    pack();
    setLocationRelativeTo(owner);
  }

  /**
   * OK closes the dialog at once.
   */
  protected boolean useActionThread()
  {
    return false;
  }

  public List<String> getAvailableColumnList()
  {
    // A new list built from the model each time, in the order the user left it, so the selected
    // columns keep any reordering.
    return listOf(m_availableList);
  }

  public int getAvailableColumnListIndex()
  {
    // JList returns -1 when no item is selected.
    return m_availableList.getSelectedIndex();
  }

  public List<String> getSelectedColumnList()
  {
    return listOf(m_selectedList);
  }

  public int getSelectedColumnListIndex()
  {
    return m_selectedList.getSelectedIndex();
  }

  /**
   * Copies in order, and an empty list gives an empty model; a null list throws
   * NullPointerException in the for-each loop.
   */
  private static DefaultListModel modelOf(List<String> list)
  {
    DefaultListModel model = new DefaultListModel();
    for (String s : list)
      model.addElement(s);
    return model;
  }

  /**
   * The cast to String holds as long as the models carry only the Strings that modelOf put in.
   */
  private static List<String> listOf(JList list)
  {
    List<String> items = new ArrayList<String>();
    for (int i = 0; i < list.getModel().getSize(); i++)
      items.add((String)list.getModel().getElementAt(i));
    return items;
  }

  private final JList m_availableList;
  private final JList m_selectedList;
}
