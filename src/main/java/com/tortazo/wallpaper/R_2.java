/*
 * Holds integer resource identifiers for one mipmap, one string and one XML resource in nested
 * holder classes. Private constructors block instantiation.
 */
package com.tortazo.wallpaper;

/**
 * R类拷贝
 */
public final class R_2 {
    private R_2() {
    }

    public static final class mipmap {
        public static final int wallpaper = 0x7f0e002e;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int wallpaper_name = 0x7f1101a2;

        private string() {
        }
    }

    public static final class xml {
        public static final int livewallpaper = 0x7f140009;

        private xml() {
        }
    }
}
