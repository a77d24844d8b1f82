package com.pelraren.web;

public final class R {
    private R() { }

}
