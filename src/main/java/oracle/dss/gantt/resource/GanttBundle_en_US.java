/*
 * Empty US-English bundle; its inherited getContents already answers every key with GanttBundle's
 * table.
 */
package oracle.dss.gantt.resource;

public class GanttBundle_en_US extends GanttBundle_en
{
}
