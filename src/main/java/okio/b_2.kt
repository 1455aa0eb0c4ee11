@file:JvmName("b_2")

package okio

import db.d_2

/**
 * Both directions use d_2.a, keeping encoding and decoding in step.
 */
fun String.asUtf8ToByteArray(): ByteArray = this.toByteArray(d_2.a)

fun ByteArray.toUtf8String() = String(this, d_2.a)
