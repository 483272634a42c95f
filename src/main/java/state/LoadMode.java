/*
 * Three load modes, with ordinals 0, 1 and 2 in declaration order.
 */
package state;

public enum LoadMode {
    FullLoad, Stream, PartialLoad
}
