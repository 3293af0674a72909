package oracle.dss.graph.pfj;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * @dgdoc showtype="noshow"
 * This class implements the BadDogCallback interface for simple charts.  
 * This for the partial result set logic.  The partial result set logic is  
 * internaly used, but can only be exposed as a public interface when a public  
 * callback interface is created and implemented, hence this class.
 */
public class TDGSimpleBadDog implements BadDogCallback, java.io.Serializable
{
	/**
	 * Always throws. Callers must not rely on this callback to judge validity.
	 */
	public boolean isValidChart()
	{
		throw new AssertionException();
	}

    public void drawBadDog(java.awt.Graphics g)
    {
	   Rectangle r = new Rectangle( 0,0,300,200 );
	   int nStartX = 50;
	   int nStartY = 100;
	   // Draws a fixed message at a fixed offset from the graphics origin, regardless of chart
	   // size.
	   g.drawString( "Not enough data to draw chart.", nStartX, nStartY );
    }
}
