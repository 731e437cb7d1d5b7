/*
 * Empty interface with no methods, so implementing it only adds a type.
 */
package com.tortazo.screen.inter;

public interface InvisibleNavigationBar {
}
