/*
 * Holds the app's C2D_MESSAGE permission name as a constant, so code can refer to it through this
 * field.
 */
package ma.amine.social;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "ma.amine.social.permission.C2D_MESSAGE";
    }
}
