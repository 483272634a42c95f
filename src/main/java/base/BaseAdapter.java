/*
 * Declares an empty abstract class with no fields or methods.
 */
package base;

public abstract class BaseAdapter {
}
