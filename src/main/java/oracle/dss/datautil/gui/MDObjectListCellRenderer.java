package oracle.dss.datautil.gui;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import oracle.dss.metadataManager.common.MDObject;

// This class is used to display meaningful labels for the MDObject 
// type on the tree and lists 
public class MDObjectListCellRenderer extends DefaultListCellRenderer {

  private String m_strDisplayLabelType; 

  // Constructor that takes the display label type 
  public MDObjectListCellRenderer( final String displayLabelType ) {
    setDisplayLabelType( displayLabelType );
 }

  // Empty constructor 
  public MDObjectListCellRenderer( ) {
    this( null );
 }

  // Sets the display label type for the Metadata Manager Object 
  public void setDisplayLabelType( final String displayLabelType ) {
    m_strDisplayLabelType = displayLabelType;
 }

  // Uses the display label type as the text for a Metadata Manager Object 
  @Override
  public Component getListCellRendererComponent( final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus ) {
    // DefaultListCellRenderer returns itself, so the super call sets colours, font and default
    // text, and setText below changes only the text of the returned component.
    Component c = super.getListCellRendererComponent ( list, value, index, isSelected, cellHasFocus );
    // Without a label type, the default text taken from the value is kept.
    if ( m_strDisplayLabelType != null &&  value != null && value instanceof MDObject ) {
      MDObject obj = ( MDObject ) value;
      String str = ( obj.toString( m_strDisplayLabelType ) );
      setText( str );
   }
    return c;
 }

 }
