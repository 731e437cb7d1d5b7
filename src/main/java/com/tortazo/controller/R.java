package com.tortazo.controller;

@SuppressWarnings("unused")
public final class R {
  private R() {}
}
