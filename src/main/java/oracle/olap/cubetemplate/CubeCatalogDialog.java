package oracle.olap.cubetemplate;

import javax.swing.JDialog;

/**
 * The template catalog dialog, which exports objects to templates and imports templates.
 * The template selector and the details panel take their behaviour from its mode.
 */
public class CubeCatalogDialog extends JDialog {

  /** Whether the dialog exports the chosen objects or imports templates. */
  public enum Mode {
    IMPORT,
    EXPORT
  }
}
