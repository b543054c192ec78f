/*
 * Declares an empty final class with no members and no behavior.
 */
package minebex.fastcharger.batterysaver;

public final class Constants {
}
