// Stand-in for the embedded ad SDK's missing single-app banner designs: four designs (i_2, g_2,
// t_2, k_2) and the sorted list STYLED_ONLY of design numbers kept for ads that carry a style. The
// designs' art is not known, so none is kept for styled ads only (STYLED_ONLY is empty) and no
// design uses the extra value (usesExtra is false).
package com.appbrain.core;

public final class BannerDesigns {
    public static final int[] STYLED_ONLY = new int[0];

    private BannerDesigns() {
    }

    /** One design; usesExtra says whether it uses the session's extra value. */
    public static class Design {
        public boolean usesExtra;
    }

    public static final class i_2 extends Design {
    }

    public static final class g_2 extends Design {
    }

    public static final class t_2 extends Design {
    }

    public static final class k_2 extends Design {
    }
}
