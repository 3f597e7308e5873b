/*
 * Stand-in for LitePal (not served by any registry): the base class of rows it can store.
 */
package org.litepal.crud;

public class LitePalSupport {
}
