/*
 * Has no members, and its private constructor blocks instances from outside the class.
 */
package com.tortazo.reflect;

public final class ResourceIds {
  private ResourceIds() {
  }
}
