/*
 * Stand-in for the ad service's exception thrown when its services need a repair.
 */
package com.google.android.gms.common;

/**
 * Lacks the status code the real class carries.
 */
public class GooglePlayServicesRepairableException extends Exception {
}
