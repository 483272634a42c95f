/*
 * Holds one public mutable static String, shared by all code that reads it.
 */
package state;

public abstract class Constants {
    public static String value = "";
}
