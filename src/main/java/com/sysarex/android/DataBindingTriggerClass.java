/*
 * Declares an empty public class with no fields or methods.
 */
package com.sysarex.android;

public class DataBindingTriggerClass {
}
