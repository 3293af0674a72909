/*
 * Declares a store keyed by member ID: set a MemberStep, get a level Vector, convert levels from a
 * start cube.
 */
package oracle.dss.dataSource.common;

import java.util.Vector;

import oracle.dss.selection.step.MemberStep;

public interface MemberLevelCache {

    public Vector getMemberLevel(String memberID);

    public void setMemberLevel(String memberID, MemberStep ms);

    public Vector convertLevels(String startCube, Vector levels);
}
