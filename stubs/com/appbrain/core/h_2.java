// Stand-in for the embedded ad SDK's missing single-app banner designs: four designs (i_2, g_2,
// t_2, k_2) and the sorted list d_3 of design numbers kept for ads that carry a style. The designs'
// art is not known, so none is kept for styled ads only (d_3 is empty) and no design uses the extra
// value (a is false).
package com.appbrain.core;

public final class h_2 {
    public static final int[] d_3 = new int[0];

    private h_2() {
    }

    /** One design; a says whether it uses the session's extra value. */
    public static class r_2 {
        public boolean a;
    }

    public static final class i_2 extends r_2 {
    }

    public static final class g_2 extends r_2 {
    }

    public static final class t_2 extends r_2 {
    }

    public static final class k_2 extends r_2 {
    }
}
