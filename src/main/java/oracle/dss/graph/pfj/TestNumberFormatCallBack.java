/*
 * Formats a value by ignoring it and returning a tag built from the label type, series, group,
 * axis name and axis ordinal position that the callback reports. Each call also prints the axis
 * minimum, maximum and step to standard output.
 */
package oracle.dss.graph.pfj;

/**
 * This example shows how to get labels etc. from a NumberFormatCallBack
 */
public class TestNumberFormatCallBack extends NumberFormatCallBack 
{
    public TestNumberFormatCallBack() 
    {
        super();
    }

    /**
     * Dynamically fetch either Axis Tick Labels, Markers, or Bar
     * Labels.
     * @return formatted text
     */
    public String toString(double value) 
    {
        String perspectiveName = "SampleTest";
        
        String AxisName = "NonAxis";
        if (isAxisLabel()) 
        {
            // The first matching axis test wins, checked Y1 through Y5 and then X1; an axis label
            // that matches none of them keeps "NonAxis".
            if (isY1AxisLabel())
              AxisName = "Y1";
            else if (isY2AxisLabel())
              AxisName = "Y2";
            else if (isY3AxisLabel())
              AxisName = "Y3";
            else if (isY4AxisLabel())
              AxisName = "Y4";
            else if (isY5AxisLabel())
              AxisName = "Y5";
            else if (isX1AxisLabel())
              AxisName = "X1";             
        }
        
        // For example, label type 3, series 0, group 2 on the Y1 axis at ordinal 1 gives
        // "<3;0;2;Y1;1>".
        String labelStr = "<" + getLabelType()+  
                  ";" + getSeries() + 
                  ";" + getGroup() + 
                  ";" + AxisName + 
                  ";" + getAxisLabelOrdinalPosition() +             
                  ">";
        
        System.out.println("axisType = " + AxisName);
        System.out.println("Axis min = " + getAxisMin());
        System.out.println("Axis max = " + getAxisMax());
        System.out.println("Axis step = " + getAxisStep());

        return labelStr;
    }
}
