/*
 * Coupon result holding a nullable liveCode flag and a nullable message.
 */
package com.ixvobex.studyedge.model.studyedge.model.couponcode

data class CouponCodeData(
    val liveCode: Boolean?,
    val message: String?
)
