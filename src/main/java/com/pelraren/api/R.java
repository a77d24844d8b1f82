package com.pelraren.api;

public final class R {
  private R() {
  }
}
