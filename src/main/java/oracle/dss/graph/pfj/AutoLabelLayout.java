/*
 * Declares the contract for automatic chart label layout: an opaque context from createContext is
 * passed to both adjustProperties and restoreProperties.
 */
package oracle.dss.graph.pfj;

import java.util.Vector;

import oracle.dss.graph.pfj.draw.IdentObj;

//
//  INTERFACE: AutoLabelLayout
//

public interface AutoLabelLayout {

	public boolean isAutoLayoutEnabled ();
	public void logTruncatedError (IdentObj pObject);

	/**
	 * Receives the data view, the legend and three title objects, and returns a boolean result.
	 */
	public boolean adjustProperties (Perspective pPer, Access acc, JChart_Base pgr, int idx,
	                              LegendObj locLegendObj, TitleObj locTitleObj, TitleObj locSubtitleObj,
	                              TitleObj locFootnoteObj,
	                              Vector[] textBounds, Object pContext );

	public void restoreProperties (Perspective pPer, Object pContext);

	public Object createContext ();
}
