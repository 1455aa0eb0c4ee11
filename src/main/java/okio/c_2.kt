@file:JvmName("c_2")

package okio

import encoding.hexDigits

/** Returns true if [byteCount] bytes of [a] from [aOffset] equal those of [b] from [bOffset]. */
fun a(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
    // Indices are not checked here, so an out-of-range span throws ArrayIndexOutOfBoundsException.
    for (i in 0 until byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) return false
    }
    return true
}

/** Throws if [offset] and [byteCount] do not describe a range inside [size]. */
fun b(size: Long, offset: Long, byteCount: Long) {
    // ORing the two values is negative if either is. Subtracting avoids offset + byteCount
    // overflowing: size=10, offset=4, byteCount=7 gives 6 < 7 and throws.
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

/** Two hex digits of a byte. */
fun e(b: Byte): String {
    val chars = charArrayOf(
            hexDigits[b.toInt() shr 4 and 0xf],
            hexDigits[b.toInt() and 0xf])
    return String(chars)
}

/** Hex digits of an int, without leading zeros. */
fun f(i: Int): String {
    // All eight digits would be stripped, leaving an empty string.
    if (i == 0) return "0"

    val buffer = CharArray(8)
    buffer[0] = hexDigits[i shr 28 and 0xf]
    buffer[1] = hexDigits[i shr 24 and 0xf]
    buffer[2] = hexDigits[i shr 20 and 0xf]
    buffer[3] = hexDigits[i shr 16 and 0xf]
    buffer[4] = hexDigits[i shr 12 and 0xf]
    buffer[5] = hexDigits[i shr 8 and 0xf]
    buffer[6] = hexDigits[i shr 4 and 0xf]
    buffer[7] = hexDigits[i and 0xf]

    var start = 0
    // Leading zero digits are dropped: 0x1f gives "1f".
    while (start < 8 && buffer[start] == '0') {
        start++
    }

    return String(buffer, start, 8 - start)
}

/** Reverses the byte order of an int. */
fun c(i: Int): Int =
        i and -0x1000000 ushr 24 or
                (i and 0x00ff0000 ushr 8) or
                (i and 0x0000ff00 shl 8) or
                (i and 0x000000ff shl 24)

/** Reverses the byte order of a short. */
fun d(s: Short): Short {
    // Masking to 16 bits stops sign extension from entering the swapped high byte.
    val i = s.toInt() and 0xffff
    return (i and 0xff00 ushr 8 or (i and 0xff shl 8)).toShort()
}
