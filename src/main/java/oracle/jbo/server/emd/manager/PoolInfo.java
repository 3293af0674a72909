package oracle.jbo.server.emd.manager;

import java.io.Serializable;

/*
   Simple JavaBean used to store the information of an
   oracle.jbo.common.AMPool Object
*/

public class PoolInfo implements Serializable {

    // Pool name
    private String nPoolName = "";
    // Pool unique ID
    private long nPoolID = -1;
    // Applicatin Name
    private String nAppName = "";
    // Number of instantance in pool
    private int amNum = 0;
    // Pool data
    private int[] rData;

    /**
     * Milliseconds taken to create the pool's newest instance. The bean stores 0 when this is
     * unknown.
     */
    long LastCreateTime;
    /**
     * Pool creation time as formatted text. It is empty for pools that give no creation time.
     */
    String timestamp;


    /**
     * The defaults are an empty name, ID -1 and a count of 0.
     */
    public PoolInfo() {

    }

    /**
     * pid is the pool signature and num is its instance count.
     */
    public PoolInfo(String n, long pid, int num) {
        nPoolName = n;
        nPoolID = pid;
        amNum = num;
    }

    public String getPoolName() {
        return nPoolName;
    }
    public void setPoolName(String name) {
        nPoolName = name;
    }


    //========
    public long getPoolID() {
        return nPoolID;
    }
    /**
     * This setter accepts only int-range IDs, while the constructor takes the full long.
     */
    public void setPoolID(int id) {
        nPoolID = id;
    }

    //========
     public void setAMCount(int appCount) {
        amNum = appCount;
    }
    public int getAMCount() {
        return amNum;
    }

    //======
    public int[] getStaticticsData() {
        return rData;
    }
    public void setStaticticsData(int[] n) {
        rData = n;
    }

    /**
     * Return the time taken to create the last AM instance in the pool
     *
     * @return long 
     **/
    public long getLastCreateTime(){ return LastCreateTime; }
    public void setLastCreateTime(long n){ LastCreateTime=n; }

    /**
     * Return the TimeStamp of the pool created time
     *
     * @return String that contain the pool's timestamp
     **/
    public String getTimestamp(){ return timestamp;}
    public void setTimestamp(String n){ timestamp=n; }
}
