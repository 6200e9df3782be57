package com.caldetia.etc;

class AdInfo$1 {
    public static int getFlagCode(boolean flag) {
        return 617672;
    }

    public static int getVersionCode() {
        return 13721568;
    }
}
