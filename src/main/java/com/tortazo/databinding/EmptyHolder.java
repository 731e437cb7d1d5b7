/*
 * A final class with no fields or methods, so it holds no state.
 */
package com.tortazo.databinding;

public final class EmptyHolder {

}
