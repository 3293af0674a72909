/*
 * A toolbar of formatting tools for a grid view: font name and size, bold, italic and underline,
 * horizontal alignment, word wrap, number type, decimals, fill color and font color. Both
 * constructors call initialize after the superclass constructor, which builds each tool, registers
 * the toolbar as its property change listener and adds it, with separators between groups. Only
 * the fill color tool is kept in a field, because setSelectedObject enables or disables it for
 * each new selection before handing the event to the superclass.
 */
package oracle.dss.gridView.gui;

import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.NonDataComponentHandle;
import oracle.dss.dataView.gui.BoldFontTool;
import oracle.dss.dataView.gui.FillColorTool;
import oracle.dss.dataView.gui.FontColorTool;
import oracle.dss.dataView.gui.FontNameTool;
import oracle.dss.dataView.gui.FontSizeTool;
import oracle.dss.dataView.gui.FontUnderLineTool;
import oracle.dss.dataView.gui.HorizontalAlignmentTool;
import oracle.dss.dataView.gui.ItalicFontTool;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.gridView.GridView;
import oracle.dss.gridView.UIGridView;

public class GridViewToolBar extends ToolBar
{
	/**
	 * Set by initialize and read by setSelectedObject to turn fill color on or off for the current
	 * selection.
	 */
	private FillColorTool fillColorTool;

    public GridViewToolBar()
    {
    	super();
    	initialize();
    }

    public GridViewToolBar(UIGridView viewToProxy)
    {
        super(viewToProxy);
        initialize();
    }

    public void setSelectedObject(ControllerEvent controllerEvent)
    {
        // Skips the update while the field is still unset, as it is until initialize has run.
        if (fillColorTool != null) {
            // With nothing selected there is no target for a fill, so the tool is disabled and
            // refreshed.
            if (m_dataView.getSelectedObject() == null) {
                fillColorTool.setEnabled(false);
                fillColorTool.update();
            }
            else {
                // non-data components only allow fill color for the databody highlighter
                if (m_dataView.getSelectedObject() instanceof NonDataComponentHandle &&
                    m_dataView.getSelectedObject().getID() != GridView.DATABODY_HIGHLIGHTER)
                {
                    // A non-data component other than the databody highlighter cannot take a fill
                    // color.
                    fillColorTool.setEnabled(false);
                    fillColorTool.update();
                }
                else {
                    // Data selections and the databody highlighter keep fill color available.
                    fillColorTool.setEnabled(true);
                }
            }
        }
        // The superclass handles the event only after the fill tool's state has been set.
        super.setSelectedObject(controllerEvent);
    }

    /**
     * Tools are added in display order, so the order of these calls fixes their order on the
     * toolbar.
     */
    private void initialize()
    {
        FontNameTool fontName = new FontNameTool();
        fontName.addPropertyChangeListener(this);
        add(fontName);

        FontSizeTool fontSize = new FontSizeTool();
        fontSize.addPropertyChangeListener(this);
        add(fontSize);

        addToolBarSeparator();

        BoldFontTool boldFont = new BoldFontTool();
        boldFont.addPropertyChangeListener(this);
        add(boldFont);

        ItalicFontTool italicFont = new ItalicFontTool();
        italicFont.addPropertyChangeListener(this);
        add(italicFont);

        FontUnderLineTool fontUnderLine = new FontUnderLineTool();
        fontUnderLine.addPropertyChangeListener(this);
        add(fontUnderLine);

        addToolBarSeparator();

        HorizontalAlignmentTool alignTool = new HorizontalAlignmentTool();
        alignTool.addPropertyChangeListener(this);
        add(alignTool);

        WrapTool wrapTool = new WrapTool();
        wrapTool.addPropertyChangeListener(this);
        add(wrapTool);

        addToolBarSeparator();

        NumberTypeTool numberType = new NumberTypeTool();
        numberType.addPropertyChangeListener(this);
        add(numberType);

        DecimalTool decimalTool = new DecimalTool();
        decimalTool.addPropertyChangeListener(this);
        add(decimalTool);

        addToolBarSeparator();

        fillColorTool = new FillColorTool();
        fillColorTool.addPropertyChangeListener(this);
        add(fillColorTool);

        FontColorTool fontColor = new FontColorTool();
        fontColor.addPropertyChangeListener(this);
        add(fontColor);
    }


}
