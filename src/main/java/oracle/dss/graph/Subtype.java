/*
 * Describes one graph subtype by id, name and description along with two image paths, fileName and
 * non_3D_fileName; the three-argument constructor leaves both paths at their default image.
 */
package oracle.dss.graph;

/*
 * Class for Graph Subtypes
 *
 */
public class Subtype {
  public String fileName = "images/BarCl.gif";

  public String non_3D_fileName = "images/BarCl.gif";

  public String name;
  public String description;

  /*
   * Constructor
   */
  public Subtype(int id, String name, String description) {
    this.id = id;
    this.name = name;
    this.description = description;
  }


  /*
   * Constructor that allows for overwriting defaults
   */
  public Subtype(int id, String name, String description, String fileName, String non_3D_fileName) {
    this.id = id;
    this.name = name;
    this.description = description;
    this.fileName = fileName;
    this.non_3D_fileName = non_3D_fileName;
  }



  public int id;

}
