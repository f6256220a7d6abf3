/*
 * Back-stack entry count at which popping also hides the up arrow.
 */
@file:JvmName("OpenStaxLoginActivityKt")

package com.ixvobex.studyedge.screen.openstaxlogin

const val parentFragmentIndex: Int = 2
