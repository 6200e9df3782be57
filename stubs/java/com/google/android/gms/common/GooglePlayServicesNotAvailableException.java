/*
 * Stand-in for the ad service's exception thrown when its services are missing.
 */
package com.google.android.gms.common;

/**
 * Lacks the error code the real class carries.
 */
public class GooglePlayServicesNotAvailableException extends Exception {
}
