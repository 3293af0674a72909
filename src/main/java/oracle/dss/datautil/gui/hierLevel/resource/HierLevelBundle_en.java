/*
 * Declares no members of its own, so all its content is inherited unchanged from HierLevelBundle.
 */
package oracle.dss.datautil.gui.hierLevel.resource;

public class HierLevelBundle_en extends HierLevelBundle {}
