/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixvobex.studyedge;

public class DataBindingTriggerClass {
}
