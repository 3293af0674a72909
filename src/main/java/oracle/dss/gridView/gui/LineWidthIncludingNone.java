/*
 * A combo box whose ten entries, "0" to "9", are both list index and line style. 0 shows the
 * localized "NoLine" text, 1 to 4 show the Line1 to Line4 images, and 5 to 9 show dot, dash,
 * dash-dot, dash-dot-dot and double images. Before display, magenta pixels in each image are
 * recoloured to m_cellColor, or to black or white when that colour matches the cell background.
 * The constructor swaps in a Windows, Motif or Metal UI subclass whose popup is MyComboPopup,
 * which is always 130 px wide. setLocale reloads the bundle and resizes the box to the width of
 * the "NoLine" text.
 */
package oracle.dss.gridView.gui;

import com.sun.java.swing.plaf.motif.MotifComboBoxUI;
import com.sun.java.swing.plaf.windows.WindowsComboBoxUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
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
import javax.swing.UIManager;
import javax.swing.plaf.ComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;

import oracle.bali.ewt.graphics.ImageUtils;

/**
 * Provides line width related items.
 */
class LineWidthIncludingNone extends JComboBox 
{
    /** Line Width */
    public LineWidthIncludingNone()
    {
        super();        
        // Field initializers run only after super() returns, so the flag becomes true here.
        // setLocale then skips its bundle and sizing work for any call made during superclass
        // construction, before rBundle and the other fields exist.
        superCalled = true;
        
        updateResourceBundle( null );

        m_cellColor = getBackground();
        m_background = m_cellColor;

        // Each item's index equals its numeric value, which getLineWidth and setLineWidth rely on.
        for(int i=0; i<=9; i++){
            addItem(new Integer(i).toString());
        }

        renderer = new CellRenderer();        
        setRenderer(renderer);
        
        // The width is the pixel width of the localized "NoLine" string in the current font plus
        // 25. For example, 40 px of text gives a 65 x 25 box.
        int preferredSize = getToolkit().getFontMetrics( getFont() ).stringWidth( rBundle.getString("NoLine"));
        setPreferredSize(new Dimension(preferredSize + 25, 25));
        setMinimumSize(this.getPreferredSize());
        setMaximumSize(this.getPreferredSize());
  
        // Runs after sizing and replaces the default delegate, so that the popup is built by
        // createPopup in one of the subclasses below.
        setUI(getComboBoxUI());

    }    
    
    /**
     * Empties the model, detaches the renderer and drops the filter.
     */
    public void cleanUp(){
        
        removeAllItems();            
        setRenderer( null );
        renderer = null;
        _filter = null;
        
    }
    
    
    /**
     * UIManager.getUI returns the delegate the current look and feel would install. For Windows,
     * Motif or Metal, a subclass of that same class is returned instead, so the look stays the
     * same but the popup changes. Any other look and feel keeps its own delegate and its default
     * popup.
     */
    private ComboBoxUI getComboBoxUI()
    {
        // Determine which platform we are on.
        ComboBoxUI cbui = 
            (ComboBoxUI)UIManager.getUI( this );
        if( cbui instanceof WindowsComboBoxUI )
        {
            // Windows model
            return new MyWindowsComboBoxUI(); 
        }
        else if( cbui instanceof MotifComboBoxUI )
        {
            // Motif model.
            return new MyMotifComboBoxUI(); 
        }
        else if( cbui instanceof MetalComboBoxUI )
        {
            // Metal model.
            return new MyMetalComboBoxUI(); 
        }
        else
        {
            return cbui;
        }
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
     * One Filter serves every cell, so its colour is set immediately before each icon is built.
     */
    private Icon _getColorIcon( Image image, Color color )
    {
      _filter.setColor( color );
      image = _createFilteredImage( image, _filter );
      return new ImageIcon( image );
    }       
    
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
        
        // Skips the work below for a call made during superclass construction, when rBundle is not
        // yet loaded.
        if(superCalled == false){
            return;
        }
        
        updateResourceBundle( locale );
        // The translated "NoLine" text can change length, so the width is recomputed, here with a
        // height of 23.
        int preferredSize = getToolkit().getFontMetrics( getFont() ).stringWidth( rBundle.getString("NoLine"));
        setPreferredSize(new Dimension(preferredSize + 25, 23));
        setMinimumSize(getPreferredSize());
        setMaximumSize(getPreferredSize());        

    }  
    
    /**
     * gets the selected item in the combo box from the list: it ranges from 0 to 9, which
     * is the index itself.
     */
    public int getLineWidth(){
        
        // The index is the style value itself; with no selection the result is -1.
        return getSelectedIndex();
        
    }    

    /**
     * sets the selected item in the combo box: it assume the input ranges from 0 to 9 
     */
    public void setLineWidth(int index){
        
        // No range check is made: -1 clears the selection, and values below -1 or above 9 make
        // JComboBox throw IllegalArgumentException.
        setSelectedIndex(index);
    }
    
    public void setCellColor(Color c) {
        // Only stores the colour; icons pick it up the next time cells are rendered.
        m_cellColor = c;
    }
  
    private class Filter extends RGBImageFilter
    {
      
      public Filter()
      {
        
        super();
        canFilterIndexColorModel = true; // Speed things by filtering the clut.
        
      }
      
      public void setColor( Color color )
      {

          // A null colour maps to 0, which is fully transparent.
          _color = ( color == null )
                   ? 0
                   : color.getRGB();
        
      }
      
      public int filterRGB( int x, int y, int i )
      {

        // Only pixels exactly equal to opaque magenta are replaced; all others pass through
        // unchanged.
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
                                                         
            // The value is null, for example, when the combo display is drawn with nothing
            // selected; the cell is then left blank.
            if( value == null )
            {
                setText("");
                setIcon(null);
                return this;
            }                                                         
                                                         
          int unScaled = 0;
          
            try {               
                // A value that is not a numeric string produces an empty cell instead of an
                // exception.
                unScaled = ((Integer)Integer.parseInt((String)value)).intValue();        
            }
            catch (Exception e) {
                setText("");
                setIcon(null);
                return this;                
            }
          
          // The colours come from the list, so the highlight follows the look and feel.
          if (isSelected) {
            setBackground(list.getSelectionBackground());
            setForeground(list.getSelectionForeground());
          } else {
            setBackground(list.getBackground());
            setForeground(list.getForeground());
          }
          
            // Line<n>.gif covers 1 to 4; 5 to 9 are given pattern images below, and 0 shows text
            // instead of an image.
            String fileName = "images"+"/"+"Line" + unScaled + ".gif";
            
            if( unScaled == 5 )
            {
                fileName = "images"+"/"+"dot.gif";
            }
            else if( unScaled == 6 )
            {
                fileName = "images"+"/"+"dash.gif";
            }
            else if( unScaled == 7 )
            {
                fileName = "images"+"/"+"dashDot.gif";
            }            
            else if( unScaled == 8 )
            {
                fileName = "images"+"/"+"dashDotDot.gif";
            }            
            else if( unScaled == 9 )
            {
                fileName = "images"+"/"+"double.gif";
            }            
            
            // The label is reused for every cell, so text and icon from the previous cell must be
            // cleared.
            setText("");
            setIcon(null);  
            
            if( unScaled == 0 )
            {
               setText( rBundle.getString( "NoLine" ));                  
            }
            else
            {
                Color tempColor;            
                
                // This compares against the background just set from the list, which is the
                // selection colour when the cell is selected. For example, a white list with a
                // white cell colour draws black lines, and an opaque black background (0xff000000)
                // draws white lines.
                if (getBackground() != null && getBackground().getRGB() == m_cellColor.getRGB()) {
                if (getBackground().getRGB() != 0xff000000) 
                   tempColor = Color.black;
                else
                    tempColor = Color.white;
                }
                else {
                   tempColor = m_cellColor;
                }
                
                Image image = ImageUtils.getImageResource(LineWidthIncludingNone.class, fileName );
                setIcon( _getColorIcon( image, tempColor) );
            }  
        
            // Sets the accessible name: 0 uses "NoLine", 5 uses the dotted-line text, and 1 to 4
            // use LineWidth1 to LineWidth4. For 6 to 9 no name is set here, so the label keeps the
            // one from its previous rendering.
            if( unScaled == 0 )
            {
                this.getAccessibleContext().setAccessibleName(rBundle.getString( "NoLine" ) ); 
            }
            else if( unScaled == 5 )
            {
                this.getAccessibleContext().setAccessibleName(rBundle.getString( "LineWidthDottedLine" ) ); 
            }
            else{
                switch (unScaled) {                
                    case 1:
                        this.getAccessibleContext().setAccessibleName(rBundle.getString( "LineWidth1" ) );
                        break;
                    case 2:
                        this.getAccessibleContext().setAccessibleName(rBundle.getString( "LineWidth2" ));
                        break;
                    case 3:
                        this.getAccessibleContext().setAccessibleName(rBundle.getString( "LineWidth3" ));
                        break;
                    case 4:
                        this.getAccessibleContext().setAccessibleName(rBundle.getString( "LineWidth4" ));
                        break;                        
                }  
            }
          // Every cell is fixed at 115 px wide and keeps its computed height.
          setMinimumSize(new Dimension(115, getMinimumSize().height));
          setPreferredSize(new Dimension(115, getPreferredSize().height));
          setMaximumSize(new Dimension(115, getMaximumSize().height));
          return this;      
        }
    }
    
        
    /**
     * Changes only createPopup. comboBox is the delegate's field, set by installUI before the
     * popup is created.
     */
    class MyWindowsComboBoxUI extends WindowsComboBoxUI
    {
        protected ComboPopup createPopup()
        {            
            return new MyComboPopup( comboBox ); 
        }
    }
    class MyMetalComboBoxUI extends MetalComboBoxUI
    {
        protected ComboPopup createPopup()
        {            
            return new MyComboPopup( comboBox ); 
        }
    }    
    class MyMotifComboBoxUI extends MotifComboBoxUI
    {
        protected ComboPopup createPopup()
        {            
            return new MyComboPopup( comboBox ); 
        }
    }    
    
    /**
     * A popup that ignores the combo's width and uses a fixed 130 px instead.
     */
    class MyComboPopup extends BasicComboPopup
    {
        JComboBox comboBox;
        
        public MyComboPopup(JComboBox combo)
        {
            super( combo );
            comboBox = combo;
        }
        
        public void show() 
        {
            // getSize returns a new Dimension, so resizing it below does not resize the combo
            // itself.
            Dimension popupSize = comboBox.getSize();
            int pwidth = 130;
            // The height fits the combo's maximum row count. That count is not set in this class,
            // so the JComboBox default of 8 applies and the ten items scroll.
            int maxHeight = getPopupHeightForRowCount(comboBox.getMaximumRowCount() );
            popupSize.setSize(pwidth, maxHeight);

            scroller.setMaximumSize( popupSize );
            scroller.setPreferredSize( popupSize );
            scroller.setMinimumSize( popupSize );

            // Places the popup at x 0, just below the combo; computePopupBounds may shift it to
            // keep it on screen.
            Rectangle popupBounds = computePopupBounds(0,
                                                     comboBox.getBounds().height,
                                                    popupSize.width, 
                                                  popupSize.height );

            setLightWeightPopupEnabled( comboBox.isLightWeightPopupEnabled() );    
            // Calls JPopupMenu.show with the computed position relative to the combo.
            show( comboBox, popupBounds.x, popupBounds.y );            
        }
    }
    
    private ResourceBundle rBundle = null;
    private Filter _filter = new Filter();    
    private CellRenderer renderer;
    private boolean superCalled = false;
    
    protected Color m_cellColor;
    protected Color m_background;
}
