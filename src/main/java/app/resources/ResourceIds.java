/*
 * Holds fixed int tables: 41 arrays of ids, STYLEABLE_1 to STYLEABLE_41, and int constants whose
 * values are positions in those arrays, paired with an array by the number in their names. A
 * caller reads one entry as STYLEABLE_n[STYLEABLE_n_INDEX_k]. The class has no methods, so each
 * lookup is only an array access. Each array is in strictly ascending order, and each INDEX
 * constant is smaller than the length of its array, so every pairing shown here stays in bounds.
 */
package app.resources;

/**
 * Attribute id arrays and the positions of single attributes within them.
 */
public final class ResourceIds {
	
	/**
	 * Each INDEX constant holds, in hex, the number at the end of its own name. For example,
	 * STYLEABLE_1_INDEX_7 is 7, which reads STYLEABLE_1[7], 0x7F040365, the eighth and last entry
	 * of that array. These are compile-time constants, so Java copies their values into every
	 * class that uses them, and changing one means recompiling those classes as well.
	 */
	public static final int STYLEABLE_1_INDEX_0 = 0x00;
	public static final int STYLEABLE_1_INDEX_1 = 0x01;
	public static final int STYLEABLE_1_INDEX_2 = 0x02;
	public static final int STYLEABLE_1_INDEX_3 = 0x03;
	public static final int STYLEABLE_1_INDEX_4 = 0x04;
	public static final int STYLEABLE_1_INDEX_5 = 0x05;
	public static final int STYLEABLE_1_INDEX_6 = 0x06;
	public static final int STYLEABLE_1_INDEX_7 = 0x07;
	/**
	 * STYLEABLE_2 has two entries, so only 0 and 1 are valid here;
	 * STYLEABLE_2[STYLEABLE_2_INDEX_1] yields 0x7F04025A.
	 */
	public static final int STYLEABLE_2_INDEX_0 = 0x00;
	public static final int STYLEABLE_2_INDEX_1 = 0x01;
	/**
	 * Positions 0 to 6 cover all seven entries of STYLEABLE_3, ending with STYLEABLE_3[6], which
	 * is 0x7F040417.
	 */
	public static final int STYLEABLE_3_INDEX_0 = 0x00;
	public static final int STYLEABLE_3_INDEX_1 = 0x01;
	public static final int STYLEABLE_3_INDEX_2 = 0x02;
	public static final int STYLEABLE_3_INDEX_3 = 0x03;
	public static final int STYLEABLE_3_INDEX_4 = 0x04;
	public static final int STYLEABLE_3_INDEX_5 = 0x05;
	public static final int STYLEABLE_3_INDEX_6 = 0x06;
	/**
	 * STYLEABLE_4 holds thirteen ids: INDEX_10 (0x0A) selects 0x7F0401AE and INDEX_11 (0x0B)
	 * selects 0x7F040334. The ids are in ascending order, so a new id must go in at its sorted
	 * place, and every constant after that place then has to move up by one.
	 */
	public static final int STYLEABLE_4_INDEX_0 = 0x00;
	public static final int STYLEABLE_4_INDEX_1 = 0x01;
	public static final int STYLEABLE_4_INDEX_2 = 0x02;
	public static final int STYLEABLE_4_INDEX_3 = 0x03;
	public static final int STYLEABLE_4_INDEX_4 = 0x04;
	public static final int STYLEABLE_4_INDEX_5 = 0x05;
	public static final int STYLEABLE_4_INDEX_6 = 0x06;
	public static final int STYLEABLE_4_INDEX_7 = 0x07;
	public static final int STYLEABLE_4_INDEX_8 = 0x08;
	public static final int STYLEABLE_4_INDEX_9 = 0x09;
	public static final int STYLEABLE_4_INDEX_10 = 0x0A;
	public static final int STYLEABLE_4_INDEX_11 = 0x0B;
	/**
	 * STYLEABLE_5 has thirteen entries, and position 3 counts from 0x101013F at 0. So
	 * STYLEABLE_5[STYLEABLE_5_INDEX_3] is 0x7F040089.
	 */
	public static final int STYLEABLE_5_INDEX_3 = 0x03;
	/**
	 * These are positions in the 42-entry STYLEABLE_6. The same id can sit at different positions
	 * in different arrays: 0x7F040334 is STYLEABLE_6[37] (INDEX_37 is 0x25), but it is
	 * STYLEABLE_4[11] and STYLEABLE_25[0]. A position taken for one array therefore must not be
	 * used to read another.
	 */
	public static final int STYLEABLE_6_INDEX_0 = 0x00;
	public static final int STYLEABLE_6_INDEX_1 = 0x01;
	public static final int STYLEABLE_6_INDEX_2 = 0x02;
	public static final int STYLEABLE_6_INDEX_3 = 0x03;
	public static final int STYLEABLE_6_INDEX_4 = 0x04;
	public static final int STYLEABLE_6_INDEX_5 = 0x05;
	public static final int STYLEABLE_6_INDEX_6 = 0x06;
	public static final int STYLEABLE_6_INDEX_7 = 0x07;
	public static final int STYLEABLE_6_INDEX_8 = 0x08;
	public static final int STYLEABLE_6_INDEX_9 = 0x09;
	public static final int STYLEABLE_6_INDEX_10 = 0x0A;
	public static final int STYLEABLE_6_INDEX_11 = 0x0B;
	public static final int STYLEABLE_6_INDEX_12 = 0x0C;
	public static final int STYLEABLE_6_INDEX_13 = 0x0D;
	public static final int STYLEABLE_6_INDEX_14 = 0x0E;
	public static final int STYLEABLE_6_INDEX_15 = 0x0F;
	public static final int STYLEABLE_6_INDEX_16 = 0x10;
	public static final int STYLEABLE_6_INDEX_17 = 0x11;
	public static final int STYLEABLE_6_INDEX_18 = 0x12;
	public static final int STYLEABLE_6_INDEX_19 = 0x13;
	public static final int STYLEABLE_6_INDEX_20 = 0x14;
	public static final int STYLEABLE_6_INDEX_21 = 0x15;
	public static final int STYLEABLE_6_INDEX_22 = 0x16;
	public static final int STYLEABLE_6_INDEX_23 = 0x17;
	public static final int STYLEABLE_6_INDEX_24 = 0x18;
	public static final int STYLEABLE_6_INDEX_25 = 0x19;
	public static final int STYLEABLE_6_INDEX_26 = 0x1A;
	public static final int STYLEABLE_6_INDEX_27 = 0x1B;
	public static final int STYLEABLE_6_INDEX_28 = 0x1C;
	public static final int STYLEABLE_6_INDEX_29 = 0x1D;
	public static final int STYLEABLE_6_INDEX_30 = 0x1E;
	public static final int STYLEABLE_6_INDEX_31 = 0x1F;
	public static final int STYLEABLE_6_INDEX_32 = 0x20;
	public static final int STYLEABLE_6_INDEX_33 = 0x21;
	public static final int STYLEABLE_6_INDEX_34 = 0x22;
	public static final int STYLEABLE_6_INDEX_35 = 0x23;
	public static final int STYLEABLE_6_INDEX_36 = 0x24;
	public static final int STYLEABLE_6_INDEX_37 = 0x25;
	/**
	 * 0x27 is 39 and 0x28 is 40, so these count in decimal the same way as the earlier STYLEABLE_6
	 * positions.
	 */
	public static final int STYLEABLE_6_INDEX_39 = 0x27;
	public static final int STYLEABLE_6_INDEX_40 = 0x28;
	/**
	 * 0x29 is 41, the last slot of STYLEABLE_6, which holds 0x7F0403BE.
	 */
	public static final int STYLEABLE_6_INDEX_41 = 0x29;
	/**
	 * STYLEABLE_7 has seven entries; INDEX_4 reaches 0x7F040331 and INDEX_6 reaches 0x7F040344.
	 */
	public static final int STYLEABLE_7_INDEX_0 = 0x00;
	public static final int STYLEABLE_7_INDEX_1 = 0x01;
	public static final int STYLEABLE_7_INDEX_2 = 0x02;
	public static final int STYLEABLE_7_INDEX_3 = 0x03;
	public static final int STYLEABLE_7_INDEX_4 = 0x04;
	public static final int STYLEABLE_7_INDEX_5 = 0x05;
	public static final int STYLEABLE_7_INDEX_6 = 0x06;
	/**
	 * These are both positions of STYLEABLE_8; STYLEABLE_8[1] is 0x7F0400C6.
	 */
	public static final int STYLEABLE_8_INDEX_0 = 0x00;
	public static final int STYLEABLE_8_INDEX_1 = 0x01;
	/**
	 * STYLEABLE_9[1] is 0x7F04028C, the same id that STYLEABLE_31 holds at position 0. This is
	 * another case where a position belongs to one array only.
	 */
	public static final int STYLEABLE_9_INDEX_0 = 0x00;
	public static final int STYLEABLE_9_INDEX_1 = 0x01;
	public static final int STYLEABLE_9_INDEX_2 = 0x02;
	/**
	 * Seventeen positions, 0x00 through 0x10, match the seventeen entries of STYLEABLE_10;
	 * INDEX_16 reaches its last id, 0x7F0403E3.
	 */
	public static final int STYLEABLE_10_INDEX_0 = 0x00;
	public static final int STYLEABLE_10_INDEX_1 = 0x01;
	public static final int STYLEABLE_10_INDEX_2 = 0x02;
	public static final int STYLEABLE_10_INDEX_3 = 0x03;
	public static final int STYLEABLE_10_INDEX_4 = 0x04;
	public static final int STYLEABLE_10_INDEX_5 = 0x05;
	public static final int STYLEABLE_10_INDEX_6 = 0x06;
	public static final int STYLEABLE_10_INDEX_7 = 0x07;
	public static final int STYLEABLE_10_INDEX_8 = 0x08;
	public static final int STYLEABLE_10_INDEX_9 = 0x09;
	public static final int STYLEABLE_10_INDEX_10 = 0x0A;
	public static final int STYLEABLE_10_INDEX_11 = 0x0B;
	public static final int STYLEABLE_10_INDEX_12 = 0x0C;
	public static final int STYLEABLE_10_INDEX_13 = 0x0D;
	public static final int STYLEABLE_10_INDEX_14 = 0x0E;
	public static final int STYLEABLE_10_INDEX_15 = 0x0F;
	public static final int STYLEABLE_10_INDEX_16 = 0x10;
	/**
	 * STYLEABLE_11[1] is 0x7F04021C.
	 */
	public static final int STYLEABLE_11_INDEX_0 = 0x00;
	public static final int STYLEABLE_11_INDEX_1 = 0x01;
	/**
	 * STYLEABLE_12[0] is 0x7F040053, which is also the single entry of STYLEABLE_14.
	 */
	public static final int STYLEABLE_12_INDEX_0 = 0x00;
	public static final int STYLEABLE_12_INDEX_1 = 0x01;
	/**
	 * STYLEABLE_13 has seventeen entries. Counting from 0x101000E at 0, INDEX_13 lands on
	 * 0x7F040334 and INDEX_16 on the last id, 0x7F040413.
	 */
	public static final int STYLEABLE_13_INDEX_0 = 0x00;
	public static final int STYLEABLE_13_INDEX_1 = 0x01;
	public static final int STYLEABLE_13_INDEX_2 = 0x02;
	public static final int STYLEABLE_13_INDEX_3 = 0x03;
	public static final int STYLEABLE_13_INDEX_4 = 0x04;
	public static final int STYLEABLE_13_INDEX_5 = 0x05;
	public static final int STYLEABLE_13_INDEX_6 = 0x06;
	public static final int STYLEABLE_13_INDEX_7 = 0x07;
	public static final int STYLEABLE_13_INDEX_8 = 0x08;
	public static final int STYLEABLE_13_INDEX_9 = 0x09;
	public static final int STYLEABLE_13_INDEX_10 = 0x0A;
	public static final int STYLEABLE_13_INDEX_11 = 0x0B;
	public static final int STYLEABLE_13_INDEX_12 = 0x0C;
	public static final int STYLEABLE_13_INDEX_15 = 0x0F;
	public static final int STYLEABLE_13_INDEX_16 = 0x10;
	/**
	 * STYLEABLE_14 holds one id, so 0 is the only valid position.
	 */
	public static final int STYLEABLE_14_INDEX_0 = 0x00;
	/**
	 * STYLEABLE_15[1] is 0x7F040260.
	 */
	public static final int STYLEABLE_15_INDEX_0 = 0x00;
	public static final int STYLEABLE_15_INDEX_1 = 0x01;
	/**
	 * Ascending order puts the two smaller ids of STYLEABLE_16 first, so INDEX_2 reaches
	 * 0x7F0401AB.
	 */
	public static final int STYLEABLE_16_INDEX_0 = 0x00;
	public static final int STYLEABLE_16_INDEX_1 = 0x01;
	public static final int STYLEABLE_16_INDEX_2 = 0x02;
	/**
	 * STYLEABLE_17 holds one id, 0x1010220, at position 0.
	 */
	public static final int STYLEABLE_17_INDEX_0 = 0x00;
	/**
	 * STYLEABLE_18 has 21 entries. INDEX_19 is 0x13, that is 19, and picks 0x7F040367; INDEX_20
	 * picks 0x7F040368, the last entry.
	 */
	public static final int STYLEABLE_18_INDEX_0 = 0x00;
	public static final int STYLEABLE_18_INDEX_1 = 0x01;
	public static final int STYLEABLE_18_INDEX_2 = 0x02;
	public static final int STYLEABLE_18_INDEX_3 = 0x03;
	public static final int STYLEABLE_18_INDEX_4 = 0x04;
	public static final int STYLEABLE_18_INDEX_5 = 0x05;
	public static final int STYLEABLE_18_INDEX_6 = 0x06;
	public static final int STYLEABLE_18_INDEX_7 = 0x07;
	public static final int STYLEABLE_18_INDEX_8 = 0x08;
	public static final int STYLEABLE_18_INDEX_9 = 0x09;
	public static final int STYLEABLE_18_INDEX_10 = 0x0A;
	public static final int STYLEABLE_18_INDEX_11 = 0x0B;
	public static final int STYLEABLE_18_INDEX_12 = 0x0C;
	public static final int STYLEABLE_18_INDEX_13 = 0x0D;
	public static final int STYLEABLE_18_INDEX_14 = 0x0E;
	public static final int STYLEABLE_18_INDEX_15 = 0x0F;
	public static final int STYLEABLE_18_INDEX_16 = 0x10;
	public static final int STYLEABLE_18_INDEX_19 = 0x13;
	public static final int STYLEABLE_18_INDEX_20 = 0x14;
	/**
	 * STYLEABLE_19 reuses two ids of STYLEABLE_7 at new positions: 0x7F040331 is at 1 here but at
	 * 4 there, and 0x7F040344 is at 2 here but at 6 there.
	 */
	public static final int STYLEABLE_19_INDEX_0 = 0x00;
	public static final int STYLEABLE_19_INDEX_1 = 0x01;
	public static final int STYLEABLE_19_INDEX_2 = 0x02;
	/**
	 * STYLEABLE_20 has ten entries; INDEX_6 reaches 0x7F040313 and INDEX_9 reaches the last one,
	 * 0x7F040432.
	 */
	public static final int STYLEABLE_20_INDEX_1 = 0x01;
	public static final int STYLEABLE_20_INDEX_2 = 0x02;
	public static final int STYLEABLE_20_INDEX_3 = 0x03;
	public static final int STYLEABLE_20_INDEX_4 = 0x04;
	public static final int STYLEABLE_20_INDEX_6 = 0x06;
	public static final int STYLEABLE_20_INDEX_7 = 0x07;
	public static final int STYLEABLE_20_INDEX_8 = 0x08;
	public static final int STYLEABLE_20_INDEX_9 = 0x09;
	/**
	 * STYLEABLE_21 starts with the four ids that STYLEABLE_18 holds at positions 1 to 4. Here they
	 * sit one place earlier, at 0 to 3, because STYLEABLE_21 has no smaller id in front of them.
	 */
	public static final int STYLEABLE_21_INDEX_0 = 0x00;
	public static final int STYLEABLE_21_INDEX_1 = 0x01;
	public static final int STYLEABLE_21_INDEX_2 = 0x02;
	public static final int STYLEABLE_21_INDEX_3 = 0x03;
	public static final int STYLEABLE_21_INDEX_4 = 0x04;
	public static final int STYLEABLE_21_INDEX_5 = 0x05;
	public static final int STYLEABLE_21_INDEX_6 = 0x06;
	public static final int STYLEABLE_21_INDEX_7 = 0x07;
	public static final int STYLEABLE_21_INDEX_8 = 0x08;
	public static final int STYLEABLE_21_INDEX_9 = 0x09;
	/**
	 * STYLEABLE_22 has twelve entries. INDEX_10 (0x0A) reads 0x7F040367, the id that STYLEABLE_18
	 * keeps at 19.
	 */
	public static final int STYLEABLE_22_INDEX_0 = 0x00;
	public static final int STYLEABLE_22_INDEX_1 = 0x01;
	public static final int STYLEABLE_22_INDEX_2 = 0x02;
	public static final int STYLEABLE_22_INDEX_3 = 0x03;
	public static final int STYLEABLE_22_INDEX_4 = 0x04;
	public static final int STYLEABLE_22_INDEX_5 = 0x05;
	public static final int STYLEABLE_22_INDEX_6 = 0x06;
	public static final int STYLEABLE_22_INDEX_10 = 0x0A;
	public static final int STYLEABLE_22_INDEX_11 = 0x0B;
	/**
	 * STYLEABLE_23 and STYLEABLE_24 hold the same two ids in the same order. Position 0 gives
	 * 0x7F04007F and position 1 gives 0x7F040414 in both.
	 */
	public static final int STYLEABLE_23_INDEX_0 = 0x00;
	public static final int STYLEABLE_23_INDEX_1 = 0x01;
	public static final int STYLEABLE_24_INDEX_0 = 0x00;
	public static final int STYLEABLE_24_INDEX_1 = 0x01;
	/**
	 * STYLEABLE_25 consists of 0x7F040334 and 0x7F040337. These two also sit side by side in
	 * larger arrays: at 11 and 12 in STYLEABLE_4, and at 13 and 14 in STYLEABLE_13.
	 */
	public static final int STYLEABLE_25_INDEX_0 = 0x00;
	public static final int STYLEABLE_25_INDEX_1 = 0x01;
	/**
	 * STYLEABLE_26 and STYLEABLE_27 differ only at position 0. Positions 1 and 2 give 0x101057F
	 * and 0x7F04025F in both.
	 */
	public static final int STYLEABLE_26_INDEX_0 = 0x00;
	public static final int STYLEABLE_26_INDEX_1 = 0x01;
	public static final int STYLEABLE_26_INDEX_2 = 0x02;
	/**
	 * STYLEABLE_27[0] is 0x1010034, the same id that STYLEABLE_6 and STYLEABLE_41 hold at position
	 * 0.
	 */
	public static final int STYLEABLE_27_INDEX_0 = 0x00;
	public static final int STYLEABLE_27_INDEX_1 = 0x01;
	public static final int STYLEABLE_27_INDEX_2 = 0x02;
	/**
	 * STYLEABLE_28[1] is 0x7F040209.
	 */
	public static final int STYLEABLE_28_INDEX_0 = 0x00;
	public static final int STYLEABLE_28_INDEX_1 = 0x01;
	/**
	 * STYLEABLE_29 holds one id, 0x7F0402D0.
	 */
	public static final int STYLEABLE_29_INDEX_0 = 0x00;
	/**
	 * STYLEABLE_30 has 23 entries; INDEX_20 (0x14) picks 0x7F0402AC.
	 */
	public static final int STYLEABLE_30_INDEX_0 = 0x00;
	public static final int STYLEABLE_30_INDEX_1 = 0x01;
	public static final int STYLEABLE_30_INDEX_2 = 0x02;
	public static final int STYLEABLE_30_INDEX_3 = 0x03;
	public static final int STYLEABLE_30_INDEX_4 = 0x04;
	public static final int STYLEABLE_30_INDEX_5 = 0x05;
	public static final int STYLEABLE_30_INDEX_6 = 0x06;
	public static final int STYLEABLE_30_INDEX_7 = 0x07;
	public static final int STYLEABLE_30_INDEX_8 = 0x08;
	public static final int STYLEABLE_30_INDEX_9 = 0x09;
	public static final int STYLEABLE_30_INDEX_10 = 0x0A;
	public static final int STYLEABLE_30_INDEX_11 = 0x0B;
	public static final int STYLEABLE_30_INDEX_12 = 0x0C;
	public static final int STYLEABLE_30_INDEX_13 = 0x0D;
	public static final int STYLEABLE_30_INDEX_14 = 0x0E;
	public static final int STYLEABLE_30_INDEX_15 = 0x0F;
	public static final int STYLEABLE_30_INDEX_16 = 0x10;
	public static final int STYLEABLE_30_INDEX_17 = 0x11;
	public static final int STYLEABLE_30_INDEX_18 = 0x12;
	public static final int STYLEABLE_30_INDEX_19 = 0x13;
	public static final int STYLEABLE_30_INDEX_20 = 0x14;
	/**
	 * STYLEABLE_31, STYLEABLE_32 and STYLEABLE_33 each hold one id, so 0 is their only valid
	 * position.
	 */
	public static final int STYLEABLE_31_INDEX_0 = 0x00;
	public static final int STYLEABLE_32_INDEX_0 = 0x00;
	public static final int STYLEABLE_33_INDEX_0 = 0x00;
	/**
	 * STYLEABLE_34 has ten entries. Positions count entries, not gaps between ids: the ids jump
	 * from 0x7F040119 to 0x7F04011B, yet INDEX_5 still directly follows INDEX_4 and selects
	 * 0x7F04011B.
	 */
	public static final int STYLEABLE_34_INDEX_0 = 0x00;
	public static final int STYLEABLE_34_INDEX_1 = 0x01;
	public static final int STYLEABLE_34_INDEX_2 = 0x02;
	public static final int STYLEABLE_34_INDEX_3 = 0x03;
	public static final int STYLEABLE_34_INDEX_4 = 0x04;
	public static final int STYLEABLE_34_INDEX_5 = 0x05;
	public static final int STYLEABLE_34_INDEX_6 = 0x06;
	public static final int STYLEABLE_34_INDEX_7 = 0x07;
	public static final int STYLEABLE_34_INDEX_8 = 0x08;
	public static final int STYLEABLE_34_INDEX_9 = 0x09;
	/**
	 * STYLEABLE_35 has eleven entries; INDEX_9 picks 0x7F040367, and INDEX_10 (0x0A) picks the
	 * last one, 0x7F040368.
	 */
	public static final int STYLEABLE_35_INDEX_0 = 0x00;
	public static final int STYLEABLE_35_INDEX_1 = 0x01;
	public static final int STYLEABLE_35_INDEX_2 = 0x02;
	public static final int STYLEABLE_35_INDEX_3 = 0x03;
	public static final int STYLEABLE_35_INDEX_4 = 0x04;
	public static final int STYLEABLE_35_INDEX_5 = 0x05;
	public static final int STYLEABLE_35_INDEX_6 = 0x06;
	public static final int STYLEABLE_35_INDEX_9 = 0x09;
	public static final int STYLEABLE_35_INDEX_10 = 0x0A;
	/**
	 * These cover all eight entries of STYLEABLE_36; INDEX_7 picks 0x7F040292.
	 */
	public static final int STYLEABLE_36_INDEX_0 = 0x00;
	public static final int STYLEABLE_36_INDEX_1 = 0x01;
	public static final int STYLEABLE_36_INDEX_2 = 0x02;
	public static final int STYLEABLE_36_INDEX_3 = 0x03;
	public static final int STYLEABLE_36_INDEX_4 = 0x04;
	public static final int STYLEABLE_36_INDEX_5 = 0x05;
	public static final int STYLEABLE_36_INDEX_6 = 0x06;
	public static final int STYLEABLE_36_INDEX_7 = 0x07;
	/**
	 * STYLEABLE_37 has 26 ids, starting at 0x7F040377. Position 22 holds 0x7F04038D, and the next
	 * id is 0x7F04038F. So INDEX_23 to INDEX_25 sit one lower than id arithmetic would give, and
	 * INDEX_25 (0x19) lands on 0x7F040391.
	 */
	public static final int STYLEABLE_37_INDEX_0 = 0x00;
	public static final int STYLEABLE_37_INDEX_1 = 0x01;
	public static final int STYLEABLE_37_INDEX_2 = 0x02;
	public static final int STYLEABLE_37_INDEX_3 = 0x03;
	public static final int STYLEABLE_37_INDEX_4 = 0x04;
	public static final int STYLEABLE_37_INDEX_5 = 0x05;
	public static final int STYLEABLE_37_INDEX_6 = 0x06;
	public static final int STYLEABLE_37_INDEX_7 = 0x07;
	public static final int STYLEABLE_37_INDEX_8 = 0x08;
	public static final int STYLEABLE_37_INDEX_9 = 0x09;
	public static final int STYLEABLE_37_INDEX_10 = 0x0A;
	public static final int STYLEABLE_37_INDEX_11 = 0x0B;
	public static final int STYLEABLE_37_INDEX_12 = 0x0C;
	public static final int STYLEABLE_37_INDEX_13 = 0x0D;
	public static final int STYLEABLE_37_INDEX_14 = 0x0E;
	public static final int STYLEABLE_37_INDEX_15 = 0x0F;
	public static final int STYLEABLE_37_INDEX_16 = 0x10;
	public static final int STYLEABLE_37_INDEX_17 = 0x11;
	public static final int STYLEABLE_37_INDEX_18 = 0x12;
	public static final int STYLEABLE_37_INDEX_19 = 0x13;
	public static final int STYLEABLE_37_INDEX_20 = 0x14;
	public static final int STYLEABLE_37_INDEX_21 = 0x15;
	public static final int STYLEABLE_37_INDEX_22 = 0x16;
	public static final int STYLEABLE_37_INDEX_23 = 0x17;
	public static final int STYLEABLE_37_INDEX_24 = 0x18;
	public static final int STYLEABLE_37_INDEX_25 = 0x19;
	/**
	 * STYLEABLE_38 has sixteen entries, with its twelve smaller ids first. INDEX_12 (0x0C) picks
	 * 0x7F0401A1, and INDEX_14 (0x0E) picks 0x7F040397.
	 */
	public static final int STYLEABLE_38_INDEX_0 = 0x00;
	public static final int STYLEABLE_38_INDEX_1 = 0x01;
	public static final int STYLEABLE_38_INDEX_2 = 0x02;
	public static final int STYLEABLE_38_INDEX_3 = 0x03;
	public static final int STYLEABLE_38_INDEX_4 = 0x04;
	public static final int STYLEABLE_38_INDEX_5 = 0x05;
	public static final int STYLEABLE_38_INDEX_6 = 0x06;
	public static final int STYLEABLE_38_INDEX_7 = 0x07;
	public static final int STYLEABLE_38_INDEX_8 = 0x08;
	public static final int STYLEABLE_38_INDEX_9 = 0x09;
	public static final int STYLEABLE_38_INDEX_10 = 0x0A;
	public static final int STYLEABLE_38_INDEX_12 = 0x0C;
	public static final int STYLEABLE_38_INDEX_14 = 0x0E;
	/**
	 * STYLEABLE_39 holds one id, 0x7F0403B7.
	 */
	public static final int STYLEABLE_39_INDEX_0 = 0x00;
	/**
	 * STYLEABLE_40 is the largest array, with 63 entries, so its valid positions run from 0 to 62
	 * (0x3E).
	 */
	public static final int STYLEABLE_40_INDEX_0 = 0x00;
	public static final int STYLEABLE_40_INDEX_1 = 0x01;
	public static final int STYLEABLE_40_INDEX_2 = 0x02;
	public static final int STYLEABLE_40_INDEX_3 = 0x03;
	public static final int STYLEABLE_40_INDEX_4 = 0x04;
	public static final int STYLEABLE_40_INDEX_5 = 0x05;
	public static final int STYLEABLE_40_INDEX_6 = 0x06;
	public static final int STYLEABLE_40_INDEX_7 = 0x07;
	public static final int STYLEABLE_40_INDEX_8 = 0x08;
	public static final int STYLEABLE_40_INDEX_9 = 0x09;
	public static final int STYLEABLE_40_INDEX_10 = 0x0A;
	public static final int STYLEABLE_40_INDEX_11 = 0x0B;
	public static final int STYLEABLE_40_INDEX_12 = 0x0C;
	public static final int STYLEABLE_40_INDEX_13 = 0x0D;
	public static final int STYLEABLE_40_INDEX_14 = 0x0E;
	public static final int STYLEABLE_40_INDEX_15 = 0x0F;
	public static final int STYLEABLE_40_INDEX_16 = 0x10;
	public static final int STYLEABLE_40_INDEX_17 = 0x11;
	public static final int STYLEABLE_40_INDEX_18 = 0x12;
	public static final int STYLEABLE_40_INDEX_19 = 0x13;
	public static final int STYLEABLE_40_INDEX_20 = 0x14;
	public static final int STYLEABLE_40_INDEX_21 = 0x15;
	public static final int STYLEABLE_40_INDEX_22 = 0x16;
	public static final int STYLEABLE_40_INDEX_23 = 0x17;
	public static final int STYLEABLE_40_INDEX_24 = 0x18;
	public static final int STYLEABLE_40_INDEX_25 = 0x19;
	public static final int STYLEABLE_40_INDEX_26 = 0x1A;
	public static final int STYLEABLE_40_INDEX_27 = 0x1B;
	public static final int STYLEABLE_40_INDEX_28 = 0x1C;
	public static final int STYLEABLE_40_INDEX_29 = 0x1D;
	public static final int STYLEABLE_40_INDEX_30 = 0x1E;
	public static final int STYLEABLE_40_INDEX_31 = 0x1F;
	public static final int STYLEABLE_40_INDEX_32 = 0x20;
	public static final int STYLEABLE_40_INDEX_33 = 0x21;
	public static final int STYLEABLE_40_INDEX_34 = 0x22;
	public static final int STYLEABLE_40_INDEX_35 = 0x23;
	public static final int STYLEABLE_40_INDEX_36 = 0x24;
	public static final int STYLEABLE_40_INDEX_37 = 0x25;
	public static final int STYLEABLE_40_INDEX_38 = 0x26;
	public static final int STYLEABLE_40_INDEX_39 = 0x27;
	public static final int STYLEABLE_40_INDEX_40 = 0x28;
	public static final int STYLEABLE_40_INDEX_41 = 0x29;
	public static final int STYLEABLE_40_INDEX_42 = 0x2A;
	public static final int STYLEABLE_40_INDEX_43 = 0x2B;
	public static final int STYLEABLE_40_INDEX_44 = 0x2C;
	public static final int STYLEABLE_40_INDEX_45 = 0x2D;
	public static final int STYLEABLE_40_INDEX_46 = 0x2E;
	public static final int STYLEABLE_40_INDEX_47 = 0x2F;
	public static final int STYLEABLE_40_INDEX_48 = 0x30;
	public static final int STYLEABLE_40_INDEX_49 = 0x31;
	public static final int STYLEABLE_40_INDEX_50 = 0x32;
	public static final int STYLEABLE_40_INDEX_51 = 0x33;
	public static final int STYLEABLE_40_INDEX_52 = 0x34;
	/**
	 * 0x37 is 55. Counting on from 0x7F0402F9 at position 48, STYLEABLE_40[55] is 0x7F040358.
	 */
	public static final int STYLEABLE_40_INDEX_55 = 0x37;
	public static final int STYLEABLE_40_INDEX_56 = 0x38;
	public static final int STYLEABLE_40_INDEX_57 = 0x39;
	public static final int STYLEABLE_40_INDEX_58 = 0x3A;
	public static final int STYLEABLE_40_INDEX_59 = 0x3B;
	public static final int STYLEABLE_40_INDEX_60 = 0x3C;
	public static final int STYLEABLE_40_INDEX_61 = 0x3D;
	/**
	 * 0x3E is 62, the last slot of STYLEABLE_40, which holds 0x7F040371.
	 */
	public static final int STYLEABLE_40_INDEX_62 = 0x3E;
	/**
	 * STYLEABLE_41 has three entries. Position 0 holds 0x1010034, and positions 1 and 2 hold
	 * 0x7F040167 and 0x7F040168.
	 */
	public static final int STYLEABLE_41_INDEX_0 = 0x00;
	public static final int STYLEABLE_41_INDEX_1 = 0x01;
	public static final int STYLEABLE_41_INDEX_2 = 0x02;
	
	/**
	 * Java reads the C-style form int NAME[] as int[]. Unlike the INDEX constants, these arrays
	 * are not compile-time constants; each one is built when the class is initialized. Every array
	 * is in strictly ascending order with no repeated id, and the INDEX constants count positions
	 * in that order.
	 */
	public static final int STYLEABLE_1[] = {0x10100D4, 0x101048F, 0x1010540, 0x7F04015E, 0x7F040174, 0x7F04025C, 0x7F04025D,
		0x7F040365};
	public static final int STYLEABLE_2[] = {0x7F040259, 0x7F04025A};
	public static final int STYLEABLE_3[] = {0x7F040042, 0x7F04004C, 0x7F04004E, 0x7F0401C6, 0x7F040294, 0x7F0402D6, 0x7F040417};
	public static final int STYLEABLE_4[] = {0x1010440, 0x7F04004A, 0x7F040055, 0x7F040056, 0x7F040057, 0x7F040058, 0x7F040059,
		0x7F04005B, 0x7F04005C, 0x7F04005D, 0x7F0401AE, 0x7F040334, 0x7F040337};
	public static final int STYLEABLE_5[] = {0x101013F, 0x1010140, 0x7F040088, 0x7F040089, 0x7F04008A, 0x7F04008C, 0x7F04008D,
		0x7F04008E, 0x7F04010A, 0x7F04010B, 0x7F04010D, 0x7F04010E, 0x7F040110};
	/**
	 * The first seven ids of STYLEABLE_6 are the smaller ones, so 0x7F04009E starts at position 7.
	 * The last three in the array are at 39, 40 and 41.
	 */
	public static final int STYLEABLE_6[] = {0x1010034, 0x1010095, 0x1010098, 0x10100AB, 0x101011F, 0x101014F, 0x10101E5, 0x7F04009E, 0x7F04009F,
		0x7F0400A2, 0x7F0400A3, 0x7F0400A5, 0x7F0400A6, 0x7F0400A7, 0x7F0400A9, 0x7F0400AA, 0x7F0400AB, 0x7F0400AC, 0x7F0400AD, 
		0x7F0400AE, 0x7F0400AF, 0x7F0400B4, 0x7F0400B5, 0x7F0400B6, 0x7F0400B8, 0x7F0400C7, 0x7F0400C8, 0x7F0400C9, 0x7F0400CA, 
		0x7F0400CB, 0x7F0400CC, 0x7F0400CD, 0x7F040169, 0x7F0401BD, 0x7F0401C9, 0x7F0401CD, 0x7F040321, 0x7F040334, 0x7F040337, 
		0x7F04033D, 0x7F0403B5, 0x7F0403BE};
	public static final int STYLEABLE_7[] = {0x7F04009D, 0x7F0400B0, 0x7F0400B1, 0x7F0400B2, 0x7F040331, 0x7F040343, 0x7F040344};
	public static final int STYLEABLE_8[] = {0x7F0400C3, 0x7F0400C6};
	public static final int STYLEABLE_9[] = {0x7F0400C4, 0x7F04028C, 0x7F040332};
	/**
	 * The first row of STYLEABLE_10 has eight ids, so the second row starts at position 8 with
	 * 0x7F04017B.
	 */
	public static final int STYLEABLE_10[] = {0x7F0400D2, 0x7F0400D3, 0x7F040111, 0x7F040176, 0x7F040177, 0x7F040178, 0x7F040179, 0x7F04017A, 
		0x7F04017B, 0x7F04017C, 0x7F040297, 0x7F040328, 0x7F04032A, 0x7F040366, 0x7F0403D7, 0x7F0403D8, 0x7F0403E3};
	public static final int STYLEABLE_11[] = {0x7F04021B, 0x7F04021C};
	public static final int STYLEABLE_12[] = {0x7F040053, 0x7F040054};
	public static final int STYLEABLE_13[] = {0x101000E, 0x7F04004A, 0x7F04004B, 0x7F040061, 0x7F04015E, 0x7F040169, 0x7F040184, 0x7F040185, 
		0x7F0401BD, 0x7F0401C7, 0x7F040296, 0x7F040309, 0x7F040321, 0x7F040334, 0x7F040337, 0x7F04033D, 0x7F040413};
	public static final int STYLEABLE_14[] = {0x7F040053};
	public static final int STYLEABLE_15[] = {0x7F040201, 0x7F040260};
	public static final int STYLEABLE_16[] = {0x1010109, 0x1010200, 0x7F0401AB};
	public static final int STYLEABLE_17[] = {0x1010220};
	/**
	 * The first row of STYLEABLE_18 has eight ids and the second has ten, so the third row starts
	 * at position 18 with 0x7F040337.
	 */
	public static final int STYLEABLE_18[] = {0x10100D4, 0x10101B7, 0x10101B8, 0x10101B9, 0x10101BA, 0x10101E5, 0x7F04004A, 0x7F04004B, 
		0x7F04011A, 0x7F04015E, 0x7F0401C8, 0x7F0401CA, 0x7F0401CB, 0x7F0401CC, 0x7F0401CE, 0x7F0401CF, 0x7F040321, 0x7F040334, 
		0x7F040337, 0x7F040367, 0x7F040368};
	public static final int STYLEABLE_19[] = {0x7F04009C, 0x7F040331, 0x7F040344};
	public static final int STYLEABLE_20[] = {0x101020D, 0x7F040135, 0x7F040136, 0x7F040137, 0x7F040138, 0x7F0402D4, 0x7F040313, 0x7F040430, 
		0x7F040431, 0x7F040432};
	public static final int STYLEABLE_21[] = {0x10101B7, 0x10101B8, 0x10101B9, 0x10101BA, 0x7F0401F1, 0x7F0401FA, 0x7F0401FB, 0x7F040202, 
		0x7F040203, 0x7F040207};
	public static final int STYLEABLE_22[] = {0x10101E5, 0x7F04008B, 0x7F04009E, 0x7F0400A0, 0x7F0400A1, 0x7F0400A2, 0x7F040321, 0x7F040334, 
		0x7F040337, 0x7F040360, 0x7F040367, 0x7F040368};
	public static final int STYLEABLE_23[] = {0x7F04007F, 0x7F040414};
	public static final int STYLEABLE_24[] = {0x7F04007F, 0x7F040414};
	public static final int STYLEABLE_25[] = {0x7F040334, 0x7F040337};
	public static final int STYLEABLE_26[] = {0x10104B6, 0x101057F, 0x7F04025F};
	public static final int STYLEABLE_27[] = {0x1010034, 0x101057F, 0x7F04025F};
	public static final int STYLEABLE_28[] = {0x7F0400C5, 0x7F040209};
	public static final int STYLEABLE_29[] = {0x7F0402D0};
	/**
	 * The rows of STYLEABLE_30 hold eight, ten and five ids, so the last row starts at position 18
	 * with 0x7F040204.
	 */
	public static final int STYLEABLE_30[] = {0x10100D4, 0x10100DD, 0x101011F, 0x7F04015E, 0x7F0401B6, 0x7F0401F0, 0x7F0401F2, 0x7F0401F4, 
		0x7F0401F5, 0x7F0401F6, 0x7F0401F7, 0x7F0401FA, 0x7F0401FB, 0x7F0401FC, 0x7F0401FD, 0x7F0401FE, 0x7F0401FF, 0x7F040200, 
		0x7F040204, 0x7F040207, 0x7F0402AC, 0x7F040334, 0x7F040337};
	public static final int STYLEABLE_31[] = {0x7F04028C};
	public static final int STYLEABLE_32[] = {0x7F0401E2};
	public static final int STYLEABLE_33[] = {0x7F04005A};
	public static final int STYLEABLE_34[] = {0x7F040115, 0x7F040116, 0x7F040117, 0x7F040118, 0x7F040119, 0x7F04011B, 0x7F04011C, 0x7F04011D, 
		0x7F04011E, 0x7F04011F};
	public static final int STYLEABLE_35[] = {0x7F04010A, 0x7F04010B, 0x7F04010C, 0x7F04010D, 0x7F04010E, 0x7F04010F, 0x7F040110, 0x7F040334, 
		0x7F040337, 0x7F040367, 0x7F040368};
	public static final int STYLEABLE_36[] = {0x101011F, 0x7F040023, 0x7F040031, 0x7F040047, 0x7F04004A, 0x7F04004B, 0x7F04015E, 0x7F040292};
	/**
	 * The rows of STYLEABLE_37 start at positions 0, 8 and 18, so the last row begins with
	 * 0x7F040389.
	 */
	public static final int STYLEABLE_37[] = {0x7F040377, 0x7F040378, 0x7F040379, 0x7F04037A, 0x7F04037B, 0x7F04037C, 0x7F04037D, 0x7F04037E, 
		0x7F04037F, 0x7F040380, 0x7F040381, 0x7F040382, 0x7F040383, 0x7F040384, 0x7F040385, 0x7F040386, 0x7F040387, 0x7F040388, 
		0x7F040389, 0x7F04038A, 0x7F04038B, 0x7F04038C, 0x7F04038D, 0x7F04038F, 0x7F040390, 0x7F040391};
	/**
	 * The first row of STYLEABLE_38 has nine ids, so its second row starts at position 9 with
	 * 0x1010164.
	 */
	public static final int STYLEABLE_38[] = {0x1010095, 0x1010096, 0x1010097, 0x1010098, 0x101009A, 0x101009B, 0x1010161, 0x1010162, 0x1010163, 
		0x1010164, 0x10103AC, 0x1010585, 0x7F0401A1, 0x7F0401A9, 0x7F040397, 0x7F0403B9};
	public static final int STYLEABLE_39[] = {0x7F0403B7};
	/**
	 * The first row of STYLEABLE_40 has eight ids and each later full row has ten, so the rows
	 * start at positions 8, 18, 28, 38, 48 and 58. That makes any INDEX value easy to check by
	 * counting within a row.
	 */
	public static final int STYLEABLE_40[] = {0x101000E, 0x101009A, 0x1010150, 0x7F040067, 0x7F040068, 0x7F040069, 0x7F04006A, 0x7F04006B, 
		0x7F04006C, 0x7F04006D, 0x7F04006E, 0x7F04006F, 0x7F040070, 0x7F040071, 0x7F040120, 0x7F040121, 0x7F040122, 0x7F040123, 
		0x7F040124, 0x7F040125, 0x7F040161, 0x7F040162, 0x7F040163, 0x7F040164, 0x7F040165, 0x7F040166, 0x7F04016B, 0x7F04016C, 
		0x7F04016D, 0x7F04016E, 0x7F04016F, 0x7F040170, 0x7F040171, 0x7F040175, 0x7F0401B8, 0x7F0401B9, 0x7F0401BA, 0x7F0401BB, 
		0x7F0401C0, 0x7F0401C1, 0x7F0401C2, 0x7F0401C3, 0x7F0402EB, 0x7F0402EC, 0x7F0402ED, 0x7F0402EE, 0x7F0402EF, 0x7F0402F8, 
		0x7F0402F9, 0x7F0402FA, 0x7F040305, 0x7F040306, 0x7F040307, 0x7F040334, 0x7F040337, 0x7F040358, 0x7F040359, 0x7F04035A, 
		0x7F04035B, 0x7F04035C, 0x7F04036F, 0x7F040370, 0x7F040371};
	/**
	 * STYLEABLE_41 is the last array; its three positions are the ones STYLEABLE_41_INDEX_0 to
	 * STYLEABLE_41_INDEX_2 give.
	 */
	public static final int STYLEABLE_41[] = {0x1010034, 0x7F040167, 0x7F040168};
}
