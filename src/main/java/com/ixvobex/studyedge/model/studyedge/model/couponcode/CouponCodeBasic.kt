/*
 * Coupon response wrapper pairing optional coupon data with an optional error object.
 */
package com.ixvobex.studyedge.model.studyedge.model.couponcode

data class CouponCodeBasic(
    val data: CouponCodeData?,
    val errors: CouponCodeError?
)
