/*
 * Error part of a coupon response, carrying only a nullable message.
 */
package com.ixvobex.studyedge.model.studyedge.model.couponcode

data class CouponCodeError(
    val message: String?
)
