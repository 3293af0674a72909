/*
 * Splits calculation-expression text read from an ASCII_CharStream into Token objects, one per
 * call to getNextToken, and always takes the longest match. Each token first runs through a chain
 * of per-position switch methods. These keep the fixed literals (words, bracketed markers,
 * punctuation) that are still possible as bit sets. When no literal can continue, or for text no
 * literal starts, the token moves to the numbered state machine in jjMoveNfa_0, which handles
 * identifier-like text, numbers and quoted text. The best kind so far and the index where it ended
 * live in the static jjmatchedKind and jjmatchedPos; getNextToken then backs the stream up to that
 * index and builds a token, skips the text or chains it as a special token. All state, including
 * the stream, is static, so one lexer serves the whole process and ReInit must be used to give it
 * new input.
 */
package oracle.dss.calculation.parser;

/**
 * Token kinds index jjstrLiteralImages. In every pair of bit sets below, bit k of the first long
 * stands for kind k and bit k of the second long stands for kind 64 + k. For example 0x1000L in
 * the first word is kind 12, the literal DAY, and 0x4L in the second word is kind 66, Lag.
 */
public class CalcEngineTokenManager implements CalcEngineConstants
{
  /**
   * Called when the literal chain stops after reading index pos, with the literals still alive in
   * active0/active1. It returns the state in which jjMoveNfa_0 should resume, or -1 for none. When
   * a live literal prefix is also valid identifier-like text, it records that text as kind 88 if
   * one character long, or as kind 89 ending at pos if longer. A result of -1 leaves jjMoveNfa_0
   * with no live state, so whatever kind was recorded earlier stands.
   */
  private static final int jjStopStringLiteralDfa_0(int pos, long active0, long active1)
  {
    switch(pos)
    {
    case 0:
      // At index 0 the single-character literals map to the state that their own case in
      // jjMoveStringLiteralDfa0_0 uses: the quote (kind 26) goes to 23, whitespace kinds 1 to 3 to
      // 24, the backslash (kind 27) to 4 and the dot (kind 35) to 25.
      if ((active0 & 0x4000000L) != 0L)
        return 23;
      if ((active0 & 0xeL) != 0L)
        return 24;
      if ((active0 & 0x8000000L) != 0L)
        return 4;
      if ((active0 & 0x800000000L) != 0L)
        return 25;
      // Any live multi-character literal whose first character has been read makes that character
      // a kind 88 match. jjmatchedPos keeps the 0 that getNextToken set.
      if ((active0 & 0xffffe00003fffe00L) != 0L || (active1 & 0xffffffL) != 0L)
      {
        jjmatchedKind = 88;
        return 24;
      }
      return -1;
    case 1:
      if ((active0 & 0xffffe00003fffe00L) != 0L || (active1 & 0xffffffL) != 0L)
      {
        jjmatchedKind = 89;
        jjmatchedPos = 1;
        return 24;
      }
      return -1;
    case 2:
      // For literals in this first mask the resume state is returned without touching
      // jjmatchedKind, so a kind recorded earlier at this length survives. For example, after Lag
      // is recorded as kind 66 and LagDifference/LagPercent (second-word bits 0x18) then fail, the
      // kind stays 66.
      if ((active0 & 0x8000000001000L) != 0L || (active1 & 0x20001cL) != 0L)
        return 24;
      if ((active0 & 0xfff7e00003ffee00L) != 0L || (active1 & 0xdfffe3L) != 0L)
      {
        // The guard keeps a literal that ended exactly at index 2 from being replaced by the
        // generic kind 89 of the same length; jjmatchedPos equal to 2 means such a literal set it.
        if (jjmatchedPos != 2)
        {
          jjmatchedKind = 89;
          jjmatchedPos = 2;
        }
        return 24;
      }
      return -1;
    case 3:
      if ((active0 & 0xfdf7e00003fec600L) != 0L || (active1 & 0xdfffdbL) != 0L)
      {
        jjmatchedKind = 89;
        jjmatchedPos = 3;
        return 24;
      }
      if ((active0 & 0x200000000012800L) != 0L || (active1 & 0x20L) != 0L)
        return 24;
      return -1;
    case 4:
      if ((active0 & 0xf1d7600003ce8600L) != 0L || (active1 & 0xd9ffdbL) != 0L)
      {
        if (jjmatchedPos != 4)
        {
          jjmatchedKind = 89;
          jjmatchedPos = 4;
        }
        return 24;
      }
      if ((active0 & 0xc20800000304000L) != 0L || (active1 & 0x60000L) != 0L)
        return 24;
      return -1;
    case 5:
      if ((active0 & 0xf1d7600003cc8200L) != 0L || (active1 & 0xddf7dbL) != 0L)
      {
        jjmatchedKind = 89;
        jjmatchedPos = 5;
        return 24;
      }
      if ((active0 & 0x20400L) != 0L || (active1 & 0x800L) != 0L)
        return 24;
      return -1;
    case 6:
      if ((active0 & 0x3400003008000L) != 0L || (active1 & 0x180000L) != 0L)
        return 24;
      if ((active0 & 0xf1d4200000cc0200L) != 0L || (active1 & 0xc5f7dbL) != 0L)
      {
        if (jjmatchedPos != 6)
        {
          jjmatchedKind = 89;
          jjmatchedPos = 6;
        }
        return 24;
      }
      return -1;
    case 7:
      if ((active0 & 0x1000000000000000L) != 0L || (active1 & 0x6000L) != 0L)
        return 24;
      if ((active0 & 0xe1d4200000cc0200L) != 0L || (active1 & 0xd597dbL) != 0L)
      {
        if (jjmatchedPos != 7)
        {
          jjmatchedKind = 89;
          jjmatchedPos = 7;
        }
        return 24;
      }
      return -1;
    case 8:
      if ((active0 & 0x200000800200L) != 0L || (active1 & 0xc59400L) != 0L)
        return 24;
      if ((active0 & 0xe1d40000004c0000L) != 0L || (active1 & 0x1043dbL) != 0L)
      {
        if (jjmatchedPos != 8)
        {
          jjmatchedKind = 89;
          jjmatchedPos = 8;
        }
        return 24;
      }
      return -1;
    case 9:
      if ((active0 & 0x10000000400000L) != 0L || (active1 & 0x12L) != 0L)
        return 24;
      if ((active0 & 0xe1c40000000c0000L) != 0L || (active1 & 0x9143c9L) != 0L)
      {
        jjmatchedKind = 89;
        jjmatchedPos = 9;
        return 24;
      }
      return -1;
    case 10:
      if ((active1 & 0x100200L) != 0L)
        return 24;
      if ((active0 & 0xe1c40000000c0000L) != 0L || (active1 & 0x8141c9L) != 0L)
      {
        jjmatchedKind = 89;
        jjmatchedPos = 10;
        return 24;
      }
      return -1;
    case 11:
      if ((active0 & 0x4000000000000000L) != 0L || (active1 & 0x4001L) != 0L)
        return 24;
      if ((active0 & 0xa1c40000000c0000L) != 0L || (active1 & 0x8101c8L) != 0L)
      {
        jjmatchedKind = 89;
        jjmatchedPos = 11;
        return 24;
      }
      return -1;
    case 12:
      if ((active0 & 0x80000000000000L) != 0L || (active1 & 0x8101c8L) != 0L)
        return 24;
      if ((active0 & 0xa1440000000c0000L) != 0L)
      {
        jjmatchedKind = 89;
        jjmatchedPos = 12;
        return 24;
      }
      return -1;
    case 13:
      if ((active0 & 0x2004000000000000L) != 0L)
        return 24;
      if ((active0 & 0x81400000000c0000L) != 0L)
      {
        jjmatchedKind = 89;
        jjmatchedPos = 13;
        return 24;
      }
      return -1;
    case 14:
      if ((active0 & 0x8100000000000000L) != 0L)
        return 24;
      if ((active0 & 0x400000000c0000L) != 0L)
      {
        jjmatchedKind = 89;
        jjmatchedPos = 14;
        return 24;
      }
      return -1;
    case 15:
      if ((active0 & 0x400000000c0000L) != 0L)
      {
        jjmatchedKind = 89;
        jjmatchedPos = 15;
        return 24;
      }
      return -1;
    default :
      return -1;
    }
  }
  /**
   * Falls back from the literal chain to the state machine. The resume state comes from
   * jjStopStringLiteralDfa_0, and the machine starts on the character already held in curChar,
   * which sits at index pos + 1 of the token.
   */
  private static final int jjStartNfa_0(int pos, long active0, long active1)
  {
    return jjMoveNfa_0(jjStopStringLiteralDfa_0(pos, active0, active1), pos + 1);
  }
  /**
   * Ends the token at index pos with the given kind and reads nothing more; the return value is
   * the count of characters consumed. It is used for literals that no longer text could extend.
   */
  private static final int jjStopAtPos(int pos, int kind)
  {
    jjmatchedKind = kind;
    jjmatchedPos = pos;
    return pos + 1;
  }
  /**
   * Records kind as matched through index pos, reads one more character and lets jjMoveNfa_0
   * continue from state, so any longer match found there overrides the literal. For example, DAY
   * is recorded as kind 12 at index 2; if state 24 accepts the next character, kind 89 is recorded
   * at index 3 and the longer token wins. At end of input the literal stands and pos + 1
   * characters are reported.
   */
  private static final int jjStartNfaWithStates_0(int pos, int kind, int state)
  {
    jjmatchedKind = kind;
    jjmatchedPos = pos;
    try
    {
      curChar = input_stream.readChar();
    }
    catch(java.io.IOException e)
    {
      return pos + 1;
    }
    return jjMoveNfa_0(state, pos + 1);
  }
  /**
   * Dispatches on a token's first character, already read by BeginToken. Punctuation that cannot
   * grow ends at once through jjStopAtPos. A few characters record their kind and keep going in
   * the state machine. Each letter that can begin a fixed literal passes the set of literals
   * starting with it to the next step.
   */
  private static final int jjMoveStringLiteralDfa0_0()
  {
    switch(curChar)
    {
    case 9:
      // Tab, line feed and carriage return are kinds 1 to 3, which jjtoSkip marks as skipped. They
      // still continue in state 24, so if that state accepts the following character a longer kind
      // 89 match replaces them.
      return jjStartNfaWithStates_0(0, 1, 24);
    case 10:
      return jjStartNfaWithStates_0(0, 2, 24);
    case 13:
      return jjStartNfaWithStates_0(0, 3, 24);
    case 32:
      // Space is kind 4, the only kind in jjtoSpecial, and always ends after one character.
      return jjStopAtPos(0, 4);
    case 34:
      // The quote is kind 26 alone, but state 23 goes on into the quoted-text states. There, state
      // 12 accepts a closing quote and records kind 89 for the whole quoted run.
      return jjStartNfaWithStates_0(0, 26, 23);
    case 38:
      return jjStopAtPos(0, 41);
    case 40:
      return jjStopAtPos(0, 36);
    case 41:
      return jjStopAtPos(0, 37);
    case 42:
      return jjStopAtPos(0, 30);
    case 43:
      return jjStopAtPos(0, 28);
    case 44:
      return jjStopAtPos(0, 38);
    case 45:
      return jjStopAtPos(0, 31);
    case 46:
      // The dot is kind 35 alone but continues in state 25, where a digit records kind 6 and moves
      // to state 1. So .5 alone becomes one kind 6 token rather than a dot followed by a number.
      return jjStartNfaWithStates_0(0, 35, 25);
    case 47:
      return jjStopAtPos(0, 29);
    case 58:
      return jjStopAtPos(0, 33);
    case 59:
      return jjStopAtPos(0, 39);
    case 65:
      // Example of a candidate set: A keeps bit 22 and bits 45 and 46 alive, which are ALL_LEVELS,
      // Aggregate and Average. Later steps only ever narrow this set.
      return jjMoveStringLiteralDfa1_0(0x600000400000L, 0x0L);
    case 67:
      return jjMoveStringLiteralDfa1_0(0xe000800001000000L, 0x0L);
    case 68:
      return jjMoveStringLiteralDfa1_0(0x10000002001000L, 0x0L);
    case 70:
      return jjMoveStringLiteralDfa1_0(0x0L, 0x3L);
    case 72:
      return jjMoveStringLiteralDfa1_0(0x80200L, 0x0L);
    case 73:
      return jjMoveStringLiteralDfa1_0(0x20000000000000L, 0x0L);
    case 76:
      // Upper-case L starts LIST (11), LOWEST_TO_HIGHEST (18) and LEVEL (20) in the first word,
      // and the four kinds 66 to 69 (Lag, LagDifference, LagPercent, Lead) in the second.
      return jjMoveStringLiteralDfa1_0(0x140800L, 0x3cL);
    case 77:
      return jjMoveStringLiteralDfa1_0(0x3000000004000L, 0x3c0L);
    case 80:
      return jjMoveStringLiteralDfa1_0(0x1c4000000020400L, 0x0L);
    case 81:
      return jjMoveStringLiteralDfa1_0(0x8000L, 0x0L);
    case 82:
      return jjMoveStringLiteralDfa1_0(0x600000000000000L, 0x0L);
    case 83:
      return jjMoveStringLiteralDfa1_0(0x808000000800000L, 0x0L);
    case 84:
      return jjMoveStringLiteralDfa1_0(0x200000L, 0x0L);
    case 86:
      return jjMoveStringLiteralDfa1_0(0x1000000000000000L, 0x0L);
    case 87:
      return jjMoveStringLiteralDfa1_0(0x2000L, 0x0L);
    case 89:
      return jjMoveStringLiteralDfa1_0(0x10000L, 0x0L);
    case 91:
      // The bracket is itself kind 32. That kind is recorded before trying the longer [END] (kind
      // 5, bit 0x20). If the rest does not follow, jjStopStringLiteralDfa_0 has no resume state
      // for bit 5, and the token falls back to the single bracket at index 0.
      jjmatchedKind = 32;
      return jjMoveStringLiteralDfa1_0(0x20L, 0x0L);
    case 92:
      // The backslash is kind 27 alone; state 4 then accepts a character from its class as a kind
      // 89 match of two or more characters.
      return jjStartNfaWithStates_0(0, 27, 4);
    case 93:
      return jjStopAtPos(0, 34);
    case 94:
      return jjStopAtPos(0, 40);
    case 100:
      return jjMoveStringLiteralDfa1_0(0x0L, 0x1400L);
    case 102:
      return jjMoveStringLiteralDfa1_0(0x0L, 0x6000L);
    case 104:
      return jjMoveStringLiteralDfa1_0(0x0L, 0x18000L);
    case 108:
      return jjMoveStringLiteralDfa1_0(0x0L, 0x60000L);
    case 109:
      return jjMoveStringLiteralDfa1_0(0x0L, 0x180800L);
    case 113:
      return jjMoveStringLiteralDfa1_0(0x0L, 0x200000L);
    case 115:
      return jjMoveStringLiteralDfa1_0(0x0L, 0xc00000L);
    case 124:
      return jjStopAtPos(0, 43);
    case 126:
      return jjStopAtPos(0, 42);
    default :
      // A first character that starts no literal and is not listed above goes straight into the
      // state machine from state 0 at index 0.
      return jjMoveNfa_0(0, 0);
    }
  }
  /**
   * Reads the second character. Its switch names the literals that have that character second, and
   * jjMoveStringLiteralDfa2_0 intersects them with the survivors. At end of input
   * jjStopStringLiteralDfa_0 is called only for its effect on jjmatchedKind/jjmatchedPos; its
   * state is discarded since no character remains, and one consumed character is reported.
   */
  private static final int jjMoveStringLiteralDfa1_0(long active0, long active1)
  {
    try
    {
      curChar = input_stream.readChar();
    }
    catch(java.io.IOException e)
    {
      jjStopStringLiteralDfa_0(0, active0, active1);
      return 1;
    }
    switch(curChar)
    {
    case 65:
      return jjMoveStringLiteralDfa2_0(active0, 0x1400L, active1, 0L);
    case 69:
      return jjMoveStringLiteralDfa2_0(active0, 0x2932020L, active1, 0L);
    case 73:
      return jjMoveStringLiteralDfa2_0(active0, 0x80a00L, active1, 0L);
    case 76:
      return jjMoveStringLiteralDfa2_0(active0, 0x400000L, active1, 0L);
    case 79:
      return jjMoveStringLiteralDfa2_0(active0, 0x244000L, active1, 0L);
    case 85:
      return jjMoveStringLiteralDfa2_0(active0, 0x1008000L, active1, 0L);
    case 97:
      return jjMoveStringLiteralDfa2_0(active0, 0x7601000000000000L, active1, 0x1cL);
    case 100:
      return jjMoveStringLiteralDfa2_0(active0, 0x0L, active1, 0x200000L);
    case 101:
      return jjMoveStringLiteralDfa2_0(active0, 0x1c4000000000000L, active1, 0xde0820L);
    case 103:
      return jjMoveStringLiteralDfa2_0(active0, 0x200000000000L, active1, 0x0L);
    case 104:
      return jjMoveStringLiteralDfa2_0(active0, 0x800000000000000L, active1, 0x0L);
    case 105:
      return jjMoveStringLiteralDfa2_0(active0, 0x12000000000000L, active1, 0x19403L);
    case 110:
      return jjMoveStringLiteralDfa2_0(active0, 0x20000000000000L, active1, 0x0L);
    case 111:
      return jjMoveStringLiteralDfa2_0(active0, 0x800000000000L, active1, 0x3c0L);
    case 117:
      return jjMoveStringLiteralDfa2_0(active0, 0x8008000000000000L, active1, 0x6000L);
    case 118:
      return jjMoveStringLiteralDfa2_0(active0, 0x400000000000L, active1, 0x0L);
    default :
      // No literal has this second character, so the token continues in the state machine from the
      // resume state chosen for the first character.
      return jjStartNfa_0(0, active0, active1);
    }
  }
  /**
   * Third-character step. old0/old1 hold the literals alive after the first character, and
   * active0/active1 hold those whose second character matched. The AND keeps only the literals in
   * both. If none remain, the machine resumes from index 0 with the old sets; curChar, the second
   * character, is then the first one the machine examines.
   */
  private static final int jjMoveStringLiteralDfa2_0(long old0, long active0, long old1, long active1)
  {
    // Worked example for DAY: D passes 0x10000002001000 and A passes 0x1400, and their AND leaves
    // 0x1000 only, kind 12. The same assignment-inside-condition form repeats in each later step.
    if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(0, old0, old1);
    try
    {
      curChar = input_stream.readChar();
    }
    catch(java.io.IOException e)
    {
      jjStopStringLiteralDfa_0(1, active0, active1);
      return 2;
    }
    switch(curChar)
    {
    case 65:
      return jjMoveStringLiteralDfa3_0(active0, 0x18000L, active1, 0L);
    case 69:
      return jjMoveStringLiteralDfa3_0(active0, 0x2200L, active1, 0L);
    case 70:
      return jjMoveStringLiteralDfa3_0(active0, 0x2000000L, active1, 0L);
    case 71:
      return jjMoveStringLiteralDfa3_0(active0, 0x80000L, active1, 0L);
    case 76:
      return jjMoveStringLiteralDfa3_0(active0, 0xc00000L, active1, 0L);
    case 78:
      return jjMoveStringLiteralDfa3_0(active0, 0x4020L, active1, 0L);
    case 82:
      return jjMoveStringLiteralDfa3_0(active0, 0x1020400L, active1, 0L);
    case 83:
      return jjMoveStringLiteralDfa3_0(active0, 0x800L, active1, 0L);
    case 84:
      return jjMoveStringLiteralDfa3_0(active0, 0x200000L, active1, 0L);
    case 86:
      return jjMoveStringLiteralDfa3_0(active0, 0x100000L, active1, 0L);
    case 87:
      return jjMoveStringLiteralDfa3_0(active0, 0x40000L, active1, 0L);
    // Y completes DAY (kind 12) at index 2. State 24 then checks whether identifier-like text runs
    // on. Without DAY alive, the break falls to the shared fallback below.
    case 89:
      if ((active0 & 0x1000L) != 0L)
        return jjStartNfaWithStates_0(2, 12, 24);
      break;
    case 97:
      return jjMoveStringLiteralDfa3_0(active0, 0x800000000000000L, active1, 0x180020L);
    case 100:
      return jjMoveStringLiteralDfa3_0(active0, 0x20000000000000L, active1, 0L);
    case 101:
      return jjMoveStringLiteralDfa3_0(active0, 0x400000000000L, active1, 0x18000L);
    case 102:
      return jjMoveStringLiteralDfa3_0(active0, 0x10000000000000L, active1, 0L);
    // g completes Lag (kind 66) while LagDifference and LagPercent (0x18) stay alive. So the kind
    // is recorded here without stopping, and the chain carries on with the longer two.
    case 103:
      if ((active1 & 0x4L) != 0L)
      {
        jjmatchedKind = 66;
        jjmatchedPos = 2;
      }
      return jjMoveStringLiteralDfa3_0(active0, 0x200000000000L, active1, 0x18L);
    case 108:
      return jjMoveStringLiteralDfa3_0(active0, 0x6000000000000000L, active1, 0xc00000L);
    // m completes Sum (kind 51) at once. Otherwise only the remaining m-literals go on.
    case 109:
      if ((active0 & 0x8000000000000L) != 0L)
        return jjStartNfaWithStates_0(2, 51, 24);
      return jjMoveStringLiteralDfa3_0(active0, 0x8000000000000000L, active1, 0x1c00L);
    case 110:
      return jjMoveStringLiteralDfa3_0(active0, 0x202000000000000L, active1, 0x6000L);
    // r completes qdr (kind 85), the only second-word literal ending at index 2.
    case 114:
      if ((active1 & 0x200000L) != 0L)
        return jjStartNfaWithStates_0(2, 85, 24);
      return jjMoveStringLiteralDfa3_0(active0, 0x11c4000000000000L, active1, 0L);
    case 115:
      return jjMoveStringLiteralDfa3_0(active0, 0x0L, active1, 0x3L);
    case 116:
      return jjMoveStringLiteralDfa3_0(active0, 0x400000000000000L, active1, 0L);
    case 117:
      return jjMoveStringLiteralDfa3_0(active0, 0x800000000000L, active1, 0L);
    case 118:
      return jjMoveStringLiteralDfa3_0(active0, 0x0L, active1, 0x603c0L);
    case 120:
      return jjMoveStringLiteralDfa3_0(active0, 0x1000000000000L, active1, 0L);
    default :
      break;
    }
    // Reached when the third character fits no literal, or when a test above broke out. The
    // machine resumes with index 1 as the last literal position and the two-character survivors.
    return jjStartNfa_0(1, active0, active1);
  }
  /**
   * Fourth-character step, the same pattern one index later. On end of input it reports three
   * characters, and on a miss it resumes the machine with the index-2 survivors.
   */
  private static final int jjMoveStringLiteralDfa3_0(long old0, long active0, long old1, long active1)
  {
    if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(1, old0, old1);
    try
    {
      curChar = input_stream.readChar();
    }
    catch(java.io.IOException e)
    {
      jjStopStringLiteralDfa_0(2, active0, active1);
      return 3;
    }
    switch(curChar)
    {
    case 65:
      return jjMoveStringLiteralDfa4_0(active0, 0x2200000L, active1, 0L);
    case 68:
      return jjMoveStringLiteralDfa4_0(active0, 0x20L, active1, 0x8L);
    case 69:
      return jjMoveStringLiteralDfa4_0(active0, 0x940400L, active1, 0x0L);
    case 72:
      return jjMoveStringLiteralDfa4_0(active0, 0x80000L, active1, 0L);
    case 73:
      return jjMoveStringLiteralDfa4_0(active0, 0x20000L, active1, 0L);
    // K completes WEEK (kind 13).
    case 75:
      if ((active0 & 0x2000L) != 0L)
        return jjStartNfaWithStates_0(3, 13, 24);
      break;
    case 77:
      return jjMoveStringLiteralDfa4_0(active0, 0x0L, active1, 0x1000L);
    case 80:
      return jjMoveStringLiteralDfa4_0(active0, 0x0L, active1, 0x10L);
    case 82:
      // R completes YEAR (kind 16); otherwise the other R-continuations, such as QUARTER and
      // HIERARCHY, go on.
      if ((active0 & 0x10000L) != 0L)
        return jjStartNfaWithStates_0(3, 16, 24);
      return jjMoveStringLiteralDfa4_0(active0, 0x1008200L, active1, 0L);
    case 84:
      // T completes LIST (kind 11); otherwise MONTH (0x4000) goes on.
      if ((active0 & 0x800L) != 0L)
        return jjStartNfaWithStates_0(3, 11, 24);
      return jjMoveStringLiteralDfa4_0(active0, 0x4000L, active1, 0L);
    case 95:
      return jjMoveStringLiteralDfa4_0(active0, 0x400000L, active1, 0L);
    case 98:
      return jjMoveStringLiteralDfa4_0(active0, 0x0L, active1, 0x800L);
    case 99:
      return jjMoveStringLiteralDfa4_0(active0, 0x1c4000000000000L, active1, 0x6003L);
    case 100:
      // d completes Lead (kind 69).
      if ((active1 & 0x20L) != 0L)
        return jjStartNfaWithStates_0(3, 69, 24);
      break;
    case 101:
      return jjMoveStringLiteralDfa4_0(active0, 0x6020000000000000L, active1, 0xc60400L);
    case 102:
      return jjMoveStringLiteralDfa4_0(active0, 0x10000000000000L, active1, 0L);
    case 105:
      return jjMoveStringLiteralDfa4_0(active0, 0x1403000000000000L, active1, 0x3c0L);
    case 107:
      // k completes Rank (kind 57).
      if ((active0 & 0x200000000000000L) != 0L)
        return jjStartNfaWithStates_0(3, 57, 24);
      break;
    case 110:
      return jjMoveStringLiteralDfa4_0(active0, 0x800000000000L, active1, 0L);
    case 114:
      return jjMoveStringLiteralDfa4_0(active0, 0x800600000000000L, active1, 0x18000L);
    case 115:
      return jjMoveStringLiteralDfa4_0(active0, 0x0L, active1, 0x180000L);
    case 117:
      return jjMoveStringLiteralDfa4_0(active0, 0x8000000000000000L, active1, 0L);
    default :
      break;
    }
    return jjStartNfa_0(2, active0, active1);
  }
  /**
   * Fifth-character step; a miss resumes the machine with the index-3 survivors.
   */
  private static final int jjMoveStringLiteralDfa4_0(long old0, long active0, long old1, long active1)
  {
    if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(2, old0, old1);
    try
    {
      curChar = input_stream.readChar();
    }
    catch(java.io.IOException e)
    {
      jjStopStringLiteralDfa_0(3, active0, active1);
      return 4;
    }
    switch(curChar)
    {
    case 65:
      return jjMoveStringLiteralDfa5_0(active0, 0x200L, active1, 0L);
    case 67:
      return jjMoveStringLiteralDfa5_0(active0, 0x800000L, active1, 0L);
    case 69:
      return jjMoveStringLiteralDfa5_0(active0, 0x1080000L, active1, 0L);
    case 72:
      // H completes MONTH (kind 14).
      if ((active0 & 0x4000L) != 0L)
        return jjStartNfaWithStates_0(4, 14, 24);
      break;
    case 76:
      // LEVEL (20) and TOTAL (21) both end with L at index 4, but they differ in their first
      // character, so at most one is alive. Otherwise ALL_LEVELS (0x400000) goes on past its
      // second L.
      if ((active0 & 0x100000L) != 0L)
        return jjStartNfaWithStates_0(4, 20, 24);
      else if ((active0 & 0x200000L) != 0L)
        return jjStartNfaWithStates_0(4, 21, 24);
      return jjMoveStringLiteralDfa5_0(active0, 0x400000L, active1, 0L);
    case 78:
      return jjMoveStringLiteralDfa5_0(active0, 0x400, active1, 0L);
    case 79:
      return jjMoveStringLiteralDfa5_0(active0, 0x20000L, active1, 0L);
    case 83:
      return jjMoveStringLiteralDfa5_0(active0, 0x40000L, active1, 0L);
    case 84:
      return jjMoveStringLiteralDfa5_0(active0, 0x8000L, active1, 0L);
    case 85:
      return jjMoveStringLiteralDfa5_0(active0, 0x2000000L, active1, 0L);
    case 93:
      // The closing bracket completes [END] as kind 5 through jjStopAtPos, so no identifier text
      // may follow it within the token.
      if ((active0 & 0x20L) != 0L)
        return jjStopAtPos(4, 5);
      break;
    case 97:
      return jjMoveStringLiteralDfa5_0(active0, 0x1000400000000000L, active1, 0x18003L);
    case 99:
      return jjMoveStringLiteralDfa5_0(active0, 0x0L, active1, 0xc00000L);
    case 101:
      // e completes Share (kind 59); otherwise the e-continuations at this index go on.
      if ((active0 & 0x800000000000000L) != 0L)
        return jjStartNfaWithStates_0(4, 59, 24);
      return jjMoveStringLiteralDfa5_0(active0, 0x1d4200000000000L, active1, 0x1810L);
    case 105:
      return jjMoveStringLiteralDfa5_0(active0, 0x0L, active1, 0x8L);
    case 108:
      // l completes level (kind 81), which is recorded while levelName (second-word 0x40000, kind
      // 82) stays alive.
      if ((active1 & 0x20000L) != 0L)
      {
        jjmatchedKind = 81;
        jjmatchedPos = 4;
      }
      return jjMoveStringLiteralDfa5_0(active0, 0x8000000000000000L, active1, 0x40000L);
    case 109:
      return jjMoveStringLiteralDfa5_0(active0, 0x3000000000000L, active1, 0x0L);
    case 110:
      return jjMoveStringLiteralDfa5_0(active0, 0x6000000000000000L, active1, 0x7c0L);
    case 111:
      // o completes Ratio (kind 58).
      if ((active0 & 0x400000000000000L) != 0L)
        return jjStartNfaWithStates_0(4, 58, 24);
      break;
    case 116:
      // t completes Count (kind 47).
      if ((active0 & 0x800000000000L) != 0L)
        return jjStartNfaWithStates_0(4, 47, 24);
      return jjMoveStringLiteralDfa5_0(active0, 0x0L, active1, 0x6000L);
    case 117:
      return jjMoveStringLiteralDfa5_0(active0, 0x0L, active1, 0x180000L);
    case 120:
      // x completes Index (kind 53).
      if ((active0 & 0x20000000000000L) != 0L)
        return jjStartNfaWithStates_0(4, 53, 24);
      break;
    default :
      break;
    }
    return jjStartNfa_0(3, active0, active1);
  }
  /**
   * Sixth-character step; a miss resumes the machine with the index-4 survivors.
   */
  private static final int jjMoveStringLiteralDfa5_0(long old0, long active0, long old1, long active1)
  {
    if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(3, old0, old1);
    try
    {
      curChar = input_stream.readChar();
    }
    catch(java.io.IOException e)
    {
      jjStopStringLiteralDfa_0(4, active0, active1);
      return 5;
    }
    switch(curChar)
    {
    case 68:
      // D completes PERIOD (kind 17).
      if ((active0 & 0x20000L) != 0L)
        return jjStartNfaWithStates_0(5, 17, 24);
      break;
    case 69:
      return jjMoveStringLiteralDfa6_0(active0, 0x408000L, active1, 0L);
    case 76:
      return jjMoveStringLiteralDfa6_0(active0, 0x2000000L, active1, 0L);
    case 78:
      return jjMoveStringLiteralDfa6_0(active0, 0x1000000L, active1, 0x40000L);
    case 82:
      return jjMoveStringLiteralDfa6_0(active0, 0x200L, active1, 0L);
    case 83:
      return jjMoveStringLiteralDfa6_0(active0, 0x80000L, active1, 0L);
    case 84:
      // T completes PARENT (kind 10); otherwise SELECTION and LOWEST_TO_HIGHEST go on.
      if ((active0 & 0x400L) != 0L)
        return jjStartNfaWithStates_0(5, 10, 24);
      return jjMoveStringLiteralDfa6_0(active0, 0x840000L, active1, 0L);
    case 97:
      return jjMoveStringLiteralDfa6_0(active0, 0x8000000000000000L, active1, 0L);
    case 100:
      return jjMoveStringLiteralDfa6_0(active0, 0x6000000000000000L, active1, 0L);
    case 102:
      return jjMoveStringLiteralDfa6_0(active0, 0x0L, active1, 8L);
    case 103:
      return jjMoveStringLiteralDfa6_0(active0, 0x600000000000L, active1, 0x3c0L);
    case 105:
      return jjMoveStringLiteralDfa6_0(active0, 0x0L, active1, 0x6000L);
    case 108:
      return jjMoveStringLiteralDfa6_0(active0, 0x0L, active1, 3L);
    case 109:
      return jjMoveStringLiteralDfa6_0(active0, 0x0L, active1, 0x1000L);
    case 110:
      return jjMoveStringLiteralDfa6_0(active0, 0x11c4000000000000L, active1, 0L);
    case 114:
      // r completes member (kind 75).
      if ((active1 & 0x800L) != 0L)
        return jjStartNfaWithStates_0(5, 75, 24);
      return jjMoveStringLiteralDfa6_0(active0, 0x10000000000000L, active1, 0x198010L);
    case 115:
      return jjMoveStringLiteralDfa6_0(active0, 0x0L, active1, 0x400L);
    case 116:
      return jjMoveStringLiteralDfa6_0(active0, 0x0L, active1, 0xc00000L);
    case 117:
      return jjMoveStringLiteralDfa6_0(active0, 0x3000000000000L, active1, 0L);
    default :
      break;
    }
    return jjStartNfa_0(4, active0, active1);
  }
  /**
   * Seventh-character step; a miss resumes the machine with the index-5 survivors.
   */
  private static final int jjMoveStringLiteralDfa6_0(long old0, long active0, long old1, long active1)
  {
    if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(4, old0, old1);
    try
    {
      curChar = input_stream.readChar();
    }
    catch(java.io.IOException e)
    {
      jjStopStringLiteralDfa_0(5, active0, active1);
      return 6;
    }
    switch(curChar)
    {
    case 65:
      return jjMoveStringLiteralDfa7_0(active0, 0L, active1, 0x40L);
    case 67:
      return jjMoveStringLiteralDfa7_0(active0, 0x200L, active1, 0L);
    case 73:
      return jjMoveStringLiteralDfa7_0(active0, 0x800000L, active1, 0L);
    case 77:
      return jjMoveStringLiteralDfa7_0(active0, 0x0L, active1, 0x180L);
    case 82:
      // R completes QUARTER (kind 15).
      if ((active0 & 0x8000L) != 0L)
        return jjStartNfaWithStates_0(6, 15, 24);
      break;
    case 84:
      // CURRENT (24) and DEFAULT (25) both end with T at index 6 and differ in their first
      // character, so at most one is alive.
      if ((active0 & 0x1000000L) != 0L)
        return jjStartNfaWithStates_0(6, 24, 24);
      else if ((active0 & 0x2000000L) != 0L)
        return jjStartNfaWithStates_0(6, 25, 24);
      return jjMoveStringLiteralDfa7_0(active0, 0x80000L, active1, 0x203L);
    case 86:
      return jjMoveStringLiteralDfa7_0(active0, 0x400000L, active1, 0L);
    case 95:
      return jjMoveStringLiteralDfa7_0(active0, 0x40000L, active1, 0L);
    case 97:
      return jjMoveStringLiteralDfa7_0(active0, 0x6000200000000000L, active1, 0x40000L);
    case 98:
      return jjMoveStringLiteralDfa7_0(active0, 0x0L, active1, 0x1000L);
    case 99:
      return jjMoveStringLiteralDfa7_0(active0, 0x1000000000000000L, active1, 0x18010L);
    case 101:
      // e completes Average (kind 46) at once. Otherwise measure (kind 83) is recorded while
      // measureName (kind 84) stays alive.
      if ((active0 & 0x400000000000L) != 0L)
        return jjStartNfaWithStates_0(6, 46, 24);
      else if ((active1 & 0x80000L) != 0L)
      {
        jjmatchedKind = 83;
        jjmatchedPos = 6;
      }
      return jjMoveStringLiteralDfa7_0(active0, 0x10000000000000L, active1, 0x100000L);
    case 102:
      return jjMoveStringLiteralDfa7_0(active0, 0x0L, active1, 0x8L);
    case 105:
      return jjMoveStringLiteralDfa7_0(active0, 0x0L, active1, 0xc00400L);
    case 109:
      // m completes Maximum (48) or Minimum (49); only one can be alive, since they differ in
      // their second character.
      if ((active0 & 0x1000000000000L) != 0L)
        return jjStartNfaWithStates_0(6, 48, 24);
      else if ((active0 & 0x2000000000000L) != 0L)
        return jjStartNfaWithStates_0(6, 49, 24);
      break;
    case 111:
      return jjMoveStringLiteralDfa7_0(active0, 0x0L, active1, 0x6000L);
    case 116:
      return jjMoveStringLiteralDfa7_0(active0, 0x81c4000000000000L, active1, 0L);
    default :
      break;
    }
    return jjStartNfa_0(5, active0, active1);
  }
  /**
   * Eighth-character step; a miss resumes the machine with the index-6 survivors.
   */
  private static final int jjMoveStringLiteralDfa7_0(long old0, long active0, long old1, long active1)
  {
    if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(5, old0, old1);
    try
    {
      curChar = input_stream.readChar();
    }
    catch(java.io.IOException e)
    {
      jjStopStringLiteralDfa_0(6, active0, active1);
      return 7;
    }
    switch(curChar)
    {
    case 68:
      return jjMoveStringLiteralDfa8_0(active0, 0x40000000000000L, active1, 0L);
    case 69:
      return jjMoveStringLiteralDfa8_0(active0, 0x400000L, active1, 0L);
    case 72:
      return jjMoveStringLiteralDfa8_0(active0, 0x200L, active1, 0L);
    case 77:
      return jjMoveStringLiteralDfa8_0(active0, 0x80000000000000L, active1, 0L);
    case 78:
      return jjMoveStringLiteralDfa8_0(active0, 0x0L, active1, 0x100000L);
    case 79:
      return jjMoveStringLiteralDfa8_0(active0, 0x4000000800000L, active1, 0L);
    case 84:
      return jjMoveStringLiteralDfa8_0(active0, 0x40000L, active1, 0L);
    case 86:
      return jjMoveStringLiteralDfa8_0(active0, 0x100000000000000L, active1, 0L);
    case 95:
      return jjMoveStringLiteralDfa8_0(active0, 0x80000L, active1, 0L);
    case 97:
      return jjMoveStringLiteralDfa8_0(active0, 0x0L, active1, 0x80L);
    case 101:
      // e completes Variance (kind 60).
      if ((active0 & 0x1000000000000000L) != 0L)
        return jjStartNfaWithStates_0(7, 60, 24);
      return jjMoveStringLiteralDfa8_0(active0, 0x0L, active1, 0x1018L);
    case 104:
      return jjMoveStringLiteralDfa8_0(active0, 0x0L, active1, 0x18000L);
    case 105:
      return jjMoveStringLiteralDfa8_0(active0, 0x8000000000000000L, active1, 0x100L);
    case 109:
      return jjMoveStringLiteralDfa8_0(active0, 0x0L, active1, 0x40000L);
    case 110:
      // n completes function (kind 77), which is recorded while functionName (kind 78) stays
      // alive.
      if ((active1 & 0x2000L) != 0L)
      {
        jjmatchedKind = 77;
        jjmatchedPos = 7;
      }
      return jjMoveStringLiteralDfa8_0(active0, 0x10000000000000L, active1, 0x4000L);
    case 111:
      return jjMoveStringLiteralDfa8_0(active0, 0x0L, active1, 0xc00603L);
    case 114:
      return jjMoveStringLiteralDfa8_0(active0, 0x6000000000000000L, active1, 0L);
    case 116:
      return jjMoveStringLiteralDfa8_0(active0, 0x200000000000L, active1, 0L);
    case 118:
      return jjMoveStringLiteralDfa8_0(active0, 0x0L, active1, 0x40L);
    default :
      break;
    }
    return jjStartNfa_0(6, active0, active1);
  }
  /**
   * Ninth-character step; a miss resumes the machine with the index-7 survivors.
   */
  private static final int jjMoveStringLiteralDfa8_0(long old0, long active0, long old1, long active1)
  {
    if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(6, old0, old1);
    try
    {
      curChar = input_stream.readChar();
    }
    catch(java.io.IOException e)
    {
      jjStopStringLiteralDfa_0(7, active0, active1);
      return 8;
    }
    switch(curChar)
    {
    case 68:
      return jjMoveStringLiteralDfa9_0(active0, 0x0L, active1, 0x1L);
    case 71:
      return jjMoveStringLiteralDfa9_0(active0, 0x0L, active1, 0x2L);
    case 76:
      return jjMoveStringLiteralDfa9_0(active0, 0x400000L, active1, 0L);
    case 78:
      // N completes SELECTION (kind 23).
      if ((active0 & 0x800000L) != 0L)
        return jjStartNfaWithStates_0(8, 23, 24);
      return jjMoveStringLiteralDfa9_0(active0, 0x0L, active1, 0x4000L);
    case 79:
      return jjMoveStringLiteralDfa9_0(active0, 0x40000L, active1, 0L);
    case 84:
      return jjMoveStringLiteralDfa9_0(active0, 0x6000000000080000L, active1, 0L);
    case 89:
      // Y completes HIERARCHY (kind 9).
      if ((active0 & 0x200L) != 0L)
        return jjStartNfaWithStates_0(8, 9, 24);
      break;
    case 97:
      return jjMoveStringLiteralDfa9_0(active0, 0x180000000000000L, active1, 0x100000L);
    case 99:
      return jjMoveStringLiteralDfa9_0(active0, 0x10000000000000L, active1, 0x0L);
    case 101:
      // e completes Aggregate (kind 45) or levelName (kind 82).
      if ((active0 & 0x200000000000L) != 0L)
        return jjStartNfaWithStates_0(8, 45, 24);
      else if ((active1 & 0x40000L) != 0L)
        return jjStartNfaWithStates_0(8, 82, 24);
      return jjMoveStringLiteralDfa9_0(active0, 0x0L, active1, 0x40L);
    case 102:
      return jjMoveStringLiteralDfa9_0(active0, 0x4000000000000L, active1, 0L);
    case 105:
      return jjMoveStringLiteralDfa9_0(active0, 0x40000000000000L, active1, 0L);
    case 110:
      // n completes dimension (kind 74) at once, or records selection (kind 86) while
      // selectionName (kind 87) stays alive.
      if ((active1 & 0x400L) != 0L)
        return jjStartNfaWithStates_0(8, 74, 24);
      else if ((active1 & 0x400000L) != 0L)
      {
        jjmatchedKind = 86;
        jjmatchedPos = 8;
      }
      return jjMoveStringLiteralDfa9_0(active0, 0x0L, active1, 0x800110L);
    case 114:
      // r completes dimMember (kind 76).
      if ((active1 & 0x1000L) != 0L)
        return jjStartNfaWithStates_0(8, 76, 24);
      return jjMoveStringLiteralDfa9_0(active0, 0x0L, active1, 0x8L);
    case 116:
      return jjMoveStringLiteralDfa9_0(active0, 0x0L, active1, 0x200L);
    case 118:
      return jjMoveStringLiteralDfa9_0(active0, 0x8000000000000000L, active1, 0L);
    case 120:
      return jjMoveStringLiteralDfa9_0(active0, 0x0L, active1, 0x80L);
    case 121:
      // y records hierarchy (kind 79) while hierarchyName (kind 80) stays alive.
      if ((active1 & 0x8000L) != 0L)
      {
        jjmatchedKind = 79;
        jjmatchedPos = 8;
      }
      return jjMoveStringLiteralDfa9_0(active0, 0x0L, active1, 0x10000L);
    default :
      break;
    }
    return jjStartNfa_0(7, active0, active1);
  }
  /**
   * Tenth-character step; a miss resumes the machine with the index-8 survivors.
   */
  private static final int jjMoveStringLiteralDfa9_0(long old0, long active0, long old1, long active1)
  {
    if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(7, old0, old1);
    try
    {
      curChar = input_stream.readChar();
    }
    catch(java.io.IOException e)
    {
      jjStopStringLiteralDfa_0(8, active0, active1);
      return 9;
    }
    switch(curChar)
    {
    case 78:
      return jjMoveStringLiteralDfa10_0(active0, 0x0L, active1, 0x810000L);
    case 79:
      return jjMoveStringLiteralDfa10_0(active0, 0x80000L, active1, 0L);
    case 83:
      // S completes ALL_LEVELS (kind 22).
      if ((active0 & 0x400000L) != 0L)
        return jjStartNfaWithStates_0(9, 22, 24);
      break;
    case 84:
      return jjMoveStringLiteralDfa10_0(active0, 0x4000000000000L, active1, 0L);
    case 95:
      return jjMoveStringLiteralDfa10_0(active0, 0x40000L, active1, 0L);
    case 97:
      return jjMoveStringLiteralDfa10_0(active0, 0x0L, active1, 0x4201L);
    case 101:
      // e completes Difference (kind 52).
      if ((active0 & 0x10000000000000L) != 0L)
        return jjStartNfaWithStates_0(9, 52, 24);
      return jjMoveStringLiteralDfa10_0(active0, 0x8000000000000000L, active1, 0x8L);
    case 102:
      return jjMoveStringLiteralDfa10_0(active0, 0x40000000000000L, active1, 0L);
    case 105:
      return jjMoveStringLiteralDfa10_0(active0, 0x0L, active1, 0x180L);
    case 109:
      return jjMoveStringLiteralDfa10_0(active0, 0x0L, active1, 0x100000L);
    case 111:
      // o completes FiscalToGo (kind 65).
      if ((active1 & 0x2L) != 0L)
        return jjStartNfaWithStates_0(9, 65, 24);
      return jjMoveStringLiteralDfa10_0(active0, 0x6000000000000000L, active1, 0L);
    case 114:
      return jjMoveStringLiteralDfa10_0(active0, 0x180000000000000L, active1, 0x40L);
    case 116:
      // t completes LagPercent (kind 68).
      if ((active1 & 0x10L) != 0L)
        return jjStartNfaWithStates_0(9, 68, 24);
      break;
    default :
      break;
    }
    return jjStartNfa_0(8, active0, active1);
  }
  /**
   * Eleventh-character step; a miss resumes the machine with the index-9 survivors.
   */
  private static final int jjMoveStringLiteralDfa10_0(long old0, long active0, long old1, long active1)
  {
    if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(8, old0, old1);
    try
    {
      curChar = input_stream.readChar();
    }
    catch(java.io.IOException e)
    {
      jjStopStringLiteralDfa_0(9, active0, active1);
      return 10;
    }
    switch(curChar)
    {
    case 68:
      return jjMoveStringLiteralDfa11_0(active0, 0x2000000000000000L, active1, 0L);
    case 71:
      return jjMoveStringLiteralDfa11_0(active0, 0x4000000000000000L, active1, 0L);
    case 72:
      return jjMoveStringLiteralDfa11_0(active0, 0x40000L, active1, 0L);
    case 84:
      return jjMoveStringLiteralDfa11_0(active0, 0x8000000000000000L, active1, 0L);
    case 95:
      return jjMoveStringLiteralDfa11_0(active0, 0x80000L, active1, 0L);
    case 97:
      return jjMoveStringLiteralDfa11_0(active0, 0x0L, active1, 0x810040L);
    case 101:
      // e completes measureName (kind 84).
      if ((active1 & 0x100000L) != 0L)
        return jjStartNfaWithStates_0(10, 84, 24);
      break;
    case 102:
      return jjMoveStringLiteralDfa11_0(active0, 0x40000000000000L, active1, 0L);
    case 105:
      return jjMoveStringLiteralDfa11_0(active0, 0x100000000000000L, active1, 0L);
    case 107:
      return jjMoveStringLiteralDfa11_0(active0, 0x80000000000000L, active1, 0L);
    case 108:
      // l completes MovingTotal (kind 73).
      if ((active1 & 0x200L) != 0L)
        return jjStartNfaWithStates_0(10, 73, 24);
      break;
    case 109:
      return jjMoveStringLiteralDfa11_0(active0, 0x0L, active1, 0x4180L);
    case 110:
      return jjMoveStringLiteralDfa11_0(active0, 0x0L, active1, 0x8L);
    case 111:
      return jjMoveStringLiteralDfa11_0(active0, 0x4000000000000L, active1, 0L);
    case 116:
      return jjMoveStringLiteralDfa11_0(active0, 0x0L, active1, 0x1L);
    default :
      break;
    }
    return jjStartNfa_0(9, active0, active1);
  }
  /**
   * Twelfth-character step; a miss resumes the machine with the index-10 survivors.
   */
  private static final int jjMoveStringLiteralDfa11_0(long old0, long active0, long old1, long active1)
  {
    if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(9, old0, old1);
    try
    {
      curChar = input_stream.readChar();
    }
    catch(java.io.IOException e)
    {
      jjStopStringLiteralDfa_0(10, active0, active1);
      return 11;
    }
    switch(curChar)
    {
    case 73:
      return jjMoveStringLiteralDfa12_0(active0, 0x40000L, active1, 0L);
    case 76:
      return jjMoveStringLiteralDfa12_0(active0, 0x80000L, active1, 0L);
    case 97:
      return jjMoveStringLiteralDfa12_0(active0, 0x2100000000000000L, active1, 0L);
    case 99:
      return jjMoveStringLiteralDfa12_0(active0, 0x0L, active1, 0x8L);
    case 101:
      // e completes FiscalToDate (kind 64) or functionName (kind 78).
      if ((active1 & 0x1L) != 0L)
        return jjStartNfaWithStates_0(11, 64, 24);
      else if ((active1 & 0x4000L) != 0L)
        return jjStartNfaWithStates_0(11, 78, 24);
      return jjMoveStringLiteralDfa12_0(active0, 0x40000000000000L, active1, 0L);
    case 103:
      return jjMoveStringLiteralDfa12_0(active0, 0x0L, active1, 0x40L);
    case 109:
      return jjMoveStringLiteralDfa12_0(active0, 0x0L, active1, 0x810000L);
    case 111:
      // o completes CalendarToGo (kind 62); otherwise CumulativeTotal goes on.
      if ((active0 & 0x4000000000000000L) != 0L)
        return jjStartNfaWithStates_0(11, 62, 24);
      return jjMoveStringLiteralDfa12_0(active0, 0x8000000000000000L, active1, 0L);
    case 116:
      return jjMoveStringLiteralDfa12_0(active0, 0x4000000000000L, active1, 0L);
    case 117:
      return jjMoveStringLiteralDfa12_0(active0, 0x80000000000000L, active1, 0x180L);
    default :
      break;
    }
    return jjStartNfa_0(10, active0, active1);
  }
  /**
   * Thirteenth-character step; a miss resumes the machine with the index-11 survivors.
   */
  private static final int jjMoveStringLiteralDfa12_0(long old0, long active0, long old1, long active1)
  {
    if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(10, old0, old1);
    try
    {
      curChar = input_stream.readChar();
    }
    catch(java.io.IOException e)
    {
      jjStopStringLiteralDfa_0(11, active0, active1);
      return 12;
    }
    switch(curChar)
    {
    case 71:
      return jjMoveStringLiteralDfa13_0(active0, 0x40000L, active1, 0L);
    case 79:
      return jjMoveStringLiteralDfa13_0(active0, 0x80000L, active1, 0L);
    case 97:
      return jjMoveStringLiteralDfa13_0(active0, 0x4000000000000L, active1, 0L);
    case 101:
      // Four 13-character literals end with e at index 12: LagDifference (67), MovingAverage (70),
      // hierarchyName (80) and selectionName (87).
      if ((active1 & 0x8L) != 0L)
        return jjStartNfaWithStates_0(12, 67, 24);
      else if ((active1 & 0x40L) != 0L)
        return jjStartNfaWithStates_0(12, 70, 24);
      else if ((active1 & 0x10000L) != 0L)
        return jjStartNfaWithStates_0(12, 80, 24);
      else if ((active1 & 0x800000L) != 0L)
        return jjStartNfaWithStates_0(12, 87, 24);
      break;
    case 109:
      // MovingMaximum (71) and MovingMinimum (72) end with m at index 12.
      if ((active1 & 0x80L) != 0L)
        return jjStartNfaWithStates_0(12, 71, 24);
      else if ((active1 & 0x100L) != 0L)
        return jjStartNfaWithStates_0(12, 72, 24);
      break;
    case 110:
      return jjMoveStringLiteralDfa13_0(active0, 0x100000000000000L, active1, 0L);
    case 112:
      // p completes PercentMarkup (kind 55).
      if ((active0 & 0x80000000000000L) != 0L)
        return jjStartNfaWithStates_0(12, 55, 24);
      break;
    case 114:
      return jjMoveStringLiteralDfa13_0(active0, 0x40000000000000L, active1, 0L);
    case 116:
      return jjMoveStringLiteralDfa13_0(active0, 0xa000000000000000L, active1, 0L);
    default :
      break;
    }
    return jjStartNfa_0(11, active0, active1);
  }
  /**
   * From this step on, only first-word literals can be alive: every call from
   * jjMoveStringLiteralDfa12_0 passes 0 for the second word. So the helpers from here carry a
   * single set.
   */
  private static final int jjMoveStringLiteralDfa13_0(long old0, long active0, long old1, long active1)
  {
    if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(11, old0, old1);
    try
    {
      curChar = input_stream.readChar();
    }
    catch(java.io.IOException e)
    {
      jjStopStringLiteralDfa_0(12, active0, 0L);
      return 13;
    }
    switch(curChar)
    {
    case 72:
      return jjMoveStringLiteralDfa14_0(active0, 0x40000L);
    case 87:
      return jjMoveStringLiteralDfa14_0(active0, 0x80000L);
    case 97:
      return jjMoveStringLiteralDfa14_0(active0, 0x8000000000000000L);
    case 99:
      return jjMoveStringLiteralDfa14_0(active0, 0x100000000000000L);
    case 101:
      // e completes CalendarToDate (kind 61).
      if ((active0 & 0x2000000000000000L) != 0L)
        return jjStartNfaWithStates_0(13, 61, 24);
      return jjMoveStringLiteralDfa14_0(active0, 0x40000000000000L);
    case 108:
      // l completes PercentOfTotal (kind 50).
      if ((active0 & 0x4000000000000L) != 0L)
        return jjStartNfaWithStates_0(13, 50, 24);
      break;
    default :
      break;
    }
    return jjStartNfa_0(12, active0, 0L);
  }
  /**
   * Fifteenth-character step, single-word form; a miss resumes the machine with the index-12
   * survivors.
   */
  private static final int jjMoveStringLiteralDfa14_0(long old0, long active0)
  {
    if (((active0 &= old0) == 0L))
      return jjStartNfa_0(12, old0, 0L);
    try
    {
      curChar = input_stream.readChar();
    }
    catch(java.io.IOException e)
    {
      jjStopStringLiteralDfa_0(13, active0, 0L);
      return 14;
    }
    switch(curChar)
    {
    case 69:
      return jjMoveStringLiteralDfa15_0(active0, 0xc0000L);
    case 101:
      // e completes PercentVariance (kind 56).
      if ((active0 & 0x100000000000000L) != 0L)
        return jjStartNfaWithStates_0(14, 56, 24);
      break;
    case 108:
      // l completes CumulativeTotal (kind 63).
      if ((active0 & 0x8000000000000000L) != 0L)
        return jjStartNfaWithStates_0(14, 63, 24);
      break;
    case 110:
      return jjMoveStringLiteralDfa15_0(active0, 0x40000000000000L);
    default :
      break;
    }
    return jjStartNfa_0(13, active0, 0L);
  }
  /**
   * Sixteenth-character step; only the two TO words and PercentDifference can still be alive.
   */
  private static final int jjMoveStringLiteralDfa15_0(long old0, long active0)
  {
    if (((active0 &= old0) == 0L))
      return jjStartNfa_0(13, old0, 0L);
    try
    {
      curChar = input_stream.readChar();
    }
    catch(java.io.IOException e)
    {
      jjStopStringLiteralDfa_0(14, active0, 0L);
      return 15;
    }
    switch(curChar)
    {
    case 83:
      return jjMoveStringLiteralDfa16_0(active0, 0xc0000L);
    case 99:
      return jjMoveStringLiteralDfa16_0(active0, 0x40000000000000L);
    default :
      break;
    }
    return jjStartNfa_0(14, active0, 0L);
  }
  /**
   * Seventeenth and last literal step. Three 17-character literals can end here, and any other
   * outcome resumes the machine with the index-15 survivors.
   */
  private static final int jjMoveStringLiteralDfa16_0(long old0, long active0)
  {
    if (((active0 &= old0) == 0L))
      return jjStartNfa_0(14, old0, 0L);
    try
    {
      curChar = input_stream.readChar();
    }
    catch(java.io.IOException e)
    {
      jjStopStringLiteralDfa_0(15, active0, 0L);
      return 16;
    }
    switch(curChar)
    {
    case 84:
      // LOWEST_TO_HIGHEST (18) and HIGHEST_TO_LOWEST (19) both end with T at index 16 and differ
      // in their first character, so at most one is alive.
      if ((active0 & 0x40000L) != 0L)
        return jjStartNfaWithStates_0(16, 18, 24);
      else if ((active0 & 0x80000L) != 0L)
        return jjStartNfaWithStates_0(16, 19, 24);
      break;
    case 101:
      if ((active0 & 0x40000000000000L) != 0L)
        return jjStartNfaWithStates_0(16, 54, 24);
      break;
    default :
      break;
    }
    return jjStartNfa_0(15, active0, 0L);
  }
  /**
   * Queues state for the next character unless it was already queued in this round. jjrounds
   * stamps each state with the round in which it was last added, so states added through this
   * method appear at most once per round.
   */
  private static final void jjCheckNAdd(int state)
  {
    if (jjrounds[state] != jjround)
    {
      jjstateSet[jjnewStateCnt++] = state;
      jjrounds[state] = jjround;
    }
  }
  /**
   * Queues the jjnextStates entries from start through end inclusive, without the duplicate check
   * of jjCheckNAdd.
   */
  private static final void jjAddStates(int start, int end)
  {
    do {
      jjstateSet[jjnewStateCnt++] = jjnextStates[start];
    } while (start++ != end);
  }
  private static final void jjCheckNAddTwoStates(int state1, int state2)
   {
    jjCheckNAdd(state1);
    jjCheckNAdd(state2);
  }
  /**
   * Queues the jjnextStates entries from start through end inclusive, each through the duplicate
   * check. For example, (0, 2) queues states 5, 6 and 3.
   */
  private static final void jjCheckNAddStates(int start, int end)
  {
    do {
      jjCheckNAdd(jjnextStates[start]);
    } while (start++ != end);
  }
  /**
   * Queues the two jjnextStates entries at start and start + 1 through the duplicate check.
   */
  private static final void jjCheckNAddStates(int start)
  {
    jjCheckNAdd(jjnextStates[start]);
    jjCheckNAdd(jjnextStates[start + 1]);
  }
  /**
   * Bit table for characters of 128 and above. The word index is (curChar & 0xff) >> 6 and the bit
   * is curChar & 63, so words 2 and 3, all ones, accept every such character whose low byte is 128
   * to 255, and words 0 and 1 reject the rest.
   */
  static final long[] jjbitVec0 = {
    0x0L, 0x0L, 0xffffffffffffffffL, 0xffffffffffffffffL
  };
  /**
   * Runs the non-literal part of the lexer, starting from startState with curChar already at index
   * curPos. For each character it visits every live state; states that accept the character queue
   * their successors, and the lowest kind among them is noted. After the character, that kind and
   * curPos go into jjmatchedKind and jjmatchedPos, so the longest match wins, with the lowest kind
   * breaking ties. It stops when no state survives or input ends, and returns one past the last
   * index read.
   */
  private static final int jjMoveNfa_0(int startState, int curPos)
  {
    int startsAt = 0;
    // jjstateSet holds two halves of 23. The live states use one half while successors are written
    // into the other. Here the single start state sits at index 0 (i = 1, startsAt = 0), and
    // successors start at 23.
    jjnewStateCnt = 23;
    int i = 1;
    jjstateSet[0] = startState;
    // Integer.MAX_VALUE marks that no state accepted the current character; any real kind is
    // lower, so each "if (kind > k)" test keeps the minimum.
    int kind = 0x7fffffff;
    for (;;)
    {
      // A new round makes every stamp in jjrounds stale. When the counter reaches
      // Integer.MAX_VALUE, ReInitRounds restarts it and the stamps, so an old stamp can never
      // equal a later round.
      if (++jjround == 0x7fffffff)
        ReInitRounds();
      // Characters below 64 test bit curChar of a one-word class mask. 0x3ff000000000000L is bits
      // 48 to 57, the digits 0 to 9.
      if (curChar < 64)
      {
        long l = 1L << curChar;
        do
        {
          switch(jjstateSet[--i])
          {
          // State 0 starts text that no literal claimed. By the character's class it begins kind
          // 88 text, gives a one-character kind 44, or starts a number as kind 7, queuing entries
          // 3 to 8 of jjnextStates (18, 19, 21, 5, 6, 3). A quote or a dot also opens the
          // quoted-text or fraction states.
          case 0:
            if ((0xf00040baffffffffL & l) != 0L)
            {
              if (kind > 88)
                kind = 88;
              jjCheckNAddStates(0, 2);
            }
            else if ((0xc00bf4400000000L & l) != 0L)
            {
              if (kind > 44)
                kind = 44;
            }
            else if ((0x3ff000000000000L & l) != 0L)
            {
              if (kind > 7)
                kind = 7;
              jjCheckNAddStates(3, 8);
            }
            if (curChar == 34)
              jjCheckNAddStates(9, 14);
            else if (curChar == 46)
              jjCheckNAdd(1);
            break;
          case 1:
            // State 1 is the digits after a leading dot: each digit records kind 6 and loops.
            if ((0x3ff000000000000L & l) == 0L)
              break;
            if (kind > 6)
              kind = 6;
            jjCheckNAdd(1);
            break;
          case 2:
            if ((0xc00bf4400000000L & l) != 0L && kind > 44)
              kind = 44;
            break;
          case 4:
            // States 4, 5 and 6 continue identifier-like text as kind 89; each accepted character
            // queues states 5, 6 and 3 again through entries 0 to 2.
            if ((0xc00bf4400000000L & l) == 0L)
              break;
            if (kind > 89)
              kind = 89;
            jjCheckNAddStates(0, 2);
            break;
          case 5:
            if ((0xf00040baffffffffL & l) == 0L)
              break;
            if (kind > 89)
              kind = 89;
            jjCheckNAddStates(0, 2);
            break;
          case 6:
            if ((0x3ff000000000000L & l) == 0L)
              break;
            if (kind > 89)
              kind = 89;
            jjCheckNAddStates(0, 2);
            break;
          case 7:
            if (curChar == 34)
              jjCheckNAddStates(9, 14);
            break;
          case 8:
            // States 8 to 11 and 13 to 16 form two quoted-text loops, entered through entries 9 to
            // 14. Each accepted character requeues its loop together with state 12, which records
            // kind 89 on a closing quote.
            if ((0xf00040baffffffffL & l) != 0L)
              jjCheckNAddStates(19, 22);
            break;
          case 9:
            if ((0x3ff000000000000L & l) != 0L)
              jjCheckNAddStates(19, 22);
            break;
          case 11:
            if ((0xc00bf4400000000L & l) != 0L)
              jjCheckNAddStates(19, 22);
            break;
          case 12:
            if (curChar == 34 && kind > 89)
              kind = 89;
            break;
          case 13:
            if ((0xf00040bbffffffffL & l) != 0L)
              jjCheckNAddStates(15, 18);
            break;
          case 14:
            if ((0x3ff000000000000L & l) != 0L)
              jjCheckNAddStates(15, 18);
            break;
          case 16:
            if ((0xc00bf4400000000L & l) != 0L)
              jjCheckNAddStates(15, 18);
            break;
          case 17:
            if ((0x3ff000000000000L & l) == 0L)
              break;
            if (kind > 7)
              kind = 7;
            jjCheckNAddStates(3, 8);
            break;
          case 18:
            // States 18 to 20 read digits, then a dot, then fraction digits as kind 6, while state
            // 21 keeps the pure digit run as kind 7. For 12.5, state 20 accepts the 5 and records
            // kind 6 at index 3; at that length kind 6 wins over any kind 89 because the lowest
            // kind is kept.
            if ((0x3ff000000000000L & l) != 0L)
              jjCheckNAddTwoStates(18, 19);
            break;
          case 19:
            if (curChar == 46)
              jjCheckNAdd(20);
            break;
          case 20:
            if ((0x3ff000000000000L & l) == 0L)
              break;
            if (kind > 6)
              kind = 6;
            jjCheckNAdd(20);
            break;
          case 21:
            if ((0x3ff000000000000L & l) == 0L)
              break;
            if (kind > 7)
              kind = 7;
            jjCheckNAdd(21);
            break;
          case 22:
            if ((0xf00040baffffffffL & l) == 0L)
              break;
            if (kind > 88)
              kind = 88;
            jjCheckNAddStates(0, 2);
            break;
          case 23:
            // State 23 follows an opening quote and feeds the character into both quoted-text
            // loops at once.
            if ((0xf00040bbffffffffL & l) != 0L)
              jjCheckNAddStates(15, 18);
            else if ((0x3ff000000000000L & l) != 0L)
              jjCheckNAddStates(15, 18);
            if ((0xf00040baffffffffL & l) != 0L)
              jjCheckNAddStates(19, 22);
            else if ((0x3ff000000000000L & l) != 0L)
              jjCheckNAddStates(19, 22);
            break;
          case 24:
            // State 24 follows a completed literal or a whitespace character, and extends it into
            // kind 89 text if the next character fits.
            if ((0xf00040baffffffffL & l) != 0L)
            {
              if (kind > 89)
                kind = 89;
              jjCheckNAddStates(0, 2);
            }
            else if ((0x3ff000000000000L & l) != 0L)
            {
              if (kind > 89)
                kind = 89;
              jjCheckNAddStates(0, 2);
            }
            break;
          case 25:
            // State 25 follows a leading dot. A digit there records both kind 89 text and kind 6;
            // the lower kind 6 is kept.
            if ((0xf00040baffffffffL & l) != 0L)
            {
              if (kind > 89)
                kind = 89;
              jjCheckNAddStates(0, 2);
            }
            else if ((0x3ff000000000000L & l) != 0L)
            {
              if (kind > 89)
                kind = 89;
              jjCheckNAddStates(0, 2);
            }
            if ((0x3ff000000000000L & l) != 0L)
            {
              if (kind > 6)
                kind = 6;
              jjCheckNAdd(1);
            }
            break;
          default : break;
          }
        } while(i != startsAt);
      }
      else if (curChar < 128)
      {
        long l = 1L << (curChar & 077);
        do
        {
          switch(jjstateSet[--i])
          {
          case 0:
            if ((0xafffffff87ffffffL & l) != 0L)
            {
              if (kind > 88)
                kind = 88;
              jjCheckNAddStates(0, 2);
            }
            else if ((0x5000000078000000L & l) != 0L)
            {
              if (kind > 44)
                kind = 44;
            }
            // A backslash in states 0, 3, 24 or 25 queues state 4, which accepts the next
            // character from its class as part of kind 89 text.
            if (curChar == 92)
              jjstateSet[jjnewStateCnt++] = 4;
            break;
          case 2:
            if ((0x5000000078000000L & l) != 0L && kind > 44)
              kind = 44;
            break;
          case 3:
            if (curChar == 92)
              jjstateSet[jjnewStateCnt++] = 4;
            break;
          case 4:
            if ((0x5000000078000000L & l) == 0L)
              break;
            if (kind > 89)
              kind = 89;
            jjCheckNAddStates(0, 2);
            break;
          case 5:
            if ((0xafffffff87ffffffL & l) == 0L)
              break;
            if (kind > 89)
              kind = 89;
            jjCheckNAddStates(0, 2);
            break;
          case 8:
            if ((0xafffffff87ffffffL & l) != 0L)
              jjCheckNAddStates(19, 22);
            break;
          case 10:
            if (curChar == 92)
              jjstateSet[jjnewStateCnt++] = 11;
            break;
          case 11:
            if ((0x5000000078000000L & l) != 0L)
              jjCheckNAddStates(19, 22);
            break;
          case 13:
            if ((0xafffffff87ffffffL & l) != 0L)
              jjCheckNAddStates(15, 18);
            break;
          case 15:
            if (curChar == 92)
              jjstateSet[jjnewStateCnt++] = 16;
            break;
          case 16:
            if ((0x5000000078000000L & l) != 0L)
              jjCheckNAddStates(15, 18);
            break;
          case 22:
            if ((0xafffffff87ffffffL & l) == 0L)
              break;
            if (kind > 88)
              kind = 88;
            jjCheckNAddStates(0, 2);
            break;
          case 23:
            if ((0xafffffff87ffffffL & l) != 0L)
              jjCheckNAddStates(15, 18);
            else if (curChar == 92)
              jjstateSet[jjnewStateCnt++] = 16;
            if ((0xafffffff87ffffffL & l) != 0L)
              jjCheckNAddStates(19, 22);
            else if (curChar == 92)
              jjstateSet[jjnewStateCnt++] = 11;
            break;
          case 24:
            if ((0xafffffff87ffffffL & l) != 0L)
            {
              if (kind > 89)
                kind = 89;
              jjCheckNAddStates(0, 2);
            }
            else if (curChar == 92)
              jjstateSet[jjnewStateCnt++] = 4;
            break;
          case 25:
            if ((0xafffffff87ffffffL & l) != 0L)
            {
              if (kind > 89)
                kind = 89;
              jjCheckNAddStates(0, 2);
            }
            else if (curChar == 92)
              jjstateSet[jjnewStateCnt++] = 4;
            break;
          default : break;
          }
        } while(i != startsAt);
      }
      else
      {
        // Characters of 128 and above are tested against jjbitVec0, so all the states that accept
        // them treat them the same way.
        int i2 = (curChar & 0xff) >> 6;
        long l2 = 1L << (curChar & 077);
        do
        {
          switch(jjstateSet[--i])
          {
          case 0:
            if ((jjbitVec0[i2] & l2) == 0L)
              break;
            if (kind > 88)
              kind = 88;
            jjCheckNAddStates(0, 2);
            break;
          case 5:
            if ((jjbitVec0[i2] & l2) == 0L)
              break;
            if (kind > 89)
              kind = 89;
            jjCheckNAddStates(0, 2);
            break;
          case 8:
            if ((jjbitVec0[i2] & l2) != 0L)
              jjCheckNAddStates(19, 22);
            break;
          case 13:
            if ((jjbitVec0[i2] & l2) != 0L)
              jjCheckNAddStates(15, 18);
            break;
          case 23:
            if ((jjbitVec0[i2] & l2) != 0L)
              jjCheckNAddStates(19, 22);
            if ((jjbitVec0[i2] & l2) != 0L)
              jjCheckNAddStates(15, 18);
            break;
          case 24:
            if ((jjbitVec0[i2] & l2) == 0L)
              break;
            if (kind > 89)
              kind = 89;
            jjCheckNAddStates(0, 2);
            break;
          case 25:
            if ((jjbitVec0[i2] & l2) == 0L)
              break;
            if (kind > 89)
              kind = 89;
            jjCheckNAddStates(0, 2);
            break;
          default : break;
          }
        } while(i != startsAt);
      }
      // Records this character's best kind at curPos, which is always further than anything
      // recorded before for this token, then clears kind for the next character.
      if (kind != 0x7fffffff)
      {
        jjmatchedKind = kind;
        jjmatchedPos = curPos;
        kind = 0x7fffffff;
      }
      ++curPos;
      // Swaps the halves. i gets the new state count, jjnewStateCnt takes the old startsAt, and
      // startsAt becomes 23 minus that. In the first round, with two successors, i = 25 and
      // startsAt = 23, so indices 23 and 24 are read next and new states go to 0 onward. An empty
      // next set makes i equal startsAt and ends the scan.
      if ((i = jjnewStateCnt) == (startsAt = 23 - (jjnewStateCnt = startsAt)))
        return curPos;
      // End of input ends the scan. The characters already read stay counted in curPos, and the
      // caller backs up past anything after jjmatchedPos.
      try { curChar = input_stream.readChar(); }
      catch(java.io.IOException e) { return curPos; }
    }
  }
  /**
   * Successor lists addressed by index ranges: 0 to 2 hold 5, 6, 3; 3 to 8 hold 18, 19, 21, 5, 6,
   * 3; 9 to 14 open both quoted loops; 15 to 18 and 19 to 22 each repeat one loop together with
   * its closing state 12.
   */
  static final int[] jjnextStates = {
     5, 6, 3, 18, 19, 21, 5, 6, 3, 8, 9, 10, 13, 14, 15, 13, 14, 
    15, 12, 8, 9, 10, 12, 
  };
  /**
   * Fixed spelling of each kind, by index. A null entry (for example kinds 6, 7, 44, 88 and 89)
   * makes jjFillToken take the token's text from the stream instead.
   */
  public static final String[] jjstrLiteralImages = {
    "", null, null, null, null, "[END]", null, null, null, "HIERARCHY", 
    "PARENT", "LIST", "DAY", "WEEK", "MONTH", "QUARTER", "YEAR", 
    "PERIOD", "LOWEST_TO_HIGHEST", "HIGHEST_TO_LOWEST", "LEVEL", "TOTAL", 
    "ALL_LEVELS", "SELECTION", "CURRENT", "DEFAULT", "\"", "\\", "+", "/", 
    "*", "-", "[", ":", "]", ".", "(", ")", ",", ";", "^", "&", "~", "|", null, 
    "Aggregate", "Average", "Count", "Maximum", "Minimum", "PercentOfTotal", 
    "Sum", "Difference", "Index", "PercentDifference", "PercentMarkup", 
    "PercentVariance", "Rank", "Ratio", "Share", "Variance", "CalendarToDate", 
    "CalendarToGo", "CumulativeTotal", "FiscalToDate", "FiscalToGo", "Lag", 
    "LagDifference", "LagPercent", "Lead", "MovingAverage", "MovingMaximum", 
    "MovingMinimum", "MovingTotal", "dimension", "member", "dimMember", "function", 
    "functionName", "hierarchy", "hierarchyName", "level", "levelName", "measure", 
    "measureName", "qdr", "selection", "selectionName", null, null, };
  /**
   * The lexer has one lexical state, so SwitchTo accepts 0 only.
   */
  public static final String[] lexStateNames = {
    "DEFAULT", 
  };
  /**
   * Kinds whose bit is set here are returned by getNextToken: 0 and 5 through 89 (26 bits in the
   * second word cover 64 to 89).
   */
  static final long[] jjtoToken = {
    0xffffffffffffffe1L, 0x3ffffffL, 
  };
  /**
   * Kinds 1 to 4 are the skipped whitespace kinds.
   */
  static final long[] jjtoSkip = {
    0x1eL, 0x0L, 
  };
  /**
   * Kind 4 alone is kept as a special token. getNextToken tests jjtoToken first and jjtoSpecial
   * second, so kinds 1 to 3 are dropped without trace.
   */
  static final long[] jjtoSpecial = {
    0x10L, 0x0L, 
  };
  /**
   * The one stream shared by all lexer methods; a non-null value here is how the constructor
   * detects a second instance.
   */
  private static ASCII_CharStream input_stream;
  /**
   * Round stamp for each of the 23 queued states, compared with jjround in jjCheckNAdd.
   */
  private static final int[] jjrounds = new int[23];
  /**
   * Twice the 23 states, so the current set and the next set each have their own half.
   */
  private static final int[] jjstateSet = new int[46];
  /**
   * The character under examination. Each step method reads the next character into it before
   * switching, and jjMoveNfa_0 expects it to hold the character at curPos.
   */
  protected static char curChar;
  /**
   * Binds the static stream once. A second construction throws TokenMgrError with
   * STATIC_LEXER_ERROR, because the shared static state would be overwritten; ReInit is the way to
   * reuse the lexer.
   */
  public CalcEngineTokenManager(ASCII_CharStream stream)
  {
    if (input_stream != null)
      throw new TokenMgrError("ERROR: Second call to constructor of static lexer. You must use ReInit() to initialize the static variables.", TokenMgrError.STATIC_LEXER_ERROR);
    input_stream = stream;
  }
  /**
   * Same as the one-argument constructor, then validates and sets the lexical state; only 0 is
   * accepted.
   */
  public CalcEngineTokenManager(ASCII_CharStream stream, int lexState)
  {
    this(stream);
    SwitchTo(lexState);
  }
  /**
   * Points the lexer at a new stream and resets the state-set count, the match position, the
   * lexical state and the round stamps. jjmatchedKind needs no reset because getNextToken sets it
   * at the start of every token.
   */
  public static void ReInit(ASCII_CharStream stream)
  {
    jjnewStateCnt = 0;
    jjmatchedPos = 0;
    curLexState = defaultLexState;
    input_stream = stream;
    ReInitRounds();
  }
  /**
   * Sets every stamp to Integer.MIN_VALUE and the counter one above it, so no state counts as
   * queued in the coming round.
   */
  private static final void ReInitRounds()
  {
    int i;
    jjround = 0x80000001;
    for (i = 23; i-- > 0;)
      jjrounds[i] = 0x80000000;
  }
  public static void ReInit(ASCII_CharStream stream, int lexState)
  {
    ReInit(stream);
    SwitchTo(lexState);
  }
  /**
   * Any value other than 0 throws INVALID_LEXICAL_STATE and leaves curLexState unchanged.
   */
  public static void SwitchTo(int lexState)
  {
    if (lexState >= 1 || lexState < 0)
      throw new TokenMgrError("Error: Ignoring invalid lexical state : " + lexState + ". State unchanged.", TokenMgrError.INVALID_LEXICAL_STATE);
    else
      curLexState = lexState;
  }

  /**
   * Builds a token of kind jjmatchedKind. The image comes from jjstrLiteralImages, or from the
   * stream's current text when that entry is null. Line and column bounds come from the stream, so
   * this must run before the stream advances to the next token.
   */
  private static final Token jjFillToken()
  {
    Token t = Token.newToken(jjmatchedKind);
    t.kind = jjmatchedKind;
    String im = jjstrLiteralImages[jjmatchedKind];
    t.image = (im == null) ? input_stream.GetImage() : im;
    t.beginLine = input_stream.getBeginLine();
    t.beginColumn = input_stream.getBeginColumn();
    t.endLine = input_stream.getEndLine();
    t.endColumn = input_stream.getEndColumn();
    return t;
  }
  /**
   * Current and default lexical state, both 0 since only one state exists.
   */
  static int curLexState = 0;
  static int defaultLexState = 0;
  /**
   * Write index into jjstateSet for states queued for the next character.
   */
  static int jjnewStateCnt;
  /**
   * Current round number, compared with jjrounds stamps.
   */
  static int jjround;
  /**
   * Index within the token of the last character of the best match so far.
   */
  static int jjmatchedPos;
  /**
   * Kind of the best match so far; Integer.MAX_VALUE means none.
   */
  static int jjmatchedKind;
  /**
   * Returns the next token. Before it, any run of special tokens (spaces) sits in specialToken,
   * and skipped kinds are dropped. Each loop pass lexes one piece starting where the previous
   * ended: it finds the longest match, backs up any extra characters read, and then returns,
   * chains or skips that piece. A character that starts no match throws TokenMgrError with
   * LEXICAL_ERROR and the position.
   */
  public static final Token getNextToken() 
  { 
    Token specialToken = null;
    Token matchedToken;
    int curPos = 0;

    for (;;)
    {   
      try   
      {     
        // BeginToken starts a new token at the stream position and yields its first character. An
        // IOException here means no more input, so a kind 0 token is returned with the pending
        // special tokens attached.
        curChar = input_stream.BeginToken();
      }     
      catch(java.io.IOException e)
      {        
        jjmatchedKind = 0;
        matchedToken = jjFillToken();
        matchedToken.specialToken = specialToken;
        return matchedToken;
      }
      // Cleared so that a still-unset kind after the scan means no rule accepted even the first
      // character.
      jjmatchedKind = 0x7fffffff;
      jjmatchedPos = 0;
      curPos = jjMoveStringLiteralDfa0_0();
      // Nothing matched. The error position is the end of the text read, adjusted below depending
      // on whether input remains after it.
      if (jjmatchedKind == 0x7fffffff) {
        int error_line = input_stream.getEndLine();
        int error_column = input_stream.getEndColumn();
        String error_after = null;
        boolean EOFSeen = false;
        // Probes for end of input by reading one character ahead and putting it back.
        try { input_stream.readChar(); input_stream.backup(1); }
        catch (java.io.IOException e1) {
          EOFSeen = true;
          // At end of input a newline as the offending character moves the reported position to
          // column 0 of the next line; any other character moves it one column on. error_after
          // holds the text before it, and is empty for a one-character attempt.
          error_after = curPos <= 1 ? "" : input_stream.GetImage();
          if (curChar == '\n' || curChar == '\r') {
            error_line++;
            error_column = 0;
          }
          else
            error_column++;
        }
        if (!EOFSeen) {
          // With input remaining, one more character is put back before taking the image, so
          // error_after holds the text read before the offending character.
          input_stream.backup(1);
          error_after = curPos <= 1 ? "" : input_stream.GetImage();
        }
        throw new TokenMgrError(EOFSeen, curLexState, error_line, error_column, error_after, curChar, TokenMgrError.LEXICAL_ERROR);
      }
      // Puts back every character read after the best match. For [EN followed by a space, the scan
      // reads four characters while the match is [ (kind 32) at index 0, so three characters are
      // backed up.
      if (jjmatchedPos + 1 < curPos)
        input_stream.backup(curPos - jjmatchedPos - 1);
      // Looks up the kind's bit: the word is kind >> 6 and the bit is kind & 63.
      if ((jjtoToken[jjmatchedKind >> 6] & (1L << (jjmatchedKind & 077))) != 0L)
      {
        matchedToken = jjFillToken();
        matchedToken.specialToken = specialToken;
        return matchedToken;
      }
      else if ((jjtoSpecial[jjmatchedKind >> 6] & (1L << (jjmatchedKind & 077))) != 0L)
      {
        // A special token is chained by next onto the previous one, and specialToken moves to it.
        // So the returned token's specialToken is the last special before it, and earlier ones are
        // reached through their own specialToken fields.
        matchedToken = jjFillToken();
        if (specialToken == null)
          specialToken = matchedToken;
        else
        {
          matchedToken.specialToken = specialToken;
          specialToken = (specialToken.next = matchedToken);
        }
      }
    }
  }
}
