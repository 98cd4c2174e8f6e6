package com.sysalio.connected.car.playerapp;

public final class R {

	public static final class drawable {

		public static final int a = 2130837651;
		public static final int b = 2130837652;
		public static final int c = 2130837776;

	}

	public static final class string {

		public static final int a = 2131231007;
		public static final int b = 2131231012;
		public static final int c = 2131231009;
		public static final int d = 2131231004;
		public static final int e = 2131231008;
		public static final int f = 2131231014;
		public static final int g = 2131231002;
		public static final int h = 2131230996;
		public static final int i = 2131231006;
		public static final int j = 2131231010;
		public static final int k = 2131230997;
		public static final int l = 2131231001;
		public static final int m = 2131231003;
		public static final int n = 2131231016;
		public static final int o = 2131230995;
		public static final int p = 2131230994;
		public static final int q = 2131230721;
		public static final int r = 2131230720;
		public static final int s = 2131230722;
		public static final int t = 2131230723;
		public static final int u = 2131230724;
		public static final int v = 2131230725;
		public static final int w = 2131230726;
		public static final int x = 2131230727;
		public static final int y = 2131230728;
		public static final int z = 2131230729;
		public static final int A = 2131230730;
		public static final int B = 2131230731;
		public static final int C = 2131230732;
		public static final int D = 2131230733;
		public static final int E = 2131231000;
		public static final int F = 2131230999;
		public static final int G = 2131230998;
		public static final int H = 2131231011;
		public static final int I = 2131231005;
		public static final int J = 2131231015;
		public static final int K = 2131231013;
		public static final int L = 2131230992;
		public static final int M = 2131230993;

	}

	public static final class array {

		public static final int a = 2131623939;

	}

	public static final class id {

		public static final int a = 2131820559;
		public static final int b = 2131820560;
		public static final int c = 2131820558;

	}

	public static final class layout {

		public static final int a = 2130968583;

	}

	public static final class bool {

		public static final int a = 2131361793;
		public static final int b = 2131361792;

	}

	public static final class plurals {

		public static final int a = 2131296256;

	}

}
