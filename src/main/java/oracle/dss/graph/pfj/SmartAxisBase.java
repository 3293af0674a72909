/*
 * Default smart-axis hooks that do nothing: preCalc ignores its arguments, both flags return false
 * and both split values are NaN.
 */
package oracle.dss.graph.pfj;

public class SmartAxisBase
{
    public void preCalc(AxisObj axisObj, Perspective perspectiveObj){}
    public boolean calcGrids(){return false;}
    public boolean isInQALabelMode(){return false;}
    public double getAutoLowerSplitValue()
    {
        return Double.NaN;
    }
    public double getAutoHigherSplitValue()
    {
        return Double.NaN;
    }
}
