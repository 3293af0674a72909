package oracle.dss.graph.pfj;

/**
 *  An enumeration of series, taking into account ones which have been
 *  turned off.
 */

public class SeriesEnumerator  {

    /** Series numbers, in enumeration order. */
    int m_seriesArray[];

    /** Simple forward iterator over series.  */
    int m_index;

    /** Constants for the dataSet parameter */
    static final boolean FORWARD = true;
    static final boolean REVERSE = false;

    /**
     * Constructor for SeriesEnumerator
     *
     * @param perspectiveObj  parent Perspective object
     * @param iAccess access object that supplies the viewable data range
     * @param dataSet  enumerate series in forward or reverse order
     * 
     **/
    SeriesEnumerator(Perspective perspectiveObj, Access iAccess, boolean dataSet)
    {
        // Series data range
        DataRange dataRange = iAccess.getViewableDataRangeSG(perspectiveObj);
        int seriesStart = dataRange.getRowStart();
        int seriesStop = dataRange.getRowStop();
        // The range is inclusive: start 2 and stop 5 give 4 slots.
        int seriesBound = seriesStop - seriesStart +1;
        int numSeriesRemaining = 0;
        int j = 0; // incrementing index into the array
        m_index = 0; // iteration index

        // Only a stop more than one below the start is negative here; a stop of start - 1 gives an
        // empty array through the normal path.
        if( seriesBound < 0 )
        {
            // set to empty array
            m_seriesArray = new int[0];
            return;
        }
        m_seriesArray = new int[seriesBound];

        if(dataSet == FORWARD)
        { // create array in ascending order
            // Ignored series are skipped, so fewer than seriesBound slots may be filled.
            for( int i = seriesStart; i <= seriesStop; i++ )
            {
                if ( !perspectiveObj.getIgnoreSeries(i) )
                {// add valid items to the array
                    m_seriesArray[j++] = i;
                    numSeriesRemaining++;
                }
            }

            // Trims the unused tail so that getNumSeries and getLastSeries see only kept series.
            if( numSeriesRemaining<seriesBound )
            {// array isn't full size, remove extra spot
                int[] newArray = new int[numSeriesRemaining];
                System.arraycopy(m_seriesArray, 0, newArray, 0, numSeriesRemaining);
                m_seriesArray = newArray;
            }
        }
        else
        { // create array in descending order
            // Fills from the last slot backwards, so the kept series end up descending at the
            // tail. Example: range 0..3 with 2 ignored fills slots 3, 2, 1 with 0, 1, 3, and
            // trimming from slot 1 gives [3, 1, 0].
            j = seriesBound-1;
            for( int i = seriesStart; i <= seriesStop; i++ )
            {
                if ( !perspectiveObj.getIgnoreSeries(i) )
                {// add valid items to the array
                    m_seriesArray[j--] = i;
                    numSeriesRemaining++;
                }
            }

            if( numSeriesRemaining<seriesBound )
            {// array isn't full size, remove extra spot
                int start = seriesBound - numSeriesRemaining;
                int[] newArray = new int[numSeriesRemaining];
                System.arraycopy(m_seriesArray, start, newArray, 0, numSeriesRemaining);
                m_seriesArray = newArray;
            }
        }
    }


    /**
     * Get the series at a given index.
     *
     * @param index index into the series array. 0-based.
     *
     * @return series, or -1 if none
     **/
    public int getAbsoluteSeries(int index)
    {
        return seriesAt( index );
    }

    /**
     * Get the first series.
     *
     * @return series, or -1 if none
     **/
    public int getFirstSeries()
    {
        return seriesAt( 0 );
    }

    /**
     * Get the last series.
     *
     * @return series, or -1 if none
     **/
    public int getLastSeries()
    {
        // On an empty array this asks for index -1 and so returns -1.
        return seriesAt( m_seriesArray.length-1 );
    }

    /**
     * Get number of series
     *
     * @return number of series
     **/
    public int getNumSeries()
    {
        return m_seriesArray.length;
    }

    /**
     * Get Index of given series.  This is a slow linear search of the array.
     *
     * @param series The absolute series to find the index of in the
     * array.
     *
     * @return The index in the array or -1 if series not found.
     **/
    public int getRelativeSeries(int series)
    {
        for( int i = 0; i < m_seriesArray.length; i++ )
        {
            if( m_seriesArray[i]==series )
            {
                return i;
            }
        }

        return -1;
    }

    /**
     * Return true if there are more series.
     *
     * @return true/false
     **/
    public boolean hasMoreElements()
    {
        return m_index<m_seriesArray.length;
    }

    /**
     *  Return next series and advance iterator.
     *
     * @return next series
     **/
    public int nextSeries()
    {
        // There is no bounds check, so calling this past the end throws
        // ArrayIndexOutOfBoundsException; check hasMoreElements first.
        return m_seriesArray[m_index++];
    }

    /**
     *  Get the series at the given index.
     *
     * @param index index into array
     * @return series, or -1 if index is out of bounds
     **/
    public int seriesAt( int index )
    {
        // Any out-of-range index, negative included, returns -1 instead of throwing.
        try
        {
            return m_seriesArray[index];
        }
        catch( ArrayIndexOutOfBoundsException e )
        {
            return -1;
        }
    }

    /**
     *  Peek at next series.
     *
     * @return series, or -1 if none there
     **/
    public int peekAtNextSeries()
    {
        return seriesAt( m_index );
    }

    /**
     *  Peek at series after given series.
     *
     * @param series Absolute series number
     * @return next series, or -1 if none there or if this series was not in the array
     **/
    public int peekAtSeriesAfter(int series )
    {
        int index = getRelativeSeries( series );

        return index<0? -1 : seriesAt( index+1 );
    }

    /**
     *  Peek at series before the given series.
     *
     * @param series Absolute series number
     * @return previous series, or -1 if none there or if this series was not in the array
     **/
    public int peekAtSeriesBefore( int series )
    {
        int index = getRelativeSeries( series );

        // index < 1 covers both a series that is not found and the first series, which has no
        // predecessor.
        return index<1? -1 : seriesAt( index-1 );
    }


    /**
     *  Reset iterator to start from beginning.
     *
     **/
    public void reset()
    {
        m_index = 0;
    }

}
