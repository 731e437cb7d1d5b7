package com.tortazo.statistics;

public final class R_2 {
  /**
   * Private constructor, so the class cannot be instantiated.
   */
  private R_2() { /* non instantiable */ }
}
