/*
 * Shows a list whose model elements must be JCheckBox objects, each drawn as its own cell and
 * toggled by a mouse press or by Enter or Space on the selected row. The checked state lives in
 * the boxes themselves, apart from the list's single-row selection. The main method builds a
 * two-box demo window.
 */
package oracle.olap.app.ui;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * Class for creating JCheckBox and allowing a user to select checkboxes
 * in a JList
 */

  
public class CheckBoxList extends JList {
  /**
   * Shared by every instance and drawn around cells that are not selected.
   */
  protected static Border noFocusBorder = new EmptyBorder( 1, 1, 1, 1 );

  public CheckBoxList() {
    setCellRenderer( new CellRenderer() );

    addMouseListener( new MouseAdapter() {
      public void mousePressed( MouseEvent e ) {
        // JList returns -1 only for an empty list; a press below the last row maps to the nearest
        // row, which is then toggled.
        int index = locationToIndex( e.getPoint() );

        if ( index != -1 ) {
          // Throws ClassCastException if the model holds anything other than a JCheckBox.
          JCheckBox checkbox = (JCheckBox) getModel().getElementAt( index );
          checkbox.setSelected( !checkbox.isSelected() );
          // The box is a rendering stamp, not a live child component, so the new state only shows
          // once the list repaints and the renderer runs again.
          repaint();
        }
      }
    } );

    addKeyListener( new KeyAdapter() {
      public void keyPressed( KeyEvent e ) {
        int index = getSelectedIndex();
        // Single selection mode means at most one row is toggled per key press.
        if ( (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE ) && index != -1 ) {
          JCheckBox checkbox = (JCheckBox) getModel().getElementAt( index );
          checkbox.setSelected( !checkbox.isSelected() );
          repaint();
        }
      }
    } );

    setSelectionMode( DefaultListSelectionModel.SINGLE_SELECTION );
  }

/**
 * This is used to draw check boxes
 */
  protected class CellRenderer implements ListCellRenderer{
    public Component getListCellRendererComponent( JList list, Object value, int index, boolean isSelected, boolean cellHasFocus ) {
      // The model's own check box is returned as the cell, so its colours, font, enabled state and
      // border are overwritten on every paint.
      JCheckBox checkbox = (JCheckBox) value;
      checkbox.setBackground( isSelected ? getSelectionBackground() : getBackground() );
      checkbox.setForeground( isSelected ? getSelectionForeground() : getForeground() );
      checkbox.setEnabled( isEnabled() );
      checkbox.setFont( getFont() );
      checkbox.setFocusPainted( false );
      checkbox.setBorderPainted( true );
      checkbox.setBorder( isSelected ? UIManager.getBorder( "List.focusCellHighlightBorder" ) : noFocusBorder );
      return checkbox;
    }
  }
  
    public static void main(String[] args) {
        JFrame window = new JFrame();
        
        window.setSize(300, 300);
        window.setLocation(300, 300);

        CheckBoxList checkboxList = new CheckBoxList();
       
        window.getContentPane().setLayout(new FlowLayout());
        window.getContentPane().add(checkboxList);
        
        // Initialize the list model.
        DefaultComboBoxModel boxModel = new DefaultComboBoxModel();
        // DefaultComboBoxModel serves as the ListModel here, and its elements are the check boxes
        // themselves.
        boxModel.addElement(new JCheckBox("First"));
        boxModel.addElement(new JCheckBox("Second"));
        checkboxList.setModel(boxModel);

        window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        window.setVisible(true);    
  }
}
