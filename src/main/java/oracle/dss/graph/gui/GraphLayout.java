package oracle.dss.graph.gui;

/**
 * The layout choices of the graph's dialogs; the images of the layouts and chart types
 * (GraphImageLabel) are resources of its package.
 */
class GraphLayout
{
}
