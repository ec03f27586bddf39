/*
 * Stand-in for the ISO 8583 library type of the same name (that library may not be used here):
 * written from this project's callers only (they only test for it with instanceof).
 */
package org.jpos.iso;

/** Marks a field packager for a field holding a nested message; the stand-in packagers have none. */
public interface ISOMsgFieldPackager
{
}
