/*
 * Holds integer identifiers as compile-time constants, grouped into nested final classes per kind
 * in the shape of an Android generated R class. Within each group the values strictly rise in
 * declaration order, so no value repeats inside a group. The styleable group ties the rest
 * together. Each of its int arrays lists values taken from attr, and the plain ints that follow an
 * array are positions in it, so a lookup reads as array[index]. Nothing here runs code, and every
 * class has a private constructor, so all access is static.
 */
package com.caldetra.image.processing;

public final class ResourceIds {
    /**
     * The private constructor blocks instances, so members are reached only as
     * ResourceIds.group.name; each nested class repeats this pattern.
     */
    private ResourceIds() {
    }

    public static final class animator {
        /**
         * Every int here is static final with a literal value, so javac copies the number into
         * each class that reads it; after a value changes, every user must be recompiled or it
         * keeps the old number.
         */
        public static final int a = 2130837513;

        private animator() {
        }
    }

    /**
     * Each of the 33 values in attr appears in exactly one of the four styleable arrays, which is
     * how the styleable lookups reach them.
     */
    public static final class attr {
        /**
         * attr.a is element 0 of styleable.p, read there through styleable.q; letters are reused
         * across groups with no shared meaning, so attr.a and styleable.a are unrelated.
         */
        public static final int a = 2130968576;

        public static final int b = 2130968625;
        public static final int c = 2130968683;
        /**
         * attr.d opens styleable.c at position styleable.d (0), and attr.e follows it at
         * styleable.e (1).
         */
        public static final int d = 2130968968;
        public static final int e = 2130969024;
        /**
         * attr.f through attr.l are consecutive numbers, 2130969297 to 2130969303, and sit in
         * styleable.p at positions 3 to 9, read via styleable.t to styleable.z.
         */
        public static final int f = 2130969297;

        public static final int g = 2130969298;
        public static final int h = 2130969299;

        public static final int i = 2130969300;

        public static final int j = 2130969301;

        public static final int k = 2130969302;

        public static final int l = 2130969303;

        /**
         * attr.m through attr.s run consecutively from 2130969364 to 2130969370 and fill
         * styleable.p positions 10 to 16, read via styleable.A to styleable.G.
         */
        public static final int m = 2130969364;

        public static final int n = 2130969365;

        public static final int o = 2130969366;
        public static final int p = 2130969367;
        public static final int q = 2130969368;
        public static final int r = 2130969369;
        public static final int s = 2130969370;

        /**
         * attr.t is styleable.p position 17 (styleable.H).
         */
        public static final int t = 2130969452;

        /**
         * Neighbouring attr values can land in different arrays: u is styleable.c position 2
         * (styleable.f), v is styleable.p position 18 (styleable.I) and w is styleable.c position
         * 3 (styleable.g).
         */
        public static final int u = 2130969509;
        public static final int v = 2130969510;
        public static final int w = 2130969511;
        /**
         * attr.x is the only element of styleable.a, read with styleable.b.
         */
        public static final int x = 2130969534;

        /**
         * attr.y, z, A and B fill styleable.k in this order, at positions 0 to 3 read via
         * styleable.l to styleable.o.
         */
        public static final int y = 2130969537;
        public static final int z = 2130969538;
        public static final int A = 2130969539;
        public static final int B = 2130969540;
        /**
         * attr.C, D and E close styleable.c at positions 4 to 6, read via styleable.h to
         * styleable.j.
         */
        public static final int C = 2130969559;
        public static final int D = 2130969604;
        public static final int E = 2130969677;

        /**
         * attr.F and attr.G are the last two elements of styleable.p, positions 19 and 20
         * (styleable.J and styleable.K).
         */
        public static final int F = 2130969897;

        public static final int G = 2130969915;

        private attr() {
        }
    }

    /**
     * Four color values with wide gaps between them; no other constant in this file repeats any of
     * them.
     */
    public static final class color {
        public static final int a = 2131099681;

        public static final int b = 2131100078;

        public static final int c = 2131100275;
        public static final int d = 2131100298;

        private color() {
        }
    }

    /**
     * Drawable values rise with uneven gaps, for example b to c jumps from 2131230840 to
     * 2131230843. Neighbouring names therefore do not mean neighbouring numbers, and one value
     * cannot be found from another by adding an offset.
     */
    public static final class drawable {
        public static final int a = 2131230839;
        public static final int b = 2131230840;
        public static final int c = 2131230843;
        public static final int d = 2131230844;
        public static final int e = 2131230845;
        public static final int f = 2131230846;
        public static final int g = 2131230847;
        public static final int h = 2131230856;
        public static final int i = 2131230857;
        public static final int j = 2131230858;
        public static final int k = 2131230859;
        public static final int l = 2131230860;
        public static final int m = 2131230866;
        public static final int n = 2131230867;
        public static final int o = 2131230868;
        public static final int p = 2131230869;
        public static final int q = 2131230874;
        public static final int r = 2131230883;
        public static final int s = 2131230884;
        public static final int t = 2131230887;
        public static final int u = 2131230888;
        public static final int v = 2131230900;
        public static final int w = 2131230911;
        public static final int x = 2131230949;
        public static final int y = 2131230950;
        public static final int z = 2131230951;
        public static final int A = 2131230952;
        /**
         * From B (2131230986) to f0 (2131231016) the values are consecutive, 31 entries with no
         * gap.
         */
        public static final int B = 2131230986;
        public static final int C = 2131230987;
        public static final int D = 2131230988;
        public static final int E = 2131230989;
        public static final int F = 2131230990;
        public static final int G = 2131230991;
        public static final int H = 2131230992;
        public static final int I = 2131230993;
        public static final int J = 2131230994;
        public static final int K = 2131230995;
        public static final int L = 2131230996;
        public static final int M = 2131230997;
        public static final int N = 2131230998;
        public static final int O = 2131230999;
        public static final int P = 2131231000;
        public static final int Q = 2131231001;
        public static final int R = 2131231002;
        public static final int S = 2131231003;
        public static final int T = 2131231004;
        public static final int U = 2131231005;
        public static final int V = 2131231006;
        public static final int W = 2131231007;
        public static final int X = 2131231008;
        public static final int Y = 2131231009;
        public static final int Z = 2131231010;
        /**
         * After Z the names go on as a0, b0 and so on, so a letter with a digit always comes later
         * in the order than the single letters.
         */
        public static final int a0 = 2131231011;
        public static final int b0 = 2131231012;
        public static final int c0 = 2131231013;
        public static final int d0 = 2131231014;
        public static final int e0 = 2131231015;
        public static final int f0 = 2131231016;
        /**
         * g0 resumes 22 above f0 (2131231016 to 2131231038), and g0 to k0 are consecutive again.
         */
        public static final int g0 = 2131231038;
        public static final int h0 = 2131231039;
        public static final int i0 = 2131231040;
        public static final int j0 = 2131231041;
        public static final int k0 = 2131231042;

        private drawable() {
        }
    }

    /**
     * Id values rise with irregular steps, for example a to b is 2 and b to c is 8, from
     * 2131296336 at a up to 2131296975 at W0.
     */
    public static final class id {
        public static final int a = 2131296336;

        public static final int b = 2131296338;

        public static final int c = 2131296346;

        public static final int d = 2131296351;
        public static final int e = 2131296352;
        public static final int f = 2131296361;

        public static final int g = 2131296371;

        public static final int h = 2131296372;
        public static final int i = 2131296373;
        public static final int j = 2131296374;

        public static final int k = 2131296383;

        public static final int l = 2131296386;
        public static final int m = 2131296393;
        public static final int n = 2131296408;
        public static final int o = 2131296415;

        public static final int p = 2131296434;

        public static final int q = 2131296438;

        public static final int r = 2131296440;
        public static final int s = 2131296453;
        public static final int t = 2131296486;

        public static final int u = 2131296496;
        public static final int v = 2131296503;
        public static final int w = 2131296504;
        public static final int x = 2131296505;
        public static final int y = 2131296521;

        public static final int z = 2131296524;

        public static final int A = 2131296530;

        public static final int B = 2131296534;

        public static final int C = 2131296536;

        public static final int D = 2131296547;

        public static final int E = 2131296549;

        public static final int F = 2131296550;

        public static final int G = 2131296556;
        public static final int H = 2131296557;
        public static final int I = 2131296562;

        public static final int J = 2131296566;

        public static final int K = 2131296567;
        public static final int L = 2131296568;
        public static final int M = 2131296570;
        public static final int N = 2131296572;
        public static final int O = 2131296579;
        public static final int P = 2131296585;
        public static final int Q = 2131296586;
        public static final int R = 2131296587;
        public static final int S = 2131296588;
        public static final int T = 2131296593;
        public static final int U = 2131296594;
        public static final int V = 2131296595;
        public static final int W = 2131296596;
        public static final int X = 2131296597;
        public static final int Y = 2131296602;
        public static final int Z = 2131296630;
        public static final int a0 = 2131296635;
        public static final int b0 = 2131296636;
        public static final int c0 = 2131296668;
        public static final int d0 = 2131296691;
        public static final int e0 = 2131296692;

        public static final int f0 = 2131296698;

        public static final int g0 = 2131296699;

        public static final int h0 = 2131296723;
        public static final int i0 = 2131296749;
        public static final int j0 = 2131296750;
        public static final int k0 = 2131296751;
        public static final int l0 = 2131296755;
        public static final int m0 = 2131296789;
        public static final int n0 = 2131296791;
        public static final int o0 = 2131296794;
        public static final int p0 = 2131296803;
        public static final int q0 = 2131296804;
        public static final int r0 = 2131296805;
        /**
         * s0 to x0 are one of the few consecutive runs in id, 2131296810 to 2131296815.
         */
        public static final int s0 = 2131296810;
        public static final int t0 = 2131296811;
        public static final int u0 = 2131296812;
        public static final int v0 = 2131296813;
        public static final int w0 = 2131296814;
        public static final int x0 = 2131296815;
        public static final int y0 = 2131296824;
        /**
         * z0 to D0 form another consecutive run, 2131296858 to 2131296862.
         */
        public static final int z0 = 2131296858;
        public static final int A0 = 2131296859;
        public static final int B0 = 2131296860;
        public static final int C0 = 2131296861;
        public static final int D0 = 2131296862;

        public static final int E0 = 2131296878;

        public static final int F0 = 2131296879;

        public static final int G0 = 2131296896;

        public static final int H0 = 2131296925;
        public static final int I0 = 2131296926;
        public static final int J0 = 2131296927;

        public static final int K0 = 2131296933;

        public static final int L0 = 2131296934;
        public static final int M0 = 2131296935;
        public static final int N0 = 2131296938;
        public static final int O0 = 2131296941;
        public static final int P0 = 2131296942;

        public static final int Q0 = 2131296949;
        public static final int R0 = 2131296952;
        public static final int S0 = 2131296961;
        public static final int T0 = 2131296962;

        public static final int U0 = 2131296964;
        public static final int V0 = 2131296965;
        public static final int W0 = 2131296975;

        private id() {
        }
    }

    /**
     * Layout values from a through A0 are consecutive, 2131492892 to 2131492970, which is 79
     * entries with no gap.
     */
    public static final class layout {
        public static final int a = 2131492892;

        public static final int b = 2131492893;

        public static final int c = 2131492894;

        public static final int d = 2131492895;
        public static final int e = 2131492896;
        public static final int f = 2131492897;

        public static final int g = 2131492898;

        public static final int h = 2131492899;
        public static final int i = 2131492900;
        public static final int j = 2131492901;

        public static final int k = 2131492902;

        public static final int l = 2131492903;
        public static final int m = 2131492904;
        public static final int n = 2131492905;
        public static final int o = 2131492906;

        public static final int p = 2131492907;

        public static final int q = 2131492908;

        public static final int r = 2131492909;
        public static final int s = 2131492910;
        public static final int t = 2131492911;

        public static final int u = 2131492912;
        public static final int v = 2131492913;
        public static final int w = 2131492914;
        public static final int x = 2131492915;
        public static final int y = 2131492916;
        public static final int z = 2131492917;

        public static final int A = 2131492918;

        public static final int B = 2131492919;
        public static final int C = 2131492920;
        public static final int D = 2131492921;
        public static final int E = 2131492922;
        public static final int F = 2131492923;
        public static final int G = 2131492924;
        public static final int H = 2131492925;
        public static final int I = 2131492926;
        public static final int J = 2131492927;

        public static final int K = 2131492928;

        public static final int L = 2131492929;

        public static final int M = 2131492930;
        public static final int N = 2131492931;
        public static final int O = 2131492932;
        public static final int P = 2131492933;
        public static final int Q = 2131492934;
        public static final int R = 2131492935;
        public static final int S = 2131492936;
        public static final int T = 2131492937;
        public static final int U = 2131492938;
        public static final int V = 2131492939;

        public static final int W = 2131492940;
        public static final int X = 2131492941;
        public static final int Y = 2131492942;
        public static final int Z = 2131492943;
        public static final int a0 = 2131492944;
        public static final int b0 = 2131492945;
        public static final int c0 = 2131492946;
        public static final int d0 = 2131492947;
        public static final int e0 = 2131492948;
        public static final int f0 = 2131492949;
        public static final int g0 = 2131492950;
        public static final int h0 = 2131492951;
        public static final int i0 = 2131492952;
        public static final int j0 = 2131492953;
        public static final int k0 = 2131492954;
        public static final int l0 = 2131492955;
        public static final int m0 = 2131492956;
        public static final int n0 = 2131492957;
        public static final int o0 = 2131492958;
        public static final int p0 = 2131492959;
        public static final int q0 = 2131492960;
        public static final int r0 = 2131492961;
        public static final int s0 = 2131492962;
        public static final int t0 = 2131492963;
        public static final int u0 = 2131492964;
        public static final int v0 = 2131492965;
        public static final int w0 = 2131492966;
        public static final int x0 = 2131492967;
        public static final int y0 = 2131492968;
        public static final int z0 = 2131492969;
        public static final int A0 = 2131492970;
        /**
         * B0 breaks the run with a step of 6 to 2131492976, and C0 follows 17 further on.
         */
        public static final int B0 = 2131492976;
        /**
         * C0 through j1 are consecutive again, 2131492993 to 2131493026, which is 34 entries.
         */
        public static final int C0 = 2131492993;
        public static final int D0 = 2131492994;
        public static final int E0 = 2131492995;
        public static final int F0 = 2131492996;
        public static final int G0 = 2131492997;
        public static final int H0 = 2131492998;
        public static final int I0 = 2131492999;
        public static final int J0 = 2131493000;
        public static final int K0 = 2131493001;
        public static final int L0 = 2131493002;
        public static final int M0 = 2131493003;
        public static final int N0 = 2131493004;
        public static final int O0 = 2131493005;
        public static final int P0 = 2131493006;
        public static final int Q0 = 2131493007;
        public static final int R0 = 2131493008;
        public static final int S0 = 2131493009;
        public static final int T0 = 2131493010;
        public static final int U0 = 2131493011;
        public static final int V0 = 2131493012;
        public static final int W0 = 2131493013;
        public static final int X0 = 2131493014;
        public static final int Y0 = 2131493015;
        public static final int Z0 = 2131493016;
        public static final int a1 = 2131493017;
        public static final int b1 = 2131493018;
        public static final int c1 = 2131493019;
        public static final int d1 = 2131493020;
        public static final int e1 = 2131493021;
        public static final int f1 = 2131493022;
        public static final int g1 = 2131493023;
        public static final int h1 = 2131493024;
        public static final int i1 = 2131493025;
        public static final int j1 = 2131493026;
        /**
         * k1 jumps 21 past j1 to 2131493047, and k1 to m1 then stay consecutive.
         */
        public static final int k1 = 2131493047;
        public static final int l1 = 2131493048;
        public static final int m1 = 2131493049;

        private layout() {
        }
    }

    /**
     * Mipmap a through j are consecutive, 2131623936 to 2131623945.
     */
    public static final class mipmap {
        public static final int a = 2131623936;
        public static final int b = 2131623937;
        public static final int c = 2131623938;
        public static final int d = 2131623939;
        public static final int e = 2131623940;
        public static final int f = 2131623941;
        public static final int g = 2131623942;
        public static final int h = 2131623943;
        public static final int i = 2131623944;
        public static final int j = 2131623945;
        /**
         * k skips one number to 2131623947, then k through G run without gaps up to 2131623969.
         */
        public static final int k = 2131623947;
        public static final int l = 2131623948;
        public static final int m = 2131623949;
        public static final int n = 2131623950;
        public static final int o = 2131623951;
        public static final int p = 2131623952;
        public static final int q = 2131623953;
        public static final int r = 2131623954;
        public static final int s = 2131623955;
        public static final int t = 2131623956;
        public static final int u = 2131623957;
        public static final int v = 2131623958;
        public static final int w = 2131623959;
        public static final int x = 2131623960;
        public static final int y = 2131623961;
        public static final int z = 2131623962;

        public static final int A = 2131623963;
        public static final int B = 2131623964;
        public static final int C = 2131623965;
        public static final int D = 2131623966;
        public static final int E = 2131623967;
        public static final int F = 2131623968;
        public static final int G = 2131623969;

        /**
         * From H on, single numbers are skipped between several entries: H is 2131623971, I
         * 2131623974, L 2131623978 and P 2131623983.
         */
        public static final int H = 2131623971;

        public static final int I = 2131623974;

        public static final int J = 2131623975;
        public static final int K = 2131623976;

        public static final int L = 2131623978;

        public static final int M = 2131623979;
        public static final int N = 2131623980;
        public static final int O = 2131623981;

        public static final int P = 2131623983;

        private mipmap() {
        }
    }

    /**
     * string.a sits far below the others (2131820595); b, c and d are consecutive from 2131820826.
     */
    public static final class string {
        public static final int a = 2131820595;

        public static final int b = 2131820826;
        public static final int c = 2131820827;

        public static final int d = 2131820828;

        private string() {
        }
    }

    /**
     * Three style values with large gaps between them.
     */
    public static final class style {
        public static final int a = 2131886168;

        public static final int b = 2131886377;

        public static final int c = 2131886642;

        private style() {
        }
    }

    /**
     * Unlike the ints, these arrays are not compile-time constants. The final modifier fixes only
     * the reference, so every reader shares one array object, and its elements can still be
     * written. The int positions are constants and get inlined like the other groups.
     */
    public static final class styleable {
        /**
         * Holds attr.x alone, so styleable.b (0) is its only valid position.
         */
        public static final int[] a = {2130969534};

        public static final int b = 0;

        /**
         * Holds attr.d, e, u, w, C, D and E in ascending order; the blank lines inside the
         * initializer change nothing.
         */
        public static final int[] c = {2130968968,

                2130969024,

                2130969509,

                2130969511,

                2130969559,
                2130969604,
                2130969677};

        /**
         * Positions 0 to 6 in styleable.c. For example, c[f] is c[2], which is 2130969509, the
         * same as attr.u. Any index of 7 or more would throw ArrayIndexOutOfBoundsException.
         */
        public static final int d = 0;
        public static final int e = 1;
        public static final int f = 2;
        public static final int g = 3;
        public static final int h = 4;
        public static final int i = 5;
        /**
         * Each position equals the element's place in the array, so inserting an element into c
         * shifts every later element and all the positions after it must be renumbered together.
         */
        public static final int j = 6;

        /**
         * Holds attr.y, z, A and B, ascending like the other arrays.
         */
        public static final int[] k = {2130969537,

                2130969538,

                2130969539,

                2130969540};

        /**
         * Positions 0 to 3 in styleable.k; for example k[n] is k[2], which is 2130969539, the same
         * as attr.A.
         */
        public static final int l = 0;
        public static final int m = 1;
        public static final int n = 2;
        public static final int o = 3;

        /**
         * Holds 21 values in ascending order: attr.a, b, c, f through t, v, F and G.
         */
        public static final int[] p = {2130968576,
                2130968625,
                2130968683,

                2130969297,

                2130969298,

                2130969299,

                2130969300,

                2130969301,

                2130969302,

                2130969303,

                2130969364,

                2130969365,

                2130969366,

                2130969367,

                2130969368,

                2130969369,

                2130969370,

                2130969452,

                2130969510,

                2130969897,

                2130969915};

        /**
         * q to K number 0 to 20 with no gap, one per element of p. For example, p[H] is p[17],
         * which is 2130969452, the same as attr.t.
         */
        public static final int q = 0;
        public static final int r = 1;
        public static final int s = 2;
        public static final int t = 3;
        public static final int u = 4;
        public static final int v = 5;
        public static final int w = 6;
        public static final int x = 7;
        public static final int y = 8;
        public static final int z = 9;
        public static final int A = 10;
        public static final int B = 11;
        public static final int C = 12;
        public static final int D = 13;
        public static final int E = 14;
        public static final int F = 15;
        public static final int G = 16;
        public static final int H = 17;
        public static final int I = 18;
        public static final int J = 19;
        /**
         * K (20) is the last valid position, one less than the 21-element length of p.
         */
        public static final int K = 20;

        private styleable() {
        }
    }

    /**
     * xml.a is 2132017152, and b follows 7 later at 2132017159; b and c are consecutive.
     */
    public static final class xml {
        public static final int a = 2132017152;
        public static final int b = 2132017159;
        public static final int c = 2132017160;

        /**
         * As in every group, the private constructor keeps xml a holder of static values only.
         */
        private xml() {
        }
    }
}
