package oracle.olap.awm.dataobject.dialog.modelview;

import java.awt.BorderLayout;

import java.util.Iterator;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.AWXML.BaseObject;
import oracle.AWXML.DimensionMemberExpression;
import oracle.AWXML.DimensionMemberSelection;
import oracle.AWXML.Solve;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.modeler.ModelDO;

/**
 * The status tab of a solve of the model (aggregation, allocation, forecast): for each dimension
 * the solve limits, the member expressions it keeps. A solve of a compressed cube works on all
 * members, and the tab then hides them.
 */
public class SolveStatusPanel extends PropertyPanel
{
  public SolveStatusPanel(PropertyViewer viewer)
  {
    super(viewer);
    setLayout(new BorderLayout());
    m_status.setEditable(false);
    add(new JScrollPane(m_status), BorderLayout.CENTER);
  }

  /** Shows the member selections of the solve's dimensions. */
  public void initialiseFieldsFast(DataObject dataObject)
  {
    StringBuilder text = new StringBuilder();
    // Anything but a ModelDO whose base object is a Solve sets empty text, which clears what was
    // shown before.
    BaseObject base = dataObject instanceof ModelDO ? ((ModelDO) dataObject).getBaseObject() : null;
    if (base instanceof Solve)
    {
      for (Iterator i = ((Solve) base).getDimensionMemberSelection().iterator(); i.hasNext(); )
      {
        DimensionMemberSelection selection = (DimensionMemberSelection) i.next();
        // A selection without a dimension still gets a line, an empty one. A dimension with two
        // expressions gives "NAME", then two lines each indented by two spaces.
        text.append(selection.getDimension() == null ? "" : selection.getDimension().getName())
            .append('\n');
        for (Iterator j = selection.getDimensionMemberExpression().iterator(); j.hasNext(); )
        {
          DimensionMemberExpression expression = (DimensionMemberExpression) j.next();
          text.append("  ").append(expression.getExpression()).append('\n');
        }
      }
    }
    m_status.setText(text.toString());
    // Back to the start, so a long text opens at its first dimension.
    m_status.setCaretPosition(0);
  }

  /** Hides the member selections, as for a solve of a compressed cube. */
  public void hideStatusUI(boolean hide)
  {
    // Only the text area is hidden; the scroll pane around it stays.
    m_status.setVisible(!hide);
  }

  /** Lets go of the text shown. */
  public void cleanup()
  {
    m_status.setText("");
  }

  private final JTextArea m_status = new JTextArea();
}
