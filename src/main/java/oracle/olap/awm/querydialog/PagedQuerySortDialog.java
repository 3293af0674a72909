package oracle.olap.awm.querydialog;

import java.awt.Frame;
import java.util.List;

import oracle.olap.awm.ui.dialog.ThreadedDialog;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The paged query dialog's Sort dialog: the columns to sort by, in order, with their direction.
 * The lists and their selected indexes are handed in and read back, so they survive from one
 * showing to the next.
 */
public class PagedQuerySortDialog extends ThreadedDialog
{
  public PagedQuerySortDialog(Frame owner, List<String> availableSortList, int availableSortListIndex,
                              List<String> selectedSortList, int selectedSortListIndex)
  {
    super(owner, ResourceUtils.getString("PAGED_QUERY_DIALOG.SORT"));
    // The panel holds the lists and their selections; the getters below only read through it.
    m_panel = new PagedQuerySortDialogPanel(this, availableSortList, availableSortListIndex,
                                            selectedSortList, selectedSortListIndex);
    setContent(m_panel);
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

  /**
   * The caller reads these after the dialog closes and hands them back in next time, so the
   * choices carry over.
   */
  public List<String> getAvailableSortList()
  {
    return m_panel.getAvailableSortList();
  }

  public int getAvailableSortListIndex()
  {
    return m_panel.getAvailableSortListIndex();
  }

  public List<String> getSelectedSortList()
  {
    return m_panel.getSelectedSortList();
  }

  public int getSelectedSortListIndex()
  {
    return m_panel.getSelectedSortListIndex();
  }

  private final PagedQuerySortDialogPanel m_panel;
}
