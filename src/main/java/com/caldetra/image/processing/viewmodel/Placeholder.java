/*
 * Empty final class with no members or behaviour.
 */
package com.caldetra.image.processing.viewmodel;

public final class Placeholder {
}
