@file:JvmName("-Platform")

package okio

import kotlin.text.Charsets

/**
 * Both directions use Charsets.UTF_8, keeping encoding and decoding in step.
 */
fun String.asUtf8ToByteArray(): ByteArray = this.toByteArray(Charsets.UTF_8)

fun ByteArray.toUtf8String() = String(this, Charsets.UTF_8)
