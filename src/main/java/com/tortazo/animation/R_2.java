/*
 * Holds int constants grouped into two nested holder classes, animator and drawable, which callers
 * reference as identifiers; nothing here is computed at runtime and no class can be instantiated.
 */
package com.tortazo.animation;

public final class R_2 {

	/**
	 * The private constructor leaves only static access to the nested constants.
	 */
	private R_2() {
	}

	public final static class animator {
		/**
		 * The ten values run consecutively from 0x7f020022 to 0x7f02002b, one per name from
		 * path_0_1 through path_9_0.
		 */
		public final static int path_0_1 = 0x7f020022;
		public final static int path_1_2 = 0x7f020023;
		public final static int path_2_3 = 0x7f020024;
		public final static int path_3_4 = 0x7f020025;
		public final static int path_4_5 = 0x7f020026;
		public final static int path_5_6 = 0x7f020027;
		public final static int path_6_7 = 0x7f020028;
		public final static int path_7_8 = 0x7f020029;
		public final static int path_8_9 = 0x7f02002a;
		public final static int path_9_0 = 0x7f02002b;

		private animator() {
		}
	}

	public final static class drawable {
		public final static int path0 = 0x7f0800f6;
		public final static int path1 = 0x7f0800f7;
		public final static int path2 = 0x7f0800f8;
		public final static int path3 = 0x7f0800f9;
		public final static int path4 = 0x7f0800fa;
		public final static int path5 = 0x7f0800fb;
		public final static int path6 = 0x7f0800fc;
		public final static int path7 = 0x7f0800fd;
		public final static int path8 = 0x7f0800fe;
		public final static int path9 = 0x7f0800ff;
		/**
		 * The values continue on from path9 (0x7f0800ff), so path_0_1 is 0x7f080100 and path_9_0
		 * ends the run at 0x7f080109.
		 */
		public final static int path_0_1 = 0x7f080100;
		public final static int path_1_2 = 0x7f080101;
		public final static int path_2_3 = 0x7f080102;
		public final static int path_3_4 = 0x7f080103;
		public final static int path_4_5 = 0x7f080104;
		public final static int path_5_6 = 0x7f080105;
		public final static int path_6_7 = 0x7f080106;
		public final static int path_7_8 = 0x7f080107;
		public final static int path_8_9 = 0x7f080108;
		public final static int path_9_0 = 0x7f080109;

		private drawable() {
		}
	}
}
