package com.revenuecat.purchases.ui.debugview;

public final class R {
    private R() {}

    public static final class string {
        public static int configuration = 0x7f120052;
        public static int sdk_version = 0x7f12011e;
        public static int observer_mode = 0x7f120101;

        private string() {}
    }
}
