/*
 * Holds the app's C2D_MESSAGE permission name as a constant for code to reference.
 */
package tr.com.garnero.tepeguvenlikmobilapp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "tr.com.garnero.tepeguvenlikmobilapp.permission.C2D_MESSAGE";
    }
}
