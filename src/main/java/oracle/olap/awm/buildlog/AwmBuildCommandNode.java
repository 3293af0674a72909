package oracle.olap.awm.buildlog;

/**
 * One command of a build, as the build log gives it: the object it works on, the command, the
 * partition (or null), its latest status and the type of the object.
 */
public class AwmBuildCommandNode {

    public AwmBuildCommandNode(String objectName, String command, String partition, String status,
                               String objType) {
        this.objectName = objectName;
        this.command = command;
        this.partition = partition;
        this.status = status;
        this.objType = objType;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getCommand() {
        return command;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The only field with a setter, so the status can follow the build.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Package-private, so classes of this package read partition and objType directly; neither has
     * a getter.
     */
    String objectName;
    String command;
    String partition;
    String status;
    String objType;
}
