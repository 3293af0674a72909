package oracle.olap.app.hyper;

/**
 * Receives activation events from a HyperLabel.
 * 
 */
 
public interface HyperLabelActionListener
{
  
  /**
   * Called when HyperLabel is clicked or activated from the keyboard
   *
   * @param context contextual information associated with this label
   * @param text text of the label
   */
  public void actionPerformed(Object context, String text);
}
