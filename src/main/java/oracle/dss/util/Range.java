package oracle.dss.util;

/**
 * A range of indexes, from begin to end, both included. A range whose end is below its begin
 * is empty.
 */
public class Range
{
    public int begin = 0;
    /**
     * The defaults, begin 0 and end -1, make an empty range.
     */
    public int end = -1;

    public Range()
    {
    }

    public Range(int begin, int end)
    {
        this.begin = begin;
        this.end = end;
    }
}
