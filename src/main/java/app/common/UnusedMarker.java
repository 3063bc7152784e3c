/*
 * Declares an empty final class with no fields, methods or constructor of its own.
 */
package app.common;

public final class UnusedMarker {}
