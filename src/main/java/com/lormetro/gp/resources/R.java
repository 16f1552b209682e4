package com.lormetro.gp.resources;

public final class R {

    private R() {
        // NO-OP
    }


    public static final class mipmap {

        public static final int icon = 0x7f020004;
        public static final int icon_round = 0x7f020005;

        private mipmap() {
            // NO-OP
        }

    }

}
