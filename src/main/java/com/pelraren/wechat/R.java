package com.pelraren.wechat;

public final class R {
    private R() { }

}
