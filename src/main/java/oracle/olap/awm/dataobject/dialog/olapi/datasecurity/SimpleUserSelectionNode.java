/*
 * Draws one checkable leaf in the user selection tree and keeps its checked state in step with a
 * UserSelectionFilterModel. The constructor builds its own SimpleUserSelectionModel to act as the
 * deferred child model and item factory. A mouse press, or Space or Enter, toggles setState.
 * setState adds or removes the label under its model type in the filter model and asks the tree to
 * repaint this row. getSize and paint together reserve room for a checkbox painted to the left of
 * the normal label.
 */
package oracle.olap.awm.dataobject.dialog.olapi.datasecurity;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.Icon;

import oracle.bali.ewt.dTree.DTreeDeferredParent;
import oracle.bali.ewt.dTree.DTreeItemFactory;
import oracle.bali.ewt.painter.ImageSetPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.olap.awm.util.MiscUtils;

public class SimpleUserSelectionNode extends DTreeDeferredParent {

  public SimpleUserSelectionNode(String labelName, int modelType, boolean state, UserSelectionFilterModel filterModel) {
    super(new SimpleUserSelectionModel());
    ((SimpleUserSelectionModel)getModel()).setNode(this);
    m_labelName = labelName;
    m_state = state;
    m_folderModel = filterModel;
    m_modelType = modelType;
  }


  public Vector getChildren() {
    return new Vector();
  }

  public boolean isExpandable() {
    return false;
  }

  public Icon getIcon() {
    // Model types 1 and 2 both show the schema icon; any other type shows the role icon.
    if (m_modelType == 1)
      return MiscUtils.getIcon("schema.gif");
    else if (m_modelType == 2)
      return MiscUtils.getIcon("schema.gif");
    else
      return MiscUtils.getIcon("datasecurityrole.gif");
  }

  public String getLabel() {
    return m_labelName;
  }

  public DTreeItemFactory getItemFactory() {
    return (SimpleUserSelectionModel)getModel();
  }

  public void setExpanded(boolean state) {
    super.setExpanded(state);
  }

  public int getPaintState() {
    int paintState = super.getPaintState();

    // 1: disabled
    if (isDisabled())
      paintState |= 1;

    return paintState;
  }


  private class TreeCheckPainter extends ImageSetPainter {

    public TreeCheckPainter(String setName, SimpleUserSelectionNode treeNode) {
      super(setName);
      m_treeNode = treeNode;
    }


    /**
     * Both bits are added only while the node is checked, so the disabled bit is never set here
     * for an unchecked box.
     */
    protected int getPaintState(PaintContext context) {
      int paintState = super.getPaintState(context);

      if (SimpleUserSelectionNode.this.getState()) {
        // 8: selected, 1: disabled
        paintState |= 8;

        if (m_treeNode.isDisabled())
          paintState |= 1;
      }

      return paintState;
    }

    SimpleUserSelectionNode m_treeNode;
  }

  public Painter getCheckBoxPainter() {
    return new TreeCheckPainter("checkboxSet", this);
  }

  public boolean getState() {
    return m_state;
  }

  public void setState(boolean state) {
    if (state != m_state) {
      m_state = state;

      // If the filter model refuses the add, the recursive setState(false) flips the state back,
      // calls removeSelectedItem and invalidates the row; the outer call then invalidates the row
      // a second time.
      if (m_state) {
        boolean added = m_folderModel.addSelectedItem(m_modelType, m_labelName);
        if (!added)
          setState(false);
      } else
        m_folderModel.removeSelectedItem(m_modelType, m_labelName);

      getTree().itemsInvalidated(getParent(), getIndex(), 1);
    }
  }

  public Dimension getSize() {
    Dimension dimension = super.getSize();
    Painter checkPainter = getCheckBoxPainter();
    Dimension checkDimension = checkPainter.getPreferredSize(getPaintContext());

    // Width grows by the checkbox width plus the 4 pixel gap, so a 16 pixel box adds 20; height
    // becomes the taller of the label and the box.
    dimension.width += checkDimension.width + m_offset;
    dimension.height = Math.max(dimension.height, checkDimension.height);

    return dimension;
  }

  public void paint(Graphics g, boolean expanded, boolean selected, int x, int y) {
    PaintContext paintContext = getPaintContext();
    Painter painter = getCheckBoxPainter();
    Dimension dimCB = painter.getPreferredSize(paintContext);
    // The box is drawn at x 0 with its top at half of y minus its height, so y 20 and height 12
    // give a top of 4; the translation then shifts the label right by the box width plus the gap.
    painter.paint(paintContext, g, 0, (y - dimCB.height) / 2, dimCB.width, dimCB.height);
    g.translate(dimCB.width + m_offset, 0);
    super.paint(g, expanded, selected, x, y);

    // Undoing the translation restores the Graphics origin for whatever paints after this node.
    g.translate(-(dimCB.width + m_offset), 0);
  }

  protected void mousePressed(MouseEvent e) {
    if (!isDisabled())
      setState(!getState());
  }

  protected void keyReleased(KeyEvent e) {
    if (isDisabled())
      return;

    if ((e.getKeyCode() == KeyEvent.VK_SPACE) || (e.getKeyCode() == KeyEvent.VK_ENTER))
      setState(!getState());
  }

  public boolean isDisabled() {
    return false;
  }

  //
  // ----- data -----
  //
  private int m_offset = 4;

  private boolean m_state;

  private String m_labelName;

  private UserSelectionFilterModel m_folderModel;
  private int m_modelType;

}
