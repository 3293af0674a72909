package oracle.dss.thin.beans.tools;

import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.ThinBeanUI;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;

/**  Base interface implemented by all view tools.
 */
public interface ViewTool extends ThinBeanUI
{

  /** Set the view associated with this tool.
   */
  void setView(ThinDataviewCommon view);

  /** Get the view associated with this tool.
   */
  ThinDataviewCommon getView();

  /** Add a listener.
   */
  void addViewToolListener(ViewToolListener l);

  /** Remove a listener
   */
  void removeViewToolListener(ViewToolListener l);

  /** Get the UINode that represents this tool's content.
   */
  UINode getContentUINode();

  /** Get a displayable string for this tool.
   */
  String getDisplayName();

  /** Set a displayable string for this tool.
   */
  void setDisplayName(String name);

  /** Determine whether this tool is visible.
   */
  boolean isVisible();

  /** Set the visible state of this tool.
   */
  void setVisible(boolean visible);

  /** Determine whether this tool is enabled.
   */
  boolean isEnabled();

  /** Set the enabled state of this tool.
   */
  void setEnabled(boolean enabled);

  /** Get this tool's destination.
   */
  String getDestination();

  /** Set this tool's destination.
   */
  void setDestination(String s);

  /** Get the name of the toolbar tool for this tool.
   */
  String getToolbarName();

  /** Set the name of the toolbar tool for this tool.
   */
  void setToolbarName(String toolbarTool);

}
