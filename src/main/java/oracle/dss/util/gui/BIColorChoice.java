package oracle.dss.util.gui;

import java.awt.Color;

import oracle.bali.ewt.chooser.color.ColorChoice;
import oracle.bali.ewt.chooser.color.ColorGrid;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.TwoDModel;

// *Documented*
/**
 <b>Description:</b>
 -------------------
 A color chooser whose custom colors can be turned on or off.
 <p>
 <b>Remarks:</b>
 -------------------
 The BIColorChoice class lets users select colors from the default palette, and
 optionally from a custom palette.  Users can define custom colors if you enable them
 using setCustomColorsEnabled().
 <p>
 <b>Column</b>
 -------------------
 Not applicable.
 <p>
 <b>Graphic:</b>
 -------------------
 <img src="doc-files/BIColorChoice.gif">
 <p>
 <b>Dialog Usage:</b>
 -------------------
 Not applicable.
 <p>
 <b>Example:</b>
 -------------------
 <pre>
    BIColorChoice c = new BIColorChoice();
    myframe.getContentPane().add(c);

 </pre>
 */
public class BIColorChoice extends ColorChoice
{
    // *Documented*
    /**
     * It fires the  value of the selected color. 
     */
    public static final String PROPERTY_SELECTED_SAME_COLOR = "selectedColor";

    // *Documented*
    /**
     * Initializes the color palette.
     */
    public BIColorChoice()
    {
        // The main palette is replaced right after construction, so its column count is fixed
        // before any custom palette is built from it.
        super();

        // set up our desired palette
        setColorPalette(ColorGrid.getColorPalette(2));
    }

    //Documented in the parent
    /**
     * Sets the color whether it fires the property change even though both 
     * the new color and original color are the same.
     * @param color The new selection color.
     */
    @Override
    public void setSelectedColor(Color color, boolean fireEvent)
    {
        // Save the previous color
        Color oldColor = getSelectedColor();
        // The old color must be read before the superclass call, which replaces the selection.
        super.setSelectedColor(color, fireEvent);

        // Get the new selected color
        Color selectedColor = getSelectedColor();

        // If the old and selected color are the same but not equal to null, it fires the property change event
        if(oldColor != null && selectedColor != null && oldColor.equals(selectedColor))
            firePropertyChange(PROPERTY_SELECTED_SAME_COLOR, oldColor, selectedColor);
    }
    
    // *Documented*
    /**
     * Allows or disallows end users to define and select custom colors.
     */
    public void setCustomColorsEnabled(boolean enabled)
    {
        // Each call replaces the custom palette. Enabling again builds a new empty model, so
        // custom colors from an earlier enable are not kept.
        if (enabled)
        {
            setEditAllowed(true);
    
            // Allow users to select custom colors
            setCustomColorPalette(_createCustomPalette());
            
            // show custom colors
            getColorPalettePane().setCustomColorsVisible(true);
            getColorPalettePane().setEditVisible(true);
        }
        else {
            setEditAllowed(false);    
    
            // Do not allow users to select custom colors
            setCustomColorPalette(null);
            
            // don't show custom colors
            getColorPalettePane().setCustomColorsVisible(false);
            getColorPalettePane().setEditVisible(false);
        }
    }
    
    /**
     * Builds an empty custom palette two rows high with the same column count as the main palette.
     * For example, an 8-column main palette gives an 8 by 2 custom grid of 16 cells.
     */
    private TwoDModel _createCustomPalette()
    {
        // Create a custom color palette with two rows.
        // This has to be the same as the normal palette's column count!!!
        TwoDModel te = getColorPalette();
        int columns = te.getColumnCount();
        
        // Columns come first and rows second in this constructor call.
        return new ArrayTwoDModel(columns, 2);
    }

}
