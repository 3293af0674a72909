package oracle.dss.calculation.client.calcBuilder;

import java.awt.Component;
import java.awt.Frame;

import oracle.dss.calculation.client.CalcStepUtil;
import oracle.dss.datautil.QueryContext;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.selection.calcStep.CalcStep;

/**
 * This is the default calculation builder panel.  This panel allows developers
 * to define new measure calculations at runtime.
 * 
 * @see CalcBuilder
 */
public class CalcBuilderDefault extends CalcBuilder
{
    /**
     * Constructor.
     * @param parent the builder's parent container.
     * @param l_and_f the look and feel for the builder.
     * @param calcStep the information needed by the  wizard to create a measure.
     * @param queryContext a filtered dimension/level/member tree.
     * @param mdm a metadata manager that can be used to retrieve measure templates
     * @exception CalcBuilderException
     */
    public CalcBuilderDefault(
            Component parent,
            String l_and_f,
            CalcStep calcStep,
            QueryContext queryContext,
            MetadataManager mdm)
            throws CalcBuilderException
    {

        // The parent frame is set only when one is found above the parent; a null lookup leaves it
        // unchanged.
        setParent(parent);
        Frame parentFrame = null;
        parentFrame = Utils.findParentFrame(parent);
        if (parentFrame != null)
        {
            setParentFrame(parentFrame);
        }
        // A null or empty look-and-feel name is not passed on, so the current look and feel stays.
        if (l_and_f != null && l_and_f.length() > 0)
        {
            setLookAndFeel(l_and_f);
        }
        setDisplayLabelType("dimLongName");
        setMultiMeasureVisible(false);
	    // A null step leaves the builder content as it is. CalcBuilderStepStorage passes null here
	    // and loads content from its measure afterwards.
	    if(calcStep != null){
	        setBuilderContent(calcStep);
	    }

        setQueryContext(queryContext);
        setMetadataManager(mdm);

        // Default to wizard mode
	    setMode("wizard");
    }
    
	/**
	 * Returns a CalcStep with default information for the calculation builder.
	 * @return CalcStep
	 */
	public CalcStep getCalcStepDefault()
	{
		return CalcStepUtil.getCalcStep(500);
	}
 }
