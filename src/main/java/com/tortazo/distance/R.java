package com.tortazo.distance;

public final class R {
    private R() {
    }

}
