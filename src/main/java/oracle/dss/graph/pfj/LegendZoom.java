/*
 * Maps points of a zoom bounding rectangle to numbered cells of the legend grid. doZoomIn probes
 * each corner of the rectangle through getLegendBoxNum, which divides the perspective's legend
 * rectangle evenly by the legend object's column and row counts.
 */
package oracle.dss.graph.pfj;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;

public class LegendZoom implements Serializable
{
	/*---------------------------------------------------------------------*
					  NESTED CLASSES AND INTERFACES
	 *---------------------------------------------------------------------*/
	 // none

	 /*---------------------------------------------------------------------*
					  STATIC VARIABLES
	 *---------------------------------------------------------------------*/
	 // none

	 /*---------------------------------------------------------------------*
					  INSTANCE VARIABLES - "CONSTANTS"
	 *---------------------------------------------------------------------*/
	 // none

	 /*---------------------------------------------------------------------*
					INSTANCE VARIABLES - GENERAL FIELDS
	 *---------------------------------------------------------------------*/
	 protected Perspective m_Perspective;
	 protected JChart_Base m_Chart;
	 protected LegendObj m_Legend;

	 /*---------------------------------------------------------------------*
					INSTANCE VARIABLES - TEMPORARY PER CALCULATION(DYNAMIC)
	 *---------------------------------------------------------------------*/
	// none

	 /*---------------------------------------------------------------------*
									USER API METHODS
	 *---------------------------------------------------------------------*/
	 // none

	 /*---------------------------------------------------------------------*
					  PRIVATE methods
	 *---------------------------------------------------------------------*/
	 // none


	 /*---------------------------------------------------------------------*
										 FRIENDLY Methods
	 *---------------------------------------------------------------------*/
	/** Create a LegendZoom object.
	  */
	public LegendZoom(Perspective Perspective, JChart_Base oChart, LegendObj Legend)
	{
		m_Perspective = Perspective;
		m_Chart = oChart;
		m_Legend = Legend;
	}

	// HELPER METHODS -----------------------------------------------------------------------------------
	public void doZoomIn(ZoomState zoomState, Rectangle rBounding)
	{
		Point pt = new Point(rBounding.x, rBounding.y);

		int nBox1 = getLegendBoxNum(pt);

		// Picks the y of the rectangle's other horizontal edge: for a positive y the height is
		// subtracted, otherwise added, so the two probes below read the opposite corners.
		int nBox3 = (rBounding.y > 0) ?
			rBounding.y - rBounding.height :
				 (rBounding.y + rBounding.height);

		pt = new Point(rBounding.x, nBox3);
		int nBox2 = getLegendBoxNum(pt);

		pt = new Point((rBounding.x + rBounding.width), nBox3);
		int nBox4 = getLegendBoxNum(pt);

		pt = new Point((rBounding.x + rBounding.width), rBounding.y);
		int nBox = getLegendBoxNum(pt);



        int nTest = 0;
	}

	/** Get the legend box number.
	  */
	int getLegendBoxNum(Point pt)
	{
		Rectangle rLegend = m_Perspective.getLegendRect();
		int nRedCols = m_Legend.getNumOfCols();
		// Besides returning the rows needed for the series count at this column count, the call
		// stores that count in the legend.
		int nRedRows = m_Legend.getNumOfRows(nRedCols);

		// calculate which legend box was hit(for single selection handling)
		int nPts = Math.abs(pt.x - rLegend.x);
		// Finds the legend's far y edge by the same sign rule as doZoomIn, taken as an absolute
		// value so the row distance below is measured from it.
		int nLegendY = (rLegend.y > 0) ?
			Math.abs(rLegend.y - rLegend.height) :
			 Math.abs(rLegend.y + rLegend.height);

		int nPtsY = Math.abs(nLegendY - pt.y);
		// Cells are treated as equal slices of the whole legend rectangle, without margins or
		// scrollers; a column count larger than the width makes the divisor zero and throws
		// ArithmeticException.
		int nBoxCol = nPts / (rLegend.width / nRedCols);
		int nBoxRow = nPtsY / (rLegend.height / nRedRows);

		// Numbers cells row by row from 1. Example: width 1200 over 3 columns gives 400, so an x
		// offset of 850 is column 2; height 600 over 2 rows gives 300, so a y distance of 350 is
		// row 1; the result is 3 * 1 + 2 + 1 = 6.
		return (nRedCols * nBoxRow) + nBoxCol + 1;
	}
}
