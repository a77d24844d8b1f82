package com.pelraren.autosize;

public final class R {
    private R() {
    }
}
