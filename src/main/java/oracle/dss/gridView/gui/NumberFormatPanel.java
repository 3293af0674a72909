package oracle.dss.gridView.gui;

import oracle.dss.dataView.managers.ViewFormat;

/**
	NumberFormatPanel allows the user to choose a number format from
	a list of the most common formats or to create a custom number format.
*/
public class NumberFormatPanel extends oracle.dss.dataView.gui.NumberFormatPanel
{
	/**
	Contructs a NumberFormatPanel using viewFormat.
	*/
    public NumberFormatPanel(ViewFormat viewFormat)
    {
        // All behaviour comes from the dataView superclass; this class only exposes it in this
        // package.
        super(viewFormat);
    }

	/**
	Contructs a NumberFormatPanel using viewFormat, offsetFromTop.
	*/
    public NumberFormatPanel(ViewFormat viewFormat, int offsetFromTop)
    {
    	// offsetFromTop is passed to the superclass unchanged.
    	super(viewFormat, offsetFromTop);
    }
}
