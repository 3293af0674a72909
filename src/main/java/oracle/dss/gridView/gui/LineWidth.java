/*
 * A combo box for choosing a line width from 1 to 6. Each entry is the string "1" to "6", and a
 * custom renderer draws it as a GIF line image. Magenta pixels in the image are recoloured to
 * m_cellColor by a shared RGB filter. setCellColor stores that colour, or black or white if it
 * matches the combo background, and then repaints so the icons are rebuilt. getLineWidth and
 * setLineWidth convert between 1-based widths and 0-based list indexes.
 */
package oracle.dss.gridView.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;
import java.awt.image.RGBImageFilter;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import oracle.bali.ewt.graphics.ImageUtils;

/**
 * Provides line width related items.
 */
public class LineWidth extends JComboBox 
{
    /** Line Width */
    public LineWidth()
    {
        super();               
        
        // A null locale loads the bundle for the default locale; ResourceBundle.getBundle throws
        // MissingResourceException if the bundle cannot be found.
        updateResourceBundle( null );

        // Until setCellColor is called, magenta pixels are recoloured to the combo's own
        // background.
        m_cellColor = getBackground(); 
        m_background = m_cellColor;

        // The items must stay numeric strings, because the renderer parses each one back into an
        // int to build the image file name.
        for(int i=1; i<7; i++){
            addItem(new Integer(i).toString());
        }

        // Six rows equal the six items, so the popup lists all of them without scrolling.
        this.setMaximumRowCount(6);
        this.setRenderer(new CellRenderer());

        this.setPreferredSize(new Dimension(110, 25));
        this.setMinimumSize(this.getPreferredSize());
        this.setMaximumSize(this.getPreferredSize());

        // Releasing Enter closes the popup; no other key is handled.
        m_keyListener = new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    hidePopup();
                }
            }
        };

        addKeyListener( m_keyListener );

    }    
    
    private void updateResourceBundle( Locale locale ) {
        if (locale != null) {
            rBundle = ResourceBundle.getBundle("oracle.dss.gridView.gui.resource.GridviewGUIBundle", locale); 
        }
        else {
            rBundle = ResourceBundle.getBundle("oracle.dss.gridView.gui.resource.GridviewGUIBundle");
        }
    }
    
    /**
     * The single Filter is shared by every cell, so setColor copies the current m_cellColor into
     * it just before each icon is built.
     */
    private Icon _getColorIcon( Image image )
    {
      _filter.setColor();
      image = _createFilteredImage( image, _filter );
      return new ImageIcon( image );
    }        
    
    /**
     * The pixels pass through the filter on their way to a new image; the source image is left as
     * it was.
     */
    private static Image _createFilteredImage( Image image, ImageFilter filter )
    {
      ImageProducer producer = new FilteredImageSource( image.getSource(), filter );
      Toolkit toolkit = Toolkit.getDefaultToolkit();
      return toolkit.createImage( producer );
    }
    
    /**
     * Sets the locale
     * @param locale The given locale for this component.
     */
    public void setLocale( Locale locale) {

        super.setLocale(locale);

        updateResourceBundle( locale );

    }    
    
    /**
     * gets the selected item in the combo box from the list: it ranges from 1 to 6 so it needs
     * one to be added to the index.
     */
    public int getLineWidth(){
        
        // Index 0 gives width 1 and index 5 gives 6; with no selection the index is -1, so the
        // result is 0.
        return getSelectedIndex() + 1;
        
    }    

    /**
     * sets the selected item in the combo box: it assume the input ranges from 1 to 6 so it
     * substracts one from the input to calculate the index.
     */
    public void setLineWidth(int index){
        
        // For example, 3 selects index 2. Zero selects the first item, and a negative value leaves
        // the selection unchanged. Values above 6 give an index past the end, for which JComboBox
        // throws IllegalArgumentException.
        if(index > 0){
            setSelectedIndex(index-1);
        }
        else if( index == 0 ){
            setSelectedIndex( 0 );
        }
    }
    
    public void setCellColor(Color c) {
        m_cellColor = c;
        // A line in the same colour as the background would be invisible, so black is used
        // instead. White is used when the background is exactly opaque black, 0xff000000, because
        // getRGB includes alpha. For example, a white background with white c gives black.
        if (getBackground() != null && getBackground().getRGB() == m_cellColor.getRGB()) {
            if (getBackground().getRGB() != 0xff000000) {
                m_cellColor = Color.black;
            } else {
                m_cellColor = Color.white;
            }
        }
        // The repaint makes the renderer build its icons again with the new colour.
        repaint();
    }
  
    class CellRenderer extends JLabel implements ListCellRenderer
    {
        public CellRenderer()
        {
            setOpaque(true);
        }
        public Component getListCellRendererComponent(JList list,
                                                      Object value,
                                                      int index,
                                                      boolean isSelected,
                                                      boolean cellHasFocus) {
          // The highlight is fixed to blue or white and does not take the list's selection
          // colours.
          if(isSelected==true){
            setBackground(Color.blue);
          }else{
            setBackground(Color.white);
          }
          
          Object obj = null;      
      
          // For example, "3" parses to 3 and loads images/Line3.gif, relative to the LineWidth
          // class.
          int unScaled = ((Integer)Integer.parseInt((String)value)).intValue();        
          
            setText("");
            String fileName = "images"+"/"+"Line" + unScaled + ".gif";
            Image image = ImageUtils.getImageResource(LineWidth.class, fileName );
            setIcon( _getColorIcon( image ) );
            // Every cell is fixed at 100 px wide and keeps its computed height.
            setMinimumSize(new Dimension(100, getMinimumSize().height));
            setPreferredSize(new Dimension(100, getPreferredSize().height));
            setMaximumSize(new Dimension(100, getMaximumSize().height));
          return this;      
        }
    }
    
    private class Filter extends RGBImageFilter
    {
      
      public Filter()
      {
        
        super();
        // Filtering the colour table is allowed because filterRGB looks only at the colour, never
        // at x or y.
        canFilterIndexColorModel = true; // Speed things by filtering the clut.
        
      }
      
      public void setColor( )
      {

          // A null cell colour maps to 0, which is fully transparent.
          Color c = m_cellColor;
          _color = ( c == null )
                   ? 0
                   : c.getRGB();
        
      }
      
      public int filterRGB( int x, int y, int i )
      {

        // Only an exact ARGB match with opaque magenta is replaced; every other pixel, including
        // any alpha variant of magenta, passes through unchanged.
        if( i == _sCOLOR )
        {
          
          return _color;
          
        }
        else
        {
          
          return i;
          
        }
        
      }
      
      private int _color;
      private final int _sCOLOR = new Color ( 255, 0, 255 ).getRGB();
      
    }

    /**
     * Detaches the key listener and the renderer, and drops the filter.
     */
    public void cleanUp(){
        
        removeKeyListener( m_keyListener );
        m_keyListener = null;
            
        setRenderer( null );
        _filter = null;
        
    }    
    
    private ResourceBundle rBundle = null;
    private Filter _filter = new Filter();    
    
    protected Color m_cellColor;
    protected Color m_background;    
    private KeyListener m_keyListener;
}
