/*
 * Callback that says whether a chart is valid and draws onto a Graphics.
 */
package oracle.dss.graph.pfj;

import java.awt.Graphics;

public interface BadDogCallback
{

    public abstract boolean isValidChart();

    public abstract void drawBadDog(Graphics graphics);
}
