package oracle.dss.queryBuilder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.elaf.basic.BasicUIUtils;

/**
 * This class is a container that acts as the view for the header of the filter panel.
 * It can hide or show its content component.
 */

public class SelectionHeader extends JPanel
{
  /**
   * Constructor, installs the icons and the title bar
   */
  public SelectionHeader(String strTitle, Component compContent)
  {
    // The header bar goes NORTH and the content goes CENTER, so hiding the content leaves only the
    // bar.
    super(new BorderLayout());
    setBorder(BorderFactory.createEmptyBorder());

    // Save the content component
    m_content = compContent;

    // Set up the container for the toggle button
    JPanel pnlToggleContainer = new JPanel(new BorderLayout());
    pnlToggleContainer.setBorder(BorderFactory.
                                 createCompoundBorder(BorderFactory.
                                                      createEmptyBorder(),
        BorderFactory.createEtchedBorder()));

    // The toggle button copies this background further down so it blends into the bar.
    pnlToggleContainer.setBackground(Color.lightGray);

    JLabel lblTitle = new JLabel(strTitle);
    Font font = lblTitle.getFont();
    // Same font name and size as the label's default, in bold.
    lblTitle.setFont(new Font(font.getName(), font.BOLD, font.getSize()));
    lblTitle.setBorder(BorderFactory.createEmptyBorder());
    pnlToggleContainer.add(lblTitle, BorderLayout.WEST);

    // Add the toggle button
    m_btnToggle.setBorderPainted(false);
    // Visibility is switched before listeners run, so they see the new state.
    m_btnToggle.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // Allow the button state to change
          toggleContentVisible();

          // Fire the event
          if (m_listeners != null && !m_listeners.isEmpty())
          {
            // Listeners are called in the order they were added and get the button's own event.
            for (int i = 0; i < m_listeners.size(); i++)
              ((ActionListener)m_listeners.get(i)).actionPerformed(e);
          }
        }
      });
    m_btnToggle.setBackground(pnlToggleContainer.getBackground());
    // Field initializers have already created the button and icons. This syncs the icon with the
    // content's current visibility.
    setContentVisible(isContentVisible());

    // Setup the content visible object
    pnlToggleContainer.add(m_btnToggle, BorderLayout.EAST);

    // Add the container to the display
    add(pnlToggleContainer, BorderLayout.NORTH);
    add(m_content, BorderLayout.CENTER);
  }

  /* ----------------------------------------------------------------------
     * Public API methods
     */

  /**
   * Sets whether the content for this container is visible.  This causes the
   * visual display to indicate whether the content is visible.
   *
   */
  public void setContentVisible(boolean blnContentVisible)
  {
    // Set the content visibility state and button icon as needed
    if (m_content != null)
      m_content.setVisible(blnContentVisible);
    // The up icon means the content is shown, the down icon means it is hidden.
    if (m_btnToggle != null)
      m_btnToggle.setIcon(blnContentVisible ? m_imgUp : m_imgDown);
    // Revalidating lets the layout give space to, or take it back from, the content.
    this.revalidate();
  }

  /**
   * Returns whether the content for this container is visible.
   *
   * return true if the content is visible; false otherwise
   */
  public boolean isContentVisible()
  {
    // Null content counts as hidden.
    if (m_content != null)
      return (m_content.isVisible());
    return(false);
  }

  /**
   * Adds an action listener to fire on a toggle of content visibility.
   *
   */
  public void addToggleActionListener(ActionListener aListener)
  {
    // The list is created on first use. The same listener added twice is called twice.
    if (m_listeners == null)
      m_listeners = new Vector();
    m_listeners.add(aListener);
  }

  /**
   * Removes an action listener to fire on a toggle of content visibility. Note
   * that this does nothing if the action lister was never registered.
   *
   */
  public void removeToggleActionListener(ActionListener aListener)
  {
    // Removes one occurrence of the listener.
    if (m_listeners != null && m_listeners.contains(aListener))
      m_listeners.remove(aListener);
  }

  /* ----------------------------------------------------------------------
     * Private methods
     */


  /**
   * Changes the visibility of the panel
   */
  private void toggleContentVisible()
  {
    setContentVisible(!isContentVisible());
  }

  // Data members associated with this component
  private final ImageIcon m_imgUp   = new ImageIcon(BasicUIUtils.getArrow(1));
  private final ImageIcon m_imgDown = new ImageIcon(BasicUIUtils.getArrow(3));
  private JButton m_btnToggle = new JButton();
  private Component m_content = null;
  private Vector m_listeners = null;
}
