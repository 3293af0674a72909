package oracle.olap.app.hyper;

/**
 * A control that shows either as a hyperlink or as a plain label.
 */
public interface HyperLinkControl {
  /**
   * Set if the control as hyper link, otherwise the control is set as a label.
   */
  public void setHyperLink(boolean isHyper);

  /**
   * Indicates whether this is a hyperlink.
   */
  public boolean isHyperLink();

}
