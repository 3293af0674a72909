/*
 * Empty subclass of HierLevelBundle_en, so everything it holds comes through that class from
 * HierLevelBundle.
 */
package oracle.dss.datautil.gui.hierLevel.resource;

public class HierLevelBundle_en_US extends HierLevelBundle_en {}
