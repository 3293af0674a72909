/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package oracle.dss.gantt;

class GanttBean$1 {
}
