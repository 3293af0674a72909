/*
 * Assigns prepared-statement parameter positions as attributes are visited. markPosition takes an
 * attribute's slot number (0 to 22) and an IndexPositions holder. It flags the slot in the
 * holder's m_bits and writes the next value of the holder's counter into that slot's row of
 * m_attrArray. IndexPositions.at later scans these rows to map a parameter position back to its
 * slot, so callers must mark attributes in the same order their placeholders appear in the
 * statement.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

/**
 * The IndexPositionHelper class provides the a place to put static methods related to IndexPositions objects.
 */
public class IndexPositionHelper
{
  // sets the attribute's bit (1 << count) and records its first or last parameter position
  static void markPosition(int count, IndexPositions positions)
  {
    // The counter is pre-incremented, so the first position handed out is 1. A zero in a row's
    // first cell therefore means the slot has not been marked yet, which the first-or-second test
    // in each case relies on.
    switch (count)
    {
    // Example: with positions.count at 4, marking slot 0 stores 5 in row 0's first cell. Marking
    // it again when the counter reads 7 stores 8 in its second cell, so row 0 then spans positions
    // 5 to 8.
    case 0:
      positions.m_bits.setBit(1);
      // Only the first mark sets the start; each later mark overwrites the second cell, so it
      // keeps the latest position. After a single mark the second cell stays 0, which at() covers
      // with its equality test on the first cell.
      if (positions.m_attrArray[0][0] == 0)
        positions.m_attrArray[0][0] = ++positions.count;
      else
        positions.m_attrArray[0][1] = ++positions.count;
      break;
    case 1:
      positions.m_bits.setBit(2);
      if (positions.m_attrArray[1][0] == 0)
        positions.m_attrArray[1][0] = ++positions.count;
      else
        positions.m_attrArray[1][1] = ++positions.count;
      break;
    case 2:
      positions.m_bits.setBit(4);
      if (positions.m_attrArray[2][0] == 0)
        positions.m_attrArray[2][0] = ++positions.count;
      else
        positions.m_attrArray[2][1] = ++positions.count;
      break;
    case 3:
      positions.m_bits.setBit(8);
      if (positions.m_attrArray[3][0] == 0)
        positions.m_attrArray[3][0] = ++positions.count;
      else
        positions.m_attrArray[3][1] = ++positions.count;
      break;
    case 4:
      positions.m_bits.setBit(16);
      if (positions.m_attrArray[4][0] == 0)
        positions.m_attrArray[4][0] = ++positions.count;
      else
        positions.m_attrArray[4][1] = ++positions.count;
      break;
    case 5:
      positions.m_bits.setBit(32);
      if (positions.m_attrArray[5][0] == 0)
        positions.m_attrArray[5][0] = ++positions.count;
      else
        positions.m_attrArray[5][1] = ++positions.count;
      break;
    // Slot 6 has no case, so it falls to the default: no flag, no position, and the counter does
    // not advance.
    case 7:
      positions.m_bits.setBit(128);
      if (positions.m_attrArray[7][0] == 0)
        positions.m_attrArray[7][0] = ++positions.count;
      else
        positions.m_attrArray[7][1] = ++positions.count;
      break;
    case 8:
      positions.m_bits.setBit(256);
      if (positions.m_attrArray[8][0] == 0)
        positions.m_attrArray[8][0] = ++positions.count;
      else
        positions.m_attrArray[8][1] = ++positions.count;
      break;
    case 9:
      positions.m_bits.setBit(512);
      if (positions.m_attrArray[9][0] == 0)
        positions.m_attrArray[9][0] = ++positions.count;
      else
        positions.m_attrArray[9][1] = ++positions.count;
      break;
    case 10:
      positions.m_bits.setBit(1024);
      if (positions.m_attrArray[10][0] == 0)
        positions.m_attrArray[10][0] = ++positions.count;
      else
        positions.m_attrArray[10][1] = ++positions.count;
      break;
    case 11:
      positions.m_bits.setBit(2048);
      if (positions.m_attrArray[11][0] == 0)
        positions.m_attrArray[11][0] = ++positions.count;
      else
        positions.m_attrArray[11][1] = ++positions.count;
      break;
    case 12:
      positions.m_bits.setBit(4096);
      if (positions.m_attrArray[12][0] == 0)
        positions.m_attrArray[12][0] = ++positions.count;
      else
        positions.m_attrArray[12][1] = ++positions.count;
      break;
    case 13:
      positions.m_bits.setBit(8192);
      if (positions.m_attrArray[13][0] == 0)
        positions.m_attrArray[13][0] = ++positions.count;
      else
        positions.m_attrArray[13][1] = ++positions.count;
      break;
    case 14:
      positions.m_bits.setBit(16384);
      if (positions.m_attrArray[14][0] == 0)
        positions.m_attrArray[14][0] = ++positions.count;
      else
        positions.m_attrArray[14][1] = ++positions.count;
      break;
    case 15:
      positions.m_bits.setBit(32768);
      if (positions.m_attrArray[15][0] == 0)
        positions.m_attrArray[15][0] = ++positions.count;
      else
        positions.m_attrArray[15][1] = ++positions.count;
      break;
    // Slot 16 is likewise skipped.
    case 17:
      positions.m_bits.setBit(131072);
      if (positions.m_attrArray[17][0] == 0)
        positions.m_attrArray[17][0] = ++positions.count;
      else
        positions.m_attrArray[17][1] = ++positions.count;
      break;
    case 18:
      positions.m_bits.setBit(262144);
      if (positions.m_attrArray[18][0] == 0)
        positions.m_attrArray[18][0] = ++positions.count;
      else
        positions.m_attrArray[18][1] = ++positions.count;
      break;
    case 19:
      positions.m_bits.setBit(524288);
      if (positions.m_attrArray[19][0] == 0)
        positions.m_attrArray[19][0] = ++positions.count;
      else
        positions.m_attrArray[19][1] = ++positions.count;
      break;
    case 20:
      positions.m_bits.setBit(1048576);
      if (positions.m_attrArray[20][0] == 0)
        positions.m_attrArray[20][0] = ++positions.count;
      else
        positions.m_attrArray[20][1] = ++positions.count;
      break;
    case 21:
      positions.m_bits.setBit(2097152);
      if (positions.m_attrArray[21][0] == 0)
        positions.m_attrArray[21][0] = ++positions.count;
      else
        positions.m_attrArray[21][1] = ++positions.count;
      break;
    case 22:
      positions.m_bits.setBit(4194304);
      if (positions.m_attrArray[22][0] == 0)
        positions.m_attrArray[22][0] = ++positions.count;
      else
        positions.m_attrArray[22][1] = ++positions.count;
      break;
    // Negative numbers and anything above 22 also land here, which keeps the m_attrArray access
    // within its 23 rows.
    default:
      break;// do nothing for these indexes
    }
  }
}
