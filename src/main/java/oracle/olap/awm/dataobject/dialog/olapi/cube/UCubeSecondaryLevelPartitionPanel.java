package oracle.olap.awm.dataobject.dialog.olapi.cube;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The cube dialog's panel for the partitioning of a secondary level. The member analysis
 * (oracle.olap.cube.partition.DisplayPartitionMemberContents) places its busy bar over this
 * panel's frame.
 */
public class UCubeSecondaryLevelPartitionPanel extends JPanel
{
  /**
   * The frame that holds this panel, or null while it is not shown in one.
   */
  public JFrame getFrame()
  {
    return (JFrame)SwingUtilities.getAncestorOfClass(JFrame.class, this);
  }
}
