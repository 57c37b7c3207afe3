/*
 * Stand-in for the Play Store in-app update component holder (no store can be reached here).
 */
package sdk;

public final class AdsSingleton {
    public static AdsComponent component;
}
