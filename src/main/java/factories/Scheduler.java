/*
 * An empty class with only its default constructor; LoaderBinder and SessionBinder keep one.
 */
package factories;

public class Scheduler {
}
