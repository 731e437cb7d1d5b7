/*
 * Declares an empty final class with no fields, methods or instances.
 */
package com.caldetra.image.processing;

public final class Placeholder {
}
