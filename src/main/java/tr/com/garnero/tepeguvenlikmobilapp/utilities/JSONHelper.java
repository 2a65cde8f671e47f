/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities;

public class JSONHelper {
}
