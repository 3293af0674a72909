package oracle.olap.awm.plugin;

import java.awt.Component;
import java.sql.Connection;

import javax.swing.JPanel;

import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmDerivedMeasure;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.syntax.Expression;

/**
 * A provider of calculation types for calculated measures. Each type, named by a key, has a panel
 * in which the user specifies the calculation and yields the expression of the measure. The
 * derived measure dialog lists the types of its plugins (the built-in OLAP DML one and those the
 * plugin folder loads), and drives the chosen one: setValueChanged and setParent, then init,
 * getPanel, validate and getExpression, and cleanup when the dialog closes.
 */
public interface CalcPlugin
{
  /** The keys of the calculation types, in the order they are offered. */
  java.util.List<String> getCalcTypes(Connection cxn) throws Exception;

  /** The text the type is listed under. */
  String getDescription(String calcType);

  /** Whether the type is left out of the list. */
  boolean hideCalc(String calcType);

  /** The object told of every edit in the type's panel. */
  void setValueChanged(String calcType, PanelChanged pc);

  /** The parent of the dialogs the type's panel shows. */
  void setParent(String calcType, Component parent);

  /**
   * Builds the type's panel for a measure of the cube: a new one when mdmdm is null, else the
   * given one for editing.
   */
  void init(String calcType, Connection cxn, MdmMetadataProvider mdp, MdmCube mdmCube,
            MdmDerivedMeasure mdmdm) throws Exception;

  /** The type's panel, once init has built it. */
  JPanel getPanel(String calcType);

  /** Whether the input of the type's panel is complete and valid. */
  boolean validate(String calcType);

  /** The expression of the measure, or null when the input gives none. */
  Expression getExpression(String calcType);

  /** Releases the type's panel and resources. */
  void cleanup(String calcType);
}
