/*
 * Holds fixed tables of integer ids, each in its own STYLEABLE_n int array, plus int constants
 * that give positions inside some of those arrays. Reading an attribute means pairing an array
 * with its own constants, as STYLEABLE_n[STYLEABLE_n_INDEX_i], because the same id sits at
 * different positions in different arrays. The position constants are compile-time constants, so
 * the Java compiler copies their values into any class that reads them, and such classes must be
 * recompiled when a value here changes. The arrays are built once, in textual order, when the
 * class is first initialized, and every caller then shares those same array objects. Nothing here
 * computes or checks anything at run time, so keeping each constant in step with the contents of
 * its array is a manual rule.
 */
package app.resources;

/** Attribute id arrays and the positions of single attributes within them. */
public final class ResourceIds {
  // Each STYLEABLE_n_INDEX_i is the position i within the array STYLEABLE_n.
  public static final int STYLEABLE_11_INDEX_0 = 0;
  /**
   * The constants for STYLEABLE_11 run from 0 to 7 and cover all eight of its entries, so 7 is its
   * largest valid position, length minus one. Inserting an id into STYLEABLE_11 moves every later
   * entry one place to the right, so each constant at or after the insertion point has to grow by
   * one with it.
   */
  public static final int STYLEABLE_11_INDEX_1 = 1;
  public static final int STYLEABLE_11_INDEX_2 = 2;
  public static final int STYLEABLE_11_INDEX_3 = 3;
  public static final int STYLEABLE_11_INDEX_4 = 4;
  public static final int STYLEABLE_11_INDEX_5 = 5;
  public static final int STYLEABLE_11_INDEX_6 = 6;
  public static final int STYLEABLE_11_INDEX_7 = 7;
  /**
   * STYLEABLE_13 has exactly two entries, so 0 and 1 are its only valid positions. Any larger
   * value would throw ArrayIndexOutOfBoundsException when used to index the array.
   */
  public static final int STYLEABLE_13_INDEX_0 = 0;
  public static final int STYLEABLE_13_INDEX_1 = 1;
  /**
   * STYLEABLE_19 has seven entries, one per constant from 0 to 6. For example
   * STYLEABLE_19[STYLEABLE_19_INDEX_3] reads 2130968931, the fourth value in the initializer.
   */
  public static final int STYLEABLE_19_INDEX_0 = 0;
  public static final int STYLEABLE_19_INDEX_1 = 1;
  public static final int STYLEABLE_19_INDEX_2 = 2;
  public static final int STYLEABLE_19_INDEX_3 = 3;
  public static final int STYLEABLE_19_INDEX_4 = 4;
  public static final int STYLEABLE_19_INDEX_5 = 5;
  public static final int STYLEABLE_19_INDEX_6 = 6;
  /**
   * STYLEABLE_22 holds thirteen ids, but its constants stop at 11, so position 12 (2130969133) has
   * no name here. A constant only works with its own array: STYLEABLE_22_INDEX_11 reads 2130969130
   * from STYLEABLE_22, yet the same number 11 applied to STYLEABLE_25 reads 2130968718.
   */
  public static final int STYLEABLE_22_INDEX_0 = 0;
  public static final int STYLEABLE_22_INDEX_1 = 1;
  public static final int STYLEABLE_22_INDEX_2 = 2;
  public static final int STYLEABLE_22_INDEX_3 = 3;
  public static final int STYLEABLE_22_INDEX_4 = 4;
  public static final int STYLEABLE_22_INDEX_5 = 5;
  public static final int STYLEABLE_22_INDEX_6 = 6;
  public static final int STYLEABLE_22_INDEX_7 = 7;
  public static final int STYLEABLE_22_INDEX_8 = 8;
  public static final int STYLEABLE_22_INDEX_9 = 9;
  public static final int STYLEABLE_22_INDEX_10 = 10;
  public static final int STYLEABLE_22_INDEX_11 = 11;
  /**
   * STYLEABLE_25 holds 41 ids, and its constants name every position except 1 and 37. Its first
   * initializer line holds nine values and the later lines hold eight each, so counting eight per
   * line goes wrong. The right count gives STYLEABLE_25_INDEX_9 the value 2130968715, the first
   * value on the second line.
   */
  public static final int STYLEABLE_25_INDEX_0 = 0;
  public static final int STYLEABLE_25_INDEX_2 = 2;
  public static final int STYLEABLE_25_INDEX_3 = 3;
  public static final int STYLEABLE_25_INDEX_4 = 4;
  public static final int STYLEABLE_25_INDEX_5 = 5;
  public static final int STYLEABLE_25_INDEX_6 = 6;
  public static final int STYLEABLE_25_INDEX_7 = 7;
  public static final int STYLEABLE_25_INDEX_8 = 8;
  public static final int STYLEABLE_25_INDEX_9 = 9;
  public static final int STYLEABLE_25_INDEX_10 = 10;
  public static final int STYLEABLE_25_INDEX_11 = 11;
  public static final int STYLEABLE_25_INDEX_12 = 12;
  public static final int STYLEABLE_25_INDEX_13 = 13;
  public static final int STYLEABLE_25_INDEX_14 = 14;
  public static final int STYLEABLE_25_INDEX_15 = 15;
  public static final int STYLEABLE_25_INDEX_16 = 16;
  public static final int STYLEABLE_25_INDEX_17 = 17;
  public static final int STYLEABLE_25_INDEX_18 = 18;
  public static final int STYLEABLE_25_INDEX_19 = 19;
  public static final int STYLEABLE_25_INDEX_20 = 20;
  public static final int STYLEABLE_25_INDEX_21 = 21;
  public static final int STYLEABLE_25_INDEX_22 = 22;
  public static final int STYLEABLE_25_INDEX_23 = 23;
  public static final int STYLEABLE_25_INDEX_24 = 24;
  public static final int STYLEABLE_25_INDEX_25 = 25;
  public static final int STYLEABLE_25_INDEX_26 = 26;
  public static final int STYLEABLE_25_INDEX_27 = 27;
  public static final int STYLEABLE_25_INDEX_28 = 28;
  public static final int STYLEABLE_25_INDEX_29 = 29;
  public static final int STYLEABLE_25_INDEX_30 = 30;
  public static final int STYLEABLE_25_INDEX_31 = 31;
  public static final int STYLEABLE_25_INDEX_32 = 32;
  public static final int STYLEABLE_25_INDEX_33 = 33;
  public static final int STYLEABLE_25_INDEX_34 = 34;
  public static final int STYLEABLE_25_INDEX_35 = 35;
  public static final int STYLEABLE_25_INDEX_36 = 36;
  /**
   * The jump from 36 to 38 leaves position 37, which holds 2130969133, without a constant. Any
   * lookup of that entry has to use the bare number 37.
   */
  public static final int STYLEABLE_25_INDEX_38 = 38;
  public static final int STYLEABLE_25_INDEX_39 = 39;
  public static final int STYLEABLE_25_INDEX_40 = 40;
  /**
   * STYLEABLE_26 has seven entries, and the constants 0 through 6 name all of them.
   * STYLEABLE_26_INDEX_6 reads the last one, 2130969147.
   */
  public static final int STYLEABLE_26_INDEX_0 = 0;
  public static final int STYLEABLE_26_INDEX_1 = 1;
  public static final int STYLEABLE_26_INDEX_2 = 2;
  public static final int STYLEABLE_26_INDEX_3 = 3;
  public static final int STYLEABLE_26_INDEX_4 = 4;
  public static final int STYLEABLE_26_INDEX_5 = 5;
  public static final int STYLEABLE_26_INDEX_6 = 6;
  /**
   * STYLEABLE_35 has two entries, 2130968655 and 2130968656. Positions 0 and 1 are the only valid
   * ones.
   */
  public static final int STYLEABLE_35_INDEX_0 = 0;
  public static final int STYLEABLE_35_INDEX_1 = 1;
  /**
   * STYLEABLE_36 holds seventeen ids, and its constants name every position except 13 and 14.
   * Those two positions hold 2130969130 and 2130969133, so an entry added before them shifts
   * INDEX_15 and INDEX_16 as well.
   */
  public static final int STYLEABLE_36_INDEX_0 = 0;
  public static final int STYLEABLE_36_INDEX_1 = 1;
  public static final int STYLEABLE_36_INDEX_2 = 2;
  public static final int STYLEABLE_36_INDEX_3 = 3;
  public static final int STYLEABLE_36_INDEX_4 = 4;
  public static final int STYLEABLE_36_INDEX_5 = 5;
  public static final int STYLEABLE_36_INDEX_6 = 6;
  public static final int STYLEABLE_36_INDEX_7 = 7;
  public static final int STYLEABLE_36_INDEX_8 = 8;
  public static final int STYLEABLE_36_INDEX_9 = 9;
  public static final int STYLEABLE_36_INDEX_10 = 10;
  public static final int STYLEABLE_36_INDEX_11 = 11;
  public static final int STYLEABLE_36_INDEX_12 = 12;
  /**
   * After the gap, INDEX_15 reads 2130969139 and INDEX_16 reads 2130969301, the final entry of
   * STYLEABLE_36.
   */
  public static final int STYLEABLE_36_INDEX_15 = 15;
  public static final int STYLEABLE_36_INDEX_16 = 16;
  /**
   * STYLEABLE_37 has a single entry, so INDEX_0 is its only valid position. Its one value,
   * 2130968655, is the same id found at position 0 of STYLEABLE_35, yet the two arrays are
   * separate objects.
   */
  public static final int STYLEABLE_37_INDEX_0 = 0;
  /**
   * STYLEABLE_38 has two entries, so its two constants cover its whole range.
   */
  public static final int STYLEABLE_38_INDEX_0 = 0;
  public static final int STYLEABLE_38_INDEX_1 = 1;
  /**
   * STYLEABLE_41 has three entries. INDEX_2 reads 2130968909, the only value on that line above
   * the smaller two.
   */
  public static final int STYLEABLE_41_INDEX_0 = 0;
  public static final int STYLEABLE_41_INDEX_1 = 1;
  public static final int STYLEABLE_41_INDEX_2 = 2;
  /**
   * STYLEABLE_50 holds one id, 16843296, at position 0.
   */
  public static final int STYLEABLE_50_INDEX_0 = 0;
  /**
   * STYLEABLE_51 holds 21 ids, and its constants name every position except 17 and 18, which hold
   * 2130969130 and 2130969133. INDEX_19 and INDEX_20 therefore count past those two unnamed slots
   * to reach the last two entries.
   */
  public static final int STYLEABLE_51_INDEX_0 = 0;
  public static final int STYLEABLE_51_INDEX_1 = 1;
  public static final int STYLEABLE_51_INDEX_2 = 2;
  public static final int STYLEABLE_51_INDEX_3 = 3;
  public static final int STYLEABLE_51_INDEX_4 = 4;
  public static final int STYLEABLE_51_INDEX_5 = 5;
  public static final int STYLEABLE_51_INDEX_6 = 6;
  public static final int STYLEABLE_51_INDEX_7 = 7;
  public static final int STYLEABLE_51_INDEX_8 = 8;
  public static final int STYLEABLE_51_INDEX_9 = 9;
  public static final int STYLEABLE_51_INDEX_10 = 10;
  public static final int STYLEABLE_51_INDEX_11 = 11;
  public static final int STYLEABLE_51_INDEX_12 = 12;
  public static final int STYLEABLE_51_INDEX_13 = 13;
  public static final int STYLEABLE_51_INDEX_14 = 14;
  public static final int STYLEABLE_51_INDEX_15 = 15;
  public static final int STYLEABLE_51_INDEX_16 = 16;
  public static final int STYLEABLE_51_INDEX_19 = 19;
  public static final int STYLEABLE_51_INDEX_20 = 20;
  /**
   * No constant names position 0 of STYLEABLE_53, which holds 16843277, so these constants start
   * at 1. The array has nine entries, and INDEX_8 reads its last one, 2130969321.
   */
  public static final int STYLEABLE_53_INDEX_1 = 1;
  public static final int STYLEABLE_53_INDEX_2 = 2;
  public static final int STYLEABLE_53_INDEX_3 = 3;
  public static final int STYLEABLE_53_INDEX_4 = 4;
  public static final int STYLEABLE_53_INDEX_5 = 5;
  public static final int STYLEABLE_53_INDEX_6 = 6;
  public static final int STYLEABLE_53_INDEX_7 = 7;
  public static final int STYLEABLE_53_INDEX_8 = 8;
  /**
   * STYLEABLE_54 has ten entries, and the constants 0 through 9 name all of them. Its first four
   * ids are the same ids found at positions 1 to 4 of STYLEABLE_51, each one place lower here.
   */
  public static final int STYLEABLE_54_INDEX_0 = 0;
  public static final int STYLEABLE_54_INDEX_1 = 1;
  public static final int STYLEABLE_54_INDEX_2 = 2;
  public static final int STYLEABLE_54_INDEX_3 = 3;
  public static final int STYLEABLE_54_INDEX_4 = 4;
  public static final int STYLEABLE_54_INDEX_5 = 5;
  public static final int STYLEABLE_54_INDEX_6 = 6;
  public static final int STYLEABLE_54_INDEX_7 = 7;
  public static final int STYLEABLE_54_INDEX_8 = 8;
  public static final int STYLEABLE_54_INDEX_9 = 9;
  /**
   * STYLEABLE_56 and STYLEABLE_57 have the same two values in the same order, so their constants
   * match number for number. They remain distinct arrays: == between them is false while
   * java.util.Arrays.equals is true, and editing one does not change the other.
   */
  public static final int STYLEABLE_56_INDEX_0 = 0;
  public static final int STYLEABLE_56_INDEX_1 = 1;
  public static final int STYLEABLE_57_INDEX_0 = 0;
  public static final int STYLEABLE_57_INDEX_1 = 1;
  /**
   * STYLEABLE_58 holds only 2130969130 and 2130969133, in that order.
   */
  public static final int STYLEABLE_58_INDEX_0 = 0;
  public static final int STYLEABLE_58_INDEX_1 = 1;
  /**
   * STYLEABLE_59 has two entries, so it allows only positions 0 and 1.
   */
  public static final int STYLEABLE_59_INDEX_0 = 0;
  public static final int STYLEABLE_59_INDEX_1 = 1;
  /**
   * STYLEABLE_60 is STYLEABLE_59 with 16842804 placed in front of it, so each shared id sits one
   * place later. For example 16844159 is at position 0 in STYLEABLE_59 but at STYLEABLE_60_INDEX_1
   * here.
   */
  public static final int STYLEABLE_60_INDEX_0 = 0;
  public static final int STYLEABLE_60_INDEX_1 = 1;
  public static final int STYLEABLE_60_INDEX_2 = 2;
  /**
   * STYLEABLE_64 has 21 entries, and the constants 0 through 20 name all of them. INDEX_20 reads
   * the last value, 2130969045.
   */
  public static final int STYLEABLE_64_INDEX_0 = 0;
  public static final int STYLEABLE_64_INDEX_1 = 1;
  public static final int STYLEABLE_64_INDEX_2 = 2;
  public static final int STYLEABLE_64_INDEX_3 = 3;
  public static final int STYLEABLE_64_INDEX_4 = 4;
  public static final int STYLEABLE_64_INDEX_5 = 5;
  public static final int STYLEABLE_64_INDEX_6 = 6;
  public static final int STYLEABLE_64_INDEX_7 = 7;
  public static final int STYLEABLE_64_INDEX_8 = 8;
  public static final int STYLEABLE_64_INDEX_9 = 9;
  public static final int STYLEABLE_64_INDEX_10 = 10;
  public static final int STYLEABLE_64_INDEX_11 = 11;
  public static final int STYLEABLE_64_INDEX_12 = 12;
  public static final int STYLEABLE_64_INDEX_13 = 13;
  public static final int STYLEABLE_64_INDEX_14 = 14;
  public static final int STYLEABLE_64_INDEX_15 = 15;
  public static final int STYLEABLE_64_INDEX_16 = 16;
  public static final int STYLEABLE_64_INDEX_17 = 17;
  public static final int STYLEABLE_64_INDEX_18 = 18;
  public static final int STYLEABLE_64_INDEX_19 = 19;
  public static final int STYLEABLE_64_INDEX_20 = 20;
  /**
   * STYLEABLE_70 and STYLEABLE_71 each hold one id, so each has only a position 0.
   */
  public static final int STYLEABLE_70_INDEX_0 = 0;
  public static final int STYLEABLE_71_INDEX_0 = 0;
  /**
   * STYLEABLE_73 has ten entries, named 0 through 9. The values skip 2130968795, so INDEX_5 reads
   * 2130968796 and not the first value plus five. Positions follow the order of entries and not
   * the size of the values.
   */
  public static final int STYLEABLE_73_INDEX_0 = 0;
  public static final int STYLEABLE_73_INDEX_1 = 1;
  public static final int STYLEABLE_73_INDEX_2 = 2;
  public static final int STYLEABLE_73_INDEX_3 = 3;
  public static final int STYLEABLE_73_INDEX_4 = 4;
  public static final int STYLEABLE_73_INDEX_5 = 5;
  public static final int STYLEABLE_73_INDEX_6 = 6;
  public static final int STYLEABLE_73_INDEX_7 = 7;
  public static final int STYLEABLE_73_INDEX_8 = 8;
  public static final int STYLEABLE_73_INDEX_9 = 9;
  /**
   * STYLEABLE_77 has eight entries, and all eight positions have constants.
   */
  public static final int STYLEABLE_77_INDEX_0 = 0;
  public static final int STYLEABLE_77_INDEX_1 = 1;
  public static final int STYLEABLE_77_INDEX_2 = 2;
  public static final int STYLEABLE_77_INDEX_3 = 3;
  public static final int STYLEABLE_77_INDEX_4 = 4;
  public static final int STYLEABLE_77_INDEX_5 = 5;
  public static final int STYLEABLE_77_INDEX_6 = 6;
  public static final int STYLEABLE_77_INDEX_7 = 7;
  /**
   * STYLEABLE_84 has 25 entries, and all 25 positions have constants. The values skip 2130969222,
   * so INDEX_22 reads 2130969223 and INDEX_24 reads the last entry, 2130969225. A position cannot
   * be found by subtracting the first value from an id.
   */
  public static final int STYLEABLE_84_INDEX_0 = 0;
  public static final int STYLEABLE_84_INDEX_1 = 1;
  public static final int STYLEABLE_84_INDEX_2 = 2;
  public static final int STYLEABLE_84_INDEX_3 = 3;
  public static final int STYLEABLE_84_INDEX_4 = 4;
  public static final int STYLEABLE_84_INDEX_5 = 5;
  public static final int STYLEABLE_84_INDEX_6 = 6;
  public static final int STYLEABLE_84_INDEX_7 = 7;
  public static final int STYLEABLE_84_INDEX_8 = 8;
  public static final int STYLEABLE_84_INDEX_9 = 9;
  public static final int STYLEABLE_84_INDEX_10 = 10;
  public static final int STYLEABLE_84_INDEX_11 = 11;
  public static final int STYLEABLE_84_INDEX_12 = 12;
  public static final int STYLEABLE_84_INDEX_13 = 13;
  public static final int STYLEABLE_84_INDEX_14 = 14;
  public static final int STYLEABLE_84_INDEX_15 = 15;
  public static final int STYLEABLE_84_INDEX_16 = 16;
  public static final int STYLEABLE_84_INDEX_17 = 17;
  public static final int STYLEABLE_84_INDEX_18 = 18;
  public static final int STYLEABLE_84_INDEX_19 = 19;
  public static final int STYLEABLE_84_INDEX_20 = 20;
  public static final int STYLEABLE_84_INDEX_21 = 21;
  public static final int STYLEABLE_84_INDEX_22 = 22;
  public static final int STYLEABLE_84_INDEX_23 = 23;
  public static final int STYLEABLE_84_INDEX_24 = 24;
  /**
   * STYLEABLE_85 has sixteen entries, but only positions 0 to 10, 12 and 14 have constants.
   * Positions 11, 13 and 15 hold 16844165, 2130968907 and 2130969254.
   */
  public static final int STYLEABLE_85_INDEX_0 = 0;
  public static final int STYLEABLE_85_INDEX_1 = 1;
  public static final int STYLEABLE_85_INDEX_2 = 2;
  public static final int STYLEABLE_85_INDEX_3 = 3;
  public static final int STYLEABLE_85_INDEX_4 = 4;
  public static final int STYLEABLE_85_INDEX_5 = 5;
  public static final int STYLEABLE_85_INDEX_6 = 6;
  public static final int STYLEABLE_85_INDEX_7 = 7;
  public static final int STYLEABLE_85_INDEX_8 = 8;
  public static final int STYLEABLE_85_INDEX_9 = 9;
  public static final int STYLEABLE_85_INDEX_10 = 10;
  public static final int STYLEABLE_85_INDEX_12 = 12;
  public static final int STYLEABLE_85_INDEX_14 = 14;
  /**
   * STYLEABLE_86 holds the single id 2130969252.
   */
  public static final int STYLEABLE_86_INDEX_0 = 0;
  /**
   * STYLEABLE_87 has 62 entries, and its constants name every position except 52 and 53, which
   * hold 2130969130 and 2130969133. Each array here that has position constants and contains
   * 2130969133 (22, 25, 36, 51 and 87) leaves that id's position without a constant.
   */
  public static final int STYLEABLE_87_INDEX_0 = 0;
  public static final int STYLEABLE_87_INDEX_1 = 1;
  public static final int STYLEABLE_87_INDEX_2 = 2;
  public static final int STYLEABLE_87_INDEX_3 = 3;
  public static final int STYLEABLE_87_INDEX_4 = 4;
  public static final int STYLEABLE_87_INDEX_5 = 5;
  public static final int STYLEABLE_87_INDEX_6 = 6;
  public static final int STYLEABLE_87_INDEX_7 = 7;
  public static final int STYLEABLE_87_INDEX_8 = 8;
  public static final int STYLEABLE_87_INDEX_9 = 9;
  public static final int STYLEABLE_87_INDEX_10 = 10;
  public static final int STYLEABLE_87_INDEX_11 = 11;
  public static final int STYLEABLE_87_INDEX_12 = 12;
  public static final int STYLEABLE_87_INDEX_13 = 13;
  public static final int STYLEABLE_87_INDEX_14 = 14;
  public static final int STYLEABLE_87_INDEX_15 = 15;
  public static final int STYLEABLE_87_INDEX_16 = 16;
  public static final int STYLEABLE_87_INDEX_17 = 17;
  public static final int STYLEABLE_87_INDEX_18 = 18;
  public static final int STYLEABLE_87_INDEX_19 = 19;
  public static final int STYLEABLE_87_INDEX_20 = 20;
  public static final int STYLEABLE_87_INDEX_21 = 21;
  public static final int STYLEABLE_87_INDEX_22 = 22;
  public static final int STYLEABLE_87_INDEX_23 = 23;
  public static final int STYLEABLE_87_INDEX_24 = 24;
  public static final int STYLEABLE_87_INDEX_25 = 25;
  public static final int STYLEABLE_87_INDEX_26 = 26;
  public static final int STYLEABLE_87_INDEX_27 = 27;
  public static final int STYLEABLE_87_INDEX_28 = 28;
  public static final int STYLEABLE_87_INDEX_29 = 29;
  public static final int STYLEABLE_87_INDEX_30 = 30;
  public static final int STYLEABLE_87_INDEX_31 = 31;
  public static final int STYLEABLE_87_INDEX_32 = 32;
  public static final int STYLEABLE_87_INDEX_33 = 33;
  public static final int STYLEABLE_87_INDEX_34 = 34;
  public static final int STYLEABLE_87_INDEX_35 = 35;
  public static final int STYLEABLE_87_INDEX_36 = 36;
  public static final int STYLEABLE_87_INDEX_37 = 37;
  public static final int STYLEABLE_87_INDEX_38 = 38;
  public static final int STYLEABLE_87_INDEX_39 = 39;
  public static final int STYLEABLE_87_INDEX_40 = 40;
  public static final int STYLEABLE_87_INDEX_41 = 41;
  public static final int STYLEABLE_87_INDEX_42 = 42;
  public static final int STYLEABLE_87_INDEX_43 = 43;
  public static final int STYLEABLE_87_INDEX_44 = 44;
  public static final int STYLEABLE_87_INDEX_45 = 45;
  public static final int STYLEABLE_87_INDEX_46 = 46;
  public static final int STYLEABLE_87_INDEX_47 = 47;
  public static final int STYLEABLE_87_INDEX_48 = 48;
  public static final int STYLEABLE_87_INDEX_49 = 49;
  public static final int STYLEABLE_87_INDEX_50 = 50;
  public static final int STYLEABLE_87_INDEX_51 = 51;
  /**
   * After the gap, INDEX_54 reads 2130969163, and INDEX_61 reads 2130969187, the final entry.
   */
  public static final int STYLEABLE_87_INDEX_54 = 54;
  public static final int STYLEABLE_87_INDEX_55 = 55;
  public static final int STYLEABLE_87_INDEX_56 = 56;
  public static final int STYLEABLE_87_INDEX_57 = 57;
  public static final int STYLEABLE_87_INDEX_58 = 58;
  public static final int STYLEABLE_87_INDEX_59 = 59;
  public static final int STYLEABLE_87_INDEX_60 = 60;
  public static final int STYLEABLE_87_INDEX_61 = 61;
  /**
   * STYLEABLE_88 has three entries, and all three positions have constants.
   */
  public static final int STYLEABLE_88_INDEX_0 = 0;
  public static final int STYLEABLE_88_INDEX_1 = 1;
  public static final int STYLEABLE_88_INDEX_2 = 2;

  /**
   * The C-style form int STYLEABLE_1[] declares the same type as int[] STYLEABLE_1. STYLEABLE_1
   * has 29 entries and no STYLEABLE_1_INDEX constant, so any position into it is a bare number
   * that has to be recounted by hand after an edit.
   */
  public static final int STYLEABLE_1[] = new int[] {
      2130968640, 2130968647, 2130968648, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780,
      2130968781, 2130968807, 2130968824, 2130968825, 2130968846, 2130968917, 2130968923, 2130968929,
      2130968930, 2130968933, 2130968946, 2130968961, 2130969015, 2130969051, 2130969082, 2130969101,
      2130969102, 2130969181, 2130969184, 2130969273, 2130969283
  };
  /**
   * STYLEABLE_2 holds one id, 16842931, the same id found at position 0 of STYLEABLE_32 and
   * STYLEABLE_46.
   */
  public static final int STYLEABLE_2[] = new int[] {
      16842931
  };
  public static final int STYLEABLE_3[] = new int[] {
      16843071
  };
  /**
   * STYLEABLE_4 has length 0, so a loop over it runs no times and any index into it throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int STYLEABLE_4[] = new int[] {

  };
  public static final int STYLEABLE_5[] = new int[] {
      2130968640, 2130968647, 2130968746, 2130968917, 2130969184, 2130969283
  };
  public static final int STYLEABLE_6[] = new int[] {
      2130968870, 2130968947
  };
  public static final int STYLEABLE_7[] = new int[] {
      16842994, 2130968690, 2130968691, 2130969004, 2130969005, 2130969048, 2130969142, 2130969144
  };
  /**
   * STYLEABLE_8 holds the same six values in the same order as STYLEABLE_79, but as a separate
   * array object.
   */
  public static final int STYLEABLE_8[] = new int[] {
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };
  public static final int STYLEABLE_9[] = new int[] {
      16842960, 16843161
  };
  public static final int STYLEABLE_10[] = new int[] {
      16843161, 16843849, 16843850, 16843851
  };
  /**
   * This is the array that the STYLEABLE_11 constants index. Its three smaller ids come first and
   * the larger ones follow, so STYLEABLE_11_INDEX_3 is the first position holding a value above
   * 2130968000.
   */
  public static final int STYLEABLE_11[] = new int[] {
      16842964, 16843919, 16844096, 2130968846, 2130968871, 2130968996, 2130968997, 2130969175
  };
  public static final int STYLEABLE_12[] = new int[] {
      2130969169, 2130969170, 2130969172, 2130969173
  };
  public static final int STYLEABLE_13[] = new int[] {
      2130968994, 2130968995
  };
  public static final int STYLEABLE_14[] = new int[] {
      16843033, 2130969161, 2130969271, 2130969272
  };
  public static final int STYLEABLE_15[] = new int[] {
      16843074, 2130969268, 2130969269, 2130969270
  };
  public static final int STYLEABLE_16[] = new int[] {
      16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
  };
  public static final int STYLEABLE_17[] = new int[] {
      16842804, 2130968635, 2130968636, 2130968637, 2130968638, 2130968639, 2130968829, 2130968830,
      2130968831, 2130968832, 2130968834, 2130968835, 2130968836, 2130968837, 2130968849, 2130968895,
      2130968898, 2130968907, 2130968983, 2130968998, 2130969226, 2130969254
  };
  /**
   * STYLEABLE_18 is the longest array here and has no position constants. Its rows are wrapped at
   * eight values, except the last row.
   */
  public static final int STYLEABLE_18[] = new int[] {
      16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
      2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590,
      2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
      2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
      2130968607, 2130968608, 2130968613, 2130968619, 2130968620, 2130968621, 2130968622, 2130968634,
      2130968667, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968693, 2130968694,
      2130968709, 2130968716, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757,
      2130968758, 2130968765, 2130968766, 2130968773, 2130968788, 2130968815, 2130968820, 2130968821,
      2130968826, 2130968828, 2130968839, 2130968840, 2130968842, 2130968843, 2130968845, 2130968929,
      2130968945, 2130969000, 2130969001, 2130969002, 2130969003, 2130969006, 2130969007, 2130969008,
      2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969067, 2130969068,
      2130969069, 2130969081, 2130969083, 2130969106, 2130969108, 2130969109, 2130969110, 2130969120,
      2130969125, 2130969127, 2130969128, 2130969154, 2130969155, 2130969196, 2130969237, 2130969239,
      2130969240, 2130969241, 2130969243, 2130969244, 2130969245, 2130969246, 2130969249, 2130969250,
      2130969285, 2130969286, 2130969287, 2130969288, 2130969306, 2130969309, 2130969310, 2130969311,
      2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318
  };
  /**
   * Indexed by the STYLEABLE_19 constants, one per entry.
   */
  public static final int STYLEABLE_19[] = new int[] {
      2130968641, 2130968651, 2130968653, 2130968931, 2130969039, 2130969055, 2130969305
  };
  public static final int STYLEABLE_20[] = new int[] {
      2130968649, 2130968846, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968924,
      2130969061, 2130969063, 2130969064
  };
  public static final int STYLEABLE_21[] = new int[] {
      2130968649, 2130968846, 2130968953, 2130968956, 2130968958, 2130968959, 2130968962, 2130968974,
      2130968975, 2130968976, 2130968982, 2130969045
  };
  /**
   * Indexed by the STYLEABLE_22 constants. Its last value, 2130969133, has no named position.
   */
  public static final int STYLEABLE_22[] = new int[] {
      16843840, 2130968649, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661, 2130968663,
      2130968664, 2130968665, 2130968912, 2130969130, 2130969133
  };
  public static final int STYLEABLE_23[] = new int[] {
      2130968626
  };
  public static final int STYLEABLE_24[] = new int[] {
      16843071, 16843072, 2130968697, 2130968698, 2130968699, 2130968701, 2130968702, 2130968703,
      2130968782, 2130968783, 2130968784, 2130968785, 2130968786
  };
  /**
   * Indexed by the STYLEABLE_25 constants. This first row has nine values, so position 9 starts
   * the next row.
   */
  public static final int STYLEABLE_25[] = new int[] {
      16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968712, 2130968713, 2130968714,
      2130968715, 2130968717, 2130968718, 2130968719, 2130968721, 2130968722, 2130968723, 2130968724,
      2130968725, 2130968726, 2130968727, 2130968732, 2130968733, 2130968734, 2130968736, 2130968739,
      2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968860, 2130968922,
      2130968934, 2130968939, 2130969113, 2130969130, 2130969133, 2130969139, 2130969251, 2130969255
  };
  /**
   * Indexed by the STYLEABLE_26 constants, seven entries.
   */
  public static final int STYLEABLE_26[] = new int[] {
      2130968711, 2130968728, 2130968729, 2130968730, 2130969129, 2130969145, 2130969147
  };
  public static final int STYLEABLE_27[] = new int[] {
      2130968749, 2130968750, 2130968787, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876,
      2130968877, 2130968878, 2130969042, 2130969115, 2130969117, 2130969176, 2130969273, 2130969274,
      2130969284
  };
  public static final int STYLEABLE_28[] = new int[] {
      2130968989, 2130968990
  };
  public static final int STYLEABLE_29[] = new int[] {
      16843173, 16843551, 16844359, 2130968627, 2130968979
  };
  public static final int STYLEABLE_30[] = new int[] {
      16843015, 2130968688, 2130968695, 2130968696
  };
  public static final int STYLEABLE_31[] = new int[] {
      2130968978, 2130969174
  };
  public static final int STYLEABLE_32[] = new int[] {
      16842931, 2130968986, 2130968987, 2130968988, 2130968991, 2130968992, 2130968993
  };
  public static final int STYLEABLE_33[] = new int[] {
      2130968632, 2130968633, 2130968654, 2130968751, 2130968833, 2130968911, 2130969153, 2130969258
  };
  public static final int STYLEABLE_34[] = new int[] {
      2130968846, 2130968879, 2130968922, 2130969139, 2130969143
  };
  public static final int STYLEABLE_35[] = new int[] {
      2130968655, 2130968656
  };
  /**
   * Indexed by the STYLEABLE_36 constants. The second row ends with the unnamed positions 13 and
   * 14.
   */
  public static final int STYLEABLE_36[] = new int[] {
      16842766, 2130968649, 2130968650, 2130968666, 2130968846, 2130968860, 2130968886, 2130968887,
      2130968922, 2130968932, 2130969041, 2130969099, 2130969113, 2130969130, 2130969133, 2130969139,
      2130969301
  };
  public static final int STYLEABLE_37[] = new int[] {
      2130968655
  };
  public static final int STYLEABLE_38[] = new int[] {
      2130968970, 2130968999
  };
  public static final int STYLEABLE_39[] = new int[] {
      2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905
  };
  public static final int STYLEABLE_40[] = new int[] {
      16844082, 16844083, 16844095, 16844143, 16844144, 2130968897, 2130968906, 2130968907, 2130968908,
      2130969299
  };
  /**
   * Indexed by the three STYLEABLE_41 constants.
   */
  public static final int STYLEABLE_41[] = new int[] {
      16843017, 16843264, 2130968909
  };
  public static final int STYLEABLE_42[] = new int[] {
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
      16844049, 16844050, 16844051
  };
  public static final int STYLEABLE_43[] = new int[] {
      16843173, 16844052
  };
  public static final int STYLEABLE_44[] = new int[] {
      2130969061, 2130969063, 2130969064
  };
  public static final int STYLEABLE_45[] = new int[] {
      16842927, 16842948, 16843046, 16843047, 16843048, 2130968825, 2130968827, 2130969044, 2130969138
  };
  public static final int STYLEABLE_46[] = new int[] {
      16842931, 16842996, 16842997, 16843137
  };
  public static final int STYLEABLE_47[] = new int[] {
      16843436, 16843437
  };
  public static final int STYLEABLE_48[] = new int[] {
      2130968642, 2130968643, 2130968644, 2130968645
  };
  public static final int STYLEABLE_49[] = new int[] {
      2130969017, 2130969018, 2130969019, 2130969020, 2130969021
  };
  public static final int STYLEABLE_50[] = new int[] {
      16843296
  };
  /**
   * Indexed by the STYLEABLE_51 constants. The id 2130969130 ends the second row at position 17,
   * and the third row starts with 2130969133 at position 18.
   */
  public static final int STYLEABLE_51[] = new int[] {
      16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968649, 2130968650, 2130968795,
      2130968846, 2130968933, 2130968935, 2130968936, 2130968937, 2130968940, 2130968941, 2130969113,
      2130969130, 2130969133, 2130969177, 2130969178
  };
  public static final int STYLEABLE_52[] = new int[] {
      2130968710, 2130969129, 2130969147
  };
  /**
   * Indexed by the STYLEABLE_53 constants, which begin at 1.
   */
  public static final int STYLEABLE_53[] = new int[] {
      16843277, 2130968808, 2130968809, 2130968810, 2130968811, 2130969107, 2130969319, 2130969320,
      2130969321
  };
  public static final int STYLEABLE_54[] = new int[] {
      16843191, 16843192, 16843193, 16843194, 2130968954, 2130968963, 2130968964, 2130968971,
      2130968972, 2130968976
  };
  public static final int STYLEABLE_55[] = new int[] {
      16843237, 2130968700, 2130968712, 2130968714, 2130969113, 2130969130, 2130969133, 2130969171,
      2130969177, 2130969178
  };
  /**
   * Identical in content to STYLEABLE_57.
   */
  public static final int STYLEABLE_56[] = new int[] {
      2130968695, 2130969302
  };
  public static final int STYLEABLE_57[] = new int[] {
      2130968695, 2130969302
  };
  public static final int STYLEABLE_58[] = new int[] {
      2130969130, 2130969133
  };
  public static final int STYLEABLE_59[] = new int[] {
      16844159, 2130968998
  };
  /**
   * The same values as STYLEABLE_59, shifted right by the one id in front.
   */
  public static final int STYLEABLE_60[] = new int[] {
      16842804, 16844159, 2130968998
  };
  public static final int STYLEABLE_61[] = new int[] {
      16842766, 16842960, 16843156, 16843230, 16843231, 16843232
  };
  public static final int STYLEABLE_62[] = new int[] {
      16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
      16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968628, 2130968775,
      2130968940, 2130968941, 2130969056, 2130969137, 2130969290
  };
  public static final int STYLEABLE_63[] = new int[] {
      16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969098, 2130969179
  };
  /**
   * Indexed by the STYLEABLE_64 constants, all 21 positions.
   */
  public static final int STYLEABLE_64[] = new int[] {
      16842964, 16842973, 16843039, 2130968846, 2130968916, 2130968953, 2130968955, 2130968957,
      2130968958, 2130968959, 2130968960, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967,
      2130968968, 2130968969, 2130968973, 2130968976, 2130969045
  };
  public static final int STYLEABLE_65[] = new int[] {
      16843126, 16843465, 2130969059
  };
  public static final int STYLEABLE_66[] = new int[] {
      2130969168
  };
  public static final int STYLEABLE_67[] = new int[] {
      2130969304
  };
  public static final int STYLEABLE_68[] = new int[] {
      2130969060, 2130969066
  };
  public static final int STYLEABLE_69[] = new int[] {
      16842948, 16842987, 16842993, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892,
      2130968985, 2130969112, 2130969152, 2130969162
  };
  public static final int STYLEABLE_70[] = new int[] {
      2130968949
  };
  public static final int STYLEABLE_71[] = new int[] {
      2130968662
  };
  public static final int STYLEABLE_72[] = new int[] {
      16842970, 16843039, 16843296, 16843364, 2130968739, 2130968774, 2130968812, 2130968913,
      2130968942, 2130968984, 2130969103, 2130969104, 2130969118, 2130969119, 2130969180, 2130969188,
      2130969307
  };
  /**
   * Indexed by the STYLEABLE_73 constants.
   */
  public static final int STYLEABLE_73[] = new int[] {
      2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968796, 2130968797, 2130968798,
      2130968799, 2130968800
  };
  public static final int STYLEABLE_74[] = new int[] {
      2130969130, 2130969133, 2130969177, 2130969178
  };
  public static final int STYLEABLE_75[] = new int[] {
      16842766, 16842788, 16843078, 16843486, 16843487, 2130968914, 2130968915, 2130968980, 2130968981,
      2130969259, 2130969260, 2130969261, 2130969265, 2130969266, 2130969267, 2130969292, 2130969293,
      2130969294, 2130969295
  };
  public static final int STYLEABLE_76[] = new int[] {
      2130969149, 2130969150, 2130969151
  };
  public static final int STYLEABLE_77[] = new int[] {
      16843039, 2130968610, 2130968630, 2130968646, 2130968649, 2130968650, 2130968846, 2130969037
  };
  public static final int STYLEABLE_78[] = new int[] {
      16842930, 16843126, 16843131, 16843362, 2130969082
  };
  /**
   * The same contents as STYLEABLE_8, held as a separate array.
   */
  public static final int STYLEABLE_79[] = new int[] {
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };
  public static final int STYLEABLE_80[] = new int[] {
      16843161
  };
  public static final int STYLEABLE_81[] = new int[] {
      16843044, 16843045, 16843074, 2130969141, 2130969160, 2130969192, 2130969193, 2130969197,
      2130969262, 2130969263, 2130969264, 2130969291, 2130969296, 2130969297
  };
  public static final int STYLEABLE_82[] = new int[] {
      2130969302
  };
  public static final int STYLEABLE_83[] = new int[] {
      16842754, 16842994, 16843087
  };
  /**
   * Indexed by the STYLEABLE_84 constants, 25 entries.
   */
  public static final int STYLEABLE_84[] = new int[] {
      2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207,
      2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215,
      2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969223, 2130969224,
      2130969225
  };
  /**
   * Indexed by the STYLEABLE_85 constants. The second row holds the three unnamed positions.
   */
  public static final int STYLEABLE_85[] = new int[] {
      16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
      16843108, 16843692, 16844165, 2130968898, 2130968907, 2130969226, 2130969254
  };
  public static final int STYLEABLE_86[] = new int[] {
      2130969252
  };
  /**
   * Indexed by the STYLEABLE_87 constants. The seventh row ends with the two unnamed positions, 52
   * and 53.
   */
  public static final int STYLEABLE_87[] = new int[] {
      16842766, 16842906, 16843088, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676,
      2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968801, 2130968802,
      2130968803, 2130968804, 2130968805, 2130968806, 2130968852, 2130968853, 2130968854, 2130968855,
      2130968856, 2130968857, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868,
      2130968869, 2130968918, 2130968919, 2130968920, 2130968921, 2130968925, 2130968926, 2130968927,
      2130968928, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969077, 2130969078,
      2130969079, 2130969095, 2130969096, 2130969097, 2130969130, 2130969133, 2130969163, 2130969164,
      2130969165, 2130969166, 2130969167, 2130969185, 2130969186, 2130969187
  };
  /**
   * Indexed by the three STYLEABLE_88 constants.
   */
  public static final int STYLEABLE_88[] = new int[] {
      16842804, 2130968858, 2130968859
  };
  public static final int STYLEABLE_89[] = new int[] {
      16842927, 16843072, 2130968689, 2130968747, 2130968748, 2130968776, 2130968777, 2130968778,
      2130968779, 2130968780, 2130968781, 2130969015, 2130969016, 2130969038, 2130969045, 2130969049,
      2130969050, 2130969082, 2130969181, 2130969182, 2130969183, 2130969273, 2130969275, 2130969276,
      2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282
  };
  public static final int STYLEABLE_90[] = new int[] {
      16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968649
  };
  public static final int STYLEABLE_91[] = new int[] {
      16842752, 16842970, 2130969062, 2130969065, 2130969256
  };
  public static final int STYLEABLE_92[] = new int[] {
      16842964, 2130968649, 2130968650
  };
  public static final int STYLEABLE_93[] = new int[] {
      16842948
  };
  /**
   * The last array declared here. It has three entries and no position constants.
   */
  public static final int STYLEABLE_94[] = new int[] {
      16842960, 16842994, 16842995
  };
}
