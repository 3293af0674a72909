package oracle.olap.cube.partition.model;

//<p> Data class for holding the count information on members.</p>
public class PartitionMemberAndCount
{

    // <p> Constructs a PartitionMemberAndCount object with the partition break out and member information.</p>
    public PartitionMemberAndCount(Integer count, String partitionMember, String partitionBreakout)
    {
        // Values are stored as given, and a null count is accepted. Subclasses can change the
        // fields because they are protected.
        this.count = count;
        this.partitionMember = partitionMember;
        this.partitionBreakout = partitionBreakout;
    }

    //<p> Get the member count.</p>
    public Integer getCount()
    {
        return count;
    }

    //<p>Get the partition member.</p>
    public String getPartitionMember()
    {
        return partitionMember;
    }

    //<p> Get the partition breakout/level number.</p>
    public String getPartitionBreakout()
    {
        return partitionBreakout;
    }

    protected Integer count;
    protected String partitionMember;
    protected String partitionBreakout;

}
