/*
 * Shows a dimension model's XML in a read-only, word-wrapped text area inside a dialog with a
 * close button. The constructor sets the title and builds the whole layout through renderDialog.
 * processComponentEvent keeps the window from shrinking below its minimum size, which the caller
 * sets. The close button is wired back to actionPerformed, which only hides the dialog and leaves
 * disposal to the code that opened it.
 */
package oracle.olap.awm.dataobject.dialog.olapi.calcmodel;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

public class ModelXMLDialog extends JDialog
  implements ActionListener
{
  public ModelXMLDialog( Frame owner, DimensionModel dimModel )
  {
    super( owner );
    setTitle( ResourceUtils.getString("CALCMODEL_PLUGIN_MODEL_XML_DIALOG.TITLE") );
    renderDialog( dimModel );
  }


  /**
   * Runs the normal event handling first, then grows the window back to the minimum in any
   * direction that a resize made too small. For example, with a 550x400 minimum, a drag to 500x450
   * becomes setSize(550, 450).
   */
  protected void processComponentEvent( ComponentEvent e )
  {
    super.processComponentEvent( e );

    if ( e.getID() != ComponentEvent.COMPONENT_RESIZED )
      return;

    int currentWidth = getWidth();
    int currentHeight = getHeight();
    Dimension minSize = getMinimumSize();

    int newWidth = Math.max( minSize.width, currentWidth );
    int newHeight = Math.max( minSize.height, currentHeight );
    if ( currentWidth != newWidth ||
         currentHeight != newHeight )
    {
      setSize( newWidth, newHeight );
    }
  }

  public void renderDialog( DimensionModel dimModel )
  {
    final JLabel xmlLabel = new JLabel( ResourceUtils.getString("CALCMODEL_PLUGIN_MODEL_XML_DIALOG.XML_LABEL") );

    final JTextArea txaMDXML = new JTextArea();
    txaMDXML.setWrapStyleWord( true );
    txaMDXML.setEditable( false );
    txaMDXML.setLineWrap( true );
    // The text comes from passing the model obtained from dimModel back into its own getXML.
    txaMDXML.setText( dimModel.getXML( dimModel.getModel() ) );
    JScrollPane jsptxtAreaXML = new JScrollPane( txaMDXML );
    jsptxtAreaXML.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
    jsptxtAreaXML.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED ); 

    // Moving the caret to offset 0 keeps the scroll pane showing the start of the XML instead of
    // the position setText left it at.
    txaMDXML.setSelectionStart( 0 );
    txaMDXML.setSelectionEnd( 0 );

    JButton close_btn = MiscUtils.NewJButton( "DIALOG_CLOSE" );
    close_btn.addActionListener( this );

    final JPanel p = new JPanel( new GridBagLayout() );
    p.setBorder( new EmptyBorder( 4, 4, 4, 4 ) );

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.weightx = 0.0;
    gbc.weighty = 0.0;
    gbc.insets = new Insets( 2, 2, 2, 2 );
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    p.add( xmlLabel, gbc );

    // The same constraints object is reused, so the insets and zero weights set for the label
    // still apply to the button. Its row comes from gridy, not from the order of the add calls.
    gbc.gridy = 2;
    gbc.anchor = GridBagConstraints.SOUTHEAST;
    p.add( close_btn, gbc );

    // Row 1 sits between the label and the button. Weights of 1.0 with fill BOTH give all extra
    // space to the XML view.
    gbc.gridy = 1;
    gbc.anchor = GridBagConstraints.NORTHEAST;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    p.add( jsptxtAreaXML, gbc );

    add( p );
  }

  /**
   * The close button is the only registered source, so any action just hides the dialog, and a
   * modal setVisible in the caller then returns.
   */
  public void actionPerformed( ActionEvent e )
  {
    this.setVisible( false );
  }
}
