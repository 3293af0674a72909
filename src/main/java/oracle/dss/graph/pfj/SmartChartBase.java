/*
 * Default chart hooks that do nothing: setters and drawQualityObject ignore their arguments, and
 * getGaugeNeedleValue returns NaN even after setGaugeNeedleValue.
 */
package oracle.dss.graph.pfj;

public class SmartChartBase
{
	public void init(Perspective perspectiveObj){}
    public void setRRTotalResource(double totalResource) {}
    public void drawQualityObject(Perspective perspectiveObj, MarkerObj marker, double base, int index) {}
    public double getGaugeNeedleValue(){return Double.NaN;}
    public void setGaugeNeedleValue(double value) {}
}
