/*
 * Holds one shared UCubePropertyViewer, set from outside, which the partition helpers read to look
 * up dimensions by name.
 */
package oracle.olap.awm.dataobject.dialog.olapi.cube;

/**
 * A simple singleton for retrieving the cube property viewer. 
 */
public class CubeViewHelper {
    private CubeViewHelper() {
    }
  
    /**
     * The instance is created on the first call and reused afterwards. Its viewer stays null until
     * setCubePropertyViewer runs.
     */
    public static CubeViewHelper getInstance() {
        if ( instance == null ) {
            instance = new CubeViewHelper();
        }
        return instance;
    }
    
    public void setCubePropertyViewer( UCubePropertyViewer cubePropertyViewer ) {
        this.cubePropertyViewer = cubePropertyViewer;
    }
    
    public UCubePropertyViewer getCubePropertyViewer() {
        return cubePropertyViewer;
    }
    
    //
    // Class members
    //
    
    private static CubeViewHelper instance = null;
    private UCubePropertyViewer cubePropertyViewer;
}
