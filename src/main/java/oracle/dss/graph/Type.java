package oracle.dss.graph;

import java.util.Vector;

/*
 * Class for Graph Types: a group of Subtypes that the graph type chooser shows under one name
 * and icon.
 */
public class Type {
  public int id;
  public String name;

  /** The small icon, from which the toolbar derives its own ("18t" before ".gif"). */
  public String sFileName;

  /** The icon of the type in the chooser's list. */
  public String fileName;

  /** The Subtype objects of the type. */
  public Vector subtypes;

  /** Whether the type has subtypes drawn in 3D, and drawn flat. */
  public boolean supports3D;
  /**
   * Both can be true when a type has flat and 3D subtypes.
   */
  public boolean supportsNon3D;

  /*
   * Constructor
   */
  public Type(int id, String name, String sFileName, String fileName, Vector subtypes,
              boolean supports3D, boolean supportsNon3D) {
    this.id = id;
    this.name = name;
    this.sFileName = sFileName;
    this.fileName = fileName;
    // The Vector is kept as given, not copied, so later changes to it show in this type.
    this.subtypes = subtypes;
    this.supports3D = supports3D;
    this.supportsNon3D = supportsNon3D;
  }
}
