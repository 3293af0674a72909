package oracle.dss.graph;

import java.awt.Color;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.ExportableGraph;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;

public class Graph extends Dataview implements UIGraph, DataviewAttributes,
        ExportableGraph {

    protected PFJ m_pfj;

    /**
     * Restores the built-in palette: 32 series colors plus the stock falling, rising and volume
     * colors. Each series index gets its fill first and then has its override flag set.
     */
    private void resetToDefaultColorPalette()
    {
        // Kept equal to the number of series indices colored below, 0 to 31. Change the two
        // together.
        m_pfj.setSeriesLooping(32);

       //series color 0
        setPropertyOverrideFlags(18);
        // The series riser and its curve fit line get the same color, so a fitted line matches its
        // series. The same three steps repeat for every index up to 31.
        m_pfj.setFillColor(m_pfj.getSeries(0), new Color(0,0,255));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(0), new Color(0,0,255));
        getSeries().setSeriesPropertyOverrideFlags(2,0);

        //series color 1
        m_pfj.setFillColor(m_pfj.getSeries(1), new Color(0,255,0));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(1), new Color(0,255,0));
        getSeries().setSeriesPropertyOverrideFlags(2,1);

        //series color 2
        m_pfj.setFillColor(m_pfj.getSeries(2), new Color(255,0,255));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(2), new Color(255,0,255));
        getSeries().setSeriesPropertyOverrideFlags(2,2);

        //series color 3
        m_pfj.setFillColor(m_pfj.getSeries(3), new Color(255,255,0));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(3), new Color(255,255,0));
        getSeries().setSeriesPropertyOverrideFlags(2,3);

        //series color 4
        m_pfj.setFillColor(m_pfj.getSeries(4), new Color(255,0,0));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(4), new Color(255,0,0));
        getSeries().setSeriesPropertyOverrideFlags(2,4);

        //series color 5
        m_pfj.setFillColor(m_pfj.getSeries(5), new Color(255,200,0));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(5), new Color(255,200,0));
        getSeries().setSeriesPropertyOverrideFlags(2,5);

        //series color 6
        m_pfj.setFillColor(m_pfj.getSeries(6), new Color(255,175,175));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(6), new Color(255,175,175));
        getSeries().setSeriesPropertyOverrideFlags(2,6);

        //series color 7
        m_pfj.setFillColor(m_pfj.getSeries(7), new Color(0,255,255));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(7), new Color(0,255,255));
        getSeries().setSeriesPropertyOverrideFlags(2,7);

        //series color 8
        m_pfj.setFillColor(m_pfj.getSeries(8), new Color(206,0,54));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(8), new Color(206,0,54));
        getSeries().setSeriesPropertyOverrideFlags(2,8);

        //series color 9
        m_pfj.setFillColor(m_pfj.getSeries(9), new Color(255,239,0));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(9), new Color(255,239,0));
        getSeries().setSeriesPropertyOverrideFlags(2,9);

        //series color 10
        m_pfj.setFillColor(m_pfj.getSeries(10), new Color(0,152,82));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(10), new Color(0,152,82));
        getSeries().setSeriesPropertyOverrideFlags(2,10);

        //series color 11
        m_pfj.setFillColor(m_pfj.getSeries(11), new Color(0,174,227));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(11), new Color(0,174,227));
        getSeries().setSeriesPropertyOverrideFlags(2,11);

        //series color 12
        m_pfj.setFillColor(m_pfj.getSeries(12), new Color(42,19,109));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(12), new Color(42,19,109));
        getSeries().setSeriesPropertyOverrideFlags(2,12);

        //series color 13
        m_pfj.setFillColor(m_pfj.getSeries(13), new Color(206,0,121));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(13), new Color(206,0,121));
        getSeries().setSeriesPropertyOverrideFlags(2,13);

        //series color 14
        m_pfj.setFillColor(m_pfj.getSeries(14), new Color(243,169,136));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(14), new Color(243,169,136));
        getSeries().setSeriesPropertyOverrideFlags(2,14);

        //series color 15
        m_pfj.setFillColor(m_pfj.getSeries(15), new Color(248,190,145));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(15), new Color(248,190,145));
        getSeries().setSeriesPropertyOverrideFlags(2,15);

        //series color 16
        m_pfj.setFillColor(m_pfj.getSeries(16), new Color(253,211,154));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(16), new Color(253,211,154));
        getSeries().setSeriesPropertyOverrideFlags(2,16);

        //series color 17
        m_pfj.setFillColor(m_pfj.getSeries(17), new Color(255,243,172));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(17), new Color(255,243,172));
        getSeries().setSeriesPropertyOverrideFlags(2,17);

        //series color 18
        m_pfj.setFillColor(m_pfj.getSeries(18), new Color(217,229,171));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(18), new Color(217,229,171));
        getSeries().setSeriesPropertyOverrideFlags(2,18);

        //series color 19
        m_pfj.setFillColor(m_pfj.getSeries(19), new Color(191,218,170));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(19), new Color(191,218,170));
        getSeries().setSeriesPropertyOverrideFlags(2,19);

        //series color 20
        m_pfj.setFillColor(m_pfj.getSeries(20), new Color(165,208,169));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(20), new Color(165,208,169));
        getSeries().setSeriesPropertyOverrideFlags(2,20);

        //series color 21
        m_pfj.setFillColor(m_pfj.getSeries(21), new Color(163,211,208));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(21), new Color(163,211,208));
        getSeries().setSeriesPropertyOverrideFlags(2,21);

        //series color 22
        m_pfj.setFillColor(m_pfj.getSeries(22), new Color(158,213,243));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(22), new Color(158,213,243));
        getSeries().setSeriesPropertyOverrideFlags(2,22);

        //series color 23
        m_pfj.setFillColor(m_pfj.getSeries(23), new Color(179,151,191));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(23), new Color(179,151,191));
        getSeries().setSeriesPropertyOverrideFlags(2,23);

        //series color 24
        m_pfj.setFillColor(m_pfj.getSeries(24), new Color(200,158,193));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(24), new Color(200,158,193));
        getSeries().setSeriesPropertyOverrideFlags(2,24);

        //series color 25
        m_pfj.setFillColor(m_pfj.getSeries(25), new Color(240,171,196));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(25), new Color(240,171,196));
        getSeries().setSeriesPropertyOverrideFlags(2,25);

        //series color 26
        m_pfj.setFillColor(m_pfj.getSeries(26), new Color(242,171,168));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(26), new Color(242,171,168));
        getSeries().setSeriesPropertyOverrideFlags(2,26);

        //series color 27
        m_pfj.setFillColor(m_pfj.getSeries(27), new Color(230,121,88));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(27), new Color(230,121,88));
        getSeries().setSeriesPropertyOverrideFlags(2,27);

        //series color 28
        m_pfj.setFillColor(m_pfj.getSeries(28), new Color(240,159,97));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(28), new Color(240,159,97));
        getSeries().setSeriesPropertyOverrideFlags(2,28);

        //series color 29
        m_pfj.setFillColor(m_pfj.getSeries(29), new Color(248,191,106));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(29), new Color(248,191,106));
        getSeries().setSeriesPropertyOverrideFlags(2,29);

        //series color 30
        m_pfj.setFillColor(m_pfj.getSeries(30), new Color(255,239,121));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(30), new Color(255,239,121));
        getSeries().setSeriesPropertyOverrideFlags(2,30);

        //series color 31
        m_pfj.setFillColor(m_pfj.getSeries(31), new Color(195,218,125));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(31), new Color(195,218,125));
        getSeries().setSeriesPropertyOverrideFlags(2,31);

        //stock falling, stock rising and volume colors
        m_pfj.setFillColor(m_pfj.getStockFallingRiser(), new Color(200, 0, 0));
        // The falling marker takes override flag 0 and the rising marker takes flag 1, each set
        // right after its color.
        getStockMarker().setPropertyOverrideFlags(0);

        m_pfj.setFillColor(m_pfj.getStockRisingRiser(), new Color(0, 200, 0));
        getStockMarker().setPropertyOverrideFlags(1);

        m_pfj.setFillColor(m_pfj.getStockVolumeRiser(), new Color(0, 0, 200));
        getVolumeMarker().setPropertyOverrideFlags(0);
    }

    // Edges / Axes


    /**
     * Given a layer and an item find its parameters for unsuppressing the edges.
     *
     * @param layer the found layer.
     * @param item the found item.
     * @return a int[3] array, [0] is the layer, [1] the level, [2] the item.
     */
    private int[] getDrillParametersForEdges(int layer, int item, int fi, int si)
    {
        // A null result means nothing can be drilled: either no drillOK check passed or a
        // DataException was reported. Callers must handle null before indexing.
        int[] retVal = null;

        DataAccess dataAccess = getModel().getDataAccess();

        // Stays false unless a drillOK call succeeds. The fallback below relies on this to decide
        // whether it still has to run.
        boolean drillOK = false;
        try{

        int drillLayer = -1, drillLevel = -1, drillItem = -1;

        //check to see if we are suppose to drill on a particular dimension
        String drillOnDimension = getDrillDimension();
        // Only level 0 of the given layer is compared with the drill dimension. A layer with no
        // "dimName" metadata never matches, because equalsIgnoreCase returns false for a null
        // argument.
        if( drillOnDimension != null)
        {
            int layer2Check = layer;
            int item2Check = item;
            dataAccess.getLayerCount(layer2Check);
            int level2Check = 0;

            //find out if this layer contains this dimension
            Object dimensionMetadata = dataAccess.getLayerMetadata(layer2Check, level2Check, "dimName");
            String dimensionName = null;
            if (dimensionMetadata != null)
            {
                dimensionName = dimensionMetadata.toString();
            }

                    if (drillOnDimension.equalsIgnoreCase( dimensionName ))
                    {
                        //just check to make sure that we can drill on this index
                        drillOK = getModel().getDataDirector().drillOK( layer2Check, level2Check, item2Check, 1 );
                        if (drillOK)
                        {
                            drillLayer = layer2Check;
                            drillLevel = level2Check;
                            drillItem  = item2Check;
                        }
                    }
        }

        // Fallback used when no drill dimension is set, when level 0 of this layer is not that
        // dimension, or when drilling there was refused. It then tries the same layer, level 0 and
        // item directly.
        if (!drillOK)
        {
            dataAccess.getLayerCount(layer);

            //just check to make sure that we can drill on this index
            drillOK = getModel().getDataDirector().drillOK( layer, 0, item, 1 );
            if (drillOK)
            {
                drillLayer = layer;
                drillLevel = 0;
                drillItem  = item;
            }
        }

        if(drillOK)
        {
            // Only built once a drillOK check has passed, so the array never holds the -1
            // placeholders. For example, layer 1 and item 4 give {1, 0, 4}; the level is always 0
            // on both paths.
            retVal = new int[3];

            retVal[0] = drillLayer;
            retVal[1] = drillLevel;
            retVal[2] = drillItem;
        }

        } catch (DataException de)
        {
            // The error is reported to the model's error handler instead of being thrown. The
            // caller then gets null, because the array is assigned only after every data call has
            // returned.
            getModel().getErrorHandler().error( de,  getClass().getName(), "getDrillParametersForEdges" );
        }

        return retVal;
    }

}
