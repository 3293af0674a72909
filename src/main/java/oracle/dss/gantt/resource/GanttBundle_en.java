/*
 * Empty English bundle that inherits GanttBundle's getContents, so English lookups get the default
 * table.
 */
package oracle.dss.gantt.resource;

public class GanttBundle_en extends GanttBundle
{
}
